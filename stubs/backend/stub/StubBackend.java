/*
 * Stand-in for the app's real backend (http://api.example/api/, which can't be had here), following
 * shared/API.md. It keeps its data in memory, starting from stubs/backend/seed.json, and computes every
 * answer from that state. JDK HTTP server and Gson only; binds 127.0.0.1.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubBackend {
    /** The state: the seed's records and whatever the app sent since (tests read it). */
    public final List<JsonObject> admins = new ArrayList<>(), members = new ArrayList<>(),
            family = new ArrayList<>(), history = new ArrayList<>(), jobNews = new ArrayList<>();
    /** pages: Type -> html; lists: city/society/native/gotra/education -> the seed's values. */
    public final JsonObject pages = new JsonObject(), lists = new JsonObject();
    public volatile boolean down; // while set, every call is answered 503, like a server that is down

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] REG = {"photo", "imgpath", "firstname", "middlename", "lastname", "native",
            "socity", "gothra", "emailr", "phoner", "phoner2", "mobiler", "mobiler2", "address1", "addressr2",
            "area", "city", "pincoder"};
    private static final String[] PRO = {"occupation", "firmname", "detailso", "addresso", "addresso2", "areao",
            "cityo", "pincodeo", "phoneo", "phoneo2", "mobileo", "mobileo2"};
    private static final String[] REF = {"RefNameInAHM", "RefNumberInAHM", "RefNameInCity", "RefNumberInCity"};
    private static final String[] FAM = {"name", "relation", "dob", "sasuralgothra", "mobile", "BusinessDetail",
            "bloodgroup", "occupation", "birthtime", "birthplace", "imgpath", "photo", "BirthPlaceLatitude",
            "BirthPlaceLongitude", "BirthPlaceTimeZone", "NanihalGotra"};
    /** Where getListType finds values stored since the seed: {member fields}, {family fields}. */
    private static final Map<String, String[][]> LIST_FIELDS = Map.of(
            "city", new String[][]{{"city", "cityo"}, {}}, "society", new String[][]{{"socity"}, {}},
            "native", new String[][]{{"native"}, {}}, "education", new String[][]{{}, {"occupation"}},
            "gotra", new String[][]{{"gothra"}, {"sasuralgothra", "NanihalGotra"}});
    private static final Pattern FEMALE = Pattern.compile("(?i).*(wife|daughter|mother|sister|niece|aunt).*");
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Map<String, byte[]> photos = new HashMap<>();
    private final JsonObject seed;
    private final HttpServer server;
    private int memberSeq, familySeq, jobSeq, photoSeq;

    private StubBackend(int port) throws IOException {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the stub on 127.0.0.1 (port 0 = a free one), loaded with the seed. */
    public static StubBackend start(int port) throws IOException {
        StubBackend b = new StubBackend(port);
        b.reset();
        b.server.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** args[0] = port (default 8080); prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    /** System property stub.seed, else stubs/backend/seed.json, else /seed.json on the classpath. */
    private static String readSeed() throws IOException {
        Path p = Paths.get(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        try (InputStream in = StubBackend.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not found: " + p.toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Drops everything held and reloads the seed. */
    public synchronized void reset() {
        JsonObject s = seed.deepCopy();
        for (List<JsonObject> l : Arrays.asList(admins, members, family, history, jobNews)) l.clear();
        for (JsonObject o : Arrays.asList(pages, lists)) new ArrayList<>(o.keySet()).forEach(o::remove);
        photos.clear();
        down = false;
        memberSeq = familySeq = jobSeq = photoSeq = 0;
        s.getAsJsonArray("admins").forEach(e -> admins.add(e.getAsJsonObject()));
        s.getAsJsonObject("pages").entrySet().forEach(e -> pages.add(e.getKey(), e.getValue()));
        s.getAsJsonObject("lists").entrySet().forEach(e -> lists.add(e.getKey(), e.getValue()));
        for (JsonObject m : rows(s, "members")) {
            m.addProperty("memberid", ++memberSeq);
            m.addProperty("regNo", String.format("RJ%04d", memberSeq));
            members.add(m);
        }
        for (JsonObject f : rows(s, "family")) {
            f.addProperty("memberdetailid", ++familySeq);
            family.add(f);
        }
        for (JsonObject j : rows(s, "jobNews")) {
            j.addProperty("Id", ++jobSeq);
            jobNews.add(j);
        }
        history.addAll(rows(s, "history"));
    }

    /** A compact seed table: rows of values named by "<name>Cols"; an optional last object adds fields. */
    private static List<JsonObject> rows(JsonObject s, String name) {
        JsonArray cols = s.getAsJsonArray(name + "Cols");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement r : s.getAsJsonArray(name)) {
            JsonObject o = new JsonObject();
            JsonArray a = r.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (i < cols.size()) o.add(cols.get(i).getAsString(), a.get(i));
                else a.get(i).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            }
            out.add(o);
        }
        return out;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/photos/")) {
            byte[] img = photos.get(path.substring(8));
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, img == null ? 404 : 200, img == null ? "text/plain" : type == null ? "image/jpeg" : type,
                    img == null ? "no such photo".getBytes(StandardCharsets.UTF_8) : img);
            return;
        }
        JsonObject res;
        int code = down ? 503 : 200;
        try {
            String[] p = Arrays.stream(path.split("/")).filter(x -> !x.isEmpty()).toArray(String[]::new);
            String op = p.length >= 3 && p[0].equals("api") ? (p[1] + "/" + p[2]).toLowerCase(Locale.ROOT) : "";
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject in = ctype != null && ctype.startsWith("multipart/") ? multipart(ctype, body)
                    : body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            res = down ? env(0, "Service unavailable", null) : route(op, p.length > 3 ? p[3] : "", in);
            if (res == null) {
                code = 404;
                res = env(0, "Unknown path " + path, null);
            }
        } catch (Exception e) {
            res = env(0, "Bad request: " + e, null);
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** multipart/form-data: text parts become string fields; a file part is kept and becomes its URL. */
    private JsonObject multipart(String ctype, byte[] body) {
        String boundary = ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonObject in = new JsonObject();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            String v = part.substring(h + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            byte[] bytes = v.getBytes(StandardCharsets.ISO_8859_1);
            if (!file.find()) {
                in.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            } else if (bytes.length > 0) {
                String ext = file.group(1).replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
                String stored = "p" + (++photoSeq) + (ext.isEmpty() ? ".jpg" : ext.toLowerCase(Locale.ROOT));
                photos.put(stored, bytes);
                in.addProperty(name.group(1), url().replace("/api/", "/photos/") + stored);
            }
        }
        return in;
    }

    // ---- the API ----

    private JsonObject route(String op, String id, JsonObject in) {
        switch (op) {
            case "adminlogin/getversion": {
                String v = System.getProperty("stub.version", "1.1").trim();
                JsonPrimitive d;
                try {
                    d = new JsonPrimitive(new BigDecimal(v));
                } catch (NumberFormatException e) {
                    d = new JsonPrimitive(v);
                }
                return env(1, "Success", d);
            }
            case "adminlogin/userauthentication": {
                JsonObject a = admin(s(in, "username"));
                if (a == null || !s(a, "Password").equals(s(in, "password")))
                    return env(0, "Invalid user name or password", null);
                JsonObject d = a.deepCopy();
                d.remove("Password");
                return env(1, "Login successful", d);
            }
            case "adminlogin/changepassword": {
                JsonObject a = admin(s(in, "username"));
                if (a == null) return env(0, "User not found", null);
                if (!s(a, "Password").equals(s(in, "password"))) return env(0, "Old password is incorrect", null);
                a.addProperty("Password", s(in, "newpassword"));
                return env(1, "Password changed successfully", null);
            }
            case "adminlogin/gethtmlpage": {
                JsonObject d = new JsonObject();
                d.addProperty("PageHTML", s(pages, pageKey(s(in, "Type"))));
                return env(1, "Success", d);
            }
            case "adminlogin/updatehtmlpage":
                if (s(in, "Type").isEmpty()) return env(0, "Type is missing", null);
                pages.addProperty(pageKey(s(in, "Type")), s(in, "PageHTML"));
                return env(1, "Page updated successfully", null);
            case "adminmember/searchmembernew":
                return env(1, "Success", search(in));
            case "adminmember/getregdetail":
            case "adminmember/getprofessionaldetail":
            case "adminmember/getrefdetail": {
                JsonObject m = member(id);
                if (m == null) return env(0, "Member not found", null);
                return env(1, "Success", pick(m, op.endsWith("regdetail") ? REG : op.endsWith("refdetail") ? REF : PRO));
            }
            case "adminmember/updateregdetail":
            case "adminmember/updateprofessionaldetail": {
                JsonObject m = member(id);
                if (m == null) return env(0, "Member not found", null);
                boolean reg = op.endsWith("regdetail");
                copy(in, m, reg ? REG : PRO);
                if (in.has("photo")) m.add("imgpath", in.get("photo"));
                return env(1, reg ? "Profile updated successfully" : "Professional details updated successfully", null);
            }
            case "adminmember/addmember": {
                JsonObject m = new JsonObject();
                m.addProperty("memberid", ++memberSeq);
                m.addProperty("regNo", String.format("RJ%04d", memberSeq));
                m.addProperty("status", "Accepted");
                in.entrySet().forEach(e -> m.add(e.getKey().equals("addressr") ? "address1" : e.getKey(), e.getValue()));
                m.remove("LoginName");
                if (in.has("photo")) m.add("imgpath", in.get("photo"));
                members.add(m);
                JsonObject d = new JsonObject();
                d.addProperty("memberid", memberSeq);
                return env(1, "Member added successfully", d);
            }
            case "adminmember/deletemember": {
                JsonObject m = member(id);
                if (m == null) return env(0, "Member not found", null);
                members.remove(m);
                family.removeIf(f -> num(f, "memberid") == num(m, "memberid"));
                history.removeIf(h -> num(h, "memberid") == num(m, "memberid"));
                return env(1, "Member deleted successfully", null);
            }
            case "adminmember/getfamily": {
                JsonObject m = member(id);
                if (m == null) return env(0, "Member not found", null);
                JsonArray a = new JsonArray();
                for (JsonObject f : familyOf(m)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("memberdetailid", num(f, "memberdetailid"));
                    for (String k : FAM) r.addProperty(k, k.equals("dob") ? dmy(s(f, k)) : s(f, k));
                    r.addProperty("IsMarriageEligible", eligible(f));
                    a.add(r);
                }
                return env(1, "Success", a);
            }
            case "adminmember/addfamilymember":
            case "adminmember/updatefamilymember": {
                boolean add = op.endsWith("addfamilymember");
                JsonObject m = add ? member(id) : null, f = add ? new JsonObject() : familyMember(id);
                if (add ? m == null : f == null) return env(0, add ? "Member not found" : "Family member not found", null);
                if (add) {
                    f.addProperty("memberdetailid", ++familySeq);
                    f.addProperty("memberid", num(m, "memberid"));
                    family.add(f);
                }
                copy(in, f, FAM);
                if (in.has("photo")) f.add("imgpath", in.get("photo"));
                if (in.has("IsMarriageEligible")) f.addProperty("IsMarriageEligible", eligible(in));
                return env(1, add ? "Family member added successfully" : "Family member updated successfully", null);
            }
            case "adminmember/deletefamilymembernew": {
                JsonObject f = familyMember(id);
                if (f == null) return env(0, "Family member not found", null);
                family.remove(f);
                return env(1, "Family member deleted successfully", null);
            }
            case "adminmember/updatememberstatus": {
                JsonObject m = member(s(in, "MemberId"));
                if (m == null) return env(0, "Member not found", null);
                m.addProperty("status", s(in, "Status"));
                JsonObject h = new JsonObject();
                h.addProperty("memberid", num(m, "memberid"));
                h.addProperty("Status", s(in, "Status"));
                h.addProperty("Comment", s(in, "Comment"));
                history.add(h);
                return env(1, "Member " + s(in, "Status").toLowerCase(Locale.ROOT) + " successfully", null);
            }
            case "adminmember/getmemberstatushistory": {
                JsonArray a = new JsonArray();
                for (JsonObject h : history) {
                    if (num(h, "memberid") != toInt(id)) continue;
                    JsonObject r = pick(h, "Status", "Comment");
                    r.addProperty("memberid", num(h, "memberid"));
                    a.add(r);
                }
                return env(1, "Success", a);
            }
            case "adminmember/getanalyticsdetail": {
                int fam = 0, male = 0, female = 0;
                for (JsonObject m : accepted())
                    for (JsonObject f : familyOf(m)) {
                        fam++;
                        if (eligible(f) && gender(m, f).equals("male")) male++;
                        else if (eligible(f)) female++;
                    }
                JsonObject d = new JsonObject();
                d.addProperty("TotalMember", accepted().size());
                d.addProperty("TotalFamilyMember", fam);
                d.addProperty("TotalJob", jobs("j").size());
                d.addProperty("TotalNews", jobs("n").size());
                d.addProperty("TotalMarrigeEligible", male + female);
                d.addProperty("TotalMarrigeEligibleMale", male);
                d.addProperty("TotalMarrigeEligibleFemale", female);
                return env(1, "Success", d);
            }
            case "adminmember/getnativecountbycity": {
                boolean all = s(in, "CountType").equalsIgnoreCase("AllMember");
                Map<String, Integer> counts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (JsonObject m : accepted())
                    if (s(m, "city").equalsIgnoreCase(s(in, "CityName").trim()))
                        counts.merge(s(m, "native"), 1 + (all ? familyOf(m).size() : 0), Integer::sum);
                JsonArray a = new JsonArray();
                counts.forEach((k, v) -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("NativeName", k);
                    r.addProperty("NativeCount", v);
                    a.add(r);
                });
                return env(1, "Success", a);
            }
            case "adminmember/getlisttype": {
                String kind = id.toLowerCase(Locale.ROOT).replaceAll("list$", "");
                if (!lists.has(kind) || !LIST_FIELDS.containsKey(kind)) return env(0, "Unknown list " + id, null);
                TreeSet<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                lists.getAsJsonArray(kind).forEach(e -> set.add(e.getAsString()));
                String[][] from = LIST_FIELDS.get(kind);
                for (JsonObject m : members) {
                    for (String k : from[0]) set.add(s(m, k).trim());
                    for (JsonObject f : familyOf(m)) for (String k : from[1]) set.add(s(f, k).trim());
                }
                set.remove("");
                JsonArray a = new JsonArray();
                set.forEach(a::add);
                JsonObject d = new JsonObject();
                d.add("Name", a);
                return env(1, "Success", d);
            }
            case "adminjobnews/getjobnewslist": {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> js = jobs(s(in, "type"));
                for (int i = js.size() - 1; i >= 0; i--) { // newest first
                    JsonObject r = pick(js.get(i), "title", "detail", "email", "mobile");
                    r.addProperty("Id", num(js.get(i), "Id"));
                    rows.add(r);
                }
                return env(1, "Success", page(rows, in, "JobNews"));
            }
            case "adminjobnews/addjobnews":
            case "adminjobnews/updatejobnews": {
                boolean add = op.endsWith("addjobnews");
                JsonObject j = add ? new JsonObject() : job(id);
                if (j == null) return env(0, "Job or news not found", null);
                if (add) {
                    j.addProperty("Id", ++jobSeq);
                    jobNews.add(j);
                }
                copy(in, j, "type", "title", "detail", "email", "mobile");
                String what = s(j, "type").equalsIgnoreCase("n") ? "News " : "Job ";
                return env(1, what + (add ? "added" : "updated") + " successfully", null);
            }
            case "jobnews/deletejob": {
                JsonObject j = job(id);
                if (j == null) return env(0, "Job or news not found", null);
                jobNews.remove(j);
                return env(1, (s(j, "type").equalsIgnoreCase("n") ? "News" : "Job") + " deleted successfully", null);
            }
            default:
                return null;
        }
    }

    /** SearchMembernew: the request list (IsActive false) or the search of accepted members. */
    private JsonObject search(JsonObject q) {
        List<JsonObject> rows = new ArrayList<>();
        if (s(q, "IsActive").equalsIgnoreCase("false")) {
            String st = s(q, "Status");
            for (JsonObject m : members)
                if (st.isEmpty() ? !s(m, "status").equalsIgnoreCase("Accepted") : s(m, "status").equalsIgnoreCase(st))
                    rows.add(row(m, null));
        } else {
            boolean all = s(q, "SearchType").equalsIgnoreCase("AllMember");
            for (JsonObject m : accepted()) {
                if (matches(q, m, null)) rows.add(row(m, null));
                if (all) for (JsonObject f : familyOf(m)) if (matches(q, m, f)) rows.add(row(m, f));
            }
        }
        return page(rows, q, "MemberSearchResult");
    }

    /** Every filter given must match: the member's row (f null) or a family member's row (AllMember). */
    private boolean matches(JsonObject q, JsonObject m, JsonObject f) {
        String name = f == null ? s(m, "firstname") + " " + s(m, "middlename") + " " + s(m, "lastname") : s(f, "name");
        boolean married = f == null ? familyOf(m).stream().anyMatch(StubBackend::spouse) : spouse(f);
        boolean elig = f == null ? familyOf(m).stream().anyMatch(StubBackend::eligible) : eligible(f);
        return ok(q, "gender", true, gender(m, f)) && ok(q, "regNo", false, s(m, "regNo"))
                && ok(q, "email", false, s(m, "emailr"))
                && ok(q, "age", true, String.valueOf(age(s(f == null ? m : f, "dob"))))
                && ok(q, "society", true, s(m, "socity")) && ok(q, "native", true, s(m, "native"))
                && ok(q, "gotra", true, s(m, "gothra")) && ok(q, "maritalstatus", true, married ? "married" : "single")
                && ok(q, "name", false, name.replaceAll(" +", " "), s(m, "firstname") + " " + s(m, "lastname"))
                && ok(q, "area", false, s(m, "area"))
                && ok(q, "mobile", false, f == null ? s(m, "mobiler") : s(f, "mobile"), f == null ? s(m, "mobiler2") : "")
                && ok(q, "Surname", false, s(m, "lastname"))
                && ok(q, "Address", false, s(m, "address1") + " " + s(m, "addressr2"))
                && ok(q, "city", true, s(m, "city"))
                && (!s(q, "IsMarriageEligible").equalsIgnoreCase("true") || elig);
    }

    /** A filter absent or empty passes; else it equals (exact) or is contained in one value, ignoring case. */
    private static boolean ok(JsonObject q, String key, boolean exact, String... values) {
        String v = s(q, key).trim().toLowerCase(Locale.ROOT);
        if (v.isEmpty()) return true;
        for (String a : values) {
            a = a.trim().toLowerCase(Locale.ROOT);
            if (exact ? a.equals(v) : a.contains(v)) return true;
        }
        return false;
    }

    private JsonObject row(JsonObject m, JsonObject f) {
        JsonObject r = new JsonObject();
        r.addProperty("memberid", num(m, "memberid"));
        r.addProperty("memberdetailid", f == null ? 0 : num(f, "memberdetailid"));
        r.addProperty("regNo", s(m, "regNo"));
        r.addProperty("name", f == null ? (s(m, "firstname") + " " + s(m, "middlename") + " " + s(m, "lastname"))
                .trim().replaceAll(" +", " ") : s(f, "name"));
        r.addProperty("gothra", s(m, "gothra"));
        r.addProperty("native", s(m, "native"));
        r.addProperty("mobile", f != null && !s(f, "mobile").isEmpty() ? s(f, "mobile") : s(m, "mobiler"));
        r.addProperty("occupation", s(f == null ? m : f, "occupation"));
        r.addProperty("area", s(m, "area"));
        r.addProperty("city", s(m, "city"));
        r.addProperty("status", s(m, "status"));
        r.addProperty("photo", f != null && !s(f, "photo").isEmpty() ? s(f, "photo") : s(m, "photo"));
        return r;
    }

    /** One page (pageNumber from 1, pageSize default 20) of the rows, with Totalrecords = all rows. */
    private static JsonObject page(List<JsonObject> rows, JsonObject q, String key) {
        int size = Math.max(1, s(q, "pageSize").isEmpty() ? 20 : toInt(s(q, "pageSize")));
        int from = (Math.max(1, toInt(s(q, "pageNumber"))) - 1) * size;
        JsonArray a = new JsonArray();
        rows.stream().skip(from).limit(size).forEach(a::add);
        JsonObject d = new JsonObject();
        d.add(key, a);
        d.addProperty("Totalrecords", rows.size());
        return d;
    }

    // ---- lookups and little helpers ----

    private JsonObject admin(String user) {
        return admins.stream().filter(a -> s(a, "UserName").equalsIgnoreCase(user.trim())).findFirst().orElse(null);
    }

    private String pageKey(String type) {
        return pages.keySet().stream().filter(type::equalsIgnoreCase).findFirst().orElse(type);
    }

    private JsonObject member(String id) {
        return find(members, "memberid", id);
    }

    private JsonObject familyMember(String id) {
        return find(family, "memberdetailid", id);
    }

    private JsonObject job(String id) {
        return find(jobNews, "Id", id);
    }

    private static JsonObject find(List<JsonObject> l, String key, String id) {
        return l.stream().filter(o -> num(o, key) == toInt(id) && !id.trim().isEmpty()).findFirst().orElse(null);
    }

    private List<JsonObject> accepted() {
        return filter(members, m -> s(m, "status").equalsIgnoreCase("Accepted"));
    }

    private List<JsonObject> familyOf(JsonObject m) {
        return filter(family, f -> num(f, "memberid") == num(m, "memberid"));
    }

    private List<JsonObject> jobs(String type) {
        return filter(jobNews, j -> type.isEmpty() || s(j, "type").equalsIgnoreCase(type));
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    /** A member's gender is stored; a family member's follows the relation ("Self" = the member's). */
    private static String gender(JsonObject m, JsonObject f) {
        if (f == null || s(f, "relation").trim().equalsIgnoreCase("self"))
            return s(m, "gender").toLowerCase(Locale.ROOT);
        return FEMALE.matcher(s(f, "relation")).matches() ? "female" : "male";
    }

    private static boolean spouse(JsonObject f) {
        return s(f, "relation").trim().matches("(?i)wife|husband");
    }

    private static boolean eligible(JsonObject o) {
        return s(o, "IsMarriageEligible").equalsIgnoreCase("true");
    }

    /** Age in whole years of a yyyy/MM/dd date; -1 when there is none. */
    private static int age(String dob) {
        try {
            return Period.between(LocalDate.parse(dob.trim(), YMD), LocalDate.now()).getYears();
        } catch (Exception e) {
            return -1;
        }
    }

    /** yyyy/MM/dd (as add/update send it) to dd/MM/yyyy (as getFamily answers); other text as it is. */
    private static String dmy(String date) {
        try {
            return LocalDate.parse(date.trim(), YMD).format(DMY);
        } catch (Exception e) {
            return date;
        }
    }

    /** A field as text, "" when absent or null. */
    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        return toInt(s(o, k));
    }

    private static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, s(src, k));
        return r;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.addProperty(k, s(from, k));
    }

    private static JsonObject env(int status, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        if (status == 1) r.add("data", data == null ? new JsonObject() : data);
        return r;
    }
}
