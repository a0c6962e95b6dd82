/*
 * Keeps the app's locally stored settings in one object that Gson turns into and out of JSON under
 * the SerializedName keys. These are popup suppression flags, notice state, per-user four-channel
 * camera ids, firmware versions, per-account and per-camera button layouts, recording values, wake
 * lock, speaker state and snapshot setup. Fields are boxed or left null when a JSON key is
 * missing, and the getters replace null with a default: false, true, 0, an empty string or a new
 * object. Setters change only memory, so a change is kept only once toJsonString output is written
 * back, as LocalData does.
 */
package com.zennedex.egloo.domain.old;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zennedex.egloo.core.model.SnapshotSetup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class AppData implements Serializable {
    /**
     * Preference key under which LocalData stores the toJsonString output of this object.
     */
    public static final String KEY = "KEY_APP_DATA";

    /**
     * Null means never set, and isCheckNotShowSmartIrWarning reads null as false.
     */
    @SerializedName("check_not_show_smart_ir")
    private Boolean checkNotShowSmartIr;
    @SerializedName("check_not_show_network_popup")
    private Boolean checkNotShowNetworkPopup;
    @SerializedName("check_not_show_low_version_ble_popup")
    private Boolean checkNotShowLowVersionBlePopup;
    /**
     * Ids whose four-channel manual popup is suppressed; the set stays null until the first put
     * creates it.
     */
    @SerializedName("check_not_show_four_channel_manual_popup")
    private HashSet<String> checkNotShowFourChannelManualPopup;
    /**
     * Public and read by no getter here, so a caller may find it null after loading JSON that
     * lacks this key.
     */
    @SerializedName("check_not_show_button_layout_notice_popup")
    public HashSet<String> checkNotShowButtonLayoutNoticePopup;
    /**
     * Keyed by user id; getAllocateFourChannelCamIds falls back to four -1 entries when a user has
     * no entry.
     */
    @SerializedName("allocated_four_channel_cam_ids")
    private HashMap<String, Integer[]> allocatedFourChannelCamIds;
    @SerializedName("notice_not_show_last_index")
    private Integer noticeNotShowLastIndex;
    @SerializedName("notice_icon_last_click_time")
    private String noticeIconLastClickTime;
    @SerializedName("fw_upgrade_before_version")
    private HashMap<Integer, String> fwUpgradeBeforeVersion; //camera id, version
    /**
     * The innermost map holds the BUTTON_LAYOUT_DISPLAY, BUTTON_LAYOUT_FOLDER and
     * BUTTON_LAYOUT_NOT_USED lists that getButtonLayout reads.
     */
    @SerializedName("button_layout")
    public HashMap<String, HashMap<Integer, HashMap<String, LinkedList<String>>>> buttonLayout; //account, camera id, layout

    @SerializedName("v_view_rec_mode")
    private Integer vViewRecMode;
    @SerializedName("v_view_rec_time")
    private Integer vViewRecTime;

    @SerializedName("enabled_wake_lock")
    private Boolean enabledWakeLock;

    @SerializedName("enabled_spk_last_state")
    private Boolean enabledSpkLastState;

    @SerializedName("snapshot_setup")
    private SnapshotSetup snapshotSetup;

    /**
     * Leaves every field null, so each getter returns its default; LocalData uses it when nothing
     * is stored yet.
     */
    AppData() {

    }

    /**
     * Parses into a temporary instance and copies field by field, so a new field must also be
     * copied here or it is lost on load. Malformed JSON makes Gson throw, and a null string gives
     * a null result, so the first copy fails.
     */
    public AppData(String json) {
        AppData t = new Gson().fromJson(json, AppData.class);
        this.checkNotShowSmartIr = t.checkNotShowSmartIr;
        this.checkNotShowNetworkPopup = t.checkNotShowNetworkPopup;
        this.checkNotShowLowVersionBlePopup = t.checkNotShowLowVersionBlePopup;
        this.checkNotShowFourChannelManualPopup = t.checkNotShowFourChannelManualPopup;
        this.checkNotShowButtonLayoutNoticePopup = t.checkNotShowButtonLayoutNoticePopup;
        this.allocatedFourChannelCamIds = t.allocatedFourChannelCamIds;
        this.noticeNotShowLastIndex = t.noticeNotShowLastIndex;
        this.noticeIconLastClickTime = t.noticeIconLastClickTime;
        this.fwUpgradeBeforeVersion = t.fwUpgradeBeforeVersion;
        this.buttonLayout = t.buttonLayout;

        this.vViewRecMode = t.vViewRecMode;
        this.vViewRecTime = t.vViewRecTime;
        this.enabledWakeLock = t.enabledWakeLock;
        this.enabledSpkLastState = t.enabledSpkLastState;

        this.snapshotSetup = t.snapshotSetup;
    }

    public boolean isCheckNotShowNetworkPopup() {
        return (checkNotShowNetworkPopup == null) ? false : checkNotShowNetworkPopup;
    }

    public void setCheckNotShowNetworkPopup(boolean checkNotShowNetworkPopup) {
        this.checkNotShowNetworkPopup = checkNotShowNetworkPopup;
    }

    /**
     * Pairs with isCheckNotShowSmartIrWarning, not with a getter of the matching name.
     */
    public void setCheckNotShowSmartIr(boolean check) {
        checkNotShowSmartIr = check;
    }

    public boolean isCheckNotShowLowVersionBlePopup() {
        return (checkNotShowLowVersionBlePopup==null)?false: checkNotShowLowVersionBlePopup;
    }
    public boolean isCheckNotShowSmartIrWarning() {
        return (checkNotShowSmartIr==null)?false: checkNotShowSmartIr;
    }

    public void setCheckNotShowLowVersionBlePopup(boolean checkNotShowLowVersionBlePopup) {
        this.checkNotShowLowVersionBlePopup = checkNotShowLowVersionBlePopup;
    }

    /**
     * Adding an id that is already present leaves the set unchanged.
     */
    public void putCheckNotShowForChannelManualPopup(String id) {
        if (this.checkNotShowFourChannelManualPopup == null) {
            this.checkNotShowFourChannelManualPopup = new HashSet<>();
        }
        this.checkNotShowFourChannelManualPopup.add(id);
    }

    /**
     * False when the set was never created or the id was never added.
     */
    public boolean isCheckNotShowFourChannelManualPopup(String id) {
        return (checkNotShowFourChannelManualPopup != null && checkNotShowFourChannelManualPopup.contains(id)) ? true : false;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes the stored data.
     * The four -1 fallback is a new array each call and is never stored.
     */
    public Integer[] getAllocateFourChannelCamIds(String userId) {
        if (allocatedFourChannelCamIds != null && allocatedFourChannelCamIds.containsKey(userId)) {
            return allocatedFourChannelCamIds.get(userId);
        } else {
            //if data not found return invalid id filled array
            return new Integer[]{-1, -1, -1, -1};
        }
    }

    public int getNoticeNotShowLastIndex() {
        return (noticeNotShowLastIndex==null)?0:noticeNotShowLastIndex;
    }

    public void setNoticeNotShowLastIndex(int index) {
        noticeNotShowLastIndex = index;
    }

    public String getNoticeIconLastClickTime() {
        return (noticeIconLastClickTime==null)?"":noticeIconLastClickTime;
    }

    public void setNoticeIconLastClickTime(String date) {
        noticeIconLastClickTime = date;
    }

    /**
     * Walks account then camera and returns an empty map if either level is missing. When found,
     * it builds a new map with copies of the three named lists, so callers can edit the result
     * without touching the stored layout.
     */
    public HashMap<String, LinkedList<String>> getButtonLayout(String accountId, int camId) {
        if (buttonLayout == null) {
            return new HashMap<>();
        } else if (!buttonLayout.containsKey(accountId)) {
            return new HashMap<>();
        }

        HashMap<Integer, HashMap<String, LinkedList<String>>> cameraJsonObj = buttonLayout.get(accountId);

        if (cameraJsonObj == null) {
            return new HashMap<>();
        } else if (!cameraJsonObj.containsKey(camId)) {
            return new HashMap<>();
        }

        HashMap<String, LinkedList<String>> ret = null;
        // If any of the three keys is missing, new LinkedList(null) throws, and the catch below
        // replaces the whole result with an empty map. For example, a layout with display and
        // folder lists but no not-used list comes back empty.
        try {
            HashMap<String, LinkedList<String>> hashMap = cameraJsonObj.get(camId);
            ret = new HashMap<>();
            ret.put("BUTTON_LAYOUT_DISPLAY", new LinkedList<String>(hashMap.get("BUTTON_LAYOUT_DISPLAY")));
            ret.put("BUTTON_LAYOUT_FOLDER", new LinkedList<String>(hashMap.get("BUTTON_LAYOUT_FOLDER")));
            ret.put("BUTTON_LAYOUT_NOT_USED", new LinkedList<String>(hashMap.get("BUTTON_LAYOUT_NOT_USED")));
        } catch (Exception e) {
            e.printStackTrace();
            ret = new HashMap<>();
        }
        return ret;
    }

    /**
     * Stores camLayout by reference, replacing any layout already held for that camera, and
     * creates the account's map the first time the account is seen.
     */
    public void putButtonLayout(String accountId, int camId, HashMap<String, LinkedList<String>> camLayout) {
        if (buttonLayout == null) {
            buttonLayout = new HashMap<>();
        }

        if (buttonLayout.containsKey(accountId)) {
            HashMap<Integer, HashMap<String, LinkedList<String>>> cameraLayout = buttonLayout.get(accountId);
            cameraLayout.put(camId, camLayout);
        } else {
            HashMap<Integer, HashMap<String, LinkedList<String>>> cameraLayout = new HashMap<>();
            cameraLayout.put(camId, camLayout);
            buttonLayout.put(accountId, cameraLayout);
        }
    }

    /**
     * Unlike the popup flags, an unset value reads as true.
     */
    public boolean isEnabledWakeLock() {
        return (enabledWakeLock == null) ? true : enabledWakeLock;
    }

    public boolean getEnabledSpkLastState() {
        return (enabledSpkLastState == null) ? true : enabledSpkLastState;
    }

    /**
     * Takes a Boolean, so passing null resets the getter to its default of true.
     */
    public void setEnabledSpkLastState(Boolean val) {
        enabledSpkLastState = val;
    }

    /**
     * Replaces the whole SnapshotSetup rather than updating the existing one.
     */
    public void setSnapshotSetup(boolean save, String dir, int maxAvi, boolean[] gravity) {
        this.snapshotSetup = new SnapshotSetup(save, dir, maxAvi, gravity);
    }

    /**
     * When unset, a new default is returned each call and is not stored, so changes made to it are
     * lost unless passed back through setSnapshotSetup.
     */
    public SnapshotSetup getSnapshotSetup() {
        return snapshotSetup == null ? new SnapshotSetup() : snapshotSetup;
    }

    /**
     * Gson writes every non-transient field under its SerializedName key and, by default, leaves
     * out null fields.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }

}
