/*
 * Shows a dialog of three privacy choices, hands the chosen one to CommonCalls and then closes.
 * newInstance stores an optional trip id and list position in the arguments. onCreateView inflates
 * the layout and binds seven views with ButterKnife, and onDestroyView releases that binding.
 * Every tap arrives in onViewClicked, which maps the tapped view to a privacy string and passes it
 * to switchPrivacy.
 */
package io.ulu.ulu.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.ulu.ulu.R;
import io.ulu.ulu.databinding.FragmentPrivacySwitcherBinding;
import io.ulu.ulu.network.CommonCalls;

/**
 * Private / commute / business picker. Without a trip id it switches the default vehicle
 * (VehicleUpdated follows); with one it switches that trip (TripUpdated with the list position).
 */
public class TripPrivacySwitcherFragment extends DialogFragment {

    /**
     * These are the argument keys. Whether TRIP_ID is present, not what value it holds, decides
     * between the vehicle call and the trip call.
     */
    private static final String TRIP_ID = "trip-id";
    private static final String LIST_ITEM_POS = "list-item-pos";

    @BindView(R.id.private_text)
    TextView privateText;
    @BindView(R.id.private_circle)
    ImageView privateCircle;
    @BindView(R.id.commute_text)
    TextView commuteText;
    @BindView(R.id.commute_circle)
    ImageView commuteCircle;
    @BindView(R.id.business_text)
    TextView businessText;
    @BindView(R.id.business_circle)
    ImageView businessCircle;
    @BindView(R.id.click_trap)
    View clickTrap;
    private Unbinder unbinder;

    public static TripPrivacySwitcherFragment newInstance(Long tripId, Integer listItemPos) {
        TripPrivacySwitcherFragment fragment = new TripPrivacySwitcherFragment();
        Bundle args = new Bundle();
        // Null inputs are left out of the bundle rather than stored, so switchPrivacy can test for
        // the key itself.
        if (tripId != null) args.putLong(TRIP_ID, tripId);
        if (listItemPos != null) args.putInt(LIST_ITEM_POS, listItemPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Replaces the dialog window's default background with a transparent one, so only the
            // inflated layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = FragmentPrivacySwitcherBinding.inflate(inflater, container, false).getRoot();
        // Binds the @BindView fields and the @OnClick handler to the inflated view; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references on each view teardown; this relies on onCreateView having run
        // and set unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.private_text, R.id.private_circle, R.id.commute_text, R.id.commute_circle,
            R.id.business_text, R.id.business_circle, R.id.click_trap})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The text and the circle of one option map to the same privacy value.
        if (id == R.id.private_text || id == R.id.private_circle) {
            switchPrivacy("private");
        } else if (id == R.id.commute_text || id == R.id.commute_circle) {
            switchPrivacy("commute");
        } else if (id == R.id.business_text || id == R.id.business_circle) {
            switchPrivacy("business");
        }
        // Runs for every bound id, so a tap on click_trap closes the dialog without changing
        // privacy.
        dismiss();
    }

    private void switchPrivacy(String privacy) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(TRIP_ID)) {
            new CommonCalls().switchPrivacy(privacy);
        } else {
            // A trip id given without a list position passes -1 as the position.
            new CommonCalls().switchTripPrivacy(privacy, args.getLong(TRIP_ID), args.getInt(LIST_ITEM_POS, -1));
        }
    }
}
