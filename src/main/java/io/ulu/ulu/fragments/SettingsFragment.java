/*
 * Runs the settings screen: fills profile and vehicle fields from data stored with Paper, saves
 * each edited profile field to the server when it loses focus, and uploads a newly picked profile
 * photo as base64. It also fetches notification settings, points of interest and hotspot types
 * from the API and caches them in Paper, while most navigation taps are posted as events on
 * GlobalBus. The lifecycle order matters: onAttach stores the context, onCreate obtains the API
 * and starts the hotspot-type request, onCreateView binds views and listeners, onViewCreated
 * builds the two constraint sets, and onResume refreshes fields and collapses the personal
 * section.
 */
package io.ulu.ulu.fragments;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.paperdb.Paper;
import io.ulu.ulu.Application;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.FragmentEvents;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.CommonCalls;
import io.ulu.ulu.network.GlobalNotificationResponse;
import io.ulu.ulu.network.GlobalNotificationSetting;
import io.ulu.ulu.network.Hotspot;
import io.ulu.ulu.network.HotspotType;
import io.ulu.ulu.network.HotspotTypesResponse;
import io.ulu.ulu.network.HotspotsResponse;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Permissions;
import io.ulu.ulu.network.UpdateUserObj;
import io.ulu.ulu.network.User;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.FragmentUtils;
import io.ulu.ulu.util.NotificationsAdapter;
import io.ulu.ulu.util.PicassoEngine;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        NotificationsAdapter.NotificationAdapterInterface, View.OnFocusChangeListener {


    /**
     * Tappable rows and buttons, each registered with this fragment as click listener and
     * dispatched by id in onClick.
     */
    private View change_password, points_of_interest, edit_button, setup_payment_method, serviceRestart;
    private View onboarding, floating_button, see_my_invoices, privacySchedule, tvAgendaSettings;
    private CardView profile_picture_wrap;
    private TextView dongle_id, full_name, email, version, privacyPolicy;
    private TextView private_information, get_dongle;
    /**
     * Editable profile fields; every one except email_edit reports focus loss to onFocusChange,
     * which saves that single field.
     */
    private EditText first_name, last_name, email_edit, phone_number, post_code, house_number, address, city;
    private ImageView profile_picture;
    private ConstraintLayout personal_information;
    /**
     * Constraint sets for the personal section, built in onViewCreated and swapped by
     * togglePrivateInformation.
     */
    private ConstraintSet collapsedInfo, expandedInfo;
    private NotificationsAdapter adapter;
    /**
     * True while expandedInfo is applied; edit_button only opens the image picker in this state.
     */
    private boolean private_info_expanded;
    private RecyclerView notifications;

    /**
     * Request code passed to the picker and matched in onActivityResult to pick out its result.
     */
    private static final int REQUEST_CODE_CHOOSE = 25;
    /**
     * URIs returned by the picker; only the first is loaded.
     */
    private List<Uri> mSelected;
    /**
     * Set in onCreate before any network call here, since every request method dereferences it.
     */
    private NetService.Api api;
    private NestedScrollView scrollView;
    /**
     * Permission flags read from Paper, used only to decide whether the privacy schedule row
     * shows.
     */
    private Permissions permissions;
    /**
     * Stored in onAttach, which runs before onCreateView and onViewCreated, where it builds layout
     * managers and the expanded constraint set.
     */
    private Context context;
    private Target pictureTarget; // Picasso keeps its targets weakly

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getHotspotTypes, which enqueues a call on this api.
        this.api = Utils.getApi();
        getHotspotTypes();
        // Always starts collapsed, matching collapsedInfo, which is cloned from the inflated layout.
        private_info_expanded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflatedView = inflater.inflate(R.layout.fragment_settings, container, false);
        this.personal_information = inflatedView.findViewById(R.id.personal_information);
        this.private_information = inflatedView.findViewById(R.id.private_information);
        private_information.setOnClickListener(this);
        this.profile_picture = inflatedView.findViewById(R.id.profile_picture);
        this.edit_button = inflatedView.findViewById(R.id.edit_button);
        edit_button.setOnClickListener(this);
        this.profile_picture_wrap = inflatedView.findViewById(R.id.profile_picture_wrap);
        this.full_name = inflatedView.findViewById(R.id.full_name);
        this.first_name = inflatedView.findViewById(R.id.first_name);
        this.last_name = inflatedView.findViewById(R.id.last_name);
        full_name.setOnClickListener(this);
        first_name.setOnClickListener(this);
        last_name.setOnClickListener(this);
        first_name.setOnFocusChangeListener(this);
        last_name.setOnFocusChangeListener(this);
        this.email = inflatedView.findViewById(R.id.email);
        email.setOnClickListener(this);
        this.email_edit = inflatedView.findViewById(R.id.email_edit);
        this.phone_number = inflatedView.findViewById(R.id.phone_number);
        phone_number.setOnFocusChangeListener(this);
        this.post_code = inflatedView.findViewById(R.id.postal_code);
        this.house_number = inflatedView.findViewById(R.id.house_number);
        this.address = inflatedView.findViewById(R.id.address);
        this.city = inflatedView.findViewById(R.id.city);
        post_code.setOnFocusChangeListener(this);
        house_number.setOnFocusChangeListener(this);
        address.setOnFocusChangeListener(this);
        city.setOnFocusChangeListener(this);
        this.dongle_id = inflatedView.findViewById(R.id.dongle_id);
        this.get_dongle = inflatedView.findViewById(R.id.get_dongle);
        get_dongle.setOnClickListener(this);
        this.version = inflatedView.findViewById(R.id.version);
        this.scrollView = (NestedScrollView) inflatedView.findViewById(R.id.scrollView);
        this.change_password = inflatedView.findViewById(R.id.change_password);
        this.change_password.setOnClickListener(this);
        this.setup_payment_method = inflatedView.findViewById(R.id.setup_payment_method);
        this.setup_payment_method.setOnClickListener(this);
        View parkingFeature = inflatedView.findViewById(R.id.feature_parking);
        // The parking feature row is always shown.
        ViewUtils.showView(parkingFeature);

        this.tvAgendaSettings = inflatedView.findViewById(R.id.agenda_fragment_settings);
        this.tvAgendaSettings.setOnClickListener(this);
        // The agenda row starts hidden, and no code in this class shows it again.
        ViewUtils.hideView(tvAgendaSettings);

        this.privacySchedule = inflatedView.findViewById(R.id.privacy_schedule);
        this.privacySchedule.setOnClickListener(this);
        // Any failure reading or checking the stored permissions is swallowed, leaving the
        // schedule row with its layout-defined visibility.
        try {
            permissions = Paper.book().read("permissions", null);
            // Shown only when permissions were stored and the company user schedule flag is true.
            if (permissions != null && permissions.getCompanyUserSchedules()) {
                this.privacySchedule.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }

        this.points_of_interest = inflatedView.findViewById(R.id.points_of_interest);
        this.points_of_interest.setOnClickListener(this);
        this.notifications = inflatedView.findViewById(R.id.notifications);
        // This first manager only supplies the divider orientation, which is vertical by default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        this.notifications.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                notifications.getContext(),
                linearLayoutManager.getOrientation());
        notifications.addItemDecoration(dividerItemDecoration);
        // Replaces the manager set above; auto-measure lets the list size to its content inside
        // the scroll view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        this.notifications.setLayoutManager(layoutManager);
        // With nested scrolling off, the list scrolls together with the NestedScrollView instead
        // of on its own.
        this.notifications.setNestedScrollingEnabled(false);
        this.onboarding = inflatedView.findViewById(R.id.onboarding);
        this.onboarding.setOnClickListener(this);
        ViewUtils.hideView(onboarding);
        this.floating_button = inflatedView.findViewById(R.id.floating_button);
        this.floating_button.setOnClickListener(this);
        ViewUtils.hideView(floating_button);
        this.serviceRestart = inflatedView.findViewById(R.id.service_restart);
        this.serviceRestart.setOnClickListener(this);
        this.privacyPolicy = inflatedView.findViewById(R.id.privacy_policy);
        this.privacyPolicy.setOnClickListener(this);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // collapsedInfo holds the collapsed constraints as inflated and expandedInfo the expanded
        // ones from the "selected" layout. togglePrivateInformation switches between them, so both
        // must exist before any click can arrive.
        this.collapsedInfo = new ConstraintSet();
        // Cloning from the live layout captures the constraints exactly as inflated, so this must
        // run after onCreateView has bound personal_information.
        this.collapsedInfo.clone(this.personal_information);
        this.expandedInfo = new ConstraintSet();
        // Built from a separate layout resource, which needs the context stored in onAttach.
        this.expandedInfo.clone(context, R.layout.include_settings_personal_information_selected);
        // Each new view starts scrolled to the top.
        scrollView.scrollTo(0, 0);
        // Shows the app name and version separated by one space.
        this.version.setText(String.format("%s %s", Application.appName, Application.appVersion));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, which re-reads Paper and also re-fires the notification and
        // points-of-interest requests.
        updateFields();
        // Asks the host to restore the action bar with the settings title.
        Events.RestoreActionBarEvent restoreActionBarEvent = new Events.RestoreActionBarEvent(getString(R.string.action_settings), false, true);
        GlobalBus.getBus().post(restoreActionBarEvent);
        // Hides any keyboard left open from editing a field before the fragment was paused.
        ViewUtils.hideKeyboardFrom(this.context, scrollView);
        // Collapsed and reset on every resume, so the edit button only opens the picker after the
        // section has been expanded again in this session.
        if (private_info_expanded) {
            togglePrivateInformation();
        }
        private_info_expanded = false;
    }

    /**
     * Copies the stored user and vehicle into the views and starts two network refreshes; either
     * stored object may be absent, and each is handled on its own.
     */
    private void updateFields() {
        getNotifications();
        getPois();
        User user = Paper.book().read("user");
        Vehicle vehicle = Paper.book().read("vehicle");

        if (user != null) {
            // String.format renders a null part as the text null, so a user with first name Ann
            // and no last name shows "Ann null".
            full_name.setText(String.format("%s %s", user.getFirstname(), user.getLastname()));
            first_name.setText(user.getFirstname());
            last_name.setText(user.getLastname());
            email.setText(user.getEmail());
            email_edit.setText(user.getEmail());
            phone_number.setText(user.getPhone());
            post_code.setText(user.getZipCode());
            house_number.setText(user.getHousenumber());
            address.setText(user.getAddress());
            city.setText(user.getCity());

            try {
                // A null vehicle throws here, and the catch below then treats it like a vehicle
                // without a dongle.
                if (vehicle.getHasDongle()) {
                    ViewUtils.showView(dongle_id);
                    ViewUtils.hideView(get_dongle);
                } else {
                    ViewUtils.hideView(dongle_id);
                    ViewUtils.showView(get_dongle);
                    get_dongle.setHeight(0);
                }
            } catch (Exception e) {
                ViewUtils.hideView(dongle_id);
                ViewUtils.showView(get_dongle);
            }

            if (user.getPicture() != null) {
                try {
                    // Only a picture string containing http is loaded from the network; any other
                    // non-null value shows the default large profile icon, and a null picture
                    // leaves the image unchanged.
                    if (user.getPicture().contains("http")) {
                        Picasso.get().load(user.getPicture()).into(this.profile_picture);
                    } else {
                        Picasso.get().load(R.drawable.ic_profile_large).into(this.profile_picture);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs even without a stored user; with a dongle it only sets the device id text and hides
        // get_dongle, relying on the block above for dongle_id's visibility.
        if (vehicle != null) {
            if (vehicle.getHasDongle()) {
                dongle_id.setText(String.valueOf(vehicle.getDeviceId()));
                ViewUtils.hideView(get_dongle);
            } else {
                ViewUtils.hideView(dongle_id);
                ViewUtils.showView(get_dongle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Three header views toggle the personal section; the other cases post an event for the
        // host to act on, except the agenda row, which may switch fragments directly.
        switch (v.getId()) {
            case R.id.private_information:
                togglePrivateInformation();
                break;
            case R.id.full_name:
                togglePrivateInformation();
                break;
            case R.id.email:
                togglePrivateInformation();
                break;
            case R.id.edit_button:
                // Taps on edit_button are ignored while the section is collapsed.
                if (private_info_expanded) {
                    addAttachment();
                }
                break;
            case R.id.change_password:
                FragmentEvents.ChangePasswordEvent changePasswordEvent = new FragmentEvents.ChangePasswordEvent();
                GlobalBus.getBus().post(changePasswordEvent);
                break;
            case R.id.get_dongle:
                FragmentEvents.GetDongleEvent getDongleEvent = new FragmentEvents.GetDongleEvent();
                GlobalBus.getBus().post(getDongleEvent);
                break;
            case R.id.setup_payment_method:
                FragmentEvents.ShowSetupPaymentEvent setupPaymentEvent = new FragmentEvents.ShowSetupPaymentEvent();
                GlobalBus.getBus().post(setupPaymentEvent);
                break;
            case R.id.points_of_interest:
                FragmentEvents.ShowPoiFragmentEvent showPoiEvent = new FragmentEvents.ShowPoiFragmentEvent();
                GlobalBus.getBus().post(showPoiEvent);
                break;
            case R.id.onboarding:
                GlobalBus.getBus().post(new Events.ShowOnboardingEvent());
                break;
            case R.id.floating_button:
                GlobalBus.getBus().post(new Events.CheckForOverdrawPermissions());
                break;
            case R.id.service_restart:
                GlobalBus.getBus().post(new Events.AllowServiceRestart());
                break;
            case R.id.privacy_schedule:
                // Show privacy schedule settings
                FragmentEvents.ShowPrivacyScheduleFragmentEvent showPrivacyScheduleFragmentEvent = new FragmentEvents.ShowPrivacyScheduleFragmentEvent();
                GlobalBus.getBus().post(showPrivacyScheduleFragmentEvent);
                break;
            case R.id.privacy_policy:
                // Open privacy policy link
                GlobalBus.getBus().post(new Events.OpenUrl(getString(R.string.privacy_policy_url)));
                break;
            // The preference defaults to true, so a missing value counts as a disconnected agenda
            // and takes the fragment-switch path.
            case R.id.agenda_fragment_settings: {
                // Disconnected agenda: switch to the agenda fragment, otherwise show its settings
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("agenda_is_disconnected", true)) {
                    ((AppCompatActivity) getActivity())
                            .getSupportActionBar()
                            .hide();

                    FragmentUtils.switchMainFragment((AppCompatActivity) Objects.requireNonNull(getActivity()),
                            7);

                    break;
                }

                FragmentEvents.ShowAgendaSettingsFragmentEvent showAgendaSettingsFragmentEvent = new FragmentEvents.ShowAgendaSettingsFragmentEvent();
                GlobalBus.getBus().post(showAgendaSettingsFragmentEvent);
                break;
            }
        }
    }

    /**
     * Opens the Matisse picker for exactly one image, without selection counters and with
     * thumbnails at 0.85 scale; the chosen image comes back through onActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    public void addAttachment() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * Flips the personal section between its two constraint sets, animating both the layout and
     * the profile picture card's corner radius, then sets dongle visibility again.
     */
    private void togglePrivateInformation() {
        Timber.tag("should change").d(String.valueOf(this.personal_information));
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator());
        // beginDelayedTransition must run before applyTo so that ChangeBounds animates the
        // constraint change; the anticipate-overshoot interpolator briefly pulls back and then
        // overshoots.
        TransitionManager.beginDelayedTransition(personal_information, changeBounds);
        if (!private_info_expanded) {
            // Expanding grows the corner radius from 32 to 60 dp over 500 ms; each frame converts
            // dp to pixels and requests layout so the card redraws.
            ValueAnimator value = ValueAnimator.ofInt(32, 60);
            value.addUpdateListener(valueAnimator -> {
                int val = (int) valueAnimator.getAnimatedValue();
                this.profile_picture_wrap.setRadius(ViewUtils.dpToPx(val));
                this.profile_picture_wrap.requestLayout();
            });
            value.setDuration(500);
            value.setInterpolator(new DecelerateInterpolator());
            value.start();
            this.expandedInfo.applyTo(this.personal_information);
            private_info_expanded = true;
        } else {
            // Collapsing runs the same radius animation in reverse, from 60 back to 32 dp.
            ValueAnimator value = ValueAnimator.ofInt(60, 32);
            value.addUpdateListener(valueAnimator -> {
                int val = (int) valueAnimator.getAnimatedValue();
                this.profile_picture_wrap.setRadius(ViewUtils.dpToPx(val));
                this.profile_picture_wrap.requestLayout();
            });
            value.setDuration(500);
            value.setInterpolator(new DecelerateInterpolator());
            value.start();
            this.collapsedInfo.applyTo(this.personal_information);
            private_info_expanded = false;
        }

        // applyTo also sets the visibility stored in the set for any views it covers, so dongle
        // visibility is set again from the stored vehicle; a missing vehicle counts as no dongle.
        Vehicle vehicle = Paper.book().read("vehicle");
        if (vehicle != null && vehicle.getHasDongle()) {
            ViewUtils.showView(dongle_id);
            ViewUtils.hideView(get_dongle);
        } else {
            ViewUtils.hideView(dongle_id);
            ViewUtils.showView(get_dongle);
        }
    }

    /**
     * Fetches global notification settings with a Token header built from the stored access token,
     * caches them in Paper, and installs a new adapter for the list.
     */
    public void getNotifications() {
        String accessToken = Paper.book().read("accessToken");
        User user = Paper.book().read("user", null);
        String authString = "Token token=" + accessToken;
        Map<String, String> param = Utils.getStandardQuery();
        api.notifications(authString, param).enqueue(new Callback<GlobalNotificationResponse>() {
            @Override
            public void onResponse(Call<GlobalNotificationResponse> call, Response<GlobalNotificationResponse> response) {
                // Retrofit returns a null body for unsuccessful responses, so the list is only
                // replaced when the server answered successfully.
                GlobalNotificationResponse r = response.body();
                if (r != null) {
                    List<GlobalNotificationSetting> settings = r.getGlobalNotificationSettings();
                    Paper.book().write("GlobalNotificationSettings", settings);

                    // A fresh adapter is built on each response, so each resume replaces the
                    // list's adapter; registering this fragment routes toggles to
                    // changeNotificationSetting.
                    adapter = new NotificationsAdapter(context, settings);
                    adapter.setInterface(SettingsFragment.this);
                    notifications.setAdapter(adapter);
                }
            }

            // A network failure leaves the current list and cache as they are.
            @Override
            public void onFailure(Call<GlobalNotificationResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches points of interest and caches them in Paper under Hotspots; nothing on this screen
     * is updated from the result.
     */
    public void getPois() {
        Timber.d("getPois: get pois");
        String accessToken = Paper.book().read("accessToken");
        User user = Paper.book().read("user", null);
        Timber.wtf("user %s", Utils.getGson().toJson(user));
        String authToken = "Token token=" + accessToken;
        Map<String, String> param = Utils.getStandardQuery();
        api.hotspots(authToken, param).enqueue(new Callback<HotspotsResponse>() {
            @Override
            public void onResponse(Call<HotspotsResponse> call, Response<HotspotsResponse> response) {
                HotspotsResponse r = response.body();
                if (r != null) {
                    List<Hotspot> hotspots = r.getHotspots();
                    // Overwrites any earlier cached list with the server's current one.
                    Paper.book().write("Hotspots", hotspots);
                    Timber.d("onResponse: pois written");
                } else {
                    Timber.d("onResponse: did not get pois");
                }
            }

            @Override
            public void onFailure(Call<HotspotsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * Fetches hotspot types once per fragment creation and caches them in Paper under
     * HotspotTypes; failures and empty bodies leave the cache unchanged.
     */
    public void getHotspotTypes() {
        String accessToken = Paper.book().read("accessToken");
        String authString = "Token token=" + accessToken;
        Map<String, String> p = Utils.getStandardQuery();
        api.hotspotTypes(authString, p).enqueue(new Callback<HotspotTypesResponse>() {
            @Override
            public void onResponse(Call<HotspotTypesResponse> call, Response<HotspotTypesResponse> response) {
                HotspotTypesResponse r = response.body();
                if (r != null) {
                    List<HotspotType> hotspotTypes = r.getHotspotTypes();
                    Paper.book().write("HotspotTypes", hotspotTypes);
                }
            }

            @Override
            public void onFailure(Call<HotspotTypesResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void changeNotificationSetting(GlobalNotificationSetting setting, Boolean isChecked) {
        String accessToken = Paper.book().read("accessToken");
        String authString = "Token token=" + accessToken;
        Map<String, String> p = Utils.getStandardQuery();
        api.updateNotifications(authString, setting.getId(), p, setting).enqueue(new Callback<GlobalNotificationResponse>() {
            @Override
            public void onResponse(Call<GlobalNotificationResponse> call, Response<GlobalNotificationResponse> response) {
                Timber.d("onFailure: failure%s", response.raw());
                GlobalNotificationResponse r = response.body();
                if (r != null) {
                    Timber.d("onResponse: success");
                } else {
                    Timber.d("onResponse: not");
                }
            }

            @Override
            public void onFailure(Call<GlobalNotificationResponse> call, Throwable t) {
                t.printStackTrace();
                Timber.d("onFailure: failure");
            }
        });
    }

    /**
     * Handles only the picker's request code with RESULT_OK; a cancelled pick or any other request
     * falls through to the superclass call alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: " + requestCode + " " + resultCode);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            List<String> pathResult = Matisse.obtainPathResult(data);
            Timber.d("mSelected: " + mSelected + " " + pathResult.toArray().toString());
            try {
                // Loads the first pick resized to 300 by 300 and center-cropped; an empty result
                // list throws here and is caught below, and assigning the target to the field
                // keeps a strong reference until loading finishes.
                Picasso.get().load(mSelected.get(0)).resize(300, 300).centerCrop().into(pictureTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        profile_picture.setImageBitmap(bitmap);
                        User user = new User();
                        String authToken = "Token token=" + Paper.book().read("accessToken");
                        Map<String, String> param = Utils.getStandardQuery();
                        user.setImageData(ViewUtils.encodeTobase64(bitmap));
                        UpdateUserObj userObj = new UpdateUserObj();
                        userObj.setUser(user);
                        CommonCalls commonCalls = new CommonCalls();
                        commonCalls.updateUser(param, userObj);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Acts only on focus loss; each case sends a User with just the one field that lost focus, so
     * leaving the city field sends only the city text, whether or not it changed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            Map<String, String> parameter = Utils.getStandardQuery();
            User user = new User();
            UpdateUserObj userObj = new UpdateUserObj();
            // Views without a case here, such as email_edit, send nothing.
            switch (v.getId()) {
                case R.id.first_name:
                    user.setFirstname(first_name.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
                case R.id.last_name:
                    user.setLastname(last_name.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
                case R.id.phone_number:
                    user.setPhone(phone_number.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
                case R.id.postal_code:
                    user.setZipCode(post_code.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
                case R.id.house_number:
                    user.setHousenumber(house_number.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
                case R.id.address:
                    user.setAddress(address.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
                case R.id.city:
                    user.setCity(city.getText().toString());
                    userObj.setUser(user);
                    new CommonCalls().updateUser(parameter, userObj);
                    break;
            }
        }
    }

}
