/*
 * Works the account screens opened from Home and checks what reaches the account server. Each test
 * builds Home through home(), which adds camera 7 to harness.svcp, logs in through harness.home
 * and waits until the device load lists it. The test then opens a page with harness.goToPage and
 * drives its views, dialogs and web pages. Results are read back from the account object kept in
 * kim, or from the emergency and share maps of harness.accp.account.
 */
package com.zennedex.egloo.settings

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.activity.EmergencyCallActivity
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** Account details (J48), emergency contacts (J49), camera sharing (J60) and plan payment (J61), from Home. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val harness = StartHarness()
    private val email = "kim@example.com"
    /**
     * The account object that the asserts read afterwards: its language, details and password.
     */
    private val kim = harness.accp.addAccount(email, "secret")

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * Adds camera 7 to SvcP before logging in, then waits until the device load lists it. Pages
     * opened from this Home can therefore see the camera.
     */
    private fun home(): HomeActivity {
        harness.svcp.addCamera(email, 7, "Front door", "S4")
        val home = harness.home(email, "secret", 7)
        val loaded = harness.loadDevices(home)
        harness.idleUntil { loaded.any { it.toString().contains("Front door") } }
        return home
    }

    /** Calls [method] of the page's JS bridge [name] in [web] as the page's script would. */
    private fun callPage(web: WebView, name: String, method: String, vararg arguments: String) {
        // The method is looked up with one String parameter per argument, so only a bridge method
        // whose parameters are all Strings matches. Setting isAccessible lets the call go through
        // even when the bridge class isn't public.
        val bridge = shadowOf(web).getJavascriptInterface(name)
        bridge.javaClass.getMethod(method, *arguments.map { String::class.java }.toTypedArray()).apply { isAccessible = true }
            .invoke(bridge, *arguments)
    }

    /**
     * With the ko qualifier and the account language set to ko, the address search, password
     * change and phone check must each be saved on the account server.
     */
    @Test
    @Config(qualifiers = "ko")
    fun accountDetailsChangeAddressPasswordAndPhone() {
        kim.language = "ko"
        val screen = harness.goToPage(home(), mapOf("pageName" to "accountSetup")) as FragmentActivity
        // Waits until the loaded account has filled the name field before touching the page.
        harness.idleUntil { screen.findViewById<EditText>(R.id.et_name).text.toString() == "kim" }

        screen.findViewById<View>(R.id.tv_find_address).performClick()
        val search = harness.dialogView(screen, "FindAddressFragment")
        search.findViewById<EditText>(R.id.edittext_input_address).setText("Sejong-daero")
        search.findViewById<View>(R.id.button_find).performClick()
        val found = search.findViewById<ListView>(R.id.listview_zip_code)
        // The search for Sejong-daero returns two entries. Picking the first supplies the zip_code
        // and addr1 seen in the assert below.
        harness.idleUntil { found.adapter.count == 2 }
        found.performItemClick(found.adapter.getView(0, null, found), 0, 0)
        screen.findViewById<EditText>(R.id.et_sub_address_kr).setText("Apt 101")
        screen.findViewById<View>(R.id.tv_change_address).performClick()
        harness.idleUntil { kim.details.has("addr2") }
        // The address change sends six fields, with phone and city left empty and country set to
        // KR.
        assertEquals(JsonParser.parseString("""{"phone":"","zip_code":"04524","city":"","addr1":"1 Sejong-daero, Jung-gu, Seoul",
            "addr2":"Apt 101","country":"KR"}"""), kim.details)

        // The current password is typed on the page before the change dialog is opened.
        screen.findViewById<EditText>(R.id.et_pwd).setText("secret")
        screen.findViewById<View>(R.id.tv_change_pwd).performClick()
        val change = harness.dialogView(screen, "changePassword")
        change.findViewById<EditText>(R.id.editview_password_value).setText("NewSecret1!")
        change.findViewById<EditText>(R.id.edittext_confirm_password_value).setText("NewSecret1!")
        change.findViewById<View>(R.id.text_button).performClick()
        harness.idleUntil { kim.password == "NewSecret1!" }
        assertEquals("NewSecret1!", kim.password)

        screen.findViewById<View>(R.id.tv_change_phone).performClick()
        val kcp = harness.dialogView(screen, "KcpCertificationFragment").findViewById<WebView>(R.id.wb_kcp)
        // The identity page is fetched from its loaded URL and must name the change_phone purpose.
        // CertificateComplete then hands back ci, di, name and phone as the page's script would.
        assertTrue(URL(shadowOf(kcp).lastLoadedUrl).readText().contains("Identity check: change_phone"))
        callPage(kcp, "AndroidInterface", "CertificateComplete", "ci-1", "di-1", "Kim", "01012345678")
        // The new phone must show on the page and also be stored in the account's details.
        harness.idleUntil { screen.findViewById<EditText>(R.id.et_phone).text.toString() == "01012345678" }
        assertEquals("01012345678", kim.details["phone"].asString)
    }

    @Test
    fun emergencyContactsAreKeptForTheAccount() {
        harness.accp.account.emergency[email] = listOf(AccpResponse.Emergency("Mom", "01011112222"))
        val screen = harness.goToPage(home(), mapOf("pageName" to "emergencyCall")) as EmergencyCallActivity
        harness.idleUntil { screen.getmEmergencyCallListAdapter().count == 1 }
        screen.findViewById<View>(R.id.button_bottom_add).performClick()
        // The contacts permission is asked first; the add dialog opens once the answer comes back.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        // The permission is answered as denied, and the add dialog still opens.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val add = harness.dialogView(screen, "EmergencyCallAdd")
        add.findViewById<EditText>(R.id.et_name).setText("Dad")
        add.findViewById<EditText>(R.id.et_phonenumber).setText("01033334444")
        add.findViewById<View>(R.id.text_button).performClick()
        // ButterKnife takes the next click once the main looper has run.
        ShadowLooper.idleMainLooper()
        // After this click the screen finishes, and the server then holds both contacts.
        screen.findViewById<View>(R.id.text_button).performClick()
        harness.idleUntil { screen.isFinishing }

        assertEquals(listOf(AccpResponse.Emergency("Mom", "01011112222"), AccpResponse.Emergency("Dad", "01033334444")),
            harness.accp.account.emergency[email])
    }

    /** Own cameras only: the Tuya share the app always sends has no device. */
    @Test
    fun aShareOfOwnCamerasWithAnotherAccountIsKept() {
        // StandInHome is reset so the camera list offers only the account's camera 7.
        StandInHome.reset()
        harness.accp.addAccount("lee@example.com", "secret")
        val screen = harness.goToPage(home(), mapOf("pageName" to "cameraShare")) as FragmentActivity
        val shared = screen.findViewById<ListView>(R.id.listview_shared_camera_list)
        // The shared list stays INVISIBLE while there are no shares and turns VISIBLE once the new
        // share is listed.
        harness.idleUntil { shared.visibility == View.INVISIBLE }
        screen.findViewById<View>(R.id.button_bottom_add).performClick()
        val add = harness.dialogView(screen, "CameraShareAdd")
        add.findViewById<EditText>(R.id.et_nickname).setText("Lee")
        add.findViewById<EditText>(R.id.et_account).setText("lee@example.com")
        val cameras = add.findViewById<ListView>(R.id.lv_mycamera)
        // Picking camera 7 opens a dialog. Checking family and pressing OK gives the all-true
        // shared_auth seen in the assert below.
        cameras.performItemClick(cameras.adapter.getView(0, null, cameras), 0, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.checkbox_family).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).performClick()
        ShadowLooper.idleMainLooper()
        add.findViewById<View>(R.id.text_button).performClick()
        harness.idleUntil { shared.visibility == View.VISIBLE }

        assertEquals(1, shared.adapter.count)
        // The one share stored for the account must name the other account and camera 7 with every
        // right set.
        val share = harness.accp.account.shares.getValue(email).values.single()
        assertEquals("lee@example.com", share["account"].asString)
        assertEquals(JsonParser.parseString("""[{"cam_id":7,"shared_auth":{"live":true,"playback":true,"clip":true,"event":true,
            "setting":true,"view_func":true}}]"""), share["list"])
    }

    @Test
    fun planPaymentIsCompletedOnlyByThePage() {
        // The payment page is reached from the device setup page for camera 7, which passes on the
        // model S4.
        val setup = harness.goToPage(home(), mapOf("pageName" to "deviceSetupPage", "camID" to 7)) as BaseFlutterActivity
        val payment = harness.goToPage(setup, mapOf("pageName" to "paymentPage", "model" to "S4"))
        val web = payment.findViewById<WebView>(R.id.webview_payment)
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        assertTrue(page, page.contains("Payment for camera 7 (S4) of $email") && page.contains("Status: unpaid"))

        callPage(web, "AndroidInterface", "CompletePayment")
        harness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_change).performClick()

        assertTrue(payment.isFinishing)
    }
}
