// Stand-in for the app's backend server (not available): every `method` the app posts to <host>/api, the web
// pages it opens and the images it loads, with in-memory state seeded from stubs/server-data/seed.json.
// Written from the app's callers and its entity classes (JSON keys = entity field names).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final int PAY_WINDOW = 900, KEEP_DAYS = 30, DAY_CHANGES = 3, MONTH_CHANGES = 10, BUY = 8, RENEW = 9, TOPUP = 10;
    static final String IMG = "http://images.shopcdn.example";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final Set<String> PUBLIC = Set.of("user.sms", "user.logininfo", "user.smslogin", "user.forgotpwd",
            "user.taobaologin", "user.veribind", "shouye.getinfo", "shouye.getoperatortype", "shouye.getarea",
            "shouye.getphonerule", "haochi.getlist", "haochi.getinfo", "payments.getlist", "articles.getArticleList",
            "images.upload", "xiaohaoOrder.jiayouList");

    static class User { int id, grade = 1; String mobile, password, nickname, avatar = "", benji_mobile, taobao_open_id, taobao_nick = "", parentmobile = ""; double balance; long ctime; List<Long> binds = new ArrayList<>(); }
    static class Slot { int id, user_id, is_tixing = 1; String kacao_name, mobile = ""; }
    static class Taocan { int id, phone_long, sms_num, validate_long; String taocan_name, taocan_price, remark = ""; long ctime; }
    static class Num { int id, operator_type, user_id, taocan_id, phone_long, sms_num, status = 1, auto_switch, kacao, days; String mobile, prov, city, on_time = "", off_time = ""; double other_price; List<Integer> taocan; boolean verified; long jtime, etime; }
    /** no: the trade number (out_trade_no, also the payment services'); ono: the order's own number (order_no, which xiaohaoOrder.pay takes). */
    static class Order { int user_id, kind, taocan_id, jiayou_id, rate = 1, state = 1, surplus; String no, ono, mobile, juanma = "", pay_code = ""; double goods, coupon; long ctime, pay_time, cancel_time; boolean deleted; }
    static class Coupon { int id, taocan_id, user_id, used; String juanma, juanma_price, validate_date, remark = ""; }
    static class Jiayou { int id, phone_long, sms_num; String jiayou_name, jiayou_price, remark = ""; }
    static class Banner { int type; String img, val = ""; }
    static class Article { int id, type_id, ago; String title, jianjie = "", cover = "", content = ""; long ctime; }
    static class Msg { int id, user_id, status = 1, ago; String title, content; long ctime; }
    static class Call { int id, user_id, call_type, ago, secs; String secret_no, peer_no, prov = "", city = ""; long start, release; }
    static class Sms { int id, user_id, is_read, ago; String secret_no, send_no, content; long ctime; }
    static class Ledger { int user_id, type, ago; String memo; double money; long ctime; }
    static class Area { String prov, pinyin; List<City> cities; }
    static class City { String city, pinyin; }
    static class Operator { int operator_type; String operator; }
    static class Rule { int rule_id; String rule_name, regex; }

    /** All state: the seed lists plus what the server makes at run time. */
    static class Db {
        int seq = 1000;
        List<User> users = new ArrayList<>(); List<Slot> slots = new ArrayList<>(); List<Operator> operators; List<Rule> rules;
        List<Area> areas; List<Taocan> taocan; List<Num> numbers; List<Jiayou> jiayou; List<Banner> banners;
        List<Coupon> coupons = new ArrayList<>(); List<Article> articles = new ArrayList<>(); List<Msg> messages = new ArrayList<>();
        List<Call> calls = new ArrayList<>(); List<Sms> sms = new ArrayList<>(); List<Ledger> ledger = new ArrayList<>();
        List<Order> orders = new ArrayList<>(); Map<String, Integer> tokens = new HashMap<>(); Map<String, String[]> codes = new HashMap<>();
        Map<String, int[]> certs = new HashMap<>(); Map<String, byte[]> uploads = new HashMap<>(); Map<Integer, String[]> taobao = new HashMap<>();
        Set<String> black = new HashSet<>(), cleartext = new TreeSet<>(); String lastOrder; boolean faceFails;
    }

    static class Req {
        String method; Map<String, String> p; Map<String, byte[]> f; User u;
        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }
    }

    Db db;
    Req cur;
    final List<HttpServer> servers = new ArrayList<>();

    // ---- start / stop / test accessors ----

    public static Backend start(int httpPort, int httpsPort, String keystorePath, String keystorePassword) throws Exception {
        Backend b = new Backend();
        b.reset();
        InetAddress lo = InetAddress.getLoopbackAddress();
        var pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        if (httpPort > 0) b.servers.add(HttpServer.create(new InetSocketAddress(lo, httpPort), 0));
        if (httpsPort > 0 && keystorePath != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystorePath)) { ks.load(in, keystorePassword.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, keystorePassword.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            b.servers.add(s);
        }
        for (HttpServer s : b.servers) { s.createContext("/", b::handle); s.setExecutor(pool); s.start(); }
        log("listening on http " + httpPort + (keystorePath != null ? ", https " + httpsPort : ""));
        return b;
    }

    /** Usage: Backend [keystore.p12 [password]]; or -Dbackend.keystore, -Dbackend.keystorePassword; ports -Dbackend.httpPort/httpsPort (80/443). */
    public static void main(String[] args) throws Exception {
        String ks = args.length > 0 ? args[0] : System.getProperty("backend.keystore");
        String pw = args.length > 1 ? args[1] : System.getProperty("backend.keystorePassword", "changeit");
        start(Integer.getInteger("backend.httpPort", 80), Integer.getInteger("backend.httpsPort", 443), ks, pw);
    }

    public void stop() { servers.forEach(s -> s.stop(0)); }

    /** Drops all state and loads the seed again (-Dbackend.seed, else stubs/server-data/seed.json, else /seed.json on the class path). */
    public synchronized void reset() {
        Path p = Path.of(System.getProperty("backend.seed", "stubs/server-data/seed.json"));
        try (Reader r = Files.exists(p) ? Files.newBufferedReader(p) : new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), UTF_8)) {
            db = GSON.fromJson(r, Db.class);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json not found: " + p.toAbsolutePath(), e);
        }
        long now = now();
        for (User u : db.users) { u.ctime = now - 30 * 86400L; slots(u); }
        int i = 0;
        for (Num n : db.numbers) {
            n.id = ++i;
            if (n.user_id == 0) continue;
            n.jtime = now - 30 * 86400L;
            n.etime = now + n.days * 86400L;
            if (n.kacao > 0) slots(user(n.user_id)).get(n.kacao - 1).mobile = n.mobile;
        }
        for (Coupon c : db.coupons) c.id = ++db.seq;
        for (Article a : db.articles) a.ctime = now - a.ago * 60L;
        for (Msg m : db.messages) { m.id = ++db.seq; m.ctime = now - m.ago * 60L; }
        for (Call c : db.calls) { c.id = ++db.seq; c.start = now - c.ago * 60L; c.release = c.start + c.secs; }
        for (Sms s : db.sms) { s.id = ++db.seq; s.ctime = now - s.ago * 60L; }
        for (Ledger l : db.ledger) l.ctime = now - l.ago * 60L;
    }

    /** The last SMS code sent to this number (also printed to the log), or null. */
    public synchronized String lastSmsCode(String mobile) { String[] c = db.codes.get(mobile); return c == null ? null : c[0]; }

    /** The payment service's answer: marks an unpaid order paid by the way chosen in xiaohaoOrder.pay. */
    public synchronized boolean markPaid(String orderNo) {
        sweep();
        Order o = order(orderNo);
        if (o == null || o.state != 1) return false;
        complete(o, o.pay_code.isEmpty() ? "alipay" : o.pay_code);
        return true;
    }

    /** The number of the order created last, or null. */
    public synchronized String lastOrderNo() { return db.lastOrder; }

    /** The face service's answer: the face checks that follow do not match the account holder (until reset). */
    public synchronized void failFaceChecks() { db.faceFails = true; }

    /** Moves an order's creation back by this many seconds, as if that time had passed. */
    public synchronized void ageOrder(String orderNo, long seconds) { order(orderNo).ctime -= seconds; }

    /** The API methods called over plain http (not TLS) since the last reset. */
    public synchronized Set<String> cleartextCalls() { return new TreeSet<>(db.cleartext); }

    /** A session token for a registered user, as a password login gives it. */
    public synchronized String tokenFor(String mobile) { return (String) login(byMobile(mobile)).get("token"); }

    // ---- HTTP ----

    void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> f = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, f);
            else if (body.length > 0) form(new String(body, UTF_8), p);
            if (path.equals("/api") || path.equals("/api/")) {
                Req r = new Req();
                r.method = p.getOrDefault("method", ""); r.p = p; r.f = f;
                if (!(x instanceof HttpsExchange)) synchronized (this) { db.cleartext.add(r.method); }
                Map<String, Object> res = api(r);
                log(r.method + " -> " + res.get("code") + " " + res.get("msg"));
                send(x, 200, "application/json;charset=utf-8", GSON.toJson(res).getBytes(UTF_8));
            } else if (path.endsWith("/b2c/common/articleDetail")) {
                article(x, p.get("article_id"));
            } else if (path.endsWith("/h5/act_dts")) {
                article(x, p.get("activity_id"));
            } else if (path.endsWith("/chat/index.html")) {
                String uid = p.getOrDefault("uid", "");
                html(x, 200, "在线客服", uid.isEmpty() ? "<p id=\"s\">请先登录后咨询</p><button onclick=\"Android.loginTokenExpired()\">登录</button>"
                        + "<script>function loginSuccess(t){document.getElementById('s').innerText='已登录，请描述您的问题';}</script>"
                        : "<p>您好，用户" + esc(uid) + "，客服在线，请描述您的问题。</p>");
            } else if (path.startsWith("/h5/share")) {
                html(x, 200, "嘟嘟小号", "<p>好友" + esc(p.getOrDefault("parentmobile", "")) + "邀请您注册嘟嘟小号，注册时填写邀请人手机号即可。</p>");
            } else if (path.startsWith("/uploads/")) {
                byte[] img;
                synchronized (this) { img = db.uploads.get(path.substring(9)); }
                if (img == null) html(x, 404, "404", "图片不存在");
                else send(x, 200, img.length > 1 && img[0] == (byte) 0x89 ? "image/png" : "image/jpeg", img);
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                // Any other image path gets a generated solid-colour PNG instead of a stored
                // picture, and the same path always gives the same colour.
                send(x, 200, "image/png", png(path));
            } else {
                html(x, 404, "404", "页面不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    static void html(HttpExchange x, int code, String title, String body) throws IOException {
        send(x, code, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                + "</h3>" + body + "</body></html>").getBytes(UTF_8));
    }

    void article(HttpExchange x, String id) throws IOException {
        Article a;
        synchronized (this) { a = db.articles.stream().filter(t -> String.valueOf(t.id).equals(id)).findFirst().orElse(null); }
        if (a == null) { html(x, 404, "文章不存在", ""); return; }
        html(x, 200, a.title, (a.cover.isEmpty() ? "" : "<img style=\"width:100%\" src=\"" + a.cover + "\">")
                + "<p>" + esc(a.content).replace("\n", "</p><p>") + "</p>");
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static void form(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    static void multipart(byte[] b, String ct, Map<String, String> p, Map<String, byte[]> f) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        byte[] sep = ("--" + bm.group(1)).getBytes(UTF_8);
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(b, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(b, "\r\n\r\n".getBytes(UTF_8), start);
            if (hEnd > 0 && hEnd < next) {
                String head = new String(b, start, hEnd - start, UTF_8);
                byte[] val = java.util.Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (n.find()) {
                    if (head.contains("filename=")) f.put(n.group(1), val);
                    else p.put(n.group(1), new String(val, UTF_8));
                }
            }
            at = next;
        }
    }

    static int indexOf(byte[] b, byte[] s, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A small solid PNG whose colour comes from the path. */
    static byte[] png(String path) throws IOException {
        int w = 160, h = 100, c = path.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int i = 0; i < w; i++) { z.write(c >> 16); z.write(c >> 8); z.write(c); }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream hdr = new ByteArrayOutputStream();
        new DataOutputStream(hdr).writeInt(w);
        new DataOutputStream(hdr).writeInt(h);
        hdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", hdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(UTF_8));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- API ----

    synchronized Map<String, Object> api(Req r) {
        sweep();
        cur = r;
        Integer uid = db.tokens.get(r.s("token"));
        r.u = uid == null ? null : user(uid);
        if (r.u == null && !PUBLIC.contains(r.method)) return env(14007, false, "登录已失效，请重新登录", empty());
        User u = r.u;
        long now = now();
        switch (r.method) {
            // ---- account ----
            case "user.sms" -> {
                String mob = r.s("mobile"), type = r.s("code");
                if (!isMobile(mob)) return no("请输入正确的手机号");
                User x = byMobile(mob);
                if (type.equals("reg") && x != null) return no("该手机号已注册");
                if (type.equals("login") && x == null) return no("该手机号未注册");
                if (type.equals("benji") && u == null) return env(14007, false, "登录已失效，请重新登录", null);
                if (type.equals("benji") && mob.equals(u.benji_mobile)) return no("该号码已是本机号码");
                if (!Set.of("reg", "login", "veri", "benji").contains(type)) return no("验证码类型错误");
                String c = String.format("%06d", RND.nextInt(1000000));
                db.codes.put(mob, new String[]{c, type, String.valueOf(now)});
                // No SMS goes out. The code reaches a tester only through this log line and
                // through lastSmsCode.
                log("SMS code for " + mob + " (" + type + "): " + c);
                return ok("验证码已发送", null);
            }
            case "user.logininfo" -> {
                if (r.s("mobile").isEmpty()) return no("请输入手机号");
                if (r.s("password").isEmpty()) return no("请输入密码");
                User x = byMobile(r.s("mobile"));
                if (x == null) return no("该手机号未注册");
                if (!r.s("password").equals(x.password)) return no("密码错误");
                return ok("登录成功", login(x));
            }
            case "user.smslogin" -> {
                String mob = r.s("mobile"), pw = r.s("password"), pm = r.s("parentmobile");
                if (!isMobile(mob)) return no("请输入正确的手机号");
                if (r.s("code").isEmpty()) return no("请输入验证码");
                User x = byMobile(mob);
                if (x == null && pw.isEmpty()) return no("该手机号未注册");
                if (x == null && !pm.isEmpty() && byMobile(pm) == null) return no("邀请人不存在");
                if (!code(mob, r.s("code"), "login", "reg")) return no("验证码错误");
                if (x != null) return ok("登录成功", login(x));
                return ok("注册成功", login(newUser(mob, pw, pm, "用户" + mob.substring(7), "")));
            }
            case "user.forgotpwd" -> {
                String mob = r.s("mobile"), pw = r.s("newPwd");
                User x = byMobile(mob);
                if (x == null) return no("该手机号未注册");
                if (pw.isEmpty()) return no("请输入新密码");
                if (!pw.equals(r.s("rePwd"))) return no("两次输入的密码不一致");
                if (!code(mob, r.s("code"), "veri")) return no("验证码错误");
                x.password = pw;
                return ok("密码重置成功", null);
            }
            case "user.editpwd" -> {
                String pw = r.s("newpwd");
                if (!r.s("pwd").equals(u.password)) return no("原密码错误");
                if (pw.isEmpty()) return no("请输入新密码");
                if (!pw.equals(r.s("repwd"))) return no("两次输入的密码不一致");
                u.password = pw;
                return ok("密码修改成功", null);
            }
            case "user.taobaologin" -> {
                String open = r.s("openId");
                if (open.isEmpty()) return no("淘宝授权失败");
                User x = db.users.stream().filter(t -> open.equals(t.taobao_open_id)).findFirst().orElse(null);
                if (x != null) { Map<String, Object> l = login(x); l.putAll(m("need_reg", 0, "user_wx_id", "")); return ok("登录成功", l); }
                int id = ++db.seq;
                db.taobao.put(id, new String[]{open, r.s("nick"), r.s("avatarUrl")});
                return ok("请绑定手机号", m("need_reg", 1, "user_wx_id", String.valueOf(id), "token", ""));
            }
            case "user.veribind" -> {
                String mob = r.s("mobile");
                String[] tb = db.taobao.get(r.i("user_wx_id", 0));
                if (tb == null) return no("淘宝授权已失效，请重新登录");
                if (!isMobile(mob)) return no("请输入正确的手机号");
                User x = byMobile(mob);
                if (x != null && x.taobao_open_id != null && !x.taobao_open_id.equals(tb[0])) return no("该手机号已绑定其他淘宝账号");
                if (!code(mob, r.s("code"), "veri")) return no("验证码错误");
                if (x == null) x = newUser(mob, null, "", tb[1].isEmpty() ? "用户" + mob.substring(7) : tb[1], tb[2]);
                x.taobao_open_id = tb[0];
                x.taobao_nick = tb[1];
                db.taobao.remove(r.i("user_wx_id", 0));
                return ok("绑定成功", login(x));
            }
            case "user.info" -> {
                return ok("获取成功", m("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar,
                        "taobao_account", u.taobao_open_id == null ? "" : u.taobao_nick, "benji_mobile", u.benji_mobile,
                        "balance", money(u.balance), "grade", u.grade, "grade_image", IMG + "/grade/" + u.grade + ".png",
                        "hasNewMsg", db.messages.stream().anyMatch(x -> x.user_id == u.id && x.status == 1),
                        "kacao_list", map(slots(u), s -> m("id", s.id, "kacao_name", s.kacao_name, "mobile", s.mobile, "is_tixing", s.is_tixing))));
            }
            case "user.editinfo" -> {
                if (r.s("nickname").isEmpty()) return no("请输入昵称");
                u.nickname = r.s("nickname");
                return ok("修改成功", null);
            }
            case "images.upload" -> {
                byte[] img = r.f.isEmpty() ? null : r.f.getOrDefault("upfile", r.f.values().iterator().next());
                if (img == null || img.length == 0) return no("请选择图片");
                String id = String.valueOf(++db.seq);
                db.uploads.put(id, img);
                return ok("上传成功", m("image_id", id));
            }
            case "user.changeavatar" -> {
                if (!db.uploads.containsKey(r.s("avatar"))) return no("图片不存在，请重新上传");
                u.avatar = IMG + "/uploads/" + r.s("avatar");
                return ok("头像修改成功", null);
            }
            case "user.verybenji" -> {
                String mob = r.s("benji_mobile");
                if (!isMobile(mob)) return no("请输入正确的手机号");
                if (!code(mob, r.s("code"), "benji")) return no("验证码错误");
                u.benji_mobile = mob;
                return ok("本机号码已更换", null);
            }
            case "user.recommends" -> {
                List<User> f = friends(u);
                int sun = friendsRecommended(u).size();
                return ok("获取成功", m("sum_num", f.size() + sun, "friend_num", f.size(), "sun_num", sun));
            }
            case "user.recommend", "user.friendrecommend" -> {
                List<User> all = r.method.equals("user.recommend") ? friends(u) : friendsRecommended(u);
                return paged(all, x -> m("nickname", x.nickname, "mobile", x.mobile.substring(0, 3) + "****" + x.mobile.substring(7),
                        "ctime", day(x.ctime), "avatar", x.avatar));
            }
            case "user.balanceList" -> {
                int type = r.i("type", 0);
                List<Ledger> l = db.ledger.stream().filter(x -> x.user_id == u.id && (type == 0 || x.type == type))
                        .sorted(Comparator.comparingLong((Ledger x) -> x.ctime).reversed()).toList();
                Map<String, Object> res = paged(l, x -> m("memo", x.memo, "money", (x.type == 1 ? "+" : "-") + money(x.money),
                        "create_time", time(x.ctime), "type", x.type));
                res.put("data", m("data", ((Map<?, ?>) res.get("data")).get("list")));
                return res;
            }
            case "user.messageList" -> {
                int st = r.i("status", 0);
                return paged(db.messages.stream().filter(x -> x.user_id == u.id && (st == 0 || x.status == st))
                                .sorted(Comparator.comparingLong((Msg x) -> x.ctime).thenComparingInt(x -> x.id).reversed()).toList(),
                        x -> m("id", x.id, "title", x.title, "content", x.content, "create_time", time(x.ctime), "status", x.status));
            }
            case "user.messageInfo" -> {
                Msg x = db.messages.stream().filter(t -> t.user_id == u.id && t.id == r.i("id", -1)).findFirst().orElse(null);
                if (x == null) return no("消息不存在");
                x.status = 2;
                return ok("获取成功", m("title", x.title, "content", x.content, "create_time", time(x.ctime)));
            }
            // ---- home and numbers for sale ----
            case "shouye.getinfo" -> {
                return ok("获取成功", m("index_top", map(db.banners, b -> m("img", b.img, "type", b.type, "val", b.val))));
            }
            case "shouye.getoperatortype" -> {
                return ok("获取成功", map(db.operators, o -> m("operator", o.operator, "operator_type", o.operator_type)));
            }
            case "shouye.getphonerule" -> {
                return ok("获取成功", map(db.rules, o -> m("rule_id", o.rule_id, "rule_name", o.rule_name)));
            }
            case "shouye.getarea" -> {
                String prov = r.s("prov");
                Map<String, List<Object>> g = new TreeMap<>();
                if (prov.isEmpty()) {
                    for (Area a : db.areas) g.computeIfAbsent(a.pinyin, k -> new ArrayList<>()).add(m("prov", a.prov));
                } else {
                    Area a = db.areas.stream().filter(t -> t.prov.equals(prov)).findFirst().orElse(null);
                    if (a == null) return no("地区不存在");
                    for (City c : a.cities) g.computeIfAbsent(c.pinyin, k -> new ArrayList<>()).add(m("prov", a.prov, "city", c.city));
                }
                return ok("获取成功", g.entrySet().stream().map(e -> m("pinyin", e.getKey(), "lists", e.getValue())).toList());
            }
            case "shouye.gettuijianimg" -> {
                return ok("获取成功", m("img_url", IMG + "/share/" + u.id + ".png", "parentmobile", u.mobile,
                        "share_url", "http://h5.shop.example/h5/share?parentmobile=" + u.mobile));
            }
            case "articles.getArticleList" -> {
                int type = r.i("type_id", 4);
                return paged(db.articles.stream().filter(a -> a.type_id == type).sorted(Comparator.comparingLong((Article a) -> a.ctime).reversed()).toList(),
                        a -> m("id", a.id, "title", a.title, "cover", a.cover, "ctime", day(a.ctime), "jianjie", a.jianjie));
            }
            case "haochi.getlist" -> {
                int op = r.i("operator_type", 0);
                String jz = r.s("jingzhun"), kw = r.s("keyword"), prov = pick(r.s("prov")), city = pick(r.s("city"));
                List<Integer> rules = ints(r.s("rule_id"));
                Pattern jp = jz.isEmpty() ? null : Pattern.compile(jz.chars().mapToObj(c -> c == '_' || c == '*' ? "\\d"
                        : Pattern.quote(String.valueOf((char) c))).collect(Collectors.joining()));
                return paged(db.numbers.stream().filter(n -> n.user_id == 0 && lock(n) == null && (op == 0 || n.operator_type == op)
                        && (jp == null || (jz.length() == 11 ? jp.matcher(n.mobile).matches() : jp.matcher(n.mobile).find()))
                        && (kw.isEmpty() || n.mobile.contains(kw) || area(n).contains(kw))
                        && (prov.isEmpty() || n.prov.equals(prov)) && (city.isEmpty() || n.city.equals(city))
                        && (rules.isEmpty() || db.rules.stream().anyMatch(x -> rules.contains(x.rule_id) && Pattern.compile(x.regex).matcher(n.mobile).find()))
                ).toList(), n -> m("mobile", n.mobile, "phonearea", area(n), "operator", operator(n), "taocan", taocanJson(taocan(n.taocan.get(0)))));
            }
            case "haochi.getinfo" -> {
                Num n = num(r.s("mobile"));
                if (n == null) return no("号码不存在");
                boolean own = u != null && n.user_id == u.id;
                Order l = lock(n);
                if (n.user_id != 0 && !own) return no("该号码已售出");
                if (l != null && (u == null || l.user_id != u.id)) return no("该号码已被预订");
                return ok("获取成功", m("mobile", n.mobile, "operator", operator(n), "phonearea", area(n),
                        "other_price", own ? 0.0 : n.other_price, "taocan", map(n.taocan, id -> taocanJson(taocan(id)))));
            }
            // ---- coupons ----
            case "juanma.getList" -> {
                int t = r.i("taocan_id", 0);
                List<Map<String, Object>> l = db.coupons.stream().filter(c -> c.user_id == u.id).map(c -> couponJson(c, t))
                        .sorted(Comparator.comparing((Map<String, Object> c) -> (int) c.get("use_status") == 1 ? 0 : 1)).toList();
                return ok("获取成功", m("count", l.stream().filter(c -> (int) c.get("use_status") == 1).count(), "list", l));
            }
            case "juanma.exchange", "juanma.receive" -> {
                String code = r.s("juanma");
                if (code.isEmpty()) return no("请输入卡券码");
                Coupon c = db.coupons.stream().filter(x -> x.juanma.equalsIgnoreCase(code)).findFirst().orElse(null);
                if (c == null) return no("卡券码不存在");
                if (c.user_id == u.id) return no("您已领取过该卡券");
                if (c.user_id != 0) return no("该卡券已被领取");
                if (expired(c)) return no("该卡券已过期");
                if (r.method.equals("juanma.exchange")) return ok("查询成功", couponJson(c, 0));
                c.user_id = u.id;
                return ok("领取成功", null);
            }
            // ---- orders ----
            case "payments.getlist" -> {
                return ok("获取成功", List.of(m("code", "alipay", "name", "支付宝支付"), m("code", "wechatpay", "name", "微信支付")));
            }
            case "xiaohaoOrder.createOrder", "xiaohaoOrder.xufei" -> {
                boolean buy = r.method.endsWith("createOrder");
                Num n = num(r.s("mobile"));
                if (n == null) return no("号码不存在");
                if (buy && n.user_id != 0) return no("该号码已售出");
                if (!buy && n.user_id != u.id) return no("这不是您的小号");
                if (!buy && use(n) == 3) return no("该小号已失效，不能续费");
                Order l = lock(n);
                if (buy && l != null && l.user_id != u.id) return no("该号码已被预订");
                Taocan t = taocan(r.i("taocan_id", 0));
                if (t == null || !n.taocan.contains(t.id)) return no("请选择套餐");
                Order o = newOrder(u, buy ? BUY : RENEW, n.mobile, r);
                o.taocan_id = t.id;
                o.rate = Math.max(1, r.i("rate_time", 1));
                o.goods = price(t.taocan_price) * o.rate + (buy ? n.other_price : 0);
                String err = coupon(o, r.s("juanma"));
                if (err != null) return no(err);
                if (buy && l != null) cancel(l);
                boolean done = place(o);
                return ok(done ? "支付成功" : "下单成功", m("order_no", o.ono, "out_trade_no", o.no, "if_pay", !done));
            }
            case "xiaohaoOrder.jiayouList" -> {
                if (num(r.s("mobile")) == null) return no("号码不存在");
                return ok("获取成功", map(db.jiayou, j -> m("id", j.id, "jiayou_name", j.jiayou_name, "phone_long", j.phone_long,
                        "sms_num", j.sms_num, "jiayou_price", j.jiayou_price, "remark", j.remark, "status", 1)));
            }
            case "xiaohaoOrder.jiayou" -> {
                Num n = mine(u, r.s("mobile"));
                if (n == null) return no("这不是您的小号");
                if (use(n) != 1) return no("小号不在使用中，请先续费");
                Jiayou j = db.jiayou.stream().filter(x -> x.id == r.i("jiayou_id", 0)).findFirst().orElse(null);
                if (j == null) return no("请选择加油包");
                Order o = newOrder(u, TOPUP, n.mobile, r);
                o.jiayou_id = j.id;
                o.goods = price(j.jiayou_price);
                boolean done = place(o);
                return ok(done ? "支付成功" : "下单成功", m("order_no", o.ono, "out_trade_no", o.no, "if_pay", !done, "payment_type", TOPUP));
            }
            case "xiaohaoOrder.pay" -> {
                Order o = myOrder(db.orders.stream().filter(x -> x.ono.equals(r.s("order_no"))).map(x -> x.no).findFirst().orElse(""));
                if (o == null) return no("订单不存在");
                if (r.i("payment_type", 0) != o.kind) return no("支付类型与订单不符");
                if (o.state != 1) return no(o.state == 2 ? "订单已支付" : "订单已取消");
                String code = r.s("payment_code");
                if (!code.equals("alipay") && !code.equals("wechatpay")) return no("不支持的支付方式");
                double cash = need(o);
                if (cash <= 0.005) { complete(o, "balance"); return no("订单已用余额支付"); }
                o.pay_code = code;
                if (code.equals("alipay")) {
                    // The order string has a fixed app_id and a random hex sign instead of an RSA2
                    // signature, so Alipay would refuse it. Here an order is paid only through
                    // markPaid or from the balance.
                    String biz = GSON.toJson(m("out_trade_no", o.no, "total_amount", money(cash), "subject", "嘟嘟小号-" + o.mobile, "product_code", "QUICK_MSECURITY_PAY"));
                    return ok("获取成功", m("data", "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&format=json"
                            + "&method=alipay.trade.app.pay&notify_url=" + enc("http://mobile.shop.example/api/notify") + "&sign_type=RSA2&timestamp="
                            + enc(time(now)) + "&version=1.0&sign=" + hex(32)));
                }
                // These fields are random hex with a fixed partner id, and WeChat is never asked
                // for a prepay order.
                return ok("获取成功", m("partnerid", "1900000109", "prepayid", "wx" + hex(16), "packageX", "Sign=WXPay",
                        "noncestr", hex(16), "timestamp", String.valueOf(now), "sign", hex(16).toUpperCase()));
            }
            case "xiaohaoOrder.repayorder" -> {
                Order o = myOrder(r.s("out_trade_no"));
                if (o == null) return no("订单不存在");
                if (o.state != 1) return no(o.state == 2 ? "订单已支付" : "订单已取消");
                if (!r.s("juanma").isEmpty()) {
                    String err = coupon(o, r.s("juanma"));
                    if (err != null) return no(err);
                }
                o.surplus = r.i("is_surplus", 0) == 1 ? 1 : 0;
                boolean done = need(o) <= 0.005;
                if (done) complete(o, "balance");
                return ok(done ? "支付成功" : "请选择支付方式", m("if_pay", !done, "order_no", o.ono, "payment_type", o.kind));
            }
            case "xiaohaoOrder.getinfo" -> {
                Order o = myOrder(r.s("out_trade_no"));
                if (o == null) return no("订单不存在");
                Num n = num(o.mobile);
                Jiayou j = db.jiayou.stream().filter(x -> x.id == o.jiayou_id).findFirst().orElse(null);
                Map<String, Object> t = o.kind == TOPUP ? m("id", 0, "taocan_name", j.jiayou_name, "taocan_price", j.jiayou_price,
                        "phone_long", j.phone_long, "validate_long", 0, "ctime", o.ctime, "remark", j.remark) : taocanJson(taocan(o.taocan_id));
                return ok("获取成功", m("out_trade_no", o.no, "mobile", o.mobile, "phonearea", area(n), "operator", operator(n),
                        "juanma", o.juanma, "taocan", t, "other_price", o.kind == BUY ? n.other_price : 0.0, "total_amount", money(total(o)),
                        "all_pay_amount", money(total(o)), "create_time", time(o.ctime), "pay_time", o.pay_time > 0 ? time(o.pay_time) : "",
                        "cancel_time", o.cancel_time > 0 ? time(o.cancel_time) : "", "order_unified_status", o.state,
                        "rest_pay_time", o.state == 1 ? Math.max(0, o.ctime + PAY_WINDOW - now) : 0));
            }
            case "xiaohaoOrder.getlist" -> {
                int st = r.i("order_unified_status", 0);
                List<Order> l = new ArrayList<>(db.orders.stream().filter(o -> o.user_id == u.id && !o.deleted && (st == 0 || o.state == st)).toList());
                java.util.Collections.reverse(l);
                return paged(l, o -> {
                    Num n = num(o.mobile);
                    return m("out_trade_no", o.no, "mobile", o.mobile, "phonearea", area(n), "operator", operator(n),
                            "taocan_name", o.kind == TOPUP ? db.jiayou.stream().filter(x -> x.id == o.jiayou_id).findFirst().get().jiayou_name
                                    : taocan(o.taocan_id).taocan_name, "order_unified_status", o.state, "total_amount", money(total(o)), "ctime", o.ctime);
                });
            }
            case "xiaohaoOrder.cancelorder" -> {
                Order o = myOrder(r.s("out_trade_no"));
                if (o == null) return no("订单不存在");
                if (o.state != 1) return no(o.state == 2 ? "订单已支付，不能取消" : "订单已取消");
                cancel(o);
                return ok("订单已取消", null);
            }
            case "xiaohaoOrder.delorder" -> {
                Order o = myOrder(r.s("out_trade_no"));
                if (o == null) return no("订单不存在");
                if (o.state == 1) cancel(o);
                o.deleted = true;
                return ok("订单已删除", null);
            }
            case "xiaohaoOrder.veriMobileByOrder" -> {
                Order o = myOrder(r.s("out_trade_no"));
                if (o == null) return no("订单不存在");
                Num n = num(o.mobile);
                Order l = lock(n);
                boolean free = n.user_id == 0 && (l == null || l.user_id == u.id);
                return ok(free ? "号码可购买" : "该号码已被购买，看看其他号码吧", m("phone_available", free ? 1 : 0));
            }
            // ---- face check ----
            case "xiaohaoOrder.cert" -> {
                if (r.s("MetaInfo").isEmpty()) return no("缺少设备信息MetaInfo");
                // No face service is asked. The certify id is random, and getshiming reports a
                // match unless failFaceChecks was called since the last reset.
                String id = "sha" + hex(13);
                db.certs.put(id, new int[]{u.id, 0});
                return ok("获取成功", m("RequestId", hex(16), "Message", "success", "Code", "200", "Data", m("CertifyId", id)));
            }
            case "xiaohaoOrder.getshiming" -> {
                String vt = r.s("VerifyToken");
                String id = db.certs.keySet().stream().filter(c -> !vt.isEmpty() && vt.contains(c) && db.certs.get(c)[0] == u.id).findFirst().orElse(null);
                if (id == null) return no("认证记录不存在");
                db.certs.get(id)[1] = db.faceFails ? 0 : 1;
                return ok("获取成功", m("RequestId", hex(16), "Message", "success", "Code", "200", "Data", m("VerifyResult", db.faceFails ? "FAIL" : "SUCCESS")));
            }
            // ---- my numbers ----
            case "xiaohao.getMyXiaohao" -> {
                int z = r.i("zong_status", 0);
                return paged(owned(u).stream().filter(n -> z == 0 || (z == 1) == (use(n) == 1)).toList(), n -> numJson(u, n));
            }
            case "xiaohao.getinfo" -> {
                Num n = mine(u, r.s("mobile"));
                return n == null ? no("小号不存在") : ok("获取成功", numJson(u, n));
            }
            case "xiaohao.delxiaohao" -> {
                Num n = mine(u, r.s("mobile"));
                if (n == null) return no("小号不存在");
                if (use(n) != 3) return no("小号未失效，不能删除");
                slots(u).stream().filter(s -> s.mobile.equals(n.mobile)).forEach(s -> s.mobile = "");
                n.user_id = 0; n.verified = false; n.status = 1; n.auto_switch = 0; n.on_time = ""; n.off_time = ""; n.phone_long = 0; n.sms_num = 0;
                return ok("删除成功", null);
            }
            case "xiaohao.bindnums" -> {
                return ok("获取成功", m("day_canchange_num", DAY_CHANGES, "day_rest_num", DAY_CHANGES - binds(u, "yyyyMMdd"),
                        "month_canchange_num", MONTH_CHANGES, "month_rest_num", MONTH_CHANGES - binds(u, "yyyyMM")));
            }
            case "xiaohao.getbindlist" -> {
                List<Object> l = slots(u).stream().filter(s -> !s.mobile.isEmpty())
                        .map(s -> (Object) m("is_tixing", s.is_tixing, "mobile", s.mobile, "kacao_id", s.id, "kacao_name", s.kacao_name)).toList();
                return l.isEmpty() ? no("您还没有绑定小号") : ok("获取成功", l);
            }
            case "xiaohao.bindswitch" -> {
                Num n = mine(u, r.s("mobile"));
                if (n == null) return no("小号不存在");
                Slot s = slot(u, r.i("kacao_id", 0));
                if (s == null) return no("卡槽不存在");
                String bt = r.s("bindToken");
                if (!bt.isEmpty()) {
                    if (db.certs.entrySet().stream().noneMatch(e -> e.getValue()[0] == u.id && e.getValue()[1] == 1 && bt.contains(e.getKey())))
                        return no("实名认证未通过，请重新认证");
                    n.verified = true;
                }
                if (!n.verified) return no("根据国家相关规定，绑定小号需要先实名认证");
                if (n.mobile.equals(s.mobile)) {
                    if (!bt.isEmpty()) return ok("绑定成功", null);
                    s.mobile = "";
                    return ok("解绑成功", null);
                }
                if (use(n) != 1) return no("小号不在使用中，请先续费");
                if (binds(u, "yyyyMMdd") >= DAY_CHANGES) return no("今天的换号次数已用完");
                if (binds(u, "yyyyMM") >= MONTH_CHANGES) return no("本月的换号次数已用完");
                slots(u).stream().filter(x -> x.mobile.equals(n.mobile)).forEach(x -> x.mobile = "");
                s.mobile = n.mobile;
                u.binds.add(now);
                return ok("绑定成功", null);
            }
            case "xiaohao.statusswitch" -> {
                Num n = mine(u, r.s("mobile"));
                if (n == null) return no("小号不存在");
                int st = r.i("status", -1);
                if (st != 0 && st != 1) return no("状态错误");
                if (st == 1 && use(n) != 1) return no("小号已过期，请先续费");
                n.status = st;
                return ok(st == 1 ? "小号已开机" : "小号已关机", null);
            }
            case "xiaohao.autoswitch" -> {
                Num n = mine(u, r.s("mobile"));
                if (n == null) return no("小号不存在");
                String on = r.s("on_time"), off = r.s("off_time");
                for (String t : new String[]{on, off}) if (!t.isEmpty() && !t.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return no("时间格式错误");
                n.auto_switch = r.i("auto_switch", 0) == 1 ? 1 : 0;
                n.on_time = on;
                n.off_time = off;
                return ok(n.auto_switch == 1 ? "定时开关机已设置" : "定时开关机已关闭", null);
            }
            case "xiaohao.settixing" -> {
                Slot s = slot(u, r.i("kacao_id", 0));
                if (s == null) return no("卡槽不存在");
                s.is_tixing = r.i("is_tixing", 0) == 1 ? 1 : 0;
                return ok(s.is_tixing == 1 ? "提醒已开启" : "提醒已关闭", null);
            }
            case "xiaohao.editbeizhu" -> {
                Slot s = slot(u, r.i("kacao_id", 0));
                if (s == null) return no("小号未绑定卡槽");
                if (r.s("kacao_name").isEmpty()) return no("请输入小号名");
                s.kacao_name = r.s("kacao_name");
                return ok("修改成功", null);
            }
            case "xiaohao.blackmobile" -> {
                Num n = mine(u, r.s("mobile"));
                String b = r.s("black_mobile");
                if (n == null || b.isEmpty()) return no("号码错误");
                if (r.i("action_type", 1) == 1) db.black.add(n.mobile + "|" + b); else db.black.remove(n.mobile + "|" + b);
                return ok(r.i("action_type", 1) == 1 ? "已加入黑名单" : "已移出黑名单", null);
            }
            // ---- calls and SMS ----
            case "xiaohao.updateb" -> {
                if (owned(u).isEmpty()) return env(17005, false, "您还没有小号，请先购买", null);
                Num n = mine(u, r.s("mobile"));
                if (n == null || slots(u).stream().noneMatch(s -> s.mobile.equals(n.mobile))) return env(17008, false, "该小号未绑定本机，请先绑定", null);
                String peer = r.s("PhoneNo").replaceAll("[\\s-]", "");
                if (peer.isEmpty()) return no("请输入要拨打的号码");
                if (use(n) != 1) return no("小号已过期，请先续费");
                if (n.status == 0) return no("小号已关机，请先开机");
                if (n.phone_long <= 0) return no("通话时长不足，请购买加油包");
                Call c = new Call();
                c.id = ++db.seq; c.user_id = u.id; c.secret_no = n.mobile; c.peer_no = peer; c.call_type = 1; c.start = c.release = now;
                Num p = num(peer);
                if (p != null) { c.prov = p.prov; c.city = p.city; }
                db.calls.add(c);
                return ok("正在通过小号呼叫", null);
            }
            case "xiaohao.getmycalllog" -> {
                String mob = r.s("mobile");
                return paged(calls(u, c -> mob.isEmpty() || c.secret_no.equals(mob)), Backend::callJson);
            }
            case "xiaohao.calllog" -> {
                List<String> peers = strs(r.s("peer_no"));
                String mob = r.s("mobile");
                return ok("获取成功", m("list", map(calls(u, c -> peers.contains(c.peer_no) && (mob.isEmpty() || c.secret_no.equals(mob))), Backend::callJson)));
            }
            case "xiaohao.delcalllog" -> {
                List<String> ids = strs(r.s("ids"));
                return db.calls.removeIf(c -> c.user_id == u.id && ids.contains(String.valueOf(c.id))) ? ok("删除成功", null) : no("请选择要删除的通话记录");
            }
            case "xiaohao.getmysms" -> {
                String mob = r.s("mobile");
                return paged(sms(u, s -> mob.isEmpty() || s.secret_no.equals(mob), true), Backend::smsJson);
            }
            case "xiaohao.smslist" -> {
                List<Sms> l = sms(u, s -> (r.s("mobile").isEmpty() || s.secret_no.equals(r.s("mobile"))) && s.send_no.equals(r.s("peer_no")), false);
                l.forEach(s -> s.is_read = 1);
                return ok("获取成功", m("count", l.size(), "list", map(l, Backend::smsJson)));
            }
            case "xiaohao.weidunum" -> {
                return ok("获取成功", (int) db.sms.stream().filter(s -> s.user_id == u.id && s.is_read == 0).count());
            }
            case "xiaohao.delsms" -> {
                List<String> ids = strs(r.s("ids"));
                return db.sms.removeIf(s -> s.user_id == u.id && ids.contains(String.valueOf(s.id))) ? ok("删除成功", null) : no("请选择要删除的短信");
            }
            default -> {
                return no("未知的接口：" + r.method);
            }
        }
    }

    // ---- envelopes ----

    static Map<String, Object> env(int code, boolean status, String msg, Object data) { return m("code", code, "status", status, "msg", msg, "data", data); }

    static Map<String, Object> ok(String msg, Object data) { return env(200, true, msg, data); }

    Map<String, Object> no(String msg) { return env(400, false, msg, empty()); }

    /** What callers that read data without checking status (or on failure) find there. */
    Object empty() {
        return switch (cur.method) {
            case "haochi.getlist", "xiaohaoOrder.getlist", "xiaohao.getMyXiaohao", "xiaohao.getmycalllog", "xiaohao.getmysms",
                    "user.messageList", "articles.getArticleList", "user.recommend", "user.friendrecommend", "juanma.getList",
                    "xiaohao.smslist", "xiaohao.calllog" -> m("count", 0, "list", List.of());
            case "user.balanceList" -> m("data", List.of());
            case "xiaohaoOrder.jiayouList" -> List.of();
            case "user.messageInfo" -> m("title", "", "content", "", "create_time", "");
            case "haochi.getinfo" -> m("mobile", cur.s("mobile"), "operator", "", "phonearea", "", "other_price", 0.0, "taocan", List.of());
            default -> null;
        };
    }

    <T> Map<String, Object> paged(List<T> all, Function<T, Object> f) {
        int page = Math.max(1, cur.i("page", 1)), limit = cur.i("limit", 10);
        if (limit <= 0) limit = 10;
        List<Object> l = all.stream().skip((page - 1L) * limit).limit(limit).map(f).toList();
        return l.isEmpty() ? no("暂无更多数据") : ok("获取成功", m("count", all.size(), "list", l));
    }

    // ---- orders and money ----

    Order newOrder(User u, int kind, String mobile, Req r) {
        Order o = new Order();
        o.no = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault()).format(Instant.now()) + (1000 + RND.nextInt(9000));
        o.ono = String.valueOf(++db.seq);
        o.user_id = u.id; o.kind = kind; o.mobile = mobile; o.ctime = now();
        o.surplus = r.i("is_surplus", 0) == 1 ? 1 : 0;
        return o;
    }

    /** Files the order; pays it from the balance at once when nothing is left to pay. */
    boolean place(Order o) {
        db.orders.add(o);
        db.lastOrder = o.no;
        boolean done = need(o) <= 0.005;
        if (done) complete(o, "balance");
        return done;
    }

    String coupon(Order o, String code) {
        if (code.isEmpty()) return null;
        Coupon c = db.coupons.stream().filter(x -> x.juanma.equalsIgnoreCase(code) && x.user_id == o.user_id).findFirst().orElse(null);
        if (c == null) return "卡券不存在";
        if (c.used == 1) return "卡券已使用";
        if (expired(c)) return "卡券已过期";
        if (o.kind == TOPUP || c.taocan_id != 0 && c.taocan_id != o.taocan_id) return "该卡券不适用于此套餐";
        o.juanma = c.juanma;
        o.coupon = Math.min(price(c.juanma_price), o.goods);
        return null;
    }

    static double total(Order o) { return Math.max(0, o.goods - o.coupon); }

    double need(Order o) { return total(o) - (o.surplus == 1 ? Math.min(user(o.user_id).balance, total(o)) : 0); }

    void complete(Order o, String how) {
        User u = user(o.user_id);
        double bal = o.surplus == 1 ? Math.min(u.balance, total(o)) : 0;
        long now = now();
        String what = o.kind == BUY ? "购买小号" : o.kind == RENEW ? "小号续费" : "购买加油包";
        if (bal > 0) {
            u.balance = Math.round((u.balance - bal) * 100) / 100.0;
            Ledger l = new Ledger();
            l.user_id = u.id; l.type = 2; l.money = bal; l.memo = what + " " + o.mobile; l.ctime = now;
            db.ledger.add(l);
        }
        db.coupons.stream().filter(c -> c.user_id == u.id && c.juanma.equals(o.juanma)).forEach(c -> c.used = 1);
        o.state = 2; o.pay_time = now; o.pay_code = how;
        Num n = num(o.mobile);
        if (o.kind == TOPUP) {
            Jiayou j = db.jiayou.stream().filter(x -> x.id == o.jiayou_id).findFirst().get();
            n.phone_long += j.phone_long;
            n.sms_num += j.sms_num;
        } else {
            Taocan t = taocan(o.taocan_id);
            if (o.kind == BUY) {
                n.user_id = u.id; n.jtime = now; n.etime = now; n.phone_long = 0; n.sms_num = 0; n.verified = false; n.status = 1;
            }
            n.etime = Math.max(now, n.etime) + t.validate_long * o.rate * 30 * 86400L;
            n.phone_long += t.phone_long * o.rate;
            n.sms_num += t.sms_num * o.rate;
            n.taocan_id = t.id;
        }
        Msg m = new Msg();
        m.id = ++db.seq; m.user_id = u.id; m.title = "订单支付成功"; m.ctime = now;
        m.content = "您的订单" + o.no + "（" + what + " " + o.mobile + "）已支付成功，实付¥" + money(total(o)) + "。";
        db.messages.add(m);
        log("order " + o.no + " paid (" + how + ")");
    }

    void cancel(Order o) { o.state = 3; o.cancel_time = now(); }

    /** Unpaid orders lapse after the payment window. */
    void sweep() {
        for (Order o : db.orders) if (o.state == 1 && o.ctime + PAY_WINDOW <= now()) { o.state = 3; o.cancel_time = o.ctime + PAY_WINDOW; }
    }

    Order lock(Num n) { return db.orders.stream().filter(o -> o.state == 1 && o.kind == BUY && o.mobile.equals(n.mobile)).findFirst().orElse(null); }

    Order order(String no) { return db.orders.stream().filter(o -> o.no.equals(no)).findFirst().orElse(null); }

    Order myOrder(String no) { Order o = order(no); return o != null && o.user_id == cur.u.id && !o.deleted ? o : null; }

    // ---- lookups ----

    User user(int id) { return db.users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    User byMobile(String m) { return db.users.stream().filter(u -> u.mobile.equals(m)).findFirst().orElse(null); }

    List<User> friends(User u) { return db.users.stream().filter(x -> u.mobile.equals(x.parentmobile)).toList(); }

    /** The users that u's friends recommended. */
    List<User> friendsRecommended(User u) {
        List<User> f = friends(u);
        return db.users.stream().filter(x -> f.stream().anyMatch(y -> y.mobile.equals(x.parentmobile))).toList();
    }

    User newUser(String mobile, String pw, String parent, String nick, String avatar) {
        User u = new User();
        u.id = ++db.seq; u.mobile = mobile; u.benji_mobile = mobile; u.password = pw; u.parentmobile = parent;
        u.nickname = nick; u.avatar = avatar == null ? "" : avatar; u.ctime = now();
        db.users.add(u);
        slots(u);
        return u;
    }

    Map<String, Object> login(User u) {
        String t = hex(32);
        db.tokens.put(t, u.id);
        return m("token", t, "user_info", m("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar));
    }

    boolean code(String mobile, String code, String... types) {
        String[] c = db.codes.get(mobile);
        if (c == null || !c[0].equals(code) || !List.of(types).contains(c[1]) || now() - Long.parseLong(c[2]) > 600) return false;
        db.codes.remove(mobile);
        return true;
    }

    /** Every user has two card slots. */
    List<Slot> slots(User u) {
        List<Slot> l = db.slots.stream().filter(s -> s.user_id == u.id).toList();
        if (!l.isEmpty()) return l;
        for (String n : new String[]{"卡槽一", "卡槽二"}) {
            Slot s = new Slot();
            s.id = ++db.seq; s.user_id = u.id; s.kacao_name = n;
            db.slots.add(s);
        }
        return slots(u);
    }

    Slot slot(User u, int id) { return slots(u).stream().filter(s -> s.id == id).findFirst().orElse(null); }

    int binds(User u, String period) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern(period).withZone(ZoneId.systemDefault());
        String now = f.format(Instant.now());
        return (int) u.binds.stream().filter(t -> f.format(Instant.ofEpochSecond(t)).equals(now)).count();
    }

    Num num(String m) { return db.numbers.stream().filter(n -> n.mobile.equals(m)).findFirst().orElse(null); }

    Num mine(User u, String m) { Num n = num(m); return n != null && n.user_id == u.id ? n : null; }

    List<Num> owned(User u) { return db.numbers.stream().filter(n -> n.user_id == u.id).toList(); }

    /** 1 in use, 2 expired but kept, 3 lapsed. */
    static int use(Num n) { long t = now(); return t <= n.etime ? 1 : t <= n.etime + KEEP_DAYS * 86400L ? 2 : 3; }

    Taocan taocan(int id) { return db.taocan.stream().filter(t -> t.id == id).findFirst().orElse(null); }

    String operator(Num n) { return db.operators.stream().filter(o -> o.operator_type == n.operator_type).map(o -> o.operator).findFirst().orElse(""); }

    static String area(Num n) { return n.prov.equals(n.city) ? n.prov : n.prov + " " + n.city; }

    static String pick(String s) { return s.equals("请选择") || s.equals("全部") ? "" : s; }

    static boolean expired(Coupon c) { return c.validate_date.compareTo(day(now())) < 0; }

    List<Call> calls(User u, Predicate<Call> p) {
        return db.calls.stream().filter(c -> c.user_id == u.id && p.test(c)).sorted(Comparator.comparingLong((Call c) -> c.start).thenComparingInt(c -> c.id).reversed()).toList();
    }

    List<Sms> sms(User u, Predicate<Sms> p, boolean newestFirst) {
        Comparator<Sms> c = Comparator.comparingLong((Sms s) -> s.ctime).thenComparingInt(s -> s.id);
        return db.sms.stream().filter(s -> s.user_id == u.id && p.test(s)).sorted(newestFirst ? c.reversed() : c).toList();
    }

    // ---- JSON rows ----

    static Map<String, Object> taocanJson(Taocan t) {
        return m("id", t.id, "taocan_name", t.taocan_name, "taocan_price", t.taocan_price, "phone_long", t.phone_long,
                "validate_long", t.validate_long, "ctime", t.ctime, "remark", t.remark);
    }

    Map<String, Object> numJson(User u, Num n) {
        Slot s = slots(u).stream().filter(x -> x.mobile.equals(n.mobile)).findFirst().orElse(null);
        int st = use(n);
        long left = n.etime - now(), keep = left + KEEP_DAYS * 86400L;
        Taocan t = taocan(n.taocan_id);
        return m("id", n.id, "user_id", n.user_id, "mobile", n.mobile, "phone_long", n.phone_long, "phone_long_str", n.phone_long + "分钟",
                "sms_num", n.sms_num, "operator_type", n.operator_type, "bind_status", n.verified ? 1 : 0, "kacao_id", s == null ? 0 : s.id,
                "kacao_name", s == null ? "未绑定" : s.kacao_name, "auto_switch", n.auto_switch, "on_time", n.on_time, "off_time", n.off_time,
                "status", n.status, "use_status", st, "zong_status", st == 1 ? 1 : 2, "phonearea", area(n), "operator", operator(n),
                "end_time", day(n.etime), "rest_days", String.valueOf(st == 1 ? (left + 86399) / 86400 : 0),
                "rest_save_days", String.valueOf(st == 2 ? (keep + 86399) / 86400 : 0), "is_tixing", s == null ? 0 : s.is_tixing,
                "taocan_name", t == null ? "" : t.taocan_name, "kacao_list", map(slots(u), k -> m("id", k.id, "kacao_name", k.kacao_name,
                        "bind_status", k.mobile.equals(n.mobile) ? 1 : 0)));
    }

    Map<String, Object> couponJson(Coupon c, int taocanId) {
        Taocan t = taocan(c.taocan_id);
        int st = c.used == 1 ? 2 : expired(c) ? 3 : taocanId != 0 && c.taocan_id != 0 && c.taocan_id != taocanId ? 0 : 1;
        return m("id", c.id, "juanma", c.juanma, "juanma_price", c.juanma_price, "validate_date", c.validate_date,
                "rule_str", t == null ? "全部套餐可用" : "仅限" + t.taocan_name + "使用", "taocan_id", c.taocan_id,
                "taocan_name", t == null ? "通用券" : t.taocan_name, "use_status", st, "remark", c.remark,
                "phone_long", t == null ? 0 : t.phone_long, "sms_num", t == null ? 0 : t.sms_num);
    }

    static Object callJson(Call c) {
        return m("id", String.valueOf(c.id), "name", c.peer_no, "peer_no", c.peer_no, "secret_no", c.secret_no, "prov", c.prov,
                "city", c.city, "time_str", when(c.start), "start_time", time(c.start), "release_time", time(c.release), "call_type", c.call_type);
    }

    static Object smsJson(Sms s) {
        return m("id", String.valueOf(s.id), "user_id", s.user_id, "send_no", s.send_no, "secret_no", s.secret_no, "receive_no", s.secret_no,
                "sms_content", s.content, "start_time", time(s.ctime), "ctime", s.ctime, "time_str", when(s.ctime), "is_read", s.is_read);
    }

    // ---- small helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<Object> map(List<T> l, Function<T, Object> f) { return l.stream().map(f).toList(); }

    static List<String> strs(String s) {
        return java.util.Arrays.stream(s.replaceAll("[\\[\\]\"\\s]", "").split(",")).filter(x -> !x.isEmpty()).toList();
    }

    static List<Integer> ints(String s) {
        return strs(s).stream().filter(x -> x.matches("\\d+")).map(Integer::valueOf).toList();
    }

    static boolean isMobile(String s) { return s.matches("1\\d{10}"); }

    static double price(String s) { try { return Double.parseDouble(s); } catch (RuntimeException e) { return 0; } }

    static String money(double d) { return String.format("%.2f", d); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String fmt(long s, String p) { return DateTimeFormatter.ofPattern(p).withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(s)); }

    static String time(long s) { return fmt(s, "yyyy-MM-dd HH:mm:ss"); }

    static String day(long s) { return fmt(s, "yyyy-MM-dd"); }

    static String when(long s) { return fmt(s, day(s).equals(day(now())) ? "HH:mm" : "MM-dd HH:mm"); }

    static String enc(String s) { return URLEncoder.encode(s, UTF_8); }

    static String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    static void log(String s) { System.out.println("[backend] " + s); }
}
