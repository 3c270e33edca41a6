/*
 * Uploads one queued damage report through a blocking chain of calls, each returning whether the
 * rest of the chain succeeded. start turns the QueueModel's file paths into URIs, then
 * startReportingDamage creates the report on the API with two image slots and one video slot.
 * uploadVideo, uploadImage for slot 0 (detailed) and slot 1 (overview), and update then run in
 * that order, each calling the next. Each upload stores the returned Location as that slot's
 * provider URL, update sends those URLs back, and on success the entry is removed from the
 * SharedPreferences queue. Every network call uses execute, so the chain has to run off the main
 * thread.
 */
package io.ulu.ulu.util.damage;

import android.content.Context;
import android.net.Uri;

import io.paperdb.Paper;
import io.ulu.ulu.Application;
import io.ulu.ulu.network.Vehicle;
import io.ulu.ulu.network.damage.CreateDamageReportBodyModel;
import io.ulu.ulu.network.damage.CreatedDamageReportImageModel;
import io.ulu.ulu.network.damage.CreatedDamageReportVideoModel;
import io.ulu.ulu.network.damage.DamageReportModel;
import io.ulu.ulu.network.damage.POSTDamageReportResponseModel;
import io.ulu.ulu.network.damage.PUTDamageReportResponseModel;
import io.ulu.ulu.network.damage.UpdateDamageReportAttributesModel;
import io.ulu.ulu.network.damage.UpdateDamageReportBodyModel;
import io.ulu.ulu.network.damage.UpdateDamageReportDamageReportBodyModel;
import io.ulu.ulu.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Response;

public class DamageReportQueue {
    /**
     * Set by start and read by the later steps, so one instance carries one report through the
     * chain at a time.
     */
    private Context context;
    private Uri videoUri, detailedUri, overviewUri;
    private String description, modelGuid;

    public DamageReportQueue(Context context) {
        this.context = context;
    }

    /**
     * Takes local file paths and wraps them as file URIs. Returns true only when creation, all
     * three uploads and the final update succeed.
     */
    public boolean start(QueueModel model) {
        videoUri = Uri.fromFile(new File(model.videoPath));
        detailedUri = Uri.fromFile(new File(model.detailedPath));
        overviewUri = Uri.fromFile(new File(model.overviewPath));
        description = model.description;
        modelGuid = model.guid;

        return startReportingDamage();
    }

    private boolean startReportingDamage() {
        // The access token and vehicle choices are read from the Paper key-value book on every
        // run.
        String token = "Token token=" + Paper.book().read("accessToken") ;
        Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        Vehicle currentVehicle = Paper.book().read("vehicle", new Vehicle());

        long vehicleId;
        // The stored vehicle's id is used when it is non-null and non-zero, else the stored
        // default vehicle, else the method fails before any request. For example, a stored vehicle
        // with a null id and defaultVehicle 42 sends "42".
        if (currentVehicle.getId() != null && currentVehicle.getId() != 0) {
            vehicleId = currentVehicle.getId();
        } else if (defaultVehicle != 0) {
            vehicleId = defaultVehicle;
        } else {
            return false;
        }

        CreateDamageReportBodyModel body = new CreateDamageReportBodyModel();
        body.setDescription(description);
        // These counts fix the shapes that later steps rely on: update reads image indexes 0 and 1
        // and video index 0 from the returned lists.
        body.setNumberOfImages(2);
        body.setImageContentType("image/jpeg");
        body.setNumberOfVideos(1);
        body.setVideoContentType("video/mp4");

        Call<POSTDamageReportResponseModel> call = Utils.getApi().createDamageReport(
                token, String.valueOf(vehicleId), body);

        try {
            Response<POSTDamageReportResponseModel> response = call.execute();
            if (response.isSuccessful()) {
                POSTDamageReportResponseModel model = response.body();
                // The response supplies the created report plus per-slot upload URLs and form
                // data, which are passed down the chain unchanged.
                return uploadVideo(model.getDamageReport(), model.getImageList(), model.getVideoList());
            } else {
                return false;
            }
        } catch (IOException ex) {
            // A network failure is logged and ends in false; the worker then retries, and the next
            // run calls createDamageReport again from the start.
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Posts the video file as a multipart form to the first video slot's upload URL, using the
     * form fields returned for that slot, then parses the XML reply.
     */
    private boolean uploadVideo(DamageReportModel reportModel, ArrayList<CreatedDamageReportImageModel> imageModels,
                                ArrayList<CreatedDamageReportVideoModel> videoModels) {

        CreatedDamageReportVideoModel model = videoModels.get(0);
        String path = DamageReportHelper.getPathFromUri(context, videoUri);
        // When the media query gives no path, the URI's own path is used, which for the file URIs
        // built in start is the queued path.
        if (path == null) {
            path = videoUri.getPath();
        }

        // A name supplied by the server takes the place of the default file name.
        String name = "video.mp4";
        if (model.getName() != null) {
            name = model.getName();
        }

        // Field names and values are copied as given from the slot's form data, and the file part
        // is added after them.
        RequestBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", model.getVideoFormData().getKey())
                .addFormDataPart("success_action_status", model.getVideoFormData().getSuccessActionStatus())
                .addFormDataPart("acl", model.getVideoFormData().getAcl())
                .addFormDataPart("Content-Type", model.getVideoFormData().getContentType())
                .addFormDataPart("policy", model.getVideoFormData().getPolicy())
                .addFormDataPart("x-amz-credential", model.getVideoFormData().getXAmzCredential())
                .addFormDataPart("x-amz-algorithm", model.getVideoFormData().getXAmzAlgorithm())
                .addFormDataPart("x-amz-date", model.getVideoFormData().getXAmzDate())
                .addFormDataPart("x-amz-signature", model.getVideoFormData().getXAmzSignature())
                .addFormDataPart("file", name,
                        RequestBody.create(MediaType.parse("video/mp4"), new File(path))
                )
                .build();

        Request request = new Request.Builder().url(model.getVideoUploadUrl())
                .post(formBody)
                .build();

        okhttp3.Response response = null;
        try {
            // The response is closed in finally on every path that received one, including the
            // early returns.
            response = Application.client.newCall(request).execute();
            if (response.isSuccessful()) {
                XmlPullParser parser = DamageReportHelper.setupParser(response.body().byteStream());
                if (parser != null) {
                    try {
                        // Stores the Location text as the video's provider URL before the image
                        // uploads start; a reply without Location still continues, with the URL
                        // left unset.
                        DamageReportHelper.parseXML(model, parser);
                        return uploadImage(0, reportModel, imageModels, videoModels);
                    } catch (XmlPullParserException e) {
                        // A malformed XML reply is logged and ends the chain with false.
                        e.printStackTrace();
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return false;
    }

    /**
     * Uploads image slot pos: slot 0 takes the detailed photo, and any other slot takes the
     * overview photo, so imageModels needs at least two entries. On success, slot 0 recurses into
     * slot 1 and slot 1 hands over to update, so at most two image uploads run.
     */
    private boolean uploadImage(final int pos, final DamageReportModel reportModel, final ArrayList<CreatedDamageReportImageModel> imageModels,
                                final ArrayList<CreatedDamageReportVideoModel> videoModels) {
        final CreatedDamageReportImageModel model = imageModels.get(pos);
        File f;

        String name = "image.jpeg";

        if (model.getName() != null) {
            name = model.getName();
        }

        if (pos == 0) {
            String path = DamageReportHelper.getPathFromUri(context, detailedUri);
            if (path == null) {
                path = detailedUri.getPath();
            }
            f = new File(path);
        } else {
            String path = DamageReportHelper.getPathFromUri(context, overviewUri);
            if (path == null) {
                path = overviewUri.getPath();
            }
            f = new File(path);
        }

        RequestBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", model.getImageFormData().getKey())
                .addFormDataPart("success_action_status", model.getImageFormData().getSuccessActionStatus())
                .addFormDataPart("acl", model.getImageFormData().getAcl())
                .addFormDataPart("Content-Type", model.getImageFormData().getContentType())
                .addFormDataPart("policy", model.getImageFormData().getPolicy())
                .addFormDataPart("x-amz-credential", model.getImageFormData().getXAmzCredential())
                .addFormDataPart("x-amz-algorithm", model.getImageFormData().getXAmzAlgorithm())
                .addFormDataPart("x-amz-date", model.getImageFormData().getXAmzDate())
                .addFormDataPart("x-amz-signature", model.getImageFormData().getXAmzSignature())
                .addFormDataPart("file", name,
                        RequestBody.create(MediaType.parse("image/jpeg"), f)
                )
                .build();

        Request request = new Request.Builder().url(model.getImageUploadUrl())
                .post(formBody)
                .build();

        okhttp3.Response response = null;
        try {
            response = Application.client.newCall(request).execute();
            if (response.isSuccessful()) {
                XmlPullParser parser = DamageReportHelper.setupParser(response.body().byteStream());
                if (parser != null) {
                    try {
                        DamageReportHelper.parseXML(model, parser);
                        // Slot 0's provider URL is already stored when slot 1 starts, and update
                        // reads both.
                        if (pos == 0) {
                            return uploadImage(1, reportModel, imageModels, videoModels);
                        } else {
                            return update(reportModel, imageModels, videoModels);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return false;
    }

    /**
     * Sends the report id with each slot's id and provider URL so the uploaded files are attached
     * to the report. The vehicle choice is repeated from the stored values, so it matches
     * startReportingDamage unless they changed in between.
     */
    private boolean update(DamageReportModel reportModel, ArrayList<CreatedDamageReportImageModel> imageModels,
                           ArrayList<CreatedDamageReportVideoModel> videoModels) {
        String token = "Token token=" + Paper.book().read("accessToken");
        Long defaultVehicle = Paper.book().read("defaultVehicle", 0L);
        Vehicle currentVehicle = Paper.book().read("vehicle", new Vehicle());

        long vehicleId;
        if (currentVehicle.getId() != null && currentVehicle.getId() != 0) {
            vehicleId = currentVehicle.getId();
        } else if (defaultVehicle != 0) {
            vehicleId = defaultVehicle;
        } else {
            return false;
        }

        UpdateDamageReportAttributesModel img1 = new UpdateDamageReportAttributesModel();
        img1.setId(imageModels.get(0).getId());
        img1.setProviderUrl(imageModels.get(0).getProviderUrl());

        UpdateDamageReportAttributesModel img2 = new UpdateDamageReportAttributesModel();
        img2.setId(imageModels.get(1).getId());
        img2.setProviderUrl(imageModels.get(1).getProviderUrl());

        ArrayList<UpdateDamageReportAttributesModel> images = new ArrayList<>();
        images.add(img1);
        images.add(img2);

        UpdateDamageReportAttributesModel vid = new UpdateDamageReportAttributesModel();
        vid.setId(videoModels.get(0).getId());
        vid.setProviderUrl(videoModels.get(0).getProviderUrl());

        ArrayList<UpdateDamageReportAttributesModel> videos = new ArrayList<>();
        videos.add(vid);

        UpdateDamageReportDamageReportBodyModel damageReport = new UpdateDamageReportDamageReportBodyModel();
        damageReport.setDamageReportImagesAttributes(images);
        damageReport.setDamageReportVideosAttributes(videos);

        UpdateDamageReportBodyModel body = new UpdateDamageReportBodyModel();
        // The description comes from the report the server returned, not from the queued model.
        body.setDescription(reportModel.getDescription());
        body.setDamageReport(damageReport);

        Call<PUTDamageReportResponseModel> call = Utils.getApi().updateDamageReport(
                token, String.valueOf(vehicleId), String.valueOf(reportModel.getId()), body);

        Response<PUTDamageReportResponseModel> response;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                // Removal by the queue guid also posts the uploaded event; a non-successful reply
                // leaves the entry queued and returns false.
                DamageReportHelper.removeFromQueueList(context, modelGuid);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Serializable form of one queued report, passed to the worker as a JSON string. Its keys are
     * the plain field names, unlike the keys that DamageReportHelper stores.
     */
    public static class QueueModel {
        public String guid;
        public String videoPath;
        public String detailedPath;
        public String overviewPath;
        public String description;
        public String createdAt;
        public String licensePlate;

        /**
         * Returns null if the string is not JSON or any of the seven keys is missing; getString
         * also turns non-string values into their text form.
         */
        public static QueueModel fromJsonString(String string) {
            QueueModel queueModel = new QueueModel();

            try {
                JSONObject jsonObject = new JSONObject(string);
                queueModel.guid = jsonObject.getString("guid");
                queueModel.videoPath = jsonObject.getString("videoPath");
                queueModel.detailedPath = jsonObject.getString("detailedPath");
                queueModel.overviewPath = jsonObject.getString("overviewPath");
                queueModel.description = jsonObject.getString("description");
                queueModel.createdAt = jsonObject.getString("createdAt");
                queueModel.licensePlate = jsonObject.getString("licensePlate");

                return queueModel;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Writes the same seven keys that fromJsonString reads, so the two round-trip; returns
         * null if a put throws.
         */
        public String toJsonString() {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("guid", this.guid);
                jsonObject.put("videoPath", this.videoPath);
                jsonObject.put("detailedPath", this.detailedPath);
                jsonObject.put("overviewPath", this.overviewPath);
                jsonObject.put("description", this.description);
                jsonObject.put("createdAt", this.createdAt);
                jsonObject.put("licensePlate", this.licensePlate);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            return jsonObject.toString();
        }
    }
}
