/*
 * Stand-in (not the real service): the account server's account details, emergency contacts and
 * camera shares, beside AccpStubServer (which registers them as its `account`). The details that
 * PUT /APIv1/account sets are kept on the Account (`details`), which GET /APIv1/account answers
 * with; each account's emergency contacts and the shares it gives are kept here.
 *
 * Endpoints (all with the caller's ACCP token, else 401):
 *   PUT  /APIv1/account                  AccpRequest.AccountInfo: sets the fields it carries (phone, address)
 *   PUT  /APIv1/account/change_passwd/token  AccpRequest.ChangePasswd: 422 unless old is the password
 *   GET  /APIv1/account/emergency        MList<AccpResponse.Emergency>
 *   PUT  /APIv1/account/emergency        AccpRequest.EmergencyList: replaces the list
 *   POST /APIv1/account/userinfo/tuya    AccpResponse.TuyaUserInfo of the account asked for; 204 for no account
 *   GET  /APIv1/shared                   MList<AccpResponse.SharedInfo> of the caller's shares
 *   PUT  /APIv1/shared                   AccpRequest.SharedInfo: a new share; 204 for no such account,
 *                                        409 when the caller shares with it already
 *   GET, PUT, DELETE /APIv1/shared/{id}  one share (PUT changes its nickname and cameras); 404 when not the caller's
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccpAccountRoutes implements StubHttpServer.Routes {
    private static final Pattern SHARED = Pattern.compile("/APIv1/shared/(\\d+)");

    private final AccpStubServer accp;
    /** Each account's emergency contacts, by e-mail. */
    public final Map<String, List<AccpResponse.Emergency>> emergency = new ConcurrentHashMap<>();
    /** The shares each account gives, by e-mail, then by shared_id (SharedInfo's JSON). */
    public final Map<String, Map<Integer, JsonObject>> shares = new ConcurrentHashMap<>();
    private int nextSharedId = 1;

    AccpAccountRoutes(AccpStubServer accp) { this.accp = accp; }

    @Override
    public synchronized StubHttpServer.Reply handle(StubHttpServer.Req req) {
        String call = req.method + " " + req.path.replaceAll("/$", "");
        Matcher m = SHARED.matcher(req.path.replaceAll("/$", ""));
        if (!call.matches("PUT /APIv1/account(/change_passwd/token)?|(GET|PUT) /APIv1/account/emergency"
                + "|POST /APIv1/account/userinfo/tuya|(GET|PUT) /APIv1/shared") && !m.matches()) {
            return null;
        }
        AccpStubServer.Account a = accp.caller(req);
        if (a == null) return StubHttpServer.error(401, "invalid or expired accp token");
        Map<Integer, JsonObject> given = shares.computeIfAbsent(a.email, e -> new LinkedHashMap<>());
        switch (call) {
            case "PUT /APIv1/account":
                accp.gson.fromJson(req.body, JsonObject.class).entrySet().forEach(e -> a.details.add(e.getKey(), e.getValue()));
                return StubHttpServer.Reply.ok(new JsonObject());
            case "PUT /APIv1/account/change_passwd/token": {
                AccpRequest.ChangePasswd b = accp.gson.fromJson(req.body, AccpRequest.ChangePasswd.class);
                if (!a.password.equals(b.getOldPw())) return StubHttpServer.error(422, "wrong password");
                a.password = b.getNewPw();
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            case "GET /APIv1/account/emergency":
                return StubHttpServer.Reply.ok(accp.page(req, emergency.getOrDefault(a.email, List.of()), 100));
            case "PUT /APIv1/account/emergency": {
                List<AccpResponse.Emergency> list = new ArrayList<>();
                for (AccpRequest.Emergency e : accp.gson.fromJson(req.body, AccpRequest.EmergencyList.class).getList()) {
                    list.add(new AccpResponse.Emergency(e.getName(), e.getPhone()));
                }
                emergency.put(a.email, list);
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            case "POST /APIv1/account/userinfo/tuya": {
                AccpStubServer.Account other = accp.account(accp.gson.fromJson(req.body, AccpRequest.TuyaUserInfo.class).getAccount());
                if (other == null) return new StubHttpServer.Reply(204, null);
                // The account's Tuya user is the one that login2's tuya_login_info names.
                return StubHttpServer.Reply.ok(new AccpResponse.TuyaUserInfo(other.email, "ty-" + Integer.toHexString(other.email.hashCode()), other.email, "82"));
            }
            case "GET /APIv1/shared":
                return StubHttpServer.Reply.ok(accp.page(req, new ArrayList<>(given.values()), 100));
            case "PUT /APIv1/shared": {
                JsonObject b = accp.gson.fromJson(req.body, JsonObject.class);
                String account = b.get("account").getAsString();
                if (accp.account(account) == null) return new StubHttpServer.Reply(204, null);
                for (JsonObject s : given.values()) {
                    if (s.get("account").getAsString().equals(account)) return StubHttpServer.error(409, "already shared with " + account);
                }
                b.addProperty("shared_id", nextSharedId);
                b.addProperty("ty_username", account);
                given.put(nextSharedId++, b);
                return StubHttpServer.Reply.ok(new JsonObject());
            }
            default: {
                JsonObject share = given.get(Integer.parseInt(m.group(1)));
                if (share == null) return StubHttpServer.error(404, "no share " + m.group(1));
                if (req.method.equals("DELETE")) given.remove(share.get("shared_id").getAsInt());
                if (req.method.equals("PUT")) {
                    JsonObject b = accp.gson.fromJson(req.body, JsonObject.class);
                    share.add("nickname", b.get("nickname"));
                    share.add("list", b.get("list"));
                }
                return StubHttpServer.Reply.ok(req.method.equals("GET") ? share : new JsonObject());
            }
        }
    }
}
