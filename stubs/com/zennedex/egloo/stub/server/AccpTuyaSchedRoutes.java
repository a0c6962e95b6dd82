/*
 * Stand-in (not the real service): the account server's timers of a Tuya IR blaster, on
 * AccpStubServer. It keeps each device's schedule groups (the remote, days, date, time, status and
 * the keys with the URL and body to send); the names stay on the phone. Every call needs a valid
 * ACCP token. Answers with the app's classes (AccpResponse.TuyaSchedGroup, TuyaSchedGroupId).
 *
 * Endpoints:
 *   GET    /APIv1/tuya/device/{device_id}/sched         List<TuyaSchedGroup> (a bare array)
 *   PUT    /APIv1/tuya/device/{device_id}/sched         TuyaSchedGroupId {gid}: adds a group;
 *                                                       412 past 30 keys a device
 *   PUT    /APIv1/tuya/device/{device_id}/sched/{gid}   {}: replaces the group (same limit)
 *   DELETE /APIv1/tuya/device/{device_id}/sched/{gid}   {}
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccpTuyaSchedRoutes implements StubHttpServer.Routes {
    private static final Pattern SCHED = Pattern.compile("/APIv1/tuya/device/([^/]+)/sched(?:/(\\d+))?/?");
    /** How many keys the timers of one device may send in all. */
    private static final int SCHED_KEYS = 30;

    private final AccpStubServer accp;
    private final Map<String, Map<Integer, AccpRequest.TuyaSchedGroup>> groups = new HashMap<>();
    private int nextGid = 1;

    AccpTuyaSchedRoutes(AccpStubServer accp) { this.accp = accp; }

    @Override
    public synchronized StubHttpServer.Reply handle(StubHttpServer.Req req) {
        Matcher m = SCHED.matcher(req.path);
        if (!m.matches()) return null;
        if (accp.caller(req) == null) return StubHttpServer.error(401, "invalid or expired accp token");
        Map<Integer, AccpRequest.TuyaSchedGroup> mine = groups.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>());
        Integer gid = m.group(2) == null ? null : Integer.valueOf(m.group(2));
        if (gid != null && !mine.containsKey(gid)) return StubHttpServer.error(404, "no schedule " + gid);
        if (req.method.equals("GET") && gid == null) {
            List<AccpResponse.TuyaSchedGroup> list = new ArrayList<>();
            mine.forEach((id, g) -> {
                List<AccpResponse.TuyaSched> sched = new ArrayList<>();
                for (AccpRequest.TuyaSched s : g.getSched()) sched.add(new AccpResponse.TuyaSched(s.getIdx(), s.getName(), s.getUrl(), s.getBody()));
                list.add(new AccpResponse.TuyaSchedGroup(id, g.getRemoteId(), g.getLoop(), g.getDate(), g.getTime(),
                        g.getStatus(), g.getTimeZone(), sched, null));
            });
            return StubHttpServer.Reply.ok(list);
        }
        if (req.method.equals("DELETE") && gid != null) {
            mine.remove(gid);
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        if (!req.method.equals("PUT")) return null;
        AccpRequest.TuyaSchedGroup g = accp.gson.fromJson(req.body, AccpRequest.TuyaSchedGroup.class);
        int keys = g.getSched().size();
        for (Map.Entry<Integer, AccpRequest.TuyaSchedGroup> e : mine.entrySet()) if (!e.getKey().equals(gid)) keys += e.getValue().getSched().size();
        if (keys > SCHED_KEYS) return StubHttpServer.error(412, "more than " + SCHED_KEYS + " keys");
        int id = gid != null ? gid : nextGid++;
        mine.put(id, g);
        return StubHttpServer.Reply.ok(gid != null ? new JsonObject() : new AccpResponse.TuyaSchedGroupId(id));
    }
}
