/*
 * Wraps the conversation screen's view tree in one object whose final fields point at its close
 * image, message list, header divider, response card, text box and send button. Callers get an
 * instance from inflate, which builds the tree from R.layout.fragment_conversation and passes its
 * root to bind, or they call bind on a tree they already have. bind resolves every child by ID
 * before constructing anything, so an instance either has all six references or is never created.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RecyclerView conversation;

  /**
   * Holds a nested binding made from the view with ID header_divider, not that view itself.
   */
  @NonNull
  public final IncludeHorizontalDividerLightBinding headerDivider;

  @NonNull
  public final CardView response;

  @NonNull
  public final EditText responseText;

  @NonNull
  public final Button sendResponse;

  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull RecyclerView conversation,
      @NonNull IncludeHorizontalDividerLightBinding headerDivider, @NonNull CardView response,
      @NonNull EditText responseText, @NonNull Button sendResponse) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.conversation = conversation;
    this.headerDivider = headerDivider;
    this.response = response;
    this.responseText = responseText;
    this.sendResponse = sendResponse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, and the root is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // the addView below attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first absent view's ID
    // in the order below.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.conversation;
      RecyclerView conversation = rootView.findViewById(id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }
      IncludeHorizontalDividerLightBinding binding_headerDivider = IncludeHorizontalDividerLightBinding.bind(headerDivider);

      id = R.id.response;
      CardView response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.response_text;
      EditText responseText = rootView.findViewById(id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.send_response;
      Button sendResponse = rootView.findViewById(id);
      if (sendResponse == null) {
        break missingId;
      }

      return new FragmentConversationBinding((ConstraintLayout) rootView, closeDialog,
          conversation, binding_headerDivider, response, responseText, sendResponse);
    }
    // Turns the numeric ID back into its package-qualified resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
