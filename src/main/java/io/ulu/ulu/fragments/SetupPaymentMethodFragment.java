/*
 * Shows the user's payment setup state and lets them start or remove it. Each time the view is
 * created and each time the fragment resumes, getuserStatus chains two authenticated requests:
 * permissions first, then payment confirmation. Only the second request's callback calls
 * updateScreen, which switches which panels are visible. The business field is written by the
 * first callback and read when rendering. A click on the confirm view creates a customer order and
 * opens its redirect URL. A click on the remove view sends a removal request and shows a
 * notification for the returned status. Both click paths post show and hide progress events on the
 * global bus around their request.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.CustomerOrder;
import io.ulu.ulu.network.CustomerOrderObj;
import io.ulu.ulu.network.CustomerOrdersResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.PaymentConfirmationResponse;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.PermissionsResponse;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SetupPaymentMethodFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private EditText current_password, new_password, confirm_new_password;
    private View private_benefits;
    private View business_enabled;
    private View setup_successful;
    private View setup_processing;
    private View confirm_incasso;
    private View remove_button;
    private View progress;
    private TextView private_parking_text;
    /**
     * Set in onAttach and later passed to the notification helpers from the removal callback.
     */
    private Context context;
    /**
     * Created in onCreate so it exists before onViewCreated sends the first status requests.
     */
    private NetService.Api api;
    /**
     * True when the permissions response grants business parking creation. It starts false in
     * onCreate. When a later permissions request is unsuccessful or reading the flag throws, it
     * keeps its previous value.
     */
    private boolean business;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = Utils.getApi();
        business=false;
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setup_payment_method, container, false);
        current_password = (EditText) view.findViewById(R.id.current_password);
        new_password = (EditText) view.findViewById(R.id.new_password);
        confirm_new_password = (EditText) view.findViewById(R.id.confirm_new_password);
        confirm_incasso = view.findViewById(R.id.confirm_incasso);
        // Both clickable views share this fragment as listener, and onClick tells them apart by
        // view id.
        confirm_incasso.setOnClickListener(this);
        setup_successful=view.findViewById(R.id.setup_successful);
        setup_processing=view.findViewById(R.id.setup_processing);
        private_benefits=view.findViewById(R.id.private_benefits);
        business_enabled=view.findViewById(R.id.business_enabled);
        private_parking_text=(TextView)view.findViewById(R.id.private_parking_text);
        remove_button=view.findViewById(R.id.remove);
        remove_button.setOnClickListener(this);
        // Hidden by updateScreen once a status arrives, and passed to the notification helpers in
        // the removal callback.
        progress =  view.findViewById(R.id.progress);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getuserStatus also runs from onResume, so a first display sends the pair of requests
        // twice and each response renders the screen independently.
        getuserStatus();
    }

    public void getuserStatus(){
        // A one-element array lets the anonymous callback assign the status, since a captured
        // local must be effectively final. It starts as "unknown", which falls into the default
        // branch of updateScreen.
        final String[] status = {"unknown"};
        Timber.d("updateScreen");
        final String access_token = Paper.book().read("accessToken");

        Map<String, String> queries = Utils.getStandardQuery();
        // Every request in this fragment sends the stored token in this "Token token=<value>"
        // header form.
        String accessTokenHeader = "Token token=" + access_token;
        Call<PermissionsResponse> permissionssResponse = api.getPermissions(accessTokenHeader);
        permissionssResponse.enqueue(new Callback<PermissionsResponse>() {
            @Override
            public void onResponse(Call<PermissionsResponse> call, Response<PermissionsResponse> response) {
                // Only a successful response updates business. An unsuccessful one still goes on
                // to the confirmation request with the previous value.
                if (response.isSuccessful()) {
                    //get result
                    PermissionsResponse permissionsResponse = response.body();
                    Permissions permissions= permissionsResponse.getPermissions();

                    // Any exception while reading the flag, such as a null permissions object, is
                    // swallowed and leaves business unchanged.
                    try {
                        business = permissions.getCreateBusinessParking();
                    } catch (Exception e){

                    }
                }
                Timber.d("success update1");
                // The confirmation request is sent only from this callback, so it never runs when
                // the permissions call fails at the transport level.
                Call<PaymentConfirmationResponse> paymentConfirmationResponse = api.getPaymentConfirmation(accessTokenHeader);
                paymentConfirmationResponse.enqueue(new Callback<PaymentConfirmationResponse>() {
                    @Override
                    public void onResponse(Call<PaymentConfirmationResponse> call, Response<PaymentConfirmationResponse> response) {
                        if (response.isSuccessful()) {
                            //get result
                            PaymentConfirmationResponse paymentConfirmationResponse = response.body();

                            status[0] = paymentConfirmationResponse.getStatus();
                        } else {
                            // An unsuccessful confirmation response renders like an unknown
                            // status, which shows the confirm view.
                            status[0] = "unknown";

                        }
                        Timber.d("success update2");
                        Timber.tag("setup pazment").d(status[0] + ' ' + business);
                        // The catch covers failures inside updateScreen, such as a null status in
                        // the String switch or getString throwing after the fragment has lost its
                        // host.
                        try {
                            Timber.tag("setuppayment").d(status[0]);
                            updateScreen(status[0], business);
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<PaymentConfirmationResponse> call, Throwable t) {

                        // A transport failure leaves the screen as it was, including the progress
                        // view.
                        Timber.d("fail update2");
                    }
                });
            }

            @Override
            public void onFailure(Call<PermissionsResponse> call, Throwable t) {

                Timber.d("fail update1");
            }
        });


    }

    /**
     * Hides progress and then chooses panels from the status. "paid" shows success and remove,
     * hides confirm and processing, and sets the parking text. "pending" or "open" shows only
     * processing. Any other value, for example "unknown", shows only confirm. The business flag
     * separately picks business_enabled or private_benefits.
     */
    private void updateScreen(String status, boolean business){
        ViewUtils.hideView(progress);
        switch (status){
            case "paid":
                ViewUtils.showView(setup_successful, remove_button);
                ViewUtils.hideView(confirm_incasso, setup_processing);
                // Only the "paid" branch sets this text; the other branches leave whatever it
                // already shows.
                private_parking_text.setText(getString(R.string.private_parking_enabled));
                break;
            case "pending":
            case "open":
                ViewUtils.showView(setup_processing);
                ViewUtils.hideView(confirm_incasso,setup_successful);
                break;

            default:
                ViewUtils.showView(confirm_incasso);
                ViewUtils.hideView(setup_processing,setup_successful);
                break;
        }

        //business
        if (business) {
            ViewUtils.showView(business_enabled);
            ViewUtils.hideView(private_benefits);
        } else {
            ViewUtils.hideView(business_enabled);
            ViewUtils.showView(private_benefits);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar title is restored on every resume, before the status refresh is sent.
        Events.RestoreActionBarEvent ev = new Events.RestoreActionBarEvent(getString(R.string.setup_payment_method), false, true, true);
        GlobalBus.getBus().post(ev);
        // Refreshing on each resume means the panels reflect the server state again when the user
        // comes back, for example after the confirm click opened the redirect URL in another
        // activity.
        getuserStatus();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remove:
                //show progress
                GlobalBus.getBus().post(new Events.ShowProgressFragment());
                //remove mollie payment
                final String token = Paper.book().read("accessToken");
                final String accessToken = "Token token=" + token;
                Map<String, String> queries = Utils.getStandardQuery();
                // The removal request carries the current user's id as a string and the standard
                // query map.
                Call<PaymentConfirmationResponse> paymentConfirmationRequest = api.removeMolliePayment(accessToken, Utils.getCurrentUser().getId().toString(), queries);

                paymentConfirmationRequest.enqueue(new Callback<PaymentConfirmationResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentConfirmationResponse> call, @NonNull Response<PaymentConfirmationResponse> response) {
                        // The body is read before the success check, but it is used only when the
                        // response is successful.
                        PaymentConfirmationResponse paymentConfirmationResponse = response.body();
                        if (response.isSuccessful()) {

                            String output = Utils.getGson().toJson(paymentConfirmationResponse);
                            Timber.e(output);

                            final String status = paymentConfirmationResponse.getStatus();

                            // Only these three statuses produce a notification; any other status
                            // shows nothing beyond hiding progress.
                            switch (status) {

                                    case "not_found":
                                        Utils.raiseErrorNotification(context, progress, "Not found!");

                                    break;

                                case "no_paid_orders":
                                    Utils.raiseErrorNotification(context, progress, "No paid orders!");

                                    break;
                                case "removed":
                                    Utils.raiseSuccessNotification(context, progress, "Removed");

                                    break;
                            }

                        }
                        // Progress is hidden after every response, successful or not.
                        GlobalBus.getBus().post(new Events.HideProgressFragment());
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentConfirmationResponse> call, @NonNull Throwable t) {
                        Timber.e(t);
                        GlobalBus.getBus().post(new Events.HideProgressFragment());
                    }
                });


                break;
            case R.id.confirm_incasso:
                //show progress
                GlobalBus.getBus().post(new Events.ShowProgressFragment());
                String access_token = Paper.book().read("accessToken");
                Utils.getStandardQuery();
                String accessTokenHeader = "Token token=" + access_token;
                CustomerOrder order = new CustomerOrder();
                // The order is sent with this agent value and callback URL exactly as given; the
                // server response is expected to carry a redirect URL.
                order.setAgent("mobile_confirmation");
                order.setCallbackUrl("intent://io.ulu.ulu/callback");

                CustomerOrderObj customerOrderObj = new CustomerOrderObj();
                customerOrderObj.setCustomerOrder(order);
                Timber.d(Utils.getGson().toJson(customerOrderObj));
                // The order travels wrapped in a CustomerOrderObj as the request body.
                Call<CustomerOrdersResponse> customerOrdersResponse = api.getCustomerOrder(accessTokenHeader, customerOrderObj);
                customerOrdersResponse.enqueue(new Callback<CustomerOrdersResponse>() {
                    @Override
                    public void onResponse(Call<CustomerOrdersResponse> call, Response<CustomerOrdersResponse> response) {
                        if (response.isSuccessful()) {
                            //get result
                            CustomerOrdersResponse customerOrdersResponse = response.body();
                            Timber.d(Utils.getGson().toJson(customerOrdersResponse));
                           CustomerOrder customerorder=customerOrdersResponse.getCustomerOrder();
                            // Without an order or its redirect URL in the response, or once the
                            // screen was left, nothing is opened and only the progress is hidden.
                            if (customerorder!=null && customerorder.getRedirectUrl()!=null && isAdded()){
                                String url = customerorder.getRedirectUrl();
                                Uri webpage = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                // The redirect URL is opened with ACTION_VIEW, handing the user to
                                // whichever activity handles it.
                                startActivity(intent);
                            }
                        }
                        GlobalBus.getBus().post(new Events.HideProgressFragment());

                    }

                    @Override
                    public void onFailure(Call<CustomerOrdersResponse> call, Throwable t) {
                        // A transport failure only hides progress and shows no message.
                        GlobalBus.getBus().post(new Events.HideProgressFragment());
                    }
                });
                    break;
            }

    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
