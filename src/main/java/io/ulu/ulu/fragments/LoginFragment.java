/*
 * Collects an email and a password, lets the user submit them only once both pass local checks,
 * and signs the user in over the network. A login tap shows a progress dialog and posts the
 * credentials together with a description of the device. On success it stores the access token,
 * user and company with Paper, then fetches the vehicle list with that token. The outcome of that
 * fetch becomes the boolean passed to MainActivity, which is started in place of the host
 * Activity. A rejected or failed login dismisses the progress dialog and, while the fragment is
 * still added, shows a titled error dialog through the child fragment manager, where the password
 * reset and account creation dialogs also open.
 */
package io.ulu.ulu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.paperdb.Paper;
import io.ulu.ulu.MainActivity;
import io.ulu.ulu.R;
import io.ulu.ulu.network.CurrentCompany;
import io.ulu.ulu.network.LoginObj;
import io.ulu.ulu.network.LoginResponse;
import io.ulu.ulu.network.MobileDevice;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.User;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.VehiclesResponse;
import io.ulu.ulu.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles clicks on its own login, password reset and account creation views through the single
 * onClick below.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "Loginfragment";
    private TextView yourEmail;
    private TextView password;
    private TextView yourEmailIcon;
    private TextView textView9;
    private TextView textView10;
    private TextView passwordIcon;
    private Button login;
    /**
     * Host saved in onAttach; goToNextScreen builds its Intent from it and finishes it.
     */
    private Activity activity;
    /**
     * Retrofit interface obtained from Utils when the view is created; both the login and the
     * vehicle requests go through it.
     */
    NetService.Api api;


    private int loginEnabled = 0;

    /**
     * Keeps a reference to the host Activity for the final navigation step.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here so it exists before any click can reach onClick, since clicks only come from
        // views this method creates.
        api = Utils.getApi();
        // Inflated with no parent, so the layout's root layout parameters are not resolved against
        // a container.
        return inflater.inflate(R.layout.fragment_login,null);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        textView9 = rootView.findViewById(R.id.textView9);
        textView10 = rootView.findViewById(R.id.textView10);

        yourEmail = rootView.findViewById(R.id.your_email);
        password = rootView.findViewById(R.id.password);


        // Shows the password in the default typeface and masks each character.
        password.setTypeface(Typeface.DEFAULT);
        password.setTransformationMethod(new PasswordTransformationMethod());


        //forgot password and create account links
        rootView.findViewById(R.id.forgot_password).setOnClickListener(this);
        rootView.findViewById(R.id.create_account).setOnClickListener(this);
        login = rootView.findViewById(R.id.login);
        // Login starts disabled; only checkLoginEnabled, called after every edit in either field,
        // turns it on.
        login.setEnabled(false);
        login.setOnClickListener(this);

        // Bounds are set here because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws a drawable within its own bounds; the one instance is shared by both
        // fields.
        final Drawable check = getResources().getDrawable(R.drawable.check);
        check.setBounds(0, 0, check.getIntrinsicWidth(), check.getIntrinsicHeight());
        yourEmail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the check beside the email only while Utils.isValidEmail accepts the current
            // text, then re-evaluates the button.
            public void afterTextChanged(Editable s) {
                if(Utils.isValidEmail(s)) {
                    yourEmail.setCompoundDrawables(null, null, check, null);
                } else {
                    yourEmail.setCompoundDrawables(null, null, null, null);
                }
                checkLoginEnabled();
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // More than five means six or more: five characters show no check, six show it.
                // This is the same threshold checkLoginEnabled uses.
                if(s.length() > 5) {
                    password.setCompoundDrawables(null, null, check, null);
                } else {
                    password.setCompoundDrawables(null, null, null, null);
                }
                checkLoginEnabled();
            }
        });


    }

    /**
     * Enables login only when both rules hold at once: a valid email and a password of at least
     * six characters. For example, a valid email with a five-character password keeps the button
     * disabled until a sixth character is typed.
     */
    private void checkLoginEnabled() {
        Timber.d("check login enabled");

        if (Utils.isValidEmail(yourEmail.getText())&&password.getText().length()>5){
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
        }
    }



    @Override
    public void onClick(View v) {
        // The three ids are the ones registered for clicks in onViewCreated.
        switch (v.getId()) {
                case R.id.create_account: {
                    showRegisterFragment();
                    break;
                }
                case R.id.forgot_password: {
                    showForgotPasswordFragment();
                    break;
                }
                case R.id.login: {
                    // The progress dialog is dismissed on every login error path, but not on
                    // success, where the next screen replaces this one.
                    showProgressFragment();
                    Map<String, String> query =  Utils.getStandardQuery();
                    //attempt login
                    User user = new User();
                    user.setEmail(yourEmail.getText().toString());
                    user.setPassword(password.getText().toString());

                    // The device description travels in the same body as the credentials, so the
                    // server receives both in one request.
                    MobileDevice mobileDevice = Utils.getMobileDevice(getActivity());

                    LoginObj loginObj = new LoginObj();
                    loginObj.setMobileDevice(mobileDevice);
                    loginObj.setUser(user);
                    Timber.d("onClick: %s", Utils.getGson().toJson(mobileDevice));
                    // Runs asynchronously, and Retrofit on Android delivers these callbacks on the
                    // main thread. The fragment may already be detached when they arrive, which is
                    // why the UI paths check isAdded.
                    api.login(query,loginObj).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            if(response.isSuccessful()) {

                                LoginResponse loginResponse = response.body();
                                // A 2xx response can still report failure in its body; getSuccess
                                // separates the two cases.
                                if(loginResponse.getSuccess()){
                                    String token = response.body().getAccessToken().getAccessToken();
                                    User user = response.body().getUser();
                                    // The token must be stored before requestVehicles, which reads
                                    // it back from Paper to build its token argument.
                                    Paper.book().write("accessToken",token);
                                    CurrentCompany currentCompany = null;
                                    // Any exception while reading the company leaves it null, and
                                    // that null is still written under the company key.
                                    try {
                                        currentCompany = response.body().getCurrentUserCompany();
                                    }catch(Exception e){}
                                    Paper.book().write("company", currentCompany);
                                    Paper.book().write("user", user);
                                    requestVehicles();

                                }else{
                                    // Called before the isAdded check below, because
                                    // hideProgressFragment does its own check.
                                    hideProgressFragment();
                                    List<String> e_errors = loginResponse.getErrors().getEmail();
                                    List<String> p_errors = loginResponse.getErrors().getPassword();
                                    Timber.d(response.body().getErrors().getPassword()+" "+response.body().getErrors().getEmail());
                                    if(!isAdded()){
                                        return;
                                    }
                                    // A password error takes precedence: when both lists have
                                    // entries, only the first password message is shown, and when
                                    // both are empty no dialog appears.
                                    if(p_errors.size()>0){
                                        Utils.raiseError(getChildFragmentManager(),p_errors.get(0),getString(R.string.login));
                                    }else if(e_errors.size()>0){
                                        Utils.raiseError(getChildFragmentManager(),e_errors.get(0),getString(R.string.login));
                                    }
                                }

                            }else{
                                // Non-2xx status: the error body is logged, and the user sees only
                                // the generic message.
                                hideProgressFragment();
                                try {
                                    Timber.d(response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if(isAdded()){
                                    Utils.raiseError(getChildFragmentManager(),getString(R.string.an_error_has_occured),getString(R.string.login));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            // Network or conversion failure, handled like a non-2xx response but
                            // without logging a body.
                            hideProgressFragment();
                            if(isAdded()){
                                Utils.raiseError(getChildFragmentManager(),getString(R.string.an_error_has_occured),getString(R.string.login));
                            }
                        }
                    });
                    break;
                }
            }
        }

    /**
     * Each tap creates a new dialog instance; the tag names it but does not prevent a second one
     * from being shown.
     */
    private void showForgotPasswordFragment() {
        FragmentManager fm = getChildFragmentManager();

        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        forgotPasswordFragment.show(fm,"forgot_password");
    }


    private void showRegisterFragment() {
        FragmentManager fm = getChildFragmentManager();

        RegisterFragment registerFragment = new RegisterFragment();
        registerFragment.show(fm,"create_account");
    }

    /**
     * Tagged progress so that hideProgressFragment can find it again without holding a reference.
     */
    private void showProgressFragment() {
        FragmentManager fm = getChildFragmentManager();
        ProgressFragment progressFragment = new ProgressFragment();
        progressFragment.show(fm, "progress");
    }

    /**
     * The isAdded guard avoids touching the child manager once the fragment is detached.
     * dismissAllowingStateLoss lets the dialog close even if a callback arrives after the state
     * was saved.
     */
    private void hideProgressFragment() {
        if (!isAdded()) {
            return;
        }
        Fragment progress = getChildFragmentManager().findFragmentByTag("progress");
        if (progress instanceof DialogFragment) {
            ((DialogFragment) progress).dismissAllowingStateLoss();
        }
    }

    private void requestVehicles(){
        // Reads the token stored by the login callback and prefixes it with the text this API
        // expects.
        String token =  "Token token="+Paper.book().read("accessToken");
        Map<String,String> query = Utils.getStandardQuery();
        api.vehicles(token,query).enqueue(new Callback<VehiclesResponse>() {
            @Override
            public void onResponse(Call<VehiclesResponse> call, Response<VehiclesResponse> response) {
                if(response.isSuccessful()) {

                    List<Vehicle> vehicles = response.body().getVehicles();
                    // The list is stored even when null. The default vehicle is written only for a
                    // non-empty list: an empty list makes get(0) throw, the catch absorbs it, and
                    // defaultVehicle keeps its earlier value.
                    Paper.book().write("vehicles",vehicles);
                    if (vehicles != null) {
                        try{
                            Paper.book().write("defaultVehicle",vehicles.get(0).getId());
                        }catch (Exception e){
                        }
                    }

                    // true is passed for any 2xx response, even with no vehicles. A network
                    // failure or a non-2xx response passes false.
                    goToNextScreen(true);
                }else{
                    try {
                        Timber.d(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    goToNextScreen(false);
                }
            }

            @Override
            public void onFailure(Call<VehiclesResponse> call, Throwable t) {
                // Navigation still happens here, with false, because the login itself has already
                // succeeded.
                t.printStackTrace();
                goToNextScreen(false);
                Timber.d("in vehicles");
            }
        });
    }

    /**
     * Starts MainActivity with the flag as the hasVehicles extra and finishes the host, so Back
     * does not return to login. If the fragment is no longer added, neither step happens.
     */
    private void goToNextScreen(boolean hasVehicles) {
        if(isAdded()) {
            Intent i = new Intent(activity, MainActivity.class);
            i.putExtra("hasVehicles", hasVehicles);
            startActivity(i);
            try {
                activity.finish();
            } catch (Exception err) {
            }
        }
    }
}
