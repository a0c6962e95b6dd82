/*
 * Robolectric tests of the IR timer lists and editors, both for camera 7 as an own hub and for the
 * blaster ir-1. Each test opens Home with both devices loaded. It seeds timers or remotes by
 * calling the app's own repositories from Koin through io, then moves from Home to the setup page
 * and on to the timer page with goToPage calls. Editors get their keys from a RemotePage whose
 * Dart reply pickKeys plays. Saved results are read back through the same repositories once the
 * editor finishes.
 */
package com.zennedex.egloo.tuya

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.home.sdk.StandInHome
import com.zennedex.egloo.R
import com.zennedex.egloo.StartHarness
import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import com.zennedex.egloo.page.home.HomeActivity
import com.zennedex.egloo.page.remote.RemoteActivity
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerActivity
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupActivity
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerActivity
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IR timers of an own IR hub (J51, J52) and of a Tuya IR blaster (J53, J54), reached from Home. */
@RunWith(RobolectricTestRunner::class)
class IrTimersTest {
    private val harness = StartHarness()

    @After
    fun tearDown() {
        harness.stop()
    }

    /**
     * Reads Koin's global container on each access; this is the container the app's activities
     * resolve from.
     */
    private val koin get() = GlobalContext.get().koin

    /** Runs a repository call off the main thread, as the app does, and waits for its result. */
    private fun <T> io(call: Single<T>): T = call.subscribeOn(Schedulers.io()).blockingGet()

    /** Home with the hub (camera 7) and the Tuya blaster ir-1, its device list loaded as the page does. */
    private fun home(): HomeActivity {
        harness.accp.addAccount("kim@example.com", "secret")
        harness.svcp.addCamera("kim@example.com", 7, "Hub", "S4")
        // Reset so that ir-1 is the only device added here.
        StandInHome.reset()
        StandInHome.addDevice("ir-1", "Blaster", StandInHome.CATEGORY_IR)
        val home = harness.home("kim@example.com", "secret", 7)
        val loaded = harness.loadDevices(home)
        // Waits until a loaded entry names the hub.
        harness.idleUntil { loaded.any { it.toString().contains("Hub") } }
        return home
    }

    /** The timer list that the device's setup page opens (Home's page, then DeviceSetupPage's). */
    private fun timers(home: HomeActivity, device: Pair<String, Any>, page: String): Activity {
        // A camID key leads to the device setup page and any other key to the tuyaSetupPage. The
        // pair itself is passed as a goToPage argument.
        harness.invoke(home.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/HomePage", "goToPage",
            mapOf("pageName" to if (device.first == "camID") "deviceSetupPage" else "tuyaSetupPage", device))
        val setup = harness.openNext() as com.zennedex.egloo.page.base.BaseFlutterActivity
        // Both kinds of setup page are driven on the DeviceSetupPage channel name.
        harness.invoke(setup.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/DeviceSetupPage", "goToPage",
            mapOf("pageName" to page))
        return harness.openNext()
    }

    /** Answers the remote page that [editor] opened for keys with [method], as its Dart page would. */
    private fun pickKeys(editor: Activity, method: String, arguments: Map<String, Any>) {
        // The editor must already have opened the remote page. The answer is sent on its
        // RemotePage channel, and the remote's result is then delivered back to the editor as its
        // activity result.
        val remote = harness.openNext() as RemoteActivity
        harness.invoke(remote.engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/RemotePage", method, arguments)
        shadowOf(editor).receiveResult(remote.intent, shadowOf(remote).resultCode, shadowOf(remote).resultIntent)
    }

    /** The list's first row as the list shows it, once the list has one. */
    private fun firstRow(list: RecyclerView): View {
        @Suppress("UNCHECKED_CAST")
        val timers = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        harness.idleUntil { timers.itemCount > 0 }
        // Row 0 is created and bound through the adapter with view type 0, rather than read from
        // the list's laid-out children.
        return timers.createViewHolder(list, 0).also { timers.bindViewHolder(it, 0) }.itemView
    }

    /**
     * IrSched ids count from 1: codes 1, 2, 3 give entries with ids 1, 2 and 3 holding those
     * codes.
     */
    private fun ownHubTimer(name: String, vararg codes: Int) = SvcpRequest.IrSchedGroup(1, name, "0100000", "20261214", "0730", true,
        codes.mapIndexed { i, code -> SvcpRequest.IrSched(i + 1, code, false) })

    @Test
    fun ownHubTimerListShowsItsTimersAndTheUsedAndRemainingKeys() {
        val home = home()
        val svcp = koin.get<SvcpRepository>()
        // Puts remote 300, named TV, on camera 7 before any timers use its keys.
        io(svcp.putRemoteCategory(7, 300, SvcpRequest.UserRemote("TV", 3)))
        // toSingleDefault turns the Completable reply into a Single so that io can wait on it.
        io(svcp.putRemoteSchedule(7, ownHubTimer("Morning", 1, 2)).toSingleDefault(Unit))
        io(svcp.putRemoteSchedule(7, ownHubTimer("Night", 1, 2, 3)).toSingleDefault(Unit))

        val list = timers(home, "camID" to 7, "remoteSchedule") as EglooRemoteSetupSmartIrTimerActivity
        // The used-count text is set once the list has loaded, so it marks the end of loading.
        harness.idleUntil { list.viewDataBinding.vm!!.usedButtonCount.value != null }

        assertEquals(2, list.viewDataBinding.rvTimerList.adapter!!.itemCount)
        // Morning uses 2 keys and Night 3, so 5 keys are in use and 25 are expected to remain.
        assertEquals(list.getString(R.string.timer_notice_using_button, 5), list.viewDataBinding.vm!!.usedButtonCount.value)
        assertEquals(list.getString(R.string.timer_notice_remain_button, 25), list.viewDataBinding.vm!!.remainButtonText.value)
    }

    @Test
    fun ownHubTimerEditorPicksKeysOnTheRemotePageAndSaves() {
        val home = home()
        io(koin.get<SvcpRepository>().putRemoteCategory(7, 300, SvcpRequest.UserRemote("TV", 3)))
        val list = timers(home, "camID" to 7, "remoteSchedule")
        // The add menu item opens the editor.
        shadowOf(list).clickMenuItem(R.id.menu_add)
        val editor = harness.openNext() as EglooRemoteSetupSmartIrTimerSetupActivity

        editor.viewDataBinding.etName.setText("Wake up")
        editor.viewDataBinding.vm!!.onClickLoops(1)
        editor.viewDataBinding.etRemoteOperatorLabel.performClick()
        pickKeys(editor, "operatorList", mapOf("operatorId" to listOf("1", "2"), "operatorName" to listOf("KEY_POWER", "KEY_MUTE"),
            "remoteId" to 300, "userRemoteId" to 1, "isAc" to false, "isDiy" to false))
        editor.viewDataBinding.btnSave.performClick()
        harness.idleUntil { editor.isFinishing }

        // single also checks that exactly one timer was saved.
        val saved = io(koin.get<SvcpRepository>().getRemoteSchedule(7)).single()
        assertEquals("Wake up", saved.name)
        assertEquals(listOf("KEY_POWER", "KEY_MUTE"), saved.sched.map { it.keyName })
    }

    private fun tuyaTimer(url: String, body: String) = AccpRequest.TuyaSchedGroup("remote-1", "0100000", "20261214", "0730", true,
        "UTC", listOf(AccpRequest.TuyaSched(1, "Power", url, body)))

    @Test
    fun tuyaTimerListShowsTheBlastersTimersWithTheirNames() {
        val home = home()
        io(koin.get<AccpRepository>().putTuyaDeviceSchedule("ir-1", "Evening", tuyaTimer("/cmd", "1")))

        val list = timers(home, "devID" to "ir-1", "tuyaRemoteSchedule") as TuyaDeviceSetupSmartIrTimerActivity

        // firstRow waits until the list holds a row before its name is read.
        assertEquals("Evening", firstRow(list.viewDataBinding.rvTimerList).findViewById<TextView>(R.id.tvName).text)
        assertEquals(1, list.viewDataBinding.rvTimerList.adapter!!.itemCount)
    }

    @Test
    fun tuyaTimerEditorPicksKeysThroughTheTuyaCloudAndSaves() {
        val home = home()
        // Adds a remote on ir-1 through the cloud repository. Its id is then used in the key url
        // and checked on the saved timer.
        val remoteId = io(koin.get<TuyaCloudRepository>().postInfraredsNormalAddRemote("ir-1",
            TuyaCloudRequest.Infrared.Remote("2", "10", "Brand A", "1001", "TV"))).remoteId
        val list = timers(home, "devID" to "ir-1", "tuyaRemoteSchedule") as TuyaDeviceSetupSmartIrTimerActivity
        harness.idleUntil { list.remainKeyCount > 0 } // the (empty) list has loaded, as the user sees it
        shadowOf(list).clickMenuItem(R.id.menu_add)
        val editor = harness.openNext() as TuyaDeviceSetupSmartIrTimerSetupActivity

        editor.viewDataBinding.etName.setText("Evening")
        editor.viewDataBinding.vm!!.onClickLoops(1)
        editor.viewDataBinding.etRemoteOperatorLabel.performClick()
        // Built from ir-1 and the new remote's id, this is the url the saved timer is expected to
        // hold.
        val url = "/v1.0/infrareds/ir-1/remotes/$remoteId/raw/command"
        pickKeys(editor, "tuyaOperatorList", mapOf("rawKeys" to listOf("""{"raw_key":1}"""), "operatorName" to listOf("Power"),
            "url" to listOf(url), "remoteId" to remoteId))
        editor.viewDataBinding.btnSave.performClick()
        harness.idleUntil { editor.isFinishing }

        val saved = io(koin.get<AccpRepository>().getTuyaDeviceSchedule("ir-1")).single()
        assertEquals("Evening", saved.name)
        assertEquals(remoteId, saved.remoteId)
        assertEquals(url to """{"raw_key":1}""", saved.sched.single().let { it.url to it.body })
    }

    @Test
    fun aModifiedTuyaTimerKeepsItsUrlAndBody() {
        val home = home()
        // Seeded with url /cmd and a raw_key body, which the edit must leave unchanged.
        io(koin.get<AccpRepository>().putTuyaDeviceSchedule("ir-1", "Evening", tuyaTimer("/cmd", """{"raw_key":1}""")))
        val list = timers(home, "devID" to "ir-1", "tuyaRemoteSchedule") as TuyaDeviceSetupSmartIrTimerActivity
        // Tapping the row opens the editor for that timer.
        firstRow(list.viewDataBinding.rvTimerList).performClick()
        val editor = harness.openNext() as TuyaDeviceSetupSmartIrTimerSetupActivity

        editor.viewDataBinding.vm!!.onClickLoops(2)
        editor.viewDataBinding.btnSave.performClick()
        harness.idleUntil { editor.isFinishing }

        val saved = io(koin.get<AccpRepository>().getTuyaDeviceSchedule("ir-1")).single()
        assertEquals("/cmd" to """{"raw_key":1}""", saved.sched.single().let { it.url to it.body })
        // The loop started as "0100000", and after onClickLoops(2) the saved loop is expected to
        // begin with "011"; the loop text doubles as the failure message.
        assertTrue(saved.loop, saved.loop.startsWith("011"))
    }
}
