/*
 * Keeps a foreground notification up while a parking right is stored in Paper under the key
 * parkingStarted. Each start command reads that right, or drops it for the stop action, and posts
 * the notification through startInForeGround. It stops the service when the right lacks an area or
 * selling point id. The notification's stop button opens MainActivity with a stop_parking URI that
 * carries both ids.
 */
package io.ulu.ulu.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import io.paperdb.Paper
import io.ulu.ulu.Application
import io.ulu.ulu.MainActivity
import io.ulu.ulu.R
import io.ulu.ulu.network.PsRight
import io.ulu.ulu.util.Utils

import timber.log.Timber

class ParkingService : Service() {

    override fun onCreate() {
        Timber.tag(TAG).i("oncreate")
        super.onCreate()
    }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {



        // The stop action skips the stored right, so the check below treats it as no parking and
        // stops the service.
        val parkingStarted =
            if (intent.action != null && intent.action == "io.ulu.ulu.foregroundservice.action.stopforeground") {
                null
            } else {
                Paper.book().read<PsRight>("parkingStarted")
            }
        Timber.tag(TAG).d("onstartcommand")
        // This runs before the check, so a notification is posted even when the service stops
        // right after; with no right it is the plain minimum-priority one.
        startInForeGround(this, parkingStarted)

        try {
            // Both ids are required; a right with only one of them counts as no parking.
            if (parkingStarted?.areaId != null && parkingStarted?.sellingPointId != null) {
                Timber.tag(TAG).d("parkingstarted is not null")
                startInForeGround(this, parkingStarted)

            } else {
                Timber.tag(TAG).d("parkingstarted is null")
                // no active parking, stop service
                try {
                    // Passing true removes the notification along with the foreground state.
                    stopForeground(true)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                stopSelf()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        // For a stop intent parkingStarted is already null, so the branch above has stopped the
        // service as well.
        intent.action?.let {
            if (intent.action.equals("io.ulu.ulu.foregroundservice.action.stopforeground")) {
                Timber.wtf("stop parking received")
                stopForeground(true)
                stopSelf()
            }
        }
        // If the process is killed, the system restarts the service with the last intent, so the
        // stored right is read again.
        return START_REDELIVER_INTENT
    }


    private fun startInForeGround(context: Context, parkingStarted: PsRight?) {

        // Tapping the notification body opens MainActivity through request code 0.
        val pendingIntent: PendingIntent = Intent(context, MainActivity::class.java).let { notificationIntent ->
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }


        // Intent fired by the stop action of the notification
        val stopParkingIntent = Intent(context, MainActivity::class.java).let { stopIntent ->
            stopIntent.data =
                Uri.parse("io.ulu.ulu://stop_parking/${parkingStarted?.sellingPointId}/${parkingStarted?.areaId}")
            PendingIntent.getActivity(
                context,
                13456,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        Timber.d(Utils.getGsonWithNulls().toJson(parkingStarted))


        // This is the same two-id test as in onStartCommand; only then does the notification get a
        // title with the location, maximum priority and the stop action.
        val notificationBuilder = if (parkingStarted?.sellingPointId != null && parkingStarted?.areaId != null) {
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_parking_negative)
                    .setColor(ContextCompat.getColor(this, R.color.blue))
                    .setContentTitle(getString(R.string.parking_at) + " " + parkingStarted?.location)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentText(getString(R.string.parking_active))
                    .addAction(
                        R.drawable.ic_stop_circle,
                        this.getString(R.string.stop),
                        stopParkingIntent
                    )
        } else {
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon_ulu)
                    .setColor(ContextCompat.getColor(this, R.color.blue))
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
        }
        val notification = notificationBuilder.build()
        // Channels exist only from API 26; creating one whose id already exists does not add a
        // second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The importance of a channel can't be raised once it exists, so it is the same with
            // or without a parking right.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = NOTIFICATION_PARKING_CHANNEL_DESC
            val notificationManager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        try {
            // A failure is only logged, so the service goes on without foreground state.
            startForeground(NOTIFICATION_ID, notification)

        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "startForeground failed")
        }

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        /**
         * Every post and every stopForeground call acts on this one notification id, so each new
         * post replaces the previous one.
         */
        const val NOTIFICATION_ID = 101
        private const val TAG = "Parking service"
        /**
         * The channel id is the app name, so every call reuses the same channel.
         */
        val NOTIFICATION_CHANNEL_ID = Application.appName
        val NOTIFICATION_CHANNEL_NAME: CharSequence = "${Application.appName} Parking Notifications"
        val NOTIFICATION_PARKING_CHANNEL_DESC: String = "${Application.appName} parking service"
    }
}
