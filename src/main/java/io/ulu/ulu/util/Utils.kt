/*
 * Gathers app-wide helpers into one singleton: it builds the common query map and Retrofit API
 * from stored company data and the shared HTTP client, reads and clears session data kept in
 * Paper, and shows styled Snackbars. Stored state moves through Paper keys such as "user",
 * "company", "vehicles" and "defaultVehicle". The getters read these keys with defaults, and
 * clearOldData removes them on logout or when no user is found. The plain, error and success
 * notifications style a Snackbar's text, try to move it to the top of its parent and make a tap
 * dismiss it; the parking and booking variants also post bus events from their action buttons. The
 * remaining methods format speeds, distances and amounts, validate input, and probe the device and
 * network.
 */
package io.ulu.ulu.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.paperdb.Paper
import io.ulu.ulu.Application
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.FragmentEvents
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.fragments.ErrorFragment
import io.ulu.ulu.models.LatLng
import io.ulu.ulu.network.CommonCalls
import io.ulu.ulu.network.CurrentCompany
import io.ulu.ulu.network.MobileDevice
import io.ulu.ulu.network.MobileDeviceObj
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.ParkingPoint
import io.ulu.ulu.network.User
import io.ulu.ulu.network.Vehicle
import io.ulu.ulu.network.carsharing.Booking
import io.ulu.ulu.util.turf.TurfConversion
import io.ulu.ulu.views.CustomSnackbar
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.Properties
import java.util.regex.Pattern
import kotlin.math.roundToInt
import okhttp3.Cache
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object Utils {

    @JvmStatic
    val standardQuery: MutableMap<String, String>
        get() {
            // A new map is built on every access, so a caller can add or remove entries without
            // affecting later calls.
            val query = HashMap<String, String>()
            try {
                // If reading the company throws, the id from Application is used instead. When
                // nothing is stored, currentCompany returns a default company with id 0, so the
                // fallback covers only a failed read.
                query["company_id"] = currentCompany.id.toString()
            }catch (ex: java.lang.Exception) {
                Timber.e(ex)
                query["company_id"] = Application.companyId
            }
            query["app_name"] = Application.appName
            query["app_version"] = Application.appVersion
            query["locale"] = Application.locale
            query["cloud_id"] = Application.cloud_id
            return query
        }

    /**
     * Set only by initNetworkCache, and null until that has run.
     */
    var networkCache: Cache? = null
        private set

    /**
     * Returns a new Gson on each access, with default settings that leave null fields out of the
     * JSON.
     */
    @JvmStatic
    val gson: Gson
        get() = Gson()

    @JvmName("gsonFun") fun getGson(): Gson = gson
    @JvmName("standardQueryFun") fun getStandardQuery(): MutableMap<String, String> = standardQuery
    @JvmName("defaultVehicleFun") fun getDefaultVehicle(): Long = defaultVehicle
    /**
     * The getters are renamed because the functions getGsonWithNulls and getApi already hold those
     * JVM names. Each access still builds a new object.
     */
    @get:JvmName("gsonWithNullsProp") val gsonWithNulls: Gson get() = getGsonWithNulls()
    @get:JvmName("apiProp") val api: NetService.Api get() = getApi()
    /**
     * Read from a JVM system property on each access, with the literal used when the property is
     * unset. Retrofit rejects a base URL that does not end in a slash.
     */
    private val baseUrl: String get() = System.getProperty("ulu.api.base_url", "https://api.parking.example/api/v1/")

    @JvmStatic
    fun getGsonWithNulls(): Gson {
        // Unlike gson, this one writes null fields as explicit JSON nulls.
        return GsonBuilder()
            .serializeNulls()
            .create()
    }

    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null input returns false before the platform email pattern runs.
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @JvmStatic
    fun isValidPassword(target: CharSequence?): Boolean {
        // Requires at least six characters with no whitespace, plus at least one digit, one
        // uppercase letter and one of the listed symbols. For example, "Abc12!" matches, while
        // "abc12!" fails for lack of an uppercase letter.
        val pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&=!?-])(?=\\S+$).{6,}$")
        return pattern.matcher(target).matches()
    }

    @JvmStatic
    fun raiseError(fm: FragmentManager?, message: String?, title: String?) {
        val newFragment = ErrorFragment.newInstance(message, title)
        // Any failure while showing the dialog is swallowed, including a null fragment manager
        // failing the !! assertion, so the dialog simply does not appear.
        try {
            newFragment.show(fm!!, "error_dialog")
        } catch (e: Exception) {
            //ignore
        }
    }

    @JvmStatic
    fun raiseErrorNotification(context: Context, attachTo: View?, message: String?, title: String?) {
        // Kotlin calls with a String as the fourth argument resolve here, because a String cannot
        // fill the Int duration slot. This method forwards them with a long duration.
        raiseErrorNotification(context, attachTo, message, Snackbar.LENGTH_LONG, title)
    }

    @JvmStatic
    @JvmOverloads
    fun raiseErrorNotification(
        context: Context, attachTo: View?,
        message: String?,
        duration: Int = Snackbar.LENGTH_LONG,
        title: String? = null
    ) {
        // @JvmOverloads also gives Java shorter forms without duration or title. A null view or
        // message fails the !! assertions, and the outer catch swallows that, so nothing is shown.
        try {
            val snackbar = Snackbar.make(attachTo!!, message!!, duration)
            // Anchored to the same view it was made from; the success variant skips this step.
            snackbar.anchorView = attachTo
            val view = snackbar.view
            if (title != null) {
                try {
                    // When the snackbar layout has no title view, setting its text throws and is
                    // ignored, which leaves only the message.
                    val titleView = view.findViewById<TextView>(R.id.snackbar_title)
                    titleView.text = title
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.red))
                } catch (ex: Exception) {
                    //ignore
                }
            }
            val text = view.findViewById<TextView>(R.id.snackbar_text)
            text.setTextColor(ContextCompat.getColor(context, R.color.gray_darker))
            text.maxLines = 5
            // Padding values are raw pixels, not density-independent units.
            view.setPadding(20, 120, 20, 20)
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.redlight))
            // The params type depends on the snackbar's parent. Frame-layout params are tried
            // first, then coordinator params after a ClassCastException. If neither fits, the
            // default position stays.
            try {
                val params =
                    view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                view.layoutParams = params
            } catch (ex: Exception) {
                try {
                    val params =
                        view.layoutParams as CoordinatorLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    view.layoutParams = params
                } catch (ex2: Exception) {
                    //ignore
                    ex2.message
                }
            }
            snackbar.show()
            // The listener lets a tap dismiss the snackbar before its timeout.
            view.setOnClickListener { snackbar.dismiss() }
        } catch (ex: Exception) {
            //ignore
        }
    }

    @JvmStatic
    @JvmOverloads
    fun raiseSuccessNotification(
        context: Context,
        attachTo: View?,
        message: String?,
        title: String? = null
    ) {
        try {
            // Same styling as the error variant, but with a green background, a fixed long
            // duration and no anchor view. A null view or message is swallowed in the same way.
            val snackbar = Snackbar.make(attachTo!!, message!!, Snackbar.LENGTH_LONG)
            val view = snackbar.view
            if (title != null) {
                try {
                    val titleView = view.findViewById<TextView>(R.id.snackbar_title)
                    titleView.text = title
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.red))
                } catch (ex: Exception) {
                    //ignore
                }
            }
            val text = view.findViewById<TextView>(R.id.snackbar_text)
            text.setTextColor(ContextCompat.getColor(context, R.color.gray_darker))
            text.maxLines = 5
            view.setPadding(20, 120, 20, 20)
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.greenlight))
            try {
                val params =
                    view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                view.layoutParams = params
            } catch (ex: Exception) {
                try {
                    val params = view.layoutParams as CoordinatorLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    view.layoutParams = params
                } catch (ex2: Exception) {
                    //ignore
                    ex2.message
                }
            }
            snackbar.show()
            view.setOnClickListener { snackbar.dismiss() }
        } catch (ex: Exception) {
            //ignore
        }
    }

    var APPROACHING_PARKZONE = "io.ulu.ulu.APPROACHING_PARKZONE"

    @JvmStatic
    fun raiseParkingNotification(
        context: Context, attachTo: View?, message: String?,
        parkingPoint: ParkingPoint?, action: String
    ) {
        // Unlike the two methods above, this one has no outer try, so a null view or message
        // throws to the caller. The duration is indefinite, so the snackbar stays until it is
        // dismissed.
        val snackbar = CustomSnackbar.make(attachTo!!, message!!, BaseTransientBottomBar.LENGTH_INDEFINITE)
        val view = snackbar.view
        val text = view.findViewById<TextView>(R.id.snackbar_text)
        text.setTextColor(ContextCompat.getColor(context, R.color.gray_darker))
        text.maxLines = 5

        // Each action string picks the button label and the bus event posted on tap. "" and
        // "additional_message" hide the button. Any other value matches no branch, so this method
        // sets no action for it.
        when(action) {
            "payment", "setup_payment" ->
                snackbar.setAction(R.string.setup){
                    GlobalBus.getBus().post(FragmentEvents.ShowSetupPaymentEvent());
                }
            "parking" ->
                snackbar.setAction(R.string.start_parkmeter){
                    GlobalBus.getBus().post(Events.StartParking(parkingPoint))
                }
            "stop_parking" ->
                    snackbar.setAction(R.string.yes){
                        GlobalBus.getBus().post(Events.StopParking(parkingPoint))
                    }
            "", "additional_message" ->
                snackbar.hideAction()
        }

        // Only "additional_message" gets the red background; every other action, unknown ones
        // included, gets blue.
        if (action == "additional_message")
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.redlight))
        else
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.bluelight))
        
        try {
            val params =
                view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            view.layoutParams = params
        }catch (ex: Exception) {
            try {
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                params.gravity = Gravity.TOP
                view.layoutParams = params
            }catch (ex2: Exception) {
                //ignore
                ex2.message
            }
        }
        snackbar.show()
        snackbar.addCallback(CustomSnackbar.Callback())
        view.setOnClickListener { snackbar.dismiss() }

    }

    @JvmStatic
    fun raiseBookingNotification(context: Context, attachTo: View?, title: String?, message: String?, booking: Booking?, action: String?) {
        // Like the parking variant, this one is indefinite and lets a null view or message throw.
        // The booking is asserted non-null only when confirm is tapped, so it must be supplied for
        // "booking" and "cancel_booking".
        val snackbar = CustomSnackbar.make(attachTo!!, message!!, BaseTransientBottomBar.LENGTH_INDEFINITE)
        val view = snackbar.view
        try {
            val titleView = view.findViewById<TextView>(R.id.snackbar_title)
            // A null title clears the text, and a missing title view is ignored.
            titleView.text = title
            titleView.setTextColor(ContextCompat.getColor(context, R.color.red))
        }catch (ex: Exception) {
            //ignore
        }
        val text = view.findViewById<TextView>(R.id.snackbar_text)
        text.setTextColor(ContextCompat.getColor(context, R.color.gray_darker))
        text.maxLines = 5

        // This lookup is not guarded, unlike the title one, so the snackbar layout must contain
        // snackbar_action or the method throws.
        val actionBtn = view.findViewById<Button>(R.id.snackbar_action)
        actionBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.red))

        // Any other action, including null, leaves no confirm action set here.
        if (action == "booking")
            snackbar.setAction(R.string.confirm){
                GlobalBus.getBus().post(Events.Carsharing.StartBookingEvent(booking!!))
            }
        else if (action == "cancel_booking")
            snackbar.setAction(R.string.confirm){
                GlobalBus.getBus().post(Events.Carsharing.CancelBookingEvent(booking!!))
            }

        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        try {
            val params =
                    view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            view.layoutParams = params
        }catch (ex: Exception) {
            try {
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                params.gravity = Gravity.TOP
                view.layoutParams = params
            }catch (ex2: Exception) {
                //ignore
                ex2.message
            }
        }
        snackbar.show()
        snackbar.addCallback(CustomSnackbar.Callback())
        view.setOnClickListener { snackbar.dismiss() }
    }

    @JvmStatic
    val defaultVehicle: Long
        get() {
            // Prefers the stored default id. When that is 0, it falls back to the first stored
            // vehicle's id; a missing list, an empty list or a null id all give 0. For example,
            // with no default and vehicles with ids 7 and 9, this returns 7.
            var vehicleId = Paper.book().read("defaultVehicle", 0L)
            if (vehicleId == 0L) {
                val vehicles =
                    Paper.book().read<List<Vehicle>>("vehicles")
                vehicleId = try {
                    vehicles[0].id!!
                } catch (ex: Exception) {
                    0
                }
            }
            return vehicleId
        }

    @JvmStatic
    fun getApi(): NetService.Api {
        // A new Retrofit instance is built on every call, and it shares the HTTP client held by
        // Application.
        val client = Application.client
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit.create(
            NetService.Api::class.java
        )
    }

    @JvmStatic
    fun getProductionApi(): NetService.Api {
        // Built the same way as getApi, from the same base URL and client.
        val client = Application.client
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return retrofit.create(
            NetService.Api::class.java
        )
    }

    @JvmStatic
    fun stripUndefined(text: String?): String {
        // Removes every literal "null" and "undefined" substring, then appends a comma when more
        // than one character remains. For example, "nullMain St" gives "Main St,", "A" stays "A",
        // and null gives "".
        var text = text
        if (text != null) {
            text = text.replace(Regex("null"), "")
            text = text.replace(Regex("undefined"), "")
        } else {
            text = ""
        }
        if (text.length > 1) {
            text = "$text,"
        }
        return text
    }

    fun setColor(context: Context, field: TextView, color: Long) {
        // Code 3 maps to orange, 4 to blue and 5 to green; every other value gives red. The Long
        // is narrowed with toInt first, so only its low 32 bits decide.
        when (color.toInt()) {
            3 -> {
                field.setTextColor(ContextCompat.getColor(context, R.color.orange))
            }
            4 -> {
                field.setTextColor(ContextCompat.getColor(context, R.color.blue))
            }
            5 -> {
                field.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            else -> {
                field.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        }
    }

    @JvmStatic
    fun getMobileDevice(activity: Activity?): MobileDevice {
        val mobileDevice = MobileDevice()
        mobileDevice.bundleId = "io.ulu.ulu"
        mobileDevice.model = deviceName
        mobileDevice.platform = "Android"
        mobileDevice.systemName = Build.VERSION.CODENAME
        mobileDevice.systemVersion = Build.VERSION.RELEASE

        // The push token is assigned only inside the completion listener, so the returned object
        // may still lack it when the caller reads it. After a failed token task, the token is
        // never set.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            Timber.e("new toekn %s", token)
            mobileDevice.pushNotificationToken = token
        }
        return mobileDevice
    }

    @JvmStatic
    fun setMobileDevice(activity: Activity?) {
        try {
            val mobileDevice = MobileDevice()
            mobileDevice.bundleId = "io.ulu.ulu"
            mobileDevice.model = deviceName
            mobileDevice.platform = "Android"
            mobileDevice.systemName = Build.VERSION.CODENAME
            mobileDevice.systemVersion = Build.VERSION.RELEASE

            // Registration happens only once the token arrives: the listener fills in the token,
            // wraps the device and sends it through CommonCalls. A failed token task sends
            // nothing. The surrounding try covers the setup, not the listener body.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result
                Timber.e("new toekn %s", token)
                mobileDevice.pushNotificationToken = token
                val mobileDeviceObj = MobileDeviceObj()
                mobileDeviceObj.mobileDevice = mobileDevice
                CommonCalls().setMobileDevice(mobileDeviceObj)
                Timber.tag("mobile device").d(gson.toJson(mobileDevice))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun unsetMobileDevice(accesstoken: String) {
        val paper = Paper.book()
        try {
            // Falls back to an empty MobileDevice when none is stored.
            val mobileDevice = paper.read(
                "mobileDevice",
                MobileDevice()
            )
            val commonCalls = CommonCalls(accesstoken)
            commonCalls.unsetMobileDevice(mobileDevice)
            Timber.tag("mobile device").d(gson.toJson(mobileDevice))
            // Stored session data is cleared on both the success and failure paths, so the logout
            // state is wiped even when the call throws.
            clearOldData()
        } catch (e: Exception) {
            e.printStackTrace()
            clearOldData()
        }
    }

    private fun clearOldData() {
        // Deletes the session keys from the default Paper book; keys not listed, such as
        // "mobileDevice", survive.
        val paper = Paper.book()
        paper.delete("accessToken")
        paper.delete("vehicles")
        paper.delete("vehicle")
        paper.delete("company")
        paper.delete("hasVehicles")
        paper.delete("trips")
        paper.delete("defaultVehicle")
        paper.delete("Hotspots")
        paper.delete("user")
        paper.delete("feed")
        paper.delete("OnebusSelectedGroup")
        paper.delete("RecentUnlockVehicles")
        paper.delete("incident")
        paper.delete("competition")
    }

    @JvmStatic
    val currentUser: User
        get() {
            // Reading this property has a side effect: when no user is stored, all session keys
            // are cleared and an empty User is returned. A stored user's id becomes the
            // Crashlytics user id.
            val user =
                Paper.book().read<User>("user")
            if (user != null && user is User) {
                FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
            } else {
                this.clearOldData()
                return User()
            }
            return user
        }

    @JvmStatic
    val currentCompany: CurrentCompany
        get() {
            val defCompanyName = "Temp"
            val defCompanyId = 0L
            val company = CurrentCompany()
            company.id = defCompanyId
            company.name = defCompanyName
            // Returns the stored company, or the placeholder with id 0 when the "company" key is
            // absent.
            return Paper.book().read("company", company)
        }

    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Uses only the model when it already starts with the manufacturer, so the name is not
            // doubled. For example, "acme" with "acme x1" gives "Acme X1", and with "Z5" gives
            // "Acme Z5". The prefix test is case-sensitive.
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

    private fun capitalize(str: String): String {
        // Upper-cases the first letter of the string and of each word after whitespace.
        // Non-letters keep the flag set, so "2nd gen" becomes "2Nd Gen".
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    @JvmStatic
    fun getPrivacyColor(context: Context?, privacy: String?): Int {
        // Unknown or null values return 0 without touching the context, so the context is asserted
        // only for the three known values.
        return when (privacy) {
            "private" -> ContextCompat.getColor(context!!, R.color.orange)
            "business" -> ContextCompat.getColor(context!!, R.color.green)
            "commute" -> ContextCompat.getColor(context!!, R.color.red)
            else -> 0
        }
    }

    @JvmStatic
    fun getPrivacyText(context: Context, privacy: String?): String {
        // Unknown or null values give an empty string.
        return when (privacy) {
            "private" -> context.resources.getString(R.string.private_text)
            "business" -> context.resources.getString(R.string.business)
            "commute" -> context.resources.getString(R.string.commute)
            else -> ""
        }
    }

    @JvmStatic
    fun roundDecimals(amount: String?): String {
        var amountValue = 0.0
        val decimalFormat =
            NumberFormat.getInstance(Locale.US) as DecimalFormat
        decimalFormat.applyPattern("####.##")
        if (amount == null) {
            return "0"
        }
        try {
            // Parsing stops at the first invalid character, so "12.3abc" yields 12.3. Text that
            // fails both parsers stays 0.0 and returns "0.0", while null returns "0".
            amountValue = decimalFormat.parse(amount).toDouble()
        } catch (e: ParseException) {
            try {
                amountValue = amount.toDouble()
            } catch (ex: Exception) {
                //ignore
            }
        }
        // Rounds to two places: "12.3456" gives 1234.56, which rounds to 1235, giving "12.35". "5"
        // gives "5.0".
        return (Math.round(amountValue * 100) / 100.0).toString()
    }

    @JvmStatic
    fun googleLatLng(latLng: LatLng): com.google.android.gms.maps.model.LatLng {
        // Copies latitude and longitude into a new maps-library LatLng.
        return com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
    }

    fun isAppRunning(context: Context, packageName: String): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Process names are compared exactly with the package name; a null list from the system
        // counts as not running.
        val procInfos = activityManager.runningAppProcesses
        if (procInfos != null) {
            for (processInfo in procInfos) {
                if (processInfo.processName == packageName) {
                    return true
                }
            }
        }
        return false
    }


    @JvmStatic
    fun isGoogleMapsInstalled(context: Context): Boolean {
        return try {
            // Only the lookup matters: a NameNotFoundException means the package is absent, and
            // the returned info is discarded.
            val info = context.packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    val isMIUI: Boolean
        get() = if (Build.MANUFACTURER == "Xiaomi") {
            try {
                val prop = Properties()
                prop.load(
                    FileInputStream(
                        File(
                            Environment.getRootDirectory(),
                            "build.prop"
                        )
                    )
                )
                prop.getProperty("ro.miui.ui.version.code", null) != null
                        || prop.getProperty("ro.miui.ui.version.name", null) != null
                        || prop.getProperty("ro.miui.internal.storage", null) != null
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }

    fun getSpeed(speed: Long): String {
        // The value goes through TurfConversion from kilometers to kilometers, then is rounded to
        // a whole number and formatted without decimals.
        return String.format(
            "%d",
            TurfConversion.convertLength(speed.toDouble(), "kilometers", "kilometers")
                .roundToInt()
        )
    }

    @JvmStatic
    fun getSpeed(speed: Float): String {
        // toLong drops the fraction before any rounding, so 12.9f reaches the Long overload as 12.
        return getSpeed(speed.toLong())
    }

    @JvmStatic
    fun getSpeedUnit(context: Context): String {
        return context.getString(R.string.unit_kmh)
    }

    @JvmStatic
    fun getSpeedString(context: Context, speed: Any?): String {
        // Only Long, Double and Float are accepted. An Int or null gives "N/A", because an Int is
        // not a Long in Kotlin's type checks.
        return when (speed) {
            is Long -> getSpeed(speed) + " " + getSpeedUnit(context)
            is Double -> getSpeed(speed.toLong()) + " " + getSpeedUnit(context)
            is Float -> getSpeed(speed.toLong()) + " " + getSpeedUnit(context)
            else -> "N/A"
        }
    }

    @JvmStatic
    fun getDistance(distance: Long): String {
        // The public form always converts meters to kilometers.
        return getDistance(distance, false)
    }

    private fun getDistance(distance: Long, inMeters: Boolean): String {
        return if (inMeters) {
            String.format(
                "%d",
                TurfConversion.convertLength(distance.toDouble(), "meters", "meters").roundToInt()
            )
        } else {
            // After conversion the value is rounded to a whole number, so a distance such as 300
            // meters shows as "0".
            String.format(
                "%d",
                TurfConversion.convertLength(distance.toDouble(), "meters", "kilometers").roundToInt()
            )
        }
    }

    @JvmStatic
    fun getDistanceUnit(context: Context): String {
        return getDistanceUnit(context, false)
    }

    private fun getDistanceUnit(context: Context, inMeters: Boolean): String {
        return if (inMeters) context.getString(R.string.unit_m) else context.getString(R.string.unit_km)
    }

    @JvmStatic
    fun getDistanceString(context: Context, distance: Any?): String {
        // Only a Long is formatted; any other type, Int included, gives "N/A".
        return if (distance is Long) getDistance(distance) + " " + getDistanceUnit(context) else "N/A"
    }

    @JvmStatic
    fun getDistanceInMetersString(context: Context, distance: Any?): String {
        // Same rule as above, but the distance stays in meters and gets the meter unit.
        return if (distance is Long) getDistance(distance, true) + " " + getDistanceUnit(context, true) else "N/A"
    }

    @JvmStatic
    fun getConsumptionString(context: Context, consumption: Float): String {
        // Formats with two decimals in the default locale, so the decimal separator follows the
        // device language. For example, 5.456f gives "5.46" followed by the unit.
        return String.format(
            "%.2f %s",
            consumption,
            context.getString(R.string.unit_l_per_km)
        )
    }

    @JvmStatic
    fun <T> chopped(list: List<T>, L: Int): List<List<T>> {
        // Splits the list into consecutive copies of at most L elements: 5 elements with L = 3
        // give parts of 3 and 2, and an empty list gives no parts. L must be positive; with 0 the
        // index never advances.
        val parts = ArrayList<List<T>>()
        val N = list.size
        var i = 0
        while (i < N) {
            parts.add(
                ArrayList(
                    list.subList(
                        i,
                        Math.min(N, i + L)
                    )
                )
            )
            i += L
        }
        return parts
    }

    @JvmStatic
    fun <T> removeDuplicates(list: ArrayList<T>): ArrayList<T> {

        // Create a new ArrayList
        val newList = ArrayList<T>()

        // Traverse through the first list
        for (element in list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {
                // Keeps the first occurrence of each element in its original order, comparing with
                // equals. Because contains scans newList each time, the cost grows with the square
                // of the size.
                newList.add(element)
            }
        }

        // return the new list
        return newList
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // True only for a network that reports itself connected; a connecting network does not
        // count, unlike in hasNetwork.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            // The empty header map selects the overload that takes request headers.
            mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String?>())
            bitmap = mediaMetadataRetriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is rethrown as a plain Throwable with the original message appended, and
            // finally releases the retriever on both paths.
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    fun hasNetwork(context: Context): Boolean {
        var isConnected = false // Initial Value
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // Counts a connecting network as available, and any exception leaves the result false.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) isConnected = true
        } catch (e: Exception) {
            // Nothing to do, just don't crash the app
        }
        return isConnected
    }

    @JvmStatic
    fun initNetworkCache(context: Context): Cache? {
        // 5 MiB
        networkCache = Cache(context.cacheDir, 5242880L)
        return networkCache
    }
}
