/*
 * Stand-in for the cloud clinic's backend (the REST server under /jydoc/ that the app's Retrofit
 * services call): a JDK HttpServer on a loopback port, with Gson, doing the work on data held in
 * memory and seeded from seed.json (Clinic.java). It also serves the info/*.html pages and the
 * files under download/ (the app version's file and uploaded images, with Range).
 * The SMS gateway, the payment provider and the doctor's side are outside parties: an SMS code is
 * printed to the log (and smsCode reads it), and only a test's own call pays an order, accepts it
 * or writes a prescription (pay, accept, prescribe). Likewise only a test publishes another app
 * version (publishVersion) or has the network drop a download midway (dropNextDownloadAfter).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Server {

    static final String ROOT = "/jydoc/";

    private final HttpServer http;
    private final Clinic clinic = new Clinic();
    private int dropAfter;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts a server on the loopback port given, 0 for any free one.
     */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the server until the process ends: {@code server.Server [port]}.
     */
    public static void main(String[] args) {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("clinic server at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The URL to give the app as Env's custom URL.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last SMS code sent to a phone, as the log shows it.
     */
    public synchronized String smsCode(String phone) {
        return clinic.codes.get(phone);
    }

    /**
     * The payment provider's notice: an unpaid order (consultation or drug order) becomes paid.
     */
    public synchronized boolean pay(String orderId) {
        return clinic.pay(orderId);
    }

    /**
     * The doctor accepts a paid consultation; the patient gets a message.
     */
    public synchronized boolean accept(String orderId) {
        return clinic.accept(orderId);
    }

    /**
     * The doctor writes a prescription for a consultation: one sheet for the Chinese drugs and one
     * for the western drugs among drugIds (seed ids). Returns the prescription's id.
     */
    public synchronized String prescribe(String orderId, String diagnosis, String... drugIds) {
        return clinic.prescribe(orderId, diagnosis, Arrays.asList(drugIds));
    }

    /**
     * The clinic publishes an app version: its number (verNo) and flag (1: the update is forced).
     */
    public synchronized void publishVersion(int verNo, int flag) {
        clinic.publishVersion(verNo, flag);
    }

    /**
     * The network fails during the next download: the connection drops after that many bytes.
     */
    public synchronized void dropNextDownloadAfter(int bytes) {
        dropAfter = bytes;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + ROOT;
            byte[] body = read(ex.getRequestBody());
            String name = path.startsWith(ROOT) ? path.substring(ROOT.length()) : "";
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, name, base);
                return;
            }
            String json;
            synchronized (this) {
                json = clinic.call(name, ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("Content-Type"), body, base);
            }
            if (json == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void get(HttpExchange ex, String name, String base) throws IOException {
        if (name.startsWith("download/")) {
            byte[] file;
            int drop;
            synchronized (this) {
                file = clinic.files.get(name.substring("download/".length()));
                drop = dropAfter;
                dropAfter = 0;
            }
            if (file == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            // "bytes=N-" resumes a download from byte N.
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Math.min(file.length, Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1")));
            if (from > 0) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
            }
            byte[] part = Arrays.copyOfRange(file, from, file.length);
            if (drop > 0 && drop < part.length) {
                ex.sendResponseHeaders(from > 0 ? 206 : 200, part.length);
                ex.getResponseBody().write(part, 0, drop);
                ex.getResponseBody().flush();
                // Fewer bytes than announced: closing drops the connection.
                ex.close();
                return;
            }
            send(ex, from > 0 ? 206 : 200, "application/octet-stream", part);
            return;
        }
        String html;
        synchronized (this) {
            html = name.startsWith("info/") ? clinic.page(name.substring("info/".length()), ex.getRequestURI().getQuery(), base) : null;
        }
        if (html == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
