// Stands in for the app's server: the data it keeps in memory, seeded from seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final Gson GSON = new Gson();
    static final long TOKEN_TTL = 7 * 86400L;
    static final long CODE_TTL = 600L;

    final JsonObject seed;
    final long t0 = now();
    final List<JsonObject> games = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> gifts = new ArrayList<>();
    final List<JsonObject> vouchers = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> questions = new ArrayList<>();
    final List<JsonObject> subs = new ArrayList<>();
    final List<JsonObject> trades = new ArrayList<>();
    final List<JsonObject> rebates = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> themes = new ArrayList<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> postComments = new ArrayList<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Sets of user ids (or other keys) by "kind:id", e.g. "collect:3", "like:12". */
    final Map<String, Set<String>> marks = new HashMap<>();
    final Map<String, String[]> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, Req.Upload> uploads = new HashMap<>();
    /** Interest tags of devices that are not logged in. */
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Random random = new Random();

    private Store(JsonObject seed) {
        this.seed = seed;
        games.addAll(list(seed, "games"));
        categories.addAll(list(seed, "categories"));
        gifts.addAll(list(seed, "gifts"));
        vouchers.addAll(list(seed, "vouchers"));
        news.addAll(list(seed, "news"));
        comments.addAll(list(seed, "comments"));
        questions.addAll(list(seed, "questions"));
        subs.addAll(list(seed, "sub_accounts"));
        trades.addAll(list(seed, "trades"));
        JsonObject forum = seed.getAsJsonObject("forum");
        themes.addAll(list(forum, "themes"));
        posts.addAll(list(forum, "posts"));
        postComments.addAll(list(forum, "comments"));
        for (JsonObject u : list(seed, "users")) {
            JsonArray signs = new JsonArray();
            for (JsonElement d : u.getAsJsonArray("sign_days")) {
                signs.add(day(at(d.getAsInt())).toString());
            }
            u.add("signs", signs);
            users.put(s(u, "user_id"), u);
        }
        for (JsonObject g : gifts) {
            g.addProperty("total", g.getAsJsonArray("codes").size());
        }
        for (JsonObject c : comments) {
            for (JsonObject rep : list(c, "replies")) {
                rep.addProperty("id", String.valueOf(next("comment", 1000)));
            }
        }
    }

    static Store load() throws IOException {
        String file = System.getProperty("cyberia.seed", "stubs/server/seed.json");
        Path p = Path.of(file);
        if (Files.exists(p)) {
            try (Reader in = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(in).getAsJsonObject());
            }
        }
        InputStream res = Store.class.getResourceAsStream("/seed.json");
        if (res == null) {
            res = Store.class.getResourceAsStream("seed.json");
        }
        if (res == null) {
            throw new IOException("seed file not found: " + file);
        }
        try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    // ---- JSON helpers ----

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : !"0".equals(e.getAsString()) && !e.getAsString().isEmpty());
    }

    /** A JsonObject from key/value pairs (values: strings, numbers, booleans, JSON, lists, maps). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            o.add((String) kv[k], tree(kv[k + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement e) {
            return e;
        }
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(tree(x)));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- time, ids, marks ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds of the server start shifted by a number of days, as the seed gives times. */
    long at(double days) {
        return t0 + (long) (days * 86400);
    }

    static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String date(long seconds, String pattern) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Seconds stored on a record: an absolute "*_time" value or a seeded day offset. */
    long time(JsonObject o, String daysKey) {
        String abs = daysKey.replace("days", "time");
        if (o.has(abs)) {
            return Long.parseLong(s(o, abs));
        }
        return o.has(daysKey) ? at(Double.parseDouble(s(o, daysKey))) : t0;
    }

    int next(String kind, int floor) {
        int n = Math.max(seq.getOrDefault(kind, floor), floor) + 1;
        seq.put(kind, n);
        return n;
    }

    int nextId(String kind, List<JsonObject> existing, String idKey) {
        int max = 0;
        for (JsonObject o : existing) {
            max = Math.max(max, i(o, idKey));
        }
        return next(kind, max);
    }

    Set<String> marks(String key) {
        return marks.computeIfAbsent(key, k -> new HashSet<>());
    }

    boolean marked(String key, String who) {
        return marks(key).contains(who);
    }

    void mark(String key, String who, boolean on) {
        if (on) {
            marks(key).add(who);
        } else {
            marks(key).remove(who);
        }
    }

    // ---- accounts ----

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new String[]{userId, String.valueOf(now() + TOKEN_TTL)});
        return token;
    }

    String tokenUser(String token) {
        String[] t = tokens.get(token);
        return t == null || Long.parseLong(t[1]) < now() ? null : t[0];
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(t -> t[0].equals(userId));
    }

    JsonObject userByName(String name) {
        for (JsonObject u : users.values()) {
            if (!name.isEmpty() && (name.equals(s(u, "member_name")) || name.equals(s(u, "mobile")))) {
                return u;
            }
        }
        return null;
    }

    String issueCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new String[]{code, type, String.valueOf(now() + CODE_TTL)});
        return code;
    }

    /** Checks (and uses up) the code last sent to the mobile. */
    void useCode(String mobile, String code) {
        String[] c = codes.get(mobile);
        if (c == null || Long.parseLong(c[2]) < now()) {
            throw new GameServer.Fail(1003, "验证码已过期，请重新获取");
        }
        if (!c[0].equals(code)) {
            throw new GameServer.Fail(1003, "验证码错误");
        }
        codes.remove(mobile);
    }

    /** The member's profile; icon_link is empty until an avatar is uploaded. */
    JsonObject memberInfo(JsonObject u) {
        return obj("member_id", s(u, "user_id"), "user_id", s(u, "user_id"), "member_name", s(u, "member_name"),
                "nick_name", s(u, "nick_name"), "mobile", s(u, "mobile"), "icon_link", s(u, "icon_link"),
                "vip_level", s(u, "vip_level"), "real_name", s(u, "real_name"), "identity_card", s(u, "identity_card"),
                "qq", s(u, "qq"), "balance", i(u, "balance"), "ptb", i(u, "ptb"));
    }

    JsonObject loginInfo(JsonObject u, String token) {
        return obj("user_id", s(u, "user_id"), "token", token, "username", s(u, "member_name"), "mobile", s(u, "mobile"));
    }

    String avatar(JsonObject u, Req r) {
        return u.has("icon_link") ? s(u, "icon_link") : r.base + "img/avatar/" + s(u, "user_id") + ".png";
    }

    String nick(JsonObject u) {
        return u == null ? "游客" : s(u, "nick_name").isEmpty() ? s(u, "member_name") : s(u, "nick_name");
    }

    void addGold(JsonObject u, int amount, String note) {
        u.addProperty("balance", i(u, "balance") + amount);
        if (!u.has("gold_log")) {
            u.add("gold_log", new JsonArray());
        }
        u.getAsJsonArray("gold_log").add(obj("note", note, "gold_coin", (amount > 0 ? "+" : "") + amount, "gold_time", String.valueOf(now())));
    }

    JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    // ---- uploads ----

    String saveUpload(Req.Upload up, String folder, Req r) {
        String name = folder + "/" + next("upload", 0) + ext(up);
        uploads.put(name, up);
        return r.base + "uploads/" + name;
    }

    private static String ext(Req.Upload up) {
        String f = up.filename() == null ? "" : up.filename();
        int dot = f.lastIndexOf('.');
        if (dot >= 0 && f.length() - dot <= 5) {
            return f.substring(dot);
        }
        return up.type().startsWith("video") ? ".mp4" : ".png";
    }

    // ---- paging ----

    static <T> List<T> page(List<T> all, Req r) {
        int from = Math.min(all.size(), (r.page() - 1) * r.pageSize());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.pageSize())));
    }

    static JsonObject paginated(int total, Req r) {
        int shown = Math.max(0, Math.min(r.pageSize(), total - (r.page() - 1) * r.pageSize()));
        return obj("count", shown, "total", total, "more", r.page() * r.pageSize() < total ? 1 : 0);
    }

    /** A list answer: {key: page items, paginated}. */
    static JsonObject paged(String key, List<?> all, Req r) {
        return obj(key, page(all, r), "paginated", paginated(all.size(), r));
    }

    // ---- games ----

    JsonObject game(String id) {
        for (JsonObject g : games) {
            if (!id.isEmpty() && (id.equals(s(g, "game_id")) || id.equals(s(g, "maiyou_gameid")))) {
                return g;
            }
        }
        return null;
    }

    JsonObject gameOrFail(String id) {
        JsonObject g = game(id);
        if (g == null) {
            throw new GameServer.Fail("游戏不存在");
        }
        return g;
    }

    JsonObject category(String id) {
        for (JsonObject c : categories) {
            if (id.equals(s(c, "id"))) {
                return c;
            }
            for (JsonObject sub : list(c, "sub")) {
                if (id.equals(s(sub, "id"))) {
                    return sub;
                }
            }
        }
        return null;
    }

    String classifyNames(JsonObject g, String sep) {
        List<String> names = new ArrayList<>();
        for (String id : strings(g, "classify_ids")) {
            names.add(s(category(id), "name"));
        }
        return String.join(sep, names);
    }

    static JsonObject image(String url) {
        return obj("thumb", url, "source", url);
    }

    String icon(JsonObject g, Req r) {
        return r.base + "img/game/" + s(g, "game_id") + "/icon.png";
    }

    /** A game not released yet has no download address. */
    String downloadUrl(JsonObject g, Req r) {
        return upcoming(g) ? "" : i(g, "game_species_type") == 3 ? r.base + "h5/" + s(g, "game_id") + ".html"
                : r.base + "download/game/" + s(g, "game_id") + ".apk";
    }

    boolean upcoming(JsonObject g) {
        return "upcoming".equals(s(g, "status"));
    }

    long onlineTime(JsonObject g) {
        return time(g, "online_days");
    }

    List<String> screenshots(JsonObject g, Req r) {
        List<String> out = new ArrayList<>();
        for (int n = 1; n <= i(g, "screenshots"); n++) {
            out.add(r.base + "img/game/" + s(g, "game_id") + "/shot" + n + ".png");
        }
        return out;
    }

    int commentCount(String topic) {
        int n = 0;
        for (JsonObject c : comments) {
            n += topic.equals(s(c, "topic_id")) ? 1 : 0;
        }
        return n;
    }

    int tradeCount(JsonObject g) {
        int n = 0;
        for (JsonObject t : trades) {
            n += s(t, "game_id").equals(s(g, "game_id")) && i(t, "status") == 3 ? 1 : 0;
        }
        return n;
    }

    boolean hasVoucher(JsonObject g) {
        for (JsonObject v : vouchers) {
            if (s(v, "game_id").equals(s(g, "game_id")) && time(v, "end_days") > now()) {
                return true;
            }
        }
        return false;
    }

    /** Open and coming server openings of a game: {kaifu id, name, start seconds}. */
    List<JsonObject> kaifu(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : list(g, "kaifu")) {
            long start = day(at(i(k, "days"))).atTime(i(k, "hour"), 0).atZone(ZoneId.systemDefault()).toEpochSecond();
            out.add(obj("kaifuid", s(k, "kaifuid"), "kaifuname", s(k, "kaifuname"), "starttime", String.valueOf(start)));
        }
        return out;
    }

    /** A game as the list beans read it (the union of their fields). */
    JsonObject gameItem(JsonObject g, Req r, String uid) {
        String id = s(g, "game_id");
        String icon = icon(g, r);
        String down = downloadUrl(g, r);
        List<JsonObject> kf = new ArrayList<>();
        for (JsonObject k : kaifu(g)) {
            kf.add(obj("kaifu_id", s(k, "kaifuid"), "kaifu_name", s(k, "kaifuname"), "kaifu_start_date", s(k, "starttime")));
        }
        long start = upcoming(g) ? onlineTime(g) : kf.isEmpty() ? onlineTime(g) : Long.parseLong(s(kf.get(kf.size() - 1), "kaifu_start_date"));
        return obj("game_id", id, "id", id, "maiyou_gameid", s(g, "maiyou_gameid"), "game_name", s(g, "game_name"),
                "game_image", image(icon), "game_icon", icon, "thumb", icon, "discount", g.get("discount"),
                "game_species_type", i(g, "game_species_type"), "game_classify_type", classifyNames(g, " "),
                "game_desc", s(g, "game_desc"), "introduction", s(g, "introduction"), "label", s(g, "label"),
                "tagsName", classifyNames(g, " "), "package_name", s(g, "package_name"),
                "gama_size", obj("android_size", s(g, "android_size"), "ios_size", ""), "android_size", s(g, "android_size"),
                "gama_url", obj("android_url", down), "android_url", down, "allow_download", "1", "down_type", 1,
                "game_download_num", String.valueOf(i(g, "download_num")), "comment_topic_id", id,
                "game_comment_num", String.valueOf(commentCount(id)), "game_trade_num", String.valueOf(tradeCount(g)),
                "has_voucher", hasVoucher(g), "is_give_first_recharge", b(g, "is_give_first_recharge"),
                "use_type", s(g, "use_type"), "reserved_total", String.valueOf(marks("reserve:" + id).size() + i(g, "reserved_total")),
                "is_reserved", marked("reserve:" + id, uid) ? "1" : "0", "starting_time", String.valueOf(start),
                "status", upcoming(g) ? "0" : "1", "video_url", r.base + "video/" + id + ".mp4",
                "video_img_url", r.base + "img/game/" + id + "/cover.png",
                "videoLikeNum", i(g, "video_like") + marks("videolike:" + id).size(), "videoShareNum", i(g, "video_share"),
                "videoIsLiked", marked("videolike:" + id, uid), "screen_orientation", i(g, "screen_orientation"),
                "game_ur_list", screenshots(g, r), "kaifu_list", kf, "cp_game_id", s(g, "maiyou_gameid"), "cp_channel_id", "1",
                "game_attribute", s(g, "game_species_type"), "vip_ios_url", "", "gytype", "",
                "game_qqnumber", g.get("qq"), "percent", (int) Math.round(g.get("discount").getAsDouble() * 100));
    }

    List<JsonObject> gameItems(Collection<JsonObject> list, Req r) {
        String uid = r.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) {
            out.add(gameItem(g, r, uid));
        }
        return out;
    }
}
