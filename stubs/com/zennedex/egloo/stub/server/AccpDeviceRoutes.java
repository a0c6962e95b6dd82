/*
 * Stand-in (not the real service): the account server's device endpoints, beside AccpStubServer
 * (which registers them as its `devices`): registration tokens, the plans bought for an account's
 * cameras, and deleting a camera. Kept in memory; the cameras themselves stay on SvcpStubServer,
 * so a camera that registers with a token (registerCamera, called by the camera's stand-in) is in
 * the account on both servers.
 *
 * Endpoints (each needs the caller's ACCP token, else 401; a camera must be the caller's, else 404):
 *   GET  /APIv1/token/reg/[?cam_type=doorbell]  AccpResponse.NewRegToken {token, expire}
 *   POST /APIv1/token/reg {token}               AccpResponse.RegTokenStatus: status "waiting",
 *                                               "registered" with cam_id, or "expired"
 *   GET  /APIv1/camera/{id}/plan_current        the camera's plan (204 when it has none)
 *   GET  /APIv1/camera/{id}/plan_waiting        MList of the account's plans not yet on a camera
 *   PUT  /APIv1/camera/{id}/plan/{plan_id}      puts a waiting plan on the camera (its current plan)
 *   DELETE /APIv1/camera/{id}                   removes the camera
 * A plan reply has the fields of both AccpResponse.CurrentPlan and WaitingPlan (flat and in "plan").
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennedex.egloo.core.model.AccpResponse;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccpDeviceRoutes implements StubHttpServer.Routes {
    private static final Pattern CAMERA = Pattern.compile("/APIv1/camera/(\\d+)(/plan_current|/plan_waiting|/plan/(\\d+))?/?");

    /** A registration token: the camera that used it, once one did. */
    public static final class RegToken {
        public final String token, owner;
        public final boolean doorbell;
        public final long expiresAtMillis;
        public volatile Integer camId;

        RegToken(String token, String owner, boolean doorbell, long expiresAtMillis) {
            this.token = token;
            this.owner = owner;
            this.doorbell = doorbell;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    /** A plan bought by an account; on a camera once camId is set. */
    public static final class Plan {
        public final String owner;
        public final int planId, days;
        final JsonObject json = new JsonObject();
        public volatile Integer camId;
        volatile long startMillis;

        Plan(String owner, int planId, String name, String type, int recordDay, int days) {
            this.owner = owner;
            this.planId = planId;
            this.days = days;
            String now = StubHttpServer.SERVER_TIME.format(Instant.now());
            JsonObject plan = new JsonObject();
            plan.addProperty("plan_id", planId);
            plan.addProperty("name", name);
            plan.addProperty("type", type);
            plan.addProperty("service", "cloud");
            plan.addProperty("cloud_type", "cloud");
            for (String k : new String[]{"plan_id", "name", "type", "service", "cloud_type"}) json.add(k, plan.get(k));
            json.addProperty("purchase_date", now);
            json.addProperty("issued_at", now);
            json.addProperty("issue_status", "issued");
            json.addProperty("record_day", recordDay);
            json.addProperty("service_period", String.valueOf(days));
            json.addProperty("refundable", true);
            json.addProperty("is_event", false);
            json.add("plan", plan);
        }
    }

    private final AccpStubServer accp;
    private final Map<String, RegToken> regTokens = new ConcurrentHashMap<>();
    private final Map<Integer, Plan> plans = new ConcurrentHashMap<>();
    private final AtomicInteger nextCamId = new AtomicInteger(1000);
    /** Issues the registration tokens; tests may shorten their lifetimeMillis. */
    public final StubHttpServer.Tokens regTokenIssuer = new StubHttpServer.Tokens("reg-");

    AccpDeviceRoutes(AccpStubServer accp) { this.accp = accp; }

    /** Stores a plan bought by the account email, waiting to be put on a camera. */
    public Plan addPlan(String email, int planId, String name, String type, int recordDay, int days) {
        Plan p = new Plan(email, planId, name, type, recordDay, days);
        plans.put(planId, p);
        return p;
    }

    /**
     * A camera registers with the token it was given (the camera's stand-in calls this): it joins
     * the token's account as a new camera of the given model. Null when the token is unknown,
     * expired or used.
     */
    public synchronized SvcpStubServer.Cam registerCamera(String token, String model) {
        RegToken t = regTokens.get(token);
        if (t == null || t.camId != null || t.expiresAtMillis <= System.currentTimeMillis()) return null;
        SvcpStubServer.Cam c = accp.svcp().addCamera(t.owner, nextCamId.incrementAndGet(), model, model);
        t.camId = c.camId;
        return c;
    }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) {
        String p = req.path, m = req.method;
        boolean tokenReg = p.matches("/APIv1/token/reg/?");
        Matcher cm = CAMERA.matcher(p);
        if (!tokenReg && !cm.matches()) return null;
        AccpStubServer.Account a = accp.caller(req);
        if (a == null) return StubHttpServer.error(401, "invalid or expired accp token");
        if (tokenReg && m.equals("GET")) {
            StubHttpServer.Tokens.Issued issued = regTokenIssuer.issue(a.email, null);
            regTokens.put(issued.token(), new RegToken(issued.token(), a.email,
                    "doorbell".equals(req.query.get("cam_type")), issued.expiresAtMillis()));
            return StubHttpServer.Reply.ok(new AccpResponse.NewRegToken(issued.token(), issued.expire()));
        }
        if (tokenReg && m.equals("POST")) {
            String token = JsonParser.parseString(req.body).getAsJsonObject().get("token").getAsString();
            RegToken t = regTokens.get(token);
            if (t == null || !t.owner.equals(a.email)) return StubHttpServer.error(404, "no registration token " + token);
            String status = t.camId != null ? "registered" : t.expiresAtMillis <= System.currentTimeMillis() ? "expired" : "waiting";
            return StubHttpServer.Reply.ok(new AccpResponse.RegTokenStatus(token, status, t.camId));
        }
        if (tokenReg) return null;
        int id = Integer.parseInt(cm.group(1));
        if (accp.svcp().camerasOf(a.email).stream().noneMatch(c -> c.camId == id)) return StubHttpServer.error(404, "no camera " + id);
        String sub = cm.group(2) == null ? "" : cm.group(2);
        if (m.equals("DELETE") && sub.isEmpty()) {
            accp.svcp().removeCamera(id);
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        if (m.equals("GET") && sub.equals("/plan_current")) {
            for (Plan plan : plans.values()) {
                if (!Integer.valueOf(id).equals(plan.camId)) continue;
                JsonObject o = plan.json.deepCopy();
                o.addProperty("start_date", StubHttpServer.SERVER_TIME.format(Instant.ofEpochMilli(plan.startMillis)));
                o.addProperty("expire_date", StubHttpServer.SERVER_TIME.format(Instant.ofEpochMilli(plan.startMillis + plan.days * 86_400_000L)));
                return StubHttpServer.Reply.ok(o);
            }
            return new StubHttpServer.Reply(204, null);
        }
        if (m.equals("GET") && sub.equals("/plan_waiting")) {
            List<JsonObject> list = new ArrayList<>();
            for (Plan plan : plans.values()) if (plan.owner.equals(a.email) && plan.camId == null) list.add(plan.json);
            return StubHttpServer.Reply.ok(accp.page(req, list, 100));
        }
        if (m.equals("PUT") && cm.group(3) != null) {
            Plan plan = plans.get(Integer.parseInt(cm.group(3)));
            if (plan == null || !plan.owner.equals(a.email) || plan.camId != null) return StubHttpServer.error(404, "no waiting plan " + cm.group(3));
            for (Plan old : plans.values()) if (Integer.valueOf(id).equals(old.camId)) plans.remove(old.planId);
            plan.startMillis = System.currentTimeMillis();
            plan.camId = id;
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        return null;
    }
}
