/*
 * Stand-in (not the real service): the account server's web pages that the app opens in its web
 * views (libnetwork/accp/AccpImpl.kt names them), beside AccpStubServer (which registers them as its
 * `web`). Each is a plain HTML page that shows what it was asked for; the pages run no script
 * (Robolectric's WebView runs none), so a caller playing the page calls the app's JS bridge itself.
 *
 * Pages (GET):
 *   /web/kcp?type=&email=&vendor=    the identity check asked for; for type change_device of a
 *                                    stored account it also shows the one-time token that it hands to
 *                                    AndroidInterface.deviceCertificateComplete (PUT auth/change_master)
 *   /web/terms/service, /web/terms/privacy ?vendor=&lang=   the terms asked for
 *   /web/notice?notice_id=           the server notice with that id (AccpStubServer.setNotice)
 *   /web/notice?lang=&tz=&vendor=    the notice board: the current notice, if any
 *   /web/login_history?lang=&key=    the caller's last login (401 without a valid token)
 *   /web/payment?email=&cam_id=&model=&lang=&key=   the payment asked for; the account is unpaid and
 *                                    the page never completes a payment (401 without a valid token)
 */
package com.zennedex.egloo.stub.server;

import com.zennedex.egloo.core.model.AccpResponse;

public class AccpWebPages implements StubHttpServer.Routes {
    private final AccpStubServer accp;

    AccpWebPages(AccpStubServer accp) { this.accp = accp; }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) {
        if (!req.method.equals("GET") || !req.path.startsWith("/web/")) return null;
        String page = req.path.substring(5).replaceAll("/$", "");
        switch (page) {
            case "kcp": {
                String email = req.query.get("email");
                String body = "Identity check: " + q(req, "type") + (email == null ? "" : " for " + q(req, "email")) + " (" + q(req, "vendor") + ")";
                if ("change_device".equals(req.query.get("type")) && email != null && accp.account(email) != null) {
                    body += "<p>AndroidInterface.deviceCertificateComplete('" + accp.auth.issueCertToken(email) + "')";
                }
                return html("Identity check", body);
            }
            case "terms/service":
            case "terms/privacy":
                return html("Terms", "Terms of " + page.substring(6) + " (" + q(req, "vendor") + ", " + q(req, "lang") + ")");
            case "notice": {
                AccpResponse.Notice n = accp.notice();
                String id = req.query.get("notice_id");
                if (id != null && !id.equals(String.valueOf(n.getNoticeId()))) return page(404, "Notice", "No notice " + q(req, "notice_id"));
                String current = n.getType().equals("none") ? "No notice" : n.getTitle() + "<p>" + n.getContents();
                return html("Notice", id != null ? current
                        : "Notices (" + q(req, "lang") + ", " + q(req, "tz") + ", " + q(req, "vendor") + ")<p>" + current);
            }
            case "login_history": {
                AccpStubServer.Account a = accp.caller(req);
                if (a == null) return page(401, "Login history", "Not logged in");
                return html("Login history", "Login history of " + a.email + " (" + q(req, "lang") + ")<p>Last login: " + a.lastDeviceId);
            }
            case "payment": {
                if (accp.caller(req) == null) return page(401, "Payment", "Not logged in");
                return html("Payment", "Payment for camera " + q(req, "cam_id") + " (" + q(req, "model") + ") of "
                        + q(req, "email") + " (" + q(req, "lang") + ")<p>Status: unpaid");
            }
            default:
                return page(404, "Not found", "No such page");
        }
    }

    private static StubHttpServer.Reply html(String title, String body) { return page(200, title, body); }

    private static StubHttpServer.Reply page(int status, String title, String body) {
        return new StubHttpServer.Reply(status, new StubHttpServer.Html(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + body + "</p></body></html>"));
    }

    /** A query value as page text. */
    private static String q(StubHttpServer.Req req, String name) {
        String v = req.query.get(name);
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
