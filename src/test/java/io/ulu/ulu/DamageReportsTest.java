/*
 * Tests damage reporting: a report with a video and two photos sent through the camera flow, the
 * list and detail screens surviving a recreate, and a denied camera permission. MediaStoreProvider
 * is registered under the MediaStore authority before each test and maps entry uris to cache
 * files. answerCamera writes bytes into those files and returns the camera's result, and the
 * upload test downloads the server's copies to compare them byte for byte. UploadListener collects
 * the bus event sent once a queued report has been uploaded. Server state is read with get(),
 * which sends the stored access token.
 */
package io.ulu.ulu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;

import com.squareup.picasso.PicassoProvider;

import io.paperdb.Paper;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.fragments.damage.DamageReportDetailFragment;
import io.ulu.ulu.fragments.damage.DamageReportFragment;
import io.ulu.ulu.fragments.damage.DamageReportsFragment;
import io.ulu.ulu.fragments.damage.ReportDamageFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DamageReportsTest extends AppTest {

    /** The device's media store: each entry is a file, as the camera app writes it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the registered provider and answerCamera's writes share one map. Keys are
         * full entry uri strings.
         */
        static final Map<String, File> files = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The new id is one more than the entry count. Both size() calls run before put, so
            // they agree: the first insert gives uri/1 backed by media-1 in the cache directory.
            Uri entry = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(entry.toString(), new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + (files.size() + 1)));
            return entry;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // With no selection the uri itself is the key. Otherwise the first argument is added
            // as a path segment: uri .../media with args ["1"] looks up .../media/1. The cursor
            // has only the DATA column, with one row holding the file path, or no rows for an
            // unknown uri.
            File file = files.get(selection == null ? uri.toString() : uri + "/" + args[0]);
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (file != null) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file mapped to the exact uri string, in the mode given as text such as "r"
            // or "w".
            return ParcelFileDescriptor.open(files.get(uri.toString()), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * No MIME type is reported, and delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Hears what the queue announces once a report is uploaded. */
    public static class UploadListener {
        /**
         * The test thread reads this list while waiting, as the worker adds to it.
         */
        final List<Events.DamageReportUploadedEvent> heard = new CopyOnWriteArrayList<>(); // posted by the worker's thread

        @Subscribe
        public void onUploaded(Events.DamageReportUploadedEvent event) {
            heard.add(event);
        }
    }

    /**
     * Clearing the map before registering makes each test's entries start again at id 1.
     */
    @Before
    public void mediaStore() {
        MediaStoreProvider.files.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // On a device the system creates the manifest's providers at start; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "io.ulu.ulu.com.squareup.picasso");
    }

    /**
     * Records a video, a detailed photo and an overview photo, adds a description, and sends. It
     * then waits until the server holds the report with both photos uploaded and checks that the
     * video and detailed photo bytes match what the camera wrote. Finally the stored queue must be
     * empty and exactly one upload event must have been heard.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does (a missing one gives null)
    public void aReportWithAVideoAndTwoPhotosIsUploaded() throws Exception {
        UploadListener listener = new UploadListener();
        GlobalBus.getBus().register(listener);
        MainActivity main = startAsDriver();
        openDrawerRow(main, 8);
        assertTrue(screen(main) instanceof DamageReportFragment);
        screen(main).getView().findViewById(R.id.row2).performClick();
        waitUntil("the report screen", () -> screen(main) instanceof ReportDamageFragment);
        View form = screen(main).getView();
        grantCamera(main, true);

        form.findViewById(R.id.imgViewVideo_fragment_report_damage).performClick();
        // Each answer follows its click, because answerCamera takes the next activity started for
        // a result and checks its action.
        byte[] video = answerCamera(main, MediaStore.ACTION_VIDEO_CAPTURE);
        form.findViewById(R.id.imgViewDetailed_fragment_report_damage).performClick();
        byte[] detailed = answerCamera(main, MediaStore.ACTION_IMAGE_CAPTURE);
        form.findViewById(R.id.imgViewOverview_fragment_report_damage).performClick();
        answerCamera(main, MediaStore.ACTION_IMAGE_CAPTURE);
        // The overview's foreground view turns visible once its photo is set.
        assertEquals(View.VISIBLE, form.findViewById(R.id.imgViewOverview_fg_fragment_report_damage).getVisibility());
        type(form, R.id.etDescription_fragment_report_damage, "Dent in the left door");
        form.findViewById(R.id.imgBtnSend_fragment_report_damage).performClick();

        // Checks the server's state rather than the screen, since the upload is done by the
        // queue's worker.
        waitUntil("the upload", () -> reportWithFiles("Dent in the left door") != null);
        JsonObject report = reportWithFiles("Dent in the left door");
        assertArrayEquals(video, download(report.getAsJsonArray("damage_report_videos"), 0));
        assertArrayEquals(detailed, download(report.getAsJsonArray("damage_report_images"), 0));
        // The queue is kept as text in the default SharedPreferences, and "[]" is what it reads
        // once the queue has been emptied.
        waitUntil("the queue emptied", () -> "[]".equals(PreferenceManager.getDefaultSharedPreferences(main)
                .getString("damage_report_queue_list", null)));
        // Exactly one event is expected for the one report; the listener is unregistered
        // afterwards so it does not hear other tests.
        waitUntil("the uploaded event", () -> listener.heard.size() == 1);
        GlobalBus.getBus().unregister(listener);
    }

    /**
     * Builds the activity itself so the controller can recreate it later. It goes from the
     * vehicles screen to the damage screen, the one-row list and a report's detail, and the detail
     * must show the same plate again after the recreate.
     */
    @Test
    public void theVehiclesScreensButtonLeadsToTheListAndADetail() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, logIn("driver@example.com", "secret")).setup();
        MainActivity main = controller.get();
        openDrawerRow(main, 2);
        screen(main).getView().findViewById(R.id.damage_report).performClick();
        waitUntil("the damage screen", () -> screen(main) instanceof DamageReportFragment);
        screen(main).getView().findViewById(R.id.view_damage_reports).performClick();
        waitUntil("the list", () -> screen(main) instanceof DamageReportsFragment);
        RecyclerView list = screen(main).getView().findViewById(R.id.listView);
        waitUntil("its rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        MessagesTest.waitForView(main, R.id.row).performClick();
        waitUntil("the detail", () -> screen(main) instanceof DamageReportDetailFragment);
        View detail = screen(main).getView();
        assertEquals("Scratch on the rear bumper after parking at the customer",
                ((TextView) detail.findViewById(R.id.tvDescription_fragment_damage_report_detail)).getText().toString());
        assertEquals("AB-123-C", ((TextView) detail.findViewById(R.id.tvLicensePlate_fragment_damage_report_detail)).getText().toString());

        controller.recreate(); // the driver turns the phone
        // After recreate, controller.get returns the new activity, so the old reference cannot be
        // used.
        MainActivity turned = controller.get();
        waitUntil("the detail again", () -> screen(turned) instanceof DamageReportDetailFragment && screen(turned).getView() != null);
        assertEquals("AB-123-C", ((TextView) screen(turned).getView().findViewById(R.id.tvLicensePlate_fragment_damage_report_detail)).getText().toString());
    }

    /**
     * With the camera denied, the screen shows a toast and starts the app's details settings.
     * Sending the empty form then shows the missing-video error, stays on the form, and leaves the
     * server at one report.
     */
    @Test
    public void aDeniedCameraLeadsToTheSettingsAndAnEmptyReportIsNotSent() {
        MainActivity main = startAsDriver();
        openDrawerRow(main, 8);
        screen(main).getView().findViewById(R.id.row2).performClick();
        waitUntil("the report screen", () -> screen(main) instanceof ReportDamageFragment);
        grantCamera(main, false);
        assertEquals(main.getString(R.string.allow_camera_permissions), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        screen(main).getView().findViewById(R.id.imgBtnSend_fragment_report_damage).performClick();
        waitUntil("the error", () -> MessagesTest.showsText(main, main.getString(R.string.please_record_video)));
        assertTrue(screen(main) instanceof ReportDamageFragment);
        assertEquals(1, get("vehicles/1/damage_reports").getAsJsonArray("damage_reports").size());
    }

    /** The camera permission asked on resume is answered, reaching the screen through MainActivity. */
    private static void grantCamera(MainActivity main, boolean granted) {
        // Checks that the screen asked with code 1071 for CAMERA before answering with the same
        // code and permissions.
        waitUntil("the request", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1071, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The grant is recorded before the callback, so any permission check made while handling
        // the result already sees it.
        if (granted) shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(1071, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** Plays the camera app: writes a small file where the app's intent points, then answers it. */
    private static byte[] answerCamera(MainActivity main, String action) throws IOException {
        // Photo intents carry EXTRA_OUTPUT, which must be a uri already inserted into
        // MediaStoreProvider or there is no file to write to.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        if (output == null) { // a video is stored where the camera likes and its uri returned
            output = main.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            data = new Intent().setData(output);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The file is an 8 by 6 JPEG followed by the action's text, so it decodes as an image
        // while videos and photos still differ in content.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        bytes.write(action.getBytes());
        try (FileOutputStream out = new FileOutputStream(MediaStoreProvider.files.get(output.toString()))) {
            out.write(bytes.toByteArray());
        }
        // data is null for photos; for a video it carries the inserted uri.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        // The condition is already true; the call is there for whatever waitUntil does before it
        // checks, so the preview can appear.
        waitUntil("the preview", () -> true);
        return bytes.toByteArray();
    }

    /**
     * A report matches only if it has the given description, exactly two images, and a
     * provider_url on the second one. Otherwise the method returns null, and waitUntil keeps
     * polling.
     */
    private JsonObject reportWithFiles(String description) {
        for (JsonElement e : get("vehicles/1/damage_reports").getAsJsonArray("damage_reports")) {
            JsonObject report = e.getAsJsonObject();
            if (description.equals(report.get("description").getAsString())
                    && report.getAsJsonArray("damage_report_images").size() == 2
                    && report.getAsJsonArray("damage_report_images").get(1).getAsJsonObject().has("provider_url"))
                return report;
        }
        return null;
    }

    private byte[] download(JsonArray files, int i) throws IOException {
        // The file url comes from the server's report and is fetched without an Authorization
        // header.
        String url = files.get(i).getAsJsonObject().get("provider_url").getAsString();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /**
     * Any IOException becomes an AssertionError, so the helper can be called from lambdas without
     * declaring exceptions.
     */
    private JsonObject get(String path) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Token token=" + Paper.book().read("accessToken")).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
