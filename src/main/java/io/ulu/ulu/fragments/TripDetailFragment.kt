/*
 * Shows one trip's details: it fetches the trip from the API, fills text fields, a score gauge and
 * two lists from it, and draws the route and driving events on a Google map. On resume, the trip
 * id from the arguments goes to getTripDetails, whose success stores the trip and calls
 * updateValues. updateValues then draws the route; onMapReady also tries to draw it, so the route
 * appears whichever of the two finishes last. Privacy and notes changes post an update and
 * re-render with the returned trip, keeping the route already drawn. A tap expands the map and
 * hides the other sections, and the host activity must call collapseMap to bring them back.
 */
package io.ulu.ulu.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.databinding.FragmentTripDetailsBinding
import io.ulu.ulu.network.CommonTripScore
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.Permissions
import io.ulu.ulu.network.PointsVector
import io.ulu.ulu.network.Trip
import io.ulu.ulu.network.TripResponse
import io.ulu.ulu.util.DroveWithUsersAdapter
import io.ulu.ulu.util.Utils
import io.ulu.ulu.util.ViewUtils
import io.ulu.ulu.views.Animations
import io.ulu.ulu.views.IconView
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Acts as its own map-ready callback and as the single click listener for the privacy toggles, the
 * notes button and the add-passenger button.
 */
class TripDetailFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {
    /**
     * The host activity must implement this; onViewCreated calls setTripDetailVisible and
     * expandMap calls showCloseMapTripDetails.
     */
    interface Callbacks {
        fun restoreActionBar()
        fun setTripDetailVisible()
        fun showCloseMapTripDetails()
    }

    /**
     * Read from the "tripId" argument in onResume; stays 0 when the fragment has no arguments.
     */
    private var tripId: Long = 0
    /**
     * Latest trip from the server, replaced by each successful fetch or update; updateValues and
     * addRouteToMap read it with !! and throw while it is null.
     */
    private var trip: Trip? = null
    private var vector: List<PointsVector>? = null
    private var mCallbacks: Callbacks? = null
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var statusBarHeight = 0

    private var api: NetService.Api? = null
    private var mScrollView: ScrollView? = null
    private var rootView: View? = null
    /**
     * Map wrapper height saved by expandMap before it grows; while it is 0, collapseMap leaves the
     * height unchanged.
     */
    private var height = 0
    private var mapExpanded = false
    private val mHandler = Handler(Looper.getMainLooper())
    private var progressFragment: ProgressFragment? = null
    /**
     * Reloaded from Paper storage on every updateValues; while it is null, toggleViews keeps the
     * scores and gauges hidden.
     */
    private var permissions: Permissions? = null

    private var _binding: FragmentTripDetailsBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * String resources for 1 to 5 stars at indexes 0 to 4; ViewHolder.bind maps a rating of n
     * stars to index n - 1.
     */
    var stars: MutableList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = Utils.getApi()
        stars.add(R.string.stars_1)
        stars.add(R.string.stars_2)
        stars.add(R.string.stars_3)
        stars.add(R.string.stars_4)
        stars.add(R.string.stars_5)
        // Read once here and subtracted from the screen height when the map is expanded.
        statusBarHeight = getStatusBarHeight()
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name and returns 0 when the lookup
     * yields no identifier.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTripDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach has already set mCallbacks, so the !! holds as long as the host implements
        // Callbacks.
        mCallbacks!!.setTripDetailVisible()
        binding.privacyPrivate.setOnClickListener(this)
        binding.privacyBusiness.setOnClickListener(this)
        binding.privacyCommute.setOnClickListener(this)
        // The soft keyboard follows the focus of the notes field: focus shows it and focus loss
        // hides it.
        binding.notesEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboardFrom(activity!!, binding.notesEdit)
            } else {
                showKeyboardFrom(activity!!, binding.notesEdit)
            }
        }
        // updateValues later overwrites this with the trip score scaled to 0 to 100.
        binding.gauge1.setValue(600, 1000)
        binding.gauge1.visibility = View.GONE
        binding.notesButton.setOnClickListener(this)
        // setUpMapIfNeeded dereferences this with !!, so the layout must contain a
        // SupportMapFragment with id map.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        binding.passengersAdd.setOnClickListener(this)
        setUpMapIfNeeded()
    }

    private fun setUpMapIfNeeded() {
        // getMapAsync delivers onMapReady; onResume calls this again, so each resume leads to
        // another onMapReady and another route draw.
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Sets mapExpanded before anything else so the map click listener ignores further taps. The
     * target height is the screen height minus the action bar and status bar: a 2000 px screen
     * with a 168 px action bar and a 72 px status bar gives 1760 px. The action bar falls back to
     * 60 px when the theme does not resolve actionBarSize.
     */
    private fun expandMap() {
        mapExpanded = true
        toggleViews()
        val p = binding.mapWrapper.layoutParams as ConstraintLayout.LayoutParams
        height = p.height
        Timber.tag("expand").d("%s", height)
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val value = TypedValue()
        val actionBarHeight: Int = if (context!!.theme.resolveAttribute(R.attr.actionBarSize, value, true)) {
            resources.getDimensionPixelSize(value.resourceId)
        } else {
            60
        }
        // changeHeight animates from the current measured height, so the saved height is the one
        // restored by collapseMap.
        changeHeight(binding.mapWrapper, displayMetrics.heightPixels - actionBarHeight - statusBarHeight)
        mCallbacks!!.showCloseMapTripDetails()
    }

    /**
     * Flips each section between GONE and VISIBLE, so a call on expand and a matching call on
     * collapse restore the starting state. Sections guarded by a missing permission are forced to
     * GONE instead of flipped.
     */
    private fun toggleViews() {
        toggleVisibility(binding.buttons)
        toggleVisibility(binding.notesHolder)
        if (permissions?.passengers == true) {
            toggleVisibility(binding.passengers)
        } else {
            binding.passengers.visibility = View.GONE
        }
        toggleVisibility(binding.ll1)
        toggleVisibility(binding.ll2)
        toggleVisibility(binding.ll3)
        toggleVisibility(binding.ll4)
        if (permissions != null) {
            if (permissions!!.drivingBehaviour!!) {
                toggleVisibility(binding.scoresList)
                toggleVisibility(binding.gauges)
            } else {
                ViewUtils.hideView(binding.scoresList, binding.gauges)
            }
        } else {
            ViewUtils.hideView(binding.scoresList, binding.gauges)
        }
    }

    /**
     * Called by the host to undo expandMap: it clears the flag so the next map tap expands again,
     * flips the sections back and animates to the saved height.
     */
    fun collapseMap() {
        mapExpanded = false
        toggleViews()
        if (height > 0) {
            changeHeight(binding.mapWrapper, height)
        }

    }

    /**
     * Shows the progress dialog and requests the trip with the stored access token. On success it
     * replaces trip and re-renders everything, route included. On an HTTP error it only logs the
     * error body. The dialog is dismissed in both callbacks.
     */
    private fun getTripDetails(tripId: Long) {
        Timber.tag("getTripDetails").d(java.lang.Long.toString(System.currentTimeMillis()))
        val query = Utils.getStandardQuery()
        val token = Paper.book().read<String>("accessToken")
        showProgressFragment()
        // The auth header takes the form "Token token=" followed by the token read from Paper.
        api!!.trip("Token token=$token", tripId, query)
            .enqueue(object : Callback<TripResponse?> {
                override fun onResponse(call: Call<TripResponse?>, response: Response<TripResponse?>) {
                    if (response.isSuccessful) {
                        val tripResponse = response.body()
                        trip = tripResponse!!.trip
                        updateValues()
                    } else {
                        try {
                            Timber.tag("er").d(response.errorBody()!!.string())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                    // Any exception from dismiss is swallowed, so dialog state cannot break the
                    // response handling.
                    if (progressFragment != null) {
                        try {
                            progressFragment!!.dismiss()
                        } catch (ignored: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<TripResponse?>, t: Throwable) {
                    t.printStackTrace()
                    if (progressFragment != null) {
                        try {
                            progressFragment!!.dismiss()
                        } catch (ignored: Exception) {
                        }
                    }
                }

            })
    }

    /**
     * Renders every field from trip. changeRoute is false for privacy and notes updates, which
     * leaves the markers and polylines already on the map in place.
     */
    private fun updateValues(changeRoute: Boolean = true) {
        val dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withLocale(Locale.getDefault())
        // Each toggle is checked by exact string match, so an unknown or null privacy leaves all
        // three unchecked.
        binding.privacyPrivate.isChecked = trip?.privacy == "private"
        binding.privacyBusiness.isChecked = trip?.privacy == "business"
        binding.privacyCommute.isChecked = trip?.privacy == "commute"

        // String.format prints a null road name, place or country as "null".
        binding.start.text = String.format(
                "%s, %s, %s", trip!!.startRoadName, trip!!.startRoadPlace, trip!!.startRoadCountry
            )
        binding.stop.text = String.format(
                "%s, %s, %s", trip!!.stopRoadName, trip!!.stopRoadPlace, trip!!.stopRoadCountry
            )
        val fmt = DateTimeFormat.forPattern("HH:mm")
        try {
            // The saved note is shown as the hint, and an empty note shows the enter_notes prompt.
            // A null note throws at !!, and the catch then leaves the hint unchanged.
            binding.notesEdit.hint = if (trip!!.notes!!.isNotEmpty()) Utils.stripUndefined(trip!!.notes) else getString(
                R.string.enter_notes
            )
        } catch (e: Exception) {
        }

        // First DateTime parses the value and prints it in the default zone. If that throws, the
        // value is parsed with the pattern as UTC and toLocalTime keeps the UTC clock time, so the
        // hour and minute printed are the UTC ones.
        try {
            binding.startAt.text = DateTime(trip!!.startAt).toString(fmt)
            binding.stopAt.text = DateTime(trip!!.stopAt).toString(fmt)
        } catch (e: Exception) {
            binding.startAt.text = dtf.withZone(DateTimeZone.UTC).parseDateTime(trip!!.startAt).toLocalTime().toString(fmt)
            binding.stopAt.text = dtf.withZone(DateTimeZone.UTC).parseDateTime(trip!!.stopAt).toLocalTime().toString(fmt)
        }

        try {
            binding.maxSpeed.text = context?.let { Utils.getSpeedString(it, trip!!.maxSpeed) }
            binding.avgSpeed.text = context?.let { Utils.getSpeedString(it, trip!!.avgSpeed) }
            binding.distance.text = context?.let { Utils.getDistanceString(it, trip!!.distance) }
        } catch (e: Exception) {
        }

        // Prints hours and minutes with at least two digits each, zeros included. Seconds are not
        // printed, so 3725 seconds shows as 01 hours and 02 minutes.
        val formatter = PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparator(":")
            .appendMinutes()
            .appendSeparator(":")
            .toFormatter()
        try {
            // The duration times 1000 gives milliseconds for Joda's Duration. toPeriod keeps only
            // precise fields, so a trip over 24 hours keeps all its hours in the hour field.
            binding.duration.text = String.format(
                    "%s %s",
                    Duration(trip!!.duration!! * 1000).toPeriod().toString(formatter),
                getString(R.string.unit_hour)
                )
        } catch (e: Exception) {
        }


        permissions = Paper.book().read("permissions")
        if (permissions != null) {
            if (permissions?.drivingBehaviour == true) {
                val color = trip!!.color
                // The score is a fraction scaled by 100. The gauge truncates it and the label
                // rounds it, so 0.736 gives a gauge value of 73 and a label of 74.
                binding.gauge1.setValue((trip!!.score!! * 100).toInt(), 100)
                binding.driverScore.text = (trip!!.score!! * 100).roundToInt().toString()
                // The trip color is a string that Color.parseColor reads, such as a "#RRGGBB"
                // value, and it is used for both the gauge point and the score text.
                binding.gauge1.setPointColor(Color.parseColor(color))
                binding.driverScore.setTextColor(Color.parseColor(color))

                val adapter = TripScoresAdapter(trip!!.commonTripScores)
                binding.scoresList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.scoresList.adapter = adapter
            } else {
                ViewUtils.hideView(binding.gauges, binding.scoresList)
            }
            if (permissions?.passengers == true) {
                binding.passengers.visibility = View.VISIBLE
            } else {
                binding.passengers.visibility = View.GONE
            }
        } else {
            ViewUtils.hideView(binding.gauges, binding.scoresList)
        }
        // The passenger list gets a new adapter on every render, including those after privacy and
        // notes updates.
        val driveWithUsersAdapter = DroveWithUsersAdapter(trip!!.passengers)
        binding.passengersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.passengersList.adapter = driveWithUsersAdapter
        if (changeRoute) {
            addRouteToMap()
        }
    }

    /**
     * Fits the camera to the bounds with 70 px of padding; it is reached only after addRouteToMap
     * has found googleMap set.
     */
    private fun zoomMap(bounds: LatLngBounds) {
        val padding = 70
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        googleMap!!.animateCamera(cu)
    }

    /**
     * Dismisses any earlier dialog first, so overlapping fetches leave a single dialog showing.
     */
    private fun showProgressFragment() {
        val fm = childFragmentManager
        progressFragment?.dismiss()
        progressFragment = ProgressFragment()
        progressFragment!!.show(fm, "progress")
    }

    /**
     * The context must implement Callbacks; otherwise attaching fails with a ClassCastException
     * that names the required interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mCallbacks = try {
            context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement TripDetailCallbacks.")
        }
    }

    /**
     * Runs on every resume, so coming back to this screen refetches the trip and asks for the map
     * again. Failures from the map request are ignored.
     */
    override fun onResume() {
        super.onResume()
        val args = arguments
        if (args != null) {
            tripId = args.getLong("tripId")
        }
        getTripDetails(tripId)
        try {
            setUpMapIfNeeded()
        } catch (ignored: Exception) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A note is sent only when it is longer than 2 characters. After sending, the field is
            // cleared, its input type becomes TYPE_NULL so it no longer accepts typed text, and
            // the button shows a check icon.
            R.id.notes_button -> if (binding.notesEdit.text.length > 2) {
                Timber.tag("notes").d("sending online")
                binding.notesEdit.text?.toString()?.let { updateNotes(it) }
                hideKeyboardFrom(context!!, binding.notesEdit)
                binding.notesEdit.setText("")
                binding.notesEdit.inputType = InputType.TYPE_NULL
                binding.notesButton.setText(R.string.iconview_check)
            }
            R.id.notes_edit -> {
                binding.notesEdit.isEnabled = true
                binding.notesEdit.requestFocus()
            }
            R.id.privacy_business -> changePrivacy("business")
            R.id.privacy_commute -> changePrivacy("commute")
            R.id.privacy_private -> changePrivacy("private")
            R.id.passengersAdd -> {
                val fragment = TripDetailAddUserFragment()
                // Request code 4567 is the one onActivityResult checks before refetching.
                fragment.setTargetFragment(this, 4567)
                val args = Bundle()
                args.putLong("tripId", tripId)
                fragment.arguments = args
                fragment.show(fragmentManager!!, "Trip Details add User fragment")
            }
        }
    }

    /**
     * Any state other than GONE, INVISIBLE included, becomes GONE.
     */
    private fun toggleVisibility(view: View) {
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun changeVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Animates layoutParams.height over 250 ms, starting from the measured height. When the view
     * measures exactly 100 dp, the animation goes to 0 and not to toHeight. Each frame writes the
     * params back to trigger a new layout.
     */
    private fun changeHeight(view: View, toHeight: Int) {
        val va = if (view.measuredHeight == ViewUtils.dpToPx(100)) {
            ValueAnimator.ofInt(view.measuredHeight, 0)
        } else {
            ValueAnimator.ofInt(view.measuredHeight, toHeight)
        }
        va.addUpdateListener {
            val value = it.animatedValue as Int
            val p = view.layoutParams as ConstraintLayout.LayoutParams
            p.height = value
            view.layoutParams = p
            view.requestFocus()
        }
        va.duration = 250L
        va.start()
    }

    /**
     * Posts trip[privacy] together with the standard query. A successful response re-renders with
     * the returned trip. A failure re-renders the current trip, which puts the toggles back to the
     * stored value. Nothing is sent while trip is null.
     */
    private fun changePrivacy(privacy: String) {
        val token = Paper.book().read<String>("accessToken")
        val auth = "Token token=$token"
        val query = Utils.getStandardQuery()
        // getStandardQuery returns a mutable map, and this request adds the privacy value to it.
        query["trip[privacy]"] = privacy
        Timber.d(query.toString())
        if (trip != null) {
            try {
                api?.updateTrip(auth, trip!!.id, query)
                    ?.enqueue(object : Callback<TripResponse?> {
                        override fun onResponse(call: Call<TripResponse?>, response: Response<TripResponse?>) {
                            val tripResponse = response.body()
                            if (tripResponse != null) {
                                if (tripResponse.success == true) {
                                    trip = tripResponse.trip
                                    updateValues(false)
                                }
                            } else {
                                try {
                                    Timber.d(response.errorBody()!!.string())
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }

                            }
                        }

                        override fun onFailure(call: Call<TripResponse?>, t: Throwable) {
                            updateValues(false)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Posts trip[notes] with the standard query and, on success, re-renders from the returned trip
     * without redrawing the route. On a network failure the typed note goes back into the field
     * with the error message on it.
     */
    private fun updateNotes(note: String) {
        val token = Paper.book().read<String>("accessToken")
        val auth = "Token token=$token"
        val query = Utils.getStandardQuery()
        query["trip[notes]"] = note
        Timber.d(query.toString())
        api?.updateTrip(auth, trip?.id, query)
            ?.enqueue(object : Callback<TripResponse?> {
                override fun onResponse(call: Call<TripResponse?>, response: Response<TripResponse?>) {
                    val tripResponse = response.body()
                    if (tripResponse != null) {
                        if (tripResponse.success!!) {
                            trip = tripResponse.trip
                            updateValues(false)
                        }
                    } else {
                        try {
                            Timber.tag("error").d(response.errorBody()!!.string())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(call: Call<TripResponse?>, t: Throwable) {
                    binding.notesEdit.setText(note)
                    binding.notesEdit.error = t.localizedMessage
                }
            })
    }

    /**
     * This is called from both onMapReady and updateValues. Only the call that finds both trip and
     * googleMap set draws; the other throws on a null and the outer catch swallows it. Each draw
     * clears the markers and polylines already on the map first.
     */
    private fun addRouteToMap() {
        // Each point is a [latitude, longitude] pair. The start marker goes on the first point of
        // the first segment and the stop marker on the last point of the last segment. An empty
        // route throws here, and the outer catch leaves the map untouched.
        try {
            vector = trip!!.pointsVector
            val startPoint = vector!![0].points[0]
            val start = LatLng(startPoint[0], startPoint[1])
            val stopPoint =
                vector!![vector!!.size - 1].points[vector!![vector!!.size - 1].points.size - 1]
            val stop = LatLng(stopPoint[0], stopPoint[1])
            googleMap!!.clear()
            // Marker errors are caught on their own so the event markers and polylines are still
            // drawn.
            try {
                var icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_start)
                var marker = MarkerOptions().position(start).icon(icon).flat(true)
                googleMap!!.addMarker(marker)
                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_stop)
                marker = MarkerOptions().position(stop).icon(icon).flat(true)
                googleMap!!.addMarker(marker)
            } catch (ignored: Exception) {
            }

            try {
                // Each event list has its own try, so a null acceleration, braking or cornering
                // list skips only that kind of marker.
                for (event in trip!!.accelerationEventPoints!!) {
                    val accelerateIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_accelerate)
                    val acceleratePoint = LatLng(event[0], event[1])
                    googleMap!!.addMarker(MarkerOptions().position(acceleratePoint).icon(accelerateIcon))
                }
            } catch (ignored: Exception) {
            }

            try {
                for (event in trip!!.brakingEventPoints!!) {
                    val brakeIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_decelerate)
                    val brakePoint = LatLng(event[0], event[1])
                    googleMap!!.addMarker(MarkerOptions().position(brakePoint).icon(brakeIcon))
                }
            } catch (ignored: Exception) {
            }

            try {
                for (event in trip!!.corneringEventPoints!!) {
                    val cornerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_cornering)
                    val cornerPoint = LatLng(event[0], event[1])
                    googleMap!!.addMarker(MarkerOptions().position(cornerPoint).icon(cornerIcon))
                }
            } catch (ignored: Exception) {
            }

            // Each extreme starts at 0.0, and a value of 0.0 counts as not yet set, so the first
            // point sets all four. For the points (52.1, 4.9) and (51.9, 5.2), southwest becomes
            // (51.9, 4.9) and northeast (52.1, 5.2).
            var southwest: LatLng? = null
            var northeast: LatLng? = null
            var minLat = 0.0
            var minLng = 0.0
            var maxLat = 0.0
            var maxLng = 0.0
            val b = LatLngBounds.Builder()
            for (pointsVector: PointsVector in vector!!) {
                val points = ArrayList<LatLng>()
                for (g: List<Double> in pointsVector.points) {
                    val loc = LatLng(g[0], g[1])
                    southwest = loc
                    northeast = loc
                    points.add(loc)
                    if (maxLng < loc.longitude || maxLng == 0.0) maxLng = loc.longitude
                    if (minLat > loc.latitude || minLat == 0.0) minLat = loc.latitude
                    if (minLng > loc.longitude || minLng == 0.0) minLng = loc.longitude
                    if (maxLat < loc.latitude || maxLat == 0.0) maxLat = loc.latitude
                }
                // The extremes are not reset between segments, so the corners after the last
                // segment cover the whole route.
                northeast = LatLng(maxLat, maxLng)
                southwest = LatLng(minLat, minLng)
                // polylines are drawn in chunks of at most 1000 points
                val chops = Utils.chopped(points, 1000)
                // Each chunk becomes its own 10 px polyline in the segment's color, so a segment
                // with more than 1000 points is drawn as several touching lines.
                for (p in chops) {
                    googleMap!!.addPolyline(
                        PolylineOptions()
                            .addAll(p)
                            .color(Color.parseColor(pointsVector.color))
                            .width(10f)
                    )
                }
                points.clear()
            }
            // Only the two corners go into the builder, and they fully define the bounds.
            b.include(northeast)
            b.include(southwest)
            val bounds = b.build()
            zoomMap(bounds)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Sets a minimum zoom of 6 and moves the camera to a fixed default center. addRouteToMap then
     * zooms to the route when the trip is already loaded.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap!!.setMinZoomPreference(6f)
        Timber.d("map loaded")
        val defaultCenter = LatLng(51.5210484, 4.8948400)
        // A tap on the collapsed map expands it. Collapsing is left to the host through collapseMap.
        googleMap.setOnMapClickListener { if (!mapExpanded) expandMap() }
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(defaultCenter))
        addRouteToMap()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refetching redraws the route through updateValues, replacing the markers already
        // shown.
        if (requestCode == 4567) {
            if (resultCode == Activity.RESULT_OK) {
                getTripDetails(tripId)
            }
        }
    }

    /**
     * Expansion state lives on each CommonTripScore, so a tap flips isExpanded and rebinds only
     * that row, and the state survives view recycling.
     */
    private inner class TripScoresAdapter(private val detailedScores: List<CommonTripScore>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.trip_scores_item, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            val score = detailedScores[position]
            holder.bind(score)
            holder.scoreWrapper!!.setOnClickListener {
                score.isExpanded = !score.isExpanded
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int {
            return detailedScores.size
        }
    }

    /**
     * ButterKnife fills the annotated fields in init; bind dereferences all of them with !!.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.score_title)
        var scoreTitle: TextView? = null

        @JvmField
        @BindView(R.id.score_level)
        var scoreLevel: TextView? = null

        @JvmField
        @BindView(R.id.iconView2)
        var iconView2: IconView? = null

        @JvmField
        @BindView(R.id.score_description)
        var scoreDescription: TextView? = null

        @JvmField
        @BindView(R.id.score_wrapper)
        var scoreWrapper: ConstraintLayout? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Shows the description only when the score is expanded. The star count goes through
         * toInt, which truncates, and must land in 1 to 5: 3 stars reads index 2, which is
         * stars_3.
         */
        fun bind(detailedScore: CommonTripScore) {
            val isExpanded = detailedScore.isExpanded
            if (isExpanded) {
                scoreDescription!!.visibility = View.VISIBLE
            } else {
                scoreDescription!!.visibility = View.GONE
            }
            scoreTitle!!.text = detailedScore.name
            scoreDescription!!.text = detailedScore.description
            val score = resources.getString(stars[detailedScore.stars!!.toInt() - 1])
            scoreLevel!!.text = score
            scoreLevel!!.setTextColor(Color.parseColor(detailedScore.color))
            // Sets the arrow to match the expansion state used for the description.
            Animations.toggleArrow(iconView2!!, isExpanded)
        }
    }

    /**
     * Keyboard helpers that fetch the InputMethodManager from the context passed in each time.
     */
    companion object {
        private var imm: InputMethodManager? = null
        private fun hideKeyboardFrom(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        private fun showKeyboardFrom(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT makes this an implicit show request, which the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
