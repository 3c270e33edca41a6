/*
 * Exercises driver messaging: starting a conversation from home's write button, sending an empty
 * message, a send refused for a bad token or abandoned by dismissing the dialog, and opening a
 * conversation from a deep link to reply. Each test acts through views and fragments, then checks
 * the result both on screen and in the server's JSON. get reads that JSON back with whatever
 * access token the app currently holds. find and hasText walk the view tree depth first.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.paperdb.Paper;
import io.ulu.ulu.fragments.ConversationFragment;
import io.ulu.ulu.fragments.MessageFragment;
import io.ulu.ulu.fragments.ProgressFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MessagesTest extends AppTest {

    @Test
    public void aNewMessageFromTheFeedStartsAConversation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, logIn("driver@example.com", "secret")).setup();
        MainActivity main = controller.get();
        // Home sets up its sheets 600 ms in; once they are there, a return to the app shows the
        // unread count the server gives (one answer unread).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The pause and resume pair plays the return to the app, and it comes only after the 600
        // ms idle above.
        controller.pause().resume();
        waitUntil("the unread count", () -> "1".equals(text(main.findViewById(R.id.number_conversations))));
        View write = waitForView(main, R.id.write_message);
        write.performClick();
        waitUntil("the message dialog", () -> shown(main, MessageFragment.class) != null);
        View dialog = shown(main, MessageFragment.class).getView();
        type(dialog, R.id.message_text, "Where is the spare key?");
        dialog.findViewById(R.id.send_button).performClick();

        waitUntil("the conversation", () -> shown(main, ConversationFragment.class) != null);
        RecyclerView messages = shown(main, ConversationFragment.class).getView().findViewById(R.id.conversation);
        // A new conversation holds only the message just sent, so the adapter count settles at
        // one.
        waitUntil("its message", () -> messages.getAdapter().getItemCount() == 1);
        JsonArray conversations = get("conversations").getAsJsonArray("conversations");
        // The server starts with two conversations, as the empty-message test shows, so three
        // means exactly one was created; index 0 holding the new text shows it comes first.
        assertEquals(3, conversations.size());
        assertEquals("Where is the spare key?", conversations.get(0).getAsJsonObject().get("last_message_content").getAsString());
    }

    @Test
    public void anEmptyMessageStartsNothing() {
        MainActivity main = startAsDriver();
        waitForView(main, R.id.write_message).performClick();
        waitUntil("the message dialog", () -> shown(main, MessageFragment.class) != null);
        View dialog = shown(main, MessageFragment.class).getView();
        // The dialog's decor view is captured while the dialog is still open, because the notice
        // is searched in this window after the fragment is gone.
        View window = ((MessageFragment) shown(main, MessageFragment.class)).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.send_button).performClick();
        // An empty send still closes the dialog; the checks below confirm no conversation screen
        // opened and the server count stayed at 2.
        waitUntil("the dialog to close", () -> shown(main, MessageFragment.class) == null);
        assertNull(shown(main, ConversationFragment.class));
        assertEquals(2, get("conversations").getAsJsonArray("conversations").size());
        // The error notice must appear in that window, and a success notice must not.
        waitForFrames("its notice", () -> hasText(window, main.getString(R.string.an_error_has_occured)));
        assertFalse(hasText(window, main.getString(R.string.success)));
    }

    @Test
    public void aMessageTheServerRefusesOrThatIsLeftLeavesNoProgress() {
        MainActivity main = startAsDriver();
        waitForView(main, R.id.write_message).performClick();
        waitUntil("the message dialog", () -> shown(main, MessageFragment.class) != null);
        View dialog = shown(main, MessageFragment.class).getView();
        type(dialog, R.id.message_text, "Where is the spare key?");
        // The valid token is kept so the second send can be made once the server has refused the
        // expired one.
        String token = Paper.book().read("accessToken");
        Paper.book().write("accessToken", "expired");
        dialog.findViewById(R.id.send_button).performClick();
        // After the refusal no progress fragment may remain, while the message dialog stays open
        // for another try.
        waitForAnswers();
        assertNull(shown(main, ProgressFragment.class));
        assertNotNull(shown(main, MessageFragment.class));

        Paper.book().write("accessToken", token);
        // This send uses the restored token; the dialog is dismissed before the reply, and
        // executePendingTransactions makes the dismissal take effect at once.
        dialog.findViewById(R.id.send_button).performClick();
        ((MessageFragment) shown(main, MessageFragment.class)).dismiss(); // the driver leaves before the reply
        main.getSupportFragmentManager().executePendingTransactions();
        waitForAnswers();
        assertNull(shown(main, ProgressFragment.class));
        // Three conversations show that the abandoned send still reached the server; the null
        // progress shows nothing was left on screen.
        assertEquals(3, get("conversations").getAsJsonArray("conversations").size());
    }

    @Test
    public void theNewMessageLinkOpensTheConversationMarksItReadAndSendsAReply() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, logIn("driver@example.com", "secret")).setup();
        MainActivity main = controller.get();
        // newIntent hands the deep link to the running activity; the last path segment 1 is the
        // conversation read later at conversations/1.
        controller.newIntent(new Intent(main, MainActivity.class).setData(Uri.parse("io.ulu.ulu://new_message_received/1"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        waitUntil("the conversation", () -> shown(main, ConversationFragment.class) != null);
        View screen = shown(main, ConversationFragment.class).getView();
        RecyclerView messages = screen.findViewById(R.id.conversation);
        // Conversation 1 holds two messages, so two rows means it has fully loaded.
        waitUntil("its messages", () -> messages.getAdapter().getItemCount() == 2);
        // Opening the conversation should mark it read, so the unread count polled from the server
        // drops from 1 to 0.
        waitUntil("it is read", () -> get("conversations?unread=true").get("unread_count").getAsLong() == 0);

        type(screen, R.id.response_text, "Thanks, will do.");
        screen.findViewById(R.id.send_response).performClick();
        waitUntil("the reply shown", () -> messages.getAdapter().getItemCount() == 3);
        JsonArray stored = get("conversations/1").getAsJsonObject("conversation").getAsJsonArray("messages");
        // The reply is the third stored message, at index 2, and the emptied input field shows the
        // send has completed.
        assertEquals("Thanks, will do.", stored.get(2).getAsJsonObject().get("content").getAsString());
        assertEquals("", text(screen.findViewById(R.id.response_text)));
    }

    private static String text(View view) {
        // Returns null for an absent view, so callers comparing with "1".equals(...) keep polling
        // instead of failing.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Waits until a view with this id is laid out somewhere in the activity's window. */
    static View waitForView(MainActivity main, int id) {
        // The one-element array lets the lambda hand the found view out, because captured locals
        // must be effectively final.
        View[] found = new View[1];
        waitUntil("view " + id, () -> {
            View decor = main.getWindow().getDecorView();
            // Each poll measures and lays out the decor at a fixed 1080 by 1920 before searching,
            // so views added since the last frame have bounds.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return (found[0] = find(decor, id)) != null;
        });
        return found[0];
    }

    /** Whether a view in the activity's window shows this text (a snackbar, say). */
    static boolean showsText(MainActivity main, String text) {
        return hasText(main.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        // Only an exact full-text match counts; a substring does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View find(View view, int id) {
        // The search is depth first, the root itself included, and the first match in child order
        // wins.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** What the server now holds, read as the driver. */
    private JsonObject get(String path) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Token token=" + Paper.book().read("accessToken")).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // I/O failures become an AssertionError, an unchecked exception that the polling
            // lambdas are allowed to throw.
            throw new AssertionError(e);
        }
    }
}
