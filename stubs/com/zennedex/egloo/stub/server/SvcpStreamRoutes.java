/*
 * Stand-in (not the real service): the camera-service server's stream and storage endpoints, on
 * SvcpStubServer. It keeps each camera's recordings (a test adds them; one with a type other than
 * "normal" is also an event), the talk audio it received, and starts the stand-in camera
 * (CameraStubServer) that the cameras' LAN, relay and VPN addresses point at. The media URLs it
 * hands out are plain http on this server and serve a byte stream (see FFmpegOperator): live is
 * endless and paced in real time, a recording lasts its duration.
 *
 * Endpoints (relative to /APIv1/, each needs the caller's camera):
 *   PUT camera/{id}/start_stream/      {}
 *   GET camera/{id}/media_url/         SvcpData.MedialUrl {live_rtmps, playback_rtmps}
 *   PUT camera/{id}/backward/start/    SvcpData.BwdUrl {backward_rtmps}: the talk URL
 *   PUT camera/{id}/backward/stop/     {}
 *   GET camera/{id}/p2p_info/          SvcpResponse.P2pInfo: the stand-in camera's address and key
 *   GET storage/{id}/recduration/      SvcpResponse.StgDuration of the recordings (404: none)
 *   GET storage/{id}/timeline/?start&end&type=normal|motion|sound&slice   MList<StgTimeline>
 *   GET storage/{id}/event/?start&end&type=motion,sound,...               MList<StgEvent>
 * Media (key = the SVCP token, as the app appends it):
 *   GET  /media/{id}/live?key=         the live stream
 *   GET  /media/{id}/playback?key=?st= the recording at st (or the next one), from st to its end
 *   POST /media/{id}/talk?key=         talk audio: its bytes are counted per camera
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.libnetwork.svcp.SvcpData;
import com.zennedex.egloo.libsdk.mediaplayer.base.FFmpegOperator;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvcpStreamRoutes implements StubHttpServer.Routes {
    private static final Pattern API = Pattern.compile("/APIv1/(camera|storage)/(\\d+)/([a-z0-9_/]+?)/?");
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)/(live|playback|talk)");

    /** One recorded clip: normal storage, or a motion or sound event (its id is the event id). */
    public record Recording(int id, String type, long startMillis, long endMillis) {}

    private final SvcpStubServer svcp;
    public final CameraStubServer camera;
    private final Map<Integer, List<Recording>> recordings = new ConcurrentHashMap<>();
    private final Map<Integer, Long> talkBytes = new ConcurrentHashMap<>();
    private int lastId;

    public SvcpStreamRoutes(SvcpStubServer svcp) {
        this.svcp = svcp;
        camera = new CameraStubServer(this);
    }

    /** Points a new camera's addresses at the stand-in camera and its media at this server. */
    void place(SvcpStubServer.Cam c) {
        c.httpPort = c.rtmpPort = c.rtspPort = camera.port();
        c.livePath = svcp.origin() + "/media/" + c.camId + "/live";
        c.playbackPath = svcp.origin() + "/media/" + c.camId + "/playback";
        camera.cams.put(c.camId, c);
    }

    /** Stores a recording of camera camId; type is "normal", "motion" or "sound". */
    public synchronized Recording addRecording(int camId, String type, long startMillis, long endMillis) {
        Recording r = new Recording(++lastId, type, startMillis, endMillis);
        recordings.computeIfAbsent(camId, k -> new CopyOnWriteArrayList<>()).add(r);
        return r;
    }

    /** The recordings of camera camId in time order. */
    public List<Recording> recordings(int camId) {
        List<Recording> list = new ArrayList<>(recordings.getOrDefault(camId, List.of()));
        list.sort((a, b) -> Long.compare(a.startMillis(), b.startMillis()));
        return list;
    }

    /** Bytes of talk audio received for camera camId. */
    public long talkBytes(int camId) { return talkBytes.getOrDefault(camId, 0L); }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) throws Exception {
        Matcher m = MEDIA.matcher(req.path);
        if (m.matches()) return media(req, Integer.parseInt(m.group(1)), m.group(2));
        m = API.matcher(req.path);
        if (!m.matches()) return null;
        int id = Integer.parseInt(m.group(2));
        String what = m.group(1) + " " + req.method + " " + m.group(3);
        if (!ENDPOINTS.contains(what)) return null;
        SvcpStubServer.Cam c = svcp.callerCamera(req, id);
        if (c == null) return StubHttpServer.error(404, "no camera " + id);
        String token = StubHttpServer.presentedTokens(req).get(0);
        switch (what) {
            case "camera PUT start_stream", "camera PUT backward/stop":
                return StubHttpServer.Reply.ok(new JsonObject());
            case "camera GET media_url":
                return StubHttpServer.Reply.ok(new SvcpData.MedialUrl(c.livePath, c.playbackPath));
            case "camera PUT backward/start":
                return StubHttpServer.Reply.ok(new SvcpData.BwdUrl(svcp.origin() + "/media/" + id + "/talk?key=" + token));
            case "camera GET p2p_info":
                SvcpResponse.P2pInfo.IpInfo.IpAddressInfo at = new SvcpResponse.P2pInfo.IpInfo.IpAddressInfo(
                        c.ip, c.httpPort, c.httpsPort, c.rtmpPort, c.rtspPort);
                return StubHttpServer.Reply.ok(new SvcpResponse.P2pInfo(c.type.equals("p2p") ? "p2p" : "remote",
                        new SvcpResponse.P2pInfo.IpInfo(c.pwdToken, at, at, at,
                                new SvcpResponse.P2pInfo.IpInfo.VpnInfo(c.ip, "", c.httpPort, c.ip, c.httpPort), null, "")));
            case "storage GET recduration":
                List<Recording> all = recordings(id);
                if (all.isEmpty()) return StubHttpServer.error(404, "no recording");
                long end = all.stream().mapToLong(Recording::endMillis).max().getAsLong();
                return StubHttpServer.Reply.ok(new SvcpResponse.StgDuration(time(all.get(0).startMillis()), time(end)));
            case "storage GET timeline", "storage GET event":
                return StubHttpServer.Reply.ok(svcp.page(req, what.endsWith("event") ? events(req, id) : timeline(req, id), 100));
            default:
                return null;
        }
    }

    private static final java.util.Set<String> ENDPOINTS = java.util.Set.of("camera PUT start_stream",
            "camera GET media_url", "camera PUT backward/start", "camera PUT backward/stop", "camera GET p2p_info",
            "storage GET recduration", "storage GET timeline", "storage GET event");

    private static String time(long millis) { return StubHttpServer.SERVER_TIME.format(Instant.ofEpochMilli(millis)); }

    private List<Recording> within(StubHttpServer.Req req, int camId) {
        long from = Instant.from(StubHttpServer.SERVER_TIME.parse(req.query.get("start"))).toEpochMilli();
        long to = Instant.from(StubHttpServer.SERVER_TIME.parse(req.query.get("end"))).toEpochMilli();
        List<Recording> out = new ArrayList<>();
        for (Recording r : recordings(camId)) if (r.endMillis() >= from && r.startMillis() <= to) out.add(r);
        return out;
    }

    /** Each recording of the type as one entry, cut into slice parts of [start, seconds]. */
    private List<JsonObject> timeline(StubHttpServer.Req req, int camId) {
        String type = req.query.get("type");
        int slice = Math.max(1, req.intParam("slice", 5));
        List<JsonObject> out = new ArrayList<>();
        for (Recording r : within(req, camId)) {
            if (!type.equals("normal") && !type.equals(r.type())) continue;
            JsonArray parts = new JsonArray();
            long part = (r.endMillis() - r.startMillis()) / slice;
            for (int i = 0; i < slice; i++) {
                JsonArray p = new JsonArray();
                p.add(time(r.startMillis() + i * part));
                p.add(String.valueOf(i < slice - 1 ? part / 1000 : (r.endMillis() - r.startMillis() - i * part) / 1000));
                parts.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("slice", slice);
            o.add(String.valueOf(slice), parts);
            out.add(o);
        }
        return out;
    }

    private List<SvcpResponse.StgEvent> events(StubHttpServer.Req req, int camId) {
        List<String> types = List.of(req.query.getOrDefault("type", "").split(","));
        List<SvcpResponse.StgEvent> out = new ArrayList<>();
        for (Recording r : within(req, camId)) {
            if (!r.type().equals("normal") && types.contains(r.type())) {
                out.add(new SvcpResponse.StgEvent(r.type(), r.type(), r.id(), time(r.startMillis()), time(r.endMillis())));
            }
        }
        return out;
    }

    /** The app appends its key and times with '?' and ' ' (key=T?st=...?speed=1.0, key=T live=1). */
    private StubHttpServer.Reply media(StubHttpServer.Req req, int camId, String kind) {
        String[] parts = req.query.getOrDefault("key", "").split("[ ?]");
        StubHttpServer.Tokens.Issued caller = svcp.tokens.check(List.of(parts[0]));
        if (caller == null || svcp.camerasOf(caller.owner()).stream().noneMatch(c -> c.camId == camId)) {
            return StubHttpServer.error(401, "invalid key");
        }
        switch (kind) {
            case "talk":
                talkBytes.merge(camId, (long) req.bytes.length, Long::sum);
                return StubHttpServer.Reply.ok(new JsonObject());
            case "live":
                return StubHttpServer.Reply.ok(stream(camId, -1, true));
            default:
                long st = 0;
                for (String p : parts) {
                    if (p.startsWith("st=")) st = Instant.from(StubHttpServer.SERVER_TIME.parse(p.substring(3))).toEpochMilli();
                }
                for (Recording r : recordings(camId)) {
                    if (r.endMillis() > st) return StubHttpServer.Reply.ok(stream(camId, r.endMillis() - Math.max(st, r.startMillis()), false));
                }
                return StubHttpServer.error(404, "no recording after " + st);
        }
    }

    /**
     * A byte stream of millis of video (endless when negative): the player stand-in's packets,
     * each filled from the camera id and its index; paced ones come one packet time apart.
     */
    static StubHttpServer.Raw stream(int camId, long millis, boolean paced) {
        return out -> {
            long start = System.currentTimeMillis();
            byte[] packet = new byte[FFmpegOperator.PACKET_BYTES];
            for (long k = 0; millis < 0 || k < millis / FFmpegOperator.PACKET_MILLIS; k++) {
                java.util.Arrays.fill(packet, (byte) (camId + k));
                out.write(packet);
                if (!paced) continue;
                out.flush();
                long wait = start + (k + 1) * FFmpegOperator.PACKET_MILLIS - System.currentTimeMillis();
                try {
                    if (wait > 0) Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        };
    }
}
