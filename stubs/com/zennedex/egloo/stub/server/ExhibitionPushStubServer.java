/*
 * Stand-in (not the real device) for the exhibition doorbells' event source that
 * service/DoorbellExhibitionPushService long-polls: on 127.0.0.1 at a free port, GET /{camId} opens
 * a stream that stays open and gets one line of JSON, {"event": "..."} (model/ExhibitionPushInfo),
 * for each event sent to that camera, until the source closes it.
 * The app finds it through the exhibition.push.url setting (origin()).
 */
package com.zennedex.egloo.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ExhibitionPushStubServer {
    private final HttpServer server;
    /** The open streams; each is for the camera in its path. */
    private final List<HttpExchange> open = new ArrayList<>();
    private int opened;

    public ExhibitionPushStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ExhibitionPushStubServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, 0);
            synchronized (this) {
                open.add(ex);
                opened++;
                notifyAll();
            }
        });
        server.start();
    }

    public String origin() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** Waits until streams have been opened count times in all, or timeoutMillis pass; true when they have. */
    public synchronized boolean awaitOpened(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (opened < count && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
        return opened >= count;
    }

    /** Sends an event line to each open stream of camera camId. */
    public synchronized void send(int camId, String event) throws IOException {
        for (HttpExchange ex : open) {
            if (!ex.getRequestURI().getPath().equals("/" + camId)) continue;
            OutputStream os = ex.getResponseBody();
            os.write(("{\"event\":\"" + event + "\"}\n").getBytes(StandardCharsets.UTF_8));
            os.flush();
        }
    }

    /** Ends every open stream, as a source that goes away does. */
    public synchronized void closeAll() {
        for (HttpExchange ex : open) ex.close();
        open.clear();
    }

    public void stop() {
        closeAll();
        server.stop(0);
    }
}
