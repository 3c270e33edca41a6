/*
 * Gives typed access to the fragment_navigation_drawer layout, whose ConstraintLayout root also
 * fills relativeLayout3. Three children are included layouts, each wrapped in its own binding type
 * built from the found view, while a TextView, a CustomGauge and a ListView are held directly.
 * inflate builds the tree and hands it to bind. bind checks each id in a fixed order and throws,
 * naming the id, at the first one not found.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * drawerCarTitle, drawerTitle and logoutButton are bindings of included layouts, so their inner
   * views are reached through these objects rather than through fields of this class.
   */
  @androidx.annotation.NonNull
  public final DrawerCarTitleBinding drawerCarTitle;

  @androidx.annotation.NonNull
  public final DrawerTitleSlimBinding drawerTitle;

  @androidx.annotation.NonNull
  public final TextView driverScore;

  @androidx.annotation.NonNull
  public final CustomGauge gauge1;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final LogoutButtonBinding logoutButton;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout relativeLayout3;

  private FragmentNavigationDrawerBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull DrawerCarTitleBinding drawerCarTitle,
      @androidx.annotation.NonNull DrawerTitleSlimBinding drawerTitle,
      @androidx.annotation.NonNull TextView driverScore, @androidx.annotation.NonNull CustomGauge gauge1,
      @androidx.annotation.NonNull ListView listView,
      @androidx.annotation.NonNull LogoutButtonBinding logoutButton,
      @androidx.annotation.NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.drawerCarTitle = drawerCarTitle;
    this.drawerTitle = drawerTitle;
    this.driverScore = driverScore;
    this.gauge1 = gauge1;
    this.listView = listView;
    this.logoutButton = logoutButton;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentNavigationDrawerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentNavigationDrawerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the addView below
    // runs, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentNavigationDrawerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups run top to bottom with id set first. If only listView is missing, the two title
    // bindings, driver_score and gauge1 are already built and are dropped when the error is
    // thrown.
    missingId: {
      id = R.id.drawer_car_title;
      // The included layout's root is fetched as a plain View and checked for null before its own
      // binding is made from it.
      View drawerCarTitle = rootView.findViewById(id);
      if (drawerCarTitle == null) {
        break missingId;
      }
      DrawerCarTitleBinding binding_drawerCarTitle = DrawerCarTitleBinding.bind(drawerCarTitle);

      id = R.id.drawer_title;
      View drawerTitle = rootView.findViewById(id);
      if (drawerTitle == null) {
        break missingId;
      }
      DrawerTitleSlimBinding binding_drawerTitle = DrawerTitleSlimBinding.bind(drawerTitle);

      id = R.id.driver_score;
      TextView driverScore = rootView.findViewById(id);
      if (driverScore == null) {
        break missingId;
      }

      id = R.id.gauge1;
      CustomGauge gauge1 = rootView.findViewById(id);
      if (gauge1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logout_button;
      View logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }
      LogoutButtonBinding binding_logoutButton = LogoutButtonBinding.bind(logoutButton);

      // The root serves directly as this field without a lookup, and id keeps its previous value
      // here.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      // The root was cast just above, so this cast cannot fail; a root of another type would
      // already have thrown a class cast error at the previous step.
      return new FragmentNavigationDrawerBinding((ConstraintLayout) rootView, binding_drawerCarTitle,
          binding_drawerTitle, driverScore, gauge1, listView, binding_logoutButton,
          relativeLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
