/*
 * Stand-in (not the real service): the camera-service server's device-setup endpoints, beside
 * SvcpStubServer (which registers them as its `devices`). It keeps each camera's settings, its
 * firmware upgrade and its linked door lock in memory; the camera's own fields (name, time zone,
 * led, mode, svctype, mode_alarm, Wi-Fi) stay on SvcpStubServer.Cam, which camera2 shows.
 * Other stand-in areas read and write a camera's settings through settingOf(camId).
 *
 * Endpoints (relative to /APIv1/; each needs the caller's SVCP token and camera, else 404):
 *   PUT  camera/{id}/                  SvcpRequest.Camera: name, timezone, led, mode (power),
 *                                      svctype (save mode), alarm_mode (siren) onto the Cam
 *   GET  camera/{id}/wifi/sensitivity  CommonResponse.WifiItem of the camera's Wi-Fi
 *   POST camera/{id}/setting/          {flag:[...]}: {flag, and each named section of the settings}
 *   PUT  camera/{id}/setting/          {flag, sections}: merges the fields sent into the sections
 *                                      (objects field by field, lists of streams, events and
 *                                      regions entry by entry by their name, other values replaced)
 *   PUT  camera/{id}/format_memory/    formats the memory card (200)
 *   PUT  camera/{id}/baby_mode/agree   the owner's consent to baby mode (200)
 *   PUT  camera/{id}/firmware/         starts the upgrade to newest_version (400 when not newer);
 *                                      camera2 then carries upgrade_progress (0-100) for
 *                                      upgradeMillis, then shows version = newest_version
 *   POST cert_info {model}             MList<SvcpData.CertInfo>: the model's records (addCertInfo)
 *   GET  camera/{id}/device/support/   MList<DeviceVendor>: the supported attachments
 *   GET  camera/{id}/device/link/ and device/status/   MList<DeviceStatus> of the linked door
 *                                      lock; 404 when none is linked
 *   POST camera/{id}/device/link/?uuid&vendor&model    links a lock (400 for an unsupported model)
 *   DELETE camera/{id}/device/link/?uuid=              unlinks it (404 when not linked)
 *   PUT  camera/{id}/doorlock/open and /close          DeviceStatus once the lock has moved
 * Settings writes answer 401 for a camera in `unauthorized` (the server's session to it refused).
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennedex.egloo.core.model.CommonResponse;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.libnetwork.svcp.SvcpData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvcpDeviceRoutes implements StubHttpServer.Routes {
    private static final Pattern CAMERA = Pattern.compile("/APIv1/camera/(\\d+)/(.*)");
    /** A new camera's settings: the sections that CommonResponse.CamSetting reads. */
    private static final String DEFAULT_SETTING = "{"
            + "\"video\":{\"vert_flip\":\"off\",\"horz_flip\":\"off\",\"d_n\":\"auto\",\"caps\":{\"vert_flip\":[\"on\",\"off\"],\"horz_flip\":[\"on\",\"off\"],\"d_n\":[\"auto\",\"day\",\"night\"]}},"
            + "\"audio\":{\"mic_gain\":50,\"mic_mute\":false,\"spkr_vol\":50,\"spkr_mute\":false,\"aec\":true,\"noise_suppressor\":true,\"agc\":true,"
            + "\"caps\":{\"spkr\":true,\"mic\":true,\"aec\":true,\"noise_suppressor\":true,\"agc\":true}},"
            + "\"vstream\":[{\"stream\":\"video1\",\"format\":\"h264\",\"vert\":1080,\"horz\":1920,\"fps\":15,\"gop\":30,\"vbr\":true,\"brt\":2048,\"quality\":3,"
            + "\"caps\":{\"format\":[\"h264\"],\"resolution\":[[1920,1080],[1280,720]],\"fps\":[10,15,30],\"gop\":[15,30],\"vbr\":true,\"brt\":[512,1024,2048],\"quality\":[1,5]}}],"
            + "\"astream\":[{\"stream\":\"audio1\",\"format\":\"aac\",\"brt\":64,\"srt\":16,\"caps\":{\"format\":[\"aac\"],\"brt\":[64],\"srt\":[16]}}],"
            + "\"detect\":{\"regions\":[],\"level\":3,\"length\":10,\"caps\":{\"columns\":16,\"rows\":9,\"max_regions\":1,\"sensitivity\":\"level\",\"region_shape\":\"rect\",\"level\":[1,2,3,4,5]}},"
            + "\"event\":[{\"event\":\"motion\",\"active\":true,\"notify\":true,\"interval\":60},{\"event\":\"sound\",\"active\":false,\"notify\":false,\"interval\":60}],"
            + "\"schedule\":{},\"schedule_push\":{},\"baby\":{\"active\":false,\"caps\":{\"active\":true}},\"cam_info\":{\"activity\":\"on\"}}";

    /** A linked door lock and its state. */
    public static final class Lock {
        public final String uuid, vendor, model;
        public volatile String status = "ok";
        public volatile boolean openedLock, openedDoor, emptyBattery;

        public Lock(String uuid, String vendor, String model) {
            this.uuid = uuid;
            this.vendor = vendor;
            this.model = model;
        }

        SvcpResponse.DeviceStatus toStatus() {
            return new SvcpResponse.DeviceStatus(uuid, vendor, model, status, "doorlock",
                    new SvcpResponse.DoorlockStatus(openedLock, openedDoor, emptyBattery));
        }
    }

    /** The field that names an entry of a settings list (vstream, event, detect's regions). */
    private static final List<String> NAME_KEYS = List.of("stream", "event", "region");

    private final SvcpStubServer svcp;
    private final Map<Integer, JsonObject> settings = new ConcurrentHashMap<>();
    private final Map<Integer, Long> upgradeStarted = new ConcurrentHashMap<>();
    /** The linked door lock of each camera. */
    public final Map<Integer, Lock> locks = new ConcurrentHashMap<>();
    /** The attachments the server supports (GET device/support/). */
    public final List<SvcpResponse.DeviceVendor> supported = new CopyOnWriteArrayList<>(List.of(
            new SvcpResponse.DeviceVendor("hione", List.of(new SvcpResponse.DeviceModel("H-100", "doorlock")))));
    /** Radio-certification records, answered by model (POST cert_info). */
    public final List<SvcpData.CertInfo> certInfos = new CopyOnWriteArrayList<>();
    /** Cameras whose settings writes (PUT setting/) the server refuses with 401. */
    public final Set<Integer> unauthorized = ConcurrentHashMap.newKeySet();
    /** How long a firmware upgrade runs. */
    public volatile long upgradeMillis = 3000;

    SvcpDeviceRoutes(SvcpStubServer svcp) { this.svcp = svcp; }

    /** The camera's settings (one JSON object of sections); synchronize on it to change several. */
    public JsonObject settingOf(int camId) {
        return settings.computeIfAbsent(camId, id -> JsonParser.parseString(DEFAULT_SETTING).getAsJsonObject());
    }

    /** The stored value with the fields of a partial write put in (see PUT setting/ above). */
    private static JsonElement merge(JsonElement stored, JsonElement sent) {
        if (stored != null && stored.isJsonObject() && sent.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet())
                stored.getAsJsonObject().add(e.getKey(), merge(stored.getAsJsonObject().get(e.getKey()), e.getValue()));
            return stored;
        }
        if (stored == null || !stored.isJsonArray() || !sent.isJsonArray()) return sent;
        JsonArray list = sent.getAsJsonArray(), out = stored.getAsJsonArray();
        String key = list.size() == 0 || !list.get(0).isJsonObject() ? null
                : NAME_KEYS.stream().filter(list.get(0).getAsJsonObject()::has).findFirst().orElse(null);
        if (key == null) return sent;
        for (JsonElement entry : list) {
            JsonElement same = null;
            for (JsonElement s : out) if (s.isJsonObject() && java.util.Objects.equals(entry.getAsJsonObject().get(key), s.getAsJsonObject().get(key))) same = s;
            if (same == null) out.add(entry); else merge(same, entry);
        }
        return out;
    }

    /** The camera as camera2 shows it: with upgrade_progress while its firmware upgrade runs. */
    JsonObject camera2(SvcpStubServer.Cam c) {
        Long started = upgradeStarted.get(c.camId);
        int progress = started == null ? 100 : (int) Math.min(100, (System.currentTimeMillis() - started) * 100 / Math.max(1, upgradeMillis));
        if (started != null && progress == 100 && upgradeStarted.remove(c.camId) != null) c.version = c.newestVersion;
        JsonObject o = svcp.gson.toJsonTree(c.toCamera2()).getAsJsonObject();
        if (upgradeStarted.containsKey(c.camId)) o.addProperty("upgrade_progress", progress);
        return o;
    }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) {
        String m = req.method;
        if (m.equals("POST") && req.path.matches("/APIv1/cert_info/?")) {
            if (svcp.tokens.check(StubHttpServer.presentedTokens(req)) == null) return StubHttpServer.error(401, "invalid or expired svcp token");
            String model = JsonParser.parseString(req.body).getAsJsonObject().get("model").getAsString();
            List<SvcpData.CertInfo> list = new ArrayList<>();
            for (SvcpData.CertInfo ci : certInfos) if (ci.getModel().equalsIgnoreCase(model)) list.add(ci);
            return StubHttpServer.Reply.ok(svcp.page(req, list, 100));
        }
        Matcher mm = CAMERA.matcher(req.path);
        if (!mm.matches()) return null;
        int id = Integer.parseInt(mm.group(1));
        String sub = mm.group(2);
        SvcpStubServer.Cam c = svcp.callerCamera(req, id);
        if (c == null) return StubHttpServer.error(404, "no camera " + id);
        JsonObject body = req.body.isBlank() ? new JsonObject() : JsonParser.parseString(req.body).getAsJsonObject();
        switch (m + " " + sub) {
            case "PUT ":
                if (body.has("name")) c.name = body.get("name").getAsString();
                if (body.has("timezone")) c.timezone = body.get("timezone").getAsString();
                if (body.has("led")) c.led = body.get("led").getAsString();
                if (body.has("mode")) c.mode = body.get("mode").getAsString();
                if (body.has("svctype")) c.type = body.get("svctype").getAsString();
                if (body.has("alarm_mode")) c.modeAlarm = body.get("alarm_mode").getAsString();
                return StubHttpServer.Reply.ok(new JsonObject());
            case "GET wifi/sensitivity":
                return StubHttpServer.Reply.ok(new CommonResponse.WifiItem(c.wifiSsid, c.wifiSensitivity, "wpa2", true));
            case "POST setting/":
            case "PUT setting/": {
                if (m.equals("PUT") && unauthorized.contains(id)) return StubHttpServer.error(401, "camera refused the server's session");
                JsonObject setting = settingOf(id);
                synchronized (setting) {
                    if (m.equals("PUT")) {
                        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("flag")) setting.add(e.getKey(), merge(setting.get(e.getKey()), e.getValue()));
                        return StubHttpServer.Reply.ok(new JsonObject());
                    }
                    JsonObject out = new JsonObject();
                    out.add("flag", body.get("flag"));
                    for (JsonElement f : body.getAsJsonArray("flag")) {
                        JsonElement section = setting.get(f.getAsString());
                        if (section != null) out.add(f.getAsString(), section.deepCopy());
                    }
                    return StubHttpServer.Reply.ok(out);
                }
            }
            case "PUT format_memory/":
            case "PUT baby_mode/agree":
                return StubHttpServer.Reply.ok(new JsonObject());
            case "PUT firmware/":
                if (c.newestVersion == null || c.newestVersion.equals(c.version)) return StubHttpServer.error(400, "no newer firmware");
                upgradeStarted.putIfAbsent(id, System.currentTimeMillis());
                return StubHttpServer.Reply.ok(new JsonObject());
            case "GET device/support/":
                return StubHttpServer.Reply.ok(svcp.page(req, supported, 100));
            case "GET device/link/":
            case "GET device/status/": {
                Lock lock = locks.get(id);
                if (lock == null) return StubHttpServer.error(404, "no device linked");
                return StubHttpServer.Reply.ok(svcp.page(req, List.of(lock.toStatus()), 100));
            }
            case "POST device/link/": {
                String vendor = req.query.get("vendor"), model = req.query.get("model"), uuid = req.query.get("uuid");
                for (SvcpResponse.DeviceVendor v : supported)
                    for (SvcpResponse.DeviceModel dm : v.getModels())
                        if (v.getVendor().equals(vendor) && dm.getModel().equals(model) && uuid != null && !uuid.isBlank()) {
                            locks.put(id, new Lock(uuid, vendor, model));
                            return StubHttpServer.Reply.ok(new JsonObject());
                        }
                return StubHttpServer.error(400, "unsupported device " + vendor + " " + model);
            }
            case "DELETE device/link/": {
                Lock lock = locks.get(id);
                if (lock == null || !lock.uuid.equals(req.query.get("uuid"))) return StubHttpServer.error(404, "not linked");
                locks.remove(id);
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            case "PUT doorlock/open":
            case "PUT doorlock/close": {
                Lock lock = locks.get(id);
                if (lock == null) return StubHttpServer.error(404, "no door lock linked");
                lock.openedLock = sub.endsWith("open");
                return StubHttpServer.Reply.ok(lock.toStatus());
            }
            default:
                return null;
        }
    }
}
