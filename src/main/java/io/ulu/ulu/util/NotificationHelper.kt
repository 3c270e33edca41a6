package io.ulu.ulu.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

fun createNotificationChannel(context: Context, importance: Int, showBadge: Boolean, name: String, description: String) {
    // Channels exist only from API 26, and below that this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Repeating a name reuses the same channel id instead of adding another channel.
        val channelId = "${context.packageName}-$name"
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = description
        channel.setShowBadge(showBadge)

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
