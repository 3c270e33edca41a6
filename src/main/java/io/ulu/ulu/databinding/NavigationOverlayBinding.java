/*
 * Binds the navigation_overlay layout: a ConstraintLayout root holding a profile image, a close
 * button, a message label and a CardView icon. The root is also exposed as chatHeadRoot. inflate
 * creates the tree and hands it to bind. bind looks up the four children in a fixed order and
 * throws on the first that is missing. The holder is therefore only returned with all fields set.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class NavigationOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatHeadProfileIv;

  @NonNull
  public final ConstraintLayout chatHeadRoot;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView overdrawMessage;

  @NonNull
  public final CardView uluIcon;

  private NavigationOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatHeadProfileIv, @NonNull ConstraintLayout chatHeadRoot,
      @NonNull ImageView closeBtn, @NonNull TextView overdrawMessage, @NonNull CardView uluIcon) {
    this.rootView = rootView;
    this.chatHeadProfileIv = chatHeadProfileIv;
    this.chatHeadRoot = chatHeadRoot;
    this.closeBtn = closeBtn;
    this.overdrawMessage = overdrawMessage;
    this.uluIcon = uluIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. If attachToParent is true the
    // root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break always leaves behind the ID of the view that
    // could not be found.
    missingId: {
      id = R.id.chat_head_profile_iv;
      ImageView chatHeadProfileIv = rootView.findViewById(id);
      if (chatHeadProfileIv == null) {
        break missingId;
      }

      // chatHeadRoot is the root itself rather than a child. The root must be a ConstraintLayout,
      // or this cast throws before closeBtn is checked.
      ConstraintLayout chatHeadRoot = (ConstraintLayout) rootView;

      // The remaining lookups run in the order close button, message, icon. Only the first missing
      // one is reported.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.overdraw_message;
      TextView overdrawMessage = rootView.findViewById(id);
      if (overdrawMessage == null) {
        break missingId;
      }

      id = R.id.ulu_icon;
      CardView uluIcon = rootView.findViewById(id);
      if (uluIcon == null) {
        break missingId;
      }

      // The root fills both rootView and chatHeadRoot, so the two fields point at the same view.
      return new NavigationOverlayBinding((ConstraintLayout) rootView, chatHeadProfileIv,
          chatHeadRoot, closeBtn, overdrawMessage, uluIcon);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
