/*
 * Stand-in for the app's backend (the user centre and the period-data service the app reaches through
 * com.taldatra.shengliqi.request.RetrofitUtil, base URL R.string.base_url). The real backend can't be had:
 * this small server, on 127.0.0.1, keeps in memory what the app sends and answers from it.
 * Every answer is HTTP 200 JSON {status (0 = success), msg (short Chinese text), results ([] on lists and errors)}.
 * VIP packages come from vip.json beside this file (class path /stubserver/vip.json). Payment is not
 * rebuilt: every user stays at level 0.
 * Start: java -cp <classes>:<gson.jar> stubserver.StubServer [port]   (default 18080)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every request through handle, which merges query-string and form-body parameters (a body
 * value wins on a repeated name), adds a trailing slash to the path and lets Store.route pick the
 * handler while holding the store's lock, so requests run one at a time. A handler refuses input
 * by throwing Fail, which becomes status 1 with its message; any other runtime exception is
 * printed and answered with a generic error, and the HTTP status stays 200 either way. Store keeps
 * users keyed by uid, numbered from 100001, while period, love and day records take their ids from
 * one shared counter. Period uploads replace a user's whole list, love uploads add or delete one
 * entry matched by its hour and zt, and pain, traffic and symptom uploads overwrite one value per
 * day while keeping that day's id. stop drops the Store, so a later start begins empty.
 */
public class StubServer {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter YMDHMS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DASHED = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    private static final Pattern CHINESE = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日");

    private static HttpServer server;
    private static Store store;

    /** Starts the server on 127.0.0.1:port; does nothing when it is already running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        Store s = new Store();
        HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        hs.createContext("/", StubServer::handle);
        hs.start();
        store = s;
        server = hs;
    }

    /** start(port) for tests: once per JVM, without a checked exception. */
    public static synchronized void ensureStarted(int port) {
        try {
            start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops the server; what it stored is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stand-in backend: http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        try {
            Map<String, String> p = new HashMap<>();
            readParams(p, ex.getRequestURI().getRawQuery());
            readParams(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            Store s = store;
            if (s == null) {
                throw new Fail("服务已停止");
            }
            synchronized (s) {
                answer = s.route(path.endsWith("/") ? path : path + "/", p);
            }
        } catch (Fail f) {
            answer = fail(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail("服务器错误");
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Query strings and form bodies alike; null arguments never arrive (Retrofit leaves them out). */
    private static void readParams(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** A refused request: answered as status 1 with this msg. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", msg);
        m.put("results", new ArrayList<>());
        return m;
    }

    private static String req(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            throw new Fail("缺少参数" + name);
        }
        return v;
    }

    private static String uid(Map<String, String> p) {
        String v = p.get("uid");
        if (v == null || v.isEmpty()) {
            throw new Fail("uid为空");
        }
        return v;
    }

    private static int num(Map<String, String> p, String name, int min, int max) {
        try {
            int v = Integer.parseInt(req(p, name).trim());
            if (v >= min && v <= max) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("参数" + name + "不正确");
    }

    /** yyyy-MM-dd, yyyy-MM-dd H:m:s (padded or not, hour 24 rolls over), yyyy年MM月dd日. */
    static LocalDateTime parseDate(String s) {
        try {
            s = s.trim();
            Matcher m = DASHED.matcher(s);
            if (m.matches()) {
                LocalDateTime t = LocalDate.of(i(m, 1), i(m, 2), i(m, 3)).atStartOfDay();
                return m.group(4) == null ? t : t.plusHours(i(m, 4)).plusMinutes(i(m, 5))
                        .plusSeconds(m.group(6) == null ? 0 : i(m, 6));
            }
            m = CHINESE.matcher(s);
            if (m.matches()) {
                return LocalDate.of(i(m, 1), i(m, 2), i(m, 3)).atStartOfDay();
            }
        } catch (RuntimeException ignored) {
        }
        throw new Fail("日期格式不正确");
    }

    private static int i(Matcher m, int group) {
        return Integer.parseInt(m.group(group));
    }

    private static String hash(String pwd) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class User {
        String uid, pkg, deviceid, tel = "", pwdHash, name = "", userpic = "", gid = "0";
        int sex;
        boolean phone;
    }

    private static class Period {
        String did;
        LocalDate day;
        int zt;
    }

    private static class Love {
        String lid;
        LocalDateTime time;
        int zt;
    }

    /** Everything the app stored, for one run of the server. */
    private static class Store {
        final JsonObject vip;
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, int[]> settings = new HashMap<>();
        final Map<String, List<Period>> periods = new HashMap<>();
        final Map<String, List<Love>> loves = new HashMap<>();
        final DayRecords traffic = new DayRecords("lid", "context", false);
        final DayRecords pain = new DayRecords("lid", "zt", true);
        final DayRecords symptoms = new DayRecords("tid", "context", false);
        final List<String[]> feedback = new ArrayList<>();
        int nextUid = 100001;
        int nextId = 1;

        Store() throws IOException {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/vip.json")) {
                if (in == null) {
                    throw new IOException("stubserver/vip.json is not on the class path");
                }
                vip = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }

        Map<String, Object> route(String path, Map<String, String> p) {
            switch (path) {
                case "/user/":
                    return user(p);
                case "/user/vip/":
                    return vipDetail(p);
                case "/user/group/":
                    return vipGroups(p);
                case "/user/feedback/":
                    return feedback(p);
                case "/period/setting/":
                    return setting(p);
                case "/period/list/":
                    return periods(p);
                case "/period/upload/":
                    return upPeriods(p);
                case "/love/upload/":
                    return upLove(p);
                case "/love/list/":
                    return loves(p);
                case "/traffic/upload/":
                    return traffic.up(p, this);
                case "/traffic/list/":
                    return traffic.list(p);
                case "/pain/upload/":
                    return pain.up(p, this);
                case "/pain/list/":
                    return pain.list(p);
                case "/symptoms/upload/":
                    return symptoms.up(p, this);
                case "/symptoms/list/":
                    return symptoms.list(p);
                default:
                    throw new Fail("接口不存在");
            }
        }

        String newId() {
            return String.valueOf(nextId++);
        }

        // ---- user centre ----

        Map<String, Object> user(Map<String, String> p) {
            String act = req(p, "act");
            String pkg = req(p, "pkg");
            switch (act) {
                case "login": {
                    String tel = req(p, "tel");
                    String pwd = req(p, "pwd");
                    User u = phoneUser(pkg, tel);
                    if (u == null || !u.pwdHash.equals(hash(pwd))) {
                        throw new Fail("账号或密码错误");
                    }
                    return login(u, "登录成功");
                }
                case "regist": {
                    String tel = req(p, "tel");
                    String pwd = req(p, "pwd");
                    if (phoneUser(pkg, tel) != null) {
                        throw new Fail("该账号已注册");
                    }
                    return login(newPhoneUser(pkg, tel, pwd, p.get("deviceid")), "注册成功");
                }
                case "nologin": {
                    String tel = req(p, "tel");
                    String pwd = req(p, "pwd");
                    User u = phoneUser(pkg, tel);
                    if (u == null) {
                        return login(newPhoneUser(pkg, tel, pwd, p.get("deviceid")), "注册成功");
                    }
                    if (!u.pwdHash.equals(hash(pwd))) {
                        throw new Fail("该手机号已设置密码，请输入密码登录");
                    }
                    return login(u, "登录成功");
                }
                case "info": {
                    if (p.containsKey("uid")) {
                        return userInfo(known(uid(p)));
                    }
                    String deviceid = p.get("deviceid");
                    if (deviceid == null || deviceid.isEmpty()) {
                        throw new Fail("设备号为空");
                    }
                    for (User u : users.values()) {
                        if (!u.phone && u.pkg.equals(pkg) && u.deviceid.equals(deviceid)) {
                            return userInfo(u);
                        }
                    }
                    User u = newUser(pkg, deviceid);
                    return userInfo(u);
                }
                case "update": {
                    User u = known(uid(p));
                    int sex = num(p, "sex", 0, Integer.MAX_VALUE);
                    String tel = p.get("tel");
                    if (tel != null && !tel.isEmpty()) {
                        User other = phoneUser(pkg, tel);
                        if (other != null && other != u) {
                            throw new Fail("该手机号已被其他账号使用");
                        }
                        u.tel = tel;
                    }
                    u.sex = sex;
                    if (p.get("name") != null) {
                        u.name = p.get("name");
                    }
                    if (p.get("userpic") != null) {
                        u.userpic = p.get("userpic");
                    }
                    return ok("修改成功");
                }
                default:
                    throw new Fail("未知操作");
            }
        }

        User newUser(String pkg, String deviceid) {
            User u = new User();
            u.uid = String.valueOf(nextUid++);
            u.pkg = pkg;
            u.deviceid = deviceid == null ? "" : deviceid;
            users.put(u.uid, u);
            return u;
        }

        User newPhoneUser(String pkg, String tel, String pwd, String deviceid) {
            User u = newUser(pkg, deviceid);
            u.phone = true;
            u.tel = tel;
            u.pwdHash = hash(pwd);
            return u;
        }

        User phoneUser(String pkg, String tel) {
            for (User u : users.values()) {
                if (u.pkg.equals(pkg) && u.tel.equals(tel) && u.phone) {
                    return u;
                }
            }
            return null;
        }

        User known(String uid) {
            User u = users.get(uid);
            if (u == null) {
                throw new Fail("用户不存在");
            }
            return u;
        }

        Map<String, Object> login(User u, String msg) {
            Map<String, Object> m = ok(msg);
            m.put("uid", u.uid);
            return m;
        }

        Map<String, Object> userInfo(User u) {
            Map<String, Object> m = login(u, "获取成功");
            m.put("gid", u.gid);
            m.put("name", u.name);
            m.put("userpic", u.userpic);
            m.put("tel", u.tel);
            m.put("sex", u.sex);
            return m;
        }

        /** Payment is not rebuilt, so nobody has a level above 0. */
        Map<String, Object> vipDetail(Map<String, String> p) {
            User u = known(uid(p));
            Map<String, Object> m = login(u, "获取成功");
            m.put("gid", u.gid);
            m.put("dengji", 0);
            return m;
        }

        Map<String, Object> vipGroups(Map<String, String> p) {
            uid(p);
            req(p, "pkg");
            Map<String, Object> m = ok("获取成功");
            for (Map.Entry<String, JsonElement> e : vip.entrySet()) {
                m.put(e.getKey(), e.getValue().deepCopy());
            }
            return m;
        }

        Map<String, Object> feedback(Map<String, String> p) {
            String pkg = req(p, "pkg");
            String uid = uid(p);
            String content = p.get("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            feedback.add(new String[]{pkg, uid, content, LocalDateTime.now().format(YMDHMS)});
            return ok("提交成功，感谢您的反馈");
        }

        // ---- cycle settings and period records ----

        Map<String, Object> setting(Map<String, String> p) {
            String act = req(p, "act");
            String uid = uid(p);
            if (act.equals("info")) {
                int[] s = settings.getOrDefault(uid, new int[]{7, 28});
                Map<String, Object> m = ok("获取成功");
                m.put("uid", uid);
                m.put("changdu", String.valueOf(s[0]));
                m.put("tianshu", String.valueOf(s[1]));
                return m;
            }
            if (act.equals("update")) {
                settings.put(uid, new int[]{num(p, "length", 1, 100), num(p, "cycle", 1, 100)});
                return ok("保存成功");
            }
            throw new Fail("未知操作");
        }

        Map<String, Object> periods(Map<String, String> p) {
            String uid = uid(p);
            List<Period> list = new ArrayList<>(periods.getOrDefault(uid, new ArrayList<>()));
            list.sort(Comparator.comparing((Period r) -> r.day).thenComparingInt(r -> r.zt)
                    .thenComparingInt(r -> Integer.parseInt(r.did)));
            List<Map<String, Object>> results = new ArrayList<>();
            for (Period r : list) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("did", r.did);
                m.put("time", r.day.toString());
                m.put("zt", String.valueOf(r.zt));
                results.add(m);
            }
            Map<String, Object> m = ok("获取成功");
            m.put("results", results);
            return m;
        }

        /** The upload is the user's whole list: it replaces what was stored, one record per (day, zt). */
        Map<String, Object> upPeriods(Map<String, String> p) {
            String uid = uid(p);
            JsonArray items;
            try {
                items = JsonParser.parseString(req(p, "json")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail("数据格式不正确");
            }
            Map<String, Period> old = new HashMap<>();
            for (Period r : periods.getOrDefault(uid, new ArrayList<>())) {
                old.put(r.day + "/" + r.zt, r);
            }
            Map<String, Period> kept = new LinkedHashMap<>();
            for (JsonElement e : items) {
                String time;
                int zt;
                try {
                    JsonObject o = e.getAsJsonObject();
                    time = o.get("time").getAsString();
                    zt = o.get("zt").getAsInt();
                } catch (RuntimeException x) {
                    throw new Fail("数据格式不正确");
                }
                if (zt != 0 && zt != 1) {
                    throw new Fail("参数zt不正确");
                }
                LocalDate day = parseDate(time).toLocalDate();
                String key = day + "/" + zt;
                if (!kept.containsKey(key)) {
                    Period r = old.get(key);
                    if (r == null) {
                        r = new Period();
                        r.did = newId();
                        r.day = day;
                        r.zt = zt;
                    }
                    kept.put(key, r);
                }
            }
            periods.put(uid, new ArrayList<>(kept.values()));
            return ok("上传成功");
        }

        // ---- love records ----

        Map<String, Object> upLove(Map<String, String> p) {
            String uid = uid(p);
            LocalDateTime t = parseDate(req(p, "datetime"));
            t = t.toLocalDate().atTime(t.getHour(), 0);
            int zt = num(p, "zt", 0, 3);
            int flag = num(p, "flag", 0, 1);
            List<Love> list = loves.computeIfAbsent(uid, k -> new ArrayList<>());
            if (flag == 0) {
                Love l = new Love();
                l.lid = newId();
                l.time = t;
                l.zt = zt;
                list.add(l);
                return ok("记录成功");
            }
            for (Iterator<Love> it = list.iterator(); it.hasNext(); ) {
                Love l = it.next();
                if (l.time.equals(t) && l.zt == zt) {
                    it.remove();
                    return ok("删除成功");
                }
            }
            throw new Fail("记录不存在");
        }

        /** Newest day first, in time order within a day (the first row of a day is its first time). */
        Map<String, Object> loves(Map<String, String> p) {
            String uid = uid(p);
            LocalDate[] range = range(p);
            List<Love> list = new ArrayList<>();
            for (Love l : loves.getOrDefault(uid, new ArrayList<>())) {
                LocalDate d = l.time.toLocalDate();
                if ((range[0] == null || !d.isBefore(range[0])) && (range[1] == null || !d.isAfter(range[1]))) {
                    list.add(l);
                }
            }
            list.sort(Comparator.comparing((Love l) -> l.time.toLocalDate()).reversed()
                    .thenComparing(l -> l.time).thenComparingInt(l -> Integer.parseInt(l.lid)));
            List<Map<String, Object>> results = new ArrayList<>();
            for (Love l : list) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lid", l.lid);
                m.put("datetime", l.time.format(YMDHMS));
                m.put("zt", String.valueOf(l.zt));
                m.put("openid", "");
                m.put("uid", uid);
                results.add(m);
            }
            Map<String, Object> m = ok("获取成功");
            m.put("p", 1);
            m.put("no", results.size());
            m.put("num", String.valueOf(results.size()));
            m.put("results", results);
            return m;
        }
    }

    /** starttime/endtime, either may be absent; inclusive days. */
    private static LocalDate[] range(Map<String, String> p) {
        String s = p.get("starttime");
        String e = p.get("endtime");
        return new LocalDate[]{s == null || s.isEmpty() ? null : parseDate(s).toLocalDate(),
                e == null || e.isEmpty() ? null : parseDate(e).toLocalDate()};
    }

    /** Pain, traffic or symptoms: one value per user and day. */
    private static class DayRecords {
        final String idKey, valueKey;
        final boolean level;
        final Map<String, TreeMap<LocalDate, String[]>> byUser = new HashMap<>();

        DayRecords(String idKey, String valueKey, boolean level) {
            this.idKey = idKey;
            this.valueKey = valueKey;
            this.level = level;
        }

        Map<String, Object> up(Map<String, String> p, Store store) {
            String uid = uid(p);
            LocalDate day = parseDate(req(p, "datetime")).toLocalDate();
            String value = level ? String.valueOf(num(p, valueKey, 0, 3)) : p.get(valueKey);
            if (value == null) {
                throw new Fail("缺少参数" + valueKey);
            }
            TreeMap<LocalDate, String[]> days = byUser.computeIfAbsent(uid, k -> new TreeMap<>());
            String[] old = days.get(day);
            days.put(day, new String[]{old != null ? old[0] : store.newId(), value});
            return ok("保存成功");
        }

        Map<String, Object> list(Map<String, String> p) {
            String uid = uid(p);
            LocalDate[] range = range(p);
            NavigableMap<LocalDate, String[]> days = byUser.getOrDefault(uid, new TreeMap<>());
            if (range[0] != null) {
                days = days.tailMap(range[0], true);
            }
            if (range[1] != null) {
                days = range[0] != null && range[0].isAfter(range[1]) ? new TreeMap<>() : days.headMap(range[1], true);
            }
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map.Entry<LocalDate, String[]> e : days.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(idKey, e.getValue()[0]);
                m.put("datetime", e.getKey().atStartOfDay().format(YMDHMS));
                m.put(valueKey, e.getValue()[1]);
                m.put("openid", "");
                m.put("uid", uid);
                results.add(m);
            }
            Map<String, Object> m = ok("获取成功");
            m.put("results", results);
            return m;
        }
    }
}
