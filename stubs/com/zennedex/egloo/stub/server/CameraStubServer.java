/*
 * Stand-in (not the device): the camera's own HTTP API that libnetwork/direct (DirectImpl, UrlInfo)
 * calls. One server on 127.0.0.1 stands for every camera of the camera-service stand-in (their LAN,
 * relay and VPN addresses point here; see SvcpStreamRoutes): the request's key, the camera's
 * pwd_token, picks the camera, and another key is refused (401). Built without cameras it is a
 * camera in setup mode, answering any key on its soft access point (softap.base.url).
 * Each camera keeps its parameters (NET_MAC from its uuid, NET_WIFISCAN, SYS_TEMPERATURE,
 * SYS_HUMIDITY and whatever is written to it), its settings and its last PT move; its memory card
 * holds the recordings that SvcpStreamRoutes keeps for it.
 *
 * Endpoints (text unless noted; lists newest first, page p of pagenum lines, page 0 the count):
 *   GET httpapi/SearchData?action=getroot&page=&pagenum=          "TotalPage=<dates>" / yyyy_MM_dd lines
 *   GET httpapi/SearchData?action=getlist[&date=]&page=&pagenum=  "TotalPage=<files>" / "start,end,type,path" lines
 *   GET httpapi/ReadParam?action=readparam&KEY=0[&KEY=0]          "KEY=value" lines
 *   GET httpapi/WriteParam?action=writeparam&KEY=value (also the soft AP's register call: a
 *                                      written registration token registers it, see registrar)   "OK"
 *   GET httpapi/SendPTZ?action=sendptz&PTZ_MOVE=                  "OK"
 *   GET httpapi/SetState?action=ping                              "ok"
 *   POST camera/setting   JSON CommonResponse.CamSetting of the asked flags
 *   PUT  camera/setting   stores the sections sent; JSON {"result": "succ"}
 *   GET  record/<yyyyMMddHHmmss>.mp4   a recorded file (SvcpClipRoutes.file)
 *   GET  video1+audio1, live/video1    the live stream (the app's RTSP and RTMP URLs)
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CameraStubServer extends StubHttpServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy_MM_dd").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter FILE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    /** One camera's own state. */
    public static final class State {
        public final Map<String, String> params = new ConcurrentHashMap<>();
        public final JsonObject setting = new JsonObject();
        public volatile String ptzMove;

        State(String mac) {
            params.put("NET_MAC", mac);
            params.put("NET_WIFISCAN", "stub-wifi;-40");
            params.put("SYS_TEMPERATURE", "24.5");
            params.put("SYS_HUMIDITY", "40");
        }
    }

    private final SvcpStreamRoutes streams;
    final Map<Integer, SvcpStubServer.Cam> cams = new ConcurrentHashMap<>();
    private final Map<Integer, State> states = new ConcurrentHashMap<>();
    /** In setup mode: the account server that the camera (an S4) registers with, given a registration token. */
    public volatile AccpDeviceRoutes registrar;

    /** The cameras of the camera-service stand-in, or with null a camera in setup mode. */
    public CameraStubServer(SvcpStreamRoutes streams) {
        this.streams = streams;
        try {
            start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String origin() { return super.origin(); }

    /** The state of camera camId (-1: the camera in setup mode). */
    public State state(int camId) {
        return states.computeIfAbsent(camId, id -> {
            String hex = id < 0 ? "0011220000ff" : cams.get(id).uuid;
            return new State(hex.replaceAll("(..)(?!$)", "$1:"));
        });
    }

    @Override
    protected Reply handle(Req req) {
        SvcpStubServer.Cam cam = null;
        for (SvcpStubServer.Cam c : cams.values()) if (c.pwdToken.equals(req.query.get("key"))) cam = c;
        if (streams != null && cam == null) return error(401, "wrong key");
        int id = cam == null ? -1 : cam.camId;
        State state = state(id);
        String path = req.path.substring(1);
        switch (req.method + " " + path) {
            case "GET httpapi/SearchData":
                return text(search(req, id));
            case "GET httpapi/ReadParam": {
                StringBuilder out = new StringBuilder();
                for (String key : req.query.keySet()) {
                    if (state.params.containsKey(key)) out.append(key).append('=').append(state.params.get(key)).append('\n');
                }
                return text(out.toString());
            }
            case "GET httpapi/WriteParam":
                req.query.forEach((k, v) -> { if (!k.equals("action") && !k.equals("key")) state.params.put(k, v); });
                if (registrar != null) req.query.values().forEach(v -> registrar.registerCamera(v, "S4"));
                return text("OK");
            case "GET httpapi/SendPTZ":
                state.ptzMove = req.query.get("PTZ_MOVE");
                return text("OK");
            case "GET httpapi/SetState":
                return text("ok");
            case "POST camera/setting": {
                JsonObject out = new JsonObject();
                for (JsonElement flag : JsonParser.parseString(req.body).getAsJsonObject().getAsJsonArray("flag")) {
                    JsonElement section = state.setting.get(flag.getAsString());
                    if (section != null) out.add(flag.getAsString(), section);
                }
                return Reply.ok(out);
            }
            case "PUT camera/setting":
                JsonParser.parseString(req.body).getAsJsonObject().entrySet().forEach(e -> {
                    if (!e.getKey().equals("flag")) state.setting.add(e.getKey(), e.getValue());
                });
                return Reply.ok(JsonParser.parseString("{\"result\":\"succ\"}"));
            case "GET video1+audio1", "GET live/video1":
                return cam == null ? null : Reply.ok(SvcpStreamRoutes.stream(id, -1, true));
            default:
                if (cam == null || !req.method.equals("GET")) return null;
                for (SvcpStreamRoutes.Recording r : streams.recordings(id)) {
                    if (path.equals(file(r))) return Reply.ok(SvcpClipRoutes.file(r.endMillis() - r.startMillis()));
                }
                return null;
        }
    }

    private static String file(SvcpStreamRoutes.Recording r) {
        return "record/" + FILE_TIME.format(Instant.ofEpochMilli(r.startMillis())) + ".mp4";
    }

    /** The dates, or the files (of one date), on the memory card: a count, or one page of lines. */
    private String search(Req req, int camId) {
        List<SvcpStreamRoutes.Recording> all = streams == null ? List.of() : streams.recordings(camId);
        List<String> lines = new ArrayList<>();
        boolean dates = "getroot".equals(req.query.get("action"));
        String date = req.query.get("date");
        for (int i = all.size() - 1; i >= 0; i--) {
            SvcpStreamRoutes.Recording r = all.get(i);
            String day = DATE.format(Instant.ofEpochMilli(r.startMillis()));
            String type = r.type().equals("motion") ? "M" : r.type().equals("sound") ? "A" : "C";
            if (dates && !lines.contains(day)) lines.add(day);
            if (!dates && (date == null || date.equals(day))) {
                lines.add(String.join(",", FILE_TIME.format(Instant.ofEpochMilli(r.startMillis())),
                        FILE_TIME.format(Instant.ofEpochMilli(r.endMillis())), type, file(r)));
            }
        }
        int page = req.intParam("page", 0), size = Math.max(1, req.intParam("pagenum", 10));
        if (page == 0) return "TotalPage=" + lines.size();
        List<String> shown = lines.subList(Math.min(lines.size(), (page - 1) * size), Math.min(lines.size(), page * size));
        return shown.isEmpty() ? "No data" : String.join("\n", shown);
    }

    private static Reply text(String s) {
        return Reply.ok((Raw) out -> out.write(s.getBytes(StandardCharsets.UTF_8)));
    }
}
