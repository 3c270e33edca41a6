/*
 * Sends a password-reset request for the entered email. A click goes ahead only when the email
 * field has text; the email is then wrapped in a User inside an UpdateUserObj. On success a
 * notification goes to the parent fragment's view and the dialog closes. On failure an
 * ErrorFragment opens, titled with the button's label and showing the first email error from the
 * server or a generic message.
 */
package io.ulu.ulu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.ulu.ulu.R;
import io.ulu.ulu.databinding.FragmentForgotPasswordBinding;
import io.ulu.ulu.network.LoginResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.UpdateUserObj;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.Validation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reset-password dialog opened from LoginFragment ("forgot_password"): sends the email to
 * reset_password and reports the outcome.
 */
public class ForgotPasswordFragment extends DialogFragment {

    private FragmentForgotPasswordBinding binding;
    private NetService.Api api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here rather than in onCreate, before any click can call resetPassword.
        api = Utils.getApi();
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false);
        binding.closeDialog.setOnClickListener(v -> dismiss());
        binding.resetPassword.setOnClickListener(v -> {
            if (Validation.hasText(binding.yourEmail)) resetPassword();
        });
        return binding.getRoot();
    }

    private void resetPassword() {
        User user = new User();
        user.setEmail(binding.yourEmail.getText().toString());
        UpdateUserObj updateUserObj = new UpdateUserObj();
        updateUserObj.setUser(user);
        // The button's label is read before the call and reused as the error dialog's title.
        final String title = binding.resetPassword.getText().toString();

        api.forgotPassword(updateUserObj).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The fragment may be detached by the time the response arrives. requireContext
                // and getChildFragmentManager throw when it is not added, so the callback stops
                // here.
                if (!isAdded()) return;
                LoginResponse body = response.body();
                if (body != null && Boolean.TRUE.equals(body.getSuccess())) {
                    // The dialog closes, so the confirmation goes on the screen that opened it.
                    Fragment parent = getParentFragment();
                    // With no parent fragment, null is passed as the view.
                    Utils.raiseSuccessNotification(requireContext(), parent == null ? null : parent.getView(), getString(R.string.success));
                    dismiss();
                } else {
                    // Only the email field's errors are consulted. A server list ["not found"]
                    // would show "not found"; a null body, no errors or an empty list gives the
                    // generic text.
                    List<String> errors = body == null || body.getErrors() == null ? null : body.getErrors().getEmail();
                    // The child fragment manager puts the error dialog above this one, which stays
                    // open for a retry.
                    Utils.raiseError(getChildFragmentManager(), errors != null && !errors.isEmpty()
                            ? errors.get(0) : getString(R.string.an_error_has_occured), title);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (!isAdded()) return;
                Utils.raiseError(getChildFragmentManager(), getString(R.string.an_error_has_occured), title);
            }
        });
    }
}
