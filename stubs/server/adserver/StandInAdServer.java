/*
 * Stand-in for the maker's ad service, which cannot be had here. A small HTTP server on 127.0.0.1
 * that speaks the SDK's wire format (JSON, gzip, DES both ways), serves the ads of each type and
 * their settings from ads.json beside it, records the action reports it receives, and serves the
 * images (solid-colour PNGs, their size in the name as "_WxH") and a small APK that the ads name.
 * Tests and the example start it; nothing in the SDK names its address.
 */
package adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StandInAdServer {

    /** An action report: ad id, ad type, action (3 show, 4 click, 7 install). */
    public static final class Action {
        public final int adId;
        public final int adType;
        public final int action;

        Action(int adId, int adType, int action) {
            this.adId = adId;
            this.adType = adType;
            this.action = action;
        }

        @Override
        public String toString() {
            return "action " + action + " on ad " + adId + " of type " + adType;
        }
    }

    private final JsonObject data;
    private final List<Action> actions = Collections.synchronizedList(new ArrayList<Action>());
    private final Map<Integer, AtomicInteger> adRequests = new HashMap<Integer, AtomicInteger>();
    private final Set<Integer> emptyTypes = Collections.synchronizedSet(new HashSet<Integer>());
    private volatile boolean garbled;
    private HttpServer server;
    private int port;

    public StandInAdServer() {
        try (InputStream in = StandInAdServer.class.getResourceAsStream("ads.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one); again after stop, on the same port. */
    public StandInAdServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }

    public StandInAdServer start() throws IOException {
        return start(port);
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public List<Action> actions() {
        synchronized (actions) {
            return new ArrayList<Action>(actions);
        }
    }

    /** Ad requests received for a type. */
    public int adRequests(int adType) {
        return counter(adType).get();
    }

    /** Serves no ads of the type (true) or its ads again (false). */
    public void serveNone(int adType, boolean none) {
        if (none) {
            emptyTypes.add(adType);
        } else {
            emptyTypes.remove(adType);
        }
    }

    /** Replies with bytes that do not decrypt. */
    public void garble(boolean garbled) {
        this.garbled = garbled;
    }

    /** Changes a setting value of a type, e.g. its pushTimePeriod. */
    public void setSetting(int adType, String name, String value) {
        data.getAsJsonObject(String.valueOf(adType)).getAsJsonObject("setting").addProperty(name, value);
    }

    /** Changes a field of one ad of a type; a null value leaves the field out. */
    public void setAdField(int adType, int adId, String name, String value) {
        for (JsonElement item : data.getAsJsonObject(String.valueOf(adType)).getAsJsonArray("ads")) {
            JsonObject ad = item.getAsJsonObject();
            if (ad.get("adId").getAsInt() == adId) {
                ad.remove(name);
                if (value != null) {
                    ad.addProperty(name, value);
                }
            }
        }
    }

    /** Replies to a type with no setting. */
    public void dropSetting(int adType) {
        data.getAsJsonObject(String.valueOf(adType)).remove("setting");
    }

    private synchronized AtomicInteger counter(int adType) {
        AtomicInteger counter = adRequests.get(adType);
        if (counter == null) {
            counter = new AtomicInteger();
            adRequests.put(adType, counter);
        }
        return counter;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(EncryptedStrings.adsUrl) || path.startsWith(EncryptedStrings.actionUrl)) {
                JsonObject request = JsonParser.parseString(new String(decode(readAll(exchange.getRequestBody()),
                        exchange.getRequestHeaders().getFirst(EncryptedStrings.gzipHeader) != null),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                int adType = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
                JsonObject reply = path.startsWith(EncryptedStrings.actionUrl) ? action(request, adType) : ads(request, adType);
                byte[] body = garbled ? "not an ad reply".getBytes(StandardCharsets.UTF_8)
                        : encode(reply.toString().getBytes(StandardCharsets.UTF_8));
                exchange.getResponseHeaders().add(EncryptedStrings.gzipHeader, "1");
                send(exchange, 200, body);
            } else if (path.startsWith("/res/") && path.endsWith(".apk")) {
                sendApk(exchange);
            } else if (path.startsWith("/res/")) {
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                send(exchange, 200, png(path.substring(5)));
            } else if (path.startsWith("/page/")) {
                exchange.getResponseHeaders().add("Content-Type", "text/html");
                send(exchange, 200, ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject ads(JsonObject request, int adType) {
        counter(adType).incrementAndGet();
        JsonObject type = data.getAsJsonObject(String.valueOf(adType));
        JsonObject ad = new JsonObject();
        ad.addProperty("adType", adType);
        JsonObject requested = request.getAsJsonObject("ad");
        if (requested != null && requested.has("category")) {
            ad.add("category", requested.get("category"));
        }
        JsonArray list = new JsonArray();
        if (type != null && !emptyTypes.contains(adType)) {
            for (JsonElement item : type.getAsJsonArray("ads")) {
                list.add(JsonParser.parseString(item.toString().replace("{base}", url())));
            }
        }
        ad.add("adList", list);
        JsonObject reply = new JsonObject();
        reply.add("ad", ad);
        if (type != null && type.has("setting")) {
            JsonObject setting = type.getAsJsonObject("setting").deepCopy();
            setting.addProperty("resourcesAddr", url() + "/res/");
            reply.add("setting", setting);
        }
        return reply;
    }

    private JsonObject action(JsonObject request, int adType) {
        JsonObject ad = request.getAsJsonObject("ad");
        actions.add(new Action(ad.get("adId").getAsInt(), adType, ad.get("action").getAsInt()));
        return new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(EncryptedStrings.desPassword.getBytes())));
        return cipher;
    }

    private static byte[] decode(byte[] body, boolean gzipped) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(body);
        return gzipped ? readAll(new GZIPInputStream(new ByteArrayInputStream(plain))) : plain;
    }

    private static byte[] encode(byte[] json) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(json);
        }
        return cipher(Cipher.ENCRYPT_MODE).doFinal(zipped.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small APK: a zip of about 150 KB; a Range request gets the rest from its offset. */
    private static void sendApk(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            byte[] filler = new byte[150 * 1024];
            for (int i = 0; i < filler.length; i++) {
                filler[i] = (byte) (i * 31);
            }
            zip.write(filler);
            zip.closeEntry();
        }
        byte[] apk = bytes.toByteArray();
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
        if (range != null && range.startsWith("bytes=")) {
            int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            byte[] rest = java.util.Arrays.copyOfRange(apk, Math.min(from, apk.length), apk.length);
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            send(exchange, 206, rest);
        } else {
            send(exchange, 200, apk);
        }
    }

    /** A solid PNG in a colour taken from the name, sized by "_WxH" in the name (else 100x100). */
    static byte[] png(String name) throws IOException {
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)").matcher(name);
        boolean sized = size.find();
        int width = sized ? Integer.parseInt(size.group(1)) : 100;
        int height = sized ? Integer.parseInt(size.group(2)) : 100;
        int rgb = name.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                deflate.write(0);
                for (int x = 0; x < width; x++) {
                    deflate.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream png = new DataOutputStream(out);
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
