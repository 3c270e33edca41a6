package io.ulu.ulu.util;

import android.widget.EditText;

import io.ulu.ulu.R;

/**
 * Checks for form fields.
 */
public class Validation {

    /**
     * True when the field holds non-blank text; otherwise marks the field with the required error.
     */
    public static boolean hasText(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            editText.setError(editText.getContext().getString(R.string.field_required));
            return false;
        }
        editText.setError(null);
        return true;
    }
}
