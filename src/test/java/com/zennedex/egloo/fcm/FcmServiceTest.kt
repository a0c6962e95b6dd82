/*
 * Checks that the messaging service declared in the manifest turns a push into a notification on a
 * channel that exists. The app is launched first through MainActivity. The service is then found
 * by its intent action and built by class name, so the test follows the manifest and names no
 * class of its own.
 */
package com.zennedex.egloo.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes (J62): the service that the manifest names for Firebase's messaging event. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own harness.
     */
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun aPushIsPostedToAChannelThatTheAppCreated() {
        val app = RuntimeEnvironment.getApplication()
        harness.launch(Intent(app, MainActivity::class.java))
        // Exactly one service in the app must answer the messaging action, or single fails.
        val declared = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        val service = Robolectric.buildService(Class.forName(declared.name).asSubclass(FirebaseMessagingService::class.java)).create().get()

        // What Firebase hands the service for a notification message while the app is in front.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Motion",
            "gcm.n.body" to "Front door", "server" to "SvcP", "camera_id" to "1", "event" to "motion")))

        val manager = app.getSystemService(NotificationManager::class.java)
        // Exactly one notification is posted, and its channel id must name a channel that the
        // manager knows.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Motion", posted.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(manager.getNotificationChannel(posted.channelId))
    }
}
