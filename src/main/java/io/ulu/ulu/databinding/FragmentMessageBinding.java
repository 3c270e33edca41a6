/*
 * Gives typed access to the fragment_message layout under a ConstraintLayout root, including two
 * included divider layouts, each wrapped in its own IncludeHorizontalDividerLightBinding object
 * rather than held as a bare view. inflate builds the tree and hands it to bind. bind searches
 * each id in a fixed order, builds the child bindings from the views it finds, and passes
 * everything to the private constructor. A failed lookup ends in a single error that names the
 * missing id.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentMessageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView closeDialog;

  /**
   * footerDivider and headerDivider are bindings of the same included layout type, each created
   * from a different included root view, so their inner views are separate objects.
   */
  @androidx.annotation.NonNull
  public final IncludeHorizontalDividerLightBinding footerDivider;

  @androidx.annotation.NonNull
  public final IncludeHorizontalDividerLightBinding headerDivider;

  @androidx.annotation.NonNull
  public final CardView messagePlaceholder;

  @androidx.annotation.NonNull
  public final EditText messageText;

  @androidx.annotation.NonNull
  public final CardView notification;

  @androidx.annotation.NonNull
  public final CardView profileIcon;

  @androidx.annotation.NonNull
  public final ImageView profilePicture;

  @androidx.annotation.NonNull
  public final Button sendButton;

  @androidx.annotation.NonNull
  public final TextView textView4;

  /**
   * Reached only from bind, once every view and child binding has been found.
   */
  private FragmentMessageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView closeDialog,
      @androidx.annotation.NonNull IncludeHorizontalDividerLightBinding footerDivider,
      @androidx.annotation.NonNull IncludeHorizontalDividerLightBinding headerDivider,
      @androidx.annotation.NonNull CardView messagePlaceholder,
      @androidx.annotation.NonNull EditText messageText,
      @androidx.annotation.NonNull CardView notification, @androidx.annotation.NonNull CardView profileIcon,
      @androidx.annotation.NonNull ImageView profilePicture,
      @androidx.annotation.NonNull Button sendButton, @androidx.annotation.NonNull TextView textView4) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.messagePlaceholder = messagePlaceholder;
    this.messageText = messageText;
    this.notification = notification;
    this.profileIcon = profileIcon;
    this.profilePicture = profilePicture;
    this.sendButton = sendButton;
    this.textView4 = textView4;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the manual addView below requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is set before each search, so breaking out leaves it on the view that was not found. For
    // example, a layout lacking message_text reports that id after the close button and both
    // dividers have already passed.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here, before the child binding is made from it.
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }
      // Built right after its root is confirmed, so the constructor receives the binding object
      // rather than the raw view.
      IncludeHorizontalDividerLightBinding binding_footerDivider = IncludeHorizontalDividerLightBinding.bind(footerDivider);

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }
      // Same steps as the footer divider but from the header_divider include, so the two bindings
      // never share views.
      IncludeHorizontalDividerLightBinding binding_headerDivider = IncludeHorizontalDividerLightBinding.bind(headerDivider);

      id = R.id.message_placeholder;
      CardView messagePlaceholder = rootView.findViewById(id);
      if (messagePlaceholder == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notification;
      CardView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      CardView profileIcon = rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all ten lookups pass; a root of another
      // type fails with a class cast error instead of the missing-view message.
      return new FragmentMessageBinding((ConstraintLayout) rootView, closeDialog,
          binding_footerDivider, binding_headerDivider, messagePlaceholder, messageText,
          notification, profileIcon, profilePicture, sendButton, textView4);
    }
    // The numeric id is turned into its full resource name so the message shows which entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
