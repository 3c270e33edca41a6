package io.ulu.ulu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.ulu.ulu.R;
import io.ulu.ulu.network.PointsVector;
import io.ulu.ulu.network.Trip;

import java.util.List;

/**
 * Full-screen dialog that inflates the map layout. Its only handled click is the close button,
 * which dismisses it.
 */
public class MapFragment extends DialogFragment implements
        View.OnClickListener {

    /**
     * Held per instance, so the inflated view does not outlive this fragment's Activity.
     */
    private View view;
    private List<PointsVector> vector;
    private Trip trip;
    private String message_string;
    private TextView error_message;


    public void setErrorMessage(String message) {
        message_string = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // the inflated view may be reused, so detach it from any previous parent
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            // With a non-null container, inflate attaches the layout to it and returns the
            // container. If inflation throws, the previous view, or null, is returned.
            view = inflater.inflate(R.layout.fragment_map, container);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.close_dialog: {
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // pop the child fragment back stack
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();


        //set all onclick listeners
        view.findViewById(R.id.close_dialog).setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Load dialog animations
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public void setTrip(Trip trip) {
        this.trip=trip;
    }
}
