/*
 * Registers a new account. A Register click goes ahead only when first name, last name, email and
 * password all have text. It then sends a LoginObj holding the user and the device details, along
 * with the standard query. On success the token, the company when present and the user are stored
 * in Paper; LoginActivity then starts and the current activity finishes. On failure an
 * ErrorFragment shows, titled with the button's label, with the first field error the server
 * returned or a generic message.
 */
package io.ulu.ulu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import io.paperdb.Paper;
import io.ulu.ulu.LoginActivity;
import io.ulu.ulu.R;
import io.ulu.ulu.databinding.FragmentRegisterBinding;
import io.ulu.ulu.network.Errors;
import io.ulu.ulu.network.LoginObj;
import io.ulu.ulu.network.LoginResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.Validation;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Create-account dialog opened from LoginFragment ("create_account"). A successful registration
 * stores the session as a login does, then LoginActivity restarts on the stored-token path.
 */
public class RegisterFragment extends DialogFragment implements View.OnClickListener {

    private FragmentRegisterBinding binding;
    private NetService.Api api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        api = Utils.getApi();
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        binding.closeDialog.setOnClickListener(this);
        binding.register.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * One listener serves both buttons and dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_dialog) {
            dismiss();
        } else if (v.getId() == R.id.register) {
            // All four fields must pass; && stops at the first one that fails.
            if (Validation.hasText(binding.firstName) && Validation.hasText(binding.lastName)
                    && Validation.hasText(binding.yourEmail) && Validation.hasText(binding.password)) {
                register();
            }
        }
    }

    private void register() {
        User user = new User();
        user.setFirstname(binding.firstName.getText().toString());
        user.setLastname(binding.lastName.getText().toString());
        user.setEmail(binding.yourEmail.getText().toString());
        user.setPassword(binding.password.getText().toString());
        LoginObj loginObj = new LoginObj();
        loginObj.setUser(user);
        loginObj.setMobileDevice(Utils.getMobileDevice(getActivity()));
        // The button's label is read before the call and reused as the error dialog's title.
        final String title = binding.register.getText().toString();

        api.register(Utils.getStandardQuery(), loginObj).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The response may arrive after the fragment is detached. The later calls need it
                // attached, so the callback stops here.
                if (!isAdded()) return;
                LoginResponse body = response.body();
                if (body != null && Boolean.TRUE.equals(body.getSuccess())) {
                    // Same Paper keys the rest of the app reads: accessToken builds
                    // ConversationFragment's header, and user supplies its profile picture.
                    Paper.book().write("accessToken", body.getAccessToken().getAccessToken());
                    // The company is written only when the response has one; otherwise any company
                    // stored earlier stays.
                    if (body.getCurrentUserCompany() != null) {
                        Paper.book().write("company", body.getCurrentUserCompany());
                    }
                    Paper.book().write("user", body.getUser());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // Finishing the current activity removes it from the back stack, so Back does
                    // not return to the registration form.
                    requireActivity().finish();
                } else {
                    Utils.raiseError(getChildFragmentManager(), firstError(body == null ? null : body.getErrors()), title);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (!isAdded()) return;
                Utils.raiseError(getChildFragmentManager(), getString(R.string.an_error_has_occured), title);
            }
        });
    }

    /**
     * Checks password, email, first name and last name in that order and returns the first entry
     * of the first non-empty list. For example, password ["too short"] and email ["taken"] give
     * "too short".
     */
    private String firstError(Errors errors) {
        if (errors != null) {
            for (List<String> list : Arrays.asList(errors.getPassword(), errors.getEmail(),
                    errors.getFirstname(), errors.getLastname())) {
                if (list != null && !list.isEmpty()) return list.get(0);
            }
        }
        // Used when there are no errors or every list is null or empty.
        return getString(R.string.an_error_has_occured);
    }
}
