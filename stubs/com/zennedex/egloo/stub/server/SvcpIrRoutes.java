/*
 * Stand-in (not the real service): the camera-service server's IR endpoints, for a camera that is
 * an IR hub, on SvcpStubServer. It keeps an IR catalogue (categories, companies, remotes and their
 * codes; one TV model to start with, addModel adds more) and, per camera, the remotes registered
 * on it, their learned (DIY) codes and the IR timers (schedule groups). It answers with the app's
 * classes (SvcpResponse.IrName, IrRemote, IrCode, UserRemote, IrSchedGroup). The catalogue calls
 * need a valid SVCP token; the camera calls need the caller's camera, else 404.
 *
 * Endpoints (relative to the SVCP base .../APIv1/):
 *   GET    ir/                         List<IrName> categories (also with Use-3rdParty)
 *   GET    ir/category/{id}            List<IrName> companies of the category
 *   GET    ir/company/{id}             List<IrRemote> remotes of the company
 *   GET    ir/code/{remote_id}         List<IrCode> of a catalogue remote
 *   GET    ir/{cam}/remote/            List<UserRemote> registered on the camera
 *   PUT    ir/{cam}/remote/{remote_id} {name, category}   UserRemote: registers a catalogue remote
 *   PUT    ir/{cam}/remote/ {name}     UserRemote: registers a DIY remote (category 0)
 *   PUT    ir/{cam}/remote/{id}/modify {name, category}   {}
 *   DELETE ir/{cam}/remote/{id}        {}
 *   PUT    ir/{cam}/code/{code_id}, ir/{cam}/code/diy/{id}   {}: sends the code (see sent)
 *   PUT    ir/{cam}/diy/start          {}
 *   GET    ir/{cam}/diy/{id}           List<IrCode> learned on the DIY remote
 *   PUT    ir/{cam}/diy/{id} {name, pos, icon, code}      IrCode: adds a learned code
 *   PUT    ir/{cam}/diy/{id}/code/{code_id}, DELETE the same   {}
 *   GET    ir/{cam}/sched              List<IrSchedGroup> (key_name from the codes)
 *   PUT    ir/{cam}/sched              IrSchedGroup: adds a group; 412 past 30 keys a camera
 *   PUT    ir/{cam}/sched/{gid}/       {}: replaces the group (same limit)
 *   DELETE ir/{cam}/sched/{gid}        {}
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SvcpIrRoutes implements StubHttpServer.Routes {
    private static final String PREFIX = "/APIv1/ir";
    /** How many keys the timers of one camera may send in all. */
    private static final int SCHED_KEYS = 30;

    private record Model(int categoryId, String categoryName, int companyId, String companyName,
                         int remoteId, String remoteName, List<SvcpResponse.IrCode> codes) {}

    /** A remote registered on a camera; a DIY remote (category 0) has learned codes. */
    private record UserRemote(int id, String name, int category, int remoteId, String updateDate,
                              List<SvcpResponse.IrCode> codes) {
        SvcpResponse.UserRemote toResponse() { return new SvcpResponse.UserRemote(id, name, category, remoteId, updateDate); }
    }

    private final SvcpStubServer svcp;
    private final List<Model> catalogue = new ArrayList<>();
    private final Map<Integer, Map<Integer, UserRemote>> remotes = new HashMap<>();
    private final Map<Integer, Map<Integer, SvcpRequest.IrSchedGroup>> scheds = new HashMap<>();
    private int nextId = 1;
    /** Each code a camera sent, as "cam_id code_id" ("cam_id diy code_id" for a learned one). */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    SvcpIrRoutes(SvcpStubServer svcp) {
        this.svcp = svcp;
        addModel(3, "TV", 30, "Brand A", 300, "Model A", "KEY_POWER", "KEY_MUTE", "KEY_VOLUME_UP", "KEY_VOLUME_DOWN");
    }

    /** Adds a remote with its keys to the catalogue; the codes get new ids in key order. */
    public synchronized void addModel(int categoryId, String categoryName, int companyId, String companyName,
                               int remoteId, String remoteName, String... keys) {
        List<SvcpResponse.IrCode> codes = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) codes.add(new SvcpResponse.IrCode(nextId++, keys[i], i + 1, null, remoteId + ":" + keys[i]));
        catalogue.add(new Model(categoryId, categoryName, companyId, companyName, remoteId, remoteName, codes));
    }

    private static String now() { return StubHttpServer.SERVER_TIME.format(Instant.now()); }

    @Override
    public synchronized StubHttpServer.Reply handle(StubHttpServer.Req req) {
        if (!req.path.matches(PREFIX + "(/.*)?")) return null;
        String[] p = req.path.substring(PREFIX.length()).replaceAll("^/|/$", "").split("/");
        String m = req.method;
        if (!p[0].matches("\\d+")) {
            if (svcp.tokens.check(StubHttpServer.presentedTokens(req)) == null) return StubHttpServer.error(401, "invalid or expired svcp token");
            if (!m.equals("GET")) return null;
            Map<Integer, Object> out = new LinkedHashMap<>();
            for (Model mo : catalogue) {
                if (p[0].isEmpty()) out.put(mo.categoryId, new SvcpResponse.IrName(mo.categoryId, mo.categoryName));
                else if (p[0].equals("category") && p[1].equals("" + mo.categoryId)) out.put(mo.companyId, new SvcpResponse.IrName(mo.companyId, mo.companyName));
                else if (p[0].equals("company") && p[1].equals("" + mo.companyId)) out.put(mo.remoteId, new SvcpResponse.IrRemote(mo.remoteId, mo.remoteName, now()));
                else if (p[0].equals("code") && p[1].equals("" + mo.remoteId)) return StubHttpServer.Reply.ok(mo.codes);
            }
            return StubHttpServer.Reply.ok(new ArrayList<>(out.values()));
        }
        int cam = Integer.parseInt(p[0]);
        if (svcp.callerCamera(req, cam) == null) return StubHttpServer.error(404, "no camera " + cam);
        Map<Integer, UserRemote> mine = remotes.computeIfAbsent(cam, k -> new LinkedHashMap<>());
        Map<Integer, SvcpRequest.IrSchedGroup> groups = scheds.computeIfAbsent(cam, k -> new LinkedHashMap<>());
        String what = p.length > 1 ? p[1] : "";
        JsonObject ok = new JsonObject();
        if (what.equals("remote")) {
            if (p.length == 2 && m.equals("GET")) {
                List<SvcpResponse.UserRemote> list = new ArrayList<>();
                for (UserRemote r : mine.values()) list.add(r.toResponse());
                return StubHttpServer.Reply.ok(list);
            }
            SvcpRequest.UserRemote body = m.equals("PUT") ? svcp.gson.fromJson(req.body, SvcpRequest.UserRemote.class) : null;
            if (p.length <= 3 && m.equals("PUT")) {
                Model mo = p.length == 3 ? model(Integer.parseInt(p[2])) : null;
                if (p.length == 3 && mo == null) return StubHttpServer.error(404, "no remote " + p[2]);
                UserRemote r = new UserRemote(nextId++, body.getName(), mo == null ? 0 : body.getCategory() != null ? body.getCategory() : mo.categoryId,
                        mo == null ? 0 : mo.remoteId, now(), mo == null ? new ArrayList<>() : mo.codes);
                mine.put(r.id, r);
                return StubHttpServer.Reply.ok(r.toResponse());
            }
            UserRemote r = mine.get(Integer.parseInt(p[2]));
            if (r == null) return StubHttpServer.error(404, "no remote " + p[2]);
            if (p.length == 3 && m.equals("DELETE")) mine.remove(r.id);
            else if (p.length == 4 && p[3].equals("modify") && m.equals("PUT"))
                mine.put(r.id, new UserRemote(r.id, body.getName(), body.getCategory() != null ? body.getCategory() : r.category, r.remoteId, now(), r.codes));
            else return null;
            return StubHttpServer.Reply.ok(ok);
        }
        if (what.equals("code") && m.equals("PUT") && p.length >= 3) {
            boolean diy = p[2].equals("diy");
            int id = Integer.parseInt(p[p.length - 1]);
            if (keyName(mine, id, diy) == null) return StubHttpServer.error(404, "no code " + id);
            sent.add(cam + (diy ? " diy " : " ") + id);
            return StubHttpServer.Reply.ok(ok);
        }
        if (what.equals("diy")) {
            if (p.length == 3 && p[2].equals("start") && m.equals("PUT")) return StubHttpServer.Reply.ok(ok);
            UserRemote r = p.length >= 3 ? mine.get(Integer.parseInt(p[2])) : null;
            if (r == null || r.category != 0) return StubHttpServer.error(404, "no DIY remote");
            if (p.length == 3 && m.equals("GET")) return StubHttpServer.Reply.ok(r.codes);
            SvcpRequest.IrCode body = m.equals("PUT") ? svcp.gson.fromJson(req.body, SvcpRequest.IrCode.class) : null;
            if (p.length == 3 && m.equals("PUT")) {
                SvcpResponse.IrCode c = new SvcpResponse.IrCode(nextId++, body.getName(), body.getPos(), body.getIcon(), body.getCode());
                r.codes.add(c);
                return StubHttpServer.Reply.ok(c);
            }
            if (p.length != 5 || !p[3].equals("code")) return null;
            int id = Integer.parseInt(p[4]);
            int at = -1;
            for (int i = 0; i < r.codes.size(); i++) if (r.codes.get(i).getId() == id) at = i;
            if (at < 0) return StubHttpServer.error(404, "no code " + id);
            if (m.equals("DELETE")) r.codes.remove(at);
            else if (m.equals("PUT")) r.codes.set(at, new SvcpResponse.IrCode(id, body.getName(), body.getPos(), body.getIcon(), body.getCode()));
            return StubHttpServer.Reply.ok(ok);
        }
        if (what.equals("sched")) {
            if (p.length == 2 && m.equals("GET")) {
                List<SvcpResponse.IrSchedGroup> list = new ArrayList<>();
                groups.forEach((gid, g) -> list.add(toResponse(mine, gid, g)));
                return StubHttpServer.Reply.ok(list);
            }
            Integer gid = p.length == 3 ? Integer.valueOf(p[2]) : null;
            if (gid != null && !groups.containsKey(gid)) return StubHttpServer.error(404, "no schedule " + gid);
            if (m.equals("DELETE") && gid != null) {
                groups.remove(gid);
                return StubHttpServer.Reply.ok(ok);
            }
            if (!m.equals("PUT")) return null;
            SvcpRequest.IrSchedGroup g = svcp.gson.fromJson(req.body, SvcpRequest.IrSchedGroup.class);
            int keys = g.getSched().size();
            for (Map.Entry<Integer, SvcpRequest.IrSchedGroup> e : groups.entrySet()) if (!e.getKey().equals(gid)) keys += e.getValue().getSched().size();
            if (keys > SCHED_KEYS) return StubHttpServer.error(412, "more than " + SCHED_KEYS + " keys");
            int id = gid != null ? gid : nextId++;
            groups.put(id, g);
            return StubHttpServer.Reply.ok(gid != null ? ok : toResponse(mine, id, g));
        }
        return null;
    }

    private Model model(int remoteId) {
        for (Model mo : catalogue) if (mo.remoteId == remoteId) return mo;
        return null;
    }

    /** The name of a code of the camera's remotes (learned ones when diy), or null. */
    private static String keyName(Map<Integer, UserRemote> mine, int codeId, boolean diy) {
        for (UserRemote r : mine.values())
            if ((r.category == 0) == diy) for (SvcpResponse.IrCode c : r.codes) if (c.getId() == codeId) return c.getName();
        return null;
    }

    private static SvcpResponse.IrSchedGroup toResponse(Map<Integer, UserRemote> mine, int gid, SvcpRequest.IrSchedGroup g) {
        List<SvcpResponse.IrSched> sched = new ArrayList<>();
        for (SvcpRequest.IrSched s : g.getSched())
            sched.add(new SvcpResponse.IrSched(s.getId(), s.getCodeId(), String.valueOf(keyName(mine, s.getCodeId(), s.isDiy())), s.isDiy()));
        return new SvcpResponse.IrSchedGroup(gid, g.getRemoteId() == null ? 0 : g.getRemoteId(), g.getName(), g.getLoop(),
                g.getDate(), g.getTime(), g.getStatus(), sched);
    }
}
