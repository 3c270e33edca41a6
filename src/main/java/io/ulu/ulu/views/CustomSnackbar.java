/*
 * Builds a material transient bottom bar from the inflated custom_snackbar binding, which each
 * instance keeps for later calls. make finds a host view group, inflates the layout against it
 * without attaching it, and sets the message text and the duration. setAction or hideAction then
 * configure the action button, while show and dismiss come from the base bar. FadeContent supplies
 * the content animations that the base class asks for when the bar enters or leaves.
 */
package io.ulu.ulu.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

import io.ulu.ulu.databinding.CustomSnackbarBinding;

/**
 * A material transient bar showing the custom_snackbar layout (title, message and one action button).
 */
public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    private final CustomSnackbarBinding binding;

    private CustomSnackbar(ViewGroup parent, CustomSnackbarBinding binding) {
        super(parent, binding.getRoot(), new FadeContent(binding.getRoot()));
        this.binding = binding;
    }

    /**
     * Like Snackbar.make: attaches to the nearest CoordinatorLayout or the window content above view.
     */
    @NonNull
    public static CustomSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        // Without a CoordinatorLayout, a content frame or any FrameLayout above view, there is
        // nowhere to attach the bar, so make throws instead.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        // The layout is inflated with parent only for its layout parameters. Adding it to the
        // hierarchy is left to the base bar when it is shown.
        CustomSnackbarBinding binding = CustomSnackbarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CustomSnackbar snackbar = new CustomSnackbar(parent, binding);
        binding.snackbarText.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /**
     * Shows the action button with the given text; a tap runs listener and then dismisses the bar.
     */
    @NonNull
    public CustomSnackbar setAction(@StringRes int resId, final View.OnClickListener listener) {
        binding.snackbarAction.setText(resId);
        binding.snackbarAction.setVisibility(View.VISIBLE);
        // The listener runs before dismiss. A null listener still gives a button that only
        // dismisses the bar. Calling setAction again replaces the earlier handler and text.
        binding.snackbarAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    @NonNull
    public CustomSnackbar hideAction() {
        binding.snackbarAction.setVisibility(View.GONE);
        // Clearing the handler also drops the reference to the last listener, not just the
        // button's visibility.
        binding.snackbarAction.setOnClickListener(null);
        return this;
    }

    private static ViewGroup findSuitableParent(View view) {
        // Walks from view up through its parents. A CoordinatorLayout is returned at once, and so
        // is the window's content frame (android.R.id.content), which ends the climb. Every other
        // FrameLayout passed on the way overwrites fallback, so if neither is found the result is
        // the outermost FrameLayout, or null if there is none.
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            Object parent = current.getParent();
            // getParent can return a ViewParent that is not a View, such as the view root, and
            // that ends the walk.
            current = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    /**
     * Fades the bar's content in and out alongside the bar's own animation.
     */
    private static class FadeContent implements ContentViewCallback {
        private final View content;

        FadeContent(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // Alpha is set to the starting value before each fade, so the fade begins from fully
            // hidden or fully shown even if an earlier animation was cut short.
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            content.setAlpha(1f);
            content.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
    }

    /**
     * Show/dismiss callback for a CustomSnackbar; override onShown/onDismissed as needed.
     */
    public static class Callback extends BaseTransientBottomBar.BaseCallback<CustomSnackbar> {
    }
}
