// Stands in for the app's server: one request as the handlers read it (JSON, form or multipart).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** An uploaded file part. */
    record Upload(String field, String filename, String type, byte[] bytes) {
    }

    final HttpExchange ex;
    final Store store;
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final JsonObject body;
    final List<Upload> files = new ArrayList<>();
    /** The server as the client reaches it, e.g. http://127.0.0.1:8089/ */
    final String base;

    Req(HttpExchange ex, Store store) {
        this.ex = ex;
        this.store = store;
        method = ex.getRequestMethod();
        // The raw target: "//public/web/x.html" is a path here, not an authority.
        String uri = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("#.*", "");
        int q = uri.indexOf('?');
        StringBuilder p = new StringBuilder();
        for (String s : (q < 0 ? uri : uri.substring(0, q)).split("/")) {
            if (!s.isEmpty()) {
                p.append(p.length() == 0 ? "" : "/").append(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
        }
        path = p.toString();
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        parseForm(q < 0 ? null : uri.substring(q + 1), query);
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject b = new JsonObject();
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type, b);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(new String(raw, StandardCharsets.UTF_8), form);
            form.forEach(b::addProperty);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                b = JsonParser.parseString(text).getAsJsonObject();
            }
        }
        // Payloads sent as random prefix + Base64(JSON) are the protocol's encoding.
        if (b.has("data") && b.get("data").isJsonPrimitive()) {
            String decoded = unwrap(b.get("data").getAsString(), true);
            if (decoded != null) {
                b = JsonParser.parseString(decoded).getAsJsonObject();
            }
        }
        for (Map.Entry<String, String> kv : query.entrySet()) {
            if (!b.has(kv.getKey())) {
                b.addProperty(kv.getKey(), kv.getValue());
            }
        }
        body = b;
    }

    /**
     * Reads "random prefix + Base64(text)": the prefix length is found by decoding from each
     * offset (5 first); json asks for a JSON object, otherwise digits (a mobile number).
     */
    static String unwrap(String s, boolean json) {
        if (s == null) {
            return null;
        }
        if (!json && s.matches("\\d{5,}")) {
            return s;
        }
        int[] order = new int[Math.min(s.length(), 33)];
        order[0] = 5;
        for (int i = 1, k = 0; i < order.length; k++) {
            if (k != 5) {
                order[i++] = k;
            }
        }
        for (int off : order) {
            if (off >= s.length()) {
                continue;
            }
            try {
                String t = new String(Base64.getMimeDecoder().decode(s.substring(off)), StandardCharsets.UTF_8).trim();
                if (json ? t.startsWith("{") && JsonParser.parseString(t).isJsonObject() : t.matches("\\d{5,}")) {
                    return t;
                }
            } catch (RuntimeException ignored) {
                // not Base64 from this offset
            }
        }
        return null;
    }

    String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    int integer(String key, int def) {
        try {
            return has(key) ? (int) Double.parseDouble(str(key)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The page asked for: pagination {page, count|size|...}, as an object or a JSON string. */
    int page() {
        return Math.max(1, (int) pageNum("page", 1));
    }

    int pageSize() {
        return Math.max(1, (int) pageNum(null, 10));
    }

    private double pageNum(String key, double def) {
        JsonElement e = body.get("pagination");
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) {
            e = JsonParser.parseString(e.getAsString());
        }
        if (e == null || !e.isJsonObject()) {
            return def;
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            boolean isPage = en.getKey().equalsIgnoreCase("page") || en.getKey().equalsIgnoreCase("p");
            if ((key == null) != isPage && en.getValue().isJsonPrimitive()) {
                try {
                    return Double.parseDouble(en.getValue().getAsString());
                } catch (NumberFormatException ignored) {
                    // not a number
                }
            }
        }
        return def;
    }

    /**
     * The user named by member_id (or by the token / user-id headers). A member_id that is not
     * known, or a token that is unknown, expired or of another user, is a lapsed login.
     */
    private JsonObject lookup(boolean strict) {
        String token = header("token");
        String id = str("member_id");
        String byToken = token.isEmpty() ? null : store.tokenUser(token);
        if (id.isEmpty()) {
            id = token.isEmpty() ? header("user-id") : byToken;
        }
        JsonObject u = id == null || id.isEmpty() ? null : store.users.get(id);
        boolean lapsed = (id != null && !id.isEmpty() && u == null) || (!token.isEmpty() && (byToken == null || !byToken.equals(id)));
        if (lapsed) {
            if (strict) {
                throw new GameServer.Fail(1016, "登录已失效，请重新登录");
            }
            return null;
        }
        return u;
    }

    /** The logged-in user; answers error 1016 when there is none or the login lapsed. */
    JsonObject member() {
        JsonObject u = lookup(true);
        if (u == null) {
            throw new GameServer.Fail(1016, "请先登录");
        }
        return u;
    }

    /** The logged-in user's id, or "" for a visitor (public lists are shown either way). */
    String uid() {
        JsonObject u = lookup(false);
        return u == null ? "" : Store.s(u, "user_id");
    }

    List<Upload> files(String field) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : files) {
            if (field == null || u.field().equals(field) || u.field().equals(field + "[]")) {
                out.add(u);
            }
        }
        return out;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String kv : text.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String type, JsonObject into) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                String ct = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                files.add(new Upload(name, filename, ct.equals(head) ? "application/octet-stream" : ct.trim(), content));
            } else if (name != null) {
                String value = new String(content, StandardCharsets.UTF_8);
                if (name.endsWith("[]")) {
                    String k = name.substring(0, name.length() - 2);
                    if (!into.has(k)) {
                        into.add(k, new JsonArray());
                    }
                    into.getAsJsonArray(k).add(value);
                } else {
                    into.addProperty(name, value);
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
