/*
 * Dialog that offers parking near a chosen destination. Its arguments carry the destination, the
 * cheapest parking point and the closest parking point as JSON, which onCreate decodes.
 * onViewCreated shows the cheapest point's location and price and the destination name. The nav
 * button posts StartParking and RefreshHomeScreen on GlobalBus, the walk button starts walking
 * navigation in Google Maps and clears stored trip keys, and the close image dismisses the dialog.
 * The fragment stays registered on GlobalBus from onCreate until onDestroyView so it can react to
 * a SuccessfulParking event.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NearestObject;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.ParkingPoint;
import io.ulu.ulu.util.Utils;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class OkparkFragment extends DialogFragment {

    @BindView(R.id.close2)
    ImageView close2;
    @BindView(R.id.nav_button)
    ImageButton navButton;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.parking_location)
    TextView parkingLocation;
    @BindView(R.id.selected_location)
    TextView selectedLocation;
    @BindView(R.id.parking_duration)
    TextView parkingDuration;
    @BindView(R.id.textView5_1)
    TextView textView51;
    @BindView(R.id.textView1223)
    TextView textView1223;
    @BindView(R.id.parking_duration_wrapper)
    RelativeLayout parkingDurationWrapper;
    @BindView(R.id.parking_price)
    TextView parkingPrice;
    @BindView(R.id.textView5_)
    TextView textView5;
    @BindView(R.id.textView1232)
    TextView textView1232;
    @BindView(R.id.parking_price_wrapper)
    RelativeLayout parkingPriceWrapper;
    @BindView(R.id.data)
    LinearLayout data;
    @BindView(R.id.walking_address)
    TextView walkingAddress;
    @BindView(R.id.alt_fab2)
    FloatingActionButton altFab2;
    @BindView(R.id.okpark)
    LinearLayout okpark;
    /**
     * Set in onAttach and used for the success notification and the Maps installation check.
     */
    private Context context;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it to release the bound views.
     */
    private Unbinder unbinder;
    private NetService.Api api;
    /**
     * Decoded from the "point" argument; the displayed price and location and the StartParking
     * event all use it.
     */
    private ParkingPoint cheapestParkzone;
    private NearestObject destination;
    private ParkingPoint closestParkzone;
    private boolean nextScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister call in onDestroyView.
        GlobalBus.getBus().register(this);

        // Must be set here, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
        // Sets the default font for the whole app through Calligraphy, not only for this dialog.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/AvenirNextLTPro-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Arguments are required. With none, or with no decodable "destination", the lines below
        // throw before the dialog appears, while a missing "point" or "closestParkzone" just
        // yields null.
        Bundle arguments = getArguments();

        destination = Utils.getGson().fromJson(arguments.getString("destination"), NearestObject.class);
        cheapestParkzone = Utils.getGson().fromJson(arguments.getString("point"), ParkingPoint.class);
        closestParkzone = Utils.getGson().fromJson(arguments.getString("closestParkzone"), ParkingPoint.class);
        nextScreen = arguments.getBoolean("nextScreen");
        Timber.d(destination.toString());

        try {
            // Clears the stored showNavigateToCheapestParking flag as soon as the dialog is
            // created; a failure is ignored.
            Paper.book().delete("showNavigateToCheapestParking");
        } catch (Exception ignored) {

        }
    }

    @Subscribe
    public void parkingSuccess(Events.SuccessfulParking event) {
        Utils.raiseSuccessNotification(context, close2, "Successfuly parked!");
        GlobalBus.getBus().post(new Events.HideProgressFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_okpark, container, false);
        api = Utils.getApi();
        // Fills every @BindView field and wires the @OnClick methods; these fields are null before
        // this call and after unbind.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.i(Utils.getGson().toJson(destination));
        Timber.i(Utils.getGson().toJson(cheapestParkzone));

        try {
            // "%.2f" rounds to two decimals in the default locale, so 3.5 shows as 3.50. A null
            // cheapestParkzone throws here and leaves both views showing their layout text.
            parkingLocation.setText(String.format("%s", cheapestParkzone.getLocation()));
            parkingPrice.setText(String.format("%.2f", cheapestParkzone.getDisplayPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            walkingAddress.setText(destination.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.close2)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.alt_fab2)
    public void navigateToWalk() {

        // Prefers the destination stored under "lastDestination" and falls back to this dialog's
        // argument.
        NearestObject nearestObject = Paper.book().read("lastDestination", destination);

        // Stored lat and lon are strings parsed as doubles. A missing entry falls back to the
        // dialog's destination; a non-numeric value throws.
        navigate(new LatLng(Double.parseDouble(nearestObject.getLat()), Double.parseDouble(nearestObject.getLon())), "w");

        // Clears the stored trip state after navigation is launched; each failure is ignored.
        try {
            Paper.book().delete("lastDestination");
            Paper.book().delete("closestParkzone");
            Paper.book().delete("lastParkzone");
        } catch (Exception ignored) {
        }

        try {
            Paper.book().delete("showNavigateToCheapestParking");
        } catch (Exception ignored) {

        }

        dismiss();
    }

    @OnClick(R.id.nav_button)
    public void startParking() {
        // Leaves the dialog open; a later SuccessfulParking event, if one is posted, reaches
        // parkingSuccess.
        GlobalBus.getBus().post(new Events.StartParking(cheapestParkzone));
        GlobalBus.getBus().post(new Events.RefreshHomeScreen());
    }

    /**
     * Defaults to driving mode.
     */
    private void navigate(LatLng latLng) {
        navigate(latLng, "d");
    }

    private void navigate(LatLng latLng, String transportation) {

        String nav;
        // Maps "d", "b" and "w" to a mode parameter, and any other value adds none. Example:
        // (48.1, 11.5) with "w" gives google.navigation:q=48.1,11.5&mode=w.
        switch (transportation) {
            case "d":
                nav = "&mode=d";
                break;
            case "b":
                nav = "&mode=b";
                break;
            case "w":
                nav = "&mode=w";
                break;
            default:
                nav = "";
                break;
        }

        String navigationString = "google.navigation:q=" + latLng.latitude + "," + latLng.longitude + nav;
        Uri gmmIntentUri = Uri.parse(navigationString);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        // When Google Maps is not installed, nothing is launched and the method returns silently.
        if (Utils.isGoogleMapsInstalled(context)) {
            startActivity(mapIntent);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no further bus event reaches parkingSuccess once close2
        // has been nulled.
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
        // unbind throws if it is called a second time, so it must run exactly once per bind.
        unbinder.unbind();
    }
}
