/*
 * Gives callers direct, typed references to the views of the settings layout, so they do not have
 * to look views up again. One inflate method builds the layout and passes its root to bind; a
 * caller can also call bind on a view it already inflated. bind finds each required child by id in
 * a fixed order and stops at the first one that is absent. If all are found, it passes them to the
 * private constructor. Every field is final, and getRoot returns the top-level scroll view.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView agendaFragmentSettings;

  @NonNull
  public final LinearLayout featureParking;

  @NonNull
  public final TextView floatingButton;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final TextView onboarding;

  @NonNull
  public final TextView pointsOfInterest;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView privacySchedule;

  /**
   * Not found by id: bind casts the root view itself, so this field and the private root field
   * refer to the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceRestart;

  @NonNull
  public final TextView setupPaymentMethod;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView agendaFragmentSettings, @NonNull LinearLayout featureParking,
      @NonNull TextView floatingButton, @NonNull RecyclerView notifications,
      @NonNull TextView onboarding, @NonNull TextView pointsOfInterest,
      @NonNull TextView privacyPolicy, @NonNull TextView privacySchedule,
      @NonNull NestedScrollView scrollView, @NonNull TextView serviceRestart,
      @NonNull TextView setupPaymentMethod, @NonNull TextView version) {
    this.rootView = rootView;
    this.agendaFragmentSettings = agendaFragmentSettings;
    this.featureParking = featureParking;
    this.floatingButton = floatingButton;
    this.notifications = notifications;
    this.onboarding = onboarding;
    this.pointsOfInterest = pointsOfInterest;
    this.privacyPolicy = privacyPolicy;
    this.privacySchedule = privacySchedule;
    this.scrollView = scrollView;
    this.serviceRestart = serviceRestart;
    this.setupPaymentMethod = setupPaymentMethod;
    this.version = version;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added afterwards if asked. A given
   * parent still supplies layout parameters for the root. If attachToParent is true, parent must
   * be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the error path below. id is set before each lookup, so after a
    // break it still holds the view that was missing. Example: if feature_parking is absent, id
    // holds that constant when the break fires, and the later lookups never run.
    missingId: {
      id = R.id.agenda_fragment_settings;
      TextView agendaFragmentSettings = rootView.findViewById(R.id.agenda_fragment_settings);
      if (agendaFragmentSettings == null) {
        break missingId;
      }

      id = R.id.feature_parking;
      LinearLayout featureParking = rootView.findViewById(R.id.feature_parking);
      if (featureParking == null) {
        break missingId;
      }

      id = R.id.floating_button;
      TextView floatingButton = rootView.findViewById(R.id.floating_button);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.notifications;
      RecyclerView notifications = rootView.findViewById(R.id.notifications);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.onboarding;
      TextView onboarding = rootView.findViewById(R.id.onboarding);
      if (onboarding == null) {
        break missingId;
      }

      id = R.id.points_of_interest;
      TextView pointsOfInterest = rootView.findViewById(R.id.points_of_interest);
      if (pointsOfInterest == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(R.id.privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_schedule;
      TextView privacySchedule = rootView.findViewById(R.id.privacy_schedule);
      if (privacySchedule == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because nothing on this line can break out. id
      // keeps its previous value, which cannot reach the error path from this step.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.service_restart;
      TextView serviceRestart = rootView.findViewById(R.id.service_restart);
      if (serviceRestart == null) {
        break missingId;
      }

      id = R.id.setup_payment_method;
      TextView setupPaymentMethod = rootView.findViewById(R.id.setup_payment_method);
      if (setupPaymentMethod == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(R.id.version);
      if (version == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((NestedScrollView) rootView, agendaFragmentSettings,
          featureParking, floatingButton, notifications, onboarding, pointsOfInterest, privacyPolicy,
          privacySchedule, scrollView, serviceRestart, setupPaymentMethod, version);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
