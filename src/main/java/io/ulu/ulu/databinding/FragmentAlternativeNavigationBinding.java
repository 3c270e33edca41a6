/*
 * Binds the fragment_alternative_navigation layout into typed fields: a LinearLayout root, a
 * FloatingActionButton, an ImageView, an ImageButton, two nested LinearLayouts, five TextViews and
 * two IconViews from the app's views package. inflate builds the tree and hands it to bind. bind
 * resolves the twelve child views in sequence and builds the binding only after every lookup
 * succeeds; otherwise it throws with the first missing view's resource name.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class FragmentAlternativeNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton altFab;

  @NonNull
  public final TextView cheapestParkzonePrice;

  @NonNull
  public final TextView cheapestParkzoneText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout letsgo;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final ImageButton navigateButton;

  @NonNull
  public final TextView navigateToAddress;

  @NonNull
  public final TextView navigateToDistance;

  @NonNull
  public final TextView navigateToDuration;

  /**
   * Declared as the app's IconView type, so the layout must use that class for this ID or the
   * assignment in bind fails at runtime.
   */
  @NonNull
  public final IconView textView325;

  @NonNull
  public final IconView textView336;

  /**
   * Parameter order matches field order, and bind passes the views it found in the same order.
   * Reordering either side would swap references of the same type without a compile error.
   */
  private FragmentAlternativeNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton altFab, @NonNull TextView cheapestParkzonePrice,
      @NonNull TextView cheapestParkzoneText, @NonNull ImageView close,
      @NonNull LinearLayout letsgo, @NonNull LinearLayout ll4,
      @NonNull ImageButton navigateButton, @NonNull TextView navigateToAddress,
      @NonNull TextView navigateToDistance, @NonNull TextView navigateToDuration,
      @NonNull IconView textView325, @NonNull IconView textView336) {
    this.rootView = rootView;
    this.altFab = altFab;
    this.cheapestParkzonePrice = cheapestParkzonePrice;
    this.cheapestParkzoneText = cheapestParkzoneText;
    this.close = close;
    this.letsgo = letsgo;
    this.ll4 = ll4;
    this.navigateButton = navigateButton;
    this.navigateToAddress = navigateToAddress;
    this.navigateToDistance = navigateToDistance;
    this.navigateToDuration = navigateToDuration;
    this.textView325 = textView325;
    this.textView336 = textView336;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root such as its width and height are not turned into
   * layout params.
   */
  @NonNull
  public static FragmentAlternativeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternativeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation rather than by the inflater, and this needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alternative_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternativeNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, the code
    // after the block reports exactly which ID was absent.
    missingId: {
      id = R.id.alt_fab;
      FloatingActionButton altFab = rootView.findViewById(id);
      if (altFab == null) {
        break missingId;
      }

      id = R.id.cheapest_parkzone_price;
      TextView cheapestParkzonePrice = rootView.findViewById(id);
      if (cheapestParkzonePrice == null) {
        break missingId;
      }

      id = R.id.cheapest_parkzone_text;
      TextView cheapestParkzoneText = rootView.findViewById(id);
      if (cheapestParkzoneText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.letsgo;
      LinearLayout letsgo = rootView.findViewById(id);
      if (letsgo == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.navigate_button;
      ImageButton navigateButton = rootView.findViewById(id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.navigate_to_address;
      TextView navigateToAddress = rootView.findViewById(id);
      if (navigateToAddress == null) {
        break missingId;
      }

      id = R.id.navigate_to_distance;
      TextView navigateToDistance = rootView.findViewById(id);
      if (navigateToDistance == null) {
        break missingId;
      }

      id = R.id.navigate_to_duration;
      TextView navigateToDuration = rootView.findViewById(id);
      if (navigateToDuration == null) {
        break missingId;
      }

      // The generic findViewById types this lookup. A view of another class under this ID raises
      // ClassCastException instead of breaking out as missing.
      id = R.id.textView325;
      IconView textView325 = rootView.findViewById(id);
      if (textView325 == null) {
        break missingId;
      }

      id = R.id.textView336;
      IconView textView336 = rootView.findViewById(id);
      if (textView336 == null) {
        break missingId;
      }

      // All twelve views were found. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentAlternativeNavigationBinding((LinearLayout) rootView, altFab,
          cheapestParkzonePrice, cheapestParkzoneText, close, letsgo, ll4, navigateButton,
          navigateToAddress, navigateToDistance, navigateToDuration, textView325, textView336);
    }
    // Resolves the failed ID to its resource name, for instance the name of navigate_button when
    // that is the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
