/*
 * Stand-in (not the real service): the account server's logout and FAQ articles that Home reaches,
 * beside AccpStubServer (which registers them). The articles are plain English HTML, one for each
 * id that the app's FaqType names (libnetwork/accp/data/FaqType.kt). Answers with the app's
 * AccpResponse.Faq.
 *
 * Endpoints:
 *   GET  /APIv1/account/logout?type=delete_device   {}: the presented ACCP token stops working [token]
 *   POST /APIv1/faq/{id}                            AccpResponse.Faq (body AccpRequest.Faq {language});
 *                                                   404 for an id it does not hold
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccpHomeRoutes implements StubHttpServer.Routes {
    private static final Pattern FAQ_PATH = Pattern.compile("/APIv1/faq/(\\d+)/?");
    /** faq_id to main_category, sub_category, title, contents. */
    private static final Map<Integer, String[]> FAQ = Map.of(
            1, new String[]{"Connection", "Wi-Fi", "The camera's Wi-Fi signal is weak",
                    "<p>Move the router closer to the camera, or the camera closer to the router.</p>"},
            2, new String[]{"Connection", "Live view", "Live view does not play smoothly",
                    "<p>Check the phone's connection and lower the camera's resolution.</p>"},
            3, new String[]{"Video", "Picture", "The picture flickers",
                    "<p>Set the camera's anti-flicker frequency to that of the mains power.</p>"},
            4, new String[]{"Sharing", "Permissions", "What a shared user may do",
                    "<p>Family may change settings, Guest may watch and listen, Live only may watch live.</p>"},
            5, new String[]{"Setup", "Schedule", "Setting a recording schedule",
                    "<p>Choose the days and hours in which the camera records.</p>"},
            6, new String[]{"Setup", "Schedule", "Setting an alarm schedule",
                    "<p>Choose the days and hours in which the camera sends alarms.</p>"});

    private final AccpStubServer accp;

    AccpHomeRoutes(AccpStubServer accp) { this.accp = accp; }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) {
        if (req.method.equals("GET") && req.path.equals("/APIv1/account/logout")) {
            StubHttpServer.Tokens.Issued t = accp.tokens.check(StubHttpServer.presentedTokens(req));
            if (t == null) return StubHttpServer.error(401, "invalid or expired accp token");
            accp.tokens.revoke(t);
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        Matcher m = FAQ_PATH.matcher(req.path);
        if (req.method.equals("POST") && m.matches()) {
            int id = Integer.parseInt(m.group(1));
            String[] a = FAQ.get(id);
            if (a == null) return StubHttpServer.error(404, "no faq " + id);
            return StubHttpServer.Reply.ok(new AccpResponse.Faq(id, a[0], a[1], a[2], a[3]));
        }
        return null;
    }
}
