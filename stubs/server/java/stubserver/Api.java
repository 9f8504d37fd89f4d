// Stand-in for the app's server: the paths the app posts to, each reply computed from the catalogue and
// from the state that earlier calls left (users and their tokens, favourites, comments, watch log,
// sign-in days, points, withdrawals, the bound Alipay account, orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Api {

    static final int SEGMENTS = 3;
    static final long DAY = 24L * 3600 * 1000;

    final JsonObject catalog;
    String base;
    /** The clock, so that tests can move to another day. */
    public long now = -1;
    private final Random random = new Random();

    static class User {
        int uid;
        String token, key, nickname, avatar, mobile = "";
        long vipUntil;
        int score, totalScore, coupons, usedCoupons;
        String alipayAccount = "", alipayName = "";
        int signDays;
        String lastSignDate = "", lastShareDate = "";
        int invitedBy;
        String joined = "";
        final Set<Integer> favs = new LinkedHashSet<>();
        final Set<Integer> bought = new LinkedHashSet<>();
        final List<JsonObject> watchLog = new ArrayList<>();
        final List<JsonObject> scoreLog = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final Map<String, long[]> watches = new HashMap<>(); // kind -> {day number, done, last watch seconds}
    }

    public static class Order {
        public String orderId;
        public int uid, goodsId;
        public boolean paid;
        String title, price, date;
        int type;
    }

    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byKey = new HashMap<>();
    final List<User> users = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** How many times each path was called, for tests. */
    public final Map<String, Integer> calls = new HashMap<>();
    int nextId = 1;

    Api(JsonObject catalog) {
        this.catalog = catalog;
    }

    long now() {
        return now >= 0 ? now : System.currentTimeMillis();
    }

    String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(now()));
    }

    // ---------------------------------------------------------------- dispatch

    JsonObject call(String path, JsonObject req) {
        calls.merge(path, 1, Integer::sum);
        User user = byToken.get(str(req, "token"));
        switch (path) {
            case "/service/detect": return ok(new JsonObject());
            case "/service/check-setting": return ok(checkSetting(req));
            case "/service/domain": { JsonArray a = new JsonArray(); a.add(base); return ok(a); }
            case "/service/announcement": return ok(catalog.get("announcement"));
            case "/service/about": return ok(about());
            case "/user/advertising": return ok(advertising());
            case "/channel/set": return ok(new JsonObject());
            case "/user/device-login": return login("udid:" + str(req, "udid"), null);
            case "/user/send-code": return sendCode(str(req, "mobile"));
            case "/user/mobile-login": return mobileLogin(req);
            case "/user/wechat-login": return str(req, "code").isEmpty() ? fail(1, "授权失败") : login("wx:" + str(req, "code"), null);
            case "/user/qq-login": return str(req, "openid").isEmpty() ? fail(1, "授权失败") : login("qq:" + str(req, "openid"), str(req, "nickname"));
            case "/video/channels": return ok(channels("channels", true));
            case "/topic/channels": return ok(channels("topic_channels", false));
            case "/video/index": return ok(index(str(req, "channel_id")));
            case "/video/refresh": return ok(refresh(num(req, "recommend_id")));
            case "/video/filter": return ok(filter(req, user));
            case "/video/vip": return ok(page(cards(videos(req, "channel_id", true), user), req, 6, user));
            case "/channel/list": return ok(channelList());
            case "/channel/tab": return ok(vipTabs());
            case "/rank/tab": return ok(rankTab());
            case "/rank/list": return ok(rankList(req, user));
            case "/search/hot-word": return ok(hotWord());
            case "/search/result": return ok(search(req, user));
            case "/actor/list-index": return ok(actorIndex());
            case "/actor/list-detail": return ok(actorDetail(req));
            case "/topic/list": return ok(topics(req));
            case "/video/info": return ok(info(req, user));
            // the purchase options are shown before sign-in; each purchase asks for it
            case "/video/buy-option": return ok(buyOption(user, (int) num(req, "video_id")));
            case "/video/chapter": return ok(chapters(video((int) num(req, "video_id")), (int) num(req, "source_id")));
            case "/comment/list": return ok(commentList(req));
            case "/share/video": return ok(shareVideo(req, user));
            case "/pay/vip-center": return ok(vipCenter(user));
            case "/pay/coupon-center": return ok(couponCenter(user));
            case "/user/center": return ok(center(user));
            case "/user/app-share": return ok(appShare(user));
            default:
                break;
        }
        if (user == null) {
            return fail(301, "请先登录");
        }
        switch (path) {
            case "/user/add-watch-log": return ok(addWatch(user, req));
            case "/user/watch-log": return ok(watchLog(user, req));
            case "/user/del-watch-log": return ok(delWatch(user, str(req, "log_id")));
            case "/user/fav": return ok(fav(user, (int) num(req, "video_id")));
            case "/user/fav-list": return ok(page(favList(user), req, 9, user));
            case "/user/comment": return ok(page(userComments(user), req, 10, null));
            case "/user/message": return ok(page(user.messages, req, 20, null));
            case "/user/friends": return ok(page(friends(user), req, 20, null));
            case "/comment/post-comment": return postComment(user, req);
            case "/video/down": return ok(down(user, req));
            case "/video/buy-confirm": return buyConfirm(user, (int) num(req, "video_id"));
            case "/task/center": return ok(taskCenter(user));
            case "/user/sign": return sign(user);
            case "/watch/servertime": return ok(serverTime(user, "award"));
            case "/watch/servertimeqq": return ok(serverTime(user, "awardqq"));
            case "/watch/award": return watchAward(user, "award");
            case "/watch/awardqq": return watchAward(user, "awardqq");
            case "/share/award": return ok(shareAward(user));
            case "/share/app": return ok(shareApp(user));
            case "/user/score": return ok(score(user, req));
            case "/user/withdraw": return withdraw(user, num(req, "amount"), "积分提现");
            case "/user/extract-item": return ok(extractItem(user));
            case "/user/extract": return extract(user, (int) num(req, "id"));
            case "/user/extract-record": return ok(page(user.withdrawals, req, (int) Math.max(1, num(req, "page_size")), null));
            case "/user/alipay-info": return ok(alipayInfo(user));
            case "/user/bind-alipay": return bindAlipay(user, str(req, "alipay_accounts"), str(req, "alipay_name"));
            case "/user/order-list": return ok(page(orderList(user), req, 10, null));
            case "/coupon/list": return ok(couponList(user, req));
            case "/user/info": return ok(userInfo(user));
            case "/user/set-info": return setInfo(user, str(req, "field"), str(req, "value"));
            case "/feedback/list": return ok(arr(user.feedback));
            case "/feedback/post": return postFeedback(user, req);
            case "/pay/wxpay": return ok(order(user, (int) num(req, "goods_id"), "wx"));
            case "/pay/alipay": return ok(order(user, (int) num(req, "goods_id"), "ali").get("order_info"));
            case "/pay/check-order": return checkOrder(user);
            case "/channel/payvip": return payVip(user, (int) num(req, "day"), (int) num(req, "num"));
            default:
                return fail(404, "未知的接口 " + path);
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", new JsonObject());
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        try {
            return Long.parseLong(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    /** Bytes of a media file, the same for the same path. */
    static byte[] bytes(String path, int size) {
        byte[] b = new byte[size];
        new Random(path.hashCode()).nextBytes(b);
        return b;
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray(key)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    JsonObject video(int id) {
        for (JsonObject v : list("videos")) {
            if (v.get("video_id").getAsInt() == id) {
                return v;
            }
        }
        return null;
    }

    String mediaUrl(int videoId, JsonObject chapter, int sourceId) {
        return base + "/media/" + videoId + "/" + chapter.get("chapter_id").getAsInt() + (sourceId == 2 ? "s2" : "")
                + (chapter.get("hls").getAsBoolean() ? ".m3u8" : ".mp4");
    }

    String actorNames(JsonObject v, int type) {
        StringBuilder b = new StringBuilder();
        for (JsonElement id : v.getAsJsonArray("actors")) {
            for (JsonObject a : list("actors")) {
                if (a.get("actor_id").getAsInt() == id.getAsInt() && a.get("type").getAsInt() == type) {
                    b.append(b.length() > 0 ? "," : "").append(a.get("actor_name").getAsString());
                }
            }
        }
        return b.toString();
    }

    boolean isVip(User u) {
        return u != null && u.vipUntil > now();
    }

    /** A video as the lists show it (BaseVideo). */
    JsonObject card(JsonObject v, User u) {
        int id = v.get("video_id").getAsInt();
        JsonArray chapters = v.getAsJsonArray("chapters");
        boolean movie = v.get("type").getAsInt() == 1;
        return obj("video_id", id, "video_name", v.get("video_name").getAsString(), "name", v.get("video_name").getAsString(),
                "cover", img("cover" + id), "horizontal_cover", img("hcover" + id), "intro", v.get("intro").getAsString(),
                "score", v.get("score").getAsString(), "year", v.get("year").getAsString(), "area", v.get("area").getAsString(),
                "cats", v.get("cats").getAsString(), "tag", v.get("cats").getAsString(), "category", v.get("cats").getAsString(),
                "artist", actorNames(v, 1), "director", actorNames(v, 2), "type", movie ? 1 : 0,
                "total_chapter", chapters.size(), "chapter_id", chapters.get(0).getAsJsonObject().get("chapter_id").getAsInt(),
                "flag", movie ? "正片" : "全" + chapters.size() + "集", "buytype", v.get("vip").getAsInt() == 1 ? "VIP" : "",
                "play_limit", v.get("vip").getAsInt() == 1 && !isVip(u) ? 1 : 2,
                "play_times", v.get("plays").getAsInt() + "", "channel_id", v.get("channel_id").getAsString());
    }

    List<JsonObject> cards(List<JsonObject> vs, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : vs) {
            l.add(card(v, u));
        }
        return l;
    }

    /** One page of a list, in the paging fields every list reply carries (PublicPage). */
    JsonObject page(List<JsonObject> all, JsonObject req, int size, User u) {
        int pageNum = (int) Math.max(1, num(req, "page_num"));
        int total = Math.max(1, (all.size() + size - 1) / size);
        JsonArray a = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(all.size(), pageNum * size); i++) {
            a.add(all.get(i));
        }
        return obj("list", a, "current_page", pageNum, "total_page", total, "total_count", all.size(), "page_size", size);
    }

    List<JsonObject> videos(JsonObject req, String field, boolean vipOnly) {
        String channel = str(req, field);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            if ((channel.isEmpty() || channel.equals(v.get("channel_id").getAsString()))
                    && (!vipOnly || v.get("vip").getAsInt() == 1)) {
                l.add(v);
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- service

    JsonObject checkSetting(JsonObject req) {
        String latest = catalog.get("latest_version").getAsString();
        boolean old = compareVersion(str(req, "version"), latest) < 0;
        String must = catalog.has("must_update") ? catalog.get("must_update").getAsString() : "0";
        JsonObject update = obj("status", old ? 1 : 0, "msg", old ? catalog.get("update_msg").getAsString() : "",
                "url", old ? base + "/app/shipin-" + latest + ".apk" : "", "must_update", old ? must : "0", "version", latest);
        JsonObject help = obj("screen", base + "/help/screen", "notify", base + "/help/notify",
                "privacy_policy", base + "/help/privacy_policy", "vip_policy", base + "/help/vip_policy",
                "user_agreement", base + "/help/user_agreement", "logoff_protocol", base + "/help/logoff_protocol",
                "membership_service", base + "/help/membership_service");
        JsonObject first = list("videos").get(0);
        return obj("version_update", update, "help_link", help,
                "system_setting", obj("currencyUnit", "积分", "MergeFission", 1),
                "start_page", obj("skip_type", 1, "image", img("start"), "title", first.get("video_name").getAsString(),
                        "content", first.get("video_id").getAsString()));
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject advertising() {
        JsonArray status = new JsonArray();
        for (int p = 1; p <= 10; p++) {
            status.add(obj("position", p, "enable", 1));
        }
        return obj("status", status);
    }

    JsonObject about() {
        JsonArray a = new JsonArray();
        for (JsonObject item : list("about")) {
            String action = item.get("action").getAsString();
            a.add(obj("title", item.get("title").getAsString(), "action", action.equals("version") ? "update" : "url",
                    "desc", item.has("desc") ? item.get("desc").getAsString() : "",
                    "content", action.equals("version") ? catalog.get("latest_version").getAsString() : base + "/help/" + action));
        }
        return obj("company", catalog.get("company").getAsString(), "about", a);
    }

    // ---------------------------------------------------------------- sign-in

    JsonObject login(String key, String nickname) {
        User u = byKey.get(key);
        if (u == null) {
            u = new User();
            u.uid = 10000 + users.size() + 1;
            u.key = key;
            u.nickname = nickname == null || nickname.isEmpty() ? "用户" + u.uid : nickname;
            u.avatar = img("avatar" + u.uid);
            u.joined = today();
            u.messages.add(obj("title", "欢迎", "content", "欢迎加入，祝您观影愉快。", "data", today()));
            users.add(u);
            byKey.put(key, u);
        }
        byToken.values().remove(u);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(u.token, u);
        return ok(obj("token", u.token, "uid", u.uid + "", "nickname", u.nickname, "avatar", u.avatar,
                "mobile", u.mobile, "is_vip", isVip(u) ? 1 : 0));
    }

    JsonObject sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return ok(new JsonObject());
    }

    /** The last code the server sent to a phone (what the user reads on the phone). */
    public String lastCode(String mobile) {
        synchronized (this) {
            return smsCodes.get(mobile);
        }
    }

    JsonObject mobileLogin(JsonObject req) {
        String mobile = str(req, "mobile"), code = str(req, "code");
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return fail(1, "验证码错误");
        }
        smsCodes.remove(mobile);
        JsonObject r = login("mobile:" + mobile, null);
        byKey.get("mobile:" + mobile).mobile = mobile;
        return r;
    }

    // ---------------------------------------------------------------- browsing

    JsonObject channels(String key, boolean hotWords) {
        JsonArray l = new JsonArray();
        for (JsonObject c : list(key)) {
            l.add(obj("channel_id", c.get("channel_id").getAsString(), "channel_name", c.get("channel_name").getAsString()));
        }
        JsonObject o = obj("list", l);
        o.add("hot_word", hotWords ? catalog.get("hot_words") : new JsonArray());
        return o;
    }

    JsonObject index(String channel) {
        List<JsonObject> vs = videos(obj("channel_id", channel), "channel_id", false);
        JsonArray banner = new JsonArray();
        for (JsonObject v : vs) {
            // action 1: a video, content its id (PublicIntent.intentBannerTo)
            banner.add(obj("action", 1, "content", v.get("video_id").getAsString(), "image", img("hcover" + v.get("video_id")),
                    "title", v.get("video_name").getAsString()));
        }
        JsonArray label = new JsonArray();
        int c = parse(channel);
        String guess = guessChannel(channel);
        label.add(label(c * 10 + 1, "热播推荐", 1, c, cards(vs, null)));
        label.add(label(c * 10 + 2, "猜你喜欢", 2, parse(guess), cards(videos(obj("channel_id", guess), "channel_id", false), null)));
        JsonArray tags = new JsonArray();
        for (String cat : new LinkedHashSet<>(catsOf(vs))) {
            JsonArray search = new JsonArray();
            search.add(obj("field", "channel_id", "value", channel));
            search.add(obj("field", "cats", "value", cat));
            tags.add(obj("channel_id", c, "title", cat, "name", cat, "icon", img("tag" + cat.hashCode()), "search", search));
        }
        // shortcuts: an inner page by action (task, feedback, setting, vip, ...) or a filtered list by search
        JsonArray kingKong = new JsonArray();
        for (JsonObject k : list("king_kong")) {
            JsonObject o = k.deepCopy();
            o.addProperty("icon", img("king_kong" + kingKong.size()));
            kingKong.add(o);
        }
        return obj("banner", banner, "label", label, "tags", tags, "king_kong", kingKong);
    }

    /** The channel whose videos a channel page's "猜你喜欢" shows: the next one in the catalogue. */
    String guessChannel(String channel) {
        List<JsonObject> cs = list("channels");
        int i = 0;
        while (i < cs.size() && !cs.get(i).get("channel_id").getAsString().equals(channel)) {
            i++;
        }
        return cs.get((i + 1) % cs.size()).get("channel_id").getAsString();
    }

    List<String> catsOf(List<JsonObject> vs) {
        List<String> l = new ArrayList<>();
        for (JsonObject v : vs) {
            l.add(v.get("cats").getAsString());
        }
        return l;
    }

    JsonObject label(int recommendId, String title, int style, int channel, List<JsonObject> cards) {
        JsonArray search = new JsonArray();
        search.add(obj("field", "channel_id", "value", channel + ""));
        return obj("recommend_id", recommendId, "title", title, "style", style, "can_more", true, "can_refresh", true,
                "channel_id", channel, "ad_type", 0, "search", search, "list", arr(cards));
    }

    final Map<Integer, Integer> refreshes = new HashMap<>();

    /** "换一换": the next window of the videos a section draws from. */
    JsonArray refresh(long recommendId) {
        String channel = (recommendId / 10) + "";
        List<JsonObject> pool = videos(obj("channel_id", recommendId % 10 == 1 ? channel : guessChannel(channel)), "channel_id", false);
        int turn = refreshes.merge((int) recommendId, 1, Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(6, pool.size()); i++) {
            out.add(card(pool.get((turn * 3 + i) % pool.size()), null));
        }
        return arr(out);
    }

    static final String[][] FILTERS = {{"channel_id", "频道"}, {"area", "地区"}, {"year", "年份"}, {"cats", "类型"}, {"play_limit", "试看"}};

    JsonObject filter(JsonObject req, User u) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            if (matches(v, req, u)) {
                hits.add(v);
            }
        }
        JsonObject o = page(cards(hits, u), req, 6, u);
        JsonArray box = new JsonArray();
        for (String[] f : FILTERS) {
            JsonArray items = new JsonArray();
            String chosen = str(req, f[0]);
            items.add(obj("display", "全部", "value", "", "checked", chosen.isEmpty() ? 1 : 0));
            for (String value : filterValues(f[0])) {
                String display = value;
                if (f[0].equals("channel_id")) {
                    for (JsonObject c : list("channels")) {
                        if (c.get("channel_id").getAsString().equals(value)) display = c.get("channel_name").getAsString();
                    }
                } else if (f[0].equals("play_limit")) {
                    display = value.equals("1") ? "可试看" : "免费";
                }
                items.add(obj("display", display, "value", value, "checked", value.equals(chosen) ? 1 : 0));
            }
            box.add(obj("label", f[1], "field", f[0], "list", items));
        }
        o.add("search_box", box);
        return o;
    }

    List<String> filterValues(String field) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject v : list("videos")) {
            if (field.equals("play_limit")) {
                s.add(v.get("vip").getAsInt() == 1 ? "1" : "2");
            } else {
                s.add(v.get(field).getAsString());
            }
        }
        List<String> l = new ArrayList<>(s);
        Collections.sort(l);
        return l;
    }

    boolean matches(JsonObject v, JsonObject req, User u) {
        for (String[] f : FILTERS) {
            String want = str(req, f[0]);
            if (want.isEmpty()) continue;
            String have = f[0].equals("play_limit") ? (v.get("vip").getAsInt() == 1 ? "1" : "2") : v.get(f[0]).getAsString();
            if (!want.equals(have)) return false;
        }
        String actor = str(req, "actor_id");
        if (!actor.isEmpty() && !v.getAsJsonArray("actors").contains(new JsonPrimitive(parse(actor)))) {
            return false;
        }
        String topic = str(req, "topic_id");
        if (!topic.isEmpty()) {
            for (JsonObject t : list("topics")) {
                if (t.get("topic_id").getAsString().equals(topic)) {
                    return t.getAsJsonArray("videos").contains(v.get("video_id"));
                }
            }
            return false;
        }
        return true;
    }

    JsonObject channelList() {
        JsonArray l = new JsonArray();
        l.add(obj("channel_id", "0", "channel_name", "排行榜", "icon", img("rank")));
        for (JsonObject c : list("channels")) {
            l.add(obj("channel_id", c.get("channel_id").getAsString(), "channel_name", c.get("channel_name").getAsString(),
                    "icon", img(c.get("icon").getAsString())));
        }
        return obj("list", l);
    }

    JsonArray vipTabs() {
        JsonArray l = new JsonArray();
        for (JsonObject c : list("channels")) {
            if (!videos(obj("channel_id", c.get("channel_id").getAsString()), "channel_id", true).isEmpty()) {
                l.add(obj("channel_id", c.get("channel_id").getAsString(), "channel_name", c.get("channel_name").getAsString()));
            }
        }
        return l;
    }

    JsonObject rankTab() {
        JsonArray periods = new JsonArray(), ranks = new JsonArray();
        for (JsonObject p : list("periods")) {
            periods.add(obj("period_id", p.get("period_id").getAsString(), "period_name", p.get("period_name").getAsString()));
        }
        for (JsonObject r : list("ranks")) {
            ranks.add(obj("rank_id", r.get("rank_id").getAsString(), "channel_name", r.get("channel_name").getAsString()));
        }
        return obj("period", periods, "list", ranks);
    }

    JsonObject rankList(JsonObject req, User u) {
        // without a period the list is the first period's, the one the app shows chosen
        String channel = "", sort = list("periods").get(0).get("sort").getAsString();
        for (JsonObject r : list("ranks")) {
            if (r.get("rank_id").getAsString().equals(str(req, "rank_id"))) channel = r.get("channel_id").getAsString();
        }
        for (JsonObject p : list("periods")) {
            if (p.get("period_id").getAsString().equals(str(req, "period_id"))) sort = p.get("sort").getAsString();
        }
        List<JsonObject> vs = videos(obj("channel_id", channel), "channel_id", false);
        final String key = sort;
        vs.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get(key).getAsInt() - a.get(key).getAsInt();
            }
        });
        return page(cards(vs, u), req, 6, u);
    }

    JsonObject hotWord() {
        JsonArray tabs = new JsonArray();
        List<JsonObject> hot = new ArrayList<>(list("videos"));
        hot.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("week_plays").getAsInt() - a.get("week_plays").getAsInt();
            }
        });
        tabs.add(obj("title", "热搜榜", "list", arr(cards(hot.subList(0, 6), null))));
        for (JsonObject c : list("channels")) {
            tabs.add(obj("title", c.get("channel_name").getAsString(),
                    "list", arr(cards(videos(obj("channel_id", c.get("channel_id").getAsString()), "channel_id", false), null))));
        }
        return obj("tab", tabs);
    }

    List<JsonObject> searchHits(String keyword, String channel) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            String text = v.get("video_name").getAsString() + " " + actorNames(v, 1) + " " + actorNames(v, 2) + " " + v.get("cats").getAsString();
            if (!keyword.isEmpty() && text.contains(keyword)
                    && (channel.isEmpty() || channel.equals(v.get("channel_id").getAsString()))) {
                l.add(v);
            }
        }
        return l;
    }

    JsonObject search(JsonObject req, User u) {
        String keyword = str(req, "keyword").trim();
        if (req.has("channel_id")) {
            return page(cards(searchHits(keyword, str(req, "channel_id")), u), req, 6, u);
        }
        // every channel, whatever the word: the app refreshes the tabs of its first search by position
        JsonArray tabs = new JsonArray();
        for (JsonObject c : list("channels")) {
            tabs.add(obj("channel_id", c.get("channel_id").getAsString(), "channel_name", c.get("channel_name").getAsString()));
        }
        return obj("tabs", tabs);
    }

    JsonObject actor(JsonObject a) {
        int id = a.get("actor_id").getAsInt();
        return obj("actor_id", id, "actor_name", a.get("actor_name").getAsString(), "avatar", img("actor" + id),
                "type", a.get("type").getAsInt(), "area_id", a.get("area_id").getAsInt());
    }

    JsonObject actorIndex() {
        JsonArray l = new JsonArray();
        for (JsonObject area : list("areas")) {
            JsonArray actors = new JsonArray();
            for (JsonObject a : list("actors")) {
                if (a.get("area_id").getAsInt() == area.get("area_id").getAsInt()) actors.add(actor(a));
            }
            l.add(obj("area_id", area.get("area_id").getAsInt(), "area_label", area.get("area_label").getAsString(), "actors", actors));
        }
        return obj("list", l);
    }

    JsonObject actorDetail(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("actors")) {
            if (a.get("area_id").getAsString().equals(str(req, "area_id"))) l.add(actor(a));
        }
        return page(l, req, (int) Math.max(1, num(req, "page_size")), null);
    }

    JsonObject topics(JsonObject req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : list("topics")) {
            String channel = str(req, "channel_id");
            if (channel.isEmpty() || channel.equals(t.get("channel_id").getAsString())) {
                int id = t.get("topic_id").getAsInt();
                int plays = 0;
                for (JsonElement v : t.getAsJsonArray("videos")) plays += video(v.getAsInt()).get("plays").getAsInt();
                l.add(obj("topic_id", id, "topic_name", t.get("topic_name").getAsString(), "cover", img("topic" + id),
                        "create_time", t.get("create_time").getAsString(), "video_num", t.getAsJsonArray("videos").size(),
                        "play_num", plays, "ad_type", 0));
            }
        }
        return page(l, req, 4, null);
    }

    // ---------------------------------------------------------------- the video page

    boolean mayWatch(User u, JsonObject v) {
        return v.get("vip").getAsInt() == 0 || isVip(u) || (u != null && u.bought.contains(v.get("video_id").getAsInt()));
    }

    JsonArray chapters(JsonObject v, int sourceId) {
        JsonArray l = new JsonArray();
        if (v == null) return l;
        int id = v.get("video_id").getAsInt();
        JsonArray cs = v.getAsJsonArray("chapters");
        for (int i = 0; i < cs.size(); i++) {
            JsonObject c = cs.get(i).getAsJsonObject();
            l.add(obj("chapter_id", c.get("chapter_id").getAsLong(), "video_id", id, "title", c.get("title").getAsString(),
                    "cover", img("hcover" + id), "resource_url", mediaUrl(id, c, sourceId),
                    "mime_type", c.get("hls").getAsBoolean() ? "m3u8" : "mp4",
                    "play_limit", v.get("vip").getAsInt() == 1 ? 1 : 2,
                    "last_chapter", i > 0 ? cs.get(i - 1).getAsJsonObject().get("chapter_id").getAsLong() : 0,
                    "next_chapter", i + 1 < cs.size() ? cs.get(i + 1).getAsJsonObject().get("chapter_id").getAsLong() : 0));
        }
        return l;
    }

    JsonObject info(JsonObject req, User u) {
        JsonObject v = video((int) num(req, "video_id"));
        if (v == null) return new JsonObject();
        int id = v.get("video_id").getAsInt();
        int sourceId = (int) Math.max(1, num(req, "source_id"));
        JsonArray chapters = chapters(v, sourceId);
        int at = 0;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getAsJsonObject().get("chapter_id").getAsLong() == num(req, "chapter_id")) at = i;
        }
        JsonObject current = chapters.get(at).getAsJsonObject();
        // the playing chapter is the checked one of the episode list
        current.addProperty("checked", 1);
        JsonArray sources = new JsonArray();
        for (JsonObject s : list("sources")) {
            int sid = s.get("source_id").getAsInt();
            JsonObject src = obj("source_id", sid, "name", s.get("name").getAsString(), "icon", img("source" + sid),
                    "checked", sid == sourceId ? 1 : 2);
            src.addProperty("resource_url", mediaUrl(id, v.getAsJsonArray("chapters").get(at).getAsJsonObject(), sid));
            sources.add(src);
        }
        JsonArray actors = new JsonArray();
        for (JsonElement a : v.getAsJsonArray("actors")) {
            for (JsonObject x : list("actors")) {
                if (x.get("actor_id").getAsInt() == a.getAsInt()) actors.add(actor(x));
            }
        }
        long lastPlay = 0;
        if (u != null) {
            for (JsonObject w : u.watchLog) {
                if (w.get("video_id").getAsInt() == id) lastPlay = w.get("play_time").getAsLong();
            }
        }
        JsonObject card = card(v, u);
        JsonObject info = obj("video_id", id, "video_name", v.get("video_name").getAsString(),
                "chapter_title", current.get("title").getAsString(), "flag", card.get("flag").getAsString(),
                "area", v.get("area").getAsString(), "year", v.get("year").getAsString(), "cover", img("cover" + id),
                "horizontal_cover", img("hcover" + id), "download_name", v.get("video_name").getAsString(),
                "intro", v.get("intro").getAsString(), "cats", v.get("cats").getAsString(), "tag", v.get("cats").getAsString(),
                "resource_url", current.get("resource_url").getAsString(), "play_video_id", id + "",
                "is_fav", u != null && u.favs.contains(id) ? 1 : 0, "episode_num", chapters.size(),
                "play_limit", mayWatch(u, v) ? 2 : 1, "play_chapter_id", current.get("chapter_id").getAsLong(),
                "next_chapter", current.get("next_chapter").getAsLong(), "is_down", 1, "type", v.get("type").getAsInt(),
                "total_comment", commentsOf(id).size(), "last_play_time", lastPlay,
                "actors", actors, "videos", chapters, "source", sources);
        boolean trial = !mayWatch(u, v);
        JsonArray content = new JsonArray();
        content.add("会员可观看完整影片");
        content.add("也可使用观影券兑换本片");
        JsonArray items = new JsonArray();
        items.add(obj("title", "开通会员", "action", "purchase"));
        JsonObject purchase = obj("action", "purchase", "probation", trial ? 1 : 2,
                "probation_time", trial ? v.get("probation_time").getAsInt() : 0,
                "probation_title", trial ? "试看" + v.get("probation_time").getAsInt() + "秒" : "",
                "probation_purchase", trial ? "开通会员观看完整版" : "",
                "purchase_content", obj("content", content, "items", items), "video_task_time", 0);
        List<JsonObject> guess = new ArrayList<>();
        for (JsonObject o : list("videos")) {
            if (o != v && o.get("channel_id").equals(v.get("channel_id"))) guess.add(card(o, u));
        }
        List<JsonObject> comments = commentsOf(id);
        JsonObject been = obj("info", info, "purchase_info", purchase, "guess_like", arr(guess),
                "comments", arr(comments.subList(0, Math.min(3, comments.size()))));
        been.add("advert", new JsonArray());
        return been;
    }

    JsonObject addWatch(User u, JsonObject req) {
        int videoId = (int) num(req, "video_id");
        JsonObject v = video(videoId);
        if (v == null) return new JsonObject();
        for (int i = 0; i < u.watchLog.size(); i++) {
            if (u.watchLog.get(i).get("video_id").getAsInt() == videoId) u.watchLog.remove(i--);
        }
        JsonObject log = card(v, u);
        log.addProperty("log_id", nextId++);
        log.addProperty("chapter_id", num(req, "chapter_id"));
        log.addProperty("play_time", num(req, "play_time"));
        log.addProperty("play_date", today());
        log.addProperty("title", v.get("video_name").getAsString());
        long t = num(req, "play_time");
        log.addProperty("watch_time", String.format("观看至%02d:%02d", t / 60, t % 60));
        u.watchLog.add(0, log);
        return obj("log_id", log.get("log_id").getAsInt());
    }

    /** History grouped by day, newest first (VideoHistory of VideoHistoryBean). */
    JsonObject watchLog(User u, JsonObject req) {
        JsonObject p = page(u.watchLog, req, 10, u);
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonElement e : p.getAsJsonArray("list")) {
            String date = e.getAsJsonObject().get("play_date").getAsString();
            if (!byDate.containsKey(date)) byDate.put(date, new JsonArray());
            byDate.get(date).add(e);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> g : byDate.entrySet()) {
            groups.add(obj("date", g.getKey().equals(today()) ? "今天" : g.getKey(), "list", g.getValue()));
        }
        p.add("list", groups);
        return p;
    }

    /** Removes the watch-log entries named by a comma-separated list of log ids. */
    JsonObject delWatch(User u, String logIds) {
        List<String> ids = Arrays.asList(logIds.split(","));
        int removed = 0;
        for (int i = 0; i < u.watchLog.size(); i++) {
            if (ids.contains(u.watchLog.get(i).get("log_id").getAsString())) {
                u.watchLog.remove(i--);
                removed++;
            }
        }
        return obj("removed", removed);
    }

    JsonObject fav(User u, int videoId) {
        if (video(videoId) == null) return obj("status", 0);
        boolean now = !u.favs.remove(videoId);
        if (now) u.favs.add(videoId);
        return obj("status", now ? 1 : 0);
    }

    List<JsonObject> favList(User u) {
        List<Integer> ids = new ArrayList<>(u.favs);
        Collections.reverse(ids);
        List<JsonObject> l = new ArrayList<>();
        for (int id : ids) l.add(card(video(id), u));
        return l;
    }

    JsonObject down(User u, JsonObject req) {
        JsonObject v = video((int) num(req, "video_id"));
        if (v == null) return obj("status", 0);
        if (!mayWatch(u, v)) return buyOption(u, v.get("video_id").getAsInt());
        JsonArray urls = new JsonArray();
        for (String id : str(req, "chapter_id").split(",")) {
            for (JsonElement c : v.getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("chapter_id").getAsString().equals(id.trim())) {
                    urls.add(mediaUrl(v.get("video_id").getAsInt(), c.getAsJsonObject(), 1));
                }
            }
        }
        return obj("status", 1, "down_list", urls);
    }

    JsonObject buyOption(User u, int videoId) {
        JsonObject v = video(videoId);
        if (v == null || mayWatch(u, v)) return obj("status", 1);
        JsonArray desc = new JsonArray(), items = new JsonArray();
        desc.add("本片为会员影片");
        int coupons = u == null ? 0 : u.coupons;
        desc.add("您有" + coupons + "张观影券");
        if (coupons > 0) items.add(obj("title", "使用1张观影券", "action", "cost_coupon"));
        items.add(obj("title", "购买观影券", "action", "buy_coupon"));
        items.add(obj("title", "开通会员", "action", "buy_vip"));
        return obj("status", 0, "alter", obj("title", v.get("video_name").getAsString(), "desc", desc, "items", items));
    }

    JsonObject buyConfirm(User u, int videoId) {
        JsonObject v = video(videoId);
        if (v == null) return fail(1, "影片不存在");
        if (mayWatch(u, v)) return ok(obj("status", 1));
        if (u.coupons <= 0) return fail(1, "观影券不足");
        u.coupons--;
        u.usedCoupons++;
        u.bought.add(videoId);
        return ok(obj("status", 1));
    }

    // ---------------------------------------------------------------- comments

    List<JsonObject> commentsOf(int videoId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("video_id").getAsInt() == videoId) l.add(c);
        }
        return l;
    }

    JsonObject commentList(JsonObject req) {
        List<JsonObject> all = commentsOf((int) num(req, "video_id"));
        JsonObject p = page(all, req, 10, null);
        p.addProperty("total_count", all.size());
        return p;
    }

    JsonObject postComment(User u, JsonObject req) {
        String content = str(req, "content").trim();
        JsonObject v = video((int) num(req, "video_id"));
        if (content.isEmpty()) return fail(1, "评论内容不能为空");
        if (v == null) return fail(1, "影片不存在");
        String replyTo = str(req, "comment_id");
        JsonObject c = obj("comment_id", (nextId++) + "", "video_id", v.get("video_id").getAsInt(),
                "chapter_id", num(req, "chapter_id"), "uid", u.uid, "nickname", u.nickname, "avatar", u.avatar,
                "content", content, "time_flag", "刚刚", "is_vip", isVip(u) ? 1 : 0, "date", today(),
                "film_name", v.get("video_name").getAsString(), "reply_info", "");
        for (JsonObject parent : comments) {
            if (parent.get("comment_id").getAsString().equals(replyTo)) {
                String prev = parent.get("reply_info").getAsString();
                parent.addProperty("reply_info", (prev.isEmpty() ? "" : prev + "\n") + u.nickname + "：" + content);
                c.addProperty("reply_to", replyTo);
                for (User owner : users) {
                    if (owner.uid == parent.get("uid").getAsInt() && owner != u) {
                        owner.messages.add(0, obj("title", "评论回复", "content", u.nickname + "回复了你：" + content, "data", today()));
                    }
                }
                return ok(obj("data", c));
            }
        }
        comments.add(0, c);
        return ok(obj("data", c));
    }

    List<JsonObject> userComments(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("uid").getAsInt() == u.uid) {
                l.add(obj("username", u.nickname, "avatar", u.avatar, "date", c.get("date").getAsString(),
                        "content", c.get("content").getAsString(), "film_name", c.get("film_name").getAsString()));
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- the user

    JsonObject center(User u) {
        if (u == null) {
            return obj("uid", null, "tab_bar", new JsonArray(), "advert", obj("ad_type", 0),
                    "task_center", obj("title", "任务中心", "desc", "做任务赚积分", "list", new JsonArray()));
        }
        int cash = u.score / catalog.get("scoretocash").getAsInt();
        JsonArray tasks = new JsonArray();
        tasks.add(obj("title", "去首页看看", "action", "index", "states", "0", "icon", img("task_index"), "desc", "逛一逛"));
        tasks.add(obj("title", "分享应用", "action", "share_app", "states", today().equals(u.lastShareDate) ? "1" : "0",
                "icon", img("task_share"), "desc", "分享得积分"));
        JsonArray tab = new JsonArray();
        // The app shows the first tab's points as cash in the second tab.
        tab.add(obj("action", "score", "num", u.score + "", "title", "积分", "icon", img("tab_score")));
        tab.add(obj("action", "score", "num", cash + "", "title", "现金", "icon", img("tab_score")));
        tab.add(obj("action", "coupon", "num", u.coupons + "", "title", "观影券", "icon", img("tab_coupon")));
        tab.add(obj("action", "collect", "num", u.favs.size() + "", "title", "收藏", "icon", img("tab_collect")));
        tab.add(obj("action", "message", "num", u.messages.size() + "", "title", "消息", "icon", img("tab_message")));
        return obj("uid", u.uid + "", "nickname", u.nickname, "avatar", u.avatar, "is_vip", isVip(u) ? 1 : 0,
                "scoretocash", catalog.get("scoretocash").getAsString(), "alipayaccount", u.alipayAccount,
                "alipayname", u.alipayName, "score", u.score, "cash", cash,
                "last_vip_time", isVip(u) ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)) : "",
                "task_center", obj("title", "任务中心", "desc", "做任务赚积分", "list", tasks),
                "advert", obj("ad_type", 0),
                "vip_info", obj("title", isVip(u) ? "会员" : "开通会员", "desc", isVip(u) ? "尊享会员特权" : "畅看会员片库"),
                "tab_bar", tab);
    }

    JsonObject userInfo(User u) {
        return obj("uid", u.uid + "", "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile,
                "alipay_name", u.alipayName, "alipay_accounts", u.alipayAccount, "is_vip", isVip(u) ? 1 : 0);
    }

    JsonObject setInfo(User u, String field, String value) {
        value = value.trim();
        if (value.isEmpty()) return fail(1, "内容不能为空");
        switch (field) {
            case "nickname": u.nickname = value; break;
            case "alipay_name": u.alipayName = value; break;
            case "alipay_accounts": u.alipayAccount = value; break;
            default: return fail(1, "不能修改的资料");
        }
        return ok(userInfo(u));
    }

    /** The users who joined with this user's invite code, newest first. */
    List<JsonObject> friends(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (User f : users) {
            if (f.invitedBy == u.uid) l.add(0, obj("nickname", f.nickname, "created_at", f.joined));
        }
        return l;
    }

    /** A new device joins with an invite code, as the shared link's install would; only tests call this. */
    public void joinByInvite(String inviteCode, String udid) {
        synchronized (this) {
            login("udid:" + udid, null);
            byKey.get("udid:" + udid).invitedBy = Integer.parseInt(inviteCode, 36);
        }
    }

    JsonObject postFeedback(User u, JsonObject req) {
        String content = str(req, "content").trim();
        if (content.isEmpty()) return fail(1, "请填写反馈内容");
        JsonArray images = new JsonArray();
        try {
            images = com.google.gson.JsonParser.parseString(str(req, "images")).getAsJsonArray();
        } catch (RuntimeException notAList) {
            // no pictures
        }
        u.feedback.add(0, obj("content", content, "contact", str(req, "contact"), "created_at", today(),
                "reply", "感谢您的反馈，我们会尽快处理。", "images", images));
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- points and tasks

    void award(User u, int points, String title) {
        u.score += points;
        // the total counts points earned; a withdrawal does not lower it
        u.totalScore += Math.max(0, points);
        u.scoreLog.add(0, obj("title", title, "desc", (points >= 0 ? "+" : "") + points, "date", today()));
    }

    int todayScore(User u) {
        int sum = 0;
        for (JsonObject l : u.scoreLog) {
            int p = parse(l.get("desc").getAsString().replace("+", ""));
            if (l.get("date").getAsString().equals(today()) && p > 0) sum += p;
        }
        return sum;
    }

    JsonObject taskCenter(User u) {
        JsonArray signList = new JsonArray();
        JsonArray awards = catalog.getAsJsonArray("sign_awards");
        boolean signed = today().equals(u.lastSignDate);
        for (int i = 0; i < awards.size(); i++) {
            signList.add(obj("label", "第" + (i + 1) + "天", "title", "+" + awards.get(i).getAsInt(), "desc", "",
                    "award", awards.get(i).getAsInt(), "status", i < u.signDays % awards.size() || (signed && u.signDays % awards.size() == 0 && u.signDays > 0) ? 1 : 0));
        }
        JsonArray menu = new JsonArray();
        for (JsonObject g : list("tasks")) {
            JsonArray tasks = new JsonArray();
            for (JsonElement t : g.getAsJsonArray("task_list")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                String action = task.get("task_action").getAsString();
                int state = 0;
                if (action.startsWith("watch_video")) {
                    long[] w = watches(u, action.endsWith("qq") ? "awardqq" : "award");
                    state = w[1] >= catalog.getAsJsonObject("watch").get("watchtimes").getAsInt() ? 1 : 0;
                    // the label carries today's count, e.g. "看视频 0/5"; the app reads its first number
                    task.addProperty("task_label", task.get("task_label").getAsString() + " " + w[1] + "/"
                            + catalog.getAsJsonObject("watch").get("watchtimes").getAsInt());
                } else if (action.equals("share_app")) {
                    state = today().equals(u.lastShareDate) ? 1 : 0;
                }
                task.addProperty("task_state", state);
                task.addProperty("task_icon", img("task" + task.get("task_id").getAsString()));
                tasks.add(task);
            }
            menu.add(obj("task_title", g.get("task_title").getAsString(), "task_list", tasks));
        }
        return obj("advert", catalog.getAsJsonObject("task_advert").deepCopy(),
                "info", obj("score", u.score, "rules", "签到、看视频、分享都可以获得积分", "desc",
                        u.score / catalog.get("scoretocash").getAsInt() + catalog.get("currency_unit").getAsString()),
                "sign_info", obj("sign_status", signed ? 1 : 0, "sign_days", u.signDays, "lable", "已连续签到" + u.signDays + "天",
                        "list", signList, "sign_list", signList),
                "task_menu", menu);
    }

    JsonObject sign(User u) {
        String today = today();
        if (today.equals(u.lastSignDate)) return fail(1, "今天已经签到过了");
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now() - DAY));
        u.signDays = yesterday.equals(u.lastSignDate) ? u.signDays + 1 : 1;
        u.lastSignDate = today;
        JsonArray awards = catalog.getAsJsonArray("sign_awards");
        int award = awards.get((u.signDays - 1) % awards.size()).getAsInt();
        award(u, award, "签到奖励");
        return ok(obj("award", award + "", "sign_days", u.signDays));
    }

    long[] watches(User u, String kind) {
        long day = now() / DAY;
        long[] w = u.watches.get(kind);
        if (w == null || w[0] != day) {
            w = new long[]{day, 0, w == null ? 0 : w[2]};
            u.watches.put(kind, w);
        }
        return w;
    }

    JsonObject serverTime(User u, String kind) {
        long[] w = watches(u, kind);
        return obj("server_time", (now() / 1000) + "", "last_watch_time", w[2] == 0 ? "" : w[2] + "",
                "jiangeshijian", catalog.getAsJsonObject("watch").get("jiangeshijian").getAsString());
    }

    JsonObject watchAward(User u, String kind) {
        JsonObject rule = catalog.getAsJsonObject("watch");
        long[] w = watches(u, kind);
        long nowSec = now() / 1000;
        int times = rule.get("watchtimes").getAsInt(), interval = rule.get("jiangeshijian").getAsInt();
        if (w[1] >= times) return fail(1, "今天的观看次数已用完");
        if (w[2] != 0 && nowSec - w[2] < interval) return fail(1, "请" + (interval - (nowSec - w[2])) + "秒后再来");
        w[1]++;
        w[2] = nowSec;
        award(u, rule.get("award").getAsInt(), "观看视频奖励");
        // lefttime: seconds since the last watch (this one), which the app takes off the interval
        return ok(obj("donetimes", w[1] + "", "watchtimes", times + "", "lefttime", "0", "jiangeshijian", interval + ""));
    }

    JsonObject shareAward(User u) {
        if (!today().equals(u.lastShareDate)) {
            u.lastShareDate = today();
            award(u, catalog.get("share_award").getAsInt(), "分享奖励");
        }
        return new JsonObject();
    }

    JsonObject shareApp(User u) {
        return obj("title", "邀请好友一起看", "desc", "海量影视免费看，扫码下载", "qr_code", base + "/site/share?uid=" + u.uid,
                "button_word", "立即分享", "invite_code", Integer.toString(u.uid, 36).toUpperCase());
    }

    JsonObject appShare(User u) {
        return obj("link", base + "/site/share?uid=" + (u == null ? "" : u.uid), "title", "邀请好友一起看",
                "imgUrl", img("share"), "desc", "海量影视免费看");
    }

    JsonObject shareVideo(JsonObject req, User u) {
        JsonObject v = video((int) num(req, "video_id"));
        if (v == null) return new JsonObject();
        int id = v.get("video_id").getAsInt();
        return obj("video_name", v.get("video_name").getAsString(), "cover", img("cover" + id), "actors", actorNames(v, 1),
                "category", v.get("cats").getAsString(), "intro", v.get("intro").getAsString(),
                "qr_code", base + "/site/share?uid=" + (u == null ? "" : u.uid) + "&video_id=" + id);
    }

    JsonObject score(User u, JsonObject req) {
        JsonObject p = page(u.scoreLog, req, 10, null);
        p.addProperty("current_score", u.score);
        p.addProperty("total_score", u.totalScore);
        p.addProperty("today_score", todayScore(u));
        p.addProperty("score_rule", "每" + catalog.get("scoretocash").getAsInt() + "积分可兑换1" + catalog.get("currency_unit").getAsString());
        return p;
    }

    /** Takes money out of the points balance to the bound Alipay account. */
    JsonObject withdraw(User u, long money, String title) {
        int rate = catalog.get("scoretocash").getAsInt();
        if (u.alipayAccount.isEmpty() || u.alipayName.isEmpty()) return fail(1, "请先绑定支付宝账号");
        if (money <= 0) return fail(1, "提现金额不正确");
        if (money * rate > u.score) return fail(1, "余额不足");
        award(u, (int) -(money * rate), title);
        u.withdrawals.add(0, obj("fat_apply_money", money + "", "updated_at", today(), "fat_status", "审核中"));
        u.messages.add(0, obj("title", "提现申请", "content", "您申请提现" + money + catalog.get("currency_unit").getAsString() + "，正在审核。", "data", today()));
        return ok(new JsonObject());
    }

    JsonObject extractItem(User u) {
        JsonArray items = new JsonArray();
        for (JsonObject i : list("extract_items")) items.add(i.deepCopy());
        return obj("alipay_accounts", u.alipayAccount, "alipay_name", u.alipayName,
                "alipay_status", u.alipayAccount.isEmpty() ? 0 : 1,
                "currency_remain", u.score / catalog.get("scoretocash").getAsInt(),
                "currency_unit", catalog.get("currency_unit").getAsString(),
                "extract_intro", "每" + catalog.get("scoretocash").getAsInt() + "积分可提现1" + catalog.get("currency_unit").getAsString(),
                "extract_item", items);
    }

    JsonObject extract(User u, int id) {
        for (JsonObject i : list("extract_items")) {
            if (i.get("id").getAsInt() == id) return withdraw(u, parse(i.get("money").getAsString()), "提现");
        }
        return fail(1, "请选择提现金额");
    }

    JsonObject alipayInfo(User u) {
        return obj("alipay_accounts", u.alipayAccount, "alipay_name", u.alipayName,
                "intro", "请填写实名认证的支付宝账号，提现将转入该账号。");
    }

    JsonObject bindAlipay(User u, String account, String name) {
        if (account.trim().isEmpty() || name.trim().isEmpty()) return fail(1, "请填写支付宝账号和姓名");
        u.alipayAccount = account.trim();
        u.alipayName = name.trim();
        return ok(alipayInfo(u));
    }

    // ---------------------------------------------------------------- pay

    JsonArray payChannels() {
        JsonArray l = new JsonArray();
        for (JsonObject c : list("pay_channels")) {
            JsonObject o = c.deepCopy();
            o.addProperty("icon", img(c.get("icon").getAsString()));
            o.addProperty("gateway", base + "/pay/gateway");
            o.addProperty("choose", c.get("channel_id").getAsInt() == 1);
            l.add(o);
        }
        return l;
    }

    JsonElement payUser(User u) {
        if (u == null) return JsonNull.INSTANCE;
        return obj("avatar", u.avatar, "username", u.nickname, "vip_stats", isVip(u) ? 1 : 0,
                "desc", isVip(u) ? "会员有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)) : "尚未开通会员");
    }

    JsonObject goods(String key) {
        JsonArray l = new JsonArray();
        for (JsonObject g : list(key)) {
            JsonObject o = g.deepCopy();
            o.add("pal_channel", payChannels());
            l.add(o);
        }
        return obj("goods_list", l);
    }

    JsonObject vipCenter(User u) {
        JsonObject o = goods("vip_goods");
        o.add("user_info", payUser(u));
        JsonArray icons = new JsonArray();
        for (JsonObject p : list("vip_privileges")) {
            icons.add(obj("title", p.get("title").getAsString(), "img", img(p.get("img").getAsString())));
        }
        o.add("icon", icons);
        o.addProperty("server_protocol", base + "/help/vip_policy");
        return o;
    }

    JsonObject couponCenter(User u) {
        JsonObject o = goods("coupon_goods");
        o.add("user_info", payUser(u));
        o.add("coupon_desc", obj("intro", "观影券说明", "desc", "1张观影券可兑换1部付费影片，永久观看。"));
        return o;
    }

    JsonObject findGoods(int id) {
        for (String key : new String[]{"vip_goods", "coupon_goods"}) {
            for (JsonObject g : list(key)) {
                if (g.get("goods_id").getAsInt() == id) return g;
            }
        }
        return null;
    }

    /** A new order, unpaid until the payment provider says otherwise. */
    JsonObject order(User u, int goodsId, String provider) {
        JsonObject g = findGoods(goodsId);
        if (g == null) return new JsonObject();
        Order o = new Order();
        o.orderId = provider + (nextId++);
        o.uid = u.uid;
        o.goodsId = goodsId;
        o.title = g.get("title").getAsString();
        o.price = g.get("current_price").getAsString();
        o.type = g.has("day") ? 2 : 1;
        o.date = today();
        orders.put(o.orderId, o);
        return obj("order_id", o.orderId, "appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", o.orderId,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()), "timestamp", (now() / 1000) + "",
                "sign", Integer.toHexString(o.orderId.hashCode()), "order_info", "out_trade_no=" + o.orderId);
    }

    /** Publishes a new app version (must_update "1" forces it); only tests call this. */
    public synchronized void release(String version, String mustUpdate) {
        catalog.addProperty("latest_version", version);
        catalog.addProperty("must_update", mustUpdate);
    }

    /** Marks an order paid, as the payment provider's notice would; only tests call this. */
    public void markPaid(String orderId) {
        synchronized (this) {
            Order o = orders.get(orderId);
            if (o == null || o.paid) return;
            o.paid = true;
            for (User u : users) {
                if (u.uid == o.uid) grant(u, findGoods(o.goodsId));
            }
        }
    }

    /** Gives the signed-in user points, as an operator's grant would; only tests call this. */
    public void grantScore(String token, int points) {
        synchronized (this) {
            User u = byToken.get(token);
            if (u != null) award(u, points, "积分奖励");
        }
    }

    void grant(User u, JsonObject g) {
        if (g.has("day")) {
            u.vipUntil = Math.max(u.vipUntil, now()) + g.get("day").getAsInt() * DAY;
        } else {
            u.coupons += g.get("coupons").getAsInt();
        }
    }

    JsonObject checkOrder(User u) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.uid == u.uid) last = o;
        }
        if (last == null || !last.paid) return fail(812, "订单未支付");
        return ok(obj("order_id", last.orderId, "status", 1));
    }

    List<JsonObject> orderList(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == u.uid) {
                l.add(0, obj("title", o.title, "content", "订单号：" + o.orderId, "date", o.date, "current_price", o.price,
                        "original_price", findGoods(o.goodsId).get("original_price").getAsString(), "total_fee", o.price, "status_label", o.paid ? "已支付" : "未支付", "type", o.type));
            }
        }
        return l;
    }

    /** The ticket counts, and with a status the tickets themselves: 0 unused, 1 used (the videos they bought). */
    JsonObject couponList(User u, JsonObject req) {
        List<JsonObject> tickets = new ArrayList<>();
        if (str(req, "status").equals("1")) {
            for (int id : u.bought) {
                JsonObject c = card(video(id), u);
                c.addProperty("cost", "1");
                tickets.add(c);
            }
        } else {
            for (int i = 0; i < u.coupons; i++) {
                tickets.add(obj("video_name", "观影券", "cost", "1", "expire_at", "长期有效"));
            }
        }
        JsonObject o = page(tickets, req, 10, u);
        o.addProperty("unused_num", u.coupons);
        o.addProperty("used_num", u.usedCoupons);
        return o;
    }

    /** Exchanges points for VIP days: num is the price in money, paid in points at the catalogue's rate. */
    JsonObject payVip(User u, int day, int price) {
        if (day <= 0 || price <= 0) return fail(1, "请选择会员套餐");
        int cost = price * catalog.get("scoretocash").getAsInt();
        if (u.score < cost) return fail(1, "积分不足");
        award(u, -cost, "兑换" + day + "天会员");
        u.vipUntil = Math.max(u.vipUntil, now()) + day * DAY;
        return ok(obj("vip_days", day));
    }

    // ---------------------------------------------------------------- pages the app opens in its web view

    String page(String path, Map<String, String> query) {
        User u = byToken.get(query.get("token"));
        String title;
        String body;
        if (path.equals("/welfare/index")) {
            title = "福利中心";
            body = u == null ? "<p>登录后查看福利</p><button onclick=\"decoObject.login()\">登录</button>"
                    : "<p>" + u.nickname + "，您有" + u.score + "积分</p><button onclick=\"decoObject.gohome()\">去看视频</button>";
        } else if (path.startsWith("/help/")) {
            title = path.substring("/help/".length());
            body = "<p>" + title + "</p>";
        } else if (path.equals("/site/share")) {
            title = "邀请";
            body = "<p>扫码下载，一起看</p>";
        } else if (path.equals("/pay/gateway")) {
            if (u == null) return null;
            JsonObject o = order(u, parse(query.get("goods_id") == null ? "" : query.get("goods_id")), "web");
            title = "支付";
            body = "<p>订单 " + (o.has("order_id") ? o.get("order_id").getAsString() : "") + " 待支付</p>";
        } else {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
