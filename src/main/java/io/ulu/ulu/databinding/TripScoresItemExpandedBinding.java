/*
 * Binds the views of the trip_scores_item_expanded layout to final, typed fields, using the same
 * ids and view types as the compact trip score item. An inflate overload builds the layout and
 * passes its root to bind. bind finds the four required children in a fixed order and throws on
 * the first one that is absent. The root must be a ConstraintLayout because it is cast directly
 * and also serves as the wrapper.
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
 * View binding for the trip_scores_item_expanded layout.
 */
public final class TripScoresItemExpandedBinding implements ViewBinding {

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
     * Refers to the same ConstraintLayout as rootView, because bind assigns the cast root view
     * here instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout scoreWrapper;

    private TripScoresItemExpandedBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconView iconView2, @NonNull TextView scoreDescription,
            @NonNull TextView scoreLevel, @NonNull TextView scoreTitle,
            @NonNull ConstraintLayout scoreWrapper) {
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
    public static TripScoresItemExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone inflation: no parent is used for layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripScoresItemExpandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params; adding to it
        // is left to the explicit check that follows.
        View root = inflater.inflate(R.layout.trip_scores_item_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripScoresItemExpandedBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always holds the id whose lookup ran last, which is
        // the one reported if that lookup returns null.
        int id;
        // Breaking out of this block is how a missing view is signalled; the return inside is
        // reached only when all four lookups succeed.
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

            // No id check is needed because the root itself fills this field; a root of another
            // type throws ClassCastException instead.
            ConstraintLayout scoreWrapper = (ConstraintLayout) rootView;

            return new TripScoresItemExpandedBinding((ConstraintLayout) rootView, iconView2,
                    scoreDescription, scoreLevel, scoreTitle, scoreWrapper);
        }
        // For instance, if the root lacks score_title but has the other three views, id equals
        // R.id.score_title and the exception message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
