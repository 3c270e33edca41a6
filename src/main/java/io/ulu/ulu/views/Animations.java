package io.ulu.ulu.views;

import android.view.View;

/**
 * Small view animations shared by the score lists.
 */
public class Animations {

    private static final long ARROW_DURATION = 200;

    /**
     * Turns an expand arrow to point up when expanded and back down when collapsed.
     */
    public static void toggleArrow(View view, boolean isExpanded) {
        view.animate().setDuration(ARROW_DURATION).rotation(isExpanded ? 180f : 0f);
    }
}
