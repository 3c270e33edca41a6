/*
 * Binds MessageFragment's views by id and routes clicks on the close and send views to its two
 * handler methods, then undoes all of it in unbind. The constructor requires every view to be
 * present and of the declared type. It keeps the two clickable views so that unbind can detach
 * their listeners.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.ulu.ulu.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View closeDialogView;

  private View sendButtonView;

  /**
   * findRequiredView fails when an id is missing and castView fails when a view has another type;
   * the description string names the field in that error.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'closeDialog'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", ImageView.class);
    closeDialogView = view;
    // The debouncing listener ignores repeated clicks delivered before its re-enable runs on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profileIcon'", CardView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", EditText.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", CardView.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onViewClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialog = null;
    target.profilePicture = null;
    target.profileIcon = null;
    target.messageText = null;
    target.notification = null;
    target.sendButton = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // click callbacks.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
