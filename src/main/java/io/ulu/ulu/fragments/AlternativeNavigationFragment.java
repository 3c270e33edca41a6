/*
 * Shows a dialog that offers two routes: straight to a destination, or to the cheapest parking
 * zone. It then starts Google Maps driving navigation to the route the user picks. onCreate parses
 * the destination, the cheapest zone and the closest zone from JSON arguments. onViewCreated fills
 * the distance, duration, price and saving labels from them, with each block in its own try, so
 * one bad value leaves the other labels filled. Both navigation clicks go through navigate, and
 * each then updates the Paper key "lastDestination": navigating directly deletes it, and
 * navigating to the cheaper zone stores the destination.
 */
package io.ulu.ulu.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.network.NearestObject;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.ParkingPoint;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.TimeUtils;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;
import io.ulu.ulu.views.IconView;

import java.util.Timer;

import org.joda.time.Duration;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AlternativeNavigationFragment extends DialogFragment
{

    String TAG = "alternative navigation demo";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws.
     */
    Unbinder unbinder;
    @BindView(R.id.navigate_to_address)
    TextView navigateToAddress;
    @BindView(R.id.textView325)
    IconView textView325;
    @BindView(R.id.navigate_to_distance)
    TextView navigateToDistance;
    @BindView(R.id.textView336)
    IconView textView336;
    @BindView(R.id.navigate_to_duration)
    TextView navigateToDuration;
    @BindView(R.id.navigate_button)
    ImageButton navigateButton;
    @BindView(R.id.alt_fab)
    FloatingActionButton altFab;
    @BindView(R.id.cheapest_parkzone_price)
    TextView cheapestParkzonePrice;
    @BindView(R.id.cheapest_parkzone_text)
    TextView cheapestParkzoneText;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Set in onAttach; it is used for string lookups, distance formatting and the maps-installed
     * check.
     */
    private Context context;
    private NetService.Api api;
    private Timer timer;
    /**
     * These three are parsed from the arguments in onCreate and read by onViewCreated and the
     * click handlers.
     */
    private NearestObject destination;
    private ParkingPoint cheapestParkzone;
    private ParkingPoint closestParkzone;
    private boolean nextScreen;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it is in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);

        // Sets the default font path globally for Calligraphy, and repeats this every time the
        // fragment is created.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/AvenirNextLTPro-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // The fragment must be created with arguments: they are dereferenced without a null check,
        // and destination must be present because it is logged with toString.
        Bundle args = getArguments();

        destination = Utils.getGson().fromJson(args.getString("destination"), NearestObject.class);
        cheapestParkzone = Utils.getGson().fromJson(args.getString("point"), ParkingPoint.class);
        closestParkzone = Utils.getGson().fromJson(args.getString("closestParkzone"), ParkingPoint.class);
        // getBoolean returns false when "nextScreen" is absent.
        nextScreen = args.getBoolean("nextScreen");

        Timber.d(destination.toString());
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_alternative_navigation, container, false);

        api = Utils.getApi();
        // Fills the @BindView fields and wires the @OnClick methods through
        // AlternativeNavigationFragment_ViewBinding; the views read in onViewCreated depend on
        // this.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        String distance = "";
        try
        {
            // Meters above 1000 go to getDistanceString and all others to the meters formatter;
            // both receive the truncated value (1500.7 becomes 1500, 850.9 becomes 850). A null
            // distance throws on unboxing, and the outer catch then skips every destination label.
            Double distanceInMeters = destination.getDistance();
            if (distanceInMeters > 1000)
            {
                distance = Utils.getDistanceString(context, distanceInMeters.longValue());
            }
            else
            {
                distance = Utils.getDistanceInMetersString(context, distanceInMeters.longValue());
            }
            navigateToDistance.setText(distance);
            navigateToAddress.setText(destination.getName());

            // Seconds; Duration expects milliseconds, hence the factor of 1000.
            long durationSeconds = destination.getDuration();
            try
            {
                if (durationSeconds > 0)
                {
                    Duration navDuration = new Duration(durationSeconds * 1000);
                    String toDriveDuration = "";
                    // 5400 s uses the hour formatter with the hour unit, while exactly 3600 s or
                    // 1800 s uses the minutes-only formatter with the minute unit. Zero or a
                    // negative value hides the label.
                    if (durationSeconds > 3600)
                    {
                        toDriveDuration = TimeUtils.INSTANCE.finePrintMinutes(navDuration) + " " + getString(R.string.unit_hour);
                    }
                    else
                    {
                        toDriveDuration = TimeUtils.INSTANCE.finePrintMinutesWOHours(navDuration) + " " + getString(R.string.unit_min);
                    }
                    navigateToDuration.setText(toDriveDuration);
                }
                else
                {
                    ViewUtils.hideView(navigateToDuration);
                }
            }
            catch (Exception e)
            {
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // Stays empty, so that no suffix is shown, if either zone or price lookup throws.
        String differencePrice = "";
        try
        {
            // Saving as a share of the closest price: closest 2.00 and cheapest 1.50 give 0.50 /
            // 2.00 = 0.25, shown as " (-25%)". A closest price of zero does not throw here,
            // because double division yields Infinity or NaN.
            double saving = closestParkzone.getDisplayPrice() - cheapestParkzone.getDisplayPrice();
            double closestPrice = closestParkzone.getDisplayPrice();
            double differencePercentage = saving / closestPrice;
            double resultInPercentage = differencePercentage * 100;
            String formattedDifferenceWonMoney = String.format("%.0f", resultInPercentage);
            differencePrice = String.format(" (-%s%%)", formattedDifferenceWonMoney);
        }
        catch (Exception e)
        {
        }

        try
        {
            // The walking time is in seconds and is converted to milliseconds for Duration.
            Duration walkTimeDuration = new Duration(cheapestParkzone.getHereDuration() * 1000);

            // Builds a symbol, the walking minutes with their unit, the euro symbol, the price to
            // two decimals via a float round-trip (1.5 becomes "1.50"), and then the percentage
            // suffix computed above.
            String cheapestParkzoneString = String.format("\uD83D\uDEB6 %s %s, %s %.2f %s",
                    TimeUtils.INSTANCE.printOnlyMinutes(walkTimeDuration), context.getString(R.string.unit_min),
                    context.getString(R.string.unit_eur_symbol),
                    Float.parseFloat(String.valueOf(cheapestParkzone.getDisplayPrice())), differencePrice);
            cheapestParkzonePrice.setText(cheapestParkzoneString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {

            String insideParkzoneText = getString(R.string.inside_parkzone_text);
            double distanceD = cheapestParkzone.getDistanceFromVehicle();
            // Treats the zone distance as kilometres: 0.35 becomes 350 and is shown as "350m". The
            // format's first placeholder gets an empty string.
            float distanceFrom = (float) (distanceD * 1000);
            cheapestParkzoneText.setText(String.format(insideParkzoneText, "", Math.round(distanceFrom) + "m"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.close)
    public void close()
    {
        dismiss();
    }

    /**
     * Navigates to the destination itself and then forgets any stored destination. Without Google
     * Maps, navigate returns after showing its alert, so the delete runs in that case too.
     */
    @OnClick(R.id.navigate_button)
    public void navigateToAddress()
    {
        // The latitude and longitude are strings; a non-numeric value throws NumberFormatException
        // here, and nothing catches it.
        navigate(new LatLng(Double.parseDouble(destination.getLat()), Double.parseDouble(destination.getLon())));
        Paper.book().delete("lastDestination");
    }

    @OnClick(R.id.alt_fab)
    public void navigateToAlternative()
    {
        LatLng latLng = new LatLng(Double.parseDouble(cheapestParkzone.getLat()), Double.parseDouble(cheapestParkzone.getLon()));
        navigate(latLng);
        // Remembers the real destination after navigating to the cheaper zone, so other code
        // reading "lastDestination" can pick it up.
        Paper.book().write("lastDestination", destination);
    }

    /**
     * Defaults to driving mode.
     */
    private void navigate(LatLng latLng)
    {
        navigate(latLng, "d");
    }

    /**
     * Launches Google Maps navigation to the given location, or asks to install Google Maps if it is missing.
     */
    private void navigate(LatLng latLng, String navigationMode)
    {
        String navigationModeExpression = "";
        // Only "d", "w" and "b" add a mode parameter; any other value leaves it off, and Maps then
        // uses its own default.
        switch (navigationMode)
        {
            case "d":
                navigationModeExpression = "&mode=d";
                break;
            case "w":
                navigationModeExpression = "&mode=w";
                break;
            case "b":
                navigationModeExpression = "&mode=b";
                break;
        }

        // For example, a latitude of 48.1 and a longitude of 11.5 give
        // "google.navigation:q=48.1,11.5&mode=d".
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude + navigationModeExpression);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricts the intent to the Google Maps app; without that app the intent would resolve
        // to nothing, so the check below comes first.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (Utils.isGoogleMapsInstalled(context))
        {
            startActivity(mapIntent);
            // The "showNavigateToCheapestParking" flag is written only when a stored vehicle
            // exists and reports a dongle.
            Vehicle vehicle = Paper.book().read("vehicle");
            if (vehicle != null && vehicle.getHasDongle())
            {
                Paper.book().write("showNavigateToCheapestParking", true);
            }
            Timber.d("show navigateTo cheapest written");
            dismiss();
        }
        else
        {
            // Without Maps the dialog stays open and a non-cancelable alert asks the user to
            // install it.
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setMessage(getString(R.string.please_install_google_maps));
            alert.setCancelable(false);
            AlertDialog dialog = alert.create();
            dialog.show();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views and click listeners so the fragment holds no views once they are
        // destroyed.
        unbinder.unbind();
    }
}
