/*
 * Runs a change-password screen: three text fields set completion flags as the user types, and
 * enableSaveButton recolours the save button once all three flags are true. The button is
 * clickable from the start, so onClick checks length and equality again before doing anything. It
 * then reads the access token and stored user from Paper, builds an UpdateUserPasswordObj and
 * enqueues an asynchronous Retrofit call. The callback either shows a success notice and pops the
 * back stack, or shows the first message from each server error list. When the view is created,
 * the screen title is also posted to GlobalBus as a RestoreActionBarEvent.
 */
package io.ulu.ulu.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.databinding.FragmentChangePasswordBinding
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.Errors
import io.ulu.ulu.network.LoginResponse
import io.ulu.ulu.network.NetService
import io.ulu.ulu.network.UpdateUserPasswordObj
import io.ulu.ulu.network.User
import io.ulu.ulu.network.UserPassword
import io.ulu.ulu.util.Utils
import io.ulu.ulu.util.Validation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class ChangePasswordFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private var api: NetService.Api? = null
    /**
     * These three flags hold the state of the current, new and confirm fields; enableSaveButton
     * reads all of them together.
     */
    private var hasCurrentPassword = false
    private var hasNewPassword = false
    private var hasNewPasswordEqual = false


    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentChangePasswordBinding? = null
    private val binding get() = _binding!!;

    /**
     * Resetting the flags here means every new fragment instance starts with the save button in
     * its inactive colours.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = Utils.getApi()
        hasCurrentPassword = false
        hasNewPassword = false
        hasNewPasswordEqual = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only ever switches the button to the active blue and white look, never back, so deleting
     * text after all flags were true leaves it blue.
     */
    private fun enableSaveButton() {
        if (hasCurrentPassword && hasNewPassword && hasNewPasswordEqual) {
            binding.savePassword.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.blue))
            binding.savePassword.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.white))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                Validation.hasText(binding.currentPassword)
                // A strict greater-than, so "secret1" (7 characters) sets the flag but "secret"
                // (6) does not.
                hasCurrentPassword = editable.toString().length > 6
                enableSaveButton()
            }
        })
        binding.newPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                Validation.hasText(binding.newPassword)
                // Same 7-character minimum as the current password, which is stricter than the
                // check of fewer than 6 characters in onClick: a 6-character new password never
                // turns the button blue but is still accepted on click.
                hasNewPassword = editable.toString().length > 6
                enableSaveButton()
            }
        })
        binding.confirmNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                Validation.hasText(binding.confirmNewPassword)
                // Equality is recomputed only when the confirm field changes, so editing the new
                // password afterwards leaves this flag at its earlier value; onClick compares the
                // two fields again.
                hasNewPasswordEqual = editable.toString() == binding.newPassword.text.toString()
                enableSaveButton()
            }
        })
        // The fragment is its own click listener, and onClick picks the action by view id.
        binding.savePassword.setOnClickListener(this)


        val title: String = getString(R.string.change_password)
        val titleEvent = Events.RestoreActionBarEvent(title, false, true)
        GlobalBus.getBus().post(titleEvent);
        // Starting look of the save button is white with a dark grey icon, until enableSaveButton
        // colours it.
        binding.savePassword.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        binding.savePassword.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.white))
        // Applied after the watchers are attached, so the button shows the inactive look until a
        // later text change makes enableSaveButton recolour it.
        binding.savePassword.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.gray_darker))
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.save_password -> {
                val currentPassword: String = binding.currentPassword.text.toString()
                val newPassword: String = binding.newPassword.text.toString()
                val confirmPassword: String = binding.confirmNewPassword.text.toString()
                // Example: "abcde" (5 characters) stops here with an error; "abcdef" (6) passes to
                // the match check.
                if (newPassword.length < 6) {
                    if (context != null) Utils.raiseErrorNotification(context!!, binding.currentPassword, getString(R.string.password_too_short))
                } else if (newPassword == confirmPassword) {
                    binding.savePassword.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.blue))
                    binding.savePassword.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.white))
                    // If no token is stored, string interpolation puts the literal text "null"
                    // into the header.
                    val token: String? = Paper.book().read("accessToken")
                    val user: User? = Paper.book().read("user", null)
                    val authHeader = "Token token=$token"
                    val standardQuery = Utils.getStandardQuery()
                    // The non-null assertion throws if no user was saved under "user"; the id is
                    // sent as a query parameter.
                    standardQuery["id"] = "" + user!!.id
                    val obj = UpdateUserPasswordObj()
                    val userPassword = UserPassword()
                    userPassword.oldPassword = currentPassword
                    userPassword.newPassword = newPassword
                    // The confirmation text is sent as the password field, next to oldPassword and
                    // newPassword.
                    userPassword.password = confirmPassword
                    obj.user = userPassword
                    binding.savePassword.setBackgroundColor(ContextCompat.getColor(context!!, R.color.blue))
                    Timber.d("onClick: ")
                    // enqueue returns at once; the callbacks run later, after the fragment may
                    // already be detached, which is why each notification checks context first.
                    api!!.updateUserPassword(authHeader, standardQuery, obj).enqueue(object : Callback<LoginResponse> {
                        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                            val loginResponse = response.body()
                            // A null body, which Retrofit gives for non-2xx responses, leads to no
                            // message at all.
                            if (loginResponse != null) {
                                // Throws if the server leaves success out of the body.
                                if (loginResponse.success!!) {
                                    val user = loginResponse.user
                                    Timber.d("onResponse: %s", user!!.firstname)
                                    if (context != null) Utils.raiseSuccessNotification(context!!, binding.currentPassword, getString(R.string.password_changed))
                                    // On success the screen closes by returning to the previous
                                    // back-stack entry.
                                    activity?.supportFragmentManager?.popBackStack()
                                } else {
                                    val errors: Errors = loginResponse.errors!!
                                    val oldPassword: List<String>? = errors.oldPassword
                                    val password: List<String>? = errors.password
                                    val passwordConfirmation: List<String>? = errors.passwordConfirmation
                                    // Each error list is handled in its own try block, so a null
                                    // list (which throws from !!) only skips that list; up to
                                    // three notifications can appear, all anchored to the current
                                    // password field.
                                    try {
                                        if (!oldPassword!!.isEmpty()) {
                                            if (context != null) Utils.raiseErrorNotification(context!!, binding.currentPassword, oldPassword[0])
                                        }
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        if (!password!!.isEmpty()) {
                                            if (context != null) Utils.raiseErrorNotification(context!!, binding.currentPassword, password[0])
                                        }
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        if (!passwordConfirmation!!.isEmpty()) {
                                            if (context != null) Utils.raiseErrorNotification(context!!, binding.currentPassword, passwordConfirmation[0])
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }

                        // Network or conversion failure: the exception is logged and its localized
                        // message, or its toString when that is null, is shown.
                        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                            Timber.e(t, "updateUserPassword failed")
                            if (context != null) Utils.raiseErrorNotification(context!!, binding.currentPassword, t.localizedMessage ?: t.toString())
                        }
                    })
                } else {
                    if (context != null) Utils.raiseErrorNotification(context!!, binding.currentPassword, getString(R.string.passwords_do_not_match))
                }
            }
        }
    }

    /**
     * Required by CompoundButton.OnCheckedChangeListener; it does nothing.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
    }

    companion object {
        private const val TAG = "changepasswodr"
    }
}
