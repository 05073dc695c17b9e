// Stands in for the app's server: config, accounts, tasks and gold (ApiService paths).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.nio.charset.StandardCharsets;

import static stubs.server.Store.i;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(GameServer srv) {
        Store st = srv.store;
        Map<String, GameServer.Api> api = srv.api;

        // ---- config ----
        api.put("api/public/getConfig", r -> st.seed.get("apption"));
        api.put("base/common/getConfig", r -> {
            JsonObject c = st.seed.getAsJsonObject("config").deepCopy();
            c.addProperty("activity_thumb", r.base + s(c, "activity_thumb"));
            return c;
        });
        api.put("base/common/updateApp", r -> {
            JsonObject v = st.seed.getAsJsonObject("version").deepCopy();
            v.addProperty("update_date", Store.date(st.time(v, "update_days"), "yyyy-MM-dd"));
            v.addProperty("down_url", r.base + "download/app/" + s(v, "version_name") + ".apk");
            v.remove("update_days");
            return v;
        });
        api.put("general", r -> {
            String uid = r.uid();
            int open = 0;
            int mine = 0;
            JsonObject u = uid.isEmpty() ? null : st.users.get(uid);
            for (JsonObject v : st.vouchers) {
                boolean live = st.time(v, "end_days") > Store.now();
                boolean got = GameRoutes.receivedAt(u, s(v, "id")) > 0;
                open += live && !got && GameRoutes.surplus(st, v) > 0 ? 1 : 0;
                mine += live && got ? 1 : 0;
            }
            return obj("valid_voucher", open, "voucher", mine, "list", new JsonArray());
        });
        api.put("base/common/notice", r -> {
            JsonObject n = st.seed.getAsJsonObject("notice").deepCopy();
            n.addProperty("time", String.valueOf(st.t0));
            return n;
        });
        api.put("base/common/getHomePageNewMaterial", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : GameRoutes.sortedNews(st, 0)) {
                if (list.size() < 3) {
                    list.add(obj("news_id", s(n, "news_id"), "news_title", s(n, "news_title"), "news_date", String.valueOf(st.time(n, "days"))));
                }
            }
            return obj("list", list);
        });
        api.put("base/customer/getContactInformation", r -> st.seed.get("service"));
        api.put("base/kefu/index", r -> {
            JsonObject k = st.seed.getAsJsonObject("kefu");
            return obj("kefu_info", obj("online_time", s(k, "online_time")), "complaint_tel", s(k, "complaint_tel"));
        });
        api.put("base/selectCate/getData", r -> {
            List<String> chosen = Store.strings(tagOwner(st, r), "tags");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.list(st.seed, "type_tags")) {
                out.add(obj("id", s(t, "id"), "name", s(t, "name"), "is_select", chosen.contains(s(t, "id")) ? 1 : 0));
            }
            return out;
        });
        api.put("base/selectCate/save", r -> {
            JsonArray tags = new JsonArray();
            for (String t : r.str("tags").split(",")) {
                if (!t.isBlank()) {
                    tags.add(t.trim());
                }
            }
            JsonObject owner = tagOwner(st, r);
            owner.add("tags", tags);
            owner.addProperty("oaid", r.str("oaid"));
            return null;
        });

        // ---- accounts ----
        api.put("base/tool/getVerifyCode", r -> {
            String type = r.str("type");
            String mobile;
            if ("1".equals(r.str("mobile"))) {
                // 05 recycle / 06 sell: the code goes to the member's bound phone.
                mobile = s(r.member(), "mobile");
                if (mobile.isEmpty()) {
                    throw new GameServer.Fail("请先绑定手机号");
                }
            } else {
                mobile = Req.unwrap(r.str("mobile"), false);
                if (mobile == null) {
                    throw new GameServer.Fail("手机号格式错误");
                }
            }
            JsonObject owner = st.userByName(mobile);
            if ("01".equals(type) && owner != null) {
                throw new GameServer.Fail("该手机号已注册");
            }
            if ("02".equals(type) && owner != null) {
                throw new GameServer.Fail("该手机号已被绑定");
            }
            if ("03".equals(type) && owner == null) {
                throw new GameServer.Fail("该手机号未注册");
            }
            String code = st.issueCode(mobile, type);
            String prefix = Integer.toString(10000 + st.random.nextInt(89999));
            return obj("mobile", prefix + Base64.getEncoder().encodeToString(mobile.getBytes(StandardCharsets.UTF_8)), "verify_code", code);
        });
        api.put("base/tool/checkPhoneCode", r -> {
            st.useCode(r.str("mobile"), r.str("code"));
            return null;
        });
        api.put("user/user/login", r -> {
            String name = r.str("username");
            JsonObject u = st.userByName(name);
            if (u == null) {
                throw new GameServer.Fail(1002, "账号不存在");
            }
            if (!s(u, "password").equals(r.str("password"))) {
                throw new GameServer.Fail(1002, "密码错误");
            }
            doneToday(u, "loginGame");
            return st.loginInfo(u, st.issueToken(s(u, "user_id")));
        });
        api.put("user/user/register", r -> {
            String name = r.str("username");
            String password = r.str("password");
            boolean byMobile = "1".equals(r.str("regtype"));
            if (name.isEmpty() || password.isEmpty()) {
                throw new GameServer.Fail("请输入账号和密码");
            }
            if (st.userByName(name) != null) {
                throw new GameServer.Fail("该账号已存在");
            }
            if (byMobile) {
                st.useCode(name, r.str("code"));
            }
            String id = String.valueOf(st.next("user", 10000 + st.users.size()));
            JsonObject u = obj("user_id", id, "member_name", name, "password", password, "mobile", byMobile ? name : "",
                    "nick_name", "", "real_name", "", "identity_card", "", "qq", "", "vip_level", "0", "balance", 0, "ptb", 0,
                    "signs", new JsonArray());
            st.users.put(id, u);
            return st.loginInfo(u, st.issueToken(id));
        });
        api.put("user/user/forgetPwd", r -> {
            JsonObject u = st.userByName(r.str("mobile"));
            if (u == null) {
                throw new GameServer.Fail("该手机号未注册");
            }
            st.useCode(r.str("mobile"), r.str("code"));
            u.addProperty("password", r.str("newpassword"));
            st.dropTokens(s(u, "user_id"));
            return st.loginInfo(u, st.issueToken(s(u, "user_id")));
        });
        api.put("user/user/modifyPwd", r -> {
            JsonObject u = r.member();
            if (!s(u, "password").equals(r.str("password"))) {
                throw new GameServer.Fail(1002, "原密码错误");
            }
            u.addProperty("password", r.str("newpassword"));
            String token = r.header("token");
            return st.loginInfo(u, token.isEmpty() ? st.issueToken(s(u, "user_id")) : token);
        });
        api.put("user/user/bindPhone", r -> {
            JsonObject u = r.member();
            String mobile = r.str("mobile");
            JsonObject owner = st.userByName(mobile);
            if (owner != null && owner != u) {
                throw new GameServer.Fail("该手机号已被绑定");
            }
            st.useCode(mobile, r.str("code"));
            u.addProperty("mobile", mobile);
            return st.loginInfo(u, r.header("token"));
        });
        api.put("user/user/getMemberInfo", r -> obj("member_info", st.memberInfo(r.member())));
        api.put("user/user/editMemberInfo", r -> {
            JsonObject u = r.member();
            for (String k : new String[]{"real_name", "identity_card", "nick_name", "qq"}) {
                if (r.has(k)) {
                    u.addProperty(k, r.str(k));
                }
            }
            return st.memberInfo(u);
        });
        api.put("user/user/uploadAvatar", r -> {
            JsonObject u = r.member();
            List<Req.Upload> files = r.files(null);
            if (files.isEmpty()) {
                throw new GameServer.Fail("请选择图片");
            }
            u.addProperty("icon_link", st.saveUpload(files.get(0), "avatar", r));
            return obj("image_info", s(u, "icon_link"));
        });

        // ---- tasks and gold ----
        api.put("user/task", r -> {
            doneToday(r.member(), r.str("name"));
            return null;
        });
        api.put("user/task/getData", r -> earnGold(st, r.member(), r));
        api.put("user/task/sign", r -> {
            JsonObject u = r.member();
            String today = LocalDate.now().toString();
            JsonArray signs = st.arr(u, "signs");
            if (signs.contains(new com.google.gson.JsonPrimitive(today))) {
                throw new GameServer.Fail("今日已签到");
            }
            signs.add(today);
            JsonObject t = st.seed.getAsJsonObject("tasks");
            int keep = keepDays(u);
            int gold = i(t, "sign_gold") + i(t, "sign_bonus_per_day") * (Math.min(keep, 7) - 1);
            st.addGold(u, gold, "每日签到");
            return obj("sign_gold", gold, "balance", i(u, "balance"), "month_keep_day", keep, "today_issign", 1, "sign_date_list", signs);
        });
        api.put("user/task/getTaskDataByName", r -> {
            JsonObject u = r.member();
            String type = r.str("type");
            JsonObject info = new JsonObject();
            int done = 0;
            for (String name : taskNames(st, type)) {
                JsonObject one = task(st, u, type, name);
                info.add(name, one);
                done += i(one, "completed");
            }
            return obj("type", type, "task_info", info, "task_total_num", info.size(), "task_success_num", done,
                    "completed", done == info.size() ? 1 : 0);
        });
        api.put("user/task/takeBalance", r -> {
            JsonObject u = r.member();
            String name = r.str("name");
            for (String type : new String[]{"novice", "day", "achievement"}) {
                if (taskNames(st, type).contains(name)) {
                    JsonObject t = task(st, u, type, name);
                    if (i(t, "completed") != 1) {
                        throw new GameServer.Fail("任务未完成");
                    }
                    if (i(t, "taked") == 1) {
                        throw new GameServer.Fail("奖励已领取");
                    }
                    st.arr(u, "taken").add(takenKey(type, name));
                    st.addGold(u, i(t, "gold"), "任务奖励");
                    return obj("gold", i(t, "gold"), "balance", i(u, "balance"));
                }
            }
            throw new GameServer.Fail("任务不存在");
        });
        api.put("user/task/exchange", r -> {
            JsonObject u = r.member();
            String code = r.str("code");
            for (JsonObject c : Store.list(st.seed, "exchange_codes")) {
                if (s(c, "code").equalsIgnoreCase(code) && (!r.has("type") || s(c, "type").equals(r.str("type")))) {
                    if (st.marked("exchange:" + s(c, "code"), s(u, "user_id"))) {
                        throw new GameServer.Fail("该兑换码已使用");
                    }
                    st.mark("exchange:" + s(c, "code"), s(u, "user_id"), true);
                    st.arr(u, "done").add(s(c, "type"));
                    if (i(c, "gold") > 0) {
                        st.addGold(u, i(c, "gold"), "兑换码奖励");
                    }
                    return null;
                }
            }
            throw new GameServer.Fail("兑换码无效");
        });
        api.put("user/pay/getGoldCoinsList", r -> {
            List<JsonElement> log = new ArrayList<>();
            st.arr(r.member(), "gold_log").forEach(log::add);
            java.util.Collections.reverse(log);
            return obj("order_list", Store.page(log, r), "paginated", Store.paginated(log.size(), r));
        });
    }

    /** Whose interest tags these are: the member, else the device. */
    private static JsonObject tagOwner(Store st, Req r) {
        String uid = r.uid();
        if (!uid.isEmpty()) {
            return st.users.get(uid);
        }
        String key = "device:" + (r.has("imei") ? r.str("imei") : r.header("IMEI"));
        return st.devices.computeIfAbsent(key, k -> new JsonObject());
    }

    static void doneToday(JsonObject u, String name) {
        if (!name.isEmpty()) {
            JsonArray done = u.has("done") ? u.getAsJsonArray("done") : new JsonArray();
            done.add(name + "@" + LocalDate.now());
            u.add("done", done);
        }
    }

    private static String takenKey(String type, String name) {
        return "day".equals(type) ? name + "@" + LocalDate.now() : name;
    }

    static int keepDays(JsonObject u) {
        List<String> signs = Store.strings(u, "signs");
        LocalDate d = LocalDate.now();
        if (!signs.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (signs.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static List<String> taskNames(Store st, String type) {
        JsonObject t = st.seed.getAsJsonObject("tasks");
        boolean kind = "novice".equals(type) || "day".equals(type) || "achievement".equals(type);
        return kind ? new ArrayList<>(t.getAsJsonObject(type).keySet()) : new ArrayList<>();
    }

    /** One task's state for the user: {completed, taked, total, success_num, gold}. */
    static JsonObject task(Store st, JsonObject u, String type, String name) {
        JsonElement cfg = st.seed.getAsJsonObject("tasks").getAsJsonObject(type).get(name);
        int total = cfg.isJsonObject() ? i(cfg.getAsJsonObject(), "total") : 1;
        int gold = cfg.isJsonObject() ? i(cfg.getAsJsonObject(), "gold") : cfg.getAsInt();
        List<String> done = Store.strings(u, "done");
        int progress = switch (name) {
            case "avatar" -> u.has("icon_link") ? 1 : 0;
            case "nickname" -> s(u, "nick_name").isEmpty() ? 0 : 1;
            case "mobile" -> s(u, "mobile").isEmpty() ? 0 : 1;
            case "authentication" -> s(u, "real_name").isEmpty() || s(u, "identity_card").isEmpty() ? 0 : 1;
            case "CumulativeSignIn" -> keepDays(u);
            case "goodCommentNew" -> commentsBy(st, s(u, "user_id"));
            case "Recharge100", "Recharge1000" -> i(u, "recharged");
            default -> done.contains("day".equals(type) ? name + "@" + LocalDate.now() : name) ? 1 : 0;
        };
        boolean taken = Store.strings(u, "taken").contains(takenKey(type, name));
        return obj("completed", progress >= total ? 1 : 0, "taked", taken ? 1 : 0, "total", total,
                "success_num", Math.min(progress, total), "gold", gold);
    }

    private static int commentsBy(Store st, String uid) {
        int n = 0;
        for (JsonObject c : st.comments) {
            n += uid.equals(s(c, "user_id")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject earnGold(Store st, JsonObject u, Req r) {
        JsonObject tasks = new JsonObject();
        for (String type : new String[]{"day", "novice", "achievement"}) {
            int done = 0;
            List<String> names = taskNames(st, type);
            for (String name : names) {
                done += i(task(st, u, type, name), "completed");
            }
            // completed is 1 only when the whole group is done; success_num counts the done tasks.
            tasks.add(type, obj("total", names.size(), "completed", done == names.size() ? 1 : 0, "success_num", done));
        }
        JsonObject cfg = st.seed.getAsJsonObject("tasks");
        boolean active = Store.strings(u, "done").contains("active");
        tasks.add("active", obj("total", i(cfg.getAsJsonObject("active"), "total"), "completed", active ? 1 : 0, "success_num", active ? 1 : 0));
        tasks.add("tryplay", obj("total", i(cfg.getAsJsonObject("tryplay"), "total"), "completed", 0, "success_num", 0));
        List<String> signs = Store.strings(u, "signs");
        String month = LocalDate.now().toString().substring(0, 7);
        int monthDays = 0;
        int run = 0;
        int maxRun = 0;
        for (LocalDate d = LocalDate.now().withDayOfMonth(1); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            boolean signed = signs.contains(d.toString());
            monthDays += signed ? 1 : 0;
            run = signed ? run + 1 : 0;
            maxRun = Math.max(maxRun, run);
        }
        boolean today = signs.contains(LocalDate.now().toString());
        int keep = keepDays(u);
        int nextGold = i(cfg, "sign_gold") + i(cfg, "sign_bonus_per_day") * Math.min(today ? keep : keep + 1, 7) - i(cfg, "sign_bonus_per_day");
        List<String> inMonth = new ArrayList<>();
        for (String d : signs) {
            if (d.startsWith(month)) {
                inMonth.add(d);
            }
        }
        return obj("user_info", obj("nickname", st.nick(u), "avatar", st.avatar(u, r), "balance", String.valueOf(i(u, "balance")),
                        "today_sign_get_balance", nextGold, "month_keep_day", keep),
                "sign_info", obj("today_issign", today ? 1 : 0, "sign_date_list", inMonth),
                "task_info", tasks, "month_keep_day", keep, "month_sign_day", String.valueOf(monthDays),
                "month_max_keep_day", String.valueOf(maxRun));
    }
}
