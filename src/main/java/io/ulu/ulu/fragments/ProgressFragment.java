/*
 * Modal spinner: the dialog window's background is made transparent, so only the spinner view
 * shows. The spinner turns 0 to 360 degrees about its own centre, once per 1000 ms. The linear
 * interpolator keeps the speed constant between turns, and the repeat count is INFINITE, so it
 * runs until the dialog goes away.
 */
package io.ulu.ulu.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.DialogFragment;

import io.ulu.ulu.databinding.ProgressFragmentBinding;

/**
 * Modal spinner shown under the tag "progress" while a request runs; callers dismiss it.
 */
public class ProgressFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is used without a dialog, so the background is set
        // only when a window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ProgressFragmentBinding binding = ProgressFragmentBinding.inflate(inflater, container, false);

        // The 0.5f pivots relative to the view itself put the rotation centre in the middle of the
        // spinner.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        binding.spinner.startAnimation(rotate);
        return binding.getRoot();
    }
}
