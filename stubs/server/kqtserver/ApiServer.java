// Stand-in for the app's API server (net/Urls.java), which cannot be had here: a small working
// replacement on the JDK's HTTP server. It answers every endpoint under /api from the state it
// keeps (Data), seeded from seed.json; replies are {"code","message","data"} in the shape the
// app's beans read. Uploaded files and a placeholder image are served under /files.
package kqtserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kqtserver.Data.Account;
import kqtserver.Data.Article;
import kqtserver.Data.Client;
import kqtserver.Data.Open;
import kqtserver.Data.Reader;
import kqtserver.Data.Rec;
import kqtserver.Data.Share;
import kqtserver.Req.Fail;

/**
 * Requests are served one at a time under this object's lock inside handle, so the route functions
 * read and change the shared state without races; lastSmsCode takes the same lock. Only the /files
 * answers and the writing of each reply happen outside it.
 */
public class ApiServer {
    /**
     * Both formatters print epoch milliseconds in the JVM's default time zone, so the same stored
     * instant can come out as a different day or hour on another machine.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
    /**
     * Volatile so that a thread calling last() sees the server set by the most recent start(); a
     * later start() replaces the reference without stopping the earlier server.
     */
    private static volatile ApiServer last;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Used only by sendSms to draw the six-digit codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Keyed by the path after /api/, for example "user/info"; filled by routes() in the
     * constructor before the HTTP server starts and only read afterwards.
     */
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Data d;
    /**
     * A fresh temp directory per server, holding the placeholder, the five stage images and every
     * upload; stop() empties and removes it.
     */
    private final Path files;
    private final HttpServer http;

    /**
     * The order matters: the images are written and the routes registered before http.start(), so
     * the first request already finds both.
     */
    private ApiServer(int port) throws IOException {
        d = new Data();
        files = Files.createTempDirectory("kqt-server-files");
        solid("placeholder.png", 0x3A8EE6);
        // One colour per sales stage (level 1-5), from cold grey to the green of a closed sale.
        int[] stages = {0x9E9E9E, 0x4FC3F7, 0xFFB300, 0xF4511E, 0x43A047};
        // Writes stage1.png to stage5.png, which stageImg(level) names by the same numbers.
        for (int i = 0; i < stages.length; i++) solid("stage" + (i + 1) + ".png", stages[i]);
        routes();
        // Bound to the loopback address, so only clients on the same machine reach it; a backlog
        // of 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context on "/" sends every path to handle, which splits /files from the API and
        // HTML pages itself.
        http.createContext("/", this::handle);
        http.start();
    }

    /** Writes a plain 64x64 image of one colour under /files. */
    private void solid(String name, int rgb) throws IOException {
        // TYPE_INT_RGB keeps no alpha, so rgb is used as a plain 24-bit colour such as 0x3A8EE6.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        // Writes into the temp directory, where handle serves it as /files/<name>.
        ImageIO.write(img, "png", files.resolve(name).toFile());
    }

    /** The image of a sales stage's level. */
    private static String stageImg(int level) {
        // Level 3 gives "/files/stage3.png"; a level outside 1 to 5 names no written file, and
        // /files then answers 404.
        return "/files/stage" + level + ".png";
    }

    /** Starts a fresh server on the port (0: a free one). */
    public static ApiServer start(int port) throws IOException {
        // With port 0 the system picks a free port; baseUrl() reads the port actually bound, not
        // the argument.
        ApiServer s = new ApiServer(port);
        last = s;
        return s;
    }

    /** The server started last in this process, or null. */
    public static ApiServer last() {
        return last;
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        // A delay of 0 stops at once without waiting for exchanges in progress.
        http.stop(0);
        try (java.util.stream.Stream<Path> l = Files.list(files)) {
            // Each file is deleted on its own because File.delete cannot remove a directory that
            // still has entries.
            l.forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // the temp dir is left behind
        }
        // Succeeds only when every file above was deleted; otherwise the directory stays.
        files.toFile().delete();
    }

    /** The SMS code last sent to the phone and not used yet, or null (the log prints it too). */
    public synchronized String lastSmsCode(String phone) {
        // The code stays in the map after a successful checkCode and is removed only once register
        // or savePassword completes, so this keeps returning it until then.
        return d.sms.get(phone);
    }

    public static void main(String[] args) throws IOException {
        // The first argument, when given, is the port; without one the server listens on 8080.
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("kqt API server stand-in: " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Static files are matched before the lock is taken, so serving them never waits for
            // an API call.
            if (path.startsWith("/files/")) {
                // substring(7) drops "/files/"; every character other than a letter, digit,
                // underscore, dot or hyphen becomes "_", so the name holds no slash and
                // "/files/a/b.png" looks up "a_b.png".
                Path f = files.resolve(path.substring(7).replaceAll("[^\\w.-]", "_"));
                // probeContentType may give null, and send then falls back to
                // application/octet-stream.
                if (Files.isRegularFile(f)) send(ex, 200, Files.probeContentType(f), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> reply;
            String html = null;
            // The whole request, from reading it into Req to building the reply, runs under the
            // lock; only sending happens after it.
            synchronized (this) {
                Req r = new Req(ex, http.getAddress().getPort());
                // "/api/user/info" becomes "user/info"; a path without the /api/ prefix is looked
                // up as it stands.
                String route = path.startsWith("/api/") ? path.substring(5) : path;
                boolean get = "GET".equals(ex.getRequestMethod());
                // Three kinds of path answer with HTML instead of JSON: article pages under page/,
                // the editor, and the privacy text on a GET; a POST to login/privacy_protocol
                // reaches the JSON route of the same name.
                if (route.startsWith("page/")) html = page(r, route.substring(5));
                else if (route.equals("article/editor")) html = editor(r);
                else if (get && route.equals("login/privacy_protocol")) html = privacyPage();
                // reply stays null whenever an HTML page was built, and the branch below then
                // sends the page.
                reply = html != null ? null : call(r, route);
            }
            if (html != null) send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> call(Req r, String route) {
        // Routes differ only by path: any HTTP method reaches the same function.
        Function<Req, Object> f = routes.get(route);
        try {
            // Every JSON reply goes out with HTTP status 200; an unknown route, like any failure,
            // is told by the code inside the body, here 404.
            if (f == null) throw new Fail(404, "接口不存在: " + route);
            Object data = f.apply(r);
            // On success code is 0 and message is whatever the route put into r.msg, for example
            // "分享成功" after article/turn.
            return m("code", 0, "message", r.msg, "data", data);
        } catch (Fail e) {
            // A failed call always sends data as null, which Gson writes out only because the map
            // holds the key.
            return m("code", e.code, "message", e.getMessage(), "data", null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        // A null type, as probeContentType can give, is sent as application/octet-stream.
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        // In sendResponseHeaders -1 means no body, so an empty body is declared that way; a length
        // of 0 would mean chunked transfer.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * Several paths share one function with a fixed argument: upload/file and upload/wx_qrcode
     * differ only by the flag, and customer/follow, clinch and activity list the record types 1, 2
     * and 3.
     */
    private void routes() {
        routes.put("login/sendSMS", this::sendSms);
        routes.put("login/register", this::register);
        routes.put("login/chacklogin", this::checkLogin);
        routes.put("login/wx_app_auth", this::wxAuth);
        routes.put("login/save_password", this::savePassword);
        // Read from the seed object on each call, so the JSON route and the HTML privacy page
        // always show the same title and content.
        routes.put("login/privacy_protocol", r -> m("title", str(d.seed.getAsJsonObject("privacy"), "title"),
                "content", str(d.seed.getAsJsonObject("privacy"), "content")));
        routes.put("app/init", this::appInit);
        routes.put("app/banner", this::banner);
        routes.put("app/contact", r -> m("qrcode", r.url(str(obj("contact"), "qrcode")), "service", str(obj("contact"), "service")));
        routes.put("app/menu", this::menu);
        // user(r) is called only to demand a valid openid; the seed object is returned as it
        // stands, and Gson writes a JsonObject as plain JSON.
        routes.put("app/small_program", r -> { user(r); return obj("small_program"); });
        routes.put("user/info", this::userInfo);
        routes.put("user/update", this::userUpdate);
        routes.put("user/wx_friend", this::wxFriend);
        routes.put("user/gl_member", this::member);
        routes.put("upload/file", r -> upload(r, false));
        routes.put("upload/wx_qrcode", r -> upload(r, true));
        // The team, my and today_hot lists all go through sorted, so each is newest first before
        // paging.
        routes.put("article/team", r -> page(r, rows(r, user(r), sorted(d.team)), "data"));
        routes.put("article/my", r -> page(r, rows(r, user(r), sorted(mine(user(r)))), "data"));
        routes.put("article/today_hot", r -> page(r, rows(r, user(r), sorted(d.hot)), "data"));
        routes.put("article/news", r -> readList(r, d.news));
        routes.put("article/notice", r -> readList(r, d.notices));
        routes.put("article/search", this::search);
        routes.put("article/detail_total", this::detailTotal);
        routes.put("article/turn", this::turn);
        routes.put("article/remove", this::remove);
        routes.put("article/save", this::save);
        // The count is of distinct readers with at least one open not yet marked seen, not of
        // opens.
        routes.put("article/clicks", r -> m("count", unseenReaders(user(r))));
        routes.put("article/saveclicks", this::saveClicks);
        routes.put("splider/run", this::splider);
        // Every board gets the placeholder as its icon; the ids come from the seed and are what
        // billboard/lists expects as sort.
        routes.put("billboard/sort", r -> { user(r); return m("list", list("billboards", o -> m("id", o.get("id").getAsInt(),
                "name", str(o, "name"), "icon", r.url(Data.PLACEHOLDER)))); });
        routes.put("billboard/lists", this::billboard);
        routes.put("label/sort", r -> sorts(r, "label_sorts"));
        routes.put("label/my", this::myLabels);
        routes.put("label/reader", this::readerLabels);
        routes.put("label/article_lists", this::labelArticles);
        routes.put("label/user_lists", this::labelUsers);
        routes.put("mission_target/lists", this::tasks);
        routes.put("clue/sort_article", r -> sorts(r, "clue_article_sorts"));
        routes.put("clue/sort_user", r -> sorts(r, "clue_user_sorts"));
        routes.put("clue/article", this::clueArticles);
        routes.put("clue/user", this::clueUsers);
        routes.put("clue/article_detail", r -> m("info", clueRow(r, user(r), art(r, user(r)), null)));
        routes.put("clue/article_open", this::articleOpen);
        routes.put("clue/user_detail", this::userDetail);
        routes.put("clue/article_user", r -> articleReaders(r, false));
        routes.put("clue/article_share", r -> articleReaders(r, true));
        routes.put("clue/turn_customer", this::turnCustomer);
        routes.put("customer/lists", this::clients);
        routes.put("customer/sales_stage", r -> { user(r); return m("list", list("stages", o -> m("id", o.get("id").getAsInt(),
                "img", r.url(stageImg(o.get("level").getAsInt())), "level", o.get("level").getAsInt()))); });
        routes.put("customer/detail", this::clientDetail);
        routes.put("customer/insert", this::insertClient);
        routes.put("customer/edit", this::editClient);
        routes.put("customer/follow", r -> records(r, 1));
        routes.put("customer/clinch", r -> records(r, 2));
        routes.put("customer/activity", r -> records(r, 3));
        routes.put("customer/record_detail", this::recordDetail);
        routes.put("customer/add_record", this::addRecord);
        routes.put("customer/read_article", this::readArticles);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        // LinkedHashMap keeps the keys in the order given, so the JSON fields come out in that
        // order; m() with no arguments gives an empty object.
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments are read in key, value pairs; a key given twice keeps the later value, and an
        // odd count runs past the end of the array and throws.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Fail fail(String message) {
        // Code 1 is used for ordinary validation and lookup failures; codes with a meaning of
        // their own, such as 603, 604 and 500, are thrown as Fail directly.
        return new Fail(1, message);
    }

    private static String str(JsonObject o, String key) {
        return Data.str(o, key);
    }

    private JsonObject obj(String key) {
        return d.seed.getAsJsonObject(key);
    }

    private List<Map<String, Object>> list(String key, Function<JsonObject, Map<String, Object>> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : d.seed.getAsJsonArray(key)) l.add(f.apply(e.getAsJsonObject()));
        return l;
    }

    private Map<String, Object> sorts(Req r, String key) {
        user(r);
        return m("list", list(key, o -> m("id", o.get("id").getAsInt(), "name", str(o, "name"))));
    }

    private static String date(long t) {
        return DATE.format(Instant.ofEpochMilli(t));
    }

    private static String time(long t) {
        return TIME.format(Instant.ofEpochMilli(t));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Paged reply: current_page, last_page, per_page, total and the rows under the given key. */
    private static Map<String, Object> page(Req r, List<?> rows, String key) {
        // Both values are raised to at least 1, so a limit or page of 0 or below acts as 1.
        int limit = Math.max(1, r.num("limit", 10));
        int page = Math.max(1, r.num("page", 1));
        int total = rows.size();
        // Example: 23 rows, limit 10, page 3 gives subList(20, 23) and last_page (23 + 9) / 10 =
        // 3; page 5 gives subList(23, 23), an empty list, and no exception.
        List<?> part = rows.subList(Math.min(total, (page - 1) * limit), Math.min(total, page * limit));
        // The part is copied because subList is only a view on rows; with no rows last_page is
        // still 1 and total 0.
        return m("current_page", page, "last_page", Math.max(1, (total + limit - 1) / limit), "per_page", limit,
                "total", total, key, new ArrayList<>(part));
    }

    /** Sorts rows by a key, largest first (numbers as numbers, times as text). */
    private static List<Map<String, Object>> desc(List<Map<String, Object>> rows, String key) {
        rows.sort((x, y) -> {
            // y and x are swapped on purpose, which turns the comparison into largest first.
            String a = String.valueOf(y.get(key)), b = String.valueOf(x.get(key));
            // Values are compared as numbers only when both are all digits, so "10" comes before
            // "9"; anything else, such as "yyyy-MM-dd HH:mm" times, is compared as text, which for
            // that format also puts the latest first.
            if (a.matches("\\d+") && b.matches("\\d+")) return Long.compare(Long.parseLong(a), Long.parseLong(b));
            return a.compareTo(b);
        });
        return rows;
    }

    private Account user(Req r) {
        String openid = r.s("openid");
        // The comparison runs as openid.equals(a.openid), so accounts still without an openid
        // never match.
        for (Account a : d.accounts) if (openid.equals(a.openid)) return a;
        // Code 604 is the reply for any request whose openid names no account, which every route
        // that calls user needs to pass first.
        throw new Fail(604, "登录已失效，请重新登录");
    }

    private Account byPhone(String phone) {
        // Returns the first account with that phone, or null; accounts with no phone never match.
        for (Account a : d.accounts) if (phone.equals(a.phone)) return a;
        return null;
    }

    private String labelName(String key, int id) {
        // A linear scan of the seed array; an id not in it gives an empty name.
        for (JsonElement e : d.seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private String tags(Reader x) {
        // Tag names are joined with single spaces; a reader with no tags gives "".
        return x.tags.stream().map(t -> labelName("reader_labels", t)).collect(Collectors.joining(" "));
    }

    private String pageUrl(Req r, Article x, Account a) {
        // For article 12 and an account with openid o1 this gives the host followed by
        // "/api/page/12?u=o1"; with no account, or one without an openid, the query is left off.
        return r.host + "/api/page/" + x.id + (a != null && a.openid != null ? "?u=" + a.openid : "");
    }

    private static List<Article> sorted(List<Article> l) {
        List<Article> s = new ArrayList<>(l);
        // Works on a copy, newest time first, so the lists kept in the state keep their own order.
        s.sort(Comparator.comparingLong((Article x) -> x.time).reversed());
        return s;
    }

    private List<Article> mine(Account a) {
        // Ownership is compared by identity, so only the account object itself matches.
        return d.articles.stream().filter(x -> x.owner == a).collect(Collectors.toList());
    }

    /** Articles shown in the user's material lists: team, hot and the user's own. */
    private List<Article> visible(Account a) {
        // Team, hot and own articles are put together and then sorted newest first as a whole.
        List<Article> l = new ArrayList<>(d.team);
        l.addAll(d.hot);
        l.addAll(mine(a));
        return sorted(l);
    }

    /** The article named by "id" (or "aid") that the user may see. */
    private Article art(Req r, Account a) {
        // The id comes from "id", else from "aid", else 0.
        Article x = d.article(r.num("id", r.num("aid", 0)));
        // An article with no owner is open to every account, an owned one only to its owner; a
        // missing article and another account's article fail with the same message.
        if (x == null || (x.owner != null && x.owner != a)) throw fail("文章不存在");
        return x;
    }

    private static int shares(Account a, Article x) {
        // Each article/turn call adds one Share, so sharing the same article twice counts 2.
        return (int) a.shares.stream().filter(s -> s.art == x).count();
    }

    private static List<Open> opens(Account a, Article x) {
        return a.opens.stream().filter(o -> o.art == x).collect(Collectors.toList());
    }

    private static int readers(List<Open> os) {
        // Counts distinct readers by identity, so three opens by one reader give 1.
        return (int) os.stream().map(o -> o.reader).distinct().count();
    }

    private static boolean done(Account a, Article x) {
        // Without a task the article is never done; with one it is done once this account's shares
        // reach the task's number, for example 3 shares against num 3.
        return x.task != null && shares(a, x) >= x.task.num;
    }

    // ---------------------------------------------------------------- accounts

    private String phone(Req r) {
        String p = r.need("phone", "请填写手机号码");
        // Accepts exactly 11 digits beginning with 1.
        if (!p.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        return p;
    }

    private void checkCode(Req r, String phone) {
        String code = r.need("code", "请填写验证码");
        // The code is only compared here, not removed; removal is left to the caller once the rest
        // of its checks pass.
        if (!code.equals(d.sms.get(phone))) throw fail("验证码错误");
    }

    private Object sendSms(Req r) {
        String phone = phone(r);
        // %06d keeps leading zeros, so a draw of 42 becomes "000042"; a new code for the same
        // phone replaces the old one.
        String code = String.format("%06d", random.nextInt(1_000_000));
        d.sms.put(phone, code);
        System.out.println("[kqt-server] SMS code for " + phone + ": " + code);
        r.msg = "验证码已发送";
        return m();
    }

    private Object register(Req r) {
        String phone = phone(r);
        // The duplicate check comes before the code check, so a registered phone fails without its
        // code being looked at.
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        checkCode(r, phone);
        String password = r.need("password", "请填写密码");
        String name = r.need("contact", "请填写姓名");
        String company = r.need("company", "请填写公司名称");
        // The code is removed only after every required field has been read, so a request that
        // fails on a missing field leaves the code usable for the next try.
        d.sms.remove(phone);
        Account a = d.newAccount(phone, password);
        a.trueName = name;
        a.mchName = company;
        a.dept = r.s("position");
        a.isBindMch = 1;
        r.msg = "注册成功";
        return login(r, a);
    }

    private Object checkLogin(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        Account a = byPhone(phone);
        if (a == null) throw fail("该手机号未注册");
        if (!password.equals(a.password)) throw fail("密码错误");
        // The device token is replaced only when the request sends a non-empty one.
        if (!r.s("deviceToken").isEmpty()) a.deviceToken = r.s("deviceToken");
        // A right password always signs in; an account without an openid only gets a different
        // message and, through login, type 3.
        r.msg = a.openid == null ? "请完成微信授权" : "登录成功";
        return login(r, a);
    }

    /**
     * With bind_code: binds the user named by openid to the merchant of that code (WxLoginActivity).
     * With phone: binds the WeChat profile sent to that phone's account (LoginActivity). Without
     * phone: signs in by the WeChat openid, creating an account not bound to a merchant.
     */
    private Object wxAuth(Req r) {
        // With a bind code the caller must already be signed in by its openid; the code must match
        // a merchant entry, and the account is bound to it before the login data is returned.
        if (!r.s("bind_code").isEmpty()) {
            Account a = user(r);
            JsonObject mch = d.bindCode(r.s("bind_code"));
            if (mch == null) throw fail("绑定码错误");
            d.bind(a, mch);
            r.msg = "绑定成功";
            return login(r, a);
        }
        String wx = r.need("openid", "微信授权信息不完整");
        Account owner = null;
        // Finds the account that already holds this openid; the loop keeps the last match.
        for (Account a : d.accounts) if (wx.equals(a.openid)) owner = a;
        Account a;
        if (!r.s("phone").isEmpty()) {
            a = byPhone(r.s("phone"));
            if (a == null) throw fail("该手机号未注册");
            // Refuses when this openid already belongs to another account, or when the phone's
            // account already holds a different openid; binding the same pair again goes through.
            if (owner != null && owner != a) throw fail("该微信已绑定其他账号");
            if (a.openid != null && !a.openid.equals(wx)) throw fail("该账号已绑定其他微信");
        } else {
            // A new account starts with no phone and no password, so it can sign in only through
            // this route.
            a = owner != null ? owner : d.newAccount(null, null);
        }
        a.openid = wx;
        a.unionid = r.s("unionid");
        // screen_name is preferred over name, and profile_image_url over iconurl; empty values
        // leave the stored ones as they were.
        String nick = r.s("screen_name").isEmpty() ? r.s("name") : r.s("screen_name");
        if (!nick.isEmpty()) a.nick = nick;
        String head = r.s("profile_image_url").isEmpty() ? r.s("iconurl") : r.s("profile_image_url");
        if (!head.isEmpty()) a.head = head;
        String g = r.s("gender");
        // "男", "1", "m" or "M" give 1; any other non-empty gender gives 0, and an empty one keeps
        // the stored value.
        if (!g.isEmpty()) a.sex = g.equals("男") || g.equals("1") || g.equalsIgnoreCase("m") ? 1 : 0;
        if (!r.s("deviceToken").isEmpty()) a.deviceToken = r.s("deviceToken");
        a.updated = System.currentTimeMillis();
        r.msg = "登录成功";
        return login(r, a);
    }

    private Object savePassword(Req r) {
        String phone = phone(r);
        Account a = byPhone(phone);
        if (a == null) throw fail("该手机号未注册");
        checkCode(r, phone);
        // The new password is stored before the code is removed; both happen only when the phone,
        // the account and the code have passed.
        a.password = r.need("password", "请填写新密码");
        d.sms.remove(phone);
        r.msg = "密码修改成功";
        return m();
    }

    /** WxLoginBean data: type 2 with wx_app_openid once bound to WeChat, else type 3. */
    private Map<String, Object> login(Req r, Account a) {
        Map<String, Object> info = info(r, a);
        // Type 2 once the account holds an openid, 3 otherwise, matching the message checkLogin
        // picks.
        info.put("type", a.openid == null ? 3 : 2);
        info.put("uid", a.id);
        info.put("mch_id", a.mchId);
        return info;
    }

    private Map<String, Object> info(Req r, Account a) {
        // true_name is sent twice, also as staff_name, and the head image and WeChat QR code go
        // through r.url like every other image path.
        return m("id", a.id, "card_style", a.cardStyle, "is_bind_mch", a.isBindMch, "sex", a.sex,
                "create_time", time(a.created), "update_time", time(a.updated), "delete_time", null,
                "wx_app_openid", a.openid, "wx_unionid", nz(a.unionid), "wx_gz_openid", "",
                "head_img_url", r.url(a.head), "nick_name", a.nick, "wx_qrcode", r.url(a.wxQrcode),
                "mobile", nz(a.phone), "true_name", a.trueName, "staff_name", a.trueName, "mch_name", a.mchName,
                "department_name", a.dept, "sign", a.sign, "member_type", a.memberType);
    }

    private Object userInfo(Req r) {
        Account a = user(r);
        // Only accounts with member type 0 expire; the check is made here alone, and other routes
        // need just a valid openid.
        if (a.memberType == 0 && a.expire < System.currentTimeMillis()) {
            throw new Fail(603, "您的试用会员已于" + date(a.expire) + "到期，请联系客服开通企业会员");
        }
        return info(r, a);
    }

    private Object userUpdate(Req r) {
        Account a = user(r);
        String mobile = r.s("mobile");
        // An empty mobile leaves the phone alone; the account's own number may be sent again, but
        // one held by another account is refused.
        if (!mobile.isEmpty()) {
            if (!mobile.matches("1\\d{10}")) throw fail("手机号码格式不正确");
            Account other = byPhone(mobile);
            if (other != null && other != a) throw fail("该手机号已被其他账号使用");
            a.phone = mobile;
        }
        // containsKey is used so that an empty sign or true_name clears the stored text, while an
        // absent one keeps it.
        if (r.params.containsKey("sign")) a.sign = r.s("sign");
        if (r.params.containsKey("true_name")) a.trueName = r.s("true_name");
        // An empty head_img_url or the literal text "null" keeps the stored head image.
        if (!r.s("head_img_url").isEmpty() && !r.s("head_img_url").equals("null")) a.head = r.s("head_img_url");
        a.updated = System.currentTimeMillis();
        r.msg = "保存成功";
        return info(r, a);
    }

    private Object wxFriend(Req r) {
        Account a = user(r);
        String n = r.need("friend_num", "请填写微信好友数量");
        // One to seven digits; each accepted value is appended with its time rather than replacing
        // the last, and metric reads that history for the friends leaderboard.
        if (!n.matches("\\d{1,7}")) throw fail("请填写正确的微信好友数量");
        a.friends.add(new long[]{System.currentTimeMillis(), Long.parseLong(n)});
        r.msg = "提交成功";
        return info(r, a);
    }

    private Object member(Req r) {
        Account a = user(r);
        JsonObject mb = obj("member");
        return m("gz_name", str(mb, "gz_name"), "qrcode", r.url(str(mb, "qrcode")), "member_type", a.memberType,
                "expire_date", date(a.expire), "try", m("link", r.url(str(mb, "try_link")), "des", str(mb, "try_des")));
    }

    private Object upload(Req r, boolean qrcode) {
        Account a = user(r);
        // The part named "image" is preferred; otherwise the first uploaded part is taken, and a
        // request with no file fails.
        Req.Upload u = r.files.containsKey("image") ? r.files.get("image")
                : r.files.values().stream().findFirst().orElseThrow(() -> fail("请选择图片"));
        // The extension is the last dot and one to five word characters, lowercased: "photo.JPEG"
        // gives "jpeg", and a name without one gives "png".
        Matcher m = Pattern.compile("\\.(\\w{1,5})$").matcher(nz(u.fileName));
        String ext = m.find() ? m.group(1).toLowerCase() : "png";
        // The stored name never uses the uploaded name, only the "u" prefix, a new id and the
        // extension.
        String name = "u" + d.id() + "." + ext;
        try {
            Files.write(files.resolve(name), u.bytes);
        } catch (IOException e) {
            throw new Fail(500, "文件保存失败");
        }
        // Only the wx_qrcode upload records the file on the account; a plain upload just returns
        // its URL.
        if (qrcode) {
            a.wxQrcode = "/files/" + name;
            a.updated = System.currentTimeMillis();
        }
        r.msg = "上传成功";
        // A content type sent with the part wins, trimmed; otherwise "jpg" maps to image/jpeg and
        // any other extension to "image/" plus itself.
        String type = u.type != null ? u.type.trim() : ext.equals("jpg") ? "image/jpeg" : "image/" + ext;
        return m("url", r.url("/files/" + name), "extension", ext, "size", u.bytes.length, "type", type);
    }

    // ---------------------------------------------------------------- app

    private Object appInit(Req r) {
        JsonObject app = obj("app");
        // Needs no openid, so it answers before sign-in; article_edit_url points at this server's
        // editor page.
        return m("force_up", app.get("force_up").getAsInt(), "download_url", r.url(str(app, "download_url")),
                "article_edit_url", r.host + "/api/article/editor",
                "contact", m("qrcode", r.url(str(obj("contact"), "qrcode")), "service", str(obj("contact"), "service")),
                "version", m("info", app.get("version").getAsInt(), "icon", r.url(str(app, "icon"))));
    }

    private Object banner(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : d.seed.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject();
            String link = str(o, "link");
            // The link's first character is dropped and the rest is an index into the team list,
            // so a link whose number is 2 opens the third team article; the number must be a valid
            // index.
            Article x = d.team.get(Integer.parseInt(link.substring(1)));
            // id and sort are both the 1-based position of the banner, and the page URL is built
            // without an account, so it carries no ?u=.
            l.add(m("id", l.size() + 1, "title", str(o, "title"), "pic", r.url(x.thumb), "url", pageUrl(r, x, null), "sort", l.size() + 1));
        }
        return m("count", l.size(), "list", l);
    }

    private Object menu(Req r) {
        Account a = user(r);
        long now = System.currentTimeMillis();
        // Counts by menu position: the first two are always 0, the third the team tasks still
        // running and not done, the fourth unread news, the fifth unread notices.
        int[] counts = {0, 0,
                (int) d.team.stream().filter(x -> x.task != null && x.task.end >= now && !done(a, x)).count(),
                (int) d.news.stream().filter(x -> !a.seen.contains(x.id)).count(),
                (int) d.notices.stream().filter(x -> !a.seen.contains(x.id)).count()};
        List<Map<String, Object>> l = list("menu", o -> m("id", o.get("id").getAsInt(), "name", str(o, "name"),
                "icon", r.url(Data.PLACEHOLDER)));
        // Menu entries past the fifth get 0; each count is sent as text.
        for (int i = 0; i < l.size(); i++) l.get(i).put("count", String.valueOf(i < counts.length ? counts[i] : 0));
        return l;
    }

    // ---------------------------------------------------------------- articles

    /** One article row with the user's counts; it carries the fields of every article bean. */
    private Map<String, Object> row(Req r, Account a, Article x) {
        List<Open> os = opens(a, x);
        int share = shares(a, x);
        // read is distinct readers and open the number of opens; several article beans read the
        // type, so it is sent both as article_type and type.
        Map<String, Object> row = m("id", x.id, "title", x.title, "content", x.content, "thumb", r.url(x.thumb),
                "time", date(x.time), "share_url", pageUrl(r, x, a), "article_type", x.type, "type", x.type,
                "read", readers(os), "open", os.size(), "share", share,
                "lid", x.labels.stream().map(String::valueOf).collect(Collectors.joining(",")),
                "label", x.labels.stream().map(id -> m("id", id, "name", labelName("labels", id))).collect(Collectors.toList()),
                "if_task", x.task != null ? 1 : 0, "task_id", x.task != null ? x.task.id : 0,
                "share_type", share > 0 ? 1 : 0, "is_read", a.seen.contains(x.id) ? 1 : 0);
        // Task type 1 means this account has met the target and 2 that it has not, as done()
        // decides.
        if (x.task != null) {
            row.put("task", m("num", x.task.num, "time_start", date(x.task.start), "time_end", date(x.task.end),
                    "txt", x.task.des, "type", done(a, x) ? 1 : 2));
        }
        return row;
    }

    private List<Map<String, Object>> rows(Req r, Account a, List<Article> l) {
        return l.stream().map(x -> row(r, a, x)).collect(Collectors.toList());
    }

    /** News or notices; an "id" marks that one read (as opening its page does). */
    private Object readList(Req r, List<Article> l) {
        Account a = user(r);
        int id = r.num("id", 0);
        // Only an id found in this list is marked read, so the default of 0 or an article from the
        // other list changes nothing.
        if (l.stream().anyMatch(x -> x.id == id)) a.seen.add(id);
        return page(r, rows(r, a, sorted(l)), "data");
    }

    private Object search(Req r) {
        Account a = user(r);
        String key = r.need("keyword", "请输入搜索关键词");
        // A plain, case-sensitive substring match in the title or the body, over the same articles
        // the material lists show.
        List<Article> l = visible(a).stream().filter(x -> x.title.contains(key) || x.content.contains(key))
                .collect(Collectors.toList());
        return page(r, rows(r, a, l), "data");
    }

    private Object detailTotal(Req r) {
        Account a = user(r);
        Article x = art(r, a);
        List<Open> os = opens(a, x);
        return m("share", shares(a, x), "open", os.size(), "read", readers(os));
    }

    private Object turn(Req r) {
        Account a = user(r);
        Article x = art(r, a);
        // Drafts (type 4) cannot be shared; every other type adds one Share with the current time.
        if (x.type == 4) throw fail("草稿请先编辑发布后再分享");
        Share s = new Share();
        s.art = x;
        s.time = System.currentTimeMillis();
        a.shares.add(s);
        r.msg = "分享成功";
        return m("type", x.type, "aid", String.valueOf(x.id), "share_url", pageUrl(r, x, a));
    }

    private Object remove(Req r) {
        Account a = user(r);
        Article x = art(r, a);
        // art already lets every account see unowned team and hot articles, so this check keeps
        // removal to articles the caller owns.
        if (x.owner != a) throw fail("只能删除自己的文章");
        d.articles.remove(x);
        // Only this account's shares and opens of the article are dropped along with it.
        a.shares.removeIf(s -> s.art == x);
        a.opens.removeIf(o -> o.art == x);
        r.msg = "删除成功";
        return m();
    }

    /** Saves the editor's form (article/editor): a new article when id is 0, else the user's own. */
    private Object save(Req r) {
        Account a = user(r);
        // An id of 0 means a new article; any other id must pass art's visibility check, and the
        // owner check below then refuses unowned team or hot articles.
        Article x = r.num("id", 0) == 0 ? null : art(r, a);
        if (x != null && x.owner != a) throw fail("只能编辑自己的文章");
        String title = r.need("title", "请填写标题");
        // Any type other than 4 is stored as 3, so the form can only publish or save a draft.
        int type = r.num("type", 3) == 4 ? 4 : 3;
        // The new article is made only after the title has been checked, so a failed save leaves
        // nothing behind.
        if (x == null) x = newArticle(a);
        x.title = title;
        x.content = r.s("content");
        x.type = type;
        // Every save takes the current time, which moves the article to the top of the
        // newest-first lists.
        x.time = System.currentTimeMillis();
        r.msg = type == 4 ? "草稿已保存" : "发布成功";
        return m("id", x.id, "article_type", x.type, "url", pageUrl(r, x, a), "share_url", pageUrl(r, x, a));
    }

    private Article newArticle(Account a) {
        Article x = new Article();
        x.id = d.id();
        x.owner = a;
        d.articles.add(x);
        return x;
    }

    /**
     * Adds an article from a pasted link: a link to an article page of this server is copied as a
     * personal article (type 3); any other link (which the stand-in does not fetch) becomes a draft
     * (type 4) to be finished in the editor.
     */
    private Object splider(Req r) {
        Account a = user(r);
        String url = r.need("url", "请粘贴文章链接");
        if (!url.matches("(?i)https?://\\S+")) throw fail("请粘贴正确的文章链接");
        Matcher mt = Pattern.compile("/api/page/(\\d+)").matcher(url);
        // A link holding /api/page/ and a number is copied from that article when the number names
        // one; otherwise src is null and a draft is made.
        Article src = mt.find() ? d.article(Integer.parseInt(mt.group(1))) : null;
        Article x = newArticle(a);
        x.time = System.currentTimeMillis();
        String msg;
        if (src != null) {
            x.type = 3;
            x.title = src.title;
            x.content = src.content;
            x.thumb = src.thumb;
            x.labels = new ArrayList<>(src.labels);
            msg = "采集成功";
        } else {
            x.type = 4;
            // The title keeps only the host part of the link, the text after the scheme up to the
            // first /, ? or #.
            x.title = "待编辑：" + url.replaceFirst("(?i)https?://([^/?#]+).*", "$1");
            x.content = "原文链接：" + url;
            msg = "链接已保存为草稿，请编辑后发布";
        }
        r.msg = msg;
        return m("url", url, "article_type", x.type, "id", x.id, "share_url", pageUrl(r, x, a),
                "info", m("code", 0, "msg", msg));
    }

    private Object tasks(Req r) {
        Account a = user(r);
        // type 1 asks for tasks already done; any other value, 2 by default, for those still open.
        boolean wantDone = r.num("type", 2) == 1;
        List<Map<String, Object>> l = new ArrayList<>();
        for (Article x : sorted(d.team)) {
            // Articles without a task, or on the other side of done(), are skipped.
            if (x.task == null || done(a, x) != wantDone) continue;
            List<Open> os = opens(a, x);
            int share = shares(a, x);
            String lid = x.labels.stream().map(String::valueOf).collect(Collectors.joining(","));
            l.add(m("id", x.id, "aid", x.id, "task_id", x.task.id, "num", x.task.num, "task_des", x.task.des,
                    "time_start", date(x.task.start), "time_end", date(x.task.end),
                    "article", m("id", x.id, "status", 1, "content", x.content, "title", x.title, "thumb", r.url(x.thumb),
                            "share", share, "read", readers(os), "open", os.size(), "task_id", x.task.id,
                            "tid", String.valueOf(x.task.id), "lid", lid, "time", date(x.time), "mch_id", a.mchId,
                            "lid_groupid", 0, "if_task", 1),
                    "article_type", x.type, "share_count", share, "type", wantDone ? 1 : 2, "share_url", pageUrl(r, x, a)));
        }
        // Paged under "list" instead of "data", unlike the other article lists.
        return page(r, l, "list");
    }

    // ---------------------------------------------------------------- labels and leaderboards

    private List<Map<String, Object>> labelCounts(Req r, String key, Map<Integer, Integer> counts) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            l.add(m("lid", e.getKey(), "label_name", labelName(key, e.getKey()), "num", String.valueOf(e.getValue())));
        }
        // id 1 sorts by label id, 2 by count smallest first, and anything else, 3 by default, by
        // count largest first.
        int sort = r.num("id", 3);
        if (sort == 1) l.sort(Comparator.comparing(x -> (Integer) x.get("lid")));
        else desc(l, "num");
        // List.sort is stable and the counts come from a TreeMap in label order, so ties stay in
        // ascending label order for 3 and in descending order after this reverse.
        if (sort == 2) Collections.reverse(l);
        // At most 20 labels are returned, counted after sorting.
        return l.subList(0, Math.min(20, l.size()));
    }

    private Object myLabels(Req r) {
        Map<Integer, Integer> counts = new TreeMap<>();
        // Each visible article adds one to every label it carries.
        for (Article x : visible(user(r))) for (int id : x.labels) counts.merge(id, 1, Integer::sum);
        return m("list", labelCounts(r, "labels", counts));
    }

    private Set<Reader> myReaders(Account a) {
        Set<Reader> s = new LinkedHashSet<>();
        // Opens are walked newest first into an insertion-ordered set, so each reader appears
        // once, placed by its latest open.
        a.opens.stream().sorted(Comparator.comparingLong((Open o) -> o.time).reversed()).forEach(o -> s.add(o.reader));
        return s;
    }

    private Object readerLabels(Req r) {
        Map<Integer, Integer> counts = new TreeMap<>();
        // Counts readers per tag, not opens: a reader with many opens adds one to each of its
        // tags.
        for (Reader x : myReaders(user(r))) for (int id : x.tags) counts.merge(id, 1, Integer::sum);
        return m("list", labelCounts(r, "reader_labels", counts));
    }

    private Object labelArticles(Req r) {
        Account a = user(r);
        // Without lid the value -1 is used, which no label list is expected to hold.
        int lid = r.num("lid", -1);
        return page(r, rows(r, a, visible(a).stream().filter(x -> x.labels.contains(lid)).collect(Collectors.toList())), "data");
    }

    private Object labelUsers(Req r) {
        Account a = user(r);
        int lid = r.num("lid", -1);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Reader x : myReaders(a)) {
            if (!x.tags.contains(lid)) continue;
            List<Open> os = a.opens.stream().filter(o -> o.reader == x).collect(Collectors.toList());
            // open_count counts distinct articles, and last_read is the reader's latest open; a
            // reader with no opens would print epoch 0.
            l.add(m("lid", lid, "open_count", articlesOpened(os), "last_read", time(os.stream().mapToLong(o -> o.time).max().orElse(0)),
                    "label", tags(x), "openid", x.openid, "nick_name", x.nick, "head_img_url", r.url(x.head)));
        }
        return page(r, l, "data");
    }

    /** The user's figure on a leaderboard: its total, or its growth over the last 7 days. */
    private long metric(Account a, int sort, boolean growth) {
        // For totals since is Long.MIN_VALUE, so every share, open and client counts.
        long since = growth ? System.currentTimeMillis() - 7 * Data.DAY : Long.MIN_VALUE;
        switch (sort) {
            case 1:
                // latest is the last submitted friend count; before is the last one submitted
                // before the 7-day window, or 0.
                long latest = a.friends.isEmpty() ? 0 : a.friends.get(a.friends.size() - 1)[1];
                long before = a.friends.stream().filter(f -> f[0] < since).mapToLong(f -> f[1]).reduce((x, y) -> y).orElse(0);
                // Example: 100 friends sent ten days ago and 130 three days ago give a total of
                // 130 and a growth of 30; with no entry older than 7 days the growth equals the
                // latest count.
                return growth ? latest - before : latest;
            case 2: return a.shares.stream().filter(s -> s.time >= since).count();
            case 3: return a.opens.stream().filter(o -> o.time >= since).count();
            // Any sort other than 1, 2 or 3, so 4 and above, counts the account's clients.
            default: return a.clients.stream().filter(c -> c.created >= since).count();
        }
    }

    private Object billboard(Req r) {
        user(r);
        int sort = r.num("sort", 0);
        boolean growth = r.num("type", 0) == 1;
        // The sort must lie between 1 and the number of boards in the seed.
        if (sort < 1 || sort > d.seed.getAsJsonArray("billboards").size()) throw fail("榜单不存在");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Account a : d.accounts) {
            // The name falls back from nickname to real name to "用户" plus the account id.
            String name = !a.nick.isEmpty() ? a.nick : !a.trueName.isEmpty() ? a.trueName : "用户" + a.id;
            l.add(m("num", String.valueOf(metric(a, sort, growth)), "wx_openid", nz(a.openid), "head_img_url", r.url(a.head), "nick_name", name));
        }
        for (JsonElement e : d.seed.getAsJsonArray("colleagues")) {
            JsonObject o = e.getAsJsonObject();
            // Each colleague's values hold one pair per board, in board order, with the total
            // first and the growth second.
            long v = o.getAsJsonArray("values").get(sort - 1).getAsJsonArray().get(growth ? 1 : 0).getAsLong();
            l.add(m("num", String.valueOf(v), "wx_openid", "", "head_img_url", r.url(Data.PLACEHOLDER), "nick_name", str(o, "nick_name")));
        }
        // The figures are sent as digit strings, so desc compares them as numbers.
        return m("list", desc(l, "num"));
    }

    // ---------------------------------------------------------------- clues

    /** An article with the readers' figures over the opens given (all the user's when null). */
    private Map<String, Object> clueRow(Req r, Account a, Article x, Reader only) {
        List<Open> os = opens(a, x);
        // With a reader given, only that reader's opens of the article are kept; os is a fresh
        // list from opens, so removing from it changes no stored state.
        if (only != null) os.removeIf(o -> o.reader != only);
        // The send time is the latest share of the article, else the earliest open, else the
        // article's own time.
        long sent = a.shares.stream().filter(s -> s.art == x).mapToLong(s -> s.time).max()
                .orElse(os.stream().mapToLong(o -> o.time).min().orElse(x.time));
        return m("aid", x.id, "title", x.title, "content", x.content, "thumb", r.url(x.thumb), "openid", nz(a.openid),
                "send_time", time(sent), "open", os.size(), "read", String.valueOf(readers(os)),
                "share", (int) os.stream().filter(o -> o.forwarded).map(o -> o.reader).distinct().count(),
                "duration", os.stream().mapToInt(o -> o.minutes).sum(),
                "last_open", time(os.stream().mapToLong(o -> o.time).max().orElse(0)));
    }

    private Object clueArticles(Req r) {
        Account a = user(r);
        Reader only = r.s("user_openid").isEmpty() ? null : d.reader(r.s("user_openid"));
        // A user_openid that names no reader fails rather than falling back to all readers.
        if (only == null && !r.s("user_openid").isEmpty()) throw fail("潜客不存在");
        Set<Article> arts = new LinkedHashSet<>();
        // Without a reader the list also takes articles shared but never opened; with one it holds
        // only the articles that reader opened.
        if (only == null) a.shares.forEach(s -> arts.add(s.art));
        a.opens.stream().filter(o -> only == null || o.reader == only).forEach(o -> arts.add(o.art));
        List<Map<String, Object>> l = arts.stream().map(x -> clueRow(r, a, x, only)).collect(Collectors.toList());
        int sort = r.num("sort_id", 1);
        // Filtered to one reader the rows go by latest open; otherwise sort_id 2, 3 and 4 pick
        // opens, readers and sharers, and any other value the send time.
        desc(l, only != null ? "last_open" : sort == 2 ? "open" : sort == 3 ? "read" : sort == 4 ? "share" : "send_time");
        return page(r, l, "data");
    }

    private Map<String, Object> readerRow(Req r, Account a, Reader x, List<Open> os) {
        return m("openid", x.openid, "wxname", x.nick, "wxpic", r.url(x.head), "address", x.address, "label", tags(x),
                "open", os.size(), "count", (int) os.stream().filter(o -> !o.seen).count(),
                "duration", os.stream().mapToInt(o -> o.minutes).sum(),
                "last_read", time(os.stream().mapToLong(o -> o.time).max().orElse(0)),
                "share", (int) os.stream().filter(o -> o.forwarded).count(),
                "is_client", a.clients.stream().anyMatch(c -> c.reader == x) ? 1 : 0);
    }

    /** A reader's 打开文章数: the distinct articles among its opens (readerRow counts the opens). */
    private static int articlesOpened(List<Open> os) {
        return (int) os.stream().map(o -> o.art).distinct().count();
    }

    private Object clueUsers(Req r) {
        Account a = user(r);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Reader x : myReaders(a)) {
            List<Open> os = a.opens.stream().filter(o -> o.reader == x).collect(Collectors.toList());
            Map<String, Object> row = readerRow(r, a, x, os);
            // In the reader list open means distinct articles opened, replacing readerRow's count
            // of opens.
            row.put("open", articlesOpened(os));
            // Sent as text here; desc still orders it as a number because it is all digits.
            row.put("duration", String.valueOf(row.get("duration")));
            l.add(row);
        }
        int sort = r.num("sort_id", 1);
        // sort_id 2 orders by articles opened, 3 by minutes read, and anything else by latest
        // read.
        desc(l, sort == 2 ? "open" : sort == 3 ? "duration" : "last_read");
        return page(r, l, "data");
    }

    private Object articleReaders(Req r, boolean forwarded) {
        Account a = user(r);
        Article x = art(r, a);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Reader rd : myReaders(a)) {
            List<Open> os = a.opens.stream().filter(o -> o.reader == rd && o.art == x).collect(Collectors.toList());
            // Readers who never opened this article are left out; the share list further keeps
            // only readers with at least one forwarded open.
            if (os.isEmpty() || (forwarded && os.stream().noneMatch(o -> o.forwarded))) continue;
            l.add(readerRow(r, a, rd, os));
        }
        return page(r, l, "data");
    }

    private Object articleOpen(Req r) {
        Account a = user(r);
        List<Open> os = opens(a, art(r, a));
        List<Map<String, Object>> l = new ArrayList<>();
        JsonArray names = d.seed.getAsJsonArray("open_channels");
        for (int i = 0; i < names.size(); i++) {
            // A copy for the lambda, since the loop variable is not effectively final; a channel's
            // number is its position in the seed array.
            int ch = i;
            l.add(m("name", names.get(i).getAsString(), "num", String.valueOf(os.stream().filter(o -> o.channel == ch).count())));
        }
        return m("info", l);
    }

    private Object userDetail(Req r) {
        Account a = user(r);
        Reader x = d.reader(r.s("user_openid"));
        if (x == null) throw fail("潜客不存在");
        List<Open> os = a.opens.stream().filter(o -> o.reader == x).collect(Collectors.toList());
        Map<Integer, Integer> counts = new TreeMap<>();
        // An article's labels count once per open, so two opens of the same article add 2 to each
        // of its labels.
        for (Open o : os) for (int id : o.art.labels) counts.merge(id, 1, Integer::sum);
        List<Map<String, Object>> labels = new ArrayList<>();
        counts.forEach((id, n) -> labels.add(m("lid", id, "label_name", labelName("labels", id), "num", n)));
        desc(labels, "num");
        return m("info", m("openid", x.openid, "nick_name", x.nick, "address", x.address, "head_img_url", r.url(x.head),
                "open", articlesOpened(os),
                "is_client", a.clients.stream().anyMatch(c -> c.reader == x) ? 1 : 0,
                "last_read", time(os.stream().mapToLong(o -> o.time).max().orElse(0)), "label", labels));
    }

    private int unseenReaders(Account a) {
        // Readers are counted once however many unseen opens they have.
        return (int) a.opens.stream().filter(o -> !o.seen).map(o -> o.reader).distinct().count();
    }

    private Object saveClicks(Req r) {
        Account a = user(r);
        String reader = r.need("userOpenId", "缺少潜客信息");
        // Every open by that reader is marked seen; an openid that matches none changes nothing
        // and the current count is still returned.
        a.opens.stream().filter(o -> o.reader.openid.equals(reader)).forEach(o -> o.seen = true);
        return m("count", unseenReaders(a));
    }

    // ---------------------------------------------------------------- clients

    private Client client(Req r, Account a) {
        // Only the caller's own clients are searched, so another account's client id fails like an
        // unknown one.
        int id = r.num("client_id", 0);
        for (Client c : a.clients) if (c.id == id) return c;
        throw fail("客户不存在");
    }

    private Object clients(Req r) {
        Account a = user(r);
        String stage = r.s("sales_stage");
        String key = r.s("keyword");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Client c : a.clients) {
            // The stage filter compares text, so sales_stage "2" matches level 2; an empty stage
            // or keyword filters nothing.
            if (!stage.isEmpty() && !stage.equals(String.valueOf(c.stage))) continue;
            // fill runs every client through nz, so mobile and wx are never null here.
            if (!key.isEmpty() && !(c.name.contains(key) || c.mobile.contains(key) || c.wx.contains(key))) continue;
            l.add(m("id", c.id, "level", c.stage, "level_img", r.url(stageImg(c.stage)), "client_name", c.name,
                    "client_openid", c.reader != null ? c.reader.openid : "",
                    "clinch", a.records.stream().anyMatch(x -> x.client == c && x.type == 2) ? 1 : 0,
                    "client_wxname", c.reader != null ? c.reader.nick : c.wx,
                    "head_img_url", r.url(c.reader != null ? c.reader.head : Data.PLACEHOLDER)));
        }
        int all = a.clients.size();
        // Example: 3 of 8 clients listed gives 37.5, rounded to "38%"; with no clients it is "0%".
        return m("total", l.size(), "sales_stage", stage,
                "proportion", all == 0 ? "0%" : Math.round(l.size() * 100.0 / all) + "%", "list", l);
    }

    private Object clientDetail(Req r) {
        Client c = client(r, user(r));
        return m("info", m("client_name", c.name, "mobile", c.mobile, "client_wx", c.wx, "remark", c.remark,
                "label", c.reader != null ? tags(c.reader) : "", "icon", r.url(c.reader != null ? c.reader.head : Data.PLACEHOLDER),
                "sex", c.sex, "sales_stag_img", r.url(stageImg(c.stage)), "type", c.type, "sales_stage", c.stage));
    }

    /** Form fields of a client: client_name, sex (1 男 / 0 女), mobile, client_wx, sales_stage (level), remark. */
    private void fill(Req r, Client c) {
        // The name is required on creation, when no name exists yet, and whenever the form sends
        // one; an edit without it keeps the old name.
        if (r.params.containsKey("client_name") || c.name == null) c.name = r.need("client_name", "请填写客户姓名");
        String sex = r.s("sex");
        // "1" or "男" give 1 and any other non-empty value 0; an empty one keeps the current sex.
        if (!sex.isEmpty()) c.sex = sex.equals("1") || sex.equals("男") ? 1 : 0;
        if (r.params.containsKey("mobile")) c.mobile = r.s("mobile");
        if (r.params.containsKey("client_wx")) c.wx = r.s("client_wx");
        if (r.params.containsKey("remark")) c.remark = r.s("remark");
        if (!r.s("sales_stage").isEmpty()) {
            int level = r.num("sales_stage", -1);
            boolean known = false;
            // Only levels present in the seed's stages are accepted; a non-number becomes -1 and
            // fails.
            for (JsonElement e : d.seed.getAsJsonArray("stages")) known |= e.getAsJsonObject().get("level").getAsInt() == level;
            if (!known) throw fail("销售阶段不存在");
            c.stage = level;
        }
        // Absent fields become "" so the keyword search can call contains on them.
        c.mobile = nz(c.mobile);
        c.wx = nz(c.wx);
        c.remark = nz(c.remark);
    }

    private Client newClient(Req r, Account a, Reader reader) {
        Client c = new Client();
        c.reader = reader;
        // Type 2 marks a client made from a reader and type 1 one added by hand; every client
        // starts at stage 1.
        c.type = reader != null ? 2 : 1;
        c.stage = 1;
        // A client made from a reader without a name takes the reader's nickname, which also
        // satisfies fill's name rule.
        if (reader != null && r.s("client_name").isEmpty()) c.name = reader.nick;
        // fill runs before the id is drawn and the client is added, so a failed form adds nothing.
        fill(r, c);
        c.id = d.id();
        c.created = System.currentTimeMillis();
        a.clients.add(c);
        r.msg = "添加成功";
        return c;
    }

    private Object insertClient(Req r) {
        return m("client_id", String.valueOf(newClient(r, user(r), null).id));
    }

    private Object turnCustomer(Req r) {
        Account a = user(r);
        Reader x = d.reader(r.need("customer_openid", "缺少潜客信息"));
        if (x == null) throw fail("潜客不存在");
        // A reader can become a client of the same account only once.
        if (a.clients.stream().anyMatch(c -> c.reader == x)) throw fail("该潜客已是您的客户");
        return m("client_id", String.valueOf(newClient(r, a, x).id));
    }

    private Object editClient(Req r) {
        Client c = client(r, user(r));
        fill(r, c);
        r.msg = "修改成功";
        return m("client_id", String.valueOf(c.id));
    }

    private Object records(Req r, int type) {
        Account a = user(r);
        Client c = client(r, a);
        // The client's records of one type, newest first.
        List<Map<String, Object>> l = a.records.stream().filter(x -> x.client == c && x.type == type)
                .sorted(Comparator.comparingLong((Rec x) -> x.time).reversed())
                .map(x -> m("id", x.id, "title", x.title, "content", x.content, "money", x.money, "time", time(x.time),
                        "mch_id", a.mchId, "wx_openid", nz(a.openid), "client_id", c.id))
                .collect(Collectors.toList());
        return page(r, l, "data");
    }

    private Object recordDetail(Req r) {
        Account a = user(r);
        int id = r.num("id", 0);
        // Records are searched over all of the account's clients, so no client_id is needed.
        for (Rec x : a.records) {
            if (x.id == id) {
                return m("info", m("id", x.id, "title", x.title, "content", x.content, "time", time(x.time),
                        "money", x.money, "type", x.type));
            }
        }
        throw fail("记录不存在");
    }

    private Object addRecord(Req r) {
        Account a = user(r);
        Client c = client(r, a);
        int type = r.num("type", 0);
        // Types 1 to 3 are follow-up, deal and activity, the same numbers the three list routes
        // use.
        if (type < 1 || type > 3) throw fail("记录类型错误");
        String title = r.need("title", "请填写标题");
        String content = r.need("content", "请填写内容");
        String money = "";
        if (type == 2) {
            money = r.need("money", "请填写成交金额");
            // Only deals carry money: whole digits with up to two decimals, so "1200" and "99.5"
            // pass and "1.234" fails.
            if (!money.matches("\\d+(\\.\\d{1,2})?")) throw fail("请填写正确的成交金额");
        }
        a.records.add(d.record(c, type, title, content, money, System.currentTimeMillis()));
        r.msg = "保存成功";
        return m("client_id", String.valueOf(c.id));
    }

    private Object readArticles(Req r) {
        Account a = user(r);
        Client c = client(r, a);
        List<Map<String, Object>> l = new ArrayList<>();
        // A client added by hand has no reader, and its list is an empty page.
        if (c.reader != null) {
            Set<Article> arts = new LinkedHashSet<>();
            a.opens.stream().filter(o -> o.reader == c.reader).forEach(o -> arts.add(o.art));
            for (Article x : arts) l.add(clueRow(r, a, x, c.reader));
            desc(l, "last_open");
        }
        return page(r, l, "data");
    }

    // ---------------------------------------------------------------- pages

    private static String esc(String s) {
        // & is replaced first, so the entities added afterwards are not escaped again.
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    /** An article page (opening it with ?u=OPENID marks a news item or notice read), or "member". */
    private String page(Req r, String id) {
        if (id.equals("member")) {
            return html("企业会员", "<h2>企业会员</h2><p>" + str(obj("member"), "try_des") + "</p><p>"
                    + esc(str(obj("contact"), "service")) + "</p>");
        }
        Article x = id.matches("\\d+") ? d.article(Integer.parseInt(id)) : null;
        if (x == null) return html("文章不存在", "<p>文章不存在</p>");
        // Every account whose openid equals u gets the article marked read, whatever list it
        // belongs to.
        for (Account a : d.accounts) if (a.openid != null && a.openid.equals(r.s("u"))) a.seen.add(x.id);
        return html(x.title, "<h2>" + esc(x.title) + "</h2><p>" + date(x.time) + "</p><img src=\"" + esc(r.url(x.thumb))
                + "\" width=\"100%\"><p>" + esc(x.content) + "</p>");
    }

    /**
     * The article editor that app/init's article_edit_url names: a form posting to article/save;
     * once saved it tells the app (EditArticleWebActivity's window.android.saveArticle()).
     */
    private String editor(Req r) {
        Article x = d.article(r.num("id", 0));
        // An article is loaded only when it has an owner whose openid matches the request;
        // otherwise the form is empty and saves a new article with id 0.
        if (x != null && (x.owner == null || !r.s("openid").equals(x.owner.openid))) x = null;
        String title = x != null ? x.title : "", content = x != null ? x.content : "";
        // The form is sent by fetch as URL-encoded fields; code 0 calls
        // window.android.saveArticle(), and any other code shows the message in an alert.
        return html("编辑文章", "<form method=\"post\" action=\"" + r.host + "/api/article/save\" onsubmit=\"event.preventDefault();"
                + "fetch(this.action,{method:'POST',body:new URLSearchParams(new FormData(this))}).then(function(s){return s.json()})"
                + ".then(function(j){if(j.code==0)window.android.saveArticle();else alert(j.message)})\">"
                + "<input type=\"hidden\" name=\"openid\" value=\"" + esc(r.s("openid")) + "\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + (x != null ? x.id : 0) + "\">"
                + "<p><input name=\"title\" placeholder=\"标题\" value=\"" + esc(title) + "\"></p>"
                + "<p><textarea name=\"content\" placeholder=\"正文\">" + esc(content) + "</textarea></p>"
                + "<p><select name=\"type\"><option value=\"3\">发布</option><option value=\"4\">存草稿</option></select>"
                + "<button type=\"submit\">保存</button></p></form>");
    }

    private String privacyPage() {
        // Built from the same seed object as the JSON privacy route.
        JsonObject p = obj("privacy");
        return html(str(p, "title"), "<h2>" + esc(str(p, "title")) + "</h2><p>" + esc(str(p, "content")) + "</p>");
    }
}
