// Stands in for the app's web server: HTML pages of the WebView screens, images, uploads and APKs.
package stubs.server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.Store.esc;
import static stubs.server.Store.i;
import static stubs.server.Store.s;

final class WebPages {
    private static final Map<String, byte[]> MADE = new HashMap<>();

    private WebPages() {
    }

    interface Page {
        String body(Req r, JsonObject user);
    }

    static void register(GameServer srv) {
        Store st = srv.store;
        for (String key : new String[]{"agreement", "privacy"}) {
            JsonObject p = st.seed.getAsJsonObject("pages").getAsJsonObject(key);
            srv.raw.put("public/web/" + key + "_android.html", r -> html(r, page(s(p, "title"), "<p>" + esc(s(p, "body")) + "</p>")));
        }
        put(srv, "home/recharge", "充值中心", (r, u) -> {
            String out = "<p>账号：" + esc(s(u, "member_name")) + "</p><p>平台币余额：" + i(u, "ptb") + "</p>";
            if ("POST".equals(r.method)) {
                int amount = r.integer("amount", 0);
                if (amount <= 0) {
                    return out + "<p>请输入充值金额</p>";
                }
                String order = "CZ" + Store.now() + st.next("order", 0);
                st.arr(u, "orders").add(Store.obj("order_id", order, "amount", amount, "status", "unpaid", "time", String.valueOf(Store.now())));
                return out + "<p>订单 " + order + " 已创建，金额 " + amount + " 元，等待支付。</p>";
            }
            return out + form(r, "home/recharge", "<input name=\"amount\" value=\"100\"/>", "去支付");
        });
        put(srv, "home/task", "任务中心", (r, u) -> {
            JsonObject names = st.seed.getAsJsonObject("tasks").getAsJsonObject("names");
            StringBuilder b = new StringBuilder("<p>金币余额：" + i(u, "balance") + "</p><ul>");
            for (String type : new String[]{"novice", "day", "achievement"}) {
                for (String name : AccountRoutes.taskNames(st, type)) {
                    JsonObject t = AccountRoutes.task(st, u, type, name);
                    b.append("<li>").append(esc(names.has(name) ? s(names, name) : name)).append("：").append(i(t, "success_num")).append('/').append(i(t, "total"))
                            .append(i(t, "taked") == 1 ? " 已领取" : i(t, "completed") == 1 ? " 可领取" : " 未完成")
                            .append("（").append(i(t, "gold")).append("金币）</li>");
                }
            }
            return b.append("</ul>").toString();
        });
        put(srv, "home/task/tryplay", "试玩任务", (r, u) -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject g : GameRoutes.online(st)) {
                if (i(g, "game_species_type") == 1) {
                    b.append("<li><a href=\"").append(st.downloadUrl(g, r)).append("\">").append(esc(s(g, "game_name"))).append("</a></li>");
                }
            }
            return b.append("</ul>").toString();
        });
        put(srv, "home/vip", "会员中心", (r, u) -> "<p>" + esc(st.nick(u)) + " 当前会员等级：VIP" + esc(s(u, "vip_level")) + "</p>");
        put(srv, "home/vip/summary.html", "会员说明", (r, u) -> "<p>VIP" + esc(s(u, "vip_level")) + "，累计充值越多等级越高。</p>");
        put(srv, "home/monthCard", "月卡", (r, u) -> "<p>月卡：每日领取金币，有效期30天。</p><p>平台币余额：" + i(u, "ptb") + "</p>");
        put(srv, "home/trade", "购买商品", (r, u) -> {
            JsonObject t = TradeRoutes.find(st, r.str("id"));
            double price = Double.parseDouble(s(t, "price"));
            String info = "<h3>" + esc(s(t, "title")) + "</h3><p>价格：" + TradeRoutes.price(t) + " 元</p><p>平台币余额：" + i(u, "ptb") + "</p>";
            if (!"POST".equals(r.method)) {
                return info + (i(t, "status") == TradeRoutes.ON_SALE ? form(r, "home/trade", "<input type=\"hidden\" name=\"id\" value=\"" + esc(s(t, "trade_id")) + "\"/>", "确认购买") : "<p>该商品当前不可购买</p>");
            }
            if (i(t, "status") != TradeRoutes.ON_SALE) {
                return info + "<p>该商品当前不可购买</p>";
            }
            if (s(t, "seller").equals(s(u, "user_id"))) {
                return info + "<p>不能购买自己的商品</p>";
            }
            if (i(u, "ptb") < price) {
                return info + "<p>平台币余额不足</p>";
            }
            JsonObject seller = st.users.get(s(t, "seller"));
            u.addProperty("ptb", i(u, "ptb") - (int) Math.ceil(price));
            seller.addProperty("ptb", i(seller, "ptb") + (int) Math.floor(price - Math.max(5, price * 0.05)));
            t.addProperty("status", TradeRoutes.SOLD);
            t.addProperty("buyer", s(u, "user_id"));
            t.addProperty("trade_time", String.valueOf(Store.now()));
            TradeRoutes.sub(st, s(t, "xh_id")).addProperty("user_id", s(u, "user_id"));
            return info + "<p>购买成功，小号已转入您的账号。</p>";
        });
        put(srv, "home/rechargeTransfer", "充值转游", (r, u) -> {
            StringBuilder b = new StringBuilder("<p>平台币余额：" + i(u, "ptb") + "</p><ul>");
            for (JsonObject x : st.subs) {
                if (s(x, "user_id").equals(s(u, "user_id")) && !Store.b(x, "recycled")) {
                    b.append("<li>").append(esc(s(st.game(s(x, "game_id")), "game_name"))).append(" ").append(esc(s(x, "xh_username")))
                            .append("：累计充值 ").append(i(x, "recharged")).append(" 元</li>");
                }
            }
            return b.append("</ul>").toString();
        });
        put(srv, "home/share", "分享有礼", (r, u) -> {
            String out = "<p>" + esc(st.nick(u)) + " 的邀请码：" + esc(s(u, "user_id")) + "</p><p>下载地址：" + esc(r.base + "download/app/"
                    + s(st.seed.getAsJsonObject("version"), "version_name") + ".apk?invite=" + s(u, "user_id")) + "</p>";
            // Sharing from this page completes the day's share task of that channel.
            String channel = r.str("channel");
            if ("POST".equals(r.method) && ("wxshare".equals(channel) || "qqkongjian".equals(channel))) {
                AccountRoutes.doneToday(u, channel);
                return out + "<p>分享成功</p>";
            }
            return out + form(r, "home/share", "<input type=\"hidden\" name=\"channel\" value=\"wxshare\"/>", "分享到微信")
                    + form(r, "home/share", "<input type=\"hidden\" name=\"channel\" value=\"qqkongjian\"/>", "分享到QQ空间");
        });
        put(srv, "home/gm", "GM充值", (r, u) -> {
            JsonObject g = st.game(r.str("maiyou_gameid"));
            JsonObject x = null;
            for (JsonObject o : st.subs) {
                x = s(o, "xh_username").equals(r.str("xh_username")) && s(o, "user_id").equals(s(u, "user_id")) && g != null
                        && s(o, "game_id").equals(s(g, "game_id")) ? o : x;
            }
            if (x == null) {
                return "<p>没有这个小号</p>";
            }
            String info = "<p>游戏：" + esc(s(g, "game_name")) + "</p><p>小号：" + esc(s(x, "xh_username")) + "</p><p>平台币余额：" + i(u, "ptb") + "</p>";
            if (!"POST".equals(r.method)) {
                return info + form(r, "home/gm", "<input type=\"hidden\" name=\"xh_username\" value=\"" + esc(s(x, "xh_username"))
                        + "\"/><input type=\"hidden\" name=\"maiyou_gameid\" value=\"" + esc(s(g, "maiyou_gameid")) + "\"/><input name=\"amount\" value=\"6\"/>", "GM充值");
            }
            int amount = r.integer("amount", 0);
            if (amount <= 0) {
                return info + "<p>请输入充值金额</p>";
            }
            if (i(u, "ptb") < amount) {
                return info + "<p>平台币余额不足</p>";
            }
            u.addProperty("ptb", i(u, "ptb") - amount);
            x.addProperty("recharged", i(x, "recharged") + amount);
            return info + "<p>充值成功，" + amount + " 元已到账小号，平台币余额 " + i(u, "ptb") + "。</p>";
        });
        put(srv, "home/redeem", "小号赎回", (r, u) -> {
            JsonObject x = TradeRoutes.sub(st, r.str("id"));
            if (x == null || !s(x, "user_id").equals(s(u, "user_id")) || !Store.b(x, "recycled") && !x.has("redeemed_time")) {
                return "<p>没有这个回收记录</p>";
            }
            String info = "<p>小号：" + esc(s(x, "xh_username")) + "</p><p>赎回金额：" + TradeRoutes.redeemAmount(x) + " 元</p><p>截止："
                    + Store.date(Long.parseLong(s(x, "redeem_end")), "yyyy-MM-dd HH:mm") + "</p>";
            boolean open = Store.b(x, "recycled") && Long.parseLong(s(x, "redeem_end")) > Store.now();
            if (!"POST".equals(r.method)) {
                return info + (open ? form(r, "home/redeem", "<input type=\"hidden\" name=\"id\" value=\"" + esc(s(x, "xh_id")) + "\"/>", "确认赎回") : "<p>已不能赎回</p>");
            }
            if (!open) {
                return info + "<p>已不能赎回</p>";
            }
            if (i(u, "ptb") < TradeRoutes.redeemAmount(x)) {
                return info + "<p>平台币余额不足</p>";
            }
            u.addProperty("ptb", i(u, "ptb") - TradeRoutes.redeemAmount(x));
            x.addProperty("recycled", false);
            x.addProperty("redeemed_time", String.valueOf(Store.now()));
            return info + "<p>赎回成功</p>";
        });
    }

    /** A page for a logged-in user (username and token in the query, as the WebView screens add them). */
    private static void put(GameServer srv, String path, String title, Page page) {
        srv.raw.put(path, r -> {
            String id = r.store.tokenUser(r.str("token"));
            JsonObject u = id == null ? null : r.store.users.get(id);
            String body;
            try {
                body = u == null ? "<p>请先登录</p>" : page.body(r, u);
            } catch (GameServer.Fail f) {
                body = "<p>" + esc(f.getMessage()) + "</p>";
            }
            html(r, page(title, body));
        });
    }

    private static String form(Req r, String action, String fields, String button) {
        return "<form method=\"post\" action=\"" + r.base + action + "\"><input type=\"hidden\" name=\"token\" value=\"" + esc(r.str("token"))
                + "\"/>" + fields + "<button type=\"submit\">" + button + "</button></form>";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width\"/><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static void html(Req r, String html) throws IOException {
        GameServer.send(r.ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Images, uploads, APKs, videos and H5 games (GET, and POST as OkGo downloads). */
    static boolean serveFile(GameServer srv, Req r) throws IOException {
        Store st = srv.store;
        String p = r.path;
        if (p.startsWith("uploads/")) {
            Req.Upload up;
            synchronized (st) {
                up = st.uploads.get(p.substring(8));
            }
            if (up == null) {
                return false;
            }
            GameServer.send(r.ex, 200, up.type(), up.bytes());
        } else if (p.startsWith("img/") && p.endsWith(".png")) {
            GameServer.send(r.ex, 200, "image/png", made(p, () -> png(p)));
        } else if (p.startsWith("video/") && p.endsWith(".mp4")) {
            GameServer.send(r.ex, 200, "video/mp4", made(p, () -> mp4(p)));
        } else if (p.matches("download/game/\\d+\\.apk")) {
            JsonObject g;
            synchronized (st) {
                g = st.game(p.replaceAll("\\D", ""));
            }
            if (g == null) {
                return false;
            }
            sendSlowly(r, made(p, () -> apk(s(g, "package_name"), s(g, "game_name"))));
        } else if (p.matches("download/app/[^/]+\\.apk")) {
            GameServer.send(r.ex, 200, "application/vnd.android.package-archive",
                    made(p, () -> apk("com.cyberia.game", p.substring(13, p.length() - 4))));
        } else if (p.matches("h5/\\d+\\.html")) {
            JsonObject g;
            synchronized (st) {
                g = st.game(p.substring(3, p.length() - 5));
            }
            if (g == null) {
                return false;
            }
            html(r, page(s(g, "game_name"), "<p>" + esc(s(g, "introduction")) + "</p><canvas id=\"game\" width=\"320\" height=\"480\"></canvas>"));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sends a game's APK in eight parts with short pauses, as over a slow line (so a download can be
     * paused); a Range of "bytes=N-" gets the rest from N.
     */
    private static void sendSlowly(Req r, byte[] body) throws IOException {
        String range = r.ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
        from = from < body.length ? from : 0;
        r.ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (from > 0) {
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        r.ex.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        int step = Math.max(1, body.length / 8);
        try (java.io.OutputStream out = r.ex.getResponseBody()) {
            for (int k = from; k < body.length; k += step) {
                out.write(body, k, Math.min(step, body.length - k));
                out.flush();
                Thread.sleep(150);
            }
        } catch (IOException e) {
            // the client stopped reading (a paused download)
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static synchronized byte[] made(String key, java.util.function.Supplier<byte[]> maker) {
        return MADE.computeIfAbsent(key, k -> maker.get());
    }

    /** A plain placeholder PNG; its size follows the image's role, its colour the path. */
    private static byte[] png(String path) {
        int w = 360;
        int h = 360;
        if (path.contains("/shot")) {
            w = 360;
            h = 640;
        } else if (path.contains("banner") || path.contains("cover") || path.startsWith("img/news")) {
            w = 720;
            h = 360;
        } else if (path.contains("icon") || path.startsWith("img/avatar")) {
            w = 128;
            h = 128;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A small stand-in video file: an MP4 ftyp box and a free box naming the video. */
    private static byte[] mp4(String path) {
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + name.length);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isomiso2".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + name.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(name);
        return b.array();
    }

    /** A small file standing for an APK: a zip naming the package. */
    private static byte[] apk(String pkg, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nPackage: " + pkg + "\nName: " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
