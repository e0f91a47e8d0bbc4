// Stand-in for the app's backend (HTTP API, presigned file storage, map site search), written for this project; not the real server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttAsyncClient;
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;

/**
 * Keeps all state in memory and answers the app's ApiService under /api/, presigned uploads under
 * /oss/ and the map's nearby search under /mapApi/v1/siteService/nearbySearch. Verification codes
 * are printed to stdout, as a mail/SMS gateway would deliver them.
 */
@SuppressWarnings("unchecked")
public final class BackendStub {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String TOPIC = "ksd-kj/tenant/1/";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final Set<String> SUB_MODELS = Set.of("eb01", "ZDS16", "ZWS16", "TS0601", "TS0602");
    static final List<String> MODELS = List.of("SC01", "FD08-L", "FD08-W", "SM08", "SM08-L", "SM08-W", "eb01", "ZDS16", "ZWS16", "TS0601", "TS0602");
    // code -> {zh, en}
    static final Map<String, String[]> MSG = new HashMap<>();
    static {
        String[] t = {
            "0", "成功", "Success", "401", "401 未授权，请重新登录", "401 Unauthorized, please log in again",
            "404", "接口不存在", "Not found", "-1", "已是最新版本", "Already the latest version",
            "-10002", "新密码与旧密码相同", "The new password is the same as the old one",
            "-10003", "用户名或密码错误", "Wrong user name or password", "-10004", "该用户未注册", "This user is not registered",
            "-10006", "验证码失效，请点击重新获取", "The verification code has expired, please get a new one",
            "-10007", "验证码错误", "Wrong verification code", "-10009", "邮箱或验证码不能为空", "E-mail or verification code must not be empty",
            "-10010", "参数错误", "Invalid parameter", "-10011", "不要频繁发送验证码", "Do not request codes so often",
            "-10012", "邮箱相同，无法修改", "Same e-mail, nothing to change", "-10013", "该邮箱已注册", "This e-mail is already registered",
            "-10014", "手机号相同，无法修改", "Same phone number, nothing to change", "-10015", "手机号已注册", "This phone number is already registered",
            "-30002", "设备不存在", "The device does not exist", "-30004", "设备已离线", "The device is offline",
            "-30005", "设备密钥错误", "Wrong device key", "-30006", "设备离线，无法进行配置", "The device is offline and cannot be configured",
            "-30007", "设备类型错误", "Wrong device type", "-30008", "无需重复解绑", "The device is already unbound",
            "-30009", "设备已绑定家庭", "The device is already bound to a family", "-30010", "您不是家庭管理员，无法操作", "You are not the family manager",
            "-30012", "您不是家庭成员，无法操作", "You are not a member of this family", "-30013", "设备未关联家庭", "The device is not bound to a family",
            "-40001", "家庭不存在", "The family does not exist", "-40003", "不能转让给自己", "You cannot transfer to yourself",
            "-40004", "家庭数量已达上限:20", "Family limit reached: 20", "-40005", "邀请码错误，请联系家庭管理员重新生成", "Wrong invitation code, ask the family manager for a new one",
            "-40006", "您已加入该家庭，无法再次加入", "You have already joined this family", "-40008", "只能转给家庭成员", "You can only transfer to a family member",
            "-40009", "家庭成员不存在", "The family member does not exist", "-40010", "管理员不能删除", "The manager cannot be removed",
            "-40011", "不能删除自己", "You cannot remove yourself", "-40012", "手机号码不能为空", "The phone number must not be empty",
            "-40013", "姓名不能为空", "The name must not be empty", "-40014", "社区联系人数量已达上限:50", "Community contact limit reached: 50",
            "11001", "保存成功", "Saved", "11002", "删除成功", "Deleted", "11004", "转移成功", "Transferred", "11005", "加入成功", "Joined",
            "11006", "创建成功", "Created", "11007", "操作成功", "Done", "11008", "绑定成功", "Bound", "11009", "修改密码成功，请重新登录", "Password changed, please log in again",
            "11010", "添加成功", "Added", "11011", "解绑成功", "Unbound", "11012", "退出成功", "Left", "11013", "提交成功", "Submitted"};
        for (int i = 0; i < t.length; i += 3) MSG.put(t[i], new String[]{t[i + 1], t[i + 2]});
    }
    // id, areaId, countryCode, areaCode, zh name, zh group, en name, phone length
    static final String[][] COUNTRIES = {
        {"1", "1", "86", "", "中国", "Z", "China", "11"}, {"2", "2", "852", "", "中国香港", "X", "Hong Kong, China", "8"},
        {"3", "3", "853", "", "中国澳门", "A", "Macao, China", "8"}, {"4", "4", "886", "", "中国台湾", "T", "Taiwan, China", "9"},
        {"5", "5", "1", "", "美国", "M", "United States", "10"}, {"6", "6", "1", "", "加拿大", "J", "Canada", "10"},
        {"7", "7", "44", "", "英国", "Y", "United Kingdom", "10"}, {"8", "8", "81", "", "日本", "R", "Japan", "10"},
        {"9", "9", "65", "", "新加坡", "X", "Singapore", "8"}, {"10", "10", "61", "", "澳大利亚", "A", "Australia", "9"},
        {"11", "11", "60", "", "马来西亚", "M", "Malaysia", "9"}, {"12", "12", "49", "", "德国", "D", "Germany", "11"}};
    // siteId, zh name, zh address, en name, en address, lat, lng
    static final String[][] PLACES = {
        {"s1", "东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "Oriental Pearl Tower", "1 Century Avenue, Pudong, Shanghai", "31.2397", "121.4998"},
        {"s2", "外滩", "上海市黄浦区中山东一路", "The Bund", "Zhongshan East 1st Road, Huangpu, Shanghai", "31.2400", "121.4900"},
        {"s3", "人民广场", "上海市黄浦区人民大道", "People's Square", "Renmin Avenue, Huangpu, Shanghai", "31.2317", "121.4726"},
        {"s4", "上海虹桥站", "上海市闵行区申贵路1500号", "Shanghai Hongqiao Railway Station", "1500 Shengui Road, Minhang, Shanghai", "31.1945", "121.3205"},
        {"s5", "天安门广场", "北京市东城区东长安街", "Tian'anmen Square", "East Chang'an Avenue, Dongcheng, Beijing", "39.9055", "116.3976"},
        {"s6", "北京站", "北京市东城区毛家湾胡同甲13号", "Beijing Railway Station", "13 Maojiawan Hutong, Dongcheng, Beijing", "39.9029", "116.4272"},
        {"s7", "深圳市民中心", "深圳市福田区福中三路", "Shenzhen Civic Center", "Fuzhong 3rd Road, Futian, Shenzhen", "22.5431", "114.0579"},
        {"s8", "太平山顶", "香港中西区山顶道", "Victoria Peak", "Peak Road, Central and Western, Hong Kong", "22.2759", "114.1455"}};
    // faqType, zh title, zh content, en title, en content
    static final String[][] FAQ = {
        {"1", "如何加入家庭？", "请家庭管理员在家庭设置中分享邀请码，然后在“加入家庭”页面输入邀请码。", "How do I join a family?", "Ask the family manager to share an invitation code, then enter it on the Join family screen."},
        {"1", "忘记密码怎么办？", "在登录页点击“忘记密码”，通过手机或邮箱验证码重置密码。", "I forgot my password", "Tap Forgot password on the login screen and reset it with a code sent to your phone or e-mail."},
        {"2", "如何为主机配置Wi-Fi？", "打开主机设置中的Wi-Fi项，按提示通过蓝牙把Wi-Fi名称和密码发给主机。", "How do I connect the hub to Wi-Fi?", "Open Wi-Fi in the hub settings and follow the steps to send the network name and password over Bluetooth."},
        {"2", "雷达跌倒告警是什么意思？", "雷达检测到有人跌倒并在设定时间内未起身时，会向家庭成员发送告警。", "What is the radar's fall alarm?", "When the radar sees a fall and the person does not get up within the set time, family members are alerted."}};

    private final HttpServer http;
    private final String origin;
    private HttpsServer https;
    private String secureOrigin;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Random rnd = new SecureRandom();
    private long seq = ProcessHandle.current().pid() % 2000 * 1_000_000L + 1000; // ids (and so MQTT client ids) differ between test JVMs sharing a broker
    private MqttAsyncClient mq;

    private final Map<String, Rec> users = new LinkedHashMap<>(), families = new LinkedHashMap<>(), devices = new LinkedHashMap<>(),
            codes = new HashMap<>(), calls = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), lastCodes = new HashMap<>(), types = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    /** Object keys sent without a Content-Length (chunked), as a server that streams the file sends them. */
    private final Set<String> streamed = new HashSet<>();
    private final List<Rec> members = new ArrayList<>(), invites = new ArrayList<>(), alarms = new ArrayList<>(), familyMsgs = new ArrayList<>(),
            notices = new ArrayList<>(), feedbacks = new ArrayList<>();
    private Rec release;

    interface Route { Object run(Req r); }

    record Ok(String code, Object data) {}

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code) { super(code, null, false, false); this.code = code; }
    }

    static final class Rec extends LinkedHashMap<String, Object> {
        Rec p(String k, Object v) { put(k, v); return this; }
        String s(String k) { Object v = get(k); return v == null ? null : v.toString(); }
        boolean b(String k) { return Boolean.TRUE.equals(get(k)); }
        Rec pick(String... ks) { Rec r = new Rec(); for (String k : ks) r.put(k, get(k)); return r; }
    }

    static final class Req {
        final Map<String, String> q; final JsonObject b; final boolean zh; final String arg; Rec u;
        Req(Map<String, String> q, JsonObject b, boolean zh, String arg) { this.q = q; this.b = b; this.zh = zh; this.arg = arg; }
        String q(String k) { return q.getOrDefault(k, ""); }
        boolean has(String k) { return b.has(k) && !b.get(k).isJsonNull(); }
        String s(String k) {
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        double d(String k) { return num(s(k)); }
        int i(String k, int def) { String v = s(k); return v == null || v.isBlank() ? def : (int) num(v); }
        boolean bool(String k) { return "true".equalsIgnoreCase(s(k)); }
    }

    public static void main(String[] args) {
        BackendStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving " + s.baseUrl());
        System.out.println("[backend] map nearby search at " + s.origin + "/mapApi/v1/siteService/nearbySearch");
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendStub(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        httpsStart();
        release = rec("version", "v1.0.0", "remark", "", "fileKeyUrl", apk("v1.0.0"));
        routes();
        mqttStart();
    }

    public String baseUrl() { return origin + "/api/"; }

    public void stop() {
        http.stop(0);
        https.stop(0);
        if (mq != null) {
            try { mq.disconnect().waitForCompletion(2000); mq.close(); } catch (MqttException ignored) { }
        }
    }

    /** The last verification code sent to this phone number or e-mail, as the user would read it. */
    public synchronized String lastCode(String phoneOrEmail) { return lastCodes.get(phoneOrEmail.trim().toLowerCase()); }

    /** Every request received, as "METHOD path?query body". */
    public List<String> requests() { synchronized (received) { return new ArrayList<>(received); } }

    /** A manufactured device whose QR code carries this sn and secret; 4G models come online by themselves. */
    public synchronized void addDevice(String sn, String secret, String model, boolean online) {
        devices.put(sn, fresh(rec("id", id(), "deviceSn", sn, "deviceSecret", secret, "deviceModel", model, "onlineStatus", online ? 1 : 0)));
    }

    /** The hub reports a sub-device that joined while it was pairing. */
    public synchronized void addSubDevice(String hubSn, String sn, String model) {
        Rec hub = devices.get(hubSn);
        if (hub == null || hub.s("pairing") == null) throw new IllegalStateException("hub " + hubSn + " is not pairing");
        Rec d = fresh(rec("id", id(), "deviceSn", sn, "deviceSecret", "", "deviceModel", model, "onlineStatus", 1));
        devices.put(sn, d.p("familyId", hub.s("familyId")).p("parentId", hub.s("id")));
        deviceAdded(d, null);
    }

    /** A device raises an alarm: every app member of its family gets an alarm message. */
    public synchronized void alarm(String deviceSn, int alarmType, String warning) {
        Rec d = devices.get(deviceSn), f = d == null ? null : families.get(d.s("familyId"));
        if (f == null) throw new IllegalStateException("device " + deviceSn + " is not bound");
        for (Rec m : famMembers(f.s("id"))) if (m.get("userId") != null) {
            alarms.add(rec("id", id(), "userId", m.s("userId"), "familyId", f.s("id"), "familyName", f.s("familyName"), "deviceSn", deviceSn,
                    "deviceName", d.s("deviceName"), "deviceModel", d.s("deviceModel"), "alarmType", alarmType, "alarmContent", warning,
                    "warning", warning, "alarmTime", now(), "createTime", now(), "readStatus", false, "readTime", "", "timezoneName", tz(f)));
        }
        refresh(f.s("id"));
    }

    /** The operator publishes a system notice to every user. */
    public synchronized void notice(String title, String remark) {
        for (String u : users.keySet()) notices.add(rec("id", id(), "userId", u, "noticeTitle", title, "remark", remark, "createTime", now(), "readStatus", false));
    }

    /** The operator publishes a new app version; its APK is served by the stand-in. */
    public synchronized void release(String version, String remark) {
        release = rec("version", version, "remark", remark, "fileKeyUrl", apk(version));
    }

    /** As release, with a larger APK (300 KB) that is sent without a Content-Length. */
    public synchronized void releaseStreamed(String version, String remark) {
        release(version, remark);
        String key = "app/android/kjzl-" + version + ".apk";
        objects.put(key, Arrays.copyOf(objects.get(key), 300_000));
        streamed.add(key);
    }

    /** The operator marks the user's feedback with this content as processed and writes the reply. */
    public synchronized void resolveFeedback(String content, String remark) {
        for (Rec f : feedbacks) if (content.equals(f.s("content"))) f.p("processState", true).p("remark", remark);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath(), query = x.getRequestURI().getRawQuery(), method = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            boolean oss = path.startsWith("/oss/");
            received.add(method + " " + path + (query == null ? "" : "?" + query) + (body.length > 0 && !oss ? " " + new String(body, StandardCharsets.UTF_8) : ""));
            if (oss) {
                String key = dec(path.substring(5));
                synchronized (this) {
                    if (method.equals("PUT")) {
                        objects.put(key, body);
                        types.put(key, Objects.requireNonNullElse(x.getRequestHeaders().getFirst("Content-Type"), "application/octet-stream"));
                        send(x, 200, new byte[0], "text/plain");
                    } else if (streamed.contains(key)) {
                        x.getResponseHeaders().set("Content-Type", types.get(key));
                        x.sendResponseHeaders(200, 0);
                        x.getResponseBody().write(objects.get(key));
                        x.close();
                    } else if (objects.containsKey(key)) {
                        send(x, 200, objects.get(key), types.get(key));
                    } else {
                        send(x, 404, new byte[0], "text/plain");
                    }
                }
                return;
            }
            String lang = x.getRequestHeaders().getFirst("X-Accept-Language");
            boolean zh = lang != null && lang.startsWith("zh");
            JsonObject b = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) b = e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
            Object out;
            if (path.equals("/mapApi/v1/siteService/nearbySearch")) out = sites(b, zh);
            else if (path.startsWith("/api/")) out = api(path.substring(5), query(query), b, zh, x.getRequestHeaders().getFirst("x-access-token"));
            else out = env("404", null, zh);
            send(x, "404".equals(out instanceof Rec r ? r.s("code") : "") ? 404 : 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange x, int status, byte[] body, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
        x.close();
    }

    private synchronized Object api(String path, Map<String, String> q, JsonObject b, boolean zh, String token) {
        Route rt = routes.get(path);
        String arg = null;
        int k = path.lastIndexOf('/');
        if (rt == null && k > 0 && (rt = routes.get(path.substring(0, k) + "/*")) != null) arg = dec(path.substring(k + 1));
        if (rt == null) return env("404", null, zh);
        Req r = new Req(q, b, zh, arg);
        if (!path.startsWith("login/login") && !path.startsWith("login/reset") && !path.startsWith("register/") && !path.equals("countryNumber/list")) {
            String uid = token == null ? null : tokens.get(token);
            if (uid == null) return env("401", null, zh);
            r.u = users.get(uid);
        }
        try {
            Object res = rt.run(r);
            return res instanceof Ok o ? env(o.code, o.data, zh) : env("0", res, zh);
        } catch (Fail f) {
            return env(f.code, null, zh);
        }
    }

    private static Rec env(String code, Object data, boolean zh) {
        String[] m = MSG.getOrDefault(code, new String[]{code, code});
        return rec("code", code, "message", zh ? m[0] : m[1], "data", data);
    }

    private void on(String path, Route r) { routes.put(path, r); }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // accounts and verification codes
        on("register/registerSendSmsCode", r -> sendCode("reg", need(r.s("phoneNumber")), byPhone(r.s("phoneNumber")) == null ? null : "-10015"));
        on("register/registerSendEmailCode", r -> sendCode("reg", mail(r.s("email")), byEmail(r.s("email")) == null ? null : "-10013"));
        on("register/updatePwdSendSmsCode", r -> sendCode("pwd", need(r.s("phoneNumber")), byPhone(r.s("phoneNumber")) != null ? null : "-10004"));
        on("register/updatePwdSendEmailCode", r -> sendCode("pwd", mail(r.s("email")), byEmail(r.s("email")) != null ? null : "-10004"));
        on("register/register", r -> {
            boolean email = r.i("type", 1) == 2;
            String addr = email ? mail(r.s("email")) : need(r.s("phoneNumber")), pwd = need(r.s("password"));
            if ((email ? byEmail(addr) : byPhone(addr)) != null) throw fail(email ? "-10013" : "-10015");
            check("reg", addr, r.s("validCode"));
            Rec u = rec("id", id(), "userName", addr, "password", pwd, "nickName", email ? addr.substring(0, addr.indexOf('@')) : addr,
                    "phone", email ? "" : addr, "email", email ? addr : "", "avatar", "", "smsEnabled", true, "enabled", true, "tenantId", "1",
                    "languagePreference", r.zh ? "zh" : "en", "regId", r.s("regId"), "activeTime", now());
            if (!email) country(u, r.s("areaId"), r.s("countryNumberId"));
            users.put(u.s("id"), u);
            newFamily(u, r.zh ? "我的家" : "My Home", r);
            return new Ok("11006", null);
        });
        on("login/login", r -> {
            String name = need(r.s("userName")).trim(), pwd = need(r.s("password"));
            Rec u = r.i("type", 0) == 20 ? byEmail(name) : byPhone(name);
            if (u == null) throw fail("-10004");
            if (!pwd.equals(u.s("password"))) throw fail("-10003");
            String old = tokenOf(u.s("id")), token = UUID.randomUUID().toString().replace("-", "");
            tokens.values().remove(u.s("id"));
            tokens.put(token, u.s("id"));
            u.p("regId", r.s("regId")).p("activeTime", now());
            if (old != null) mqtt(TOPIC + "user/" + u.s("userName") + "/event", msg("iot-center", "logOut", rec("remark", "login elsewhere", "token", token)));
            return rec("token", token, "userId", u.s("id"), "userName", u.s("userName"));
        });
        on("login/resetPwdPhone", r -> resetPwd(r, byPhone(r.s("phone")), r.s("phone")));
        on("login/resetPwdEmail", r -> resetPwd(r, byEmail(r.s("email")), mail(r.s("email"))));
        on("logout/logout", r -> { tokens.values().remove(uid(r)); return new Ok("11012", null); });
        on("clientUser/find", r -> userView(r.u));
        on("clientUser/edit", r -> {
            r.u.p("nickName", need(r.s("nickName")));
            if (r.has("avatar")) r.u.p("avatar", r.s("avatar"));
            return new Ok("11001", null);
        });
        on("clientUser/syncOperatingInfo", r -> { for (String k : List.of("phoneModel", "osVersion", "appVersion")) r.u.p(k, r.s(k)); return null; });
        on("clientUser/smsEnabled", r -> r.u.b("smsEnabled"));
        on("clientUser/updateSmsEnabled", r -> { r.u.p("smsEnabled", "true".equals(r.q("enable"))); return new Ok("11001", null); });
        on("clientUser/updateLanguagePreference", r -> { r.u.p("languagePreference", need(r.q("languagePreference"))); return new Ok("11001", null); });
        on("clientUser/changePwdSendCode", r -> sendCode("chg", addrOf(r), null));
        on("clientUser/authentication", r -> { check("chg", addrOf(r), r.q("validCode")); r.u.p("pwdAuth", System.currentTimeMillis()); return new Ok("11007", null); });
        on("clientUser/changePwd", r -> {
            Object at = r.u.get("pwdAuth");
            if (!(at instanceof Long t) || System.currentTimeMillis() - t > 600_000) throw fail("-10006");
            String np = need(r.s("newPassword"));
            if (np.equals(r.u.s("password"))) throw fail("-10002");
            r.u.p("password", np).remove("pwdAuth");
            return new Ok("11009", null);
        });
        on("clientUser/checkOriginalSendCode", r -> sendCode("orig", addrOf(r), null));
        on("clientUser/checkOriginal", r -> { check("orig", addrOf(r), r.q("validCode")); return new Ok("11007", null); });
        on("clientUser/perfectSendSmsCode", r -> {
            String ph = need(r.s("phoneNumber"));
            return sendCode("bind", ph, ph.equals(r.u.s("phone")) ? "-10014" : byPhone(ph) != null ? "-10015" : null);
        });
        on("clientUser/perfectPhone", r -> {
            String ph = need(r.s("phoneNumber"));
            if (byPhone(ph) != null) throw fail(ph.equals(r.u.s("phone")) ? "-10014" : "-10015");
            check("bind", ph, r.s("validCode"));
            country(r.u.p("phone", ph), r.s("areaId"), r.s("countryNumberId"));
            return new Ok("11008", null);
        });
        on("clientUser/perfectSendEmailCode", r -> {
            String em = mail(r.s("email"));
            return sendCode("bind", em, em.equals(r.u.s("email")) ? "-10012" : byEmail(em) != null ? "-10013" : null);
        });
        on("clientUser/perfectEmail", r -> {
            String em = mail(r.s("email"));
            if (byEmail(em) != null) throw fail(em.equals(r.u.s("email")) ? "-10012" : "-10013");
            check("bind", em, r.s("validCode"));
            r.u.p("email", em);
            return new Ok("11008", null);
        });
        on("clientUser/closeAnAccount", r -> {
            String me = uid(r);
            for (Rec m : new ArrayList<>(members)) if (me.equals(m.s("userId"))) {
                if (m.b("manager")) dropFamily(families.get(m.s("familyId")), r.u);
                else leave(m, 1003, r.u);
            }
            tokens.values().remove(me);
            users.remove(me);
            return new Ok("11007", null);
        });

        // families, members and invitations
        on("family/add", r -> {
            if (famIds(uid(r)).size() >= 20) throw fail("-40004");
            return new Ok("11006", newFamily(r.u, need(r.s("familyName")), r).s("id"));
        });
        on("family/listView", r -> famIds(uid(r)).stream().map(id -> famView(families.get(id), r.u)).toList());
        on("family/switching", r -> {
            String fid = r.q("familyId").isBlank() ? current(r.u) : r.q("familyId");
            if (fid.isEmpty()) return null;
            Rec f = member(r, fid);
            r.u.p("currentFamily", f.s("id"));
            return famView(f, r.u);
        });
        on("family/find", r -> famView(member(r, r.q("familyId")), r.u));
        on("family/edit", r -> {
            Rec f = manager(r, need(r.s("id")));
            if (r.has("familyName")) f.p("familyName", need(r.s("familyName")));
            for (String k : List.of("address", "shopName", "timezone", "timezoneName", "displayName")) if (r.has(k)) f.p(k, r.s(k));
            for (String k : List.of("lat", "lng")) if (r.has(k)) f.p(k, r.d(k));
            return new Ok("11001", null);
        });
        on("family/delete/*", r -> { dropFamily(manager(r, r.arg), r.u); return new Ok("11002", null); });
        on("family/makeOver", r -> {
            Rec f = manager(r, r.q("familyId"));
            String to = r.q("userId");
            if (to.equals(uid(r))) throw fail("-40003");
            Rec m = mem(f.s("id"), to);
            if (m == null) throw fail("-40008");
            mem(f.s("id"), uid(r)).p("manager", false);
            m.p("manager", true);
            famMsg(f, 1005, users.get(to), null);
            return new Ok("11004", null);
        });
        on("familyUser/withdraw", r -> {
            Rec m = mem(member(r, need(r.q("familyId"))).s("id"), uid(r));
            if (m.b("manager")) throw fail("-40010");
            leave(m, 1003, r.u);
            return new Ok("11012", null);
        });
        on("familyUser/remove", r -> {
            Rec m = byId(members, r.q("id"), "-40009");
            manager(r, m.s("familyId"));
            if (uid(r).equals(m.s("userId"))) throw fail("-40011");
            if (m.b("manager")) throw fail("-40010");
            if (m.get("userId") == null) dropMember(m);
            else {
                leave(m, 1002, users.get(m.s("userId")));
                quit(m.s("userId"), m.s("familyId"));
            }
            return new Ok("11002", null);
        });
        on("familyUser/add", r -> {
            Rec f = member(r, need(r.s("familyId")));
            String name = r.s("nickName"), phone = r.s("phone");
            if (blank(name)) throw fail("-40013");
            if (blank(phone)) throw fail("-40012");
            if (famMembers(f.s("id")).stream().filter(m -> m.get("userId") == null).count() >= 50) throw fail("-40014");
            Rec c = rec("id", id(), "familyId", f.s("id"), "userId", null, "userType", 2, "manager", false, "createTime", now(),
                    "nickName", name, "phone", phone, "avatar", Objects.requireNonNullElse(r.s("avatar"), ""), "email", "");
            members.add(country(c, r.s("areaId"), r.s("countryNumberId")));
            return new Ok("11010", c.s("id"));
        });
        on("familyUser/edit", r -> {
            Rec m = byId(members, r.s("id"), "-40009");
            member(r, m.s("familyId"));
            if (r.has("remark")) m.p("remark", r.s("remark"));
            if (m.get("userId") == null) {
                if (r.has("nickName") && blank(r.s("nickName"))) throw fail("-40013");
                if (r.has("phone") && blank(r.s("phone"))) throw fail("-40012");
                for (String k : List.of("nickName", "phone", "avatar")) if (r.has(k)) m.p(k, r.s(k));
                if (r.has("areaId") || r.has("countryNumberId")) country(m, r.s("areaId"), r.s("countryNumberId"));
            }
            return new Ok("11001", null);
        });
        on("familyUser/list", r -> {
            Rec f = member(r, r.s("familyId"));
            boolean excludeMe = r.bool("excludeMe"), mustPhone = r.bool("mustHavePhone");
            int type = r.i("userType", 0);
            return famMembers(f.s("id")).stream().map(this::memberView)
                    .filter(v -> !(excludeMe && uid(r).equals(v.s("userId"))) && !(mustPhone && blank(v.s("phone"))) && (type == 0 || type == (int) v.get("userType")))
                    .toList();
        });
        on("familyInvite/inviteCode", r -> {
            Rec f = member(r, need(r.q("familyId")));
            StringBuilder code = new StringBuilder();
            while (code.length() < 8 || invite(code.toString()) != null) {
                if (code.length() == 8) code.setLength(0);
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
            }
            long now = System.currentTimeMillis();
            invites.add(rec("id", id(), "familyId", f.s("id"), "invitationCode", code.toString(), "initiatorUserId", uid(r),
                    "createTime", time(now), "expirationTime", time(now + 86_400_000L)));
            return new Ok("11007", code.toString());
        });
        on("familyInvite/list", r -> {
            String fid = member(r, need(r.q("familyId"))).s("id");
            List<Rec> l = new ArrayList<>(invites.stream().filter(i -> fid.equals(i.s("familyId"))).toList());
            Collections.reverse(l);
            return l;
        });
        on("familyInvite/remove", r -> {
            Rec i = byId(invites, r.q("id"), "-10010");
            member(r, i.s("familyId"));
            invites.remove(i);
            return new Ok("11002", null);
        });
        on("family/joinByInvitedCode", r -> {
            Rec i = invite(r.q("invitedCode").trim().toUpperCase());
            if (i == null || OffsetDateTime.parse(i.s("expirationTime"), ISO).toInstant().isBefore(Instant.now())) throw fail("-40005");
            Rec f = families.get(i.s("familyId"));
            if (mem(f.s("id"), uid(r)) != null) throw fail("-40006");
            if (famIds(uid(r)).size() >= 20) throw fail("-40004");
            members.add(rec("id", id(), "familyId", f.s("id"), "userId", uid(r), "userType", 1, "manager", false, "createTime", now()));
            famMsg(f, 1004, r.u, null);
            return new Ok("11005", null);
        });

        // devices
        on("device/app/bind", r -> {
            Rec f = member(r, r.s("familyId"));
            Rec d = devices.get(Objects.requireNonNullElse(r.s("deviceSn"), ""));
            if (d == null) throw fail("-30002");
            if (!d.s("deviceSecret").equals(r.s("deviceSecret"))) throw fail("-30005");
            if (SUB_MODELS.contains(d.s("deviceModel"))) throw fail("-30007");
            if (d.get("familyId") != null) throw fail("-30009");
            d.p("familyId", f.s("id"));
            String model = d.s("deviceModel");
            List<Rec> slots = (List<Rec>) d.get("slots");
            String[] keys = model.equals("SC01") ? new String[]{"emergency", "help", "family"} : new String[]{"emergency"};
            for (int n = 0; n < keys.length; n++)
                slots.add(rec("id", id(), "deviceId", d.s("id"), "deviceSn", d.s("deviceSn"), "keyword", keys[n], "sort", n + 1, "callType", 0, "contacts", new ArrayList<String>()));
            deviceAdded(d, r.u);
            return new Ok("11008", d.pick("id", "deviceSn", "deviceModel", "onlineStatus"));
        });
        on("device/app/unbind", r -> {
            Rec d = dev(r.q("deviceId"));
            if (d.get("familyId") == null) throw fail("-30008");
            Rec f = manager(r, d.s("familyId"));
            famMsg(f, 2002, r.u, d);
            unbind(d);
            refresh(f.s("id"));
            return new Ok("11011", null);
        });
        on("device/app/homePageList", r -> {
            String fid = member(r, r.q("familyId")).s("id");
            return devices.values().stream().filter(d -> fid.equals(d.s("familyId"))).map(this::homeView).toList();
        });
        on("device/app/find", r -> findView(myDev(r, r.q("deviceSn"))));
        on("device/app/edit", r -> {
            Rec d = myDev(r, r.s("id"));
            if (r.has("deviceName")) d.p("deviceName", need(r.s("deviceName")));
            if (r.has("phone")) country(d.p("phone", r.s("phone")), r.s("areaId"), r.s("countryNumberId"));
            return new Ok("11001", null);
        });
        on("device/app/updateBlock", r -> { myDev(r, r.s("id")).p("callBlock", r.bool("callBlock")); return new Ok("11001", null); });
        on("device/app/updateVolume", r -> {
            int v = r.i("speakerVolume", 0);
            if (v < 1 || v > 5) throw fail("-10010");
            myDev(r, r.s("id")).p("speakerVolume", v);
            return new Ok("11001", null);
        });
        on("device/app/setLanguage", r -> {
            if (!List.of("chinese", "english", "cantonese").contains(r.q("language"))) throw fail("-10010");
            myDev(r, r.q("deviceId")).p("language", r.q("language"));
            return new Ok("11001", null);
        });
        on("device/app/saveWifiName", r -> {
            Rec d = myDev(r, r.q("deviceSn")).p("wifiName", r.q("wifiName")).p("onlineStatus", 1).p("lastOnlineTime", now());
            refresh(d.s("familyId"));
            return new Ok("11001", null);
        });
        on("device/app/checkSco1", r -> {
            String fid = member(r, r.q("familyId")).s("id");
            return devices.values().stream().filter(d -> fid.equals(d.s("familyId")) && "SC01".equals(d.s("deviceModel")))
                    .map(d -> d.pick("id", "deviceSn", "deviceName", "deviceModel", "onlineStatus")).toList();
        });
        on("device/app/dropDown", r -> {
            String fid = member(r, r.q("familyId")).s("id");
            return devices.values().stream().filter(d -> fid.equals(d.s("familyId")) && d.s("deviceModel").equals(r.q("deviceModel")))
                    .map(d -> rec("id", d.s("id"), "code", d.s("deviceSn"), "name", d.s("deviceName"), "deviceModel", d.s("deviceModel"))).toList();
        });
        on("dropDown/deviceModel", r -> MODELS);
        on("device/pairing/subDevice", r -> {
            Rec d = myDev(r, r.s("deviceSn"));
            if (!"SC01".equals(d.s("deviceModel"))) throw fail("-30007");
            if ((int) d.get("onlineStatus") != 1) throw fail("-30006");
            d.p("pairing", need(r.s("subDevType")));
            return new Ok("11007", null);
        });
        on("device/unpaired", r -> { myDev(r, r.s("deviceSn")).remove("pairing"); return new Ok("11007", null); });
        on("device/zdsDev/config", r -> {
            if ((int) myDev(r, r.s("deviceSn")).get("onlineStatus") != 1) throw fail("-30004");
            return new Ok("11007", null);
        });
        on("doorSensor/find", r -> {
            Rec d = myDev(r, r.q("deviceId"));
            return d.pick("adiaphoriaEnable", "duration").p("deviceId", d.s("id"));
        });
        on("doorSensor/edit", r -> {
            int h = r.i("duration", 12);
            if (h < 1 || h > 48) throw fail("-10010");
            myDev(r, r.s("deviceId")).p("adiaphoriaEnable", r.bool("adiaphoriaEnable")).p("duration", h);
            return new Ok("11001", null);
        });
        on("device/fdDev/config", r -> fdView(myDev(r, r.q("deviceId"))));
        on("deviceFdConfig/find/*", r -> fdView(myDev(r, r.arg)));
        on("deviceFdConfig/marginEdit", r -> {
            Rec d = myDev(r, r.s("deviceId"));
            for (String k : List.of("installHeight", "marginLeft", "marginRight", "marginFront")) if (r.has(k)) d.p(k, r.d(k));
            return new Ok("11001", null);
        });
        on("deviceFdConfig/tumbleDetection", r -> { myDev(r, r.s("deviceId")).p("tumbleDetection", r.i("tumbleDetection", 30)); return new Ok("11001", null); });
        on("deviceFdConfig/stayDetection", r -> {
            myDev(r, r.s("deviceId")).p("stayEnable", r.bool("stayEnable")).p("stayDetection", r.i("stayDetection", 30));
            return new Ok("11001", null);
        });
        on("deviceFdConfig/interferenceZoneAdd", r -> {
            Rec z = zone(rec("zoneId", id()), r);
            zones(myDev(r, r.s("deviceId"))).add(z);
            return new Ok("11010", z.s("zoneId"));
        });
        on("deviceFdConfig/interferenceZoneEdit", r -> {
            zone(zoneOf(myDev(r, r.s("deviceId")), r.s("zoneId")), r);
            return new Ok("11001", null);
        });
        on("deviceFdConfig/interferenceZoneDel", r -> {
            Rec d = myDev(r, r.s("deviceId"));
            zones(d).remove(zoneOf(d, r.s("zoneId")));
            return new Ok("11002", null);
        });
        on("asrConfig/settingInfo", r -> {
            Rec d = myDev(r, r.q("deviceSn"));
            List<Rec> out = new ArrayList<>();
            for (Rec s : (List<Rec>) d.get("slots")) {
                List<Rec> people = new ArrayList<>();
                for (Object id : (List<?>) s.get("contacts")) {
                    Rec m = byId(members, id.toString(), null);
                    if (m != null) {
                        Rec v = memberView(m);
                        people.add(rec("familyUserId", v.remove("id")).p("userType", v.get("userType")).p("manager", v.get("manager"))
                                .p("nickName", v.get("nickName")).p("phone", v.get("phone")).p("avatar", v.get("avatar")).p("avatarUrl", v.get("avatarUrl"))
                                .p("areaId", v.get("areaId")).p("areaCode", v.get("areaCode")).p("countryCode", v.get("countryCode")).p("countryNumberId", v.get("countryNumberId")));
                    }
                }
                out.add(s.pick("id", "deviceId", "deviceSn", "keyword", "sort", "callType").p("familyUserList", people));
            }
            return out;
        });
        on("asrConfig/settingSave", r -> {
            if (!r.has("configList") || !r.b.get("configList").isJsonArray()) throw fail("-10010");
            for (JsonElement e : r.b.getAsJsonArray("configList")) {
                Req c = new Req(Map.of(), e.getAsJsonObject(), r.zh, null);
                Rec slot = null, d = null;
                for (Rec x : devices.values()) for (Rec s : (List<Rec>) x.get("slots")) if (s.s("id").equals(c.s("id"))) { slot = s; d = x; }
                if (slot == null) throw fail("-10010");
                myDev(r, d.s("id"));
                List<String> ids = new ArrayList<>();
                if (c.has("contactList")) for (JsonElement p : c.b.getAsJsonArray("contactList")) {
                    Rec m = byId(members, new Req(Map.of(), p.getAsJsonObject(), r.zh, null).s("familyUserId"), "-40009");
                    if (!d.s("familyId").equals(m.s("familyId"))) throw fail("-40009");
                    ids.add(m.s("id"));
                }
                if (ids.size() > 5) throw fail("-10010");
                slot.p("callType", c.i("callType", 0)).p("contacts", ids);
            }
            return new Ok("11001", null);
        });
        on("api/device/openWhile", r -> {
            Rec d = myDev(r, r.has("deviceId") ? r.s("deviceId") : r.s("deviceSn"));
            d.p("whitelist", r.bool(r.has("isOnOff") ? "isOnOff" : "onOff"));
            return rec("isOnOff", d.get("whitelist"));
        });

        // calls
        on("calling/callStatus", r -> {
            Rec d = myDev(r, r.q("deviceSn"));
            return (int) d.get("onlineStatus") != 1 ? 1 : calls.values().stream().anyMatch(c -> c.b("active") && d.s("deviceSn").equals(c.s("deviceSn"))) ? 2 : 0;
        });
        on("calling/callExists", r -> calls.values().stream().filter(c -> c.b("active") && ((Set<?>) c.get("in")).contains(uid(r)))
                .map(c -> rec("deviceSn", c.s("deviceSn"), "recordId", c.s("id"))).findFirst().orElse(null));
        on("calling/getUserAnswerList", r -> {
            Rec c = calls.get(r.q("recordId"));
            if (c == null) return List.of();
            Set<?> in = (Set<?>) c.get("in");
            return famMembers(c.s("familyId")).stream().filter(m -> m.get("userId") != null).map(m -> users.get(m.s("userId")))
                    .map(u -> rec("userId", u.s("id"), "answerStatus", in.contains(u.s("id")) ? 1 : 0, "fileKey", u.s("avatar"))).toList();
        });
        on("calling/getAvatarUrl", r -> {
            Rec u = users.get(r.q("userId"));
            String key = !r.q("fileKey").isBlank() ? r.q("fileKey") : u == null ? "" : u.s("avatar");
            return rec("userId", r.q("userId"), "avatarUrl", url(key));
        });

        // messages
        msgRoutes("alarmUserMsg", alarms);
        msgRoutes("familyUserMsg", familyMsgs);
        msgRoutes("systemUserNotice", notices);
        on("alarmUserMsg/unreadCount", r -> (int) mine(r, alarms).stream().filter(m -> !m.b("readStatus")).count());

        // feedback, FAQ, catalogues, files, app version
        on("feedBack/add", r -> {
            Rec f = r.has("familyId") ? families.get(r.s("familyId")) : null, d = r.has("deviceSn") ? devices.get(r.s("deviceSn")) : null;
            Rec fb = rec("id", id(), "userId", uid(r), "type", r.i("type", 2), "nickname", r.s("nickName"), "contactWay", r.s("contactWay"),
                    "familyId", r.s("familyId"), "familyName", f == null ? null : f.s("familyName"), "deviceId", r.s("deviceId"), "deviceSn", r.s("deviceSn"),
                    "deviceName", r.s("deviceName"), "deviceModel", d == null ? null : d.s("deviceModel"), "phoneModel", r.s("phoneModel"),
                    "operatingSystem", r.s("operatingSystem"), "photoKey", Objects.requireNonNullElse(r.s("photoKey"), ""), "content", need(r.s("content")),
                    "email", r.u.s("email"), "phone", r.u.s("phone"), "appVersion", r.u.s("appVersion"), "processState", false, "remark", "", "createTime", now());
            feedbacks.add(fb);
            return new Ok("11013", null);
        });
        on("feedBack/list", r -> {
            List<Rec> l = new ArrayList<>(feedbacks.stream().filter(f -> uid(r).equals(f.s("userId")) && f.b("processState") == "true".equals(r.q("processState"))).toList());
            Collections.reverse(l);
            return l;
        });
        on("feedBack/find", r -> {
            Rec f = byId(feedbacks, r.q("id"), "-10010");
            if (!uid(r).equals(f.s("userId"))) throw fail("-10010");
            Rec v = new Rec();
            v.putAll(f);
            return v.p("photoUrls", Arrays.stream(f.s("photoKey").split(",")).filter(k -> !k.isBlank()).map(this::url).toList());
        });
        on("Fag/list", r -> {
            int type = r.i("faqType", 0);
            String title = Objects.requireNonNullElse(r.s("title"), "").toLowerCase();
            List<Rec> out = new ArrayList<>();
            for (int n = 0; n < FAQ.length; n++) {
                Rec v = faq(n, r.zh);
                if ((type == 0 || type == Integer.parseInt(FAQ[n][0])) && v.s("title").toLowerCase().contains(title)) out.add(v);
            }
            return out;
        });
        on("Fag/detail", r -> {
            int n = (int) num(r.q("faqId")) - 1;
            if (n < 0 || n >= FAQ.length) throw fail("-10010");
            return faq(n, r.zh);
        });
        on("countryNumber/list", r -> Arrays.stream(COUNTRIES).map(c -> rec("id", Integer.parseInt(c[0]), "areaId", c[1], "countryCode", Integer.parseInt(c[2]),
                "areaCode", c[3], "countryName", r.zh ? c[4] : c[6], "groupName", r.zh ? c[5] : c[6].substring(0, 1), "language", r.zh ? "zh" : "en",
                "phoneLength", Integer.parseInt(c[7]))).toList());
        on("timezone/list", r -> {
            String lang = r.q("language").isBlank() ? (r.zh ? "zh-CN" : "en-US") : r.q("language");
            Locale loc = Locale.forLanguageTag(lang);
            List<Rec> out = new ArrayList<>();
            for (String z : TimeZone.getAvailableIDs()) {
                if (!z.matches("(Africa|America|Asia|Atlantic|Australia|Europe|Indian|Pacific)/[A-Za-z_/\\-]+")) continue;
                TimeZone t = TimeZone.getTimeZone(z);
                int off = t.getRawOffset(), a = Math.abs(off) / 60000;
                out.add(rec("id", 0, "timezoneName", z, "rawOffset", off, "gmtOffset", String.format("GMT%s%02d:%02d", off < 0 ? "-" : "+", a / 60, a % 60),
                        "displayName", t.getDisplayName(false, TimeZone.LONG, loc), "language", lang));
            }
            out.sort(Comparator.comparingInt((Rec x) -> (int) x.get("rawOffset")).thenComparing(x -> x.s("timezoneName")));
            for (int n = 0; n < out.size(); n++) out.get(n).p("id", n + 1);
            return out;
        });
        on("file-oss/generateUploadUrl", r -> {
            String path = need(r.s("path")), name = need(r.s("fileName"));
            int n = Math.max(1, r.i("num", 1));
            List<Rec> urls = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                String key = path + "/" + (n > 1 ? i + "-" : "") + name;
                urls.add(rec("objectKey", key, "url", url(key)));
            }
            return rec("presignedUrls", urls);
        });
        on("appVersion/getNewestAppVersion", r -> {
            if (compare(release.s("version"), Objects.requireNonNullElse(r.s("appVersion"), "")) <= 0) throw fail("-1");
            return release.pick("version", "remark", "fileKeyUrl");
        });
    }

    // ------------------------------------------------------------------ helpers: accounts

    private Ok sendCode(String purpose, String addr, String refusal) {
        if (refusal != null) throw fail(refusal);
        String k = purpose + "|" + addr;
        Rec old = codes.get(k);
        if (old != null && System.currentTimeMillis() - (long) old.get("t") < 60_000) throw fail("-10011");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(k, rec("code", code, "t", System.currentTimeMillis()));
        lastCodes.put(addr.toLowerCase(), code);
        System.out.println("[backend] " + (addr.contains("@") ? "e-mail" : "SMS") + " to " + addr + ": your verification code is " + code);
        return new Ok("11007", null);
    }

    private void check(String purpose, String addr, String code) {
        if (blank(code)) throw fail("-10009");
        Rec c = codes.get(purpose + "|" + addr);
        if (c == null || System.currentTimeMillis() - (long) c.get("t") > 600_000) throw fail("-10006");
        if (!c.s("code").equals(code.trim())) throw fail("-10007");
        codes.remove(purpose + "|" + addr);
    }

    private Ok resetPwd(Req r, Rec u, String addr) {
        if (u == null) throw fail("-10004");
        String np = need(r.s("newPassword"));
        if (np.equals(u.s("password"))) throw fail("-10002");
        check("pwd", addr.trim(), r.s("validCode"));
        u.p("password", np);
        return new Ok("11009", null);
    }

    private String addrOf(Req r) {
        int t = (int) num(r.q("type"));
        return need(t == 2 || t == 20 ? r.u.s("email") : r.u.s("phone"));
    }

    private Rec byPhone(String p) { return p == null ? null : find(users.values(), u -> p.trim().equals(u.s("phone"))); }

    private Rec byEmail(String e) { return e == null ? null : find(users.values(), u -> e.trim().equalsIgnoreCase(u.s("email"))); }

    private String tokenOf(String uid) {
        Map.Entry<String, String> e = find(tokens.entrySet(), x -> x.getValue().equals(uid));
        return e == null ? null : e.getKey();
    }

    private Rec userView(Rec u) {
        return u.pick("id", "userName", "nickName", "phone", "email", "avatar", "areaId", "areaCode", "countryCode", "countryNumberId", "smsEnabled",
                "enabled", "tenantId", "phoneModel", "osVersion", "appVersion", "activeTime").p("avatarUrl", url(u.s("avatar")));
    }

    /** Fills areaId, areaCode, countryCode, countryNumberId and phoneLength from the country list (China when unknown). */
    private static Rec country(Rec r, String areaId, String countryNumberId) {
        String[] c = COUNTRIES[0];
        for (String[] x : COUNTRIES) if (x[1].equals(areaId)) c = x;
        if (!c[1].equals(areaId)) for (String[] x : COUNTRIES) if (x[0].equals(countryNumberId)) c = x;
        return r.p("areaId", c[1]).p("areaCode", c[3]).p("countryCode", Integer.parseInt(c[2])).p("countryNumberId", Integer.parseInt(c[0])).p("phoneLength", Integer.parseInt(c[7]));
    }

    // ------------------------------------------------------------------ helpers: families

    private Rec newFamily(Rec u, String name, Req r) {
        Rec f = rec("id", id(), "familyName", name, "lat", r.d("lat"), "lng", r.d("lng"));
        for (String k : List.of("address", "shopName", "timezone", "timezoneName", "displayName")) f.p(k, Objects.requireNonNullElse(r.s(k), ""));
        families.put(f.s("id"), f.p("createTime", now()));
        members.add(rec("id", id(), "familyId", f.s("id"), "userId", u.s("id"), "userType", 1, "manager", true, "createTime", now()));
        if (blank(u.s("currentFamily"))) u.p("currentFamily", f.s("id"));
        return f;
    }

    private Rec famView(Rec f, Rec u) {
        return f.pick("id", "familyName", "lat", "lng", "address", "shopName", "timezone", "timezoneName", "displayName", "createTime")
                .p("manager", mem(f.s("id"), u.s("id")).b("manager"));
    }

    private Rec memberView(Rec m) {
        Rec v = m.pick("id", "familyId", "userId", "userType", "manager", "createTime", "remark", "nickName", "phone", "email", "avatar",
                "areaId", "areaCode", "countryCode", "countryNumberId", "phoneLength");
        if (m.get("userId") != null) {
            Rec u = users.get(m.s("userId"));
            for (String k : List.of("nickName", "phone", "email", "avatar", "areaId", "areaCode", "countryCode", "countryNumberId", "phoneLength")) v.put(k, u.get(k));
            v.put("lastUsedTime", u.get("activeTime"));
        }
        return v.p("avatarUrl", url(v.s("avatar")));
    }

    private List<String> famIds(String uid) { return members.stream().filter(m -> uid.equals(m.s("userId"))).map(m -> m.s("familyId")).toList(); }

    private List<Rec> famMembers(String fid) { return members.stream().filter(m -> fid.equals(m.s("familyId"))).toList(); }

    private Rec mem(String fid, String uid) { return find(members, m -> fid.equals(m.s("familyId")) && uid.equals(m.s("userId"))); }

    private String current(Rec u) {
        List<String> ids = famIds(u.s("id"));
        return ids.contains(u.s("currentFamily")) ? u.s("currentFamily") : ids.isEmpty() ? "" : ids.get(0);
    }

    /** The family (the caller's current one when fid is blank); the caller must be a member. */
    private Rec member(Req r, String fid) {
        Rec f = families.get(blank(fid) ? current(r.u) : fid);
        if (f == null) throw fail("-40001");
        if (mem(f.s("id"), uid(r)) == null) throw fail("-30012");
        return f;
    }

    private Rec manager(Req r, String fid) {
        Rec f = member(r, fid);
        if (!mem(f.s("id"), uid(r)).b("manager")) throw fail("-30010");
        return f;
    }

    private Rec invite(String code) { return find(invites, i -> i.s("invitationCode").equals(code)); }

    /** A member leaves or is removed: the others (and the removed one) get a family message. */
    private void leave(Rec m, int type, Rec who) {
        Rec f = families.get(m.s("familyId"));
        dropMember(m);
        famMsg(f, type, who, null);
        if (type == 1002) familyMsgs.add(familyMsg(f, who.s("id"), type, who, null));
        if (f.s("id").equals(who.s("currentFamily"))) who.remove("currentFamily");
    }

    private void dropMember(Rec m) {
        members.remove(m);
        for (Rec d : devices.values()) for (Rec s : (List<Rec>) d.get("slots")) ((List<?>) s.get("contacts")).remove(m.s("id"));
    }

    private void dropFamily(Rec f, Rec by) {
        String fid = f.s("id");
        for (Rec m : famMembers(fid)) if (m.get("userId") != null && !m.s("userId").equals(by.s("id"))) {
            familyMsgs.add(familyMsg(f, m.s("userId"), 1001, by, null));
            quit(m.s("userId"), fid);
        }
        for (Rec d : new ArrayList<>(devices.values())) if (fid.equals(d.s("familyId"))) unbind(d);
        members.removeIf(m -> fid.equals(m.s("familyId")));
        invites.removeIf(i -> fid.equals(i.s("familyId")));
        families.remove(fid);
    }

    /** Family message to every app member of f. */
    private void famMsg(Rec f, int type, Rec who, Rec device) {
        for (Rec m : famMembers(f.s("id"))) if (m.get("userId") != null) familyMsgs.add(familyMsg(f, m.s("userId"), type, who, device));
    }

    private Rec familyMsg(Rec f, String to, int type, Rec who, Rec d) {
        String[] titles = {"家庭被删除", "移出家庭", "退出家庭", "新成员加入", "家庭管理权转让", "添加新设备", "设备被解绑"};
        Rec content = rec("nickName", who == null ? "" : who.s("nickName"), "deviceModel", d == null ? "" : d.s("deviceModel"), "deviceName", d == null ? "" : d.s("deviceName"));
        String id = id();
        return rec("id", id, "msgId", id, "userId", to, "familyId", f.s("id"), "familyName", f.s("familyName"), "msgType", type,
                "msgTitle", titles[type < 2000 ? type - 1001 : type - 1996], "msgContent", GSON.toJson(content), "readStatus", false, "readTime", "",
                "createTime", now(), "createDate", now().substring(0, 10), "timezoneName", tz(f));
    }

    private static String tz(Rec f) { return blank(f.s("timezoneName")) ? "UTC" : f.s("timezoneName"); }

    // ------------------------------------------------------------------ helpers: devices

    private Rec fresh(Rec d) {
        String model = d.s("deviceModel");
        return d.p("deviceName", model).p("familyId", null).p("parentId", null).p("phone", "").p("areaId", "").p("areaCode", "").p("countryCode", 0)
                .p("countryNumberId", 0).p("speakerVolume", 3).p("callBlock", false).p("language", "chinese").p("wifiName", "").p("installSite", "")
                .p("batteryPower", 100).p("lastOnlineTime", now()).p("installHeight", 1.5).p("marginLeft", 1.5).p("marginRight", 1.5).p("marginFront", 3.0)
                .p("tumbleDetection", 30).p("stayDetection", 30).p("stayEnable", false).p("adiaphoriaEnable", false).p("duration", 12).p("whitelist", false)
                .p("zones", new ArrayList<Rec>()).p("slots", new ArrayList<Rec>());
    }

    private void deviceAdded(Rec d, Rec by) {
        Rec f = families.get(d.s("familyId"));
        famMsg(f, 2001, by, d);
        refresh(f.s("id"));
    }

    private void unbind(Rec d) {
        for (Rec s : new ArrayList<>(devices.values())) if (d.s("id").equals(s.s("parentId"))) devices.remove(s.s("deviceSn"));
        if (d.get("parentId") != null) devices.remove(d.s("deviceSn"));
        else fresh(d).remove("pairing");
    }

    private Rec dev(String key) {
        Rec d = key == null ? null : devices.containsKey(key) ? devices.get(key) : find(devices.values(), x -> key.equals(x.s("id")));
        if (d == null) throw fail("-30002");
        return d;
    }

    /** Device by sn or id; it must be bound to a family the caller belongs to. */
    private Rec myDev(Req r, String key) {
        Rec d = dev(key);
        if (d.get("familyId") == null) throw fail("-30013");
        if (mem(d.s("familyId"), uid(r)) == null) throw fail("-30012");
        return d;
    }

    private Rec homeView(Rec d) {
        String m = d.s("deviceModel");
        return d.pick("id", "deviceSn", "deviceName", "deviceModel", "familyId", "parentId", "onlineStatus", "phone", "areaId", "areaCode", "countryCode",
                "speakerVolume", "batteryPower", "installSite", "stayDetection", "tumbleDetection", "wifiName", "lastOnlineTime")
                .p("deviceType", m.equals("SC01") ? 1 : SUB_MODELS.contains(m) ? 2 : 3).p("deviceSeries", m.split("-")[0]).p("networkMode", network(m)).p("tenantId", "1");
    }

    private Rec findView(Rec d) {
        return d.pick("deviceSn", "deviceModel", "deviceName", "phone", "areaCode", "areaId", "countryCode", "countryNumberId", "callBlock", "language",
                "installHeight", "marginFront", "marginLeft", "marginRight", "stayDetection", "tumbleDetection")
                .p("deviceId", d.s("id")).p("networkMode", network(d.s("deviceModel"))).p("interferenceZone", d.get("zones"))
                .p("appVersion", "1.0.0").p("fwVersion", "1.0.0").p("hwVersion", "1.0").p("osVersion", "1.0.0").p("asrVersion", "1.0.0").p("radarVersion", "1.0.0");
    }

    private static String network(String model) { return model.endsWith("-L") ? "mobile" : model.equals("eb01") ? "rf" : SUB_MODELS.contains(model) ? "zigbee" : "wifi"; }

    private static Rec fdView(Rec d) {
        return d.pick("tumbleDetection", "stayDetection", "stayEnable", "installHeight", "marginLeft", "marginRight", "marginFront").p("deviceId", d.s("id"));
    }

    private static List<Rec> zones(Rec d) { return (List<Rec>) d.get("zones"); }

    private static Rec zoneOf(Rec d, String id) {
        Rec z = find(zones(d), x -> x.s("zoneId").equals(id));
        if (z == null) throw fail("-10010");
        return z;
    }

    private static Rec zone(Rec z, Req r) {
        if (r.has("name")) z.p("name", need(r.s("name")));
        for (String k : List.of("type", "width", "height", "x", "y")) if (r.has(k) || !z.containsKey(k)) z.p(k, r.i(k, 0));
        return z;
    }

    // ------------------------------------------------------------------ helpers: messages, files, misc

    private void msgRoutes(String base, List<Rec> list) {
        on(base + "/pageList", r -> {
            int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
            Instant until = null;
            try { until = Instant.parse(r.s("dateTime")); } catch (RuntimeException ignored) { }
            Instant u = until;
            List<Rec> l = new ArrayList<>(mine(r, list).stream().filter(m -> u == null || !OffsetDateTime.parse(m.s("createTime"), ISO).toInstant().isAfter(u)).toList());
            if (!"ASC".equalsIgnoreCase(r.s("orderDirection"))) Collections.reverse(l);
            return rec("dataList", l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())), "totalRecord", l.size());
        });
        on(base + "/unread", r -> mine(r, list).stream().anyMatch(m -> !m.b("readStatus")));
        on(base + "/oneClickRead", r -> {
            for (Rec m : mine(r, list)) if (!m.b("readStatus")) m.p("readStatus", true).p("readTime", now());
            return new Ok("11007", null);
        });
        on(base + "/remove", r -> {
            Set<String> ids = new HashSet<>();
            JsonElement e = r.b.get("idList");
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
            else if (e != null && !e.isJsonNull()) ids.addAll(Arrays.asList(e.getAsString().split(",")));
            boolean all = r.bool("cleanAll");
            list.removeIf(m -> uid(r).equals(m.s("userId")) && (all || ids.contains(m.s("id"))));
            return new Ok("11002", null);
        });
    }

    private static List<Rec> mine(Req r, List<Rec> list) { return list.stream().filter(m -> uid(r).equals(m.s("userId"))).toList(); }

    private void refresh(String fid) { mqtt(TOPIC + "family/" + fid + "/event", msg("saas", "refreshDevice", rec("familyId", fid))); }

    private void quit(String uid, String fid) {
        Rec u = users.get(uid);
        List<Rec> rl = calls.values().stream().filter(c -> c.b("active") && fid.equals(c.s("familyId")) && ((Set<?>) c.get("in")).contains(uid))
                .map(c -> rec("deviceSn", c.s("deviceSn"), "recordId", c.s("id"))).toList();
        mqtt(TOPIC + "user/" + u.s("userName") + "/event", msg("saas", "quitFamily", rec("familyId", fid, "recordList", rl)));
    }

    private static Rec msg(String from, String cmd, Object data) {
        return rec("from", from, "code", "0", "cmd", cmd, "tenantId", 1, "time", System.currentTimeMillis(), "data", data);
    }

    private Rec faq(int n, boolean zh) {
        String[] f = FAQ[n];
        return rec("id", String.valueOf(n + 1), "faqType", Integer.parseInt(f[0]), "title", zh ? f[1] : f[3], "content", zh ? f[2] : f[4]);
    }

    private Rec sites(JsonObject body, boolean zh) {
        Req r = new Req(Map.of(), body, zh, null);
        boolean cn = r.has("language") ? r.s("language").startsWith("zh") : zh;
        String q = Objects.requireNonNullElse(r.s("query"), "").trim().toLowerCase();
        JsonObject loc = body.has("location") && body.get("location").isJsonObject() ? body.getAsJsonObject("location") : new JsonObject();
        Req l = new Req(Map.of(), loc, zh, null);
        double lat = l.d("lat"), lng = l.d("lng"), radius = r.has("radius") ? r.d("radius") : 50000;
        int size = Math.max(1, r.i("pageSize", 20)), from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        List<Rec> hits = new ArrayList<>();
        for (String[] p : PLACES) {
            double plat = num(p[5]), plng = num(p[6]), dist = meters(lat, lng, plat, plng);
            boolean match = q.isEmpty() || (p[1] + p[2] + p[3] + p[4]).toLowerCase().contains(q);
            if (match && (lat == 0 && lng == 0 || dist <= radius))
                hits.add(rec("siteId", p[0], "name", cn ? p[1] : p[3], "formatAddress", cn ? p[2] : p[4], "address", cn ? p[2] : p[4],
                        "location", rec("lat", plat, "lng", plng), "distance", Math.round(dist)));
        }
        if (lat != 0 || lng != 0) hits.sort(Comparator.comparingLong(h -> (long) h.get("distance")));
        return rec("returnCode", "0", "returnDesc", "OK", "totalCount", hits.size(), "sites", hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size())));
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dl = Math.toRadians(lat2 - lat1), dg = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dl / 2) * Math.sin(dl / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dg / 2) * Math.sin(dg / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String apk(String version) {
        String key = "app/android/kjzl-" + version + ".apk";
        objects.put(key, ("PK\3\4 stand-in APK " + version).getBytes(StandardCharsets.UTF_8));
        types.put(key, "application/vnd.android.package-archive");
        return secureOrigin + "/oss/" + key;
    }

    /**
     * Serves /oss/ also over HTTPS, as the real object storage does, with the key kept beside this file
     * (oss-tls.p12, for 127.0.0.1); the test JVM trusts it from its start (pom.xml), as a phone trusts the real host.
     */
    private void httpsStart() throws IOException {
        char[] pass = "changeit".toCharArray();
        try (InputStream in = BackendStub.class.getResourceAsStream("oss-tls.p12")) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        https.createContext("/oss/", this::handle);
        https.start();
        secureOrigin = "https://127.0.0.1:" + https.getAddress().getPort();
    }

    private String url(String key) { return blank(key) ? "" : origin + "/oss/" + key; }

    private static int compare(String a, String b) {
        String[] x = a.replaceAll("^[vV]", "").split("\\."), y = b.replaceAll("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? (int) num(x[i]) : 0, i < y.length ? (int) num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private String id() { return String.valueOf(++seq); }

    private static String uid(Req r) { return r.u.s("id"); }

    private static String now() { return time(System.currentTimeMillis()); }

    private static String time(long ms) { return ISO.format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC)); }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static String need(String s) {
        if (blank(s)) throw fail("-10010");
        return s.trim();
    }

    private static String mail(String s) {
        if (blank(s)) throw fail("-10009");
        if (!s.contains("@")) throw fail("-10010");
        return s.trim().toLowerCase();
    }

    private static double num(String s) {
        try { return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { throw fail("-10010"); }
    }

    private static Fail fail(String code) { return new Fail(code); }

    private static <T> T find(Collection<T> c, Predicate<T> p) {
        for (T t : c) if (p.test(t)) return t;
        return null;
    }

    private static Rec byId(List<Rec> l, String id, String code) {
        Rec r = find(l, x -> x.s("id").equals(id));
        if (r == null && code != null) throw fail(code);
        return r;
    }

    static Rec rec(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<>();
        if (q != null) for (String p : q.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(dec(p.substring(0, i)), dec(p.substring(i + 1)));
            else if (!p.isEmpty()) m.put(dec(p), "");
        }
        return m;
    }

    // ------------------------------------------------------------------ MQTT (only when -Dkjzl.mqttUri is set)

    private void mqttStart() {
        String uri = System.getProperty("kjzl.mqttUri");
        if (blank(uri)) return;
        try {
            mq = new MqttAsyncClient(uri, "backend-stub-" + http.getAddress().getPort(), new MemoryPersistence());
            mq.setCallback(new MqttCallback() {
                public void disconnected(MqttDisconnectResponse r) { }
                public void mqttErrorOccurred(MqttException e) { }
                public void messageArrived(String topic, MqttMessage m) { onCall(topic, m.getPayload()); }
                public void deliveryComplete(IMqttToken t) { }
                public void connectComplete(boolean reconnect, String uri) { }
                public void authPacketArrived(int reason, MqttProperties p) { }
            });
            MqttConnectionOptions o = new MqttConnectionOptions();
            o.setAutomaticReconnect(true);
            mq.connect(o).waitForCompletion(5000);
            mq.subscribe(TOPIC + "device/+/call", 0).waitForCompletion(5000);
        } catch (MqttException e) {
            System.out.println("[backend] MQTT broker " + uri + " not reachable: " + e);
            mq = null;
        }
    }

    private void mqtt(String topic, Object payload) {
        if (mq == null) return;
        try {
            mq.publish(topic, GSON.toJson(payload).getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            System.out.println("[backend] MQTT publish to " + topic + " failed: " + e);
        }
    }

    /** The iot-center side of a call: ringing/answer joins the user to the record and sends the RTC settings; hangup leaves. */
    private synchronized void onCall(String topic, byte[] payload) {
        JsonObject m;
        try { m = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject(); } catch (RuntimeException e) { return; }
        Req r = new Req(Map.of(), m, false, null);
        JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
        String sn = topic.split("/")[4], cmd = r.s("cmd"), uid = r.s("userId"), rid = new Req(Map.of(), data, false, null).s("recordId");
        Rec d = devices.get(sn), u = uid == null ? null : users.get(uid);
        if (!"app-client".equals(r.s("from")) || d == null || u == null || blank(rid) || d.get("familyId") == null) return;
        Rec c = calls.computeIfAbsent(rid, k -> rec("id", k, "deviceSn", sn, "familyId", d.s("familyId"), "active", true, "in", new LinkedHashSet<String>()));
        Set<String> in = (Set<String>) c.get("in");
        if ("ringing".equals(cmd) || "answer".equals(cmd)) {
            in.add(uid);
            c.p("active", true);
            mqtt(TOPIC + "user/" + u.s("userName") + "/event", rec("from", "iot-center", "code", "0", "cmd", "settings", "requestId", r.s("requestId"),
                    "time", System.currentTimeMillis(), "data", rec("deviceSn", sn, "deviceModel", d.s("deviceModel"), "choice", "agora",
                            "appid", "stub-agora-app", "channel", rid, "token", "stub-rtc-" + uid)));
        } else if ("hangup".equals(cmd)) {
            in.remove(uid);
            if (in.isEmpty()) c.p("active", false);
        }
    }
}
