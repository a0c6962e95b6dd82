/*
 * Creates the app's notification channels and channel groups the first time they are asked for,
 * and returns their ids for use when building notifications. Each public getter looks up its
 * channel by a fixed id. Only if that lookup returns null does it create the matching group
 * through a private helper, then build the channel and register it in that group. The group
 * helpers scan the existing groups before creating one, so repeated calls register nothing new.
 * Below Android O (API 26) every getter returns an empty string, because channels do not exist
 * there.
 */
package com.zennedex.egloo.core.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.zennedex.egloo.core.R

object NotificationUtils {
    /**
     * These ids are the keys the system stores channels under. A channel already stored under one
     * of them is returned as it is, so changing the settings below only affects devices where that
     * id has not been created yet.
     */
    const val APP_NOTI_CHANNEL_ID_FILE_DOWNLOAD = "APP_NOTI_CHANNEL_ID_FILE_DOWNLOAD"
    const val APP_NOTI_CHANNEL_ID_PUSH_RS = "APP_NOTI_CHANNEL_ID_PUSH_RS"
    const val APP_NOTI_CHANNEL_ID_PUSH_ACCP = "APP_NOTI_CHANNEL_ID_PUSH_ACCP"

    /**
     * Group ids used to sort the channels in system settings. The service group holds only the
     * file download channel; the push group holds the two push channels.
     */
    const val APP_NOTI_CHANNEL_GROUP_ID_SERVICE = "APP_NOTI_CHANNEL_GROUP_ID_SERVICE"
    const val APP_NOTI_CHANNEL_GROUP_ID_PUSH = "APP_NOTI_CHANNEL_GROUP_ID_PUSH"

    @JvmStatic
    fun getChannelForFileDownloader(context: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.run {
            // Looking the channel up first keeps any changes the user made to an existing channel,
            // because nothing is rebuilt or re-registered when the channel is found.
            var notificationChannel = getNotificationChannel(APP_NOTI_CHANNEL_ID_FILE_DOWNLOAD)
            if (notificationChannel == null) {
                // The group is created before the channel, so the group id assigned below already
                // refers to a registered group.
                val groupId = getChannelGroupForService(context)
                val channelName = context.getString(R.string.notification_channel_name_file_download)
                notificationChannel = NotificationChannel(APP_NOTI_CHANNEL_ID_FILE_DOWNLOAD,
                        channelName,
                        NotificationManager.IMPORTANCE_LOW)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationChannel.group = groupId
                createNotificationChannel(notificationChannel)
            }

            return notificationChannel.id
        }

        return ""
    }

    /**
     * Same lookup-then-create flow as the file download getter, but it uses the push group, the
     * default importance level and vibration.
     */
    fun getChannelForAccp(context: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.run {
            var notificationChannel = getNotificationChannel(APP_NOTI_CHANNEL_ID_PUSH_ACCP)
            if (notificationChannel == null) {
                val groupId = getChannelGroupForNotification(context)
                val channelName = context.getString(R.string.notification_channel_name_notice)
                notificationChannel = NotificationChannel(APP_NOTI_CHANNEL_ID_PUSH_ACCP,
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.enableVibration(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationChannel.group = groupId
                createNotificationChannel(notificationChannel)
            }

            return notificationChannel.id
        }

        return ""
    }

    /**
     * Same flow as getChannelForAccp, but at IMPORTANCE_HIGH, which allows heads-up display. The
     * importance is fixed when the channel is first created.
     */
    fun getChannelForRs(context: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.run {
            var notificationChannel = getNotificationChannel(APP_NOTI_CHANNEL_ID_PUSH_RS)
            if (notificationChannel == null) {
                val groupId = getChannelGroupForNotification(context)
                val channelName = context.getString(R.string.notification_channel_name_event)
                notificationChannel = NotificationChannel(APP_NOTI_CHANNEL_ID_PUSH_RS,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableVibration(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationChannel.group = groupId
                createNotificationChannel(notificationChannel)
            }

            return notificationChannel.id
        }

        return ""
    }

    /**
     * Registers the push group if no group with its id exists, and returns that id. Below API 26
     * it returns an empty string without touching the manager.
     */
    private fun getChannelGroupForNotification(context: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.run {
            if (isNotExistChannelGroup(context, APP_NOTI_CHANNEL_GROUP_ID_PUSH)) {
                val channelGroupName = context.getString(R.string.notification_channel_group_notification)
                createNotificationChannelGroup(NotificationChannelGroup(APP_NOTI_CHANNEL_GROUP_ID_PUSH,
                        channelGroupName))
            }
        }

        return APP_NOTI_CHANNEL_GROUP_ID_PUSH
    }

    /**
     * Does the same as getChannelGroupForNotification for the service group, which the file
     * download channel uses.
     */
    private fun getChannelGroupForService(context: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.run {
            if (isNotExistChannelGroup(context, APP_NOTI_CHANNEL_GROUP_ID_SERVICE)) {
                val channelGroupName = context.getString(R.string.notification_channel_group_service)
                createNotificationChannelGroup(NotificationChannelGroup(APP_NOTI_CHANNEL_GROUP_ID_SERVICE,
                        channelGroupName))
            }
        }

        return APP_NOTI_CHANNEL_GROUP_ID_SERVICE
    }

    /**
     * Returns false as soon as a registered group has the given id, and true otherwise, including
     * when no groups exist. Every caller has already returned below API 26, so the early true is
     * not reached from this object.
     */
    private fun isNotExistChannelGroup(context: Context, groupId: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.run {
            val notificationChannelGroupList = notificationChannelGroups
            for (i in notificationChannelGroupList.indices) {
                val notificationChannelGroupEntity = notificationChannelGroupList[i]
                if (notificationChannelGroupEntity.id == groupId) {
                    return false
                }
            }
        }

        return true
    }
}
