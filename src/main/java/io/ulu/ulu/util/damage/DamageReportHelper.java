/*
 * Supports damage reports with camera permission checks, content URI and image helpers, EXIF
 * orientation matrices and reading the upload Location from XML replies. It also keeps a
 * pending-report queue as one JSON array string in the default SharedPreferences. addToQueueList
 * appends an entry, getQueueList rebuilds display models from it, and removeFromQueueList drops an
 * entry by guid and posts an upload event on the global bus. Each queue method reads the whole
 * stored string, changes it and writes it back with apply, so that single preference is the only
 * state they share.
 */
package io.ulu.ulu.util.damage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.damage.CreatedDamageReportImageModel;
import io.ulu.ulu.network.damage.CreatedDamageReportVideoModel;
import io.ulu.ulu.network.damage.DamageReportModel;
import io.ulu.ulu.network.damage.DamageReportVehicleModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DamageReportHelper {

    /**
     * Keys inside each queued JSON object; they differ from the camelCase keys QueueModel uses in
     * its own JSON, so the two formats cannot be read in place of each other.
     */
    private static final String SPREF_QUEUE_MODEL_GUID = "damage_report_queue_model_guid";
    private static final String SPREF_QUEUE_MODEL_VIDEO = "damage_report_queue_model_video_path";
    private static final String SPREF_QUEUE_MODEL_DETAILED = "damage_report_queue_model_detailed_path";
    private static final String SPREF_QUEUE_MODEL_OVERVIEW = "damage_report_queue_model_overview_path";
    private static final String SPREF_QUEUE_MODEL_DESCRIPTION = "damage_report_queue_model_description";
    private static final String SPREF_QUEUE_MODEL_CREATED_AT = "damage_report_queue_model_created_at";
    private static final String SPREF_QUEUE_MODEL_LICENSE_PLATE = "damage_report_queue_model_license_plate";
    /**
     * Preference key holding the whole queue as one serialized JSON array.
     */
    private static final String SPREF_QUEUE_LIST = "damage_report_queue_list";

    /**
     * True only when the camera permission is granted.
     */
    public static boolean hasPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        String[] permissions = new String[1];
        permissions[0] = Manifest.permission.CAMERA;

        // The request code 1071 is handed back to the activity's onRequestPermissionsResult, where
        // it has to match for the result to be recognised as this request.
        ActivityCompat.requestPermissions(activity, permissions, 1071);
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after the
     * user chose not to be asked again, so a true result here does not tell those two cases apart.
     */
    public static boolean neverAskChecked(Activity activity) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
    }

    /**
     * Opens the system app-details settings screen for this package, where the user can grant the
     * camera permission by hand.
     */
    public static void showSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Resolves a URI to a filesystem path through the media DATA column. It returns null when the
     * query yields no cursor or no rows, and callers then fall back to the URI's own path.
     */
    public static String getPathFromUri(Context context, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };

        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int column_index = 0;
                cursor.moveToFirst();
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                // DATA column; the finally block still closes the cursor.
                column_index = cursor.getColumnIndexOrThrow(proj[0]);
                String filePath = cursor.getString(column_index);
                // Closed here before returning; the isClosed check in finally keeps it from being
                // closed a second time.
                cursor.close();
                return filePath;
            } else {
                return null;
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts the bitmap into the shared media store and returns the resulting URI; on any
     * exception it logs and returns an empty parsed URI instead of throwing.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", null);
            return Uri.parse(path);
        } catch (Exception e) {
            e.printStackTrace();
            return Uri.parse("");
        }
    }

    /**
     * Builds a Matrix that turns a decoded bitmap upright according to its EXIF orientation tag.
     * For example, ROTATE_90 gives setRotate(90), and TRANSVERSE gives a -90 rotation followed by
     * a horizontal mirror. NORMAL, a missing tag or an unlisted value leaves the identity matrix.
     * Throws IOException when the file's EXIF data cannot be read.
     */
    public static Matrix getOrientation(String path) throws IOException {
        Matrix m = new Matrix();

        ExifInterface exif = new ExifInterface(path);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                m.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                m.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Mirror cases apply postScale(-1, 1) after the rotation, so the order of set then
                // post decides the final transform.
                m.setRotate(180);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                m.setRotate(90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                m.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                m.setRotate(-90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                m.setRotate(-90);
                break;
        }

        return m;
    }

    /**
     * Creates a pull parser over an upload response; namespace processing is off, so getName
     * returns tag names as written, such as "Location". A null encoding lets the parser detect it
     * from the stream. Returns null if setup throws, which callers treat as a failed upload.
     */
    public static XmlPullParser setupParser(InputStream stream) {
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(stream, null);
            return parser;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Walks parser events until the first Location start tag, stores its text as the model's
     * provider URL and stops. If the document has no such tag, the model is left unchanged and the
     * stream is read to its end.
     */
    public static void parseXML(CreatedDamageReportVideoModel model, XmlPullParser parser) throws XmlPullParserException,IOException {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT){
            if(eventType == XmlPullParser.START_TAG && parser.getName().equals("Location")){
                model.setProviderUrl(parser.nextText());
                break;
            }
            eventType = parser.next();
        }
    }

    /**
     * Same scan as the video overload, applied to an image slot.
     */
    public static void parseXML(CreatedDamageReportImageModel model, XmlPullParser parser) throws XmlPullParserException,IOException {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT){
            if(eventType == XmlPullParser.START_TAG && parser.getName().equals("Location")){
                model.setProviderUrl(parser.nextText());
                break;
            }
            eventType = parser.next();
        }
    }


    /**
     * Rebuilds DamageReportModel objects from the queued JSON for display. Each has one video and
     * two images (detailed first, then overview); their provider URL fields hold the local file
     * paths, and the queue guid is carried in updatedAt. Returns an empty list when nothing is
     * stored.
     */
    public static ArrayList<DamageReportModel> getQueueList(Context context) {
        SharedPreferences spref = PreferenceManager.getDefaultSharedPreferences(context);
        String queueList = spref.getString(SPREF_QUEUE_LIST, null);

        ArrayList<DamageReportModel> list = new ArrayList<>();

        if (queueList != null) {
            try {
                JSONArray jsonArray = new JSONArray(queueList);

                // A JSONException from bad JSON or a missing key ends the loop; entries added
                // before it stay in the returned list, and later ones are dropped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    DamageReportVehicleModel vehicleModel = new DamageReportVehicleModel();
                    vehicleModel.setLicensePlate(jsonObject.getString(SPREF_QUEUE_MODEL_LICENSE_PLATE));

                    CreatedDamageReportVideoModel videoModel = new CreatedDamageReportVideoModel();
                    videoModel.setProviderUrl(jsonObject.getString(SPREF_QUEUE_MODEL_VIDEO));
                    ArrayList<CreatedDamageReportVideoModel> videos = new ArrayList<>();
                    videos.add(videoModel);

                    CreatedDamageReportImageModel detailedImageModel = new CreatedDamageReportImageModel();
                    detailedImageModel.setProviderUrl(jsonObject.getString(SPREF_QUEUE_MODEL_DETAILED));
                    CreatedDamageReportImageModel overviewImageModel = new CreatedDamageReportImageModel();
                    overviewImageModel.setProviderUrl(jsonObject.getString(SPREF_QUEUE_MODEL_OVERVIEW));
                    ArrayList<CreatedDamageReportImageModel> images = new ArrayList<>();
                    images.add(detailedImageModel);
                    images.add(overviewImageModel);

                    DamageReportModel model = new DamageReportModel();
                    model.setCreatedAt(jsonObject.getString(SPREF_QUEUE_MODEL_CREATED_AT));
                    model.setDescription(jsonObject.getString(SPREF_QUEUE_MODEL_DESCRIPTION));
                    model.setVehicle(vehicleModel);
                    model.setDamageReportVideos(videos);
                    model.setDamageReportImages(images);
                    model.setUpdatedAt(jsonObject.getString(SPREF_QUEUE_MODEL_GUID));

                    list.add(model);
                }

            } catch (JSONException e) {
                // noop
            }

        }

        return list;
    }

    /**
     * Appends one queue entry under the SPREF keys and saves the array asynchronously with apply.
     * No check is made for an existing entry with the same guid, so two calls queue it twice.
     */
    public static void addToQueueList(Context context, DamageReportQueue.QueueModel model) {
        SharedPreferences spref = PreferenceManager.getDefaultSharedPreferences(context);
        String queueList = spref.getString(SPREF_QUEUE_LIST, null);

        JSONArray jsonArray;
        if (queueList != null) {
            try {
                // An unreadable stored string is replaced by a new array, so its old entries are
                // overwritten by the save below.
                jsonArray = new JSONArray(queueList);
            } catch (JSONException e) {
                jsonArray = new JSONArray();
            }
        } else {
            jsonArray = new JSONArray();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(SPREF_QUEUE_MODEL_GUID, model.guid);
            jsonObject.put(SPREF_QUEUE_MODEL_VIDEO, model.videoPath);
            jsonObject.put(SPREF_QUEUE_MODEL_DETAILED, model.detailedPath);
            jsonObject.put(SPREF_QUEUE_MODEL_OVERVIEW, model.overviewPath);
            jsonObject.put(SPREF_QUEUE_MODEL_DESCRIPTION, model.description);
            jsonObject.put(SPREF_QUEUE_MODEL_CREATED_AT, model.createdAt);
            jsonObject.put(SPREF_QUEUE_MODEL_LICENSE_PLATE, model.licensePlate);
            jsonArray.put(jsonObject);

            SharedPreferences.Editor editor = spref.edit();
            editor.putString(SPREF_QUEUE_LIST, jsonArray.toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the first entry whose guid matches, saves the shorter array, then posts
     * DamageReportUploadedEvent with that guid. No match, no stored queue or a JSON error changes
     * nothing and posts no event.
     */
    public static void removeFromQueueList(Context context, String guid) {
        SharedPreferences spref = PreferenceManager.getDefaultSharedPreferences(context);
        String queueList = spref.getString(SPREF_QUEUE_LIST, null);

        if (queueList != null) {
            try {
                JSONArray jsonArray = new JSONArray(queueList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString(SPREF_QUEUE_MODEL_GUID).equals(guid)) {
                        // The loop breaks right after this removal, so the index shift caused by
                        // remove never reaches a later iteration.
                        jsonArray.remove(i);

                        SharedPreferences.Editor editor = spref.edit();
                        editor.putString(SPREF_QUEUE_LIST, jsonArray.toString());
                        editor.apply();

                        Events.DamageReportUploadedEvent event = new Events.DamageReportUploadedEvent();
                        event.setGuid(jsonObject.getString(SPREF_QUEUE_MODEL_GUID));
                        GlobalBus.getBus().post(event);
                        break;
                    }
                }
            } catch (JSONException e) {
                // noop
            }
        }
    }

}
