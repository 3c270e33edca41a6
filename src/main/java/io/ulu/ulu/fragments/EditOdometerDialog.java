/*
 * Dialog for entering an odometer reading as digits only. The field is numeric with a Done key, is
 * prefilled when the argument is present, and takes focus while the keyboard is asked to show. On
 * Done, a valid entry goes to the target fragment and the dialog closes; any other entry leaves it
 * open.
 */
package io.ulu.ulu.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.DialogFragment;

import io.ulu.ulu.databinding.FragmentEditOdometerBinding;

/**
 * Odometer entry in whole kilometres, prefilled from the "odometerValue" argument. Done hands the
 * text to the target fragment's EditOdometerDialogListener.
 */
public class EditOdometerDialog extends DialogFragment {

    /**
     * The target fragment must implement this; it receives the digit string unparsed.
     */
    public interface EditOdometerDialogListener {
        void onFinishEditDialog(String inputText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEditOdometerBinding binding = FragmentEditOdometerBinding.inflate(inflater, container, false);
        binding.txtYourName.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.txtYourName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        if (getArguments() != null && getArguments().containsKey("odometerValue")) {
            // A stored long such as 12345 becomes the text "12345".
            binding.txtYourName.setText(String.valueOf(getArguments().getLong("odometerValue")));
        }
        binding.txtYourName.requestFocus();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Asks for the keyboard to be visible as soon as the dialog window appears.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        binding.txtYourName.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions lets the default editor handling run.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            String text = v.getText().toString().trim();
            // Returning true consumes Done but keeps the dialog open, so empty or non-digit text
            // is ignored without a message.
            if (text.isEmpty() || !TextUtils.isDigitsOnly(text)) return true;
            ((EditOdometerDialogListener) getTargetFragment()).onFinishEditDialog(text);
            dismiss();
            return true;
        });
        return binding.getRoot();
    }
}
