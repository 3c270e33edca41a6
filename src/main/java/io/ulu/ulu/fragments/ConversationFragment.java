/*
 * Shows one conversation as a frameless dialog and lets the user reply to it. Once the view exists
 * it fetches the conversation whose id came in through the arguments, replaces the shared messages
 * list, scrolls to the newest row and then fires a mark-as-read request. A reply is posted as a
 * single "user" message. On success the input is cleared and the whole conversation is fetched
 * again, so the list shows the server's copy instead of a local insert. The inner MessagesAdapter
 * reads the fragment's messages list directly, and every callback checks binding because
 * onDestroyView clears it while requests may still be running.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.databinding.ConversationItemBinding;
import io.ulu.ulu.databinding.ConversationItemResponseBinding;
import io.ulu.ulu.databinding.FragmentConversationBinding;
import io.ulu.ulu.network.Conversation;
import io.ulu.ulu.network.ConversationObj;
import io.ulu.ulu.network.ConversationResponse;
import io.ulu.ulu.network.Message;
import io.ulu.ulu.network.MessagesAttribute;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.User;
import io.ulu.ulu.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * One conversation with the company: loads its messages, marks it read and sends replies.
 */
public class ConversationFragment extends DialogFragment {

    /**
     * Bundle key that newInstance writes the id under and onCreate reads it back from.
     */
    private static final String CONVERSATION_ID = "conversation-id";

    /**
     * Non-null only between onCreateView and onDestroyView, so every callback that touches views
     * checks it first.
     */
    private FragmentConversationBinding binding;
    private NetService.Api api;
    private long conversationId;
    /**
     * Owned by the fragment and read by the adapter by index. fetchConversation replaces it
     * wholesale and then calls notifyDataSetChanged, so the adapter never sees a partly filled
     * list.
     */
    private final List<Message> messages = new ArrayList<>();
    private final MessagesAdapter adapter = new MessagesAdapter();

    /**
     * The id travels in the arguments Bundle, so the fragment can be recreated with the same
     * conversation. onCreate calls getArguments() without a null check, so instances need to come
     * from here.
     */
    public static ConversationFragment newInstance(long conversationId) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putLong(CONVERSATION_ID, conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        api = Utils.getApi();
        conversationId = getArguments().getLong(CONVERSATION_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConversationBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Rows fill from the bottom, so a short conversation sits next to the reply field, as in a
        // chat.
        layoutManager.setStackFromEnd(true);
        binding.conversation.setLayoutManager(layoutManager);
        binding.conversation.setAdapter(adapter);
        binding.closeDialog.setOnClickListener(v -> dismiss());
        binding.sendResponse.setOnClickListener(v -> sendResponse());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only after the view exists, because its callback writes into binding.
        fetchConversation();
    }

    /**
     * Builds the header from the stored accessToken; a stored token abc gives "Token token=abc".
     */
    private String authToken() {
        return "Token token=" + Paper.book().read("accessToken");
    }

    /**
     * Request body shape that markAsRead and addComment both send: the given Conversation plus the
     * current company's id as a string.
     */
    private ConversationObj conversationObj(Conversation conversation) {
        ConversationObj conversationObj = new ConversationObj();
        conversationObj.setCompanyId(String.valueOf(Utils.getCurrentCompany().getId()));
        conversationObj.setConversation(conversation);
        return conversationObj;
    }

    private void fetchConversation() {
        api.getConversation(authToken(), conversationId).enqueue(new Callback<ConversationResponse>() {
            @Override
            public void onResponse(Call<ConversationResponse> call, Response<ConversationResponse> response) {
                ConversationResponse body = response.body();
                // Retrofit gives a null body for non-2xx responses, so those responses, an empty
                // payload or a destroyed view all leave the list as it was.
                if (body == null || body.getConversation() == null || binding == null) return;
                List<Message> list = body.getConversation().getMessages();
                messages.clear();
                // A null message list counts as empty, so the old messages are cleared instead of
                // kept.
                messages.addAll(list == null ? Collections.emptyList() : list);
                adapter.notifyDataSetChanged();
                // Scrolls to the last index, for example 4 when there are 5 messages; the empty
                // check avoids asking for position -1.
                if (!messages.isEmpty()) binding.conversation.scrollToPosition(messages.size() - 1);
                // Runs after every successful load, including the reload that follows a sent
                // reply.
                markAsRead();
            }

            @Override
            public void onFailure(Call<ConversationResponse> call, Throwable t) {
                t.printStackTrace();
                if (binding == null) return;
                Utils.raiseErrorNotification(requireContext(), binding.response, getString(R.string.an_error_has_occured));
            }
        });
    }

    /**
     * Only the outcome is logged. A failed mark-as-read changes nothing on screen.
     */
    private void markAsRead() {
        Conversation conversation = new Conversation();
        conversation.setRead(true);
        api.markAsRead(authToken(), conversationId, conversationObj(conversation)).enqueue(new Callback<ConversationResponse>() {
            @Override
            public void onResponse(Call<ConversationResponse> call, Response<ConversationResponse> response) {
                Timber.d("conversation %d marked as read: %s", conversationId, response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ConversationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void sendResponse() {
        // Trimming makes whitespace-only input count as empty, so it is never sent.
        String text = binding.responseText.getText().toString().trim();
        if (text.isEmpty()) return;
        MessagesAttribute messagesAttribute = new MessagesAttribute();
        messagesAttribute.setContent(text);
        // "user" is the same value getItemViewType tests, so the reply shows in the user layout
        // after the reload.
        messagesAttribute.setSender("user");
        List<MessagesAttribute> messagesAttributes = new ArrayList<>();
        messagesAttributes.add(messagesAttribute);
        Conversation conversation = new Conversation();
        conversation.setMessagesAttributes(messagesAttributes);
        // Blocks a second send while the request runs. Both callbacks enable it again when the
        // view still exists.
        binding.sendResponse.setEnabled(false);
        api.addComment(authToken(), conversationId, conversationObj(conversation)).enqueue(new Callback<ConversationResponse>() {
            @Override
            public void onResponse(Call<ConversationResponse> call, Response<ConversationResponse> response) {
                if (binding == null) return;
                binding.sendResponse.setEnabled(true);
                ConversationResponse body = response.body();
                // Success needs the body's flag to be exactly TRUE; a missing flag counts as
                // failure.
                if (body != null && Boolean.TRUE.equals(body.getSuccess())) {
                    binding.responseText.setText("");
                    // Reloads instead of appending locally, so the list holds what the server
                    // stored.
                    fetchConversation();
                } else {
                    Utils.raiseErrorNotification(requireContext(), binding.response, getString(R.string.an_error_has_occured));
                }
            }

            @Override
            public void onFailure(Call<ConversationResponse> call, Throwable t) {
                if (binding == null) return;
                binding.sendResponse.setEnabled(true);
                Utils.raiseErrorNotification(requireContext(), binding.response, getString(R.string.an_error_has_occured));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this return early instead of touching views that no longer
        // exist.
        binding = null;
    }

    /**
     * Has no list of its own: position and count come straight from the outer messages field.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<MessageHolder> {
        private static final int TYPE_USER = 0;
        private static final int TYPE_RESPONSE = 1;

        @Override
        public int getItemViewType(int position) {
            // Any sender other than exactly "user", null included, gets the response layout.
            return "user".equals(messages.get(position).getSender()) ? TYPE_USER : TYPE_RESPONSE;
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_USER) {
                ConversationItemBinding b = ConversationItemBinding.inflate(inflater, parent, false);
                // Both layouts expose the same three views, so one holder class serves both view
                // types.
                return new MessageHolder(b.getRoot(), b.conversationText, b.profilePicture, b.conversationAddress);
            }
            ConversationItemResponseBinding b = ConversationItemResponseBinding.inflate(inflater, parent, false);
            return new MessageHolder(b.getRoot(), b.conversationText, b.profilePicture, b.conversationAddress);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            Message message = messages.get(position);
            // Null content is shown as an empty row rather than failing on contains.
            String content = message.getContent() == null ? "" : message.getContent();
            Context context = holder.itemView.getContext();
            // An address is sent as a geo: URI; it opens in a maps app instead of showing raw.
            if (content.contains("geo:")) {
                holder.text.setText(R.string.message_contains_an_address);
                holder.address.setVisibility(View.VISIBLE);
                // Everything from the first "geo:" to the end becomes the URI. For example, "Meet
                // here geo:48.1,11.5" opens "geo:48.1,11.5", while the row shows the fixed
                // message_contains_an_address text instead.
                Uri geo = Uri.parse(content.substring(content.indexOf("geo:")));
                holder.address.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, geo)));
            } else {
                holder.text.setText(content);
                // Holders are recycled, so hiding the icon and clearing its listener stops an old
                // address from staying clickable on a plain row.
                holder.address.setVisibility(View.GONE);
                holder.address.setOnClickListener(null);
            }
            if (getItemViewType(position) == TYPE_RESPONSE) {
                // Response rows get the app icon and return before the stored user is read.
                holder.picture.setImageResource(R.drawable.ic_launcher);
                return;
            }
            // The default picture is set first, so a recycled holder drops its previous image. It
            // also stays when the stored picture is not an http URL or loading fails.
            holder.picture.setImageResource(R.drawable.ic_profile_large);
            try {
                // Read for every user row. Any exception, such as no stored user or a null
                // picture, is printed and the default picture stays.
                User user = Paper.book().read("user");
                // A check for "http" also matches https URLs.
                if (user.getPicture().contains("http")) Picasso.get().load(user.getPicture()).into(holder.picture);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * Holds the text, picture and address views that both row layouts share.
     */
    private static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView picture;
        final ImageView address;

        MessageHolder(View root, TextView text, ImageView picture, ImageView address) {
            super(root);
            this.text = text;
            this.picture = picture;
            this.address = address;
        }
    }
}
