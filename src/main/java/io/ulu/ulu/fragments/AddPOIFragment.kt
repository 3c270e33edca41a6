/*
 * Lets the user add, edit or delete a point of interest (a "hotspot") and then sends the change to
 * the server through the NetService API. The fragment works in edit mode when its arguments carry
 * a Hotspot as JSON, and in add mode otherwise; the mode and the permissions cached in Paper
 * decide which buttons are shown. Typing an address starts geocode lookups, and the first result
 * becomes currentPoi. The spinner, filled from cached HotspotTypes, sets currentHotspotType. Add
 * and update need both values to be set. After a successful change, getPois refreshes the cached
 * Hotspots, shows a success notice and pops the back stack.
 */
package io.ulu.ulu.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.Address
import io.ulu.ulu.network.Hotspot
import io.ulu.ulu.network.HotspotObj
import io.ulu.ulu.network.HotspotResponse
import io.ulu.ulu.network.HotspotType
import io.ulu.ulu.network.HotspotsResponse
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.Permissions
import io.ulu.ulu.network.ReverseGeocodeResponse
import io.ulu.ulu.util.Utils
import io.ulu.ulu.util.ViewUtils

import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class AddPOIFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private var update_poi: View? = null
    private var add_poi: View? = null
    private var delete_poi: View? = null
    private var rv_poi: RecyclerView? = null
    /**
     * Location picked from the newest geocode response for the current text; null until one
     * arrives, and reset when the field holds fewer than 3 characters.
     */
    private var currentPoi: Address? = null
    private var geocode_address: AutoCompleteTextView? = null
    private var choose_poi_type: AppCompatSpinner? = null
    private var poi_name: EditText? = null
    /**
     * Null while the spinner is on its placeholder row at position 0, so add and update are
     * refused.
     */
    private var currentHotspotType: HotspotType? = null
    /**
     * Non-null only in edit mode; update_poi writes the form values into this same object before
     * sending it.
     */
    private var hotspot: Hotspot? = null
    private var api: NetService.Api? = null
    /**
     * Built once per view in restorePOIs; onResume uses a non-null spinner adapter to skip
     * rebuilding it.
     */
    private var typeAdapter: ArrayAdapter<HotspotType>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = Utils.getApi()
        if (arguments != null) {
            Timber.d("onCreate: %s", arguments!!.getString("Hotspot"))
            // Uses the JSON stored under the "Hotspot" argument; when it is present the fragment
            // starts in edit mode for that hotspot.
            hotspot = Utils.getGson().fromJson(arguments!!.getString("Hotspot", null), Hotspot::class.java)
        }

        // Registration lets onMessage receive bus events; it is undone in onDestroyView.
        GlobalBus.getBus().register(this)

    }

    override fun onDestroyView() {
        GlobalBus.getBus().unregister(this)
        super.onDestroyView()
    }

    /**
     * Only logs the message; no state changes here.
     */
    @Subscribe
    fun onMessage(event: Events.MessageEvent) {
        Timber.tag(TAG).d("onMessage: %s", event.message)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_add_poi, container, false)

        val paper = Paper.book()


        // The default is null when nothing is cached, and then every permission check below fails
        // and all three buttons stay hidden.
        val permissions = paper.read<Permissions>("permissions", null)

        add_poi = view.findViewById(R.id.add_poi)
        add_poi?.setOnClickListener(this)

        update_poi = view.findViewById(R.id.update_poi)
        update_poi?.setOnClickListener(this)

        delete_poi = view.findViewById(R.id.delete_poi)
        delete_poi?.setOnClickListener(this)

        geocode_address = view.findViewById(R.id.geocode_address) as AutoCompleteTextView

        choose_poi_type = view.findViewById(R.id.choose_poi_type) as AppCompatSpinner
        poi_name = view.findViewById(R.id.poi_name) as EditText


        // Each edit with 3 or more characters sends one geocode request. A response is used only
        // if the field still holds the text that caused it, so it sets currentPoi and the
        // suggestions.
        geocode_address?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}


            override fun afterTextChanged(s: Editable) {


                // Three or more characters are needed, so typing "Mai" sends the first request and
                // "Ma" clears currentPoi.
                if (s.length > 2) {

                    // Each request reads the access token from Paper again and sends it in the
                    // "Token token=..." form, as the other calls in this class do.
                    val bearer = "Token token=" + paper.read<String>("accessToken")
                    val query = Utils.getStandardQuery()
                    val searchText = s.toString()
                    query["search_text"] = searchText
                    api?.reverseGeocode(bearer, query)?.enqueue(object : Callback<ReverseGeocodeResponse> {
                        override fun onResponse(
                            call: Call<ReverseGeocodeResponse>,
                            response: Response<ReverseGeocodeResponse>
                        ) {
                            Timber.i(response.raw().toString())
                            if (geocode_address?.text?.toString() != searchText) return
                            val body: ReverseGeocodeResponse? = response.body()
                            body?.let {
                                if (it.addresses!!.isNotEmpty()) {
                                    // The first address is always kept, whichever suggestion is
                                    // shown first; picking a suggestion puts its text in the
                                    // field, which starts a new lookup for that text.
                                    currentPoi = it.addresses!![0]
                                    val s = ArrayList<String?>()
                                    it.addresses?.forEach { adress ->
                                        s.add(adress.displayName)
                                        Timber.tag(TAG).d("onResponse: %s", adress.displayName)
                                    }
                                    try {
                                        // activity!! throws if the fragment has been detached by
                                        // the time the response comes; the catch drops that case,
                                        // so no suggestions are shown.
                                        val adapter = ArrayAdapter(
                                            activity!!,
                                            android.R.layout.select_dialog_item,
                                            s
                                        )
                                        geocode_address?.setAdapter(adapter)
                                        adapter.notifyDataSetChanged()
                                    } catch (e: Exception) {
                                    }

                                }
                            }
                        }

                        override fun onFailure(call: Call<ReverseGeocodeResponse>, t: Throwable) {
                            Timber.d("fail")
                            t.printStackTrace()
                        }
                    })
                } else {
                    Timber.d("not 2 chars")
                    currentPoi = null

                }
            }
        })
        // This sets the buttons and the action bar title for edit or add mode. The permission
        // checks below run afterwards and keep each button visible only in its own mode.
        hotspot?.let {
            // This runs after the watcher is attached, so in edit mode a stored address of 3 or
            // more characters starts a lookup at once; until it answers, currentPoi is null and
            // update is refused.
            geocode_address?.setText(it.address)
            poi_name?.setText(hotspot!!.name)

            ViewUtils.hideView(add_poi)
            ViewUtils.showView(delete_poi, update_poi)
            val title = getString(R.string.update_poi)
            // The action bar title follows the mode, "update" here and "add" below; the two flags
            // are passed the same way in both branches.
            val invalidateActionEvent = Events.RestoreActionBarEvent(title, false, true)
            GlobalBus.getBus().post(invalidateActionEvent)
        } ?: run {
            ViewUtils.showView(add_poi)
            ViewUtils.hideView(delete_poi, update_poi)
            val title = getString(R.string.add_poi)
            val invalidateActionEvent = Events.RestoreActionBarEvent(title, false, true)
            GlobalBus.getBus().post(invalidateActionEvent)
        }

        // Add needs add mode and createPointOfInterest; delete and update below need edit mode and
        // their own permission, so at most one mode's buttons can show.
        if (hotspot == null && permissions?.createPointOfInterest == true) {
            add_poi?.visibility = View.VISIBLE
        } else {
            add_poi?.visibility = View.GONE
        }
        if (hotspot != null && permissions?.destroyPointOfInterest == true) {
            delete_poi?.visibility = View.VISIBLE
        } else {
            delete_poi?.visibility = View.GONE
        }
        if (hotspot != null && permissions?.editPointOfInterest == true) {
            update_poi?.visibility = View.VISIBLE
        } else {
            update_poi?.visibility = View.GONE
        }
        return view
    }


    override fun onResume() {
        super.onResume()
        try {
            // Any exception while building the spinner is swallowed, and the spinner then has no
            // adapter and no selection listener.
            if (choose_poi_type?.adapter == null) restorePOIs()
        } catch (e: Exception) {
        }

    }

    private fun restorePOIs() {
        // Hotspot types come only from the Paper cache under "HotspotTypes"; no network request is
        // made here.
        var rawhst = Paper.book().read<List<HotspotType>>("HotspotTypes")
        val finalHst = regularPois(rawhst).toMutableList()
        val nullObj = HotspotType()
        nullObj.id = 0L
        nullObj.name = getString(R.string.select_poi_type)
        // The placeholder with id 0 goes at index 0, so a spinner position maps straight to
        // finalHst; for cached ids 1, 3 and 5, finalHst holds placeholder, 3, 5.
        finalHst.add(0, nullObj)
        typeAdapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, finalHst)
        typeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        choose_poi_type!!.adapter = typeAdapter
        choose_poi_type!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                var name: String? = ""
                // Position 0 is the placeholder and clears the type, so add and update both fail
                // with pick_hotspot_type.
                currentHotspotType = if (position != 0) {
                    name = finalHst[position].name
                    finalHst[position]
                } else {
                    null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        var selected = 0
        // Selects the last entry whose id matches the edited hotspot's type; when none matches,
        // selected stays 0 and the placeholder is shown.
        finalHst.forEachIndexed { index, hotspotType ->
            if (hotspotType.id == hotspot!!.hotspotTypeId) {
                selected = index
            }
        }
        choose_poi_type!!.setSelection(selected)


    }

    /**
     * Keeps only the types whose id is above 2, in their cached order; an empty list gives an
     * empty result, and a type with a null id throws.
     */
    fun regularPois(hotspots: List<HotspotType>): List<HotspotType> {
        val regularTypes = arrayListOf<HotspotType>()
        hotspots.forEach {
            if (it.id!! > 2) regularTypes.add(it)
        }
        return regularTypes
    }

    override fun onClick(p0: View) {
        when (p0.id) {

            R.id.add_poi -> {
                // The location is checked before the type, so with both missing only the
                // choose_location error shows; either error stops the method before any request.
                if (currentPoi == null) {
                    activity?.let { Utils.raiseErrorNotification(it, choose_poi_type, getString(R.string.choose_location)) }
                    return
                }

                if (currentHotspotType == null) {
                    activity?.let { Utils.raiseErrorNotification(it, choose_poi_type, getString(R.string.pick_hotspot_type)) }
                    return
                }

                val hotspot = Hotspot()
                // address and roadName both take the geocoded road name. lat and lon are sent as
                // strings, and the radius is fixed at 200.
                hotspot.address = currentPoi!!.roadName
                hotspot.lat = currentPoi!!.lat.toString()
                hotspot.lon = currentPoi!!.lon.toString()
                hotspot.radius = 200
                hotspot.displayName = poi_name!!.text.toString()
                hotspot.name = poi_name!!.text.toString()
                // The name field is not checked, so an empty name is sent as an empty string.
                hotspot.hotspotTypeId = currentHotspotType!!.id
                hotspot.roadName = currentPoi!!.roadName
                hotspot.roadZipCode = currentPoi!!.roadZipCode
                hotspot.roadPlace = currentPoi!!.roadPlace
                hotspot.roadCountry = currentPoi!!.roadCountry
                // Every hotspot made here is private.
                hotspot.visibleTo = "private"


                // The API takes the hotspot wrapped in a HotspotObj as the request body.
                val hotspotObj = HotspotObj()
                hotspotObj.hotspot = hotspot

                val bearer = "Token token=" + Paper.book().read<String>("accessToken")
                val query = Utils.getStandardQuery()

                api!!.addNewHotspot(bearer, query, hotspotObj).enqueue(object : Callback<HotspotResponse> {
                    override fun onResponse(
                        call: Call<HotspotResponse>,
                        response: Response<HotspotResponse>
                    ) {
                        val body: HotspotResponse? = response.body()
                        Timber.tag(TAG).d("onResponse: %s", Utils.getGson().toJson(body))
                        body?.let {
                            Timber.d("onResponse: success")
                            val returnedHotspot = body.hotspot
                            Timber.d(Utils.getGson().toJson(returnedHotspot))
                            // Only a reply that contains the created hotspot leads to getPois, and
                            // so to the cache refresh and leaving the screen; other replies are
                            // only logged.
                            returnedHotspot?.let {
                                getPois()
                            } ?: run {
                                Timber.d("onResponse: didnt get hotsots")
                            }
                        } ?: run {
                            Timber.d("onResponse: not")
                        }
                    }

                    override fun onFailure(call: Call<HotspotResponse>, t: Throwable) {
                        t.printStackTrace()
                        Timber.d("onFailure: failure")
                    }
                })
            }
            R.id.delete_poi -> {
                if (hotspot != null) {
                    // With a hotspot but no id, no request is sent and no error is shown.
                    if (hotspot!!.id != null) {
                        val bearer = "Token token=" + Paper.book().read<String>("accessToken")
                        val query = Utils.getStandardQuery()
                        api!!.deleteHotspot(bearer, hotspot!!.id, query).enqueue(object : Callback<HotspotsResponse> {
                            override fun onResponse(
                                call: Call<HotspotsResponse>,
                                response: Response<HotspotsResponse>
                            ) {
                                val body: HotspotsResponse? = response.body()
                                // Any non-null body counts as success; its contents are not read.
                                body?.let {

                                    getPois()

                                } ?: run {
                                    Timber.tag("change notin").d("onResponse: not")
                                }
                            }

                            override fun onFailure(call: Call<HotspotsResponse>, t: Throwable) {
                                t.printStackTrace()
                                Timber.tag("change").d("onFailure: failure")
                            }
                        })


                    }
                } else {
                    context?.let { Utils.raiseErrorNotification(it, choose_poi_type, "POI not defined") }
                }
            }
            R.id.update_poi -> {
                if (currentPoi == null) {
                    activity?.let { Utils.raiseErrorNotification(it, choose_poi_type, getString(R.string.choose_location)) }
                    return
                }

                if (currentHotspotType == null) {
                    activity?.let { Utils.raiseErrorNotification(it, choose_poi_type, getString(R.string.pick_hotspot_type)) }
                    return
                }

                // This is the same object as the field, so the form values stay in this.hotspot
                // even when the request fails.
                val hotspot = this.hotspot!!
                hotspot.address = currentPoi!!.roadName
                hotspot.lat = currentPoi!!.lat.toString()
                hotspot.lon = currentPoi!!.lon.toString()
                hotspot.radius = 200
                hotspot.displayName = poi_name!!.text.toString()
                hotspot.name = poi_name!!.text.toString()
                hotspot.hotspotTypeId = currentHotspotType!!.id
                hotspot.roadName = currentPoi!!.roadName
                hotspot.roadZipCode = currentPoi!!.roadZipCode
                hotspot.roadPlace = currentPoi!!.roadPlace
                hotspot.roadCountry = currentPoi!!.roadCountry
                hotspot.visibleTo = "private"


                val hotspotObj = HotspotObj()
                hotspotObj.hotspot = hotspot

                val bearer = "Token token=" + Paper.book().read<String>("accessToken")
                val query = Utils.getStandardQuery()

                // visibleTo was set to "private" just above, so the edit request is what runs
                // here.
                if (hotspot.visibleTo == "private") {


                    api!!.editHotspot(bearer, this.hotspot!!.id, query, hotspotObj).enqueue(object : Callback<HotspotResponse> {
                        override fun onResponse(call: Call<HotspotResponse>, response: Response<HotspotResponse>) {
                            val body: HotspotResponse? = response.body()
                            body?.let {
                                Timber.tag("added").d("onResponse: success")
                                val returnedHotspot = body.hotspot
                                returnedHotspot?.let {
                                    // As with add, only a returned hotspot triggers the refresh
                                    // and the pop.
                                    getPois()
                                } ?: run {
                                    Timber.tag(TAG).d("onResponse: didnt get hotsots")
                                }
                            } ?: run {
                                Timber.tag("change notin").d("onResponse: not")
                            }
                        }

                        override fun onFailure(call: Call<HotspotResponse>, t: Throwable) {
                            t.printStackTrace()
                            Timber.tag("change").d("onFailure: failure")
                        }
                    })


                } else {
                    activity?.let { Utils.raiseErrorNotification(it, choose_poi_type, getString(R.string.editing_public_pois)) }
                }
            }
        }
    }

    /**
     * Fetches all hotspots and writes them to Paper under "Hotspots". It then shows a success
     * notice and pops the back stack, both of which happen even when the body is null. On failure
     * the list is not refreshed and the fragment stays on screen.
     */
    fun getPois(): Unit? {
        Timber.d("getPois: get pois")

        val paper = Paper.book()
        val bearer = "Token token=" + paper.read<String>("accessToken")
        val query = Utils.getStandardQuery()

        api!!.hotspots(bearer, query).enqueue(object : Callback<HotspotsResponse> {
            override fun onResponse(call: Call<HotspotsResponse>, response: Response<HotspotsResponse>) {
                val body: HotspotsResponse? = response.body()
                body?.let {
                    val hotspots = it.hotspots
                    // A null hotspots field is written to the cache as it is.
                    paper.write("Hotspots", hotspots)
                    Timber.tag("pois").d("onResponse: pois written")
                } ?: run {
                    Timber.tag("pois").d("onResponse: did not get pois")
                }


                try {
                    // context is null once the fragment is detached, and then no notice is shown.
                    context?.let {
                        Utils.raiseSuccessNotification(
                            it,
                            choose_poi_type,
                            getString(R.string.success)
                        )
                    }
                } catch (e: Exception) {
                }

                // This is skipped if the fragment has been detached before the response arrives.
                activity?.supportFragmentManager?.popBackStack()
            }


            // A failed refresh only prints the stack trace.
            override fun onFailure(call: Call<HotspotsResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
        return Unit
    }


    /**
     * Required by the interface; checked changes are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {}

    companion object {

        /**
         * Tag used for some of the Timber logs here; other calls use their own literal tags.
         */
        private const val TAG = "Addpoi"
    }

}
