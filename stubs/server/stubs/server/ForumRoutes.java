// Stands in for the app's forum server (the RxHttp paths, {code, message, data} envelope).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static stubs.server.Store.i;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class ForumRoutes {
    private ForumRoutes() {
    }

    static void register(GameServer srv) {
        Store st = srv.store;
        for (JsonObject p : st.posts) {
            st.marks("pagree:" + s(p, "id")).addAll(Store.strings(p, "agree"));
            st.marks("pdisagree:" + s(p, "id")).addAll(Store.strings(p, "disagree"));
        }
        for (JsonObject c : st.postComments) {
            st.marks("fcagree:" + s(c, "id")).addAll(Store.strings(c, "agree"));
        }

        put(srv, "recommendGroupAndTheme", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : sortedThemes(st)) {
                if (i(t, "is_recommend") == 1) {
                    list.add(theme(st, t));
                }
            }
            return obj("themelist", list, "grouplist", new JsonArray());
        });
        put(srv, "themeList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : sortedThemes(st)) {
                list.add(theme(st, t));
            }
            return obj("themeList", list);
        });
        put(srv, "createTheme", r -> {
            JsonObject u = r.member();
            String name = r.str("name").trim();
            if (name.isEmpty()) {
                throw new GameServer.Fail(1, "话题名称不能为空");
            }
            for (JsonObject t : st.themes) {
                if (s(t, "themename").equals(name)) {
                    return obj("data", obj("id", i(t, "id")));
                }
            }
            int id = st.nextId("theme", st.themes, "id");
            st.themes.add(obj("id", id, "themename", name, "sort", id, "is_recommend", 0, "status", 1,
                    "createuserid", i(u, "user_id"), "createtime", Store.now()));
            return obj("data", obj("id", id));
        });
        put(srv, "foruminvitList", r -> {
            List<JsonObject> all = new ArrayList<>(st.posts);
            all.removeIf(p -> r.has("themeid") && !r.str("themeid").equals(s(p, "themeid")));
            all.sort(Comparator.comparingLong(p -> -st.time(p, "days")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Store.page(all, r)) {
                list.add(post(st, p, r));
            }
            int pages = Math.max(1, (all.size() + r.pageSize() - 1) / r.pageSize());
            return obj("foruminvitList", obj("list", list, "pagination", obj("pageCount", pages, "currentPage", r.page(),
                    "hasNextPage", r.page() < pages, "total", all.size())));
        });
        put(srv, "foruminvitDetails", r -> obj("foruminvit", post(st, findPost(st, r.str("id")), r)));
        put(srv, "getForuminvitCommentList", r -> {
            String id = s(findPost(st, r.str("id")), "id");
            String uid = r.uid();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.postComments) {
                if (id.equals(s(c, "post_id"))) {
                    JsonObject to = st.users.get(s(c, "reply_user_id"));
                    list.add(obj("id", i(c, "id"), "content", s(c, "content"), "createtime", st.time(c, "days"),
                            "agree_count", st.marks("fcagree:" + s(c, "id")).size(), "user", user(st, st.users.get(s(c, "user_id")), r),
                            "replyUser", to == null ? null : user(st, to, r), "isAgreed", st.marked("fcagree:" + s(c, "id"), uid),
                            "isGodCom", Store.b(c, "god")));
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparingLong(c -> c.get("createtime").getAsLong());
            list.sort("desc".equals(r.str("sort")) ? byTime.reversed() : byTime);
            return obj("foruminvitCommentList", obj("list", list));
        });
        put(srv, "agreeForuminvitAppraisal", r -> agree(st, r, true));
        put(srv, "cancelAgreeForuminvitAppraisal", r -> agree(st, r, false));
        put(srv, "uploadForuminvitImg", r -> obj("img", obj("original", upload(st, r, "forum"))));
        put(srv, "uploadForuminvitVideo", r -> obj("video", upload(st, r, "forumvideo")));
        put(srv, "foruminvit", r -> {
            JsonObject u = r.member();
            if (r.str("content").isBlank()) {
                throw new GameServer.Fail(1, "请输入内容");
            }
            JsonObject theme = null;
            for (JsonObject t : st.themes) {
                theme = s(t, "id").equals(r.str("themeid")) ? t : theme;
            }
            if (theme == null) {
                throw new GameServer.Fail(1, "请选择话题");
            }
            int id = st.nextId("post", st.posts, "id");
            JsonObject p = obj("id", id, "themeid", i(theme, "id"), "user_id", s(u, "user_id"), "content", r.str("content"),
                    "time", String.valueOf(Store.now()));
            JsonElement imgs = r.body.get("imgs");
            p.add("img_urls", imgs != null && imgs.isJsonArray() ? imgs : new JsonArray());
            if (r.has("video")) {
                p.addProperty("video_url", r.str("video"));
            }
            st.posts.add(p);
            return obj("id", id);
        });
    }

    /** A forum path answered as {code, message, success, data}; a refusal carries its code. */
    private static void put(GameServer srv, String path, Function<Req, Object> handler) {
        srv.raw.put(path, r -> {
            JsonObject out;
            try {
                out = obj("code", 0, "message", "success", "success", true, "data", handler.apply(r));
            } catch (GameServer.Fail f) {
                out = obj("code", f.code, "message", f.getMessage(), "success", false, "data", null);
            }
            GameServer.send(r.ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static List<JsonObject> sortedThemes(Store st) {
        List<JsonObject> out = new ArrayList<>(st.themes);
        out.sort(Comparator.comparingInt(t -> i(t, "sort")));
        return out;
    }

    private static JsonObject theme(Store st, JsonObject t) {
        return obj("id", i(t, "id"), "themename", s(t, "themename"), "sort", i(t, "sort"), "is_recommend", i(t, "is_recommend"),
                "status", 1, "createuserid", i(t, "createuserid"), "createtime", t.has("createtime") ? i(t, "createtime") : st.t0);
    }

    private static JsonObject findPost(Store st, String id) {
        for (JsonObject p : st.posts) {
            if (s(p, "id").equals(id)) {
                return p;
            }
        }
        throw new GameServer.Fail(404, "帖子不存在");
    }

    private static JsonObject user(Store st, JsonObject u, Req r) {
        return u == null ? obj("id", 0, "nickname", "游客", "avatar", "")
                : obj("id", i(u, "user_id"), "nickname", st.nick(u), "avatar", st.avatar(u, r));
    }

    private static JsonObject post(Store st, JsonObject p, Req r) {
        String id = s(p, "id");
        String uid = r.uid();
        JsonObject theme = null;
        for (JsonObject t : st.themes) {
            theme = s(t, "id").equals(s(p, "themeid")) ? t : theme;
        }
        List<JsonObject> imgs = new ArrayList<>();
        for (String url : Store.strings(p, "img_urls")) {
            imgs.add(obj("original", url));
        }
        for (int n = 1; n <= i(p, "imgs"); n++) {
            imgs.add(obj("original", r.base + "img/forum/" + id + "/" + n + ".png"));
        }
        JsonObject video = null;
        if (Store.b(p, "video") || p.has("video_url")) {
            video = obj("video", p.has("video_url") ? s(p, "video_url") : r.base + "video/forum" + id + ".mp4",
                    "cover", r.base + "img/forum/" + id + "/cover.png", "width", 720, "height", 1280);
        }
        List<JsonObject> comments = new ArrayList<>();
        int count = 0;
        for (JsonObject c : st.postComments) {
            if (id.equals(s(c, "post_id"))) {
                count++;
                if (comments.size() < 2) {
                    comments.add(obj("id", i(c, "id"), "content", s(c, "content"), "agreeCount", st.marks("fcagree:" + s(c, "id")).size(),
                            "isAgreed", st.marked("fcagree:" + s(c, "id"), uid), "isGodCom", Store.b(c, "god"),
                            "user", user(st, st.users.get(s(c, "user_id")), r)));
                }
            }
        }
        return obj("id", i(p, "id"), "content", s(p, "content"), "createtime", st.time(p, "days"),
                "agreeCount", st.marks("pagree:" + id).size(), "disagreeCount", st.marks("pdisagree:" + id).size(),
                "commentCount", count, "comments", comments, "imgs", imgs, "video", video, "themeid", i(p, "themeid"),
                "themename", s(theme, "themename"), "user", user(st, st.users.get(s(p, "user_id")), r),
                "isAgreed", st.marked("pagree:" + id, uid), "isDisagreed", st.marked("pdisagree:" + id, uid));
    }

    private static Object agree(Store st, Req r, boolean on) {
        String uid = s(r.member(), "user_id");
        JsonObject c = null;
        for (JsonObject o : st.postComments) {
            c = s(o, "id").equals(r.str("replyid")) ? o : c;
        }
        if (c == null) {
            throw new GameServer.Fail(404, "评论不存在");
        }
        String key = "fcagree:" + s(c, "id");
        if (st.marked(key, uid) == on) {
            throw new GameServer.Fail(1, on ? "已经点过赞了" : "还没有点赞");
        }
        st.mark(key, uid, on);
        return obj("agree_count", st.marks(key).size());
    }

    private static String upload(Store st, Req r, String folder) {
        r.member();
        List<Req.Upload> files = r.files("img");
        if (files.isEmpty()) {
            throw new GameServer.Fail(1, "请选择文件");
        }
        return st.saveUpload(files.get(0), folder, r);
    }
}
