/*
 * Stand-in (not the real service): the account server's sign-up and password endpoints, beside
 * AccpStubServer (which registers them as its `signUp`). New accounts are stored in AccpStubServer
 * with the identity (ci, di) that the identity check gave at sign-up; a password change by identity
 * needs the same identity. The server sends no mail: what it would mail to an address is kept in
 * `mailbox` (the last mail per address).
 *
 * Endpoints (bodies as the app's AccpData/AccpRequest classes give them):
 *   POST /APIv1/account/check_email       {account}: 200 when no account has the e-mail, else 409
 *   POST /APIv1/account/certify_email     {account, language}: mails a certification to the address
 *   PUT  /APIv1/account/register          {account, passwd, name, language, vendor, phone?, ci?, di?}:
 *                                         creates the account; 409 when the e-mail is taken
 *   POST /APIv1/account/check_language    {account}: AccpResponse.CheckLanguage of the account
 *   PUT  /APIv1/account/reset_passwd      {account}: sets a new temporary password and mails it
 *   PUT  /APIv1/account/change_passwd/auth {account, passwd, ci, di}: sets the password when ci and
 *                                         di are those of the account's sign-up, else 403
 * Unknown accounts get 404.
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccpSignUpRoutes implements StubHttpServer.Routes {
    private final AccpStubServer accp;
    /** ci and di of each account created by sign-up, by e-mail. */
    private final Map<String, List<String>> identities = new ConcurrentHashMap<>();
    /** The last mail the server would have sent to each address. */
    public final Map<String, String> mailbox = new ConcurrentHashMap<>();

    AccpSignUpRoutes(AccpStubServer accp) { this.accp = accp; }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) {
        String call = req.method + " " + req.path.replaceAll("/$", "");
        if (!call.matches("(PUT|POST) /APIv1/account/(check_email|certify_email|register|check_language|reset_passwd|change_passwd/auth)")) {
            return null;
        }
        JsonObject b = accp.gson.fromJson(req.body, JsonObject.class);
        String email = b.get("account").getAsString();
        AccpStubServer.Account a = accp.account(email);
        if (call.endsWith("check_email")) {
            return a == null ? StubHttpServer.Reply.ok(new JsonObject()) : StubHttpServer.error(409, "e-mail taken");
        }
        if (call.endsWith("certify_email")) {
            mailbox.put(email, "Certify your e-mail address (" + b.get("language").getAsString() + ")");
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        if (call.endsWith("register")) {
            if (a != null) return StubHttpServer.error(409, "e-mail taken");
            a = accp.addAccount(email, b.get("passwd").getAsString());
            a.name = b.get("name").getAsString();
            a.language = b.get("language").getAsString();
            a.vendor = b.get("vendor").getAsString();
            if (b.has("ci") && b.has("di")) identities.put(email, List.of(b.get("ci").getAsString(), b.get("di").getAsString()));
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        if (a == null) return StubHttpServer.error(404, "no account");
        if (call.endsWith("check_language")) return StubHttpServer.Reply.ok(new AccpResponse.CheckLanguage(a.language));
        if (call.endsWith("reset_passwd")) {
            a.password = UUID.randomUUID().toString().substring(0, 8);
            mailbox.put(email, "Your temporary password: " + a.password);
            return StubHttpServer.Reply.ok(new JsonObject());
        }
        List<String> identity = List.of(b.get("ci").getAsString(), b.get("di").getAsString());
        if (!identity.equals(identities.get(email))) return StubHttpServer.error(403, "identity does not match the account");
        a.password = b.get("passwd").getAsString();
        return StubHttpServer.Reply.ok(new JsonObject());
    }
}
