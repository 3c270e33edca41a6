/*
 * Collects a damage report made of one recorded video, a close-up ("detailed") photo, an overview
 * photo and a text description, then hands it to a background upload queue. onAttach prepares
 * MediaStore rows and camera intents for the two photos. The click handlers either launch a
 * capture activity (request codes 1, 2 and 3) or, once media exists, show it in a dialog.
 * onActivityResult stores the returned URIs and bitmaps, and these later decide whether sending is
 * allowed. onClickSend validates the four inputs in order, then runs startUploadingWithQueue on a
 * new thread, which resolves file paths, records the report through DamageReportHelper and
 * enqueues a WorkManager job carrying the report as JSON.
 */
package io.ulu.ulu.fragments.damage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.squareup.picasso.Picasso;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.damage.DamageReportHelper;
import io.ulu.ulu.util.damage.DamageReportQueue;
import io.ulu.ulu.util.damage.DamageReportQueueWorker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Screen state lives only in the fields below; remove buttons reset it so the next tap captures
 * again instead of previewing.
 */
public class ReportDamageFragment extends Fragment {

    /**
     * Set in onAttach and used by every later call, including the upload running on the background
     * thread.
     */
    private Context context;

    // bitmaps
    private Bitmap bitmapDetailed;
    /**
     * A non-null bitmap, here or in bitmapDetailed, means that photo was captured; it chooses
     * between capture and preview on tap and is what the send check tests.
     */
    private Bitmap bitmapOverview;

    // UI
    private EditText etDescription;
    private ImageView imgViewVideo;
    private ImageView imgViewDetailed_fg;
    private ImageButton imgBtnRemoveVideo;
    private ImageButton imgBtnRemoveDetailed;
    private ImageButton imgBtnRemoveOverview;
    private ImageView imgViewOverview_fg;

    // intents
    private Intent intentDetailed;
    /**
     * Built once in onAttach and reused for every capture or retake of that photo, so a retake
     * targets the same MediaStore row the intent was created with.
     */
    private Intent intentOverview;

    // uris
    private Uri detailedUri;
    private Uri overviewUri;
    /**
     * videoUri is null until a recording returns and again after onRemoveVideo; detailedUri and
     * overviewUri exist from onAttach on and may be replaced by a URI the camera returns.
     */
    private Uri videoUri;

    /**
     * Read only in startUploadingWithQueue, where false enables the file path checks before
     * queueing.
     */
    private boolean isARSupported = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // detailed picture file uri
        ContentValues valuesDetailed = new ContentValues();
        valuesDetailed.put(MediaStore.Images.Media.TITLE, getString(R.string.detailed_picture));
        valuesDetailed.put(MediaStore.Images.Media.DESCRIPTION, "via Camera Intent");
        // Inserting an empty image row gives a content URI for the camera app to write into; a new
        // row is inserted on every attach.
        detailedUri = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valuesDetailed);

        // detailed picture intent
        intentDetailed = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves the full-size image at detailedUri instead of
        // returning a small thumbnail in the result Intent, which is why onActivityResult reads
        // the picture back from the URI.
        intentDetailed.putExtra(MediaStore.EXTRA_OUTPUT, detailedUri);

        // overview picture file uri
        ContentValues valuesOverview = new ContentValues();
        valuesOverview.put(MediaStore.Images.Media.TITLE, getString(R.string.overview_picture));
        valuesOverview.put(MediaStore.Images.Media.DESCRIPTION, "via Camera Intent");
        overviewUri = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valuesOverview);

        // overview picture intent
        intentOverview = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentOverview.putExtra(MediaStore.EXTRA_OUTPUT, overviewUri);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_damage, container, false);

        // video
        imgViewVideo = view.findViewById(R.id.imgViewVideo_fragment_report_damage);
        // The thumbnail and the play button both go to onClickVideo, which records when there is
        // no video yet and plays it otherwise.
        imgViewVideo.setOnClickListener((l) -> onClickVideo());

        ImageButton imgBtnPlay = view.findViewById(R.id.imgBtnPlay_fragment_report_damage);
        imgBtnPlay.setOnClickListener((l) -> onClickVideo());

        imgBtnRemoveVideo = view.findViewById(R.id.imgBtnRemoveVideo_fragment_report_damage);
        imgBtnRemoveVideo.setOnClickListener((l) -> onRemoveVideo());

        // detailed
        ImageView imgViewDetailed = view.findViewById(R.id.imgViewDetailed_fragment_report_damage);
        // The background view and the _fg overlay both route to onClickDetailed; the overlay holds
        // the captured bitmap and only becomes visible after a successful capture.
        imgViewDetailed.setOnClickListener((l) -> onClickDetailed());

        imgViewDetailed_fg = view.findViewById(R.id.imgViewDetailed_fg_fragment_report_damage);
        imgViewDetailed_fg.setOnClickListener((l) -> onClickDetailed());

        imgBtnRemoveDetailed = view.findViewById(R.id.imgBtnRemoveDetailed_fragment_report_damage);
        imgBtnRemoveDetailed.setOnClickListener((l) -> onRemoveDetailed());

        // overview
        ImageView imgViewOverview = view.findViewById(R.id.imgViewOverview_fragment_report_damage);
        imgViewOverview.setOnClickListener((l) -> onClickOverview());

        imgViewOverview_fg = view.findViewById(R.id.imgViewOverview_fg_fragment_report_damage);
        imgViewOverview_fg.setOnClickListener((l) -> onClickOverview());

        imgBtnRemoveOverview = view.findViewById(R.id.imgBtnRemoveOverview_fragment_report_damage);
        imgBtnRemoveOverview.setOnClickListener((l) -> onRemoveOverview());

        etDescription = view.findViewById(R.id.etDescription_fragment_report_damage);
        ImageButton imgBtnSend = view.findViewById(R.id.imgBtnSend_fragment_report_damage);
        imgBtnSend.setOnClickListener((l) -> onClickSend());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so coming back from the settings screen without granting asks
        // again.
        if (!DamageReportHelper.hasPermission(context))
            DamageReportHelper.requestPermission(getActivity());

        // Asks the hosting screen, through the event bus, to restore the action bar with this
        // screen's title.
        GlobalBus.getBus().post(new Events.RestoreActionBarEvent(getString(R.string.report_damage), false, true, true));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The outcome is decided by re-checking hasPermission rather than reading grantResults;
        // while it is still missing the user gets a toast and is either sent to settings (after
        // "never ask again") or asked again.
        if (!DamageReportHelper.hasPermission(context)) {
            Toast.makeText(context, R.string.allow_camera_permissions, Toast.LENGTH_SHORT).show();

            if (DamageReportHelper.neverAskChecked(getActivity()))
                DamageReportHelper.showSettings(context);
            else DamageReportHelper.requestPermission(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture returns here and leaves the earlier video, photos and URIs
        // untouched.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Request codes match the launches: 1 from onClickVideo, 2 from onClickDetailed, 3 from
        // onClickOverview.
        if (requestCode == 1) { // recording video

            videoUri = data.getData();
            // The "isAR" extra defaults to false and only chooses how setupVideoPreview gets the
            // thumbnail.
            boolean isAR = data.getBooleanExtra("isAR", false);

            setupVideoPreview(isAR);

        } else if (requestCode == 2) { // capturing detailed picture

            // If the camera app hands back a URI it replaces the pre-inserted one; otherwise the
            // image was written to detailedUri through EXTRA_OUTPUT.
            if (data != null && data.getData() != null)
                detailedUri = data.getData();

            try {
                // The file path is needed only so getOrientation can read the rotation; the bitmap
                // itself is loaded from the URI.
                String strPath = DamageReportHelper.getPathFromUri(context, detailedUri);

                // fall back to the uri path when no file path is resolved
                if(strPath == null)
                    strPath = detailedUri.getPath();

                bitmapDetailed = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), detailedUri);

                // Redraws the full image through the orientation matrix, so a 4000x3000 picture
                // with a 90 degree rotation becomes 3000x4000 and shows upright; true enables
                // filtering while transforming.
                bitmapDetailed = Bitmap.createBitmap(
                        bitmapDetailed,
                        0,
                        0,
                        bitmapDetailed.getWidth(),
                        bitmapDetailed.getHeight(),
                        DamageReportHelper.getOrientation(strPath),
                        true
                );

                // From here bitmapDetailed is non-null, so the next tap opens the preview dialog
                // and the send check for this photo passes.
                imgViewDetailed_fg.setImageBitmap(bitmapDetailed);
                imgViewDetailed_fg.setVisibility(View.VISIBLE);
                imgBtnRemoveDetailed.setVisibility(View.VISIBLE);

            } catch (IOException e) {

                // On an IOException bitmapDetailed keeps its previous value, null on a first
                // capture, so sending still asks for this photo.
                e.printStackTrace();

            }

        } else if (requestCode == 3) { // capturing overview picture
            // Same handling as the detailed photo, applied to the overview URI, bitmap and views.
            if (data != null && data.getData() != null)
                overviewUri = data.getData();

            try {
                String strPath = DamageReportHelper.getPathFromUri(context, overviewUri);

                // fall back to the uri path when no file path is resolved
                if(strPath == null)
                    strPath = overviewUri.getPath();

                bitmapOverview = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), overviewUri);

                bitmapOverview = Bitmap.createBitmap(
                        bitmapOverview,
                        0,
                        0,
                        bitmapOverview.getWidth(),
                        bitmapOverview.getHeight(),
                        DamageReportHelper.getOrientation(strPath),
                        true
                );

                imgViewOverview_fg.setImageBitmap(bitmapOverview);
                imgViewOverview_fg.setVisibility(View.VISIBLE);
                imgBtnRemoveOverview.setVisibility(View.VISIBLE);
            } catch (IOException e) {

                e.printStackTrace();

            }

        }
    }

    private void onClickVideo() {
        if (videoUri == null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 requests high quality and the duration limit is in seconds, capping the
            // recording at 20 seconds; code 1 leads to the video branch of onActivityResult.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
            startActivityForResult(intent, 1);
        } else {
            playVideo();
        }
    }

    private void setupVideoPreview(boolean isAR) {
        // The remove button appears as soon as a result arrives, even before the preview is
        // loaded.
        imgBtnRemoveVideo.setVisibility(View.VISIBLE);

        if (videoUri != null) {
            Uri thumbnailUri = videoUri;

            // For an AR recording the URI path is used as a file path, a frame thumbnail is
            // extracted and stored through getImageUri, and that image is loaded; otherwise
            // Picasso loads the video URI directly.
            if (isAR) {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                thumbnailUri = DamageReportHelper.getImageUri(context, bitmap);
            }

            // Scales to the view's current size and centre-crops, so the preview fills the view
            // and any overflow is cut off.
            Picasso.get()
                    .load(thumbnailUri)
                    .resize(imgViewVideo.getWidth(), imgViewVideo.getHeight())
                    .centerCrop()
                    .into(imgViewVideo);
        }
    }

    private void onRemoveVideo() {
        // With videoUri cleared the next tap records again and sending stops at the "record video"
        // message.
        videoUri = null;
        imgViewVideo.setImageBitmap(null);
        imgBtnRemoveVideo.setVisibility(View.INVISIBLE);
    }

    private void playVideo() {
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the player from being darkened.
        Dialog dialog = new Dialog(context);
        if (dialog.getWindow() != null)
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.dialog_damage_report_play_video);

        VideoView videoView = dialog.findViewById(R.id.videoView_dialog_damage_report_play_video);
        ImageButton imgBtnStartPlayer = dialog.findViewById(R.id.imgBtnPlay_dialog_damage_report_play_video);
        videoView.setVideoURI(videoUri);

        // Each touch fades the play button in or out over 300 ms; returning false lets the
        // VideoView still handle the touch.
        videoView.setOnTouchListener((v, event) -> {
            if (imgBtnStartPlayer.getAlpha() == 1)
                imgBtnStartPlayer.animate().alpha(0).setDuration(300);
            else imgBtnStartPlayer.animate().alpha(1).setDuration(300);

            return false;
        });

        // When playback ends the button switches back to the play icon and fades in if it was
        // hidden.
        videoView.setOnCompletionListener(v -> {
            imgBtnStartPlayer.setImageDrawable(getActivity().getDrawable(R.drawable.ic_play));
            if (imgBtnStartPlayer.getAlpha() == 0)
                imgBtnStartPlayer.animate().alpha(1).setDuration(300);
        });

        // Toggles pause and play; after a start the button fades out 2500 ms later, but only if
        // the video is still playing then.
        imgBtnStartPlayer.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                imgBtnStartPlayer.setImageDrawable(getActivity().getDrawable(R.drawable.ic_play));
            } else {
                videoView.start();
                imgBtnStartPlayer.setImageDrawable(getActivity().getDrawable(R.drawable.ic_stop_circle));

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (videoView.isPlaying())
                        imgBtnStartPlayer.animate().alpha(0).setDuration(300);
                }, 2500);
            }
        });

        dialog.show();
        // Playback starts as soon as the dialog opens, while the play button is still fully
        // visible.
        videoView.start();
    }

    /**
     * "detailed" shows bitmapDetailed; any other value shows bitmapOverview.
     */
    private void showImage(String which) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_damage_report_show_image);
        if (dialog.getWindow() != null)
            dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));

        ImageView imgView = dialog.findViewById(R.id.imgView_dialog_damage_report_show_image);
        // Tapping the enlarged image closes the dialog.
        imgView.setOnClickListener((v) -> dialog.dismiss());

        if (which.equals("detailed"))
            imgView.setImageBitmap(bitmapDetailed);
        else imgView.setImageBitmap(bitmapOverview);

        dialog.show();
    }

    private void onClickDetailed() {
        // A null bitmap means no photo yet, so the camera opens with code 2; otherwise the
        // captured photo is shown enlarged.
        if (bitmapDetailed == null)
            startActivityForResult(intentDetailed, 2);
        else showImage("detailed");
    }

    private void onRemoveDetailed() {
        // Only the bitmap and views are reset; intentDetailed still points at the row from
        // onAttach, so a retake writes into it again.
        bitmapDetailed = null;
        imgViewDetailed_fg.setImageBitmap(null);
        imgViewDetailed_fg.setVisibility(View.INVISIBLE);
        imgBtnRemoveDetailed.setVisibility(View.INVISIBLE);
    }

    /**
     * Same rule as onClickDetailed: capture with code 3 while no overview bitmap exists, preview
     * otherwise.
     */
    private void onClickOverview() {
        if (bitmapOverview == null)
            startActivityForResult(intentOverview, 3);
        else showImage("overview");
    }

    private void onRemoveOverview() {
        // Clearing the bitmap is enough to make the next tap retake and the send check fail for
        // this photo.
        bitmapOverview = null;
        imgViewOverview_fg.setImageBitmap(null);
        imgViewOverview_fg.setVisibility(View.INVISIBLE);
        imgBtnRemoveOverview.setVisibility(View.INVISIBLE);
    }

    private void onClickSend() {
        // Checks video, detailed photo, overview photo and description in that order and reports
        // only the first missing one. On success the upload runs on its own thread because it
        // queries the ContentResolver and decodes images, while the success message and the
        // fragment pop happen at once without waiting for it.
        if (isVideoAvailable())
            if (isDetailedPictureAvailable())
                if (isOverviewPictureAvailable())
                    if (descriptionErrorRes() == null) {
                    /* @Description
                       start send thread
                       show success message
                       remove last fragment */
                        new Thread(this::startUploadingWithQueue).start();

                        String msg = getString(R.string.contact_you_asap);
                        Utils.raiseSuccessNotification(context, imgViewVideo, msg);

                        GlobalBus.getBus().post(new Events.PopLastFragment());
                    } else {
                        // descriptionErrorRes is called again to get the resource id of the
                        // message.
                        String msg = getString(descriptionErrorRes());
                        Utils.raiseErrorNotification(context, imgViewVideo, msg);
                    }
                else {
                    String msg = getString(R.string.please_take_overview_photo);
                    Utils.raiseErrorNotification(context, imgViewVideo, msg);
                }
            else {
                String msg = getString(R.string.please_take_detailed_photo);
                Utils.raiseErrorNotification(context, imgViewVideo, msg);
            }
        else {
            String msg =  getString(R.string.please_record_video);
            Utils.raiseErrorNotification(context, imgViewVideo, msg);
        }
    }

    private void startUploadingWithQueue() {
        // Formatting with Locale.US keeps the year-month-day digits independent of the device
        // language.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Paper returns an empty Vehicle when no "vehicle" key is stored, and that object has no
        // license plate, so the check below stops the report.
        Vehicle vehicle = Paper.book().read("vehicle", new Vehicle());

        // sanity check vehicle
        if (vehicle == null || vehicle.getLicensePlate() == null) {
            String errorMessage = context.getString(R.string.no_vehicle_to_report);
            // This runs on the upload thread, so the error is posted to the main looper; nothing
            // is queued in this case.
            new Handler(Looper.getMainLooper()).post(() -> Utils.raiseErrorNotification(context, imgViewVideo, errorMessage));
            return;
        }

        // For a content URI getPath gives only its path part, for example
        // "/external/video/media/42", which is not a file on disk; the block below resolves such
        // paths.
        String videoPath = videoUri.getPath();
        String detailedPath = detailedUri.getPath();
        String overviewPath = overviewUri.getPath();

        // For each of the three media, if the path cannot be read as a file, its last segment is
        // taken as a MediaStore _ID and the DATA column is queried for the real file path; if the
        // lookup finds nothing the path stays as it was.
        if (!isARSupported) {
            // sanity check videoPath
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                // With "/external/video/media/42" the last segment is "42", which is then queried
                // as _ID = 42.
                String[] paths = videoPath.split("/");
                String lastSegment = paths[paths.length - 1];

                // the last path segment is the media id; look up the file path for it
                String[] filePathColumn = {MediaStore.Video.Media.DATA};

                // querying for given videoPath
                Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, filePathColumn, MediaStore.Video.Media._ID + "=?", new String[]{lastSegment}, null);

                // The path changes only when a row exists and the DATA column is present;
                // getColumnIndex returns -1 for a missing column.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    if (columnIndex != -1)
                        videoPath = cursor.getString(columnIndex);
                }

                // Close cursor
                if (cursor != null)
                    cursor.close();
            }

            // sanity check detailedPath
            bitmap = BitmapFactory.decodeFile(detailedPath);
            // decodeFile returns null when the path is not a readable image file, which triggers
            // the lookup in the Images table.
            if (bitmap == null) {
                String[] paths = detailedPath.split("/");
                String lastSegment = paths[paths.length - 1];

                // the last path segment is the media id; look up the file path for it
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // querying for given detailedPath
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn, MediaStore.Images.Media._ID + "=?", new String[]{lastSegment}, null);

                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex != -1)
                        detailedPath = cursor.getString(columnIndex);
                }

                // Close cursor
                if (cursor != null)
                    cursor.close();
            }

            // sanity check overviewPath
            bitmap = BitmapFactory.decodeFile(overviewPath);
            // Same check and lookup as for the detailed photo, applied to the overview path.
            if (bitmap == null) {
                String[] paths = overviewPath.split("/");
                String lastSegment = paths[paths.length - 1];

                // the last path segment is the media id; look up the file path for it
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // querying for given overviewPath
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn, MediaStore.Images.Media._ID + "=?", new String[]{lastSegment}, null);

                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex != -1)
                        overviewPath = cursor.getString(columnIndex);
                }

                // Close cursor
                if (cursor != null)
                    cursor.close();
            }
        }

        // A random UUID gives every report its own guid, so sending the same media twice still
        // creates two separate entries.
        DamageReportQueue.QueueModel queueModel = new DamageReportQueue.QueueModel();
        queueModel.guid = UUID.randomUUID().toString();
        queueModel.videoPath = videoPath;
        queueModel.detailedPath = detailedPath;
        queueModel.overviewPath = overviewPath;
        // The description is stored exactly as typed; trimming is used only for validation.
        queueModel.description = etDescription.getText().toString();
        queueModel.createdAt = date;
        queueModel.licensePlate = vehicle.getLicensePlate();

        // The report is added to the queue list through DamageReportHelper before the worker is
        // scheduled.
        DamageReportHelper.addToQueueList(context, queueModel);

        // worker data
        Data.Builder workerData = new Data.Builder();
        // The worker receives the whole report as one JSON string under the key "json".
        workerData.putString("json", queueModel.toJsonString());

        // worker request
        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(DamageReportQueueWorker.class)
                .setInputData(workerData.build())
                .build();

        // No constraints are set on the request, so WorkManager may run it as soon as it is
        // scheduled.
        WorkManager.getInstance(context).enqueue(uploadWorkRequest);
    }

    private Integer descriptionErrorRes() {
        // Text made only of spaces counts as empty; the result is a string resource id, or null
        // when the description is valid.
        if (etDescription.getText().toString().trim().length() > 0)
            return null;
        else return R.string.please_define_damage_description;
    }

    private boolean isVideoAvailable() {
        return videoUri != null;
    }

    private boolean isDetailedPictureAvailable() {
        // Photos are tested by their bitmap, not their URI, because both photo URIs are already
        // set in onAttach while a bitmap exists only after a successful capture.
        return bitmapDetailed != null;
    }

    private boolean isOverviewPictureAvailable() {
        return bitmapOverview != null;
    }

}
