/*
 * Inflates the menu_item layout and keeps typed references to its icon and text label, with the
 * root RelativeLayout also exposed as menuRow. Both inflate overloads lead into bind. bind looks
 * up each child by ID and stops at the first one it cannot find, so a MenuItemBinding is only
 * returned when every field is non-null.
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

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView icon;

  @NonNull
  public final RelativeLayout menuRow;

  @NonNull
  public final TextView text1;

  private MenuItemBinding(@NonNull RelativeLayout rootView, @NonNull IconView icon,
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
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching happens
    // separately below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break from this block lets the code after it
    // name the exact view that was absent.
    missingId: {
      id = R.id.icon;
      IconView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // menuRow is the root itself, not a child; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout menuRow = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new MenuItemBinding((RelativeLayout) rootView, icon, menuRow, text1);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
