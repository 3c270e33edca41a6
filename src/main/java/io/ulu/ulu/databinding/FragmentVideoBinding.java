/*
 * Binds the fragment_video layout, whose FrameLayout root holds a play ImageButton and a
 * VideoView. bind searches the root for those two ids and reuses the root itself as wrapper, so
 * getRoot() and wrapper return the same object.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgBtnPlay;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout wrapper;

  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imgBtnPlay,
      @NonNull VideoView videoView, @NonNull FrameLayout wrapper) {
    this.rootView = rootView;
    this.imgBtnPlay = imgBtnPlay;
    this.videoView = videoView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // When attachToParent is true the view is added to parent after inflation, so a null parent
    // then fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBtnPlay;
      ImageButton imgBtnPlay = rootView.findViewById(id);
      if (imgBtnPlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // wrapper is not looked up by id but taken from the root. This cast, not a null check, is
      // what fails when the layout's root is not a FrameLayout, and the constructor then receives
      // the same reference twice.
      FrameLayout wrapper = (FrameLayout) rootView;

      return new FragmentVideoBinding((FrameLayout) rootView, imgBtnPlay, videoView, wrapper);
    }
    // getResourceName turns the failed constant into its full package, type and entry name, which
    // makes the message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
