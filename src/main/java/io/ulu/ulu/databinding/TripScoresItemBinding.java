/*
 * Gives typed, final references to the views of the trip_scores_item layout so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up each required child by id and either builds the binding or throws naming the first
 * id it could not find. bind can also wrap a view tree inflated elsewhere, as long as its root is
 * a ConstraintLayout.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

/**
 * View binding for the trip_scores_item layout.
 */
public final class TripScoresItemBinding implements ViewBinding {

    /** Private root layout for this binding */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconView iconView2;

    @NonNull
    public final TextView scoreDescription;

    @NonNull
    public final TextView scoreLevel;

    @NonNull
    public final TextView scoreTitle;

    /**
     * Not searched for by id: bind casts the root view itself into this field, so scoreWrapper and
     * rootView are the same object.
     */
    @NonNull
    public final ConstraintLayout scoreWrapper;

    private TripScoresItemBinding(@NonNull ConstraintLayout rootView, @NonNull IconView iconView2,
            @NonNull TextView scoreDescription, @NonNull TextView scoreLevel,
            @NonNull TextView scoreTitle, @NonNull ConstraintLayout scoreWrapper) {
        this.rootView = rootView;
        this.iconView2 = iconView2;
        this.scoreDescription = scoreDescription;
        this.scoreLevel = scoreLevel;
        this.scoreTitle = scoreTitle;
        this.scoreWrapper = scoreWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripScoresItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripScoresItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent, when given, shape the root's layout params without
        // attaching it; attachment happens only below, and only when asked.
        View root = inflater.inflate(R.layout.trip_scores_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripScoresItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup so that, after a break, the error names the view that
        // was missing.
        int id;
        // Any break here skips the return and reaches the throw below; lookups run in order, so
        // only the first absent view is reported.
        missingId: {
            id = R.id.iconView2;
            IconView iconView2 = (IconView) rootView.findViewById(id);
            if (iconView2 == null) {
                break missingId;
            }

            id = R.id.score_description;
            TextView scoreDescription = (TextView) rootView.findViewById(id);
            if (scoreDescription == null) {
                break missingId;
            }

            id = R.id.score_level;
            TextView scoreLevel = (TextView) rootView.findViewById(id);
            if (scoreLevel == null) {
                break missingId;
            }

            id = R.id.score_title;
            TextView scoreTitle = (TextView) rootView.findViewById(id);
            if (scoreTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails with a ClassCastException here rather
            // than with the missing-view error.
            ConstraintLayout scoreWrapper = (ConstraintLayout) rootView;

            return new TripScoresItemBinding((ConstraintLayout) rootView, iconView2,
                    scoreDescription, scoreLevel, scoreTitle, scoreWrapper);
        }
        // Example: if score_level is absent, the icon and description lookups succeed, id stays at
        // R.id.score_level, and the message ends with its resource name in the form
        // package:id/score_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
