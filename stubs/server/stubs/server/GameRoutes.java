// Stands in for the app's server: games, comments, Q&A, news, gifts and vouchers (ApiService paths).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.i;
import static stubs.server.Store.image;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(GameServer srv) {
        Store st = srv.store;
        Map<String, GameServer.Api> api = srv.api;

        // ---- lists ----
        api.put("base/newindex/getHomeGameList", r -> home(st, r));
        api.put("base/game/getClassifyList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.categories) {
                List<List<JsonObject>> rows = new ArrayList<>();
                for (JsonObject sub : Store.list(c, "sub")) {
                    if (rows.isEmpty() || rows.get(rows.size() - 1).size() == 4) {
                        rows.add(new ArrayList<>());
                    }
                    rows.get(rows.size() - 1).add(obj("game_classify_id", s(sub, "id"), "game_classify_name", s(sub, "name")));
                }
                out.add(obj("game_classify_id", s(c, "id"), "game_classify_name", s(c, "name"), "sub_classify_list", rows));
            }
            return obj("game_classify_list", out);
        });
        GameServer.Api gameList = r -> "-1".equals(r.str("game_classify_type")) ? featured(st, r)
                : Store.paged("game_list", st.gameItems(filter(st, r), r), r);
        api.put("base/game/getGameList", gameList);
        api.put("api/game/getGameList", gameList);
        api.put("base/search/index", r -> {
            List<JsonObject> hot = online(st);
            hot.sort(Comparator.comparingInt(g -> -i(g, "download_num")));
            String uid = r.uid();
            List<JsonObject> like = new ArrayList<>();
            for (JsonObject g : online(st)) {
                if (!st.marked("collect:" + s(g, "game_id"), uid) && !hot.subList(0, 6).contains(g) && like.size() < 6) {
                    like.add(g);
                }
            }
            return obj("recommend_game_list", st.gameItems(hot.subList(0, 6), r), "guess_youlike", st.gameItems(like, r),
                    "search_keyword", st.seed.get("search_keywords"));
        });
        api.put("newGames", r -> {
            List<JsonObject> all = kaifuEntries(st, r, false, 0);
            all.removeIf(e -> Long.parseLong(s(e, "starting_time")) < LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject e : Store.page(all, r)) {
                long t = Long.parseLong(s(e, "starting_time"));
                String label = Store.day(t).equals(LocalDate.now()) ? "今日开服" : Store.date(t, "MM月dd日");
                e.addProperty("group", label);
                groups.computeIfAbsent(label, k -> new ArrayList<>()).add(e);
            }
            List<JsonObject> list = new ArrayList<>();
            groups.forEach((k, v) -> list.add(obj("group", k, "list", v)));
            return obj("list", list, "paginated", Store.paginated(all.size(), r));
        });
        api.put("base/game/oneWeekGameTop", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : online(st)) {
                if (st.onlineTime(g) > Store.now() - 7 * 86400) {
                    list.add(g);
                }
            }
            list.sort(Comparator.comparingInt(g -> -i(g, "download_num")));
            return Store.paged("list", st.gameItems(list, r), r);
        });
        api.put("base/index/getRecommendGameList", r -> {
            List<JsonObject> list = online(st);
            list.sort(Comparator.comparingLong(g -> -st.onlineTime(g)));
            return Store.paged("game_list", st.gameItems(list, r), r);
        });
        api.put("reserveGames", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.games) {
                if (st.upcoming(g)) {
                    list.add(g);
                }
            }
            list.sort(Comparator.comparingLong(st::onlineTime));
            return Store.paged("game_list", st.gameItems(list, r), r);
        });
        api.put("reservedGames", r -> Store.paged("game_list", st.gameItems(marked(st, "reserve:", s(r.member(), "user_id")), r), r));
        api.put("reserveGame", r -> {
            JsonObject g = st.gameOrFail(r.str("id"));
            if (!st.upcoming(g)) {
                throw new GameServer.Fail("该游戏已上线，无需预约");
            }
            st.mark("reserve:" + s(g, "game_id"), s(r.member(), "user_id"), true);
            return null;
        });
        api.put("cancelReserveGame", r -> {
            st.mark("reserve:" + s(st.gameOrFail(r.str("id")), "game_id"), s(r.member(), "user_id"), false);
            return null;
        });
        api.put("base/game/getKaiFuList", r -> Store.paged("list", kaifuEntries(st, r, true, -1), r));
        api.put("base/game/getProjectGames", r -> {
            int type = r.integer("game_species_type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : online(st)) {
                if (type == 0 || i(g, "game_species_type") == type) {
                    list.add(g);
                }
            }
            list.sort(Comparator.comparingInt(g -> -i(g, "download_num")));
            return obj("title", speciesName(type), "game_species_type", type, "game_list", st.gameItems(list, r));
        });
        api.put("base/game/getAllGameList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.games) {
                if (s(g, "game_name").contains(r.str("game_name"))) {
                    list.add(obj("gameid", s(g, "game_id"), "gamename", s(g, "game_name"), "gametype", speciesName(i(g, "game_species_type"))));
                }
            }
            return Store.paged("game_list", list, r);
        });
        api.put("allGameVideoList", r -> Store.paged("game_list", st.gameItems(online(st), r), r));
        api.put("likeVideo", r -> {
            // The app sends the same call to like and to take a like back.
            String key = "videolike:" + s(st.gameOrFail(r.str("id")), "game_id");
            String uid = s(r.member(), "user_id");
            st.mark(key, uid, !st.marked(key, uid));
            return null;
        });

        // ---- game detail ----
        api.put("base/game/getGameDetail", r -> detail(st, st.gameOrFail(r.has("game_id") ? r.str("game_id") : r.str("maiyou_gameid")), r));
        api.put("base/newindex/GameLike", r -> {
            JsonObject g = st.gameOrFail(r.str("game_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : online(st)) {
                if (o != g && !java.util.Collections.disjoint(Store.strings(o, "classify_ids"), Store.strings(g, "classify_ids"))) {
                    list.add(o);
                }
            }
            return obj("list", st.gameItems(list.subList(0, Math.min(8, list.size())), r));
        });
        api.put("collectGame", r -> {
            st.mark("collect:" + s(st.gameOrFail(r.str("id")), "game_id"), s(r.member(), "user_id"), true);
            return null;
        });
        api.put("cancelCollectGame", r -> {
            st.mark("collect:" + s(st.gameOrFail(r.str("id")), "game_id"), s(r.member(), "user_id"), false);
            return null;
        });
        api.put("collectedGames", r -> Store.paged("game_list", st.gameItems(marked(st, "collect:", s(r.member(), "user_id")), r), r));
        api.put("articles", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject g = st.game(r.str("game_id"));
            if (g != null) {
                for (JsonObject a : Store.list(g, "activities")) {
                    list.add(obj("id", s(a, "newid"), "news_id", s(a, "newid"), "news_title", s(a, "title"), "new_content", s(a, "content"),
                            "news_date", String.valueOf(st.time(a, "days")), "type", i(a, "type"), "news_type", "1",
                            "game_id", s(g, "game_id"), "game_name", s(g, "game_name"), "new_image", image(r.base + "img/news/a" + s(a, "newid") + ".png")));
                }
            }
            for (JsonObject n : sortedNews(st, 0)) {
                if (g != null && s(g, "game_id").equals(s(n, "game_id"))) {
                    list.add(newsItem(st, n, r));
                }
            }
            list.removeIf(a -> r.has("type") && !r.str("type").equals(s(a, "type")));
            list.sort(Comparator.comparingLong(a -> -Long.parseLong(s(a, "news_date"))));
            return Store.paged("list", list, r);
        });
        api.put("base/news/getNewsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : sortedNews(st, r.integer("news_type", 0))) {
                list.add(newsItem(st, n, r));
            }
            return Store.paged("top_news_list", list, r);
        });
        api.put("base/news/getNewsDetail", r -> {
            JsonObject n = null;
            for (JsonObject o : st.news) {
                n = s(o, "news_id").equals(r.str("news_id")) ? o : n;
            }
            // A game's activities and guides are articles too (the articles list names them by newid).
            for (JsonObject g : st.games) {
                for (JsonObject a : Store.list(g, "activities")) {
                    n = n == null && s(a, "newid").equals(r.str("news_id")) ? obj("news_title", s(a, "title"), "content", s(a, "content"),
                            "days", a.get("days"), "game_id", s(g, "game_id")) : n;
                }
            }
            if (n == null) {
                throw new GameServer.Fail("资讯不存在");
            }
            JsonObject g = st.game(s(n, "game_id"));
            // The article's game card appends "M" to size itself.
            JsonObject gi = g == null ? obj("game_id", "", "name", "") : obj("game_id", s(g, "game_id"), "name", s(g, "game_name"),
                    "image", image(st.icon(g, r)), "downloadcount", String.valueOf(i(g, "download_num")), "size", s(g, "android_size").replaceFirst("M$", ""),
                    "download_url", obj("android_url", st.downloadUrl(g, r)));
            return obj("news_info", obj("title", s(n, "news_title"), "creat_date", String.valueOf(st.time(n, "days")), "content", s(n, "content")),
                    "game_info", gi);
        });
        api.put("base/feedback", r -> {
            List<String> imgs = new ArrayList<>();
            for (Req.Upload up : r.files("imgs")) {
                imgs.add(st.saveUpload(up, "feedback", r));
            }
            JsonObject f = obj("id", String.valueOf(st.next("feedback", 0)), "member_id", r.uid(), "game_id", r.str("game_id"),
                    "type", r.str("type"), "selected_type", r.str("selected_type"), "content", r.str("content"), "contact", r.str("contact"),
                    "user_name", r.str("user_name"), "user_connect", r.str("user_connect"), "qq", r.str("qq"), "imgs", imgs,
                    "time", String.valueOf(Store.now()));
            if (r.str("content").isBlank()) {
                throw new GameServer.Fail("请填写反馈内容");
            }
            st.feedbacks.add(f);
            return obj("list", new JsonArray(), "id", s(f, "id"));
        });

        // ---- Q&A ----
        api.put("base/qa/getQuestions", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : st.questions) {
                if (!r.has("game_id") || r.str("game_id").equals(s(q, "game_id"))) {
                    list.add(question(st, q, r));
                }
            }
            list.sort(Comparator.comparingLong(q -> -Long.parseLong(s(q, "time"))));
            return Store.paged("list", list, r);
        });
        api.put("base/qa/getAnswers", r -> {
            JsonObject q = findQuestion(st, r.str("question_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : Store.list(q, "answers")) {
                JsonObject u = st.users.get(s(a, "user_id"));
                list.add(obj("id", s(a, "id"), "question_id", s(q, "id"), "question", s(q, "question"), "content", s(a, "content"),
                        "time", String.valueOf(st.time(a, "days")), "user_id", s(a, "user_id"), "user_nickname", st.nick(u),
                        "user_icon", st.avatar(u, r), "user_level", s(u, "vip_level"), "is_official", s(a, "is_official"), "status", "1"));
            }
            return Store.paged("list", list, r);
        });
        api.put("base/qa/submitQuestion", r -> {
            JsonObject u = r.member();
            JsonObject g = st.gameOrFail(r.str("game_id"));
            if (r.str("question").isBlank()) {
                throw new GameServer.Fail("请输入问题");
            }
            JsonObject q = obj("id", String.valueOf(st.nextId("question", st.questions, "id")), "game_id", s(g, "game_id"),
                    "user_id", s(u, "user_id"), "question", r.str("question"), "time", String.valueOf(Store.now()), "answers", new JsonArray());
            st.questions.add(q);
            return obj("list", List.of(question(st, q, r)));
        });
        api.put("base/qa/submitAnswer", r -> {
            JsonObject u = r.member();
            JsonObject q = findQuestion(st, r.str("question_id"));
            if (r.str("content").isBlank()) {
                throw new GameServer.Fail("请输入回答");
            }
            JsonObject a = obj("id", String.valueOf(st.next("answer", 1000)), "user_id", s(u, "user_id"), "content", r.str("content"),
                    "time", String.valueOf(Store.now()), "is_official", "0");
            st.arr(q, "answers").add(a);
            return obj("list", List.of(question(st, q, r)));
        });

        // ---- comments ----
        GameServer.Api commentList = r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.comments) {
                if (r.str("topic_id").equals(s(c, "topic_id"))) {
                    list.add(comment(st, c, r, 2));
                }
            }
            list.sort(Comparator.comparingLong(c -> -Long.parseLong(s(c, "time"))));
            return Store.paged("list", list, r);
        };
        api.put("base/comment/getNewCommentList", commentList);
        api.put("base/comment/getCommentList", commentList);
        api.put("base/comment/getCommentDetail", r -> comment(st, findComment(st, r.str("id")), r, Integer.MAX_VALUE));
        api.put("base/comment/getCommentListForComment", r -> {
            JsonObject c = findComment(st, r.str("comment_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rep : Store.list(c, "replies")) {
                list.add(reply(st, c, rep, r));
            }
            return Store.paged("comment_list", list, r);
        });
        api.put("base/comment/add", r -> {
            JsonObject u = r.member();
            if (r.str("content").isBlank()) {
                throw new GameServer.Fail("请输入评论内容");
            }
            List<String> pics = new ArrayList<>();
            for (Req.Upload up : r.files("pic_screenshots")) {
                pics.add(st.saveUpload(up, "comment", r));
            }
            String id = String.valueOf(st.next("comment", 1000));
            st.comments.add(obj("id", id, "topic_id", r.str("topic_id"), "user_id", s(u, "user_id"), "content", r.str("content"),
                    "device", r.str("device_id"), "time", String.valueOf(Store.now()), "pic_urls", pics, "replies", new JsonArray()));
            return obj("comment_id", id, "id", id);
        });
        api.put("base/comment/commentForComment", r -> {
            JsonObject u = r.member();
            JsonObject c = findComment(st, r.str("comment_id"));
            String target = s(c, "user_id");
            for (JsonObject rep : Store.list(c, "replies")) {
                target = s(rep, "id").equals(r.str("reply_id")) ? s(rep, "user_id") : target;
            }
            String id = String.valueOf(st.next("comment", 1000));
            st.arr(c, "replies").add(obj("id", id, "user_id", s(u, "user_id"), "reply_user_id", target, "reply_id", r.str("reply_id"),
                    "content", r.str("content"), "time", String.valueOf(Store.now())));
            return obj("comment_id", id, "id", id);
        });
        api.put("base/comment/likeComment", r -> {
            String uid = s(r.member(), "user_id");
            findComment(st, r.str("id"));
            String key = "clike:" + r.str("id");
            st.mark(key, uid, !st.marked(key, uid));
            return obj("like_count", st.marks(key).size(), "me_like", st.marked(key, uid) ? 1 : 0);
        });
        api.put("base/comment/getMyCommentInfo", r -> {
            JsonObject u = r.member();
            int likes = 0;
            for (JsonObject c : st.comments) {
                likes += s(u, "user_id").equals(s(c, "user_id")) ? st.marks("clike:" + s(c, "id")).size() : 0;
            }
            return obj("reward_intergral_amount", "0", "like_count", String.valueOf(likes), "nick_name", st.nick(u),
                    "user_name", s(u, "member_name"), "user_logo", st.avatar(u, r), "user_level", s(u, "vip_level"));
        });

        // ---- gifts ----
        api.put("base/game/getReceiveGift", r -> {
            JsonObject u = r.member();
            JsonObject gift = findGift(st, r.str("gift_id"));
            if (!giftCode(u, gift).isEmpty()) {
                throw new GameServer.Fail("您已领取过该礼包");
            }
            JsonArray codes = gift.getAsJsonArray("codes");
            if (codes.isEmpty()) {
                throw new GameServer.Fail("礼包已领完");
            }
            if (st.time(gift, "end_days") < Store.now()) {
                throw new GameServer.Fail("礼包已过期");
            }
            String code = codes.remove(0).getAsString();
            st.arr(u, "gifts").add(obj("gift_id", s(gift, "packid"), "code", code, "time", String.valueOf(Store.now())));
            return code;
        });
        api.put("base/gift/getGiftList", r -> {
            JsonObject u = st.users.get(r.uid());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject gift : st.gifts) {
                JsonObject g = st.game(s(gift, "game_id"));
                if ((s(g, "game_name") + s(gift, "packname")).contains(r.str("search_info"))) {
                    list.add(giftItem(st, gift, u, r));
                }
            }
            return Store.paged("gift_list", list, r);
        });
        api.put("base/gift/getMyGiftList", r -> {
            JsonObject u = r.member();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mine : Store.list(u, "gifts")) {
                JsonObject item = giftItem(st, findGift(st, s(mine, "gift_id")), u, r);
                if (item.toString().contains(r.str("search_info"))) {
                    list.add(0, item);
                }
            }
            return Store.paged("gift_list", list, r);
        });
        api.put("base/gift/getGiftDetail", r -> giftItem(st, findGift(st, r.str("gift_id")), st.users.get(r.uid()), r));

        // ---- vouchers ----
        api.put("receiveVoucher", r -> {
            JsonObject u = r.member();
            JsonObject v = findVoucher(st, r.str("voucher_id"));
            if (receivedAt(u, s(v, "id")) > 0) {
                throw new GameServer.Fail("您已领取过该代金券");
            }
            if (st.time(v, "end_days") < Store.now()) {
                throw new GameServer.Fail("代金券已过期");
            }
            if (surplus(st, v) <= 0) {
                throw new GameServer.Fail("代金券已领完");
            }
            st.arr(u, "vouchers").add(obj("id", s(v, "id"), "time", String.valueOf(Store.now())));
            st.mark("voucher:" + s(v, "id"), s(u, "user_id"), true);
            return null;
        });
        api.put("base/voucher/list", r -> {
            JsonObject u = st.users.get(r.uid());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : st.vouchers) {
                JsonObject g = st.game(s(v, "game_id"));
                if (st.time(v, "end_days") > Store.now() && (s(g, "game_name") + s(v, "name")).contains(r.str("search_content"))) {
                    JsonObject item = voucherItem(st, v, u);
                    item.add("game_info", st.gameItem(g, r, r.uid()));
                    list.add(item);
                }
            }
            JsonObject out = Store.paged("list", list, r);
            out.addProperty("title", "领券中心");
            return out;
        });
        api.put("receivedVouchers", r -> {
            JsonObject u = r.member();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mine : Store.list(u, "vouchers")) {
                JsonObject item = voucherItem(st, findVoucher(st, s(mine, "id")), u);
                if ((!r.has("is_expired") || r.str("is_expired").equals(s(item, "is_expired")))
                        && (!r.has("is_used") || r.str("is_used").equals(s(item, "is_used")))) {
                    list.add(0, item);
                }
            }
            return Store.paged("list", list, r);
        });

        // ---- rebates ----
        GameServer.Api submitRebate = r -> {
            JsonObject u = r.member();
            JsonObject g = st.gameOrFail(r.str("game_id"));
            JsonObject rb = null;
            if (r.has("rebate_id")) {
                rb = findRebate(st, u, r.str("rebate_id"));
                if (!"0".equals(s(rb, "status"))) {
                    throw new GameServer.Fail("该申请已处理，不能修改");
                }
            } else {
                rb = obj("rebate_id", String.valueOf(st.next("rebate", 0)), "user_id", s(u, "user_id"), "status", "0",
                        "add_time", String.valueOf(Store.now()));
                st.rebates.add(rb);
            }
            for (String k : new String[]{"server_id", "server_name", "game_account", "recharge_time", "recharge_amount", "role_name", "role_id", "remark"}) {
                rb.addProperty(k, r.str(k));
            }
            rb.addProperty("game_id", s(g, "game_id"));
            rb.addProperty("game_name", s(g, "game_name"));
            return obj("rebate", s(rb, "rebate_id"));
        };
        api.put("user/rebate/submit", submitRebate);
        api.put("user/rebate/modifyRebate", submitRebate);
        api.put("user/rebate/getRebateDetail", r -> {
            JsonObject rb = findRebate(st, r.member(), r.str("rebate_id")).deepCopy();
            rb.addProperty("status_desc", "0".equals(s(rb, "status")) ? "审核中" : "已处理");
            return rb;
        });
        api.put("base/search/seacherRoleInfo", r -> {
            JsonObject u = r.has("username") ? st.userByName(r.str("username")) : st.users.get(r.uid());
            JsonObject g = st.gameOrFail(r.str("gameid"));
            List<JsonObject> zones = new ArrayList<>();
            List<JsonObject> roles = new ArrayList<>();
            for (JsonObject x : st.subs) {
                if (u != null && s(x, "user_id").equals(s(u, "user_id")) && s(x, "game_id").equals(s(g, "game_id"))) {
                    roles.add(obj("roleid", s(x, "xh_id"), "rolename", s(x, "xh_alias").isEmpty() ? s(x, "xh_username") : s(x, "xh_alias")));
                }
            }
            for (JsonObject k : st.kaifu(g)) {
                if (!roles.isEmpty() && Long.parseLong(s(k, "starttime")) <= Store.now()) {
                    zones.add(obj("zoneid", s(k, "kaifuid"), "zonename", s(k, "kaifuname"), "roinfo", roles));
                }
            }
            return zones;
        });
    }

    // ---- helpers ----

    static List<JsonObject> online(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.games) {
            if (!st.upcoming(g)) {
                out.add(g);
            }
        }
        return out;
    }

    private static List<JsonObject> marked(Store st, String kind, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.games) {
            if (st.marked(kind + s(g, "game_id"), uid)) {
                out.add(g);
            }
        }
        return out;
    }

    static String speciesName(int type) {
        return switch (type) {
            case 1 -> "BT游戏";
            case 2 -> "折扣游戏";
            case 3 -> "H5游戏";
            case 4 -> "GM游戏";
            default -> "全部游戏";
        };
    }

    /** getGameList for the featured class "-1": the species' most downloaded games as banners, then its games by category. */
    private static JsonObject featured(Store st, Req r) {
        int species = r.integer("game_species_type", 0);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : online(st)) {
            if (species == 0 || i(g, "game_species_type") == species) {
                games.add(g);
            }
        }
        games.sort(Comparator.comparingInt(g -> -i(g, "download_num")));
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject item : st.gameItems(games.subList(0, Math.min(3, games.size())), r)) {
            item.addProperty("image", s(item, "video_img_url"));
            banners.add(item);
        }
        List<JsonObject> cates = new ArrayList<>();
        for (JsonObject c : st.categories) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject g : games) {
                if (Store.strings(g, "classify_ids").contains(s(c, "id"))) {
                    in.add(g);
                }
            }
            if (!in.isEmpty()) {
                cates.add(obj("game_classify_id", s(c, "id"), "game_classify_name", s(c, "name"), "game_list", st.gameItems(in, r)));
            }
        }
        return obj("banner_list", banners, "game_cate", cates, "game_list", new ArrayList<>(), "paginated", Store.paginated(0, r));
    }

    /** getGameList: species, category, search, then the order asked for (type 2 rank, 3 / tab new). */
    private static List<JsonObject> filter(Store st, Req r) {
        int species = r.integer("game_species_type", 0);
        String cate = r.has("game_classify_type") ? r.str("game_classify_type") : r.str("game_classify_id");
        String search = r.str("search_info");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.has("is_search") ? st.games : online(st)) {
            boolean inCate = cate.isEmpty() || cate.equals("0");
            for (String c : Store.strings(g, "classify_ids")) {
                JsonObject cat = st.category(c);
                inCate |= c.equals(cate) || Store.list(cat, "sub").stream().anyMatch(sub -> s(sub, "id").equals(cate));
            }
            if ((species == 0 || i(g, "game_species_type") == species) && inCate
                    && (search.isEmpty() || s(g, "game_name").contains(search) || st.classifyNames(g, " ").contains(search))) {
                out.add(g);
            }
        }
        int type = r.integer("type", 0);
        String tab = r.str("tab");
        if (type == 3 || "new".equals(tab)) {
            out.sort(Comparator.comparingLong(g -> -st.onlineTime(g)));
        } else if (type == 2 || "hot".equals(tab)) {
            out.sort(Comparator.comparingInt(g -> -i(g, "download_num")));
        }
        return out;
    }

    /** Server openings as list items (the game plus kaifu_id / kaifu_name / starting_time); kfType -1 takes kf_type. */
    private static List<JsonObject> kaifuEntries(Store st, Req r, boolean filters, int kfType) {
        List<JsonObject> out = new ArrayList<>();
        String uid = r.uid();
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        for (JsonObject g : online(st)) {
            if (filters && (r.integer("game_species_type", 0) > 0 && i(g, "game_species_type") != r.integer("game_species_type", 0)
                    || r.has("game_classify_id") && !"0".equals(r.str("game_classify_id")) && !Store.strings(g, "classify_ids").contains(r.str("game_classify_id"))
                    || !s(g, "game_name").contains(r.str("search_info")))) {
                continue;
            }
            for (JsonObject k : st.kaifu(g)) {
                long t = Long.parseLong(s(k, "starttime"));
                int kf = kfType >= 0 ? kfType : r.integer("kf_type", 0);
                boolean keep = switch (kf) {
                    case 1 -> t >= dayStart && t < dayStart + 86400;
                    case 2 -> t > Store.now();
                    case 3 -> t <= Store.now();
                    default -> true;
                };
                keep &= !filters || !r.has("kaifu_date") || Store.day(t).toString().equals(r.str("kaifu_date"));
                keep &= !filters || !r.str("kf_start_time").matches("\\d{9,}") || t >= Long.parseLong(r.str("kf_start_time"));
                if (keep) {
                    JsonObject item = st.gameItem(g, r, uid);
                    item.addProperty("kaifu_id", s(k, "kaifuid"));
                    item.addProperty("kaifu_name", s(k, "kaifuname"));
                    item.addProperty("kaifu_start_date", s(k, "starttime"));
                    item.addProperty("starttime", s(k, "starttime"));
                    item.addProperty("starting_time", s(k, "starttime"));
                    item.addProperty("group", s(k, "kaifuname"));
                    out.add(item);
                }
            }
        }
        out.sort(Comparator.comparingLong(e -> Long.parseLong(s(e, "starting_time"))));
        return out;
    }

    private static JsonObject home(Store st, Req r) {
        JsonObject h = st.seed.getAsJsonObject("home");
        String uid = r.uid();
        JsonObject b = h.getAsJsonObject("banner");
        JsonObject bannerGame = st.gameItem(st.gameOrFail(s(b, "game_id")), r, uid);
        JsonObject popular = h.getAsJsonObject("popular").deepCopy();
        popular.getAsJsonObject("recommend_top").addProperty("img", r.base + s(popular.getAsJsonObject("recommend_top"), "img"));
        for (JsonElement a : popular.getAsJsonArray("activity_top")) {
            a.getAsJsonObject().addProperty("img", r.base + s(a.getAsJsonObject(), "img"));
        }
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject sec : Store.list(h, "sections")) {
            String tag = s(sec, "tag");
            JsonObject out = obj("title", s(sec, "title"), "desc", s(sec, "desc"), "tag", tag, "type", s(sec, "type"), "sort", i(sec, "sort"),
                    "top_image", sec.has("top_image") ? r.base + s(sec, "top_image") : "", "target_type", s(sec, "target_type"),
                    "target_game_cate", s(sec, "target_game_cate"));
            List<JsonObject> items = new ArrayList<>();
            if ("hotCategory".equals(tag)) {
                for (String c : Store.strings(sec, "categories")) {
                    items.add(obj("game_classify_id", c, "game_classify_name", s(st.category(c), "name")));
                }
            } else if ("startingGames".equals(tag)) {
                items.addAll(kaifuEntries(st, r, false, 1));
            } else {
                for (String id : Store.strings(sec, "games")) {
                    JsonObject item = st.gameItem(st.gameOrFail(id), r, uid);
                    item.addProperty("is_reserve", i(item, "is_reserved"));
                    items.add(item);
                }
            }
            out.add(tag + "list", Store.tree(items));
            sections.add(out);
        }
        return obj("banner", obj("banner_list", obj("game_id", s(b, "game_id"), "img", r.base + s(b, "img"), "gameinfo", bannerGame)),
                "popularGame", popular, "list", sections);
    }

    private static JsonObject detail(Store st, JsonObject g, Req r) {
        String uid = r.uid();
        JsonObject u = st.users.get(uid);
        String id = s(g, "game_id");
        JsonObject item = st.gameItem(g, r, uid);
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject gift : st.gifts) {
            if (id.equals(s(gift, "game_id"))) {
                gifts.add(obj("packid", s(gift, "packid"), "packname", s(gift, "packname"), "packcontent", s(gift, "packcontent"),
                        "packcount", String.valueOf(i(gift, "total")), "surplus_num", String.valueOf(gift.getAsJsonArray("codes").size()),
                        "starttime", String.valueOf(st.time(gift, "start_days")), "endtime", String.valueOf(st.time(gift, "end_days")),
                        "gift_type", i(gift, "gift_type"), "isFistShow", false, "gift_code", giftCode(u, gift)));
            }
        }
        List<JsonObject> vouchers = new ArrayList<>();
        int amount = 0;
        int received = 0;
        for (JsonObject v : st.vouchers) {
            if (id.equals(s(v, "game_id")) && st.time(v, "end_days") > Store.now()) {
                vouchers.add(voucherItem(st, v, u));
                amount += i(v, "amount");
                received += receivedAt(u, s(v, "id")) > 0 ? 1 : 0;
            }
        }
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject a : Store.list(g, "activities")) {
            acts.add(obj("newid", s(a, "newid"), "title", s(a, "title"), "hint", s(a, "hint"), "content", s(a, "content"),
                    "dateline", String.valueOf(st.time(a, "days"))));
        }
        List<JsonObject> tags = new ArrayList<>();
        for (String c : Store.strings(g, "classify_ids")) {
            tags.add(obj("id", c, "tagname", s(st.category(c), "name")));
        }
        int questions = 0;
        for (JsonObject q : st.questions) {
            questions += id.equals(s(q, "game_id")) ? 1 : 0;
        }
        JsonObject qq = g.getAsJsonObject("qq");
        // game_feature_list: the three entries the detail reads, features, introduction and VIP price table (empty when unset).
        JsonObject info = obj("allow_download", "1", "allow_rebate", 1, "answer_count", String.valueOf(questions),
                "question_count", String.valueOf(questions), "banner_url", s(item, "video_img_url"), "cp_channel_id", "1",
                "cp_game_id", s(g, "maiyou_gameid"), "discount", g.get("discount"), "game_activity", acts,
                "game_customernum", s(qq, "game_customernum"), "game_group", s(qq, "game_qunnum"), "game_group_key", s(qq, "game_qunnum_key"),
                "game_desc", s(g, "game_desc"), "game_introduce", s(g, "game_desc"), "game_download_num", String.valueOf(i(g, "download_num")),
                "game_feature_list", List.of(obj("title", "游戏特色", "content", s(g, "feature")), obj("title", "游戏介绍", "content", s(g, "game_desc")),
                        obj("title", "VIP价格表", "content", s(g, "vip_table"))),
                "game_id", id, "maiyou_gameid", s(g, "maiyou_gameid"), "game_image", image(st.icon(g, r)), "game_name", s(g, "game_name"),
                "game_classify_type", st.classifyNames(g, " "), "game_classify_name", tags,
                "game_size", obj("android_size", s(g, "android_size"), "ios_size", ""), "game_url", obj("android_url", st.downloadUrl(g, r), "ios_url", ""),
                "game_species_type", i(g, "game_species_type"), "gift_bag_list", gifts, "introduction", s(g, "introduction"),
                "is_collected", st.marked("collect:" + id, uid) ? "1" : "0", "is_reserved", s(item, "is_reserved"),
                "reserved_total", s(item, "reserved_total"), "reserved_type", st.upcoming(g) ? "1" : "0", "starting_time", s(item, "starting_time"),
                "kaifu_info", st.kaifu(g), "package_name", s(g, "package_name"), "played_count", String.valueOf(i(g, "download_num") / 3),
                "received_voucher", String.valueOf(received), "valid_voucher", String.valueOf(vouchers.size() - received),
                "voucher", String.valueOf(vouchers.size()), "video_url", s(item, "video_url"), "video_img_url", s(item, "video_img_url"),
                "screen_orientation", i(g, "screen_orientation"), "game_attribute", s(g, "game_species_type"), "game_ur_list", st.screenshots(g, r));
        List<JsonObject> recommend = new ArrayList<>();
        for (JsonObject o : online(st)) {
            if (o != g && recommend.size() < 4 && !java.util.Collections.disjoint(Store.strings(o, "classify_ids"), Store.strings(g, "classify_ids"))) {
                recommend.add(obj("game_id", s(o, "game_id"), "game_name", s(o, "game_name"), "game_image", image(st.icon(o, r))));
            }
        }
        return obj("game_trade_num", s(item, "game_trade_num"), "game_comment_num", s(item, "game_comment_num"), "comment_topic_id", id,
                "voucher_info", obj("amount", amount, "num", vouchers.size()), "game_info", info, "recommend_info", recommend,
                "voucherslist", vouchers);
    }

    static List<JsonObject> sortedNews(Store st, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.news) {
            if (type == 0 || i(n, "news_type") == type) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparingLong(n -> -st.time(n, "days")));
        return out;
    }

    private static JsonObject newsItem(Store st, JsonObject n, Req r) {
        JsonObject g = st.game(s(n, "game_id"));
        return obj("id", s(n, "news_id"), "news_id", s(n, "news_id"), "news_title", s(n, "news_title"), "news_type", s(n, "news_type"),
                "type", i(n, "type"), "news_date", String.valueOf(st.time(n, "days")), "new_content", s(n, "content"),
                "game_id", s(n, "game_id"), "game_name", s(g, "game_name"), "new_image", image(r.base + "img/news/" + s(n, "news_id") + ".png"));
    }

    private static JsonObject findQuestion(Store st, String id) {
        for (JsonObject q : st.questions) {
            if (s(q, "id").equals(id)) {
                return q;
            }
        }
        throw new GameServer.Fail("问题不存在");
    }

    private static JsonObject question(Store st, JsonObject q, Req r) {
        JsonObject u = st.users.get(s(q, "user_id"));
        JsonObject g = st.game(s(q, "game_id"));
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject a : Store.list(q, "answers")) {
            JsonObject au = st.users.get(s(a, "user_id"));
            answers.add(obj("id", s(a, "id"), "question_id", s(q, "id"), "content", s(a, "content"), "time", String.valueOf(st.time(a, "days")),
                    "user_id", s(a, "user_id"), "user_nickname", st.nick(au), "user_avatar", st.avatar(au, r), "status", "1",
                    "is_official", s(a, "is_official")));
        }
        String uid = r.uid();
        boolean played = st.subs.stream().anyMatch(x -> s(x, "user_id").equals(uid) && s(x, "game_id").equals(s(g, "game_id")));
        return obj("id", s(q, "id"), "question_id", s(q, "id"), "game_id", s(g, "game_id"), "game_name", s(g, "game_name"),
                "game_image", st.icon(g, r), "question", s(q, "question"), "content", s(q, "question"),
                "time", String.valueOf(st.time(q, "days")), "user_id", s(q, "user_id"), "user_nickname", st.nick(u),
                "user_icon", st.avatar(u, r), "user_level", s(u, "vip_level"), "status", "1", "is_official", "0",
                "answers", obj("count", String.valueOf(answers.size()), "list", answers.subList(0, Math.min(2, answers.size()))),
                "played", played);
    }

    static JsonObject findComment(Store st, String id) {
        for (JsonObject c : st.comments) {
            if (s(c, "id").equals(id)) {
                return c;
            }
            for (JsonObject rep : Store.list(c, "replies")) {
                if (s(rep, "id").equals(id)) {
                    return c;
                }
            }
        }
        throw new GameServer.Fail("评论不存在");
    }

    private static JsonObject comment(Store st, JsonObject c, Req r, int replies) {
        String uid = r.uid();
        JsonObject u = st.users.get(s(c, "user_id"));
        String id = s(c, "id");
        List<String> pics = Store.strings(c, "pic_urls");
        for (int n = 1; n <= i(c, "pics"); n++) {
            pics.add(r.base + "img/comment/" + id + "/" + n + ".png");
        }
        List<JsonObject> reps = new ArrayList<>();
        for (JsonObject rep : Store.list(c, "replies")) {
            if (reps.size() < replies) {
                reps.add(reply(st, c, rep, r));
            }
        }
        JsonObject g = st.game(s(c, "topic_id"));
        List<JsonObject> tags = new ArrayList<>();
        for (String cat : Store.strings(g, "classify_ids")) {
            tags.add(obj("id", cat, "name", s(st.category(cat), "name")));
        }
        int count = 0;
        for (JsonObject o : st.comments) {
            count += s(o, "user_id").equals(s(c, "user_id")) ? 1 : 0;
        }
        return obj("id", id, "comment_id", id, "time", String.valueOf(st.time(c, "days")), "status", "1", "content", s(c, "content"),
                "user_id", s(c, "user_id"), "user_nickname", st.nick(u), "user_icon", st.avatar(u, r), "user_level", s(u, "vip_level"),
                "device_name", s(c, "device"), "reply_count", String.valueOf(Store.list(c, "replies").size()),
                "like_count", String.valueOf(st.marks("clike:" + id).size()), "view_count", "0", "me_like", st.marked("clike:" + id, uid) ? 1 : 0,
                "pic_list", pics, "reply_list", reps, "user_comment_count", String.valueOf(count), "reward_intergral_amount", "0",
                "like_user_id_list", String.join(",", st.marks("clike:" + id)), "reply_nickname", "", "reply_user_id", "",
                "game_info", g == null ? null : obj("game_id", s(g, "game_id"), "game_name", s(g, "game_name"),
                        "game_download_num", String.valueOf(i(g, "download_num")), "game_image", image(st.icon(g, r)), "game_classify_name", tags));
    }

    private static JsonObject reply(Store st, JsonObject c, JsonObject rep, Req r) {
        JsonObject u = st.users.get(s(rep, "user_id"));
        JsonObject to = st.users.get(s(rep, "reply_user_id"));
        String id = s(rep, "id");
        return obj("id", id, "content", s(rep, "content"), "comment_id", s(c, "id"), "reply_id", s(rep, "reply_id"),
                "reply_user_id", s(rep, "reply_user_id"), "time", String.valueOf(st.time(rep, "days")), "user_id", s(rep, "user_id"),
                "user_logo", st.avatar(u, r), "user_nickname", st.nick(u), "user_level", s(u, "vip_level"), "device_name", "",
                "like_count", String.valueOf(st.marks("clike:" + id).size()), "me_like", st.marked("clike:" + id, r.uid()) ? 1 : 0,
                "reply_logo", to == null ? "" : st.avatar(to, r), "reply_nickname", to == null ? "" : st.nick(to));
    }

    private static JsonObject findGift(Store st, String id) {
        for (JsonObject g : st.gifts) {
            if (s(g, "packid").equals(id)) {
                return g;
            }
        }
        throw new GameServer.Fail("礼包不存在");
    }

    private static String giftCode(JsonObject u, JsonObject gift) {
        for (JsonObject mine : Store.list(u, "gifts")) {
            if (s(mine, "gift_id").equals(s(gift, "packid"))) {
                return s(mine, "code");
            }
        }
        return "";
    }

    private static JsonObject giftItem(Store st, JsonObject gift, JsonObject u, Req r) {
        JsonObject g = st.game(s(gift, "game_id"));
        JsonObject img = image(st.icon(g, r));
        String code = giftCode(u, gift);
        return obj("gift_id", s(gift, "packid"), "gift_name", s(g, "game_name") + " " + s(gift, "packname"), "gift_desc", s(gift, "packcontent"),
                "gift_num", String.valueOf(i(gift, "total")), "gift_surplus_num", String.valueOf(gift.getAsJsonArray("codes").size()),
                "gift_dealine", String.valueOf(st.time(gift, "end_days")), "gift_start_time", String.valueOf(st.time(gift, "start_days")),
                "new_image", img, "gift_image", img, "game_id", s(g, "game_id"), "game_name", s(g, "game_name"),
                "is_received", code.isEmpty() ? "0" : "1", "gift_code", code, "gift_type", i(gift, "gift_type"));
    }

    static JsonObject findVoucher(Store st, String id) {
        for (JsonObject v : st.vouchers) {
            if (s(v, "id").equals(id)) {
                return v;
            }
        }
        throw new GameServer.Fail("代金券不存在");
    }

    static long receivedAt(JsonObject u, String voucherId) {
        for (JsonObject mine : Store.list(u, "vouchers")) {
            if (s(mine, "id").equals(voucherId)) {
                return Long.parseLong(s(mine, "time"));
            }
        }
        return 0;
    }

    static int surplus(Store st, JsonObject v) {
        return i(v, "total") - st.marks("voucher:" + s(v, "id")).size();
    }

    private static JsonObject voucherItem(Store st, JsonObject v, JsonObject u) {
        JsonObject g = st.game(s(v, "game_id"));
        long got = receivedAt(u, s(v, "id"));
        boolean expired = st.time(v, "end_days") < Store.now();
        int received = st.marks("voucher:" + s(v, "id")).size();
        return obj("id", s(v, "id"), "name", s(v, "name"), "game_id", s(v, "game_id"), "game_name", s(g, "game_name"),
                "maiyou_gameid", s(g, "maiyou_gameid"), "amount", s(v, "amount"), "meet_amount", s(v, "meet_amount"),
                "start_time", String.valueOf(st.time(v, "start_days")), "end_time", String.valueOf(st.time(v, "end_days")),
                "total", String.valueOf(i(v, "total")), "surplus_total", String.valueOf(surplus(st, v)), "received_total", String.valueOf(received),
                "is_received", got > 0 ? "1" : "0", "received_time", got > 0 ? String.valueOf(got) : "", "is_used", "0", "used_time", "",
                "is_expired", expired ? "1" : "0", "is_available", expired ? "0" : "1", "use_type", s(v, "use_type"),
                "game_types", s(v, "game_types"), "count_amount", s(v, "amount"), "total_amount", String.valueOf(i(v, "amount") * i(v, "total")),
                "except_games", new JsonArray());
    }

    private static JsonObject findRebate(Store st, JsonObject u, String id) {
        for (JsonObject rb : st.rebates) {
            if (s(rb, "rebate_id").equals(id) && s(rb, "user_id").equals(s(u, "user_id"))) {
                return rb;
            }
        }
        throw new GameServer.Fail("返利申请不存在");
    }
}
