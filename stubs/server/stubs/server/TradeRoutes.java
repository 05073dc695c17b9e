// Stands in for the app's server: account trading, sub-accounts and their recycling (ApiService paths).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Store.i;
import static stubs.server.Store.image;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class TradeRoutes {
    /** Trade states (trade_type / check_status): -1 off sale, 0 in review, 1 sold, 2 rejected, 3 on sale. */
    static final int OFF = -1;
    static final int REVIEW = 0;
    static final int SOLD = 1;
    static final int REJECTED = 2;
    static final int ON_SALE = 3;
    /** Days a recycled sub-account can be redeemed. */
    static final int REDEEM_DAYS = 3;

    private TradeRoutes() {
    }

    static void register(GameServer srv) {
        Store st = srv.store;
        Map<String, GameServer.Api> api = srv.api;

        api.put("user/trade/getTradeList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : filter(st, r)) {
                list.add(item(st, t, r));
            }
            JsonObject out = Store.paged("account_list", list, r);
            List<JsonObject> featured = new ArrayList<>();
            for (JsonObject t : st.trades) {
                if (r.page() == 1 && i(t, "status") == ON_SALE && Store.b(t, "featured") && featured.size() < 4) {
                    featured.add(item(st, t, r));
                }
            }
            out.add("featured_list", Store.tree(featured));
            return out;
        });
        api.put("user/trade/getTradeDetail", r -> detail(st, find(st, r.str("trade_id")), r));
        api.put("user/trade/uploadImagePublicOss", r -> {
            List<Req.Upload> files = r.files("imageData");
            if (files.isEmpty()) {
                throw new GameServer.Fail("请选择图片");
            }
            return obj("imageUrl", st.saveUpload(files.get(0), "trade", r));
        });
        api.put("user/trade/submitTradeDetail", r -> {
            JsonObject u = r.member();
            if ("1".equals(s(st.seed.getAsJsonObject("config"), "is_close_trade"))) {
                throw new GameServer.Fail("交易功能暂未开放");
            }
            JsonObject g = st.gameOrFail(r.str("game_id"));
            JsonObject x = null;
            for (JsonObject o : st.subs) {
                x = s(o, "xh_username").equals(r.str("xh_username")) && s(o, "game_id").equals(s(g, "game_id"))
                        && s(o, "user_id").equals(s(u, "user_id")) ? o : x;
            }
            if (x == null || Store.b(x, "recycled")) {
                throw new GameServer.Fail("小号不存在");
            }
            JsonObject t = activeTrade(st, s(x, "xh_id"));
            if (t != null) {
                throw new GameServer.Fail("该小号已在交易中");
            }
            double price = r.has("sell_price") ? Double.parseDouble(r.str("sell_price")) : 0;
            if (price < 6) {
                throw new GameServer.Fail("出售价格不能低于6元");
            }
            if (r.str("title").isBlank()) {
                throw new GameServer.Fail("请填写标题");
            }
            for (JsonObject o : st.trades) {
                t = i(o, "status") == REJECTED && s(o, "xh_id").equals(s(x, "xh_id")) ? o : t;
            }
            if (t == null) {
                t = obj("trade_id", String.valueOf(st.nextId("trade", st.trades, "trade_id")), "seller", s(u, "user_id"), "featured", false);
                st.trades.add(t);
            }
            List<String> shots = new ArrayList<>();
            for (String url : r.str("game_uploadedshots").split(",")) {
                if (!url.isBlank()) {
                    shots.add(url.trim());
                }
            }
            // The pictures sent replace all of a re-submitted listing's pictures, the seeded ones too.
            t.add("shot_urls", Store.tree(shots));
            t.remove("screenshots");
            t.addProperty("game_id", s(g, "game_id"));
            t.addProperty("xh_id", s(x, "xh_id"));
            t.addProperty("title", r.str("title"));
            t.addProperty("content", r.str("content"));
            t.addProperty("price", price);
            t.addProperty("server_name", r.str("server_name"));
            t.addProperty("second_level_pwd", r.str("second_level_pwd"));
            t.addProperty("device_type", "1");
            t.addProperty("status", REVIEW);
            t.addProperty("sell_time", String.valueOf(Store.now()));
            t.remove("reject_content");
            return obj("trade_id", s(t, "trade_id"));
        });
        api.put("user/trade/opetateTrade", r -> {
            JsonObject u = r.member();
            JsonObject t = find(st, r.str("trade_id"));
            if (!s(t, "seller").equals(s(u, "user_id"))) {
                throw new GameServer.Fail("只能操作自己的商品");
            }
            int to = r.integer("trade_status", OFF);
            int from = i(t, "status");
            if (to != OFF || from == SOLD || from == OFF) {
                throw new GameServer.Fail("当前状态不能进行此操作");
            }
            t.addProperty("status", OFF);
            return obj("trade_id", s(t, "trade_id"));
        });
        api.put("collectTrade", r -> {
            st.mark("tradecollect:" + s(find(st, r.has("trade_id") ? r.str("trade_id") : r.str("id")), "trade_id"), s(r.member(), "user_id"), true);
            return null;
        });
        api.put("cancelCollectTrade", r -> {
            st.mark("tradecollect:" + s(find(st, r.has("trade_id") ? r.str("trade_id") : r.str("id")), "trade_id"), s(r.member(), "user_id"), false);
            return null;
        });
        api.put("collectedTrades", r -> {
            String uid = s(r.member(), "user_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : st.trades) {
                if (st.marked("tradecollect:" + s(t, "trade_id"), uid)) {
                    list.add(item(st, t, r));
                }
            }
            return Store.paged("account_list", list, r);
        });

        // ---- sub-accounts ----
        api.put("base/game/getSelfXhUserNameList", r -> {
            JsonObject u = r.member();
            JsonObject g = st.game(r.has("game_id") ? r.str("game_id") : r.str("maiyou_gameid"));
            List<JsonObject> list = new ArrayList<>();
            boolean any = false;
            for (JsonObject x : st.subs) {
                if (s(x, "user_id").equals(s(u, "user_id")) && (g == null || s(x, "game_id").equals(s(g, "game_id")))) {
                    any = true;
                    if (available(st, x)) {
                        list.add(obj("xh_id", s(x, "xh_id"), "xh_username", s(x, "xh_username"), "xh_alias", s(x, "xh_alias"), "game_id", s(x, "game_id")));
                    }
                }
            }
            if (!any && g != null) {
                // The first time a member asks in a game, a sub-account is opened for it.
                JsonObject x = obj("xh_id", String.valueOf(st.nextId("xh", st.subs, "xh_id")), "user_id", s(u, "user_id"), "game_id", s(g, "game_id"),
                        "xh_username", s(u, "member_name") + "_" + s(g, "game_id"), "xh_alias", "小号1", "recharged", 0, "time", String.valueOf(Store.now()));
                st.subs.add(x);
                list.add(obj("xh_id", s(x, "xh_id"), "xh_username", s(x, "xh_username"), "xh_alias", s(x, "xh_alias"), "game_id", s(x, "game_id")));
            }
            return Store.paged("xh_list", list, r);
        });
        api.put("base/game/getSelfGameList", r -> {
            JsonObject u = r.member();
            Map<String, JsonObject> games = new LinkedHashMap<>();
            for (JsonObject x : st.subs) {
                if (s(x, "user_id").equals(s(u, "user_id")) && available(st, x)) {
                    games.put(s(x, "game_id"), st.game(s(x, "game_id")));
                }
            }
            return Store.paged("game_list", st.gameItems(games.values(), r), r);
        });
        api.put("recyclableAltGames", r -> {
            JsonObject u = r.member();
            Map<String, JsonObject> byGame = new LinkedHashMap<>();
            for (JsonObject x : recyclable(st, u, "")) {
                JsonObject g = st.game(s(x, "game_id"));
                JsonObject e = byGame.computeIfAbsent(s(g, "game_id"), k -> obj("id", s(g, "game_id"), "game_id", s(g, "game_id"),
                        "name", s(g, "game_name"), "img", image(st.icon(g, r)), "recyclable", 0, "rechargedAmount", 0, "recyclableCoin", 0));
                e.addProperty("recyclable", i(e, "recyclable") + 1);
                e.addProperty("rechargedAmount", i(e, "rechargedAmount") + i(x, "recharged"));
                e.addProperty("recyclableCoin", i(e, "recyclableCoin") + coins(x));
            }
            return Store.paged("list", new ArrayList<>(byGame.values()), r);
        });
        api.put("recyclableAlts", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : recyclable(st, r.member(), r.str("gameId"))) {
                list.add(obj("id", s(x, "xh_id"), "alias", alias(x), "username", s(x, "xh_username"), "rechargedAmount", i(x, "recharged"),
                        "recycledCoin", coins(x), "recyclableCoin", coins(x), "recycledAmount", coins(x), "createTime", String.valueOf(st.time(x, "days"))));
            }
            return Store.paged("list", list, r);
        });
        api.put("recycleAlt", r -> {
            JsonObject u = r.member();
            List<JsonObject> mine = recyclable(st, u, "");
            int done = 0;
            for (String id : r.str("id").split(",")) {
                for (JsonObject x : mine) {
                    if (s(x, "xh_id").equals(id.trim()) && !Store.b(x, "recycled")) {
                        x.addProperty("recycled", true);
                        x.addProperty("recycled_time", String.valueOf(Store.now()));
                        x.addProperty("redeem_end", String.valueOf(Store.now() + REDEEM_DAYS * 86400L));
                        st.addGold(u, coins(x), "小号回收");
                        done++;
                    }
                }
            }
            if (done == 0) {
                throw new GameServer.Fail("没有可回收的小号");
            }
            return null;
        });
        api.put("recycledAlts", r -> {
            JsonObject u = r.member();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : st.subs) {
                if (!s(x, "user_id").equals(s(u, "user_id")) || !Store.b(x, "recycled") && !x.has("redeemed_time")) {
                    continue;
                }
                boolean redeemed = x.has("redeemed_time");
                boolean expired = !redeemed && Long.parseLong(s(x, "redeem_end")) < Store.now();
                boolean keep = r.body.has("isRedeemed") ? redeemed
                        : !r.body.has("isRedeem") || (Store.b(r.body, "isRedeem") ? !redeemed && !expired : expired);
                if (keep) {
                    list.add(recycledItem(st, x, r));
                }
            }
            return Store.paged("list", list, r);
        });
    }

    // ---- helpers ----

    static JsonObject find(Store st, String id) {
        for (JsonObject t : st.trades) {
            if (s(t, "trade_id").equals(id)) {
                return t;
            }
        }
        throw new GameServer.Fail("商品不存在");
    }

    static JsonObject sub(Store st, String xhId) {
        for (JsonObject x : st.subs) {
            if (s(x, "xh_id").equals(xhId)) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject activeTrade(Store st, String xhId) {
        for (JsonObject t : st.trades) {
            if (s(t, "xh_id").equals(xhId) && (i(t, "status") == REVIEW || i(t, "status") == ON_SALE)) {
                return t;
            }
        }
        return null;
    }

    private static boolean available(Store st, JsonObject x) {
        return !Store.b(x, "recycled") && activeTrade(st, s(x, "xh_id")) == null;
    }

    private static List<JsonObject> recyclable(Store st, JsonObject u, String gameId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.subs) {
            if (s(x, "user_id").equals(s(u, "user_id")) && available(st, x) && i(x, "recharged") > 0
                    && (gameId.isEmpty() || gameId.equals(s(x, "game_id")))) {
                out.add(x);
            }
        }
        return out;
    }

    /** Gold coins a recycled sub-account is worth: 30% of its recharge at 10 coins a yuan. */
    static int coins(JsonObject x) {
        return i(x, "recharged") * 3;
    }

    /** Yuan it costs to redeem a recycled sub-account. */
    static int redeemAmount(JsonObject x) {
        return (coins(x) + 9) / 10;
    }

    private static String alias(JsonObject x) {
        return s(x, "xh_alias").isEmpty() ? s(x, "xh_username") : s(x, "xh_alias");
    }

    static JsonObject recycledItem(Store st, JsonObject x, Req r) {
        JsonObject g = st.game(s(x, "game_id"));
        return obj("id", s(x, "xh_id"), "game", obj("id", s(g, "game_id"), "name", s(g, "game_name"), "img", image(st.icon(g, r))),
                "alt", obj("id", s(x, "xh_id"), "alias", alias(x), "username", s(x, "xh_username")),
                "recycledCoin", coins(x), "recycledAmount", i(x, "recharged"), "redeemdAmount", redeemAmount(x),
                "redeemUrl", r.base + "home/redeem?id=" + s(x, "xh_id"), "recycledTime", s(x, "recycled_time"),
                "redeemEndTime", s(x, "redeem_end"), "redeemedTime", x.has("redeemed_time") ? s(x, "redeemed_time") : "0");
    }

    private static List<JsonObject> filter(Store st, Req r) {
        String seller = r.str("member_id");
        String buyer = r.str("buy_member_id");
        Set<Integer> states = new java.util.HashSet<>();
        for (String t : r.str("trade_type").split(",")) {
            if (!t.isBlank()) {
                states.add(Integer.parseInt(t.trim()));
            }
        }
        if (states.isEmpty() && seller.isEmpty() && buyer.isEmpty()) {
            states.add(ON_SALE);
        }
        String[] range = r.str("trade_price_range").split("-");
        String device = r.str("game_device_type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.trades) {
            JsonObject g = st.game(s(t, "game_id"));
            // Seller and buyer both given: the member's trades either way.
            boolean who = seller.isEmpty() && buyer.isEmpty()
                    || !seller.isEmpty() && seller.equals(s(t, "seller"))
                    || !buyer.isEmpty() && buyer.equals(s(t, "buyer"));
            double price = Double.parseDouble(s(t, "price"));
            boolean keep = who && (states.isEmpty() || states.contains(i(t, "status")))
                    && (!r.has("game_id") || r.str("game_id").equals(s(t, "game_id")))
                    && (s(g, "game_name") + s(t, "title")).contains(r.str("game_name"))
                    && (range.length < 2 || range[0].isEmpty() || price >= Double.parseDouble(range[0]) && price <= Double.parseDouble(range[1]))
                    && (!r.has("game_classify_id") || Store.strings(g, "classify_ids").contains(r.str("game_classify_id")))
                    && (!"1".equals(r.str("trade_featured")) || Store.b(t, "featured"))
                    && (device.isEmpty() || "0".equals(device) || device.equals(s(t, "device_type")) || "0".equals(s(t, "device_type")))
                    && (!r.has("game_species_type") || r.str("game_species_type").equals(s(g, "game_species_type")));
            if (keep) {
                out.add(t);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(t -> -st.time(t, "sell_days"));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(t -> Double.parseDouble(s(t, "price")));
        out.sort(switch (r.str("sort_type")) {
            case "asc" -> byPrice;
            case "desc" -> byPrice.reversed();
            case "effective" -> Comparator.comparingInt(t -> -i(sub(st, s(t, "xh_id")), "recharged"));
            default -> byTime;
        });
        return out;
    }

    private static String accountIcon(Store st, JsonObject t, Req r) {
        List<String> shots = shots(st, t, r);
        return shots.isEmpty() ? st.icon(st.game(s(t, "game_id")), r) : shots.get(0);
    }

    private static List<String> shots(Store st, JsonObject t, Req r) {
        List<String> out = Store.strings(t, "shot_urls");
        for (int n = 1; n <= i(t, "screenshots"); n++) {
            out.add(r.base + "img/trade/" + s(t, "trade_id") + "/" + n + ".png");
        }
        return out;
    }

    static JsonObject item(Store st, JsonObject t, Req r) {
        JsonObject g = st.game(s(t, "game_id"));
        JsonObject x = sub(st, s(t, "xh_id"));
        return obj("trade_id", s(t, "trade_id"), "game_id", s(g, "game_id"), "game_name", s(g, "game_name"), "game_icon", st.icon(g, r),
                "account_icon", accountIcon(st, t, r), "title", s(t, "title"), "trade_price", price(t), "total_amount", String.valueOf(i(x, "recharged")),
                "game_species_type", s(g, "game_species_type"), "server_name", s(t, "server_name"), "game_device_type", s(t, "device_type"),
                "sell_time", String.valueOf(st.time(t, "sell_days")), "trade_time", t.has("buyer") ? String.valueOf(st.time(t, "trade_days")) : "0",
                "trade_type", i(t, "status"));
    }

    static String price(JsonObject t) {
        double p = Double.parseDouble(s(t, "price"));
        return p == Math.floor(p) ? String.valueOf((long) p) : String.valueOf(p);
    }

    private static JsonObject detail(Store st, JsonObject t, Req r) {
        String uid = r.uid();
        JsonObject g = st.game(s(t, "game_id"));
        JsonObject x = sub(st, s(t, "xh_id"));
        JsonObject seller = st.users.get(s(t, "seller"));
        JsonObject buyer = st.users.get(s(t, "buyer"));
        boolean party = uid.equals(s(t, "seller")) || uid.equals(s(t, "buyer"));
        String pwd = s(t, "second_level_pwd");
        List<JsonObject> shots = new ArrayList<>();
        for (String url : shots(st, t, r)) {
            shots.add(image(url));
        }
        List<JsonObject> tags = new ArrayList<>();
        for (String c : Store.strings(g, "classify_ids")) {
            tags.add(obj("id", c, "tagname", s(st.category(c), "name")));
        }
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject o : st.trades) {
            if (o != t && s(o, "game_id").equals(s(g, "game_id")) && i(o, "status") == ON_SALE) {
                related.add(item(st, o, r));
            }
        }
        String down = st.downloadUrl(g, r);
        return obj("trade_id", s(t, "trade_id"), "game_id", s(g, "game_id"), "maiyou_gameid", s(g, "maiyou_gameid"),
                "buyer_username", s(buyer, "member_name"), "seller_username", s(seller, "member_name"), "game_device_type", s(t, "device_type"),
                "check_status", s(t, "status"), "reject_content", s(t, "reject_content"), "title", s(t, "title"), "content", s(t, "content"),
                "sell_price", price(t), "xh_username", s(x, "xh_username"), "xh_alias", s(x, "xh_alias"),
                "xh_create_time", String.valueOf(st.time(x, "days")), "xh_recharge_money", String.valueOf(i(x, "recharged")),
                "server_name", s(t, "server_name"), "second_level_pwd", party || pwd.isEmpty() ? pwd : "******",
                "trade_detail_url", r.base + "home/trade?id=" + s(t, "trade_id"), "sell_time", String.valueOf(st.time(t, "sell_days")),
                "trade_time", t.has("buyer") ? String.valueOf(st.time(t, "trade_days")) : "0", "account_icon", accountIcon(st, t, r),
                "is_collected", st.marked("tradecollect:" + s(t, "trade_id"), uid) ? "1" : "0", "game_screenshots", shots,
                "game_info", obj("id", s(g, "game_id"), "game_id", s(g, "game_id"), "game_name", s(g, "game_name"), "game_desc", s(g, "game_desc"),
                        "game_classify_type", String.join(",", Store.strings(g, "classify_ids")), "game_classify_name", tags,
                        "game_url", obj("android_url", down, "ios_url", ""), "downurl", down, "appdownurl", down,
                        "game_image", image(st.icon(g, r)), "game_download_num", String.valueOf(i(g, "download_num")),
                        "game_species_type", s(g, "game_species_type"), "game_size", obj("android_size", s(g, "android_size"), "ios_size", ""),
                        "maiyou_gameid", s(g, "maiyou_gameid"), "games_attribute", s(g, "game_species_type")),
                "related_trades", related);
    }
}
