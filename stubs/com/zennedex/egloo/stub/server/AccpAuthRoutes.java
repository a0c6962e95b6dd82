/*
 * Stand-in (not the real service): the account server's phones and approval requests, beside
 * AccpStubServer (which registers them as its `auth`). Each account has one master phone, the
 * first phone that logs in (or the one that registers or takes over as master), and keeps the
 * approval requests that its other phones send to the master. login2 and POST token/access answer
 * device_auth from here: "master" for the master phone, "sub" for any other. Phones are told apart
 * by the device_id that the app sends (its ANDROID_ID). The master approves a request (the phone
 * becomes a sub phone with a sub_id and nickname), rejects it, or blocks the phone, whose later
 * requests are refused until it is unblocked.
 *
 * Endpoints:
 *   PUT  /APIv1/auth/master         AccpRequest.AuthMasterInfo: the phone becomes the master when the
 *                                   account has none or it is the master already, else 409
 *   PUT  /APIv1/auth/request        AccpRequest.AuthRequest: stores a phone's request to the master;
 *                                   409 for the master or a sub phone, 204 when the phone has asked already
 *                                   (403 for a blocked phone)
 *   GET  /APIv1/auth/request        MList<AccpResponse.AuthRequestInfo>: the caller's waiting requests [token]
 *   GET, PUT /APIv1/auth/setting    AccpResponse.AuthSetting / AccpRequest.AuthSetting: the account's setting [token]
 *   GET  /APIv1/auth/sub            MList<AccpResponse.AuthSubInfo>: the approved sub phones [token]
 *   GET  /APIv1/auth/block          MList<AccpResponse.AuthRequestInfo>: the blocked phones [token]
 *   PUT  /APIv1/auth/allow_request  AccpRequest.AuthRequestAllow: the request's phone becomes a sub phone [token]
 *   PUT  /APIv1/auth/reject_request, block_request  AccpRequest.AuthRequestReject: drops the request,
 *                                   and for block_request blocks the phone [token]
 *   PUT  /APIv1/auth/unblock_request AccpRequest.AuthRequestReject: unblocks the phone [token]
 *   PUT, DELETE /APIv1/auth/sub/{sub_id}  AccpRequest.AuthSubModify renames the sub phone; DELETE drops it [token]
 *   PUT  /APIv1/auth/change_master  AccpRequest.AuthMasterChange: the phone becomes the master when
 *                                   token is a one-time identity-check token that the KCP page
 *                                   (AccpWebPages) issued for the account, else 403
 *   POST /APIv1/auth/reset_master   AccpRequest.AuthCertEmail: with the account's password, clears the
 *                                   master, so that the next phone to log in becomes it; 204 for no
 *                                   account, 422 for a wrong password
 * Unknown accounts, requests, blocked phones and sub phones get 404 unless said otherwise.
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccpAuthRoutes implements StubHttpServer.Routes {
    /** One account's phones, by device_id. */
    public static final class Phones {
        public volatile String master;
        /** Waiting approval requests: device_id to message, oldest first. */
        public final Map<String, String> requests = new LinkedHashMap<>();
        /** Blocked phones: device_id to the message of their request. */
        public final Map<String, String> blocked = new LinkedHashMap<>();
        /** Approved sub phones, by sub_id. */
        public final Map<String, AccpResponse.AuthSubInfo> subs = new LinkedHashMap<>();
        public volatile AccpResponse.AuthSetting setting = new AccpResponse.AuthSetting("all", "all", "allowed");
    }

    private final AccpStubServer accp;
    private final Map<String, Phones> phones = new ConcurrentHashMap<>();
    /** One-time identity-check tokens: token to the account's e-mail. */
    private final Map<String, String> certTokens = new ConcurrentHashMap<>();
    private int nextSubId = 1;

    AccpAuthRoutes(AccpStubServer accp) { this.accp = accp; }

    public Phones phones(String email) { return phones.computeIfAbsent(email, e -> new Phones()); }

    /** device_auth of a login from deviceId; the account's first phone becomes its master. */
    synchronized String deviceAuth(String email, String deviceId) {
        Phones p = phones(email);
        if (p.master == null) p.master = deviceId;
        return Objects.equals(p.master, deviceId) ? "master" : "sub";
    }

    /** A one-time identity-check token for the account, as the KCP page hands it to the app. */
    String issueCertToken(String email) {
        String token = UUID.randomUUID().toString();
        certTokens.put(token, email);
        return token;
    }

    @Override
    public synchronized StubHttpServer.Reply handle(StubHttpServer.Req req) {
        String call = req.method + " " + req.path.replaceAll("/$", "");
        switch (call) {
            case "PUT /APIv1/auth/master": {
                AccpRequest.AuthMasterInfo b = accp.gson.fromJson(req.body, AccpRequest.AuthMasterInfo.class);
                if (accp.account(b.getAccount()) == null) return StubHttpServer.error(404, "no account");
                Phones p = phones(b.getAccount());
                if (p.master != null && !p.master.equals(b.getDeviceId())) return StubHttpServer.error(409, "another phone is the master");
                p.master = b.getDeviceId();
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            case "PUT /APIv1/auth/request": {
                AccpRequest.AuthRequest b = accp.gson.fromJson(req.body, AccpRequest.AuthRequest.class);
                if (accp.account(b.getAccount()) == null) return StubHttpServer.error(404, "no account");
                Phones p = phones(b.getAccount());
                if (b.getDeviceId().equals(p.master) || p.subs.values().stream().anyMatch(s -> s.getDeviceId().equals(b.getDeviceId()))) {
                    return StubHttpServer.error(409, "the phone is the master or a sub phone");
                }
                if (p.blocked.containsKey(b.getDeviceId())) return StubHttpServer.error(403, "the phone is blocked");
                if (p.requests.containsKey(b.getDeviceId())) return new StubHttpServer.Reply(204, null);
                p.requests.put(b.getDeviceId(), b.getMessage());
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            case "GET /APIv1/auth/request": {
                AccpStubServer.Account a = accp.caller(req);
                if (a == null) return StubHttpServer.error(401, "invalid or expired accp token");
                List<AccpResponse.AuthRequestInfo> list = new ArrayList<>();
                phones(a.email).requests.forEach((device, message) -> list.add(new AccpResponse.AuthRequestInfo(device, message)));
                return StubHttpServer.Reply.ok(accp.page(req, list, 100));
            }
            case "PUT /APIv1/auth/change_master": {
                AccpRequest.AuthMasterChange b = accp.gson.fromJson(req.body, AccpRequest.AuthMasterChange.class);
                if (accp.account(b.getAccount()) == null) return StubHttpServer.error(404, "no account");
                if (!b.getAccount().equals(certTokens.remove(b.getToken()))) return StubHttpServer.error(403, "identity not checked");
                Phones p = phones(b.getAccount());
                p.master = b.getDeviceId();
                p.requests.remove(b.getDeviceId());
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            case "POST /APIv1/auth/reset_master": {
                AccpRequest.AuthCertEmail b = accp.gson.fromJson(req.body, AccpRequest.AuthCertEmail.class);
                AccpStubServer.Account a = accp.account(b.getAccount());
                if (a == null) return new StubHttpServer.Reply(204, null);
                if (!a.password.equals(b.getPasswd())) return StubHttpServer.error(422, "wrong password");
                phones(a.email).master = null;
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            default:
                return manage(req, call);
        }
    }

    /** The master's calls on its account's setting, requests, blocked and sub phones. */
    private StubHttpServer.Reply manage(StubHttpServer.Req req, String call) {
        if (!call.matches("(GET|PUT) /APIv1/auth/setting|GET /APIv1/auth/(sub|block)"
                + "|PUT /APIv1/auth/(allow|reject|block|unblock)_request|(PUT|DELETE) /APIv1/auth/sub/[^/]+")) return null;
        AccpStubServer.Account a = accp.caller(req);
        if (a == null) return StubHttpServer.error(401, "invalid or expired accp token");
        Phones p = phones(a.email);
        if (call.startsWith("GET /APIv1/auth/setting")) return StubHttpServer.Reply.ok(p.setting);
        if (call.equals("GET /APIv1/auth/sub")) return StubHttpServer.Reply.ok(accp.page(req, new ArrayList<>(p.subs.values()), 100));
        if (call.equals("GET /APIv1/auth/block")) {
            List<AccpResponse.AuthRequestInfo> list = new ArrayList<>();
            p.blocked.forEach((device, message) -> list.add(new AccpResponse.AuthRequestInfo(device, message)));
            return StubHttpServer.Reply.ok(accp.page(req, list, 100));
        }
        if (call.equals("PUT /APIv1/auth/setting")) {
            AccpRequest.AuthSetting b = accp.gson.fromJson(req.body, AccpRequest.AuthSetting.class);
            p.setting = new AccpResponse.AuthSetting(b.getDeviceAccess(), b.getWebAccess(), b.getNotifyLogin());
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        if (call.contains("/auth/sub/")) {
            String subId = call.substring(call.lastIndexOf('/') + 1);
            AccpResponse.AuthSubInfo sub = p.subs.remove(subId);
            if (sub == null) return StubHttpServer.error(404, "no sub phone " + subId);
            if (req.method.equals("PUT")) {
                String nickname = accp.gson.fromJson(req.body, AccpRequest.AuthSubModify.class).getNickname();
                p.subs.put(subId, new AccpResponse.AuthSubInfo(subId, sub.getDeviceId(), nickname));
            }
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        String device = accp.gson.fromJson(req.body, JsonObject.class).get("device_id").getAsString();
        String message = (call.contains("unblock") ? p.blocked : p.requests).remove(device);
        if (message == null) return StubHttpServer.error(404, "no such phone " + device);
        if (call.contains("/allow_request")) {
            String subId = String.valueOf(nextSubId++);
            p.subs.put(subId, new AccpResponse.AuthSubInfo(subId, device, accp.gson.fromJson(req.body, AccpRequest.AuthRequestAllow.class).getNickname()));
        }
        if (call.contains("/block_request")) p.blocked.put(device, message);
        return StubHttpServer.Reply.ok(new JsonObject());
    }
}
