// Stand-in for the app's API server (which cannot be had here): the state it keeps in memory,
// loaded from seed.json (what a server-side editor would make) and grown by what the app writes.
package kqtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds in-memory state from the seed JSON, which is read as a class resource or, failing that,
 * from a fixed file path. The constructor first fills the team, hot, news and notice article
 * lists, then the readers, then one account per seed entry. Each account is made by newAccount,
 * which gives it its own personal articles built from the template, plus shares, opens, clients
 * and records. Every id comes from one shared counter, and every time is an offset from the
 * construction time, so ago puts each later row of a list one minute earlier. The order matters:
 * newAccount looks up readers by index and ref resolves team and hot articles, so both must be
 * filled before any account is made.
 */
class Data {
    static final long DAY = 86_400_000L;
    static final String PLACEHOLDER = "/files/placeholder.png";

    static class Account {
        int id, sex, cardStyle, memberType, isBindMch, mchId;
        String phone, password, openid, unionid, deviceToken;
        String nick = "", head = PLACEHOLDER, trueName = "", mchName = "", dept = "", sign = "", wxQrcode = "";
        long created, updated, expire;
        /** WeChat friend counts sent by the user: {time, count}. */
        final List<long[]> friends = new ArrayList<>();
        final List<Share> shares = new ArrayList<>();
        final List<Open> opens = new ArrayList<>();
        final List<Client> clients = new ArrayList<>();
        final List<Rec> records = new ArrayList<>();
        /** Ids of news and notices the user has opened. */
        final Set<Integer> seen = new HashSet<>();
    }

    static class Article {
        int id;
        /** article_type: 1 task, 2 daily, 3 personal, 4 draft, 5 hot, 6 news, 7 notice. */
        int type;
        String title, content, thumb = PLACEHOLDER;
        long time;
        List<Integer> labels = new ArrayList<>();
        /** Owner of a personal article or draft; null for the shared ones. */
        Account owner;
        Task task;
    }

    static class Task {
        int id, num;
        String des;
        long start, end;
    }

    static class Reader {
        String openid, nick, address, head = PLACEHOLDER;
        int sex;
        List<Integer> tags = new ArrayList<>();
    }

    /** A reader opened an article the user shared. */
    static class Open {
        Reader reader;
        Article art;
        long time;
        int minutes, channel;
        boolean forwarded, seen;
    }

    /** The user shared an article. */
    static class Share {
        Article art;
        long time;
    }

    static class Client {
        int id, sex, stage, type;
        String name, mobile, wx, remark;
        /** The reader the client was turned from (type 2), else null. */
        Reader reader;
        long created;
    }

    static class Rec {
        int id, type;
        Client client;
        String title, content, money;
        long time;
    }

    final JsonObject seed;
    final long now = System.currentTimeMillis();
    final List<Article> articles = new ArrayList<>();
    final List<Article> team = new ArrayList<>(), hot = new ArrayList<>(), news = new ArrayList<>(), notices = new ArrayList<>();
    final List<Reader> readers = new ArrayList<>();
    final List<Account> accounts = new ArrayList<>();
    /** Last SMS code sent to each phone. */
    final Map<String, String> sms = new HashMap<>();
    private int nextId = 1;

    Data() throws IOException {
        seed = load();
        addArticles("team", team, 0);
        addArticles("hot", hot, 5);
        addArticles("news", news, 6);
        addArticles("notices", notices, 7);
        for (JsonElement e : seed.getAsJsonArray("readers")) {
            JsonObject o = e.getAsJsonObject();
            Reader r = new Reader();
            r.openid = o.get("openid").getAsString();
            r.nick = o.get("nick").getAsString();
            r.address = o.get("address").getAsString();
            r.sex = o.get("sex").getAsInt();
            r.tags = ints(o.getAsJsonArray("tags"));
            readers.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(str(o, "phone"), str(o, "password"));
            a.openid = o.has("openid") ? str(o, "openid") : null;
            a.unionid = o.has("unionid") ? str(o, "unionid") : null;
            a.nick = str(o, "nick_name");
            a.trueName = str(o, "true_name");
            a.sign = str(o, "sign");
            a.sex = o.get("sex").getAsInt();
            a.memberType = o.get("member_type").getAsInt();
            a.cardStyle = o.get("card_style").getAsInt();
            a.expire = now + o.get("expire_days").getAsLong() * DAY;
            bind(a, bindCode(str(o, "bind_code")));
        }
    }

    private static JsonObject load() throws IOException {
        InputStream in = Data.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/kqtserver/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    int id() {
        return nextId++;
    }

    /** A time some days before the start; the index keeps rows of the same day in order. */
    long ago(double days, int index) {
        return now - (long) (days * DAY) - index * 60_000L;
    }

    private void addArticles(String key, List<Article> into, int type) {
        JsonArray rows = seed.getAsJsonArray(key);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = rows.get(i).getAsJsonObject();
            Article a = article(o, i, type);
            if (o.has("task")) {
                JsonObject t = o.getAsJsonObject("task");
                a.task = new Task();
                a.task.id = id();
                a.task.num = t.get("num").getAsInt();
                a.task.des = str(t, "des");
                a.task.start = now + t.get("start").getAsLong() * DAY;
                a.task.end = now + t.get("end").getAsLong() * DAY;
            }
            if (type == 0) a.type = a.task != null ? 1 : 2;
            into.add(a);
        }
    }

    private Article article(JsonObject o, int index, int type) {
        Article a = new Article();
        a.id = id();
        a.type = type;
        a.title = str(o, "title");
        a.content = str(o, "content");
        a.time = ago(o.get("days").getAsDouble(), index);
        a.labels = ints(o.getAsJsonArray("labels"));
        articles.add(a);
        return a;
    }

    Article article(int id) {
        for (Article a : articles) if (a.id == id) return a;
        return null;
    }

    Reader reader(String openid) {
        for (Reader r : readers) if (r.openid.equals(openid)) return r;
        return null;
    }

    JsonObject bindCode(String code) {
        for (JsonElement e : seed.getAsJsonArray("bind_codes")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    void bind(Account a, JsonObject mch) {
        a.isBindMch = 1;
        a.mchId = mch.get("mch_id").getAsInt();
        a.mchName = str(mch, "mch_name");
        a.dept = str(mch, "department_name");
    }

    /**
     * A new account with a trial membership, given the seed's template: personal articles, shares,
     * readers' opens and clients with their records.
     */
    Account newAccount(String phone, String password) {
        Account a = new Account();
        a.id = id();
        a.phone = phone;
        a.password = password;
        a.created = a.updated = System.currentTimeMillis();
        a.expire = a.created + seed.get("trial_days").getAsLong() * DAY;
        a.cardStyle = 1;
        JsonObject t = seed.getAsJsonObject("template");
        List<Article> mine = new ArrayList<>();
        JsonArray personal = t.getAsJsonArray("personal");
        for (int i = 0; i < personal.size(); i++) {
            JsonObject o = personal.get(i).getAsJsonObject();
            Article art = article(o, i, o.has("draft") ? 4 : 3);
            art.owner = a;
            mine.add(art);
        }
        for (JsonElement e : t.getAsJsonArray("shares")) {
            JsonArray s = e.getAsJsonArray();
            for (int n = 0; n < s.get(1).getAsInt(); n++) {
                Share sh = new Share();
                sh.art = ref(s.get(0).getAsString(), mine);
                sh.time = ago(s.get(2).getAsDouble() + 0.1, n);
                a.shares.add(sh);
            }
        }
        JsonArray opens = t.getAsJsonArray("opens");
        for (int i = 0; i < opens.size(); i++) {
            JsonArray s = opens.get(i).getAsJsonArray();
            Open o = new Open();
            o.reader = readers.get(s.get(0).getAsInt());
            o.art = ref(s.get(1).getAsString(), mine);
            o.time = ago(s.get(2).getAsDouble(), i);
            o.minutes = s.get(3).getAsInt();
            o.channel = s.get(4).getAsInt();
            o.forwarded = s.get(5).getAsInt() == 1;
            o.seen = s.get(2).getAsDouble() > 0;
            a.opens.add(o);
        }
        for (JsonElement e : t.getAsJsonArray("clients")) {
            JsonObject o = e.getAsJsonObject();
            Client c = new Client();
            c.id = id();
            c.name = str(o, "name");
            c.sex = o.get("sex").getAsInt();
            c.mobile = str(o, "mobile");
            c.wx = str(o, "wx");
            c.stage = o.get("stage").getAsInt();
            c.remark = str(o, "remark");
            c.reader = o.has("reader") ? readers.get(o.get("reader").getAsInt()) : null;
            c.type = c.reader != null ? 2 : 1;
            c.created = ago(o.get("days").getAsDouble(), 0);
            a.clients.add(c);
            JsonArray recs = o.getAsJsonArray("records");
            for (int i = 0; i < recs.size(); i++) {
                JsonArray r = recs.get(i).getAsJsonArray();
                a.records.add(record(c, r.get(0).getAsInt(), r.get(1).getAsString(), r.get(2).getAsString(),
                        r.get(3).getAsString(), ago(r.get(4).getAsDouble(), i)));
            }
        }
        accounts.add(a);
        return a;
    }

    Rec record(Client c, int type, String title, String content, String money, long time) {
        Rec r = new Rec();
        r.id = id();
        r.client = c;
        r.type = type;
        r.title = title;
        r.content = content;
        r.money = money;
        r.time = time;
        return r;
    }

    /** "t3", "h0", "p1": the team, hot or the account's own personal article at that index. */
    private Article ref(String ref, List<Article> mine) {
        int i = Integer.parseInt(ref.substring(1));
        switch (ref.charAt(0)) {
            case 't': return team.get(i);
            case 'h': return hot.get(i);
            default: return mine.get(i);
        }
    }
}
