// Stand-in for the remote monitoring service (its .asmx web services), which collects data from field devices and can't
// be had here: answers the app's SOAP 1.1 and HTTP GET web-method calls from in-memory tables loaded from a seed file,
// and serves any other GET path from the photos uploaded to it (table set_photos) or the "files" folder beside the seed
// file (pictures such as floor plans).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StubServer {
    /** One web method: its reply text, worked out from the call's parameters (absent ones are null) and the tables. */
    public interface Method {
        String call(Map<String, String> p, Tables t) throws Exception;
    }

    /** The .asmx paths served, in lower case. */
    static final List<String> PATHS = Arrays.asList("/interface/cfselectricservice.asmx", "/interface/cfssmartnew.asmx",
            "/interface/cfssmart.asmx", "/center/utilservice.asmx", "/interface/cfsznjj.asmx");
    private static final String ENV = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
            + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
    private final Map<String, Method> methods = new HashMap<>();
    private final HttpServer http;
    private Tables tables;
    private Path files;

    private StubServer(HttpServer http) {
        this.http = http;
        AccountMethods.register(this);
        PatrolMethods.register(this);
        StatisticsMethods.register(this);
        AlarmMethods.register(this);
        SettingMethods.register(this);
        NodeMethods.register(this);
        StartMethods.register(this);
    }

    /** Adds a web method under its name; "file.asmx/name" (file name in lower case) serves that .asmx only and wins over a bare name. */
    public void add(String name, Method m) {
        methods.put(name, m);
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.load(seed);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Replaces all tables by those of the seed file, and the files served by the "files" folder beside it. */
    public synchronized void load(Path seed) throws IOException {
        tables = new Tables(seed, "127.0.0.1:" + port());
        files = seed.toAbsolutePath().normalize().resolveSibling("files");
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: port (0 = a free one), seed file. */
    public static void main(String[] a) throws IOException {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0, Paths.get(a.length > 1 ? a[1] : "stubs/server/seed.txt"));
        System.out.println("stand-in server on 127.0.0.1:" + s.port());
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), low = path.toLowerCase(Locale.ROOT), name = null, ns = null, reply;
        Map<String, String> p = new LinkedHashMap<>();
        boolean soap = "POST".equals(x.getRequestMethod());
        int code = 200;
        if (!soap && !low.contains(".asmx")) {
            Path f = files.resolve("." + path).normalize();
            Map<String, String> up = tables.first("set_photos", "path", path);
            byte[] b = up != null ? Base64.getMimeDecoder().decode(up.get("photoString"))
                    : f.startsWith(files) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
            x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            try (OutputStream o = x.getResponseBody()) {
                if (b != null) o.write(b);
            }
            return;
        }
        try {
            if (soap && PATHS.contains(low)) {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                Node m = f.newDocumentBuilder().parse(x.getRequestBody()).getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
                while (!(m instanceof Element)) m = m.getNextSibling();
                name = m.getLocalName();
                ns = m.getNamespaceURI();
                for (Node c = m.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element) p.put(c.getLocalName(), c.getTextContent());
            } else if (!soap) {
                int i = low.lastIndexOf('/');
                for (String k : PATHS) if (low.substring(0, i).endsWith(k.substring(k.lastIndexOf('/')))) name = path.substring(i + 1);
                String q = x.getRequestURI().getRawQuery();
                if (q != null) for (String kv : q.split("&")) {
                    String[] s = kv.split("=", 2);
                    p.put(URLDecoder.decode(s[0], "UTF-8"), s.length > 1 ? URLDecoder.decode(s[1], "UTF-8") : "");
                }
            }
            String file = low.substring(low.lastIndexOf('/', low.indexOf(".asmx")) + 1, low.indexOf(".asmx") + 5);
            Method m = name == null ? null : methods.getOrDefault(file + "/" + name, methods.get(name));
            if (m == null) throw new IllegalArgumentException("no web method " + path + " " + name);
            reply = m.call(p, tables);
            reply = !soap ? "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://cfs.electric.org/\">" + esc(reply) + "</string>"
                    : ENV + "<" + name + "Response xmlns=\"" + esc(ns) + "\">" + (reply.isEmpty() ? "<" + name + "Result />"
                    : "<" + name + "Result>" + esc(reply) + "</" + name + "Result>") + "</" + name + "Response></soap:Body></soap:Envelope>";
        } catch (Exception e) {
            code = 500;
            reply = ENV + "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + esc(String.valueOf(e))
                    + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        }
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    public static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An XML record &lt;tag&gt; with one element per non-empty column, as a .NET DataSet leaves out null columns. */
    public static String rec(String tag, Map<String, String> row) {
        StringBuilder b = new StringBuilder("<").append(tag).append('>');
        row.forEach((k, v) -> {
            if (!v.isEmpty()) b.append('<').append(k).append('>').append(esc(v)).append("</").append(k).append('>');
        });
        return b.append("</").append(tag).append('>').toString();
    }

    public static String json(Object o) {
        return new Gson().toJson(o);
    }

    /** A JSON object from the app as column -> text (numbers keep their written form, nested values their JSON). */
    public static Map<String, String> obj(String json) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return m;
    }
}
