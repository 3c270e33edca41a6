/*
 * Declares an empty fragment with no view or behaviour of its own.
 */
package io.ulu.ulu.fragments;

import androidx.fragment.app.Fragment;

public class UnlockVehicleFragment extends Fragment {

}
