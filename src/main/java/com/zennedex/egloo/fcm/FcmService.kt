/*
 * Receives Firebase push messages and either drops them or shows them as system notifications that
 * open MainActivity. onMessageReceived first runs isBlockedPush against the stored push settings,
 * and only unblocked messages reach sendNotification. New registration tokens are passed straight
 * to the token use case. Both use cases are resolved from Koin when the service is constructed,
 * and the channel list is read lazily from string resources on first use.
 */
package com.zennedex.egloo.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.main.MainActivity
import com.zennedex.egloo.revision.domain.app.GetPushInfoUseCase
import com.zennedex.egloo.revision.domain.app.SetPushTokenUseCase
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * Push notification 수신처리
 *
 * * 수신 받은 push를 blocking device detection 처리한다.
 */
class FcmService : FirebaseMessagingService() {

    private val channelDefault by lazy { getString(R.string.channel_id_svcp) }
    /**
     * Channels a message may pick; any other channel id sent by the server falls back to
     * channelDefault.
     */
    private val channelIds by lazy {
        arrayOf(
            channelDefault,
            getString(R.string.channel_id_accp),
            getString(R.string.channel_id_file_download),
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val blockedPush = isBlockedPush(remoteMessage)
        Timber.i("Received push: blocked($blockedPush), ${remoteMessage.notification?.title}, ${remoteMessage.notification?.body}")
        if (!blockedPush) {
            sendNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        setPushTokenUseCase(token)
    }

    /**
     * 시청중인 cam의 푸시 알림인지 확인
     */
    private fun isBlockedPush(remoteMessage: RemoteMessage): Boolean {
        val map = remoteMessage.data
        val pushInfo = getPushInfoUseCase()
        return when {
            // Blocking applies only while this setting is on; otherwise every message is shown.
            pushInfo.enableBlockWhenWatchingDevice -> {
                val server = map["server"]
                val bizType = map["bizType"]
                when {
                    // A non-blank "server" key takes precedence, so bizType is ignored, and only
                    // "SvcP" can block. For example, camera_id "12" with blockDevId 12 is blocked.
                    server.isNullOrBlank().not() -> {
                        when(server) {
                            "SvcP" -> map["camera_id"]?.toIntOrNull() == pushInfo.blockDevId
                            else -> false
                        }
                    }
                    // Here a missing devId means not blocked; devId is compared as text with
                    // tuyaBlockedDevId.
                    bizType.isNullOrBlank().not() -> {
                        map["devId"]?.let { it == pushInfo.tuyaBlockedDevId } ?: false
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Resolved through Koin at construction, so Koin must already be started when Android creates
     * this service.
     */
    private val getPushInfoUseCase: GetPushInfoUseCase = get()
    private val setPushTokenUseCase: SetPushTokenUseCase = get()

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java).apply {
            val bundle = Bundle()
            // Every data entry is copied as a string extra so MainActivity receives the full
            // payload.
            remoteMessage.data.forEach {
                bundle.putString(it.key, it.value)
            }
            putExtras(bundle)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A unique action makes each Intent distinct under filterEquals, so request code 0
            // does not reuse an earlier PendingIntent carrying stale extras.
            action = System.currentTimeMillis().toString()
        }
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        // Data-only messages have no notification part and show nothing.
        remoteMessage.notification?.run {
            val channelId = channelId?.let {
                if (channelIds.contains(it)) it else channelDefault
            } ?: channelDefault
            val notificationBuilder = NotificationCompat.Builder(this@FcmService, channelId)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The ID is whole seconds, so 5001 ms and 5999 ms both give 5, and the later
            // notification replaces the earlier one.
            notificationManager.notify(
                (DateUtils.curMillis() / 1000).toInt() /* ID of notification */,
                notificationBuilder.build()
            )
        }
    }
}
