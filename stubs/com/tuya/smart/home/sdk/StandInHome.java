// Stand-in (stubs/): the in-memory home behind the Tuya SDK stand-in. It has no counterpart in the
// Tuya SDK, which keeps the home in its cloud; it is the one place where the stand-in's user,
// devices, rooms, shares and camera recordings live, and where a test or the start command seeds
// them (addDevice, addRoom, addRecord, reset).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One home, whatever home id the app asks for. Devices keep their insertion order. A device with a
 * room id of 0 or less is in no room. Every method is safe to call from any thread.
 */
public final class StandInHome {
    /** Category of a camera. */
    public static final String CATEGORY_CAMERA = "sp";
    /** Category of an IR blaster. */
    public static final String CATEGORY_IR = "wnykq";
    /** The p2pType skill that seeded and activated cameras get. */
    public static final int DEFAULT_P2P_TYPE = 4;

    private static final String HOME_NAME = "Home";

    private static final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    private static final Map<String, Long> roomOfDevice = new HashMap<>();
    private static final Map<Long, String> rooms = new LinkedHashMap<>();
    private static final List<SharedUserInfoBean> sharedUsers = new ArrayList<>();
    private static final Map<String, List<int[]>> records = new HashMap<>();
    private static User user;
    private static long nextMemberId = 1;
    private static int nextDeviceNo = 1;

    private StandInHome() {
    }

    // ---- seeding -------------------------------------------------------------------------------

    /**
     * Adds (or replaces) a device. A null dps gives a camera ("sp") the default camera data points
     * and any other category none. A roomId above 0 puts it in that room, creating the room when
     * the home has none of that id.
     */
    public static synchronized DeviceBean addDevice(String devId, String name, String category, boolean shared,
                                                    long roomId, Map<String, Object> dps) {
        Map<String, Object> skills = new HashMap<>();
        if (CATEGORY_CAMERA.equals(category)) {
            skills.put("p2pType", DEFAULT_P2P_TYPE);
        }
        Map<String, Object> points = new HashMap<>(dps != null ? dps : defaultDps(category));
        DeviceBean bean = new DeviceBean(devId, name, category, shared, System.currentTimeMillis() / 1000L,
                UUID.randomUUID().toString().replace("-", "").substring(0, 16), skills, points);
        devices.put(devId, bean);
        roomOfDevice.remove(devId);
        if (roomId > 0) {
            putInRoom(devId, roomId);
        }
        return bean;
    }

    /** Adds an owned device in no room, with the default data points of its category. */
    public static DeviceBean addDevice(String devId, String name, String category) {
        return addDevice(devId, name, category, false, 0L, null);
    }

    /** Adds (or renames) a room. */
    public static synchronized void addRoom(long roomId, String name) {
        rooms.put(roomId, name);
    }

    /** Adds a recorded clip of a camera, from startSec to endSec (seconds since the epoch). */
    public static synchronized void addRecord(String devId, int startSec, int endSec) {
        List<int[]> list = records.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            records.put(devId, list);
        }
        list.add(new int[]{startSec, endSec});
    }

    /** Empties the home and logs the user out. */
    public static synchronized void reset() {
        devices.clear();
        roomOfDevice.clear();
        rooms.clear();
        sharedUsers.clear();
        records.clear();
        user = null;
        nextMemberId = 1;
        nextDeviceNo = 1;
    }

    /** The data points that a new device of the category starts with. */
    public static Map<String, Object> defaultDps(String category) {
        Map<String, Object> dps = new HashMap<>();
        if (CATEGORY_CAMERA.equals(category)) {
            dps.put("101", true);      // indicator light
            dps.put("103", false);     // flip
            dps.put("104", false);     // time stamp (OSD)
            dps.put("106", "1");       // motion sensitivity
            dps.put("108", "0");       // night vision
            dps.put("109", "32|16|0"); // SD card: total|free|recorded
            dps.put("110", 1);         // SD card status
            dps.put("111", false);     // SD card format
            dps.put("134", false);     // motion alarm
            dps.put("139", false);     // sound alarm
            dps.put("140", "0");       // sound sensitivity
        }
        return dps;
    }

    // ---- reads and writes of the stand-in's classes -------------------------------------------

    public static synchronized User getUser() {
        return user;
    }

    public static synchronized void setUser(User newUser) {
        user = newUser;
    }

    public static synchronized DeviceBean getDevice(String devId) {
        return devId == null ? null : devices.get(devId);
    }

    /** A device that an activator added: a new id, a plain name, the category's data points. */
    public static synchronized DeviceBean addActivatedDevice(String category) {
        String devId;
        do {
            devId = "standin" + nextDeviceNo++;
        } while (devices.containsKey(devId));
        String name = (CATEGORY_CAMERA.equals(category) ? "Camera " : "Device ") + devices.size();
        return addDevice(devId, name, category, false, 0L, null);
    }

    public static synchronized boolean removeDevice(String devId) {
        if (devices.remove(devId) == null) {
            return false;
        }
        roomOfDevice.remove(devId);
        records.remove(devId);
        for (int i = 0; i < sharedUsers.size(); i++) {
            SharedUserInfoBean old = sharedUsers.get(i);
            List<String> ids = new ArrayList<>(old.getDevIds());
            if (ids.remove(devId)) {
                sharedUsers.set(i, new SharedUserInfoBean(old.getMemeberId(), old.getUserName(), ids));
            }
        }
        return true;
    }

    public static synchronized boolean renameDevice(String devId, String name) {
        DeviceBean bean = devices.get(devId);
        if (bean == null) {
            return false;
        }
        bean.setName(name);
        return true;
    }

    /** Moves a device into the room, creating the room when the home has none of that id. */
    public static synchronized boolean putInRoom(String devId, long roomId) {
        if (!devices.containsKey(devId)) {
            return false;
        }
        if (!rooms.containsKey(roomId)) {
            rooms.put(roomId, "Room " + roomId);
        }
        roomOfDevice.put(devId, roomId);
        return true;
    }

    public static synchronized boolean takeOutOfRoom(String devId, long roomId) {
        Long current = roomOfDevice.get(devId);
        if (current == null || current != roomId) {
            return false;
        }
        roomOfDevice.remove(devId);
        return true;
    }

    /** The room holding the device, or null. */
    public static synchronized RoomBean getRoomOf(String devId) {
        Long roomId = roomOfDevice.get(devId);
        return roomId == null ? null : roomBean(roomId);
    }

    /** A fresh read of the home. */
    public static synchronized HomeBean getHome(long homeId) {
        List<DeviceBean> all = new ArrayList<>(devices.values());
        List<DeviceBean> shared = new ArrayList<>();
        for (DeviceBean bean : all) {
            if (bean.isShare()) {
                shared.add(bean);
            }
        }
        List<RoomBean> roomList = new ArrayList<>();
        for (Long roomId : rooms.keySet()) {
            roomList.add(roomBean(roomId));
        }
        return new HomeBean(homeId, HOME_NAME, all, shared, roomList);
    }

    private static RoomBean roomBean(long roomId) {
        List<DeviceBean> inRoom = new ArrayList<>();
        for (Map.Entry<String, Long> e : roomOfDevice.entrySet()) {
            if (e.getValue() == roomId) {
                inRoom.add(devices.get(e.getKey()));
            }
        }
        return new RoomBean(roomId, rooms.get(roomId), inRoom);
    }

    /**
     * Shares the owned devices with the user, adding to what that user already has. Returns null
     * when a device is unknown or was itself shared with this user.
     */
    public static synchronized SharedUserInfoBean addShare(String userName, List<String> devIds) {
        for (String devId : devIds) {
            DeviceBean bean = devices.get(devId);
            if (bean == null || bean.isShare()) {
                return null;
            }
        }
        for (int i = 0; i < sharedUsers.size(); i++) {
            SharedUserInfoBean old = sharedUsers.get(i);
            if (old.getUserName().equals(userName)) {
                Set<String> ids = new LinkedHashSet<>(old.getDevIds());
                ids.addAll(devIds);
                SharedUserInfoBean updated = new SharedUserInfoBean(old.getMemeberId(), userName, new ArrayList<>(ids));
                sharedUsers.set(i, updated);
                return updated;
            }
        }
        SharedUserInfoBean added = new SharedUserInfoBean(nextMemberId++, userName, new ArrayList<>(devIds));
        sharedUsers.add(added);
        return added;
    }

    public static synchronized boolean removeShare(long memberId) {
        for (int i = 0; i < sharedUsers.size(); i++) {
            if (sharedUsers.get(i).getMemeberId() == memberId) {
                sharedUsers.remove(i);
                return true;
            }
        }
        return false;
    }

    public static synchronized List<SharedUserInfoBean> getShares() {
        return new ArrayList<>(sharedUsers);
    }

    public static synchronized SharedUserInfoBean getShare(long memberId) {
        for (SharedUserInfoBean bean : sharedUsers) {
            if (bean.getMemeberId() == memberId) {
                return bean;
            }
        }
        return null;
    }

    /** The camera's recorded clips as {startSec, endSec} pairs, oldest first. */
    public static synchronized List<int[]> getRecords(String devId) {
        List<int[]> list = records.get(devId);
        if (list == null) {
            return Collections.emptyList();
        }
        List<int[]> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> Integer.compare(a[0], b[0]));
        return sorted;
    }
}
