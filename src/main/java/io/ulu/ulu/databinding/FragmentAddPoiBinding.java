/*
 * Binds the fragment_add_poi layout, whose root is a RelativeLayout, to six typed fields: three
 * FloatingActionButtons, a spinner, an EditText and a ClearableAutoCompleteTextView. inflate
 * builds the tree and passes the root to bind. bind looks up each id in order and constructs the
 * binding only when all six exist; otherwise it throws, naming the first missing id.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;
import io.ulu.ulu.views.ClearableAutoCompleteTextView;

public final class FragmentAddPoiBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class when constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addPoi, deletePoi and updatePoi are all required; a layout that omits any of the three fails
   * the bind rather than leaving a null field.
   */
  @NonNull
  public final FloatingActionButton addPoi;

  @NonNull
  public final AppCompatSpinner choosePoiType;

  @NonNull
  public final FloatingActionButton deletePoi;

  @NonNull
  public final ClearableAutoCompleteTextView geocodeAddress;

  @NonNull
  public final EditText poiName;

  @NonNull
  public final FloatingActionButton updatePoi;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private FragmentAddPoiBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton addPoi,
      @NonNull AppCompatSpinner choosePoiType, @NonNull FloatingActionButton deletePoi,
      @NonNull ClearableAutoCompleteTextView geocodeAddress, @NonNull EditText poiName,
      @NonNull FloatingActionButton updatePoi) {
    this.rootView = rootView;
    this.addPoi = addPoi;
    this.choosePoiType = choosePoiType;
    this.deletePoi = deletePoi;
    this.geocodeAddress = geocodeAddress;
    this.poiName = poiName;
    this.updatePoi = updatePoi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and, if requested, attaches by hand below, so root is the inflated
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_poi, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPoiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any null the break skips the constructor; id keeps the failed lookup's value for the
    // message below.
    missingId: {
      id = R.id.add_poi;
      FloatingActionButton addPoi = rootView.findViewById(id);
      if (addPoi == null) {
        break missingId;
      }

      id = R.id.choose_poi_type;
      AppCompatSpinner choosePoiType = rootView.findViewById(id);
      if (choosePoiType == null) {
        break missingId;
      }

      id = R.id.delete_poi;
      FloatingActionButton deletePoi = rootView.findViewById(id);
      if (deletePoi == null) {
        break missingId;
      }

      id = R.id.geocode_address;
      // The generic lookup casts to ClearableAutoCompleteTextView; a view of another class under
      // geocode_address throws ClassCastException instead.
      ClearableAutoCompleteTextView geocodeAddress = rootView.findViewById(id);
      if (geocodeAddress == null) {
        break missingId;
      }

      id = R.id.poi_name;
      EditText poiName = rootView.findViewById(id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.update_poi;
      FloatingActionButton updatePoi = rootView.findViewById(id);
      if (updatePoi == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a
      // non-RelativeLayout root would throw here.
      return new FragmentAddPoiBinding((RelativeLayout) rootView, addPoi, choosePoiType, deletePoi,
          geocodeAddress, poiName, updatePoi);
    }
    // For example, if poi_name is missing, add_poi through geocode_address were found, and the
    // thrown message names poi_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
