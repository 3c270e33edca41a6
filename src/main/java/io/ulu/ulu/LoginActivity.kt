/*
 * Decides at launch whether to resume a saved session or show the login layout, and turns a link
 * carrying an access_token query parameter into a stored session. The token lives in the Paper
 * book under accessToken, and both network calls read it from there, so it must be written before
 * they run. A link first triggers an empty user update, which stores user and company, then the
 * vehicle request; a saved token goes straight to the vehicle request. A successful vehicle fetch
 * stores the sorted list and opens MainActivity; an HTTP error shows the login screen with the
 * error.
 */
package io.ulu.ulu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import io.paperdb.Paper
import io.ulu.ulu.fragments.LoginFragment
import io.ulu.ulu.fragments.ProgressFragment
import io.ulu.ulu.network.LoginResponse
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.UpdateUserObj
import io.ulu.ulu.network.Vehicle
import io.ulu.ulu.network.VehiclesResponse
import io.ulu.ulu.util.Utils

import java.io.IOException

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class LoginActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Only the logo registers this activity as its click listener, and only in the branch without
     * a saved token.
     */
    override fun onClick(v: View) {
        buttonClicked(v)
    }

    // api
    private var api: NetService.Api? = null

    // fragments

    private var fragmentHolder: LoginFragment? = null

    // views

    private var logo: ImageView? = null

    /**
     * With a saved token the login layout is never set: a progress dialog covers the screen while
     * vehicles load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("LoginActivity").d("on create")
        super.onCreate(savedInstanceState)
        api = Utils.api
        // The null default means a missing key takes the login branch.
        val token = Paper.book().read<String>("accessToken", null)
        if (token != null) {
            val progressFragment = ProgressFragment()
            val fm = supportFragmentManager
            progressFragment.show(fm, "progress")
            Timber.d("access token found")
            requestVehicles()
        } else {
            setContentView(R.layout.activity_login)
            logo = findViewById(R.id.logo)
            logo?.setOnClickListener(this)
            bindViews()
            initState()
        }
        // Passes the launch intent through the same path as later intents, so a link that started
        // the activity is parsed too; exceptions from it are ignored.
        try {
            onNewIntent(intent)
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        Timber.tag("LoginActivity").d("on new intent")
        super.onNewIntent(intent)
        // parseCallbackIntent reads the activity's own intent, so the new one must be stored first
        // or the launch intent would be parsed again.
        setIntent(intent)
        parseCallbackIntent()
    }

    /**
     * to get token from intents
     */
    fun parseCallbackIntent() {
        val intent = intent
        val action = intent.action

        val data = intent.data
        // parse out data; the query holds the token, so it is left out of the log
        Timber.tag("intent").i("%s %s", data?.buildUpon()?.clearQuery()?.build().toString(), action)
        // Any intent with an action counts as a callback; a plain launch with no data makes data!!
        // throw, and the catch skips storing and requesting.
        if (action != null) {
            try {
                // For a query containing access_token=abc, abc is stored and both requests later
                // send the header "Token token=abc".
                val token = data!!.getQueryParameter("access_token")
                Paper.book().write("accessToken", token)
                val progressFragment = ProgressFragment()
                val fm = supportFragmentManager
                progressFragment.show(fm, "progress")
                requestUser()
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * The link brings only a token: an update of users/me that changes nothing answers with the
     * user and the company, which are stored as the form login stores them; then the vehicles.
     */
    private fun requestUser() {
        val authBearer = "Token token=" + Paper.book().read<String>("accessToken")
        // The UpdateUserObj is sent as constructed, so the call only fetches the current user and
        // company.
        api!!.updateUser(authBearer, Utils.standardQuery, UpdateUserObj()).enqueue(object : Callback<LoginResponse> {

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                val body = response.body()
                // Covers both a missing body and success false, in which case nothing is stored.
                if (body?.success == true) {
                    body.currentUserCompany?.let { Paper.book().write("company", it) }
                    body.user?.let { Paper.book().write("user", it) }
                }
                // Vehicles are requested whatever this call returns, including a network failure
                // below.
                requestVehicles()
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                requestVehicles()
            }
        })
    }

    private fun requestVehicles() {
        val authBearer = "Token token=" + Paper.book().read<String>("accessToken")
        val query = Utils.standardQuery

        api!!.vehicles(authBearer, query).enqueue(object : Callback<VehiclesResponse> {

            override fun onResponse(call: Call<VehiclesResponse>, response: Response<VehiclesResponse>) {
                if (response.isSuccessful) {
                    // Assumes every 2xx response has a body.
                    val vehiclesResponse = response.body()!!
                    val vehicles = vehiclesResponse.vehicles
                    // sort cars by updated at date, most recently updated first
                    vehicles.sortWith(Comparator { o1: Vehicle, o2: Vehicle ->
                        val updatedAt1 = DateTime.parse(o1.updatedAt)
                        val updatedAt2 = DateTime.parse(o2.updatedAt)

                        // description compares dates and switches order to make latest dates appear first
                        val dateTimeComparator = DateTimeComparator.getDateOnlyInstance()
                        // Arguments are swapped so newer days sort first: for one vehicle updated
                        // yesterday and one today, compare(today, yesterday) is positive, so
                        // today's comes first. The comparator ignores time of day, so vehicles
                        // from the same day compare equal and keep their received order.
                        dateTimeComparator.compare(updatedAt2.toInstant(), updatedAt1.toInstant())
                    })
                    Paper.book().write("vehicles", vehicles)
                    try {
                        // The first vehicle after sorting becomes the default; an empty list
                        // throws here and defaultVehicle is left as it was.
                        Paper.book().write("defaultVehicle", vehicles[0].id)
                    } catch (e: Exception) {
                    }

                    goToNextScreen(true)
                } else {
                    (supportFragmentManager.findFragmentByTag("progress") as? ProgressFragment)?.dismiss()
                    // logo is null only on the saved-token path, where no layout was set yet, so
                    // the error appears over the login screen.
                    if (logo == null) setContentView(R.layout.activity_login)
                    try {
                        val errorText = response.errorBody()!!.string()
                        Timber.d(errorText)
                        Utils.raiseError(supportFragmentManager, errorText, "Login")
                        // Deleting the token makes the next launch show login instead of retrying
                        // it; one application id keeps it.
                        if (BuildConfig.APPLICATION_ID != "com.onebus_school.app") {
                            Paper.book().delete("accessToken")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<VehiclesResponse>, t: Throwable) {
                t.printStackTrace()
                // With no HTTP response the token is kept and MainActivity opens with hasVehicles
                // false.
                goToNextScreen(false)
                Timber.d("in vehicles")
            }
        })
    }

    fun buttonClicked(v: View) {
        Timber.tag("buttonClicked").d("%s", v.id)
        // The when has only an else branch, so no view id triggers anything beyond the log.
        when (v.id) {
            else -> {
            }
        }
    }

    private fun goToNextScreen(hasVehicles: Boolean) {
        val i = Intent(this, MainActivity::class.java)
        i.putExtra("hasVehicles", hasVehicles)
        startActivity(i)
        try {
            // Finishing removes the login screen from the back stack, so back from MainActivity
            // does not return here.
            finish()
        } catch (e: Exception) {
        }
    }

    /**
     * displays the progress fragment
     */
    private fun showProgressFragment() {
        // Uses the "progress" tag that requestVehicles looks up to dismiss the dialog.
        val progressFragment = ProgressFragment()
        val fm = supportFragmentManager
        progressFragment.show(fm, "progress")
    }

    private fun bindViews() {

    }

    private fun initState() {

    }
}
