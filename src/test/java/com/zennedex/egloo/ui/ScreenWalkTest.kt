/*
 * Walks the views of each screen reached from the launcher, from Home's pages and from one touch
 * on several of those pages. For each control that has no size, lies outside the display or is not
 * pressed by a finger at its middle, it records a fault line. All faults go into one shared list,
 * which is asserted empty only at the end, so a single run reports every fault at once. check
 * walks a tree, press probes one view with a down event followed by a cancel, middle gives the
 * touch point relative to the root, and touch asserts a press and then performs a full tap to open
 * the next screen.
 */
package com.zennedex.egloo.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The native screens within three touches of the start, on a 360 by 740 dp phone with the host's
 * own layout and text measuring: the start, Home's pages (Dart's touch there is played), and what
 * a touch on each page opens. Each control that a screen shows (a clickable view, a text, an
 * image) must have a size, lie on the screen and take a touch at its middle.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val harness = StartHarness()
    private val email = "kim@example.com"
    /**
     * Holds lines of the form screen/view fault from check; touch prints them in its failure
     * message, and the test ends by asserting the list is empty.
     */
    private val faults = mutableListOf<String>()

    @After
    fun tearDown() {
        harness.stop()
    }

    @Test
    fun eachControlWithinThreeTouchesOfTheStartHasASizeLiesOnTheScreenAndTakesATouch() {
        // Each activity that the launcher intent starts is checked before any account exists.
        harness.launch(harness.launcher()).forEach { check(it.javaClass.simpleName, it.window.decorView) }
        harness.accp.addAccount(email, "secret")
        harness.svcp.addCamera(email, 7, "Front door", "S4")
        val home = harness.home(email, "secret", 7)
        val loaded = harness.loadDevices(home)
        // Home counts as loaded once an event sent on its device load mentions the camera's name.
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
        check("Home", home.window.decorView)

        // The same faqType and camID go to all four pages, and the Tuya ch1Page is added with
        // devID instead.
        val pages = listOf("notification", "faqPage", "accountSetup", "ch1Page").map {
            mapOf("pageName" to it, "faqType" to "RSSI", "camID" to 7)
        } + mapOf("pageName" to "ch1Page", "devID" to "tuya-1")
        for (page in pages) {
            val screen = harness.goToPage(home, page)
            check(screen.javaClass.simpleName, screen.window.decorView)
        }

        // The four-channel view asks first on a phone's mobile network; going on brings its first-use question.
        val fourChannel = harness.goToPage(home, mapOf("pageName" to "ch4Page")) as FragmentActivity
        // as? keeps the wait going while no dialog, or a dialog of another kind, is the latest.
        harness.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val mobileData = ShadowDialog.getLatestDialog() as AlertDialog
        // touch first asserts that the button takes a press, so a covered or misplaced button
        // fails here before the tap.
        touch("ch4Page/mobileData", mobileData.window!!.decorView, mobileData.getButton(DialogInterface.BUTTON_POSITIVE))
        check("ch4Page", fourChannel.window.decorView)
        // A lambda rather than a value, because the fragment has to be looked up again on each
        // poll until it appears.
        val manualQuestion = { fourChannel.supportFragmentManager.findFragmentByTag("TAG_DIALOG_ANSWER_SHOW_MANUAL") as? DialogFragment }
        harness.idleUntil { manualQuestion()?.dialog?.isShowing == true }
        check("ch4Page/manualQuestion", manualQuestion()!!.dialog!!.window!!.decorView)

        val security = harness.goToPage(home, mapOf("pageName" to "securitySetup")) as FragmentActivity
        // The screen is checked only once its allow-push box is activated.
        harness.idleUntil { security.findViewById<View>(R.id.chk_allow_push).isActivated }
        check("securitySetup", security.window.decorView)
        touch(security, R.id.rl_login_history)
        check("securitySetup/loginHistory", harness.dialogView(security, "SecurityLoginHistoryFragment").rootView)

        val emergency = harness.goToPage(home, mapOf("pageName" to "emergencyCall")) as FragmentActivity
        check("emergencyCall", emergency.window.decorView)
        touch(emergency, R.id.button_bottom_add)
        // The add button asks for READ_CONTACTS, and the request is read back from the shadow so
        // it can be answered by hand.
        val asked = shadowOf(emergency).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        harness.waitForStartedActivity(1_000) // the host's permission question, which is answered here
        // The request is answered as denied, and the add dialog checked next is the one the page
        // shows after that answer.
        emergency.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        check("emergencyCall/add", harness.dialogView(emergency, "EmergencyCallAdd").rootView)

        val share = harness.goToPage(home, mapOf("pageName" to "cameraShare")) as FragmentActivity
        // The screen is checked only after the shared-camera list has turned INVISIBLE.
        harness.idleUntil { share.findViewById<View>(R.id.listview_shared_camera_list).visibility == View.INVISIBLE }
        check("cameraShare", share.window.decorView)
        touch(share, R.id.button_bottom_add)
        check("cameraShare/add", harness.dialogView(share, "CameraShareAdd").rootView)

        // Comparing to an empty list makes a failure print every fault found.
        assertEquals(emptyList<String>(), faults)
    }

    /** A touch on the view [id] of [activity], through the window as the host delivers it. */
    private fun touch(activity: Activity, id: Int) =
        touch(activity.javaClass.simpleName, activity.window.decorView, activity.findViewById(id))

    /**
     * Fails at once if a down at the view's middle presses nothing. Otherwise it sends a full down
     * and up there through the root, so the view's own touch handling runs, and then idles the
     * main looper so that any click, dialog or activity start is processed.
     */
    private fun touch(screen: String, root: View, view: View) {
        assertTrue("$screen/${name(view)} is not reached by a touch; $faults", press(root, view))
        val (x, y) = middle(root, view)
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y))
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Visits every visible view except WebViews; hidden or gone views and their subtrees are
     * skipped. Lists and scroll views are never controls, but their children are still walked. A
     * control is a clickable view, a TextView with non-blank text, or an ImageView with a
     * drawable.
     */
    private fun check(screen: String, root: View) {
        val metrics = root.resources.displayMetrics
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE || view is WebView) return
            val list = view is AbsListView || view is RecyclerView || view is ScrollView
            val control = !list && (view.isClickable || (view is TextView && view.text.isNotBlank()) || (view is ImageView && view.drawable != null))
            if (control) {
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                // Only the first matching fault is recorded, tested as zero size, then off screen,
                // then unreachable. The horizontal bounds are always checked, but the vertical
                // ones only when no ancestor scrolls. With widthPixels 1080, a view at x=1000 that
                // is 100 wide ends at 1100 and is off the screen.
                val fault = when {
                    view.width == 0 || view.height == 0 -> "is 0 px"
                    at[0] < 0 || at[0] + view.width > metrics.widthPixels ||
                        (!scrolls(view) && (at[1] < 0 || at[1] + view.height > metrics.heightPixels)) -> "is off the screen"
                    // Only views that are both clickable and enabled are probed with a touch;
                    // texts and images only need a size and a place on the screen.
                    view.isClickable && view.isEnabled && !press(root, view) -> "is not reached by a touch"
                    else -> null
                }
                fault?.let { faults += "$screen/${name(view)} $it" }
            }
            // Children are walked whether or not the parent counted as a control.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    /** Whether a finger put down at [view]'s middle presses it (or a view inside it); the finger is then lifted off. */
    private fun press(root: View, view: View): Boolean {
        val (x, y) = middle(root, view)
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y))
        // The looper is advanced just past the tap timeout, because a view inside a scrolling
        // container shows its pressed state only after that delay.
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + 10L, TimeUnit.MILLISECONDS)
        // True when the view or any of its descendants is pressed.
        fun pressed(v: View): Boolean = v.isPressed || (v is ViewGroup && (0 until v.childCount).any { pressed(v.getChildAt(it)) })
        // Location on screen and size as [x, y, width, height], compared as lists in overlays.
        fun bounds(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.toList() + listOf(v.width, v.height)
        fun overlays(v: View): Boolean = (v !== view && v.isPressed && bounds(v) == bounds(view)) ||
            (v is ViewGroup && (0 until v.childCount).any { overlays(v.getChildAt(it)) })
        // A control layer that the code lays over the view with its own bounds (a video's controller) takes the touch for it.
        val reached = pressed(view) || overlays(root)
        // CANCEL, not UP, ends the probe, so the pressed state is cleared without firing a click.
        root.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, x, y))
        return reached
    }

    /**
     * The point is relative to the root, because it is dispatched through the root: a view at
     * screen (100, 200) of size 40 by 20, in a root at (0, 24), gives (120, 186).
     */
    private fun middle(root: View, view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
        return Pair(at[0] - rootAt[0] + view.width / 2f, at[1] - rootAt[1] + view.height / 2f)
    }

    /**
     * Down time and event time are both the current uptime, with meta state 0.
     */
    private fun event(action: Int, x: Float, y: Float): MotionEvent =
        SystemClock.uptimeMillis().let { MotionEvent.obtain(it, it, action, x, y, 0) }

    /**
     * Follows parents up to the top, where parent is null; any scrolling ancestor exempts the view
     * from the vertical check.
     */
    private fun scrolls(view: View): Boolean =
        generateSequence(view.parent) { it.parent }.any { it is ScrollView || it is AbsListView || it is RecyclerView || it is androidx.core.widget.NestedScrollView }

    /**
     * A view with no id is named by its class and text, such as TextView 'OK'; any other view by
     * its resource entry name.
     */
    private fun name(view: View): String =
        if (view.id == View.NO_ID) "${view.javaClass.simpleName} '${(view as? TextView)?.text ?: ""}'"
        else view.resources.getResourceEntryName(view.id)
}
