/*
 * Stand-in (not the real service): the camera-service server's cloud clips and thumbnail images, on
 * SvcpStubServer. A clip is cut at once from the camera's recordings (SvcpStreamRoutes) and its
 * length (the span over the speed, mode_opt) counts against the camera's quota (total minutes,
 * used seconds): a clip longer than what is left is refused with status err-306, one over no
 * recording is kept with status err-102. A clip's file, like a file on the camera's memory card
 * (CameraStubServer), is a silent WAV as long as the clip, at the byte rate of the player
 * stand-in's packets (FFmpegOperator), so that both players read it.
 *
 * Endpoints (relative to /APIv1/, each needs the caller's camera):
 *   GET    camera/{id}/clip/duration        SvcpResponse.CamClipDuration {total_duration, use_duration}
 *   POST   camera/{id}/clip/                SvcpRequest.CamClip -> SvcpResponse.CamClip
 *   GET    camera/{id}/clip/?limit&offset   MList<SvcpResponse.CamClip>, oldest first
 *   GET    camera/{id}/clip/?clip=          SvcpResponse.CamClip
 *   PUT    camera/{id}/clip/                {id, name}: renames the clip
 *   DELETE camera/{id}/clip/?id=            deletes the clip
 *   GET    camera/{id}/clip/download/?id=   SvcpResponse.CamClipUrl {url (null unless finished), download_cnt, status}
 * Files and images (key = the SVCP token; the images on the port of the svcp.thumbnail.port setting):
 *   GET /clips/{id}/{clip}?key=                               the clip's file
 *   GET /images/thumbnail.php|event.php|clip.php?id=&key=    a placeholder PNG, one colour a kind
 */
package com.zennedex.egloo.stub.server;

import com.google.gson.JsonObject;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest;
import com.zennedex.egloo.libsdk.mediaplayer.base.FFmpegOperator;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class SvcpClipRoutes implements StubHttpServer.Routes {
    private static final Pattern CLIP = Pattern.compile("/APIv1/camera/(\\d+)/clip/(duration|download/)?");
    private static final Pattern FILE = Pattern.compile("/clips/(\\d+)/(\\d+)");
    private static final Pattern IMAGE = Pattern.compile("/images/(thumbnail|event|clip)\\.php");
    private static final Map<String, byte[]> IMAGES =
            Map.of("thumbnail", image(new Color(0x607D8B)), "event", image(new Color(0xFF9800)), "clip", image(new Color(0x3F51B5)));

    /** A camera's clip quota; a test may change it. */
    public static final class Quota {
        public volatile int totalMinutes = 60, usedSeconds;
    }

    private final SvcpStubServer svcp;
    private final Map<Integer, Quota> quotas = new ConcurrentHashMap<>();
    private final Map<Integer, List<SvcpResponse.CamClip>> clips = new ConcurrentHashMap<>();
    private int lastId;

    public SvcpClipRoutes(SvcpStubServer svcp) { this.svcp = svcp; }

    public Quota quota(int camId) { return quotas.computeIfAbsent(camId, k -> new Quota()); }

    /** The clips of camera camId, oldest first. */
    public List<SvcpResponse.CamClip> clips(int camId) { return clips.computeIfAbsent(camId, k -> new CopyOnWriteArrayList<>()); }

    @Override
    public StubHttpServer.Reply handle(StubHttpServer.Req req) throws Exception {
        Matcher m = IMAGE.matcher(req.path);
        if (m.matches()) {
            if (svcp.callerCamera(req, req.intParam("id", -1)) == null) return StubHttpServer.error(401, "invalid key");
            return StubHttpServer.Reply.ok(IMAGES.get(m.group(1)));
        }
        m = FILE.matcher(req.path);
        if (m.matches()) {
            int id = Integer.parseInt(m.group(1));
            SvcpResponse.CamClip clip = svcp.callerCamera(req, id) == null ? null : find(id, Integer.parseInt(m.group(2)));
            if (clip == null || !clip.getStatus().equals("finish")) return StubHttpServer.error(404, "no clip file");
            return StubHttpServer.Reply.ok(file(clip.getDuration() * 1000L));
        }
        m = CLIP.matcher(req.path);
        if (!m.matches()) return null;
        int id = Integer.parseInt(m.group(1));
        if (svcp.callerCamera(req, id) == null) return StubHttpServer.error(404, "no camera " + id);
        List<SvcpResponse.CamClip> list = clips(id);
        Quota quota = quota(id);
        SvcpResponse.CamClip clip;
        switch (req.method + " " + (m.group(2) == null ? "" : m.group(2))) {
            case "GET duration":
                return StubHttpServer.Reply.ok(new SvcpResponse.CamClipDuration(quota.totalMinutes, quota.usedSeconds));
            case "POST ":
                return StubHttpServer.Reply.ok(make(id, svcp.gson.fromJson(req.body, SvcpRequest.CamClip.class)));
            case "GET ":
                if (!req.query.containsKey("clip")) return StubHttpServer.Reply.ok(svcp.page(req, list, 100));
                clip = find(id, req.intParam("clip", -1));
                return clip == null ? StubHttpServer.error(404, "no clip") : StubHttpServer.Reply.ok(clip);
            case "PUT ":
                SvcpRequest.CamClip named = svcp.gson.fromJson(req.body, SvcpRequest.CamClip.class);
                clip = named.getId() == null ? null : find(id, named.getId());
                if (clip == null) return StubHttpServer.error(404, "no clip");
                list.set(list.indexOf(clip), copy(clip, named.getName(), clip.getDownloadCnt()));
                return StubHttpServer.Reply.ok(new JsonObject());
            case "DELETE ":
                clip = find(id, req.intParam("id", -1));
                if (clip == null) return StubHttpServer.error(404, "no clip");
                list.remove(clip);
                return StubHttpServer.Reply.ok(new JsonObject());
            case "GET download/":
                clip = find(id, req.intParam("id", -1));
                if (clip == null) return StubHttpServer.error(404, "no clip");
                list.set(list.indexOf(clip), clip = copy(clip, clip.getName(), clip.getDownloadCnt() + 1));
                String url = svcp.origin() + "/clips/" + id + "/" + clip.getId() + "?key=" + StubHttpServer.presentedTokens(req).get(0);
                return StubHttpServer.Reply.ok(new SvcpResponse.CamClipUrl(clip.getStatus().equals("finish") ? url : null,
                        clip.getDownloadCnt(), clip.getStatus()));
            default:
                return null;
        }
    }

    private synchronized SvcpResponse.CamClip make(int camId, SvcpRequest.CamClip asked) {
        long start = millis(asked.getStartTime()), end = millis(asked.getEndTime());
        int speed = asked.getModeOpt() == null ? 1 : Math.max(1, asked.getModeOpt());
        int duration = (int) ((end - start) / 1000 / speed);
        Quota quota = quota(camId);
        boolean over = quota.usedSeconds + duration > quota.totalMinutes * 60;
        boolean recorded = svcp.streams.recordings(camId).stream().anyMatch(r -> r.startMillis() < end && r.endMillis() > start);
        String status = over ? "err-306" : recorded ? "finish" : "err-102";
        SvcpResponse.CamClip clip = new SvcpResponse.CamClip(over ? 0 : ++lastId, asked.getName(), asked.getStartTime(),
                asked.getEndTime(), asked.getMode(), speed, status, 0, duration,
                StubHttpServer.SERVER_TIME.format(Instant.now().plus(Duration.ofDays(7))),
                (int) (duration * 1000L / FFmpegOperator.PACKET_MILLIS * FFmpegOperator.PACKET_BYTES >> 20));
        if (over) return clip;
        clips(camId).add(clip);
        if (recorded) quota.usedSeconds += duration;
        return clip;
    }

    private SvcpResponse.CamClip find(int camId, int clipId) {
        for (SvcpResponse.CamClip c : clips(camId)) if (c.getId() == clipId) return c;
        return null;
    }

    private static SvcpResponse.CamClip copy(SvcpResponse.CamClip c, String name, int downloadCnt) {
        return new SvcpResponse.CamClip(c.getId(), name, c.getStartTime(), c.getEndTime(), c.getMode(), c.getModeOpt(),
                c.getStatus(), downloadCnt, c.getDuration(), c.getExpired(), c.getFileSize());
    }

    private static long millis(String serverTime) {
        return Instant.from(StubHttpServer.SERVER_TIME.parse(serverTime)).toEpochMilli();
    }

    /** A silent 16-bit mono WAV of millis, its byte rate that of FFmpegOperator's packets. */
    static byte[] file(long millis) {
        int data = (int) (millis / FFmpegOperator.PACKET_MILLIS) * FFmpegOperator.PACKET_BYTES;
        int byteRate = (int) (FFmpegOperator.PACKET_BYTES * 1000 / FFmpegOperator.PACKET_MILLIS);
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(byteRate / 2).putInt(byteRate)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return b.array();
    }

    private static byte[] image(Color color) {
        BufferedImage img = new BufferedImage(176, 120, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
