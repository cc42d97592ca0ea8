package com.peltavia.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * The foreground service that keeps playback going, with a notification showing the title, the
 * chapter and whether it is playing.
 */
class PlaybackService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val title = intent?.getStringExtra(EXTRA_TITLE) ?: ""
        val chapter = intent?.getStringExtra(EXTRA_CHAPTER) ?: ""
        val isPlaying = intent?.getBooleanExtra(EXTRA_PLAYING, true) ?: true
        startForeground(NOTIFICATION_ID, notification(title, chapter, isPlaying))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    private fun notification(title: String, chapter: String, isPlaying: Boolean): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_playback)
            .setContentTitle(title)
            .setContentText(chapter)
            .setSubText(if (isPlaying) "Playing" else "Paused")
            .setOngoing(isPlaying)
            .setOnlyAlertOnce(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "playback"
        const val NOTIFICATION_ID = 1
        const val EXTRA_TITLE = "title"
        const val EXTRA_CHAPTER = "chapter"
        const val EXTRA_PLAYING = "playing"

        fun intent(context: Context, title: String, chapter: String, isPlaying: Boolean) =
            Intent(context, PlaybackService::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CHAPTER, chapter)
                .putExtra(EXTRA_PLAYING, isPlaying)
    }
}
