/*
 * Shows a dialog where the user picks passengers for a trip and submits them to the server.
 * onCreateView creates the view binding and API client, and onViewCreated wires up the list
 * adapter, the add button, search and close. Each onResume reads tripId from the arguments and
 * calls fetchUsers, which fills the shared users list from the Paper "users" cache or, if that is
 * empty, from the network. The add button sends the ids of selected users and reports RESULT_OK or
 * RESULT_CANCELED to the target fragment through onActivityResult.
 */
package io.ulu.ulu.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper
import io.ulu.ulu.databinding.FragmentTripDetailAddUserBinding
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.User
import io.ulu.ulu.util.DroveWithUsersAdapter
import io.ulu.ulu.util.Utils

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class TripDetailAddUserFragment : DialogFragment(), SearchView.OnQueryTextListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view once that
     * view is destroyed.
     */
    private var _binding: FragmentTripDetailAddUserBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, which is why the network
     * callbacks in fetchUsers check _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Nullable, so the add button's request is skipped when it is null, while fetchUsers asserts
     * it is non-null.
     */
    private var api: NetService.Api? = null
    /**
     * Read from the arguments in onResume; stays null when there are no arguments, and getLong
     * gives 0 if the Bundle lacks the "tripId" key.
     */
    private var tripId: Long? = null

    /**
     * Replaced by the cached or fetched list, and read by the add button for each user's selected
     * flag.
     */
    private var users = emptyList<User>()
    private lateinit var usersAdapter: DroveWithUsersAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTripDetailAddUserBinding.inflate(inflater, container, false)
        api = Utils.getApi()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passengersList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter starts with the current users, which is empty on first creation, and later
        // receives the data through listUsers.
        usersAdapter = DroveWithUsersAdapter(users, true)
        binding.passengersList.adapter = usersAdapter

        binding.passengersAdd.setOnClickListener {
            // The stored token is appended as-is, so a missing token becomes the text "Token
            // token=null".
            val authToken = "Token token=" + Paper.book().read<String>("accessToken")
            val queryParams = Utils.getStandardQuery()
            // Keeps list order, so users with ids 4, 7 and 9, where 4 and 9 are selected, give [4,
            // 9].
            val selectedPassengers = users.filter { it.selected }.map {
                it.id
            }
            // Sent as a JSON array string, such as "[4,9]", or "[]" when nothing is selected.
            queryParams.put("passengers", Utils.getGson().toJson(selectedPassengers))
            // When api is null nothing is sent, and the target fragment gets no result.
            api?.addPassengers(authToken, tripId, queryParams)?.enqueue(
                object : Callback<PassengersResponse> {
                    override fun onResponse(
                        call: Call<PassengersResponse>,
                        response: Response<PassengersResponse>
                    ) {
                        val data: PassengersResponse? = response.body()
                        val intent = Intent()
                        // Only an HTTP 2xx response closes the dialog; on an error status it stays
                        // open so the user can submit again.
                        if(response.isSuccessful){
                            // If there is no target fragment, the result is dropped; the empty
                            // Intent carries no data.
                            targetFragment?.onActivityResult(
                                targetRequestCode,
                                Activity.RESULT_OK,
                                intent
                            )
                            dismiss()
                        } else {
                            targetFragment?.onActivityResult(
                                targetRequestCode,
                                Activity.RESULT_CANCELED,
                                intent
                            )
                        }
                    }

                    // A network or conversion failure reports RESULT_CANCELED and leaves the
                    // dialog open.
                    override fun onFailure(call: Call<PassengersResponse>, t: Throwable) {
                        val intent = Intent()
                        targetFragment?.onActivityResult(
                            targetRequestCode,
                            Activity.RESULT_CANCELED,
                            intent
                        )
                    }
                }
            )
        }

        binding.passengersSearch.setOnQueryTextListener(this)

        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returning false leaves submit to SearchView's default handling; filtering already happens on
     * every change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The adapter's filter may be null, in which case typing does nothing; otherwise the list
        // is narrowed to the new text.
        usersAdapter.filter?.filter(newText as CharSequence?)
        return true
    }

    /**
     * Runs on every resume, so tripId is refreshed and the list is loaded again each time the
     * dialog comes back.
     */
    override fun onResume() {
        super.onResume()
        tripId = this.arguments?.getLong("tripId")
        fetchUsers(tripId)
    }

    private fun fetchUsers(tripId: Long?) {
        binding.loadingProgress.visibility = View.VISIBLE
        // When the cache holds users, they are shown without a network call and tripId is not
        // used.
        users = Paper.book().read("users", emptyList<User>())!!
        if (users.isEmpty()) {
            val accessToken = Paper.book().read<String>("accessToken")
            val queryParams = Utils.getStandardQuery()
            api!!.fetchPassengers("Token token=$accessToken", tripId, queryParams)
                .enqueue(
                    object : Callback<PassengersResponse> {
                        override fun onResponse(
                            call: Call<PassengersResponse>,
                            response: Response<PassengersResponse>
                        ) {
                            // The response can arrive after the view is gone; returning early
                            // keeps binding from throwing.
                            if (_binding == null) return
                            if (response.isSuccessful){
                                // A successful response with an empty body would throw here.
                                users = response.body()!!.users
                                if (users.isNotEmpty())
                                    listUsers(users)
                                else {
                                    binding.passengerListNotAvailable.visibility = View.VISIBLE
                                    binding.passengersSearch.visibility = View.GONE
                                }
                            } else {
                                binding.passengerListNotAvailable.visibility = View.VISIBLE
                                binding.passengersSearch.visibility = View.GONE
                                try {
                                    // Reading the error body can throw IOException, so it is
                                    // caught and its stack trace printed.
                                    Timber.e(response.errorBody()!!.string())
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            // Hidden after every response branch, whether successful or not.
                            binding.loadingProgress.visibility = View.GONE
                        }

                        override fun onFailure(
                            call: Call<PassengersResponse>,
                            t: Throwable
                        ) {
                            if (_binding == null) return
                            binding.passengerListNotAvailable.visibility = View.VISIBLE
                            binding.loadingProgress.visibility = View.GONE
                            binding.passengersSearch.visibility = View.GONE
                            t.printStackTrace()
                        }
                    }
                )
        } else {
            listUsers(users)
            binding.loadingProgress.visibility = View.GONE
        }
    }

    /**
     * Both the cache path and the network path end here, so the progress indicator is hidden in
     * each case.
     */
    private fun listUsers(it: List<User>) {
        usersAdapter.updateList(it)
        binding.loadingProgress.visibility = View.GONE
    }

}
