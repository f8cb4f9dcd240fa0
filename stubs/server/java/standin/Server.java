// Stand-in for the app's backend: the news web service (front pages, feeds, articles, search, deep
// links), the social web service (accounts, sessions, comments, bookmarks), the short-URL service
// that sharing calls, the privacy page and the pictures. Built on the JDK's com.sun.net.httpserver
// and Gson; content comes from the JSON files in stubs/server/data, users and everything they do
// live in memory. Written from the app's callers (ApiInterface, the response DTOs, Mapper,
// ApiErrorHandler, the interceptors, FrontPopupPresenter).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Server {
    /** The API port; R.string.WebserviceTestingUrl1 (API environment option 1) names http://localhost:8089. */
    public static final int PORT = Integer.getInteger("standin.port", 8089);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern WEBSERVICE = Pattern.compile("/webservice/swi-([a-z]{3})-2\\.0/(.*)");
    private static final Pattern SITE_PAGE = Pattern.compile("/([a-z]{3})/[^/]+/(\\d+)/?");
    private static final String SOCIAL = "/webservice/social/1.0/json/";
    private static final byte[] PICTURE = picture();

    /** Tells this server apart from one that another process started (ping answers with it). */
    public final String instance = UUID.randomUUID().toString();
    final Content content;
    private final Path data;
    volatile Social social;
    private volatile boolean offline, slow;
    private final Map<String, String> shortByLong = new ConcurrentHashMap<>(), longByShort = new ConcurrentHashMap<>();
    /** The pictures fetched since the reset: the device's HTTP cache, which answers a request marked only-if-cached (an offline load) without the network. */
    private final java.util.Set<String> fetched = ConcurrentHashMap.newKeySet();
    /** The paths of the metrics hits (the app's NetMetrics screen counts), in order. */
    private final List<String> metrics = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<HttpServer> listeners = new ArrayList<>();

    public Server(Path data) throws IOException {
        this.data = data;
        content = new Content(read(data.resolve("content.json"), Content.Data.class), this);
        reset();
    }

    /** Start command: serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        new Server(Paths.get(System.getProperty("standin.data", "stubs/server/data"))).start();
        Thread.currentThread().join();
    }

    /** Fresh state: the seeded users, comments and bookmarks only, no sessions, no short links. */
    public synchronized void reset() throws IOException {
        social = new Social(read(data.resolve("social.json"), Social.Seed.class), content);
        shortByLong.clear();
        longByShort.clear();
        fetched.clear();
        metrics.clear();
        offline = false;
        slow = false;
    }

    /** The API on 127.0.0.1:PORT; the hosts named in stubs/server/hosts on ports 80 and 443 when this process may bind them. */
    public void start() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        listen(HttpServer.create(new InetSocketAddress(loopback, PORT), 0));
        try {
            listen(HttpServer.create(new InetSocketAddress(loopback, 80), 0));
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            listen(https);
        } catch (Exception e) {
            System.err.println("stand-in: ports 80/443 not available (" + e + "); the hosts in stubs/server/hosts are not served");
        }
        System.out.println("stand-in server: http://localhost:" + PORT + " (+ " + (listeners.size() - 1) + " listeners for the named hosts)");
    }

    private void listen(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        listeners.add(server);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Req(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("status", "NOT_OK", "message", 500));
        }
        // On every response, as the app's ServerIdInterceptor expects; it needs one before it sends a session.
        exchange.getResponseHeaders().add("Set-Cookie", "ServerID=standin1; Path=/");
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Reply route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/standin/")) return control(p);
        // The JVM's HTTP stack has no response cache; on a device a miss is answered 504 there.
        if (r.onlyIfCached) return fetched.contains(r.base + p) ? new Reply(200, "image/png", PICTURE) : new Reply(504, "text/plain", new byte[0]);
        if (offline) return Reply.json(503, obj("status", "NOT_OK", "message", 503));
        if (slow) java.util.concurrent.locks.LockSupport.parkNanos(1_000_000_000L); // as on a phone's network
        if (r.host.equals("sinf-ssl.wemfbox.ch")) {
            metrics.add(p);
            return Reply.json(obj("status", "OK"));
        }
        if (r.host.equals("bit.ly")) {
            String target = longByShort.get(p.substring(1));
            return target == null ? Reply.notFound() : new Reply(301, "text/plain", new byte[0]).header("Location", target);
        }
        if (p.startsWith(SOCIAL)) return social.handle(r, p.substring(SOCIAL.length()).trim());
        Matcher m = WEBSERVICE.matcher(p);
        if (m.matches()) return content.webservice(r, m.group(1), m.group(2));
        if (p.equals("/v3/shorten")) return shorten(r);
        if (p.startsWith("/image/")) {
            fetched.add(r.base + p);
            return new Reply(200, "image/png", PICTURE);
        }
        if (p.startsWith("/avatar/")) {
            byte[] own = social.picture(p);
            return new Reply(200, own != null ? "image/jpeg" : "image/png", own != null ? own : PICTURE);
        }
        if (p.startsWith("/static/") || p.startsWith("/media/")) return content.file(p);
        m = SITE_PAGE.matcher(p);
        if (m.matches()) return content.sitePage(m.group(1), Long.parseLong(m.group(2)));
        return Reply.notFound();
    }

    /** Test controls: ping, reset to the seeded state, drop every session (the app must log in again), go offline (503 until reset), answer a second late (until reset). */
    private Reply control(String p) throws IOException {
        switch (p) {
            case "/standin/reset": reset(); break;
            case "/standin/sessions/drop": social.dropSessions(); break;
            case "/standin/offline": offline = true; break;
            case "/standin/slow": slow = true; break;
            case "/standin/outbox": return Reply.json(social.outbox);
            case "/standin/metrics": return Reply.json(metrics);
            case "/standin/ping": return Reply.json(obj("status", "OK", "instance", instance));
            default: return Reply.notFound();
        }
        return Reply.json(obj("status", "OK"));
    }

    /** The short-URL service (v3 shorten): one short link per long URL, resolved at https://bit.ly/<code>. */
    private Reply shorten(Req r) {
        String longUrl = r.query.get("longUrl");
        if (empty(r.query.get("access_token"))) return Reply.json(obj("status_code", 500, "status_txt", "MISSING_ARG_ACCESS_TOKEN", "data", null));
        if (longUrl == null || !longUrl.matches("https?://\\S+")) return Reply.json(obj("status_code", 500, "status_txt", "INVALID_URI", "data", null));
        boolean isNew = !shortByLong.containsKey(longUrl);
        String code = shortByLong.computeIfAbsent(longUrl, u -> Long.toString(46656 + longByShort.size(), 36));
        longByShort.put(code, longUrl);
        return Reply.json(obj("status_code", 200, "status_txt", "OK",
                "data", obj("url", "https://bit.ly/" + code, "hash", code, "long_url", longUrl, "new_hash", isNew ? 1 : 0)));
    }

    /** A self-signed certificate for the hosts in the hosts file, kept in the trust store file the run names. */
    private static SSLContext tls() throws Exception {
        Path store = Paths.get(System.getProperty("javax.net.ssl.trustStore", System.getProperty("java.io.tmpdir") + "/standin-tls.p12"));
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "standin");
        if (!Files.exists(store)) {
            String hosts = Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"))).stream()
                    .filter(l -> l.startsWith("127.")).flatMap(l -> Arrays.stream(l.split("\\s+")).skip(1)).map(h -> "dns:" + h)
                    .reduce((a, b) -> a + "," + b).orElse("dns:localhost");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in",
                    "-ext", "SAN=" + hosts, "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", password).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, password.toCharArray());
        }
        // the first provider's (under Robolectric that is Conscrypt, whose EC parameters the JDK's own TLS can't use)
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 180; y++) for (int x = 0; x < 320; x++) image.setRGB(x, y, 0xB0BEC5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static <T> T read(Path file, Class<T> type) throws IOException {
        try (Reader in = Files.newBufferedReader(file)) {
            return GSON.fromJson(in, type);
        }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A JSON array (an ArrayList: Gson 2.8 can't reflect on the JDK's private list classes). */
    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    /** One request: path, host, query, cookies, and the form or multipart fields of its body. */
    static final class Req {
        final String method, path, host, base, rawQuery;
        final boolean onlyIfCached;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>(), cookies = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            if (hostHeader == null) hostHeader = "localhost:" + ex.getLocalAddress().getPort();
            host = hostHeader.replaceFirst(":\\d+$", "");
            base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + hostHeader;
            rawQuery = ex.getRequestURI().getRawQuery();
            onlyIfCached = String.valueOf(ex.getRequestHeaders().getFirst("Cache-Control")).contains("only-if-cached");
            fields(rawQuery, query);
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
                // Lenient: the app sends "signature=..;JSESSIONID=..;ServerID=ServerID=..; Path=/".
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) cookies.putIfAbsent(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields(new String(body, StandardCharsets.UTF_8), form);
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        private static void fields(String encoded, Map<String, String> into) {
            if (encoded == null) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) return;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (head.contains("filename=")) {
                        files.put(name.group(1), content);
                    } else {
                        String value = new String(content, StandardCharsets.UTF_8);
                        // a part written by a JSON converter arrives quoted
                        form.put(name.group(1), head.toLowerCase().contains("json") && value.startsWith("\"") ? GSON.fromJson(value, String.class) : value);
                    }
                }
                at = next;
            }
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** One response. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int code, Object value) {
            return text(code, "application/json; charset=utf-8", GSON.toJson(value));
        }

        static Reply text(int code, String type, String text) {
            return new Reply(code, type, text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return json(404, obj("status", "NOT_OK", "message", 404));
        }
    }
}
