/*
 * Stand-in (not the real service) for the Tuya cloud's OpenAPI that the app reaches through
 * libnetwork/tuyacloud/TuyaCloudApi.kt and the egloo.channel/tuya_cloud channel. A plain in-memory
 * server: it issues access tokens, keeps an IR catalogue (categories, brands, remote indexes and
 * their keys; one TV model to start with, addModel adds more) and, per IR blaster (infrared_id),
 * the remotes added to it, the codes it learned and its timers. Every answer is the app's Result
 * envelope {code, success, msg, result, t}; a call without a valid access_token header answers
 * success false with code 1010, after which the app fetches a new token.
 * Base URL: http://127.0.0.1:<port> (the app's paths are absolute).
 *
 * Endpoints (paths after /v1.0/infrareds/{infrared_id}, unless absolute):
 *   GET    /v1.0/token?grant_type=1         Token {access_token, expire_time, refresh_token, uid}
 *   GET    /categories                      List<RemoteCategory>
 *   GET    /categories/{c}/brands           List<RemoteBrand>
 *   GET    /categories/{c}/brands/{b}       List<RemoteIndex>
 *   GET    /categories/{c}/brands/{b}/remotes/{i}/rules   List<RemoteRule>
 *   POST   /normal/add-remote               RemoteId: adds a catalogue remote to the blaster
 *   GET    /remotes                         List<Remote>
 *   DELETE /remotes/{r}                     true
 *   PUT    (no path) {remote_id, remote_name}  true: renames the remote
 *   GET    /remotes/{r}/keys                RemoteKeyInfo
 *   POST   /remotes/{r}/command {key}, /remotes/{r}/raw/command {raw_key},
 *          /testing/command, /testing/raw/command   true when the key is the remote's (see sent)
 *   PUT    /learning-state?state=           true; the blaster learns from then on
 *   GET    /learning-codes?learning_time=   RemoteLearningCodeResult: a code learned since then
 *   POST   /learning-codes {codes}          RemoteId: a remote of learned codes (category 999)
 *   PUT    /learning-remotes/{r} {codes}    RemoteId: replaces its codes
 *   GET    /remotes/{r}/learning-codes      List<RemoteLearningCodeInfo>
 *   POST   /remotes/{r}/learning-codes {code}   true when the code is the remote's (see sent)
 *   DELETE /learning-codes/{id}             true
 *   POST   /timers                          RemoteTimerAddResult {group_id}
 *   GET    /timers/categories/{c}/remotes/{i}   List<RemoteTimer>
 *   PUT    /timers/groups/{g}, /timers/groups/{g}/status {value}   true
 *   DELETE /timers/groups/{g}               true
 * learn(infraredId, code) stands for a remote's button pressed at the blaster while it learns.
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennedex.egloo.core.model.TuyaCloudResponse.Infrared;
import com.zennedex.egloo.core.model.TuyaCloudResponse.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TuyaCloudStubServer extends StubHttpServer {
    private static final Pattern INFRARED = Pattern.compile("/v1\\.0/infrareds/([^/]+)(/.*)?");

    /** A remote model of the catalogue: its keys, in order, with key_id 1, 2, ... */
    private record Model(String categoryId, String categoryName, String brandId, String brandName,
                         String remoteIndex, List<String> keys) {
        String code(String key) { return remoteIndex + ":" + key; }
    }

    /** A remote added to a blaster; learned remotes (category 999) have codes instead of a model. */
    private static final class Remote {
        final String id, categoryId, brandId, brandName, remoteIndex;
        volatile String name;
        final long t = System.currentTimeMillis();
        final List<Infrared.RemoteLearningCodeInfo> codes = new ArrayList<>();

        Remote(String id, String categoryId, String brandId, String brandName, String remoteIndex, String name) {
            this.id = id; this.categoryId = categoryId; this.brandId = brandId; this.brandName = brandName;
            this.remoteIndex = remoteIndex; this.name = name;
        }
    }

    /** What one IR blaster keeps. */
    private static final class Blaster {
        final Map<String, Remote> remotes = new LinkedHashMap<>();
        final Map<String, JsonObject> timers = new LinkedHashMap<>();
        long learningSince = Long.MAX_VALUE, learnedAt;
        String learned;
    }

    public final Tokens tokens = new Tokens("tuya-");
    private final List<Model> catalogue = new ArrayList<>();
    private final Map<String, Blaster> blasters = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Each command a blaster sent, as "infrared_id remote_id key" (or "... code" when learned). */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public TuyaCloudStubServer() {
        addModel("2", "TV", "10", "Brand A", "1001", "power", "mute", "volume+", "volume-");
    }

    @Override
    public synchronized TuyaCloudStubServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    /** The base for the app's TuyaCloudApi (its paths are absolute): http://127.0.0.1:<port> */
    public String baseUrl() { return origin(); }

    /** Adds a remote model to the catalogue. */
    public synchronized void addModel(String categoryId, String categoryName, String brandId, String brandName,
                                      String remoteIndex, String... keys) {
        catalogue.add(new Model(categoryId, categoryName, brandId, brandName, remoteIndex, List.of(keys)));
    }

    /** A remote's button pressed at the blaster: what it learns while learning is on. */
    public synchronized void learn(String infraredId, String code) {
        Blaster b = blaster(infraredId);
        b.learned = code;
        b.learnedAt = System.currentTimeMillis();
    }

    private Blaster blaster(String infraredId) { return blasters.computeIfAbsent(infraredId, k -> new Blaster()); }

    private Model model(String categoryId, String remoteIndex) {
        for (Model m : catalogue) if (m.categoryId.equals(categoryId) && m.remoteIndex.equals(remoteIndex)) return m;
        return null;
    }

    private Reply result(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("success", true);
        o.add("result", gson.toJsonTree(result));
        o.addProperty("t", System.currentTimeMillis());
        return Reply.ok(o);
    }

    private static Reply failure(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        o.addProperty("t", System.currentTimeMillis());
        return Reply.ok(o);
    }

    @Override
    protected synchronized Reply handle(Req req) {
        if (req.path.equals("/v1.0/token") && req.method.equals("GET")) {
            String client = req.header("client_id");
            if (client == null || client.isBlank()) return failure(1004, "sign invalid");
            Tokens.Issued t = tokens.issue(client, null);
            return result(new Token(t.token(), tokens.lifetimeMillis / 1000, "refresh-" + t.token(), "stand-in-uid"));
        }
        Matcher m = INFRARED.matcher(req.path);
        if (!m.matches()) return null;
        String access = req.header("access_token");
        if (access == null || tokens.check(List.of(access)) == null) return failure(1010, "token invalid");
        Blaster b = blaster(m.group(1));
        String[] p = (m.group(2) == null ? "" : m.group(2).substring(1)).split("/");
        JsonObject body = req.body.isBlank() ? new JsonObject() : JsonParser.parseString(req.body).getAsJsonObject();
        String method = req.method, what = p[0];
        if (method.equals("GET") && what.equals("categories")) return catalogue(p);
        if (method.equals("POST") && req.path.endsWith("/normal/add-remote")) {
            Model mo = model(str(body, "category_id"), str(body, "remote_index"));
            if (mo == null) return failure(2009, "remote not found");
            Remote r = new Remote(String.valueOf(ids.incrementAndGet()), mo.categoryId, mo.brandId, mo.brandName,
                    mo.remoteIndex, str(body, "remote_name") != null ? str(body, "remote_name") : mo.brandName);
            b.remotes.put(r.id, r);
            return result(new Infrared.RemoteId(r.id));
        }
        if (method.equals("PUT") && what.isEmpty()) {
            Remote r = b.remotes.get(str(body, "remote_id"));
            if (r == null) return failure(2009, "remote not found");
            r.name = str(body, "remote_name");
            return result(true);
        }
        if (what.equals("remotes")) return remotes(m.group(1), b, method, p, body);
        if (what.equals("testing")) {
            Model mo = model(str(body, "category_id"), str(body, "remote_index"));
            String key = p.length > 1 && p[1].equals("raw") ? keyOf(mo, body) : str(body, "key");
            if (mo == null || key == null || !mo.keys.contains(key)) return failure(2008, "command not supported");
            sent.add(m.group(1) + " test " + key);
            return result(true);
        }
        if (what.equals("learning-state") && method.equals("PUT")) {
            b.learningSince = Boolean.parseBoolean(req.query.get("state")) ? System.currentTimeMillis() : Long.MAX_VALUE;
            return result(true);
        }
        if (what.equals("learning-codes") && method.equals("GET")) {
            long since = Math.max(b.learningSince, Long.parseLong(req.query.getOrDefault("learning_time", "0")));
            boolean got = b.learned != null && b.learnedAt >= since;
            return result(new Infrared.RemoteLearningCodeResult(got, got ? b.learned : null));
        }
        if (what.equals("learning-codes") && method.equals("DELETE")) {
            for (Remote r : b.remotes.values())
                if (r.codes.removeIf(c -> String.valueOf(c.getId()).equals(p[1]))) return result(true);
            return failure(2009, "code not found");
        }
        if ((what.equals("learning-codes") && method.equals("POST")) || (what.equals("learning-remotes") && method.equals("PUT"))) {
            Remote r = method.equals("POST")
                    ? new Remote(String.valueOf(ids.incrementAndGet()), "999", "", "", "", str(body, "remote_name"))
                    : b.remotes.get(p[1]);
            if (r == null) return failure(2009, "remote not found");
            b.remotes.put(r.id, r);
            r.codes.clear();
            for (JsonElement e : body.getAsJsonArray("codes")) {
                JsonObject c = e.getAsJsonObject();
                r.codes.add(new Infrared.RemoteLearningCodeInfo(str(c, "name"), str(c, "key_name"), str(c, "code"),
                        ids.incrementAndGet(), r.id));
            }
            return result(new Infrared.RemoteId(r.id));
        }
        if (what.equals("timers")) return timers(b, method, p, body);
        return null;
    }

    private Reply catalogue(String[] p) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Model mo : catalogue) {
            if (p.length == 1) out.put(mo.categoryId, new Infrared.RemoteCategory(mo.categoryId, mo.categoryName));
            else if (!mo.categoryId.equals(p[1])) continue;
            else if (p.length == 3) out.put(mo.brandId, new Infrared.RemoteBrand(mo.brandId, mo.brandName));
            else if (!mo.brandId.equals(p[3])) continue;
            else if (p.length == 4) out.put(mo.remoteIndex, new Infrared.RemoteIndex(mo.remoteIndex));
            else if (p.length == 7 && mo.remoteIndex.equals(p[5])) {
                List<Infrared.RemoteRule> rules = new ArrayList<>();
                for (String k : mo.keys) rules.add(new Infrared.RemoteRule(k, k, null, mo.code(k)));
                return result(rules);
            }
        }
        return result(new ArrayList<>(out.values()));
    }

    private Reply remotes(String infraredId, Blaster b, String method, String[] p, JsonObject body) {
        if (p.length == 1 && method.equals("GET")) {
            List<Infrared.Remote> list = new ArrayList<>();
            for (Remote r : b.remotes.values())
                list.add(new Infrared.Remote(r.categoryId, r.brandId, r.brandName, r.id, r.name, r.remoteIndex,
                        null, null, null, null, null, r.t));
            return result(list);
        }
        Remote r = p.length > 1 ? b.remotes.get(p[1]) : null;
        if (r == null) return failure(2009, "remote not found");
        Model mo = model(r.categoryId, r.remoteIndex);
        String tail = String.join("/", java.util.Arrays.copyOfRange(p, 2, p.length));
        if (tail.isEmpty() && method.equals("DELETE")) {
            b.remotes.remove(r.id);
            return result(true);
        }
        if (tail.equals("keys") && mo != null) {
            List<Infrared.RemoteKey> keys = new ArrayList<>();
            for (int i = 0; i < mo.keys.size(); i++) keys.add(new Infrared.RemoteKey(mo.keys.get(i), i + 1, mo.keys.get(i), mo.keys.get(i)));
            return result(new Infrared.RemoteKeyInfo(Integer.parseInt(mo.brandId), Integer.parseInt(mo.categoryId),
                    Integer.parseInt(mo.remoteIndex), false, false, keys));
        }
        if (tail.equals("learning-codes") && method.equals("GET")) return result(r.codes);
        String key = tail.equals("command") ? str(body, "key")
                : tail.equals("raw/command") ? keyOf(mo, body)
                : tail.equals("learning-codes") ? str(body, "code") : null;
        if (key == null) return null;
        boolean known = mo != null ? mo.keys.contains(key) : r.codes.stream().anyMatch(c -> c.getCode().equals(key));
        if (!known) return failure(2008, "command not supported");
        sent.add(infraredId + " " + r.id + " " + key);
        return result(true);
    }

    /** The key that a raw_key (key_id, from 1) names on a model. */
    private static String keyOf(Model mo, JsonObject body) {
        int raw = body.has("raw_key") ? body.get("raw_key").getAsInt() : 0;
        return mo != null && raw >= 1 && raw <= mo.keys.size() ? mo.keys.get(raw - 1) : null;
    }

    private Reply timers(Blaster b, String method, String[] p, JsonObject body) {
        if (p.length == 1 && method.equals("POST")) {
            String id = String.valueOf(ids.incrementAndGet());
            body.addProperty("status", 1);
            b.timers.put(id, body);
            return result(new Infrared.RemoteTimerAddResult(id));
        }
        if (p.length == 5 && p[1].equals("categories") && method.equals("GET")) {
            List<Infrared.RemoteTimerGroup> groups = new ArrayList<>();
            b.timers.forEach((id, t) -> {
                if (!p[2].equals(str(t, "category_id")) || !p[4].equals(str(t, "remote_index"))) return;
                List<Infrared.RemoteTimerTask> tasks = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("instruct")) {
                    JsonObject in = e.getAsJsonObject();
                    tasks.add(new Infrared.RemoteTimerTask(str(in, "date") == null ? "" : str(in, "date"),
                            str(t, "timezone_id"), str(t, "loops"), str(in, "time"), t.get("status").getAsInt(), str(in, "key")));
                }
                groups.add(new Infrared.RemoteTimerGroup(id, tasks, null));
            });
            List<Infrared.RemoteTimer> list = new ArrayList<>();
            if (!groups.isEmpty()) list.add(new Infrared.RemoteTimer(new Infrared.RemoteTimerCategory(p[2], 1), groups));
            return result(list);
        }
        JsonObject t = p.length >= 3 && p[1].equals("groups") ? b.timers.get(p[2]) : null;
        if (t == null) return failure(2009, "timer not found");
        if (method.equals("DELETE")) b.timers.remove(p[2]);
        else if (p.length == 4 && p[3].equals("status")) t.addProperty("status", body.get("value").getAsInt());
        else {
            body.addProperty("status", t.get("status").getAsInt());
            b.timers.put(p[2], body);
        }
        return result(true);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
