/*
 * Binds the fragment_report_damage screen: a ScrollView holding a description field, overview,
 * detailed and video image views with their Fg variants, remove and play buttons, a send floating
 * button, four ConstraintLayout containers and four text views. inflate creates the tree and hands
 * it to bind. bind looks up all nineteen children in the order their fields are declared and
 * throws on the first one missing. The private constructor only stores the references that bind
 * found.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;

public final class FragmentReportDamageBinding implements ViewBinding {
  /**
   * The ScrollView root; bind casts to it, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etDescriptionFragmentReportDamage;

  /**
   * frameLayout, frameLayout2, linearLayout10 and relativeLayout4 are all typed ConstraintLayout.
   * Each of these ids must resolve to a ConstraintLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout frameLayout2;

  /**
   * The play, remove and image fields are ImageButton and ImageView. ImageButton extends
   * ImageView, but each id must match its declared type for the cast in bind to succeed.
   */
  @NonNull
  public final ImageButton imgBtnPlayFragmentReportDamage;

  @NonNull
  public final ImageButton imgBtnRemoveDetailedFragmentReportDamage;

  @NonNull
  public final ImageButton imgBtnRemoveOverviewFragmentReportDamage;

  @NonNull
  public final ImageButton imgBtnRemoveVideoFragmentReportDamage;

  /**
   * Declared as FloatingActionButton, unlike the other imgBtn fields, which are ImageButton. A
   * change to either type in the layout must be matched here.
   */
  @NonNull
  public final FloatingActionButton imgBtnSendFragmentReportDamage;

  @NonNull
  public final ImageView imgViewDetailedFgFragmentReportDamage;

  @NonNull
  public final ImageView imgViewDetailedFragmentReportDamage;

  @NonNull
  public final ImageView imgViewOverviewFgFragmentReportDamage;

  @NonNull
  public final ImageView imgViewOverviewFragmentReportDamage;

  @NonNull
  public final ImageView imgViewVideoFragmentReportDamage;

  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  /**
   * Takes nineteen child references plus the root, in the same order bind collects them. All
   * arguments are non-null, because bind leaves before construction if any lookup fails.
   */
  private FragmentReportDamageBinding(@NonNull ScrollView rootView,
      @NonNull EditText etDescriptionFragmentReportDamage,
      @NonNull ConstraintLayout frameLayout, @NonNull ConstraintLayout frameLayout2,
      @NonNull ImageButton imgBtnPlayFragmentReportDamage,
      @NonNull ImageButton imgBtnRemoveDetailedFragmentReportDamage,
      @NonNull ImageButton imgBtnRemoveOverviewFragmentReportDamage,
      @NonNull ImageButton imgBtnRemoveVideoFragmentReportDamage,
      @NonNull FloatingActionButton imgBtnSendFragmentReportDamage,
      @NonNull ImageView imgViewDetailedFgFragmentReportDamage,
      @NonNull ImageView imgViewDetailedFragmentReportDamage,
      @NonNull ImageView imgViewOverviewFgFragmentReportDamage,
      @NonNull ImageView imgViewOverviewFragmentReportDamage,
      @NonNull ImageView imgViewVideoFragmentReportDamage,
      @NonNull ConstraintLayout linearLayout10, @NonNull ConstraintLayout relativeLayout4,
      @NonNull TextView textView30, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.etDescriptionFragmentReportDamage = etDescriptionFragmentReportDamage;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.imgBtnPlayFragmentReportDamage = imgBtnPlayFragmentReportDamage;
    this.imgBtnRemoveDetailedFragmentReportDamage = imgBtnRemoveDetailedFragmentReportDamage;
    this.imgBtnRemoveOverviewFragmentReportDamage = imgBtnRemoveOverviewFragmentReportDamage;
    this.imgBtnRemoveVideoFragmentReportDamage = imgBtnRemoveVideoFragmentReportDamage;
    this.imgBtnSendFragmentReportDamage = imgBtnSendFragmentReportDamage;
    this.imgViewDetailedFgFragmentReportDamage = imgViewDetailedFgFragmentReportDamage;
    this.imgViewDetailedFragmentReportDamage = imgViewDetailedFragmentReportDamage;
    this.imgViewOverviewFgFragmentReportDamage = imgViewOverviewFgFragmentReportDamage;
    this.imgViewOverviewFragmentReportDamage = imgViewOverviewFragmentReportDamage;
    this.imgViewVideoFragmentReportDamage = imgViewVideoFragmentReportDamage;
    this.linearLayout10 = linearLayout10;
    this.relativeLayout4 = relativeLayout4;
    this.textView30 = textView30;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView given to bind, narrowing the ViewBinding return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentReportDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root. Whoever later adds
    // getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView call below does the attaching. A null parent
    // with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached. Attaching first does
    // not change what findViewById finds under it.
    return bind(root);
  }

  @NonNull
  public static FragmentReportDamageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with the id to report.
    int id;
    // A labelled block takes the place of nineteen nested ifs. Every failed check breaks to the
    // single error path below, carrying the id last assigned.
    missingId: {
      id = R.id.etDescription_fragment_report_damage;
      // Generic findViewById infers EditText from the assignment. A wrong view type for this id
      // therefore throws ClassCastException instead of giving null.
      EditText etDescriptionFragmentReportDamage = rootView.findViewById(id);
      if (etDescriptionFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      ConstraintLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imgBtnPlay_fragment_report_damage;
      ImageButton imgBtnPlayFragmentReportDamage = rootView.findViewById(id);
      if (imgBtnPlayFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgBtnRemoveDetailed_fragment_report_damage;
      ImageButton imgBtnRemoveDetailedFragmentReportDamage = rootView.findViewById(id);
      if (imgBtnRemoveDetailedFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgBtnRemoveOverview_fragment_report_damage;
      ImageButton imgBtnRemoveOverviewFragmentReportDamage = rootView.findViewById(id);
      if (imgBtnRemoveOverviewFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgBtnRemoveVideo_fragment_report_damage;
      ImageButton imgBtnRemoveVideoFragmentReportDamage = rootView.findViewById(id);
      if (imgBtnRemoveVideoFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgBtnSend_fragment_report_damage;
      // Carries imgBtn naming but is assigned to FloatingActionButton, so a plain ImageButton with
      // this id would fail the cast.
      FloatingActionButton imgBtnSendFragmentReportDamage = rootView.findViewById(id);
      if (imgBtnSendFragmentReportDamage == null) {
        break missingId;
      }

      // The Fg and non-Fg views for detailed and overview have separate ids, and each is required,
      // so all four must exist in the layout.
      id = R.id.imgViewDetailed_fg_fragment_report_damage;
      ImageView imgViewDetailedFgFragmentReportDamage = rootView.findViewById(id);
      if (imgViewDetailedFgFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgViewDetailed_fragment_report_damage;
      ImageView imgViewDetailedFragmentReportDamage = rootView.findViewById(id);
      if (imgViewDetailedFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgViewOverview_fg_fragment_report_damage;
      ImageView imgViewOverviewFgFragmentReportDamage = rootView.findViewById(id);
      if (imgViewOverviewFgFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgViewOverview_fragment_report_damage;
      ImageView imgViewOverviewFragmentReportDamage = rootView.findViewById(id);
      if (imgViewOverviewFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.imgViewVideo_fragment_report_damage;
      ImageView imgViewVideoFragmentReportDamage = rootView.findViewById(id);
      if (imgViewVideoFragmentReportDamage == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      ConstraintLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The final cast throws ClassCastException
      // if the root is not a ScrollView, even though every child was already found.
      return new FragmentReportDamageBinding((ScrollView) rootView, etDescriptionFragmentReportDamage,
          frameLayout, frameLayout2, imgBtnPlayFragmentReportDamage,
          imgBtnRemoveDetailedFragmentReportDamage, imgBtnRemoveOverviewFragmentReportDamage,
          imgBtnRemoveVideoFragmentReportDamage, imgBtnSendFragmentReportDamage,
          imgViewDetailedFgFragmentReportDamage, imgViewDetailedFragmentReportDamage,
          imgViewOverviewFgFragmentReportDamage, imgViewOverviewFragmentReportDamage,
          imgViewVideoFragmentReportDamage, linearLayout10, relativeLayout4, textView30, textView35,
          textView36, textView37);
    }
    // Example: if only textView35 is missing, id holds R.id.textView35 at the break and the
    // message ends in id/textView35. The sixteen lookups before it ran; textView36 and textView37
    // were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
