/*
 * Wraps the dialog_damage_report_show_image layout, whose root is itself the single ImageView, so
 * there is no child to look up. inflate builds the tree and passes it to bind, which checks the
 * root for null and casts it. rootView and imgViewDialogDamageReportShowImage therefore hold the
 * same object.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

import java.util.Objects;

public final class DialogDamageReportShowImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgViewDialogDamageReportShowImage;

  private DialogDamageReportShowImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgViewDialogDamageReportShowImage) {
    this.rootView = rootView;
    this.imgViewDialogDamageReportShowImage = imgViewDialogDamageReportShowImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDamageReportShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamageReportShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_damage_report_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamageReportShowImageBinding bind(@NonNull View rootView) {
    // Here the only check is for a null root; a root that is not an ImageView fails at the cast
    // with a ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");

    ImageView imgViewDialogDamageReportShowImage = (ImageView) rootView;

    return new DialogDamageReportShowImageBinding((ImageView) rootView, imgViewDialogDamageReportShowImage);
  }
}
