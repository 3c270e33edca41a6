package io.ulu.ulu.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import io.paperdb.Paper
import io.ulu.ulu.Application
import io.ulu.ulu.R
import io.ulu.ulu.databinding.FragmentFuelDetailsBinding
import io.ulu.ulu.network.FuelEvent
import io.ulu.ulu.network.FuelEventResponse
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.PsRight
import io.ulu.ulu.util.Utils
import io.ulu.ulu.util.ViewUtils
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Shows the details of one fuel event together with a map, and the host activity must implement
 * Callbacks. onAttach takes the callbacks, onViewCreated wires the listeners and asks for the map,
 * and onResume fetches the event. The map and the response can arrive in either order, so both
 * onMapReady and updateValues call addLocationToMap.
 */
class FuelDetailFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    /**
     * Set in onCreateView, and binding below throws if it is read before that.
     */
    private var _binding: FragmentFuelDetailsBinding? = null
    
    private val binding get() = _binding!!

    /**
     * The map wrapper's layout height, saved by expandMap and restored by collapseMap; it stays 0
     * until the first expand, so collapseMap skips the resize until then.
     */
    private var height: Int = 0
    /**
     * Guards expandMap so that repeated map taps flip the other views only once per expansion.
     */
    private var mapExpanded = false
    private var psRight: PsRight? = null
    /**
     * Filled in onCreate with the string ids for one to five stars, in that order.
     */
    var stars: MutableList<Int> = ArrayList()
    private var fuelEvent: FuelEvent? = null
    private var api: NetService.Api? = null
    /**
     * Read from the "tripId" argument in onResume and left at 0 when there are no arguments.
     */
    private var tripId: Long = 0

    private var mCallbacks: Callbacks? = null
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var progressFragment: ProgressFragment? = null
    private var statusBarHeight: Int = 0

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
     * is not found, and then 0 px is used.
     */
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = Utils.getApi()
        stars.add(R.string.stars_1)
        stars.add(R.string.stars_2)
        stars.add(R.string.stars_3)
        stars.add(R.string.stars_4)
        stars.add(R.string.stars_5)
        // Cached so expandMap can subtract it from the screen height.
        statusBarHeight = getStatusBarHeight()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFuelDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mCallbacks must already be set by onAttach, or the !! throws.
        mCallbacks!!.setTripDetailVisible()

        // The keyboard follows the notes field's focus: it is shown when focus is gained and
        // hidden when it is lost.
        binding.notesEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) hideKeyboardFrom(activity!!, binding.notesEdit)
            else showKeyboardFrom(activity!!, binding.notesEdit)
        }

        binding.notes.setOnClickListener(this)
        binding.notesButton.setOnClickListener(this)

        // The map is a child fragment with id map in the layout, and setUpMapIfNeeded dereferences
        // it with !!.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        setUpMapIfNeeded()
    }

    private fun setUpMapIfNeeded() {
        // onMapReady runs later on the main thread, once the map is available.
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Hides the notes and three rows, then animates the map wrapper to fill the screen below the
     * action bar and status bar. For example, a height of 2000 px minus a 168 px action bar and a
     * 72 px status bar gives 1760 px.
     */
    private fun expandMap() {
        if (mapExpanded) return
        mapExpanded = true
        toggleViews()
        // This is the layout-param height, not the measured one. For MATCH_PARENT or WRAP_CONTENT
        // it is negative, so collapseMap's height > 0 check then skips the restore.
        height = (binding.mapWrapper.layoutParams as LinearLayout.LayoutParams).height
        Timber.tag("expand").d("%s", height)
        val displayMetrics = DisplayMetrics()
        (this.context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val tv = TypedValue()
        // Uses 60 px when the theme does not resolve actionBarSize.
        var actionBarHeight = if (this.context!!.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            resources.getDimensionPixelSize(tv.resourceId)
        } else 60
        changeHeight(binding.mapWrapper, displayMetrics.heightPixels - actionBarHeight - statusBarHeight)
        // collapseMap is public so the caller can undo this.
        mCallbacks!!.showCloseMapTripDetails()
    }

    /**
     * Each call flips visibility, so expand and collapse must alternate to restore the layout.
     * Only expandMap is guarded, so collapseMap should follow an expand.
     */
    private fun toggleViews() {
        toggleVisibility(binding.notesHolder)
        toggleVisibility(binding.ll1)
        toggleVisibility(binding.ll3)
        toggleVisibility(binding.ll4)
    }

    fun collapseMap() {
        mapExpanded = false
        toggleViews()
        if (height > 0) changeHeight(binding.mapWrapper, height)
    }

    /**
     * Sends the stored access token, the trip id and the default vehicle. The progress dialog
     * shown here is dismissed in both callbacks.
     */
    private fun getFuelDetails(tripId: Long) {
        Timber.d("getTripDetails: $tripId")
        val args = Utils.getStandardQuery()
        val accessToken = Paper.book().read<String>("accessToken")
        showProgressFragment()
        api!!.fuel("Token token=" + accessToken, tripId, Utils.getDefaultVehicle(), args)
                .enqueue(object : Callback<FuelEventResponse> {
                    override fun onResponse(call: Call<FuelEventResponse>, response: Response<FuelEventResponse>) {
                        // The response can arrive after the fragment is detached, and returning
                        // here avoids touching binding.
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            // Assumes a successful response always has a body.
                            fuelEvent = response.body()!!.fuelEvent
                            Timber.tag("resose").d("onResponse: %s", Utils.getGson().toJson(fuelEvent))
                            updateValues()
                        } else {
                            try {
                                Timber.tag("er").d(response.errorBody()!!.string())
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                        }
                        if (progressFragment != null) progressFragment!!.dismiss()
                    }

                    override fun onFailure(call: Call<FuelEventResponse>, t: Throwable) {
                        t.printStackTrace()
                        if (progressFragment != null) progressFragment!!.dismiss()
                    }
                })
    }

    /**
     * fuelEvent must be non-null, because every field read uses !!.
     */
    private fun updateValues(changeRoute: Boolean = true) {
        val fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withLocale(Locale.getDefault())
        binding.gasstation.text = String.format("%s", fuelEvent!!.location)

        val fetcherformatter = DateTimeFormat.forPattern("HH:mm")

        binding.notes.text = Utils.stripUndefined(fuelEvent!!.notes)

        // First tries the DateTime constructor in the default zone. If that throws, the fallback
        // parses the yyyy-MM-dd HH:mm:ss.SSS pattern as UTC and prints the UTC hours and minutes.
        try {
            binding.startAt.text = DateTime(fuelEvent!!.transactionAt).toString(fetcherformatter)
        } catch (e: Exception) {
            binding.startAt.text = fmt.withZone(DateTimeZone.UTC).parseDateTime(fuelEvent!!.transactionAt).toString(fetcherformatter)
        }

        binding.quantity.text = String.format("%s %s", fuelEvent!!.quantity, getString(R.string.unit_l))
        // Uses two decimals in Application.locale, so 45.5 becomes "45.50" or "45,50" depending on
        // that locale.
        binding.costs.text = String.format(Locale.forLanguageTag(Application.locale), "%.2f %s", fuelEvent!!.price!!.toDouble(), getString(R.string.unit_eur))
        // With no consumption value the row is hidden, and the !! in the try below throws; the
        // catch then leaves the usage text unchanged.
        if (fuelEvent!!.averageFuelConsumptionFromLastEvent == null) ViewUtils.hideView(binding.ll4)
        try {
            binding.usage.text = Utils.getConsumptionString(context!!, fuelEvent!!.averageFuelConsumptionFromLastEvent!!.toFloat())
        } catch (e: Exception) {

        }

        // Any failure leaves the range text as it was.
        try {
            binding.range.text = Utils.getDistanceString(context!!, fuelEvent!!.locationDistance)
        } catch (e: Exception) {

        }

        binding.fuelType.text = String.format("%s", fuelEvent!!.fuelType)
        // Placing the marker here covers the case where the map was ready before the response
        // arrived.
        addLocationToMap()
    }

    private fun zoomMap(bounds: LatLngBounds) {
        // Fits the bounds with 70 px of padding.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 70)
        googleMap!!.animateCamera(cameraUpdate)
    }

    /**
     * Dismisses both the tracked dialog and any dialog tagged "progress" in the child fragment
     * manager, so only the new one remains.
     */
    private fun showProgressFragment() {
        progressFragment?.dismiss()
        (childFragmentManager.findFragmentByTag("progress") as? ProgressFragment)?.dismiss()
        progressFragment = ProgressFragment()
        progressFragment!!.show(childFragmentManager, "progress")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored in the companion field, which every instance shares.
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        try {
            // A context that does not implement Callbacks makes the cast throw, and it is rethrown
            // with a clearer message.
            mCallbacks = context as FuelDetailFragment.Callbacks?
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement FuelDetailCallbacks.")
        }

    }

    /**
     * The event is fetched again on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (arguments != null) tripId = arguments!!.getLong("tripId")
        getFuelDetails(tripId)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onClick(view: View) {
        when (view.id) {

            // Swaps the label for the editor. The label text is copied in only when the editor
            // holds fewer than 2 characters, so an edit in progress is kept.
            R.id.notes ->
            {
                toggleVisibility(binding.notes)
                toggleVisibility(binding.notesEdit)
                if (binding.notesEdit.length() < 2) binding.notesEdit.setText(binding.notes.text)
                binding.notesEdit.requestFocus()
            }


            // With more than 2 characters this saves: it calls updateNotes, copies the text to the
            // label, restores the icon and swaps the views back. Otherwise it opens editing. Both
            // branches swap the label and the editor.
            R.id.notes_button -> {
                val noteLength = binding.notesEdit.text.toString().length
                if (noteLength > 2) {
                    Timber.tag("notes").d("sending online")
                    updateNotes(binding.notesEdit.text.toString())
                    if (binding.notesEdit.text.length > 0) binding.notes.text = binding.notesEdit.text
                    binding.notesButton.setText(R.string.iconview_notes)
                    hideKeyboardFrom(activity!!, binding.notesEdit)
                    toggleVisibility(binding.notes)
                    toggleVisibility(binding.notesEdit)
                } else {

                    Timber.tag("notes").d("show edit")
                    //show edit options.
                    binding.notesEdit.requestFocus()
                    if (binding.notes.text.isNotEmpty()) binding.notesEdit.setText(binding.notes.text)
                    showKeyboardFrom(activity!!, binding.notesEdit)


                    binding.notesButton.setText(R.string.iconview_check)

                    toggleVisibility(binding.notes)
                    toggleVisibility(binding.notesEdit)
                }
            }
        }
    }

    /**
     * Uses the shared manager from onAttach and does nothing if that was never set.
     */
    fun showKeyboard(activity: Activity) {
        if (imm != null) {
            imm!!.showSoftInput(binding.notesEdit, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(activity: Activity) {
        if (imm != null) {
            imm!!.hideSoftInputFromWindow(binding.notesEdit.windowToken, 0)
        }
    }

    /**
     * Anything not GONE, including INVISIBLE, becomes GONE.
     */
    private fun toggleVisibility(description: View) {
        if (description.visibility == View.GONE)
            description.visibility = View.VISIBLE
        else
            description.visibility = View.GONE
    }

    /**
     * Animates from the measured height to the target over 250 ms and rewrites the height every
     * frame. The view must sit in a LinearLayout, or the cast throws.
     */
    private fun changeHeight(view: View, destinationHeight: Int) {
        val animation = ValueAnimator.ofInt(view.measuredHeight, destinationHeight)
        animation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val vlp = view.layoutParams as LinearLayout.LayoutParams
            vlp.height = value
            view.layoutParams = vlp
        }
        animation.duration = 250
        animation.start()
    }


    /**
     * Adds the note to the standard query under trip[notes] and logs the query.
     */
    private fun updateNotes(note: String) {
        val accessToken = "Token token=" + Paper.book().read<String>("accessToken")
        val args = Utils.getStandardQuery()

        args["trip[notes]"] = note

        Timber.tag("query").d(args.toString())
    }

    private fun scrollDown() {
        sendScroll()
    }

    private fun sendScroll() {
        val handler = Handler()
        Thread {
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
            }
        }.start()
    }

    /**
     * Needs both googleMap and fuelEvent. Whichever of onMapReady and updateValues runs first
     * throws inside the try, and the second call places the marker.
     */
    private fun addLocationToMap() {
        Timber.d("addlocation to map")
        Timber.d(Utils.getGson().toJson(fuelEvent))
        try {
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_gas_station)
            // The marker is added only when both lat and lon are present. Otherwise position!!
            // throws, the catch below logs it and no marker is placed.
            val position = if (fuelEvent?.lat != null && fuelEvent?.lon != null) LatLng(fuelEvent!!.lat!!.toDouble(), fuelEvent!!.lon!!.toDouble()) else null
            googleMap!!.addMarker(MarkerOptions().position(position!!).icon(bitmapDescriptor))

            // Centers on the station at zoom 16.
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16F))

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * The minimum zoom of 9 stops zooming out further. The camera starts at a fixed center until a
     * marker exists, and tapping the map expands it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setMinZoomPreference(9F)
        Timber.d("map loaded")
        val defaultCenter = LatLng(51.5210484, 4.89484)
        googleMap.setOnMapClickListener { expandMap() }
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(defaultCenter))
        addLocationToMap()
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * The contract the host activity must implement; onAttach enforces it.
     */
    interface Callbacks {
        fun setTripDetailVisible()

        fun restoreActionBar()


        fun showCloseMapTripDetails()
    }

    companion object {

        /**
         * Set in onAttach and shared by all instances.
         */
        private var imm: InputMethodManager? = null

        /**
         * Gets its own manager from the given context instead of using the shared field.
         */
        fun hideKeyboardFrom(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun showKeyboardFrom(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
