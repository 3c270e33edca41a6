/*
 * Holds typed references to the icon, the text label and the root row of the menu_item_null
 * layout. This is the same shape of holder as the menu_item one but bound to a different layout.
 * inflate creates the view tree and then hands it to bind. bind requires the icon and the text1
 * child to exist and treats the root RelativeLayout as menuRow.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public final class MenuItemNullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView icon;

  @NonNull
  public final RelativeLayout menuRow;

  @NonNull
  public final TextView text1;

  private MenuItemNullBinding(@NonNull RelativeLayout rootView, @NonNull IconView icon,
      @NonNull RelativeLayout menuRow, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.menuRow = menuRow;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemNullBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the given parent for layout params but never lets the inflater attach. A true
    // attachToParent then adds the root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemNullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break always leaves the ID of the
    // first missing view for the message below.
    missingId: {
      id = R.id.icon;
      IconView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as menuRow, so the root must be a RelativeLayout or this cast throws
      // before text1 is checked.
      RelativeLayout menuRow = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new MenuItemNullBinding((RelativeLayout) rootView, icon, menuRow, text1);
    }
    // Reports the missing view by resource name, which getResourceName resolves from the ID kept
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
