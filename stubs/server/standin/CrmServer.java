/*
 * The constructor has the API classes add their handlers to routes, and start binds a loopback
 * port with four worker threads; it must run before url, saveUpload or stop. serve answers
 * /uploads/ paths from the uploads map and otherwise picks the handler by everything after the
 * third slash, so /crm/x/deletearow/task routes to deletearow/task. parse fills one Req from the
 * query and then from a url-encoded or multipart body, joining repeated names with commas.
 * Handlers run one at a time under the store's lock and uploads under the server's own lock, and a
 * RuntimeException becomes a 500 text reply.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the CRM's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that keeps its data in memory ({@link Store}) and answers the app's calls with JSON computed from
 * that data. Every call is a POST to {@code /crm/<api>/<endpoint>}; the server routes on the
 * endpoint name after the base-URL path (e.g. {@code logincall}, {@code deletearow/task}) and reads
 * form fields, multipart parts and query parameters alike. Uploaded files are served back under
 * {@code /uploads/}. OTPs that the real server sends by SMS are printed and kept in {@link #otps}.
 *
 * Standalone: {@code mvn -q -o test-compile exec:java -Dexec.mainClass=standin.CrmServer
 * -Dexec.classpathScope=test -Dstandin.port=8080}; the app then runs with
 * {@code -Dcrm.server=http://127.0.0.1:8080/}.
 */
public class CrmServer {

    /** One endpoint: answers a request with a JSON object. */
    public interface Handler {
        JsonObject handle(Req req);
    }

    /** A request's values: form fields, multipart text parts and query parameters, and its files. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    /** The last OTP sent to each phone number. */
    public final Map<String, String> otps = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;

    public CrmServer() {
        Families.updateAnyStatus(this);
        LoginApi.register(this);
        SalesApi.register(this);
        TelecallingApi.register(this);
        IvrApi.register(this);
        TasksApi.register(this);
        ExpensesApi.register(this);
        ProjectsApi.register(this);
        HomeApi.register(this);
        CustomersApi.register(this);
        LeadsApi.register(this);
        StaffApi.register(this);
    }

    public void route(String endpoint, Handler handler) {
        routes.put(endpoint, handler);
    }

    public CrmServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The root that the app's {@code crm.server} setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public synchronized String saveUpload(Upload upload) {
        String name = (uploads.size() + 1) + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, upload.bytes);
        return url() + "uploads/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(path.substring("/uploads/".length()));
                }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            // /crm/<api>/<endpoint...>
            String[] parts = path.split("/", 4);
            Handler handler = parts.length == 4 ? routes.get(parts[3]) : null;
            if (handler == null) {
                send(ex, 404, ("{\"error\":\"true\",\"error_message\":\"No endpoint " + path + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Req req = parse(ex);
            JsonObject answer;
            synchronized (store) {
                answer = handler.handle(req);
            }
            send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            decodeForm(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            return req;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary, req);
        }
        return req;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.merge(key, value, (a, b) -> a + "," + b);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, new Upload(fileName, data));
                } else {
                    req.params.merge(name, new String(data, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        CrmServer server = new CrmServer().start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8080));
        System.out.println("Stand-in CRM server at " + server.url() + " (run the app with -Dcrm.server=" + server.url() + ")");
    }
}
