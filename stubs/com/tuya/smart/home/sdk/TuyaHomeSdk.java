// Stand-in (stubs/): the home SDK's entry and its managers (user, activators, data, devices,
// shares, home, rooms, push, cloud requests). It stands in for the Tuya SDK's TuyaHomeSdk, which
// no registry here serves; written from the app's callers only. The home itself lives in
// StandInHome. Calls answer at once on the calling thread, except the activators, whose device
// joins later on the main Looper.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.push.PushType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TuyaHomeSdk {
    /** Error code of a call that needs a logged-in user when there is none. */
    public static final String USER_SESSION_LOSS = "USER_SESSION_LOSS";
    /** Error code of a call about a device, room or share that the home does not have. */
    public static final String NOT_FOUND = "NOT_FOUND";
    /** Error code of a call with empty or unusable arguments. */
    public static final String INVALID_PARAM = "INVALID_PARAM";

    private static final UserManager USER = new UserManager();
    private static final ActivatorManager ACTIVATOR = new ActivatorManager();
    private static final DataManager DATA = new DataManager();
    private static final ShareManager SHARE = new ShareManager();
    private static final PushManager PUSH = new PushManager();
    private static final RequestManager REQUEST = new RequestManager();

    private TuyaHomeSdk() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Releases the SDK's caches after a logout; the stand-in home stays as it is. */
    public static void onDestroy() {
    }

    public static UserManager getUserInstance() {
        return USER;
    }

    public static ActivatorManager getActivatorInstance() {
        return ACTIVATOR;
    }

    public static DataManager getDataInstance() {
        return DATA;
    }

    public static DeviceHandle newDeviceInstance(String devId) {
        return new DeviceHandle(devId);
    }

    public static ShareManager getDeviceShareInstance() {
        return SHARE;
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static RoomHandle newRoomInstance(long roomId) {
        return new RoomHandle(roomId);
    }

    public static PushManager getPushInstance() {
        return PUSH;
    }

    public static RequestManager getRequestInstance() {
        return REQUEST;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The user: login with any non-empty uid and password succeeds. */
    public static final class UserManager {
        public boolean isLogin() {
            return StandInHome.getUser() != null;
        }

        /** The logged-in user, or null. */
        public User getUser() {
            return StandInHome.getUser();
        }

        public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
            if (isBlank(uid) || isBlank(password)) {
                callback.onError(INVALID_PARAM, "uid and password must not be empty");
                return;
            }
            User user = new User(UUID.nameUUIDFromBytes(uid.getBytes()).toString(), uid);
            StandInHome.setUser(user);
            callback.onSuccess(user);
        }

        public void logout(ILogoutCallback callback) {
            if (StandInHome.getUser() == null) {
                callback.onError(USER_SESSION_LOSS, "not logged in");
                return;
            }
            StandInHome.setUser(null);
            callback.onSuccess();
        }

        public void registerDevicePushToken(String token, IResultCallback callback) {
            if (isBlank(token)) {
                callback.onError(INVALID_PARAM, "empty push token");
            } else {
                callback.onSuccess();
            }
        }

        public void setEnablePush(PushType type, boolean enable, IResultCallback callback) {
            callback.onSuccess();
        }
    }

    /** The activators: once started, a new device joins the home and the listener hears of it. */
    public static final class ActivatorManager {
        private int nextToken = 1;

        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            String token;
            synchronized (this) {
                token = "standin-token-" + homeId + "-" + nextToken++;
            }
            callback.onSuccess(token);
        }

        public ITuyaCameraDevActivator newCameraDevActivator(TuyaCameraActivatorBuilder builder) {
            final ITuyaSmartCameraActivatorListener listener = builder.getListener();
            final Activation activation = new Activation(StandInHome.CATEGORY_CAMERA) {
                @Override
                void joined(DeviceBean bean) {
                    if (listener != null) {
                        listener.onActiveSuccess(bean);
                    }
                }
            };
            return new ITuyaCameraDevActivator() {
                @Override
                public void start() {
                    activation.start();
                }

                @Override
                public void stop() {
                    activation.stop();
                }

                @Override
                public void onDestroy() {
                    activation.stop();
                }
            };
        }

        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            final ITuyaSmartActivatorListener listener = builder.getListener();
            final Activation activation = new Activation(StandInHome.CATEGORY_IR) {
                @Override
                void joined(DeviceBean bean) {
                    if (listener != null) {
                        listener.onActiveSuccess(bean);
                    }
                }
            };
            return new ITuyaActivator() {
                @Override
                public void start() {
                    activation.start();
                }

                @Override
                public void stop() {
                    activation.stop();
                }

                @Override
                public void onDestroy() {
                    activation.stop();
                }
            };
        }
    }

    /** One run of an activator: start posts the join to the main Looper; stop before it cancels it. */
    private abstract static class Activation implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String category;
        private boolean started;

        Activation(String category) {
            this.category = category;
        }

        abstract void joined(DeviceBean bean);

        synchronized void start() {
            if (!started) {
                started = true;
                handler.post(this);
            }
        }

        synchronized void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            joined(StandInHome.addActivatedDevice(category));
        }
    }

    /** Reads of the home's devices. */
    public static final class DataManager {
        /** The device, or null when the home has none of that id. */
        public DeviceBean getDeviceBean(String devId) {
            return StandInHome.getDevice(devId);
        }

        /** The room holding the device, or null. */
        public RoomBean getDeviceRoomBean(String devId) {
            return StandInHome.getRoomOf(devId);
        }
    }

    /** The handle on one device. */
    public static final class DeviceHandle {
        private final String devId;

        DeviceHandle(String devId) {
            this.devId = devId;
        }

        public void removeDevice(IResultCallback callback) {
            if (StandInHome.removeDevice(devId)) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_FOUND, "no device " + devId);
            }
        }

        public void renameDevice(String name, IResultCallback callback) {
            if (isBlank(name)) {
                callback.onError(INVALID_PARAM, "empty name");
            } else if (StandInHome.renameDevice(devId, name)) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_FOUND, "no device " + devId);
            }
        }

        /** Answers a fixed signal of 80. */
        public void requestWifiSignal(WifiSignalListener listener) {
            if (StandInHome.getDevice(devId) == null) {
                listener.onError(NOT_FOUND, "no device " + devId);
            } else {
                listener.onSignalValueFind("80");
            }
        }
    }

    /** Sharing: devices the owner shares with other users, and devices others shared here. */
    public static final class ShareManager {
        /** Drops a device that another user shared with this one. */
        public void removeReceivedDevShare(String devId, IResultCallback callback) {
            DeviceBean bean = StandInHome.getDevice(devId);
            if (bean == null || !bean.isShare()) {
                callback.onError(NOT_FOUND, "no shared device " + devId);
            } else {
                StandInHome.removeDevice(devId);
                callback.onSuccess();
            }
        }

        /** Stops sharing anything with the member. */
        public void removeUserShare(long memberId, IResultCallback callback) {
            if (StandInHome.removeShare(memberId)) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_FOUND, "no share member " + memberId);
            }
        }

        public void addShareWithHomeId(Long homeId, String countryCode, String userName, List<String> devIds,
                                       ITuyaResultCallback<SharedUserInfoBean> callback) {
            // An empty device list gives the user an empty share.
            if (isBlank(userName) || devIds == null) {
                callback.onError(INVALID_PARAM, "empty user name or no device list");
                return;
            }
            SharedUserInfoBean bean = StandInHome.addShare(userName, devIds);
            if (bean == null) {
                callback.onError(NOT_FOUND, "a device is not in the home or is not owned: " + devIds);
            } else {
                callback.onSuccess(bean);
            }
        }

        public void queryUserShareList(long homeId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
            callback.onSuccess(StandInHome.getShares());
        }

        public void getUserShareInfo(long memberId, ITuyaResultCallback<ShareSentUserDetailBean> callback) {
            SharedUserInfoBean share = StandInHome.getShare(memberId);
            if (share == null) {
                callback.onError(NOT_FOUND, "no share member " + memberId);
                return;
            }
            List<DeviceBean> devices = new ArrayList<>();
            for (String devId : share.getDevIds()) {
                DeviceBean bean = StandInHome.getDevice(devId);
                if (bean != null) {
                    devices.add(bean);
                }
            }
            callback.onSuccess(new ShareSentUserDetailBean(devices));
        }
    }

    /** The home: every home id reads the one home of StandInHome. */
    private static final class Home implements ITuyaHome {
        private final long homeId;
        private HomeBean homeBean;

        Home(long homeId) {
            this.homeId = homeId;
        }

        @Override
        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            homeBean = StandInHome.getHome(homeId);
            callback.onSuccess(homeBean);
        }

        @Override
        public void getHomeLocalCache(ITuyaHomeResultCallback callback) {
            getHomeDetail(callback);
        }

        @Override
        public HomeBean getHomeBean() {
            if (homeBean == null) {
                homeBean = StandInHome.getHome(homeId);
            }
            return homeBean;
        }
    }

    /** The handle on one room. */
    public static final class RoomHandle {
        private final long roomId;

        RoomHandle(long roomId) {
            this.roomId = roomId;
        }

        public void addDevice(String devId, IResultCallback callback) {
            if (StandInHome.putInRoom(devId, roomId)) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_FOUND, "no device " + devId);
            }
        }

        public void removeDevice(String devId, IResultCallback callback) {
            if (StandInHome.takeOutOfRoom(devId, roomId)) {
                callback.onSuccess();
            } else {
                callback.onError(NOT_FOUND, "device " + devId + " is not in room " + roomId);
            }
        }
    }

    /** Push registration: accepted and forgotten. */
    public static final class PushManager {
        public void registerDevice(String token, String provider, IResultCallback callback) {
            if (isBlank(token)) {
                callback.onError(INVALID_PARAM, "empty push token");
            } else {
                callback.onSuccess();
            }
        }

        public void setPushStatusByType(PushType type, boolean enable, ITuyaDataCallback<Boolean> callback) {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    /** Named cloud API calls: the stand-in has no cloud, so every call answers an error. */
    public static final class RequestManager {
        public <T> void requestWithApiName(String apiName, String version, Map<String, String> params,
                                           Class<T> type, ITuyaDataCallback<T> callback) {
            callback.onError("API_NOT_SUPPORTED", "the stand-in has no cloud API " + apiName + " " + version);
        }
    }
}
