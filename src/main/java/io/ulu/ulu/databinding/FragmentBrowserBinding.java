/*
 * Binds the browser layout, whose LinearLayout root contains one WebView; both inflate methods end
 * in bind, which throws a NullPointerException naming the id when the web view is absent.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  /**
   * The same object as rootView, because bind takes it from the cast root rather than from a
   * lookup, so wrapper and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout wrapper;

  private FragmentBrowserBinding(@NonNull LinearLayout rootView, @NonNull WebView webview,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.webview = webview;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the addView
    // below attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // No id lookup, so the wrapper can never be reported missing; a root that is not a
      // LinearLayout fails with ClassCastException instead.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new FragmentBrowserBinding((LinearLayout) rootView, webview, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
