/*
 * Receives Firebase Cloud Messaging pushes, parses either the data map or the notification body
 * with Gson into a SilentPushNotification, and acts on the type strings it carries. Data payloads
 * go through handleDataPayload first, then any notification block is handled inline, and each path
 * catches its own exceptions. Depending on the type, the code posts a system notification through
 * sendNotification, removes the stored "parkingStarted" record and sends a stop action to
 * ParkingService, stores a vehicle id and schedules DriverIDService through FirebaseJobDispatcher,
 * or enqueues MyWorker with WorkManager. State is shared only through the Paper book, under keys
 * such as "parkingStarted", "driverIDvehicleID" and "shouldGetDriverID".
 */
package io.ulu.ulu

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import io.ulu.ulu.network.Vehicle
import io.ulu.ulu.services.ParkingService
import io.ulu.ulu.util.DriverIDService
import io.ulu.ulu.util.SilentPushNotification
import io.ulu.ulu.util.Utils
import timber.log.Timber

/**
 * The two payload kinds are handled independently. A message carrying both a data map and a
 * notification block runs the data path first and then the notification path, so it can post two
 * notifications.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The new token is logged and, while a session is stored, registered with the server.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Timber.e("NEW_TOKEN %s", s)
        if (Paper.book().read<String>("accessToken", null) != null) Utils.setMobileDevice(null)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag(TAG).d("From: %s", remoteMessage.from)


        // An empty data map skips the data path entirely.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.tag(TAG).d("Message data payload: %s", remoteMessage.data)
            Timber.tag(TAG).d("getting message data")

            handleDataPayload(remoteMessage)

        }

        // The body is expected to be JSON text of a SilentPushNotification. A body that doesn't
        // parse into one with an aps and an alert ends in the catch below, so nothing is shown for
        // it.
        if (remoteMessage.notification != null) {
            Timber.tag(TAG).d("Message Notification Body: %s", remoteMessage.notification!!.body)
            Timber.tag(TAG).d("before getting message body")

            try {
                Timber.tag(TAG).d("try getting message body")

                // Gson returns null for a null body. The following field access then throws, and
                // the catch below absorbs it.
                val silentPushNotification = Utils.gson.fromJson(
                    remoteMessage.notification!!.body,
                    SilentPushNotification::class.java
                )


                // The safe call on the first argument doesn't protect this line, because the !! on
                // the second argument throws when aps is missing.
                Timber.d(
                    "%s %s",
                    silentPushNotification.aps?.contentAvailable.toString(),
                    silentPushNotification.aps!!.type
                )

                val aps = silentPushNotification.aps
                val alertBody = aps!!.alert

                val additionalData = aps.additionalData

                // Only two alert types act on this path. A missing alert throws, and any other
                // type, including "get_current_device_location_for_driver_id", posts nothing.
                when (alertBody!!.type) {
                    "parking_about_to_run_out" -> {
                        Timber.tag(TAG).d("parking about to run out")

                        sendNotification(alertBody.title, alertBody.body)
                    }
                    "parking_max_duration_reached" -> {
                        Timber.tag(TAG).d("parking max duration reached")

                        sendNotification(alertBody.title, alertBody.body)
                        // The stored parking record is removed before the service is told to stop.
                        // The stop request travels as a start command carrying the action string,
                        // so ParkingService must recognise that action.
                        Paper.book().delete("parkingStarted")
                        val intent = Intent(applicationContext, ParkingService::class.java)
                        intent.action = "io.ulu.ulu.foregroundservice.action.stopforeground"
                        ContextCompat.startForegroundService(applicationContext, intent)
                    }
                    "get_current_device_location_for_driver_id" -> {
                        Timber.tag(TAG).d("is get_currentdefice")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag(TAG).d("failed getting message body")

            }

        }

    }

    /**
     * The data map is turned into text with its toString form and then parsed as a
     * SilentPushNotification. Any parse failure or missing required field ends in the catch at the
     * bottom, so a bad message is only logged.
     */
    private fun handleDataPayload(remoteMessage: RemoteMessage?) {
        try {
            Timber.tag(TAG).d("try getting message body")
            val silentPushNotification = Utils.gson.fromJson(
                remoteMessage!!.data.toString(),
                SilentPushNotification::class.java
            )
            // Re-serialises the parsed object so the log shows what Gson actually produced, not
            // the raw map text.
            Timber.d(Utils.gson.toJson(silentPushNotification))


            Timber.d(
                "%s %s",
                silentPushNotification.aps!!.contentAvailable.toString(),
                silentPushNotification.aps!!.type
            )

            val aps = silentPushNotification.aps!!

            // A non-null aps type that matches none of the branches below does nothing. Only a
            // null type falls through to the alert-type dispatch.
            when (aps.type) {
                "car_status_changed_on" -> {
                    Timber.tag(TAG).d("car is turned on")
                }
                "car_status_changed_off" -> {
                    Timber.tag(TAG).d("car is turned off")
                }
                "get_current_device_location_for_driver_id" -> {
                    Timber.tag(TAG).d("is get_currentdefice")
                    // The stored vehicle is read only for the log line. A missing entry is logged
                    // as null.
                    val vehicle: Vehicle? = Paper.book().read<Vehicle>("vehicle")
                    Timber.tag(TAG).d("%s %S", vehicle?.id.toString(), aps.vehicleId)
                    // The vehicle id from the push is written before the job is scheduled, so it
                    // is already on disk when anything the job starts reads it.
                    Paper.book().write("driverIDvehicleID", aps.vehicleId)
                    scheduleLocationReceiver()
                }
                "one_bus_form_re_upload" -> {
                    scheduleJob()
                }
                // Without an aps type the alert type decides what to show
                null -> {
                    // On this branch the alert is required. Without one the !! throws and the
                    // message is dropped through the catch.
                    val alertBody = aps.alert!!

                    val additionalData = aps.additionalData

                    when (alertBody.type) {
                        "vehicle_no_device_30_minutes" -> {
                            Timber.tag(TAG).d("parked 30 minutes")

                            sendNotification(alertBody.title, alertBody.body)
                        }
                        "custom_push_notification" -> {
                            Timber.tag(TAG).d("custom push notification")

                            sendNotification(alertBody.title, alertBody.body)
                        }
                        "parking_about_to_run_out" -> {
                            Timber.tag(TAG).d("parking about to run out")

                            sendNotification(alertBody.title, alertBody.body)
                        }
                        "ps_right_max_duration" -> {
                            Timber.tag(TAG).d("limited parking")

                            sendNotification(alertBody.title, alertBody.body)
                        }
                        "trip_passengers_notification" -> {
                            Timber.tag(TAG).d("Trip passengers")

                            sendNotification(alertBody.title, alertBody.body)
                        }
                        "car_started_moving_parking_still_on" -> {
                            Timber.tag(TAG).d("car started moving")

                            sendNotification(alertBody.title, alertBody.body)

                            //Remove object
                            Paper.book().delete("parkingStarted")
                            //Stop the foreground service
                            val intent = Intent(applicationContext, ParkingService::class.java)
                            intent.action = "io.ulu.ulu.foregroundservice.action.stopforeground"
                            ContextCompat.startForegroundService(applicationContext, intent)

                        }
                        "car_stoped_parked_in_parking_zone" -> {
                            Timber.tag(TAG).d("car parked in parkzone")
                            // Passed as the intent data, this URI is the route MainActivity
                            // receives when the notification is tapped.
                            val uri = "io.ulu.ulu://cheapest_parking_last_popup".toUri()

                            /**
                             * Notification title body
                             */
                            val notificationTitle = alertBody.title
                            val notificationBody = alertBody.body
                            // A null body throws here and no notification is posted. Any body
                            // containing "geo:" is swapped for a localized string, so "Parked near
                            // geo:…" is shown as the R.string.message_contains_an_address text.
                            val filterContainsCharacter = notificationBody!!.contains("geo:")
                            if (filterContainsCharacter) {
                                alertBody.body = getString(R.string.message_contains_an_address)
                            }

                            // The title was captured before the change, while the body is reread
                            // from alertBody so that the replacement, if any, is the text shown.
                            sendNotification(notificationTitle, alertBody.body, 2, true, uri)
                        }
                        "kps_ticket_changed_notification" -> {
                            Timber.tag(TAG).d("kps ticket changed")
                            sendNotification(alertBody.title, alertBody.body)
                        }
                        "parking_max_duration_reached" -> {
                            Timber.tag(TAG).d("parking max duration reached")
                            sendNotification(alertBody.title, alertBody.body)
                            //Remove object
                            Paper.book().delete("parkingStarted")

                            //Stop the foreground service
                            val intent = Intent(applicationContext, ParkingService::class.java)
                            intent.action = "io.ulu.ulu.foregroundservice.action.stopforeground"
                            ContextCompat.startForegroundService(applicationContext, intent)

                        }
                        "new_conversation_message" -> {
                            Timber.tag(TAG).d("new message received")
                            var uri: Uri = if (additionalData?.conversationId != null) {
                                "io.ulu.ulu://new_message_received/${additionalData?.conversationId}".toUri()
                            } else {
                                "io.ulu.ulu://new_message_received".toUri()
                            }

                            /**
                             * Notification title body
                             */
                            val notificationTitle = alertBody.title
                            val notificationBody = alertBody.body
                            val filterContainsCharacter = notificationBody!!.contains("geo:")
                            if (filterContainsCharacter) {
                                alertBody.body = getString(R.string.message_contains_an_address)
                            }

                            // The same "geo:" replacement as the parking branch runs before this
                            // call, so an address is never shown in the message text.
                            sendNotification(alertBody.title, alertBody.body, 2, true, uri)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag(TAG).d("failed getting message body")
        }
    }


    /**
     * Sets the "shouldGetDriverID" flag and then hands DriverIDService to FirebaseJobDispatcher
     * under the tag "driver-id". The job is built with no trigger or constraints.
     */
    private fun scheduleLocationReceiver() {
        Paper.book().write("shouldGetDriverID", true)
        Timber.d("schedulelocatinreceiver")
        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))
        //Obtain job from newJobBuilder
        val myJob = dispatcher.newJobBuilder()
            .setService(DriverIDService::class.java)
            .setTag("driver-id")
            .build()

        dispatcher.schedule(myJob)
    }

    /**
     * Each call builds a fresh one-time request with no constraints and no unique name. Repeated
     * "one_bus_form_re_upload" pushes therefore queue separate MyWorker runs.
     */
    private fun scheduleJob() {
        val work = OneTimeWorkRequestBuilder<MyWorker>().build()
        WorkManager.getInstance(applicationContext)
            .beginWith(work)
            .enqueue()
    }

    private fun handleNow() {
        Timber.tag(TAG).d("Short lived task is done.")
    }

    /**
     * Most callers rely on the defaults. Tapping the notification opens MainActivity, carrying
     * dataUri when one is given.
     */
    private fun sendNotification(
        messageTitle: String?,
        messageBody: String?,
        priority: Int = 2,
        autocancel: Boolean = true,
        dataUri: Uri? = null
    ) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, MainActivity::class.java)
        // Without a URI the intent has no data, so MainActivity opens with no route.
        if (dataUri != null) {
            intent.data = dataUri
        }
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the top of its task instead
        // of stacking another one above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A random request code makes each PendingIntent almost surely distinct. Without it,
        // PendingIntents whose intents differ only in extras would match and share one entry, and
        // FLAG_ONE_SHOT lets each be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            (Math.random() * Int.MAX_VALUE).toInt() /* Request code */,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = getString(R.string.default_notification_channel_id)

        // Creating a channel that already exists with this id doesn't add a second one. On later
        // calls Android keeps the original importance and the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                Application.appName + " " + getString(R.string.notifications),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description =
                Application.appName + " " + getString(R.string.notification_channel)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms
            // again.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The launcher bitmap is decoded on every call and used as the large icon.
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(getColor(R.color.main_color))
            .setWhen(System.currentTimeMillis())
            .setTicker(Application.appName)
            //Set title
            .setSmallIcon(R.drawable.ic_car)
            .setLargeIcon(icon)
            .setContentTitle(messageTitle)
            //Set text
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(autocancel)
            .setSound(defaultSoundUri)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        // A random id keeps each notification separate instead of replacing the previous one. Two
        // calls would only collide if they drew the same int.
        notificationManager.notify((Math.random() * Int.MAX_VALUE).toInt(), notificationBuilder.build())
    }

    companion object {

        /**
         * The tag used by most log lines in this service, so its output can be filtered together.
         */
        private const val TAG = "MyFirebaseMsgService"
    }
}
