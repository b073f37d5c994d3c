// Stand-in for the cloud recognition API server: JDK HttpServer on 127.0.0.1 computing the token,
// text (tesseract), classification (colours) and image-processing replies from each request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.*;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class RecognitionServer {
    private static HttpServer server;
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final AtomicLong LOG_ID = new AtomicLong(System.currentTimeMillis());

    /** Starts (once) on a free port; returns the base URL for the "ocr.base_url" setting. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", RecognitionServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the server alone (until killed) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            reply = answer(ex.getRequestURI().getPath(), form(ex.getRequestURI().getRawQuery()),
                    form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        } catch (Exception e) {
            reply = error(282000, "internal error: " + e);
        }
        reply.addProperty("log_id", LOG_ID.incrementAndGet());
        byte[] out = reply.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    private static JsonObject answer(String path, Map<String, String> q, Map<String, String> f) throws Exception {
        JsonObject o = new JsonObject();
        if (path.equals("/oauth/2.0/token")) {
            String id = q.get("client_id"), secret = q.get("client_secret");
            if (!"client_credentials".equals(q.get("grant_type")) || id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
                o.addProperty("error", "invalid_client");
                o.addProperty("error_description", "client_id and client_secret required");
                return o;
            }
            // Any non-empty id and secret get a token, a hash of the pair, and it stays valid
            // until the process ends despite expires_in; the real endpoint checks the credentials.
            String token = "24." + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((id + ":" + secret).getBytes(UTF_8)));
            TOKENS.add(token);
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 2592000);
            return o;
        }
        if (!path.startsWith("/rest/2.0/")) return error(3, "Unsupported openapi method");
        if (!TOKENS.contains(q.get("access_token"))) return error(110, "Access token invalid or no longer valid");
        String api = path.substring(10);
        BufferedImage img = null;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(f.getOrDefault("image", ""))));
        } catch (IllegalArgumentException ignored) {
        }
        if (img == null) return error(216201, "image format error");
        if (api.startsWith("ocr/")) return text(api.substring(7), img);
        if (api.startsWith("image-process/v1/")) {
            String op = api.substring(17), field = op.equals("remove_moire") ? "image_processed" : op.equals("doc_repair") ? "result" : "image";
            BufferedImage res = Pixels.process(op, f.get("option"), img);
            if (res == null) return error(216100, "invalid param: " + op);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(res, "png", png);
            o.addProperty(field, Base64.getEncoder().encodeToString(png.toByteArray()));
            return o;
        }
        return Pixels.classify(api.substring(api.lastIndexOf('/') + 1), img, f.get("baike_num") != null);
    }

    /** Runs tesseract on the image and fills the endpoint's reply fields from its lines. */
    private static JsonObject text(String api, BufferedImage img) throws Exception {
        File in = File.createTempFile("ocr", ".png");
        List<String> lines = new ArrayList<>();
        try {
            ImageIO.write(img, "png", in);
            // Text comes from the local tesseract program with Chinese and English data, not the
            // cloud OCR; if tesseract is missing, start throws and handle replies 282000.
            Process p = new ProcessBuilder("tesseract", in.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            for (String l : new String(p.getInputStream().readAllBytes(), UTF_8).split("\n")) {
                // Drops the blanks tesseract puts around Chinese characters.
                l = l.replaceAll("(?<=\\p{IsHan})\\s+|\\s+(?=\\p{IsHan})", "").trim();
                if (!l.isEmpty()) lines.add(l);
            }
            if (p.waitFor() != 0) return error(282000, "internal error");
        } finally {
            in.delete();
        }
        JsonObject o = new JsonObject();
        String all = String.join("\n", lines);
        switch (api) {
            case "general_basic":
            case "numbers": {
                JsonArray a = new JsonArray();
                for (String l : lines) {
                    String w = api.equals("numbers") ? l.replaceAll("[^0-9]+", " ").trim() : l;
                    if (!w.isEmpty()) a.add(words(w));
                }
                o.add("words_result", a);
                o.addProperty("words_result_num", a.size());
                return o;
            }
            case "idcard": {
                String[] keys = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
                Map<String, String> v = fields(all, keys);
                o.addProperty("words_result_num", v.size());
                // Only a complete card is returned: the app reads all six fields.
                if (v.size() == keys.length) {
                    JsonObject w = new JsonObject();
                    for (String k : keys) w.add(k, words(v.get(k)));
                    o.add("words_result", w);
                }
                return o;
            }
            case "bankcard": {
                String digits = all.replaceAll("(?<=\\d)[ \\t]+(?=\\d)", "");
                // The card number is the first 16 to 19 digit run that passes the Luhn check, and
                // the bank name, date and holder are regex guesses over the text, not read from
                // the card's layout.
                Matcher m = Pattern.compile("(?<!\\d)\\d{16,19}(?!\\d)").matcher(digits);
                String num = null;
                while (num == null && m.find()) if (luhn(m.group())) num = m.group();
                if (num == null) return error(216633, "recognize bank card error");
                JsonObject r = new JsonObject();
                r.addProperty("bank_card_number", num);
                r.addProperty("valid_date", find("(?<!\\d)(0[1-9]|1[0-2])/\\d{2}(?!\\d)", all, "NO VALID"));
                r.addProperty("bank_name", find("\\S*银行", all, num.startsWith("62") ? "银联" : num.startsWith("4") ? "VISA" : ""));
                r.addProperty("holder_name", find("(?m)^[A-Z]+( [A-Z]+)+$", all, ""));
                o.add("result", r);
                return o;
            }
            case "HK_Macau_exitentrypermit": {
                String[] keys = {"CardNum", "NameChn", "NameEng", "Sex", "Birthday", "ValidDate"},
                        labels = {"证件号码", "姓名", "英文姓名", "性别", "出生日期", "有效期限"};
                Map<String, String> v = fields(all, labels);
                JsonObject w = new JsonObject();
                for (int i = 0; i < keys.length; i++) w.add(keys[i], words(v.getOrDefault(labels[i], "")));
                o.add("words_result", w);
                o.addProperty("words_result_num", w.size());
                return o;
            }
            default:
                return error(3, "Unsupported openapi method");
        }
    }

    private static String find(String regex, String text, String dflt) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group() : dflt;
    }

    /** "label value" pairs: each value runs from its label to the next label or line end. */
    private static Map<String, String> fields(String text, String[] labels) {
        String alt = String.join("|", labels);
        Matcher m = Pattern.compile("(" + alt + ")[:：]?\\s*(.*?)\\s*(?=" + alt + "|\n|$)").matcher(text);
        Map<String, String> v = new HashMap<>();
        while (m.find()) if (!m.group(2).isEmpty()) v.putIfAbsent(m.group(1), m.group(2));
        return v;
    }

    private static boolean luhn(String s) {
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(s.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static JsonObject words(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("words", s);
        return o;
    }
}
