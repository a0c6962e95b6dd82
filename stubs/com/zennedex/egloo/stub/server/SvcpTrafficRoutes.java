/*
 * Stand-in (not the real service): the camera-service server's app-traffic statistics, beside
 * SvcpStubServer (which registers them as its `traffic`). It keeps, per camera, each day's viewing
 * traffic that the app sends.
 *
 * Endpoint (relative to the SVCP base, with the caller's SVCP token):
 *   PUT camera/{cam_id}/app_traffic   SvcpRequest.AppTraffic: kept for the camera; 404 when not the caller's camera
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvcpTrafficRoutes implements StubHttpServer.Routes {
    private static final Pattern APP_TRAFFIC = Pattern.compile("/APIv1/camera/(\\d+)/app_traffic/?");

    private final SvcpStubServer svcp;
    /** The traffic the app sent, by camera id, in the order it came. */
    public final Map<Integer, List<SvcpRequest.AppTraffic>> sent = new ConcurrentHashMap<>();

    SvcpTrafficRoutes(SvcpStubServer svcp) { this.svcp = svcp; }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) {
        Matcher m = APP_TRAFFIC.matcher(req.path);
        if (!req.method.equals("PUT") || !m.matches()) return null;
        int camId = Integer.parseInt(m.group(1));
        if (svcp.callerCamera(req, camId) == null) return StubHttpServer.error(404, "no camera " + camId);
        sent.computeIfAbsent(camId, id -> new CopyOnWriteArrayList<>()).add(svcp.gson.fromJson(req.body, SvcpRequest.AppTraffic.class));
        return StubHttpServer.Reply.ok(new JsonObject());
    }
}
