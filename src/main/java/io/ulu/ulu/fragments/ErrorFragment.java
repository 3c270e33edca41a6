/*
 * Dialog that shows a title and a message taken from its arguments, with a close button.
 * onCreateView reads both strings from getArguments() without a null check, so instances need to
 * come from newInstance.
 */
package io.ulu.ulu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import io.ulu.ulu.databinding.FragmentErrorBinding;

/**
 * Dialog with a title and a message, shown by Utils.raiseError under the tag "error_dialog".
 */
public class ErrorFragment extends DialogFragment {

    private static final String MESSAGE = "message";
    private static final String TITLE = "title";

    /**
     * The parameter order is message first, then title.
     */
    public static ErrorFragment newInstance(String message, String title) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentErrorBinding binding = FragmentErrorBinding.inflate(inflater, container, false);
        binding.errorTitle.setText(getArguments().getString(TITLE));
        binding.errorMessage.setText(getArguments().getString(MESSAGE));
        binding.closeDialog.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
