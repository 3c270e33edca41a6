/*
 * A transparent dialog that shows the icon and text for the privacy mode passed to newInstance,
 * then closes itself. newInstance stores the mode under "privacy", and onCreateView picks the icon
 * and text from it. onViewCreated posts a runnable to the handler that dismisses the dialog 1300
 * ms later if it is still showing.
 */
package io.ulu.ulu.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.ulu.ulu.R;
import io.ulu.ulu.util.Utils;

public class PrivacySwitchFragment extends DialogFragment {

    /**
     * new Handler() binds to the looper of the thread that constructs the fragment. That is where
     * the dismiss runnable runs.
     */
    final Handler handler = new Handler();
    /**
     * Lets the anonymous runnable reach the fragment, since this inside the runnable refers to the
     * Runnable.
     */
    private final PrivacySwitchFragment df = this;

    public static PrivacySwitchFragment newInstance(String privacy) {
        PrivacySwitchFragment f = new PrivacySwitchFragment();

        Bundle args = new Bundle();
        args.putString("privacy", privacy);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_privacy_change, container);

        ImageView privacy_icon = (ImageView) v.findViewById(R.id.privacy_icon);
        TextView privacy = (TextView) v.findViewById(R.id.privacy);

        // Falls back to "private" when the argument is missing.
        String priv = getArguments().getString("privacy", "private");
        String privText = Utils.getPrivacyText(getContext(),priv);

        // A value other than the three names keeps the icon from the layout, while the text still
        // comes from Utils.getPrivacyText.
        switch (priv) {
            case "private":
                privacy_icon.setImageResource(R.drawable.icon_private);
                break;
            case "commute":
                privacy_icon.setImageResource(R.drawable.icon_commute);
                break;
            case "business":
                privacy_icon.setImageResource(R.drawable.icon_business);
                break;

        }

        privacy.setText(privText);


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        handler.postDelayed(runnable, 1300);
    }

    // Closes the dialog automatically after the delay, if it is still showing
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // After the dialog is dismissed getDialog may return null. The resulting exception
                // is caught, so a late run does nothing.
                if (df.getDialog().isShowing())
                    dismiss();
            } catch (Exception e) {

            }

        }
    };


}
