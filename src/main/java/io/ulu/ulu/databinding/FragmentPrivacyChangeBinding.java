/*
 * Gives typed access to the label and icon of the fragment_privacy_change layout. inflate builds
 * the view tree, bind finds both children under the root, and the resulting object keeps the
 * LinearLayout root for getRoot. The lookups happen once, at bind time, so later reads of the
 * fields cost nothing.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentPrivacyChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView privacyIcon;

  private FragmentPrivacyChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView privacy,
      @NonNull ImageView privacyIcon) {
    this.rootView = rootView;
    this.privacy = privacy;
    this.privacyIcon = privacyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the next lines add it only when asked. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_privacy_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyChangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    missingId: {
      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      // Reached only after privacy was found. If both views are missing, the message names
      // privacy, because its id was stored first.
      id = R.id.privacy_icon;
      ImageView privacyIcon = rootView.findViewById(id);
      if (privacyIcon == null) {
        break missingId;
      }

      return new FragmentPrivacyChangeBinding((LinearLayout) rootView, privacy, privacyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
