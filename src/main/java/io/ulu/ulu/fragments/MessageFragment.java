/*
 * A full-screen dialog where the user types one message and sends it to the current company as the
 * opening message of a new conversation. ButterKnife wires the views and both click handlers in
 * onCreateView and releases them in onDestroyView. Sending announces progress on the global event
 * bus, then posts the message with the stored access token. On success it posts an event carrying
 * the new conversation id, dismisses itself and clears the text. All four reply and failure paths
 * post the event that hides progress again, and results appear as notifications anchored on the
 * message field.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.Conversation;
import io.ulu.ulu.network.ConversationObj;
import io.ulu.ulu.network.ConversationResponse;
import io.ulu.ulu.network.MessagesAttribute;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MessageFragment extends DialogFragment {


    String TAG = "onboarding";
    /**
     * Bound fields are filled by MessageFragment_ViewBinding when onCreateView binds this
     * fragment, and are set back to null on unbind.
     */
    @BindView(R.id.close_dialog)
    ImageView closeDialog;
    @BindView(R.id.profile_picture)
    ImageView profilePicture;
    @BindView(R.id.profile_icon)
    CardView profileIcon;
    @BindView(R.id.message_text)
    EditText messageText;
    @BindView(R.id.notification)
    CardView notification;
    @BindView(R.id.send_button)
    Button sendButton;
    /**
     * Returned by bind and released in onDestroyView; a second unbind would throw.
     */
    Unbinder unbinder;
    private NetService.Api api;
    /**
     * Static, so it holds the most recently attached Context for every instance; the send
     * callbacks use it for their notifications.
     */
    private static Context context;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with a light Holo theme, for the dialog window.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        // Sets the process-wide default font every time a message dialog is created.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/AvenirNextLTPro-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        api = Utils.getApi();
    }

    public void onResume() {
        super.onResume();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the dialog, not this call, adds the view to its
        // container.
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        // Binding must happen here, before onViewCreated loads an image into profilePicture.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        try {
            // A picture value containing http is loaded from the network; otherwise the bundled
            // profile drawable is shown. A missing user or picture throws into the catch and
            // leaves the image as the layout set it.
            User user = Paper.book().read("user");
            if (user.getPicture().contains("http")) {
                Picasso.get().load(user.getPicture()).into(profilePicture);
            } else {
                Picasso.get().load(R.drawable.ic_profile_large).into(profilePicture);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites the shared static with this instance's context.
        MessageFragment.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Dismisses first, then tells bus subscribers that the message dialog has gone.
     */
    @OnClick(R.id.close_dialog)
    void closeDialog() {
        dismiss();
        GlobalBus.getBus().post(new Events.FeedMessageDismissed());
    }

    /**
     * Requests the keyboard for the given view. SHOW_IMPLICIT lets the system decline, and nothing
     * happens if the input service is unavailable.
     */
    public static void showKeyboardFrom(Context c, View view) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @OnClick(R.id.send_button)
    public void onViewClicked() {
        // Progress is hidden again when the answer or the failure arrives.
        GlobalBus.getBus().post(new Events.ShowProgressFragment());
        // Builds exactly one message, with sender user, wrapped in a conversation for the current
        // company.
        List<MessagesAttribute> messagesAttributeList = new ArrayList<>();
        MessagesAttribute messagesAttribute = new MessagesAttribute();
        messagesAttribute.setContent(messageText.getText().toString());
        messagesAttribute.setSender("user");
        messagesAttributeList.add(messagesAttribute);
        Conversation conversation = new Conversation();
        conversation.setMessagesAttributes(messagesAttributeList);
        Timber.tag("USER").wtf(Utils.getGson().toJson(Utils.getCurrentUser()));
        ConversationObj conversationObj = new ConversationObj();
        // The company id is sent as its string form.
        conversationObj.setCompanyId(String.valueOf(Utils.getCurrentCompany().getId()));
        conversationObj.setConversation(conversation);
        String authToken = "Token token=" + Paper.book().read("accessToken");
        Utils.getStandardQuery();
        api.createNewConversation(authToken, conversationObj).enqueue(new Callback<ConversationResponse>() {

            @Override
            public void onResponse(Call<ConversationResponse> call, Response<ConversationResponse> response) {
                // Once the fragment is detached, only progress is hidden, because getString and
                // dismiss need it attached.
                if (!isAdded()) {
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                    return;
                }
                if (response.isSuccessful()) {

                    if (response.body().getSuccess()) {
                        Timber.d(Utils.getGson().toJson(response.body().getConversation()));
                        GlobalBus.getBus().post(new Events.ShowConversation(response.body().getConversation().getId()));

                    } else {
                        Utils.raiseErrorNotification(context, messageText, getString(R.string.an_error_has_occured));

                    }
                    // Runs for every 2xx response, whatever getSuccess() returned; only a success
                    // is reported as one.
                    dismiss();
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                    if (response.body().getSuccess()) Utils.raiseSuccessNotification(context, messageText, getString(R.string.success));
                    messageText.setText("");

                } else {
                    GlobalBus.getBus().post(new Events.HideProgressFragment());
                    Utils.raiseErrorNotification(context, messageText, getString(R.string.an_error_has_occured));
                }
            }

            @Override
            public void onFailure(Call<ConversationResponse> call, Throwable t) {
                t.printStackTrace();
                GlobalBus.getBus().post(new Events.HideProgressFragment());
                if (!isAdded()) return;
                Utils.raiseErrorNotification(context, messageText, getString(R.string.an_error_has_occured));
            }
        });
    }
}
