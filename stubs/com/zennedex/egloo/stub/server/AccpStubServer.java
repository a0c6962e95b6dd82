/*
 * Stand-in (not the real service) for the account server (ACCP) that the app reaches through
 * libnetwork/accp/AccpApi.kt. A plain in-memory server: it keeps accounts (e-mail, password, name),
 * the ACCP tokens it issues, the server notice, and reads the cameras from the camera-service
 * stand-in (SvcpStubServer), which also issues the SVCP token at login. It answers with the app's
 * own classes (AccpResponse.LoginInfo2 and its parts, AccpData.Token/AccessToken/AccessFailed,
 * AccpResponse.Notice, AccpResponse.Camera, AccpResponse.AccountInfo, the MList envelope).
 * Base URL: http://127.0.0.1:<port>/ (the app's ACCP paths are absolute).
 *
 * Endpoints (the start path and Home's loads only):
 *   POST /APIv1/notify              AccpResponse.Notice: the stored notice (type "none" unless set)
 *   POST /APIv1/login2              AccpResponse.LoginInfo2 when account/passwd match a stored
 *                                   account, else 401 with AccpData.AccessFailed {failed_count}
 *   POST /APIv1/token/access        AccpData.AccessToken (same check as login2)
 *   GET  /APIv1/token/access        AccpData.Token: a new ACCP token with a later expiry   [token]
 *   GET  /APIv1/account             AccpResponse.AccountInfo of the caller                 [token]
 *   GET  /APIv1/camera?limit=&offset=  MList<AccpResponse.Camera> of the caller's cameras  [token]
 *   GET  /APIv1/camera/{cam_id}     AccpResponse.Camera (404 when not the caller's camera)  [token]
 *   /APIv1/tuya/device/{id}/sched...  a Tuya IR blaster's timers (AccpTuyaSchedRoutes)   [token]
 *   and the phones of AccpAuthRoutes (`auth`, which gives login2's device_auth), the sign-up and
 *   password endpoints of AccpSignUpRoutes (`signUp`), the web pages of AccpWebPages (`web`),
 *   the account details, emergency contacts and shares of AccpAccountRoutes (`account`) and the
 *   device endpoints of AccpDeviceRoutes (`devices`)
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.AccpData;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccpStubServer extends StubHttpServer {
    private static final Pattern CAMERA = Pattern.compile("/APIv1/camera/(\\d+)/?");

    /** One stored account; fields may be changed by a test or the start command. */
    public static final class Account {
        public final String email;
        public volatile String password, name, language = "en", vendor = "TC";
        /** Sent as tuya_login_info.login_android; false makes the app skip the Tuya login. */
        public volatile boolean tuyaLogin = true;
        public volatile long tuyaHomeId = 1;
        /** Wrong-password attempts since the last successful login. */
        public volatile int failedCount;
        /** device_id and master_id of the last successful login. */
        public volatile String lastDeviceId, lastMasterId;
        /** The AccountInfo fields that PUT /APIv1/account set (phone, address). */
        public final JsonObject details = new JsonObject();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
            this.name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        }
    }

    public final Tokens tokens = new Tokens("accp-");
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final SvcpStubServer svcp;
    /** Phones and approval requests (AccpAuthRoutes). */
    public final AccpAuthRoutes auth = add(new AccpAuthRoutes(this));
    /** Sign-up and password endpoints (AccpSignUpRoutes). */
    public final AccpSignUpRoutes signUp = add(new AccpSignUpRoutes(this));
    /** The web pages (AccpWebPages). */
    public final AccpWebPages web = add(new AccpWebPages(this));
    /** Account details, emergency contacts and shares (AccpAccountRoutes). */
    public final AccpAccountRoutes account = add(new AccpAccountRoutes(this));
    /** Registration tokens, plans and deleting cameras (AccpDeviceRoutes). */
    public final AccpDeviceRoutes devices = add(new AccpDeviceRoutes(this));
    private volatile AccpResponse.Notice notice = new AccpResponse.Notice(0, "none", "", "", "", "", null);
    /** Sent as mqtt_url (the app prefixes "ssl://"). */
    public volatile String mqttUrl = "127.0.0.1:8883";

    /** svcp: the camera-service stand-in whose base URL login2 hands out and which keeps cameras. */
    public AccpStubServer(SvcpStubServer svcp) {
        this.svcp = svcp;
        add(new AccpTuyaSchedRoutes(this));
    }

    @Override
    public synchronized AccpStubServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    /** The base for the app's AccpApi (its paths are absolute): http://127.0.0.1:<port>/ */
    public String baseUrl() { return origin() + "/"; }

    /** Stores an account (replacing one with the same e-mail). */
    public Account addAccount(String email, String password) {
        Account a = new Account(email, password);
        accounts.put(email, a);
        return a;
    }

    public Account account(String email) { return accounts.get(email); }

    /** The account whose valid ACCP token the request presents, or null. */
    public Account caller(Req req) {
        Tokens.Issued t = tokens.check(presentedTokens(req));
        return t == null ? null : accounts.get(t.owner());
    }

    /** The camera-service stand-in that keeps the cameras. */
    public SvcpStubServer svcp() { return svcp; }

    /** Sets the notice that POST /APIv1/notify answers; type is "none", "default" or "checking". */
    public void setNotice(int noticeId, String type, String title, String contents) {
        notice = new AccpResponse.Notice(noticeId, type, title, contents,
                SERVER_TIME.format(java.time.Instant.now()), "", origin() + "/web/notice?notice_id=" + noticeId);
    }

    AccpResponse.Notice notice() { return notice; }

    @Override
    protected Reply handle(Req req) {
        String p = req.path;
        boolean get = req.method.equals("GET"), post = req.method.equals("POST");
        if (post && p.equals("/APIv1/notify")) {
            return Reply.ok(notice);
        }
        if (post && (p.equals("/APIv1/login2") || p.equals("/APIv1/token/access"))) {
            AccpRequest.Login login = gson.fromJson(req.body, AccpRequest.Login.class);
            Account a = login == null || login.getAccount() == null ? null : accounts.get(login.getAccount().trim());
            if (a == null) return new Reply(401, new AccpData.AccessFailed(null, null));
            if (!a.password.equals(login.getPasswd())) {
                a.failedCount++;
                return new Reply(401, new AccpData.AccessFailed(a.failedCount, null));
            }
            a.failedCount = 0;
            a.lastDeviceId = login.getDeviceId();
            a.lastMasterId = login.getMasterId();
            Tokens.Issued at = tokens.issue(a.email, null), st = svcp.issueToken(a.email);
            String deviceAuth = auth.deviceAuth(a.email, login.getDeviceId());
            AccpData.Token accpToken = new AccpData.Token(at.token(), at.expire());
            AccpData.Token svcpToken = new AccpData.Token(st.token(), st.expire());
            if (p.endsWith("token/access")) {
                return Reply.ok(new AccpData.AccessToken(accpToken, svcpToken, deviceAuth, a.vendor, svcp.baseUrl()));
            }
            return Reply.ok(new AccpResponse.LoginInfo2(
                    new AccpResponse.EglooTokenInfo(accpToken, svcpToken, deviceAuth),
                    new AccpResponse.EglooLoginInfo(a.vendor, svcp.baseUrl(), mqttUrl),
                    new AccpResponse.TuyaLoginInfo(a.email, a.password, "82", a.tuyaHomeId, a.tuyaLogin)));
        }
        Account a = caller(req);
        if (get && p.equals("/APIv1/token/access")) {
            if (a == null) return error(401, "invalid or expired accp token");
            Tokens.Issued t = tokens.issue(a.email, tokens.check(presentedTokens(req)));
            return Reply.ok(new AccpData.Token(t.token(), t.expire()));
        }
        if (get && p.equals("/APIv1/account")) {
            if (a == null) return error(401, "invalid or expired accp token");
            JsonObject info = gson.toJsonTree(new AccpResponse.AccountInfo(a.language, a.email, a.name, a.vendor,
                    null, null, null, null, null, null)).getAsJsonObject();
            a.details.entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
            return Reply.ok(info);
        }
        if (get && p.matches("/APIv1/camera/?")) {
            if (a == null) return error(401, "invalid or expired accp token");
            List<AccpResponse.Camera> list = new ArrayList<>();
            for (SvcpStubServer.Cam c : svcp.camerasOf(a.email)) list.add(toCamera(c));
            return Reply.ok(page(req, list, 100));
        }
        Matcher m = CAMERA.matcher(p);
        if (get && m.matches()) {
            if (a == null) return error(401, "invalid or expired accp token");
            int id = Integer.parseInt(m.group(1));
            for (SvcpStubServer.Cam c : svcp.camerasOf(a.email)) if (c.camId == id) return Reply.ok(toCamera(c));
            return error(404, "no camera " + id);
        }
        return null;
    }

    /** The account server's view of a camera: owned by the caller, so no shared_* fields. */
    private static AccpResponse.Camera toCamera(SvcpStubServer.Cam c) {
        return new AccpResponse.Camera(c.camId, c.regDate, null, null, null, null, null, c.roomId);
    }
}
