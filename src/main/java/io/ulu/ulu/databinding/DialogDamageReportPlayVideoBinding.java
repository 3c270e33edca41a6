/*
 * Wraps the dialog_damage_report_play_video layout so callers reach its play button and video view
 * through typed fields instead of repeated lookups. A caller either calls inflate, which builds
 * the view tree from the layout and hands it to bind, or calls bind directly on a tree it already
 * holds. bind finds each required child by ID and throws if any is absent, so a returned binding
 * holds every view. The root is a ConstraintLayout and is stored twice, as rootView and as
 * relativeLayout6.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class DialogDamageReportPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnPlayDialogDamageReportPlayVideo;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout6;

  @NonNull
  public final VideoView videoViewDialogDamageReportPlayVideo;

  private DialogDamageReportPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnPlayDialogDamageReportPlayVideo,
      @NonNull ConstraintLayout relativeLayout6,
      @NonNull VideoView videoViewDialogDamageReportPlayVideo) {
    this.rootView = rootView;
    this.imgBtnPlayDialogDamageReportPlayVideo = imgBtnPlayDialogDamageReportPlayVideo;
    this.relativeLayout6 = relativeLayout6;
    this.videoViewDialogDamageReportPlayVideo = videoViewDialogDamageReportPlayVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDamageReportPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamageReportPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is added on the next line. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_damage_report_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamageReportPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first missing view. The break skips the constructor, so
    // id still holds the failing ID, and the code after the block turns it into a resource name
    // for the exception message.
    missingId: {
      id = R.id.imgBtnPlay_dialog_damage_report_play_video;
      ImageButton imgBtnPlayDialogDamageReportPlayVideo = (ImageButton) rootView.findViewById(id);
      if (imgBtnPlayDialogDamageReportPlayVideo == null) {
        break missingId;
      }

      ConstraintLayout relativeLayout6 = (ConstraintLayout) rootView;

      id = R.id.videoView_dialog_damage_report_play_video;
      VideoView videoViewDialogDamageReportPlayVideo = (VideoView) rootView.findViewById(id);
      if (videoViewDialogDamageReportPlayVideo == null) {
        break missingId;
      }

      return new DialogDamageReportPlayVideoBinding((ConstraintLayout) rootView, imgBtnPlayDialogDamageReportPlayVideo, relativeLayout6, videoViewDialogDamageReportPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
