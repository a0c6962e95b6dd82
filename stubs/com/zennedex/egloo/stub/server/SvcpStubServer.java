/*
 * Stand-in (not the real service) for the camera-service server (SVCP) that the app reaches through
 * libnetwork/svcp/SvcpApi.kt. A plain in-memory server: it keeps cameras (each owned by an account's
 * e-mail) and the SVCP tokens that the account stand-in (AccpStubServer) issues at login, and answers
 * with the app's own classes (SvcpData.Token, SvcpResponse.Camera2, the MList envelope).
 * Base URL: http://127.0.0.1:<port>/APIv1/ (what login2 gives as svcp_endpoint); paths below are
 * relative to it. Every call needs a valid SVCP token (see StubHttpServer.presentedTokens).
 *
 * Endpoints (the start path and Home's loads only):
 *   GET token/access/renew/         SvcpData.Token {api_token, expired}: a new token, later expiry
 *   GET cameras2/?limit=&offset=    MList<SvcpResponse.Camera2> of the caller's cameras
 *   GET camera2/{cam_id}/           SvcpResponse.Camera2 (404 when not the caller's camera)
 *   ir/...                          the IR hub's remotes and timers (SvcpIrRoutes)
 * Stream and storage endpoints: SvcpStreamRoutes; app traffic: SvcpTrafficRoutes; clips and
 * thumbnails: SvcpClipRoutes.
 * Device-setup endpoints: SvcpDeviceRoutes (`devices`).
 */
package com.zennedex.egloo.stub.server;

import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.libnetwork.svcp.SvcpData;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvcpStubServer extends StubHttpServer {
    private static final String PREFIX = "/APIv1/";
    private static final Pattern CAMERA2 = Pattern.compile("camera2/(\\d+)/?");

    /** One stored camera; fields may be changed by a test or the start command. */
    public static final class Cam {
        public final int camId;
        public final String owner;
        public volatile String name, model, type = "camera", uuid, version = "1.0.0", newestVersion = "1.0.0",
                timezone = "UTC", mode = "on", statusCam = "ok", activity = "on", statusRec = "ok", led = "on",
                modeAlarm = "off", wifiSsid = "stub-wifi",
                pwdToken = UUID.randomUUID().toString().replace("-", ""), regDate;
        /** Loopback addresses, so that direct, RTSP and RTMP links stay on this machine. */
        public volatile String ip = "127.0.0.1";
        /** What the camera can do (mqtt, pt, thermo_humidity, ir_ctrl, ir_recv); a caller may give it more. */
        public volatile SvcpResponse.Work work = new SvcpResponse.Work(false, false, false, false, false);
        public volatile int wifiSensitivity = 100, httpPort = 80, httpsPort = 443, rtmpPort = 1935, rtspPort = 554, roomId = 0, battery = 100;

        Cam(String owner, int camId, String name, String model) {
            this.owner = owner;
            this.camId = camId;
            this.name = name;
            this.model = model;
            this.uuid = String.format("001122%02x%02x%02x", (camId >> 16) & 0xff, (camId >> 8) & 0xff, camId & 0xff);
            this.regDate = SERVER_TIME.format(Instant.now());
        }

        /** The live and playback media URLs (on the camera-service stand-in, see SvcpStreamRoutes). */
        public volatile String livePath, playbackPath;

        public SvcpResponse.Camera2 toCamera2() {
            return new SvcpResponse.Camera2(camId, name, timezone, model, version, newestVersion, uuid,
                    mode, type, statusCam, activity, statusRec, "ok", led, "ok", 0, 0,
                    wifiSsid, wifiSensitivity, 0, 0, "off", modeAlarm,
                    livePath, "rtsp://" + ip + ":" + rtspPort + "/video1+audio1", playbackPath, battery, 0, "manual", true, regDate,
                    ip, httpPort, httpsPort, rtmpPort, rtspPort,
                    ip, httpPort, httpsPort, rtmpPort, rtspPort,
                    ip, httpPort, httpsPort, rtmpPort, rtspPort,
                    pwdToken, ip, work, true, roomId);
        }
    }

    public final Tokens tokens = new Tokens("svcp-");
    private final Map<Integer, Cam> cameras = new LinkedHashMap<>();
    /** The IR endpoints (ir/...) with the IR remotes, codes and timers they keep. */
    public final SvcpIrRoutes ir = add(new SvcpIrRoutes(this));
    public final SvcpStreamRoutes streams = add(new SvcpStreamRoutes(this));
    public final SvcpTrafficRoutes traffic = add(new SvcpTrafficRoutes(this));
    public final SvcpClipRoutes clips = add(new SvcpClipRoutes(this));
    /** The device-setup endpoints and each camera's settings, firmware upgrade and door lock. */
    public final SvcpDeviceRoutes devices = add(new SvcpDeviceRoutes(this));

    @Override
    public synchronized SvcpStubServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    @Override
    public synchronized void stop() {
        super.stop();
        streams.camera.stop();
    }

    /** The base the app's SvcpApi uses, with its trailing slash: http://127.0.0.1:<port>/APIv1/ */
    public String baseUrl() { return origin() + PREFIX; }

    /** Stores a camera owned by the account ownerEmail (replacing one with the same id). */
    public Cam addCamera(String ownerEmail, int camId, String name, String model) {
        Cam c = new Cam(ownerEmail, camId, name, model);
        streams.place(c);
        synchronized (cameras) { cameras.put(camId, c); }
        return c;
    }

    public boolean removeCamera(int camId) {
        synchronized (cameras) { return cameras.remove(camId) != null; }
    }

    /** The cameras of one account, in the order they were added. */
    public List<Cam> camerasOf(String ownerEmail) {
        List<Cam> out = new ArrayList<>();
        synchronized (cameras) {
            for (Cam c : cameras.values()) if (c.owner.equals(ownerEmail)) out.add(c);
        }
        return out;
    }

    /** The caller's camera camId, or null (no valid SVCP token, or not the caller's camera). */
    public Cam callerCamera(Req req, int camId) {
        Tokens.Issued caller = tokens.check(presentedTokens(req));
        if (caller == null) return null;
        for (Cam c : camerasOf(caller.owner())) if (c.camId == camId) return c;
        return null;
    }

    /** Issues an SVCP token for an account (the account stand-in calls this at login). */
    public Tokens.Issued issueToken(String ownerEmail) { return tokens.issue(ownerEmail, null); }

    @Override
    protected Reply handle(Req req) {
        if (!req.path.startsWith(PREFIX)) return null;
        String path = req.path.substring(PREFIX.length());
        Tokens.Issued caller = tokens.check(presentedTokens(req));
        boolean get = req.method.equals("GET");
        if (get && path.matches("token/access/renew/?")) {
            if (caller == null) return error(401, "invalid or expired svcp token");
            Tokens.Issued t = tokens.issue(caller.owner(), caller);
            return Reply.ok(new SvcpData.Token(t.token(), t.expire()));
        }
        if (get && path.matches("cameras2/?")) {
            if (caller == null) return error(401, "invalid or expired svcp token");
            List<Object> list = new ArrayList<>();
            for (Cam c : camerasOf(caller.owner())) list.add(devices.camera2(c));
            return Reply.ok(page(req, list, 100));
        }
        Matcher m = CAMERA2.matcher(path);
        if (get && m.matches()) {
            if (caller == null) return error(401, "invalid or expired svcp token");
            int id = Integer.parseInt(m.group(1));
            for (Cam c : camerasOf(caller.owner())) if (c.camId == id) return Reply.ok(devices.camera2(c));
            return error(404, "no camera " + id);
        }
        return null;
    }
}
