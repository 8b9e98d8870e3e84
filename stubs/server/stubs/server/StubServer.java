// Stand-in for the app's server: every endpoint ApiService and OkHttpNet call, answering by the app's
// server protocol on in-memory data seeded at start. App calls name the user by the "token" header,
// store calls by the "storeToken" header that storeLoginByToken gives.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final String MEDIA_ID = "1001";
    private static final String DEFAULT_CHANNELS = "[{\"id\":1,\"name\":\"要闻\"},{\"id\":2,\"name\":\"本地\"},{\"id\":3,\"name\":\"民生\"}]";
    private static final Pattern FILE_PART = Pattern.compile("[; ]name=\"file\".*?filename=\"([^\"]*)\"", Pattern.DOTALL);

    private static StubServer instance;

    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final List<User> users = new ArrayList<>();
    private final List<Shop> shops = new ArrayList<>();
    private final List<Item> classes = new ArrayList<>();
    private final List<Item> banners = new ArrayList<>();
    private final List<Map<String, Object>> plates;
    private final List<Rec> records = new ArrayList<>(); // oldest first
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>(); // deviceId -> phone
    private final Map<String, String> channels = new HashMap<>(); // phone/plateId -> content
    private final Set<String> likes = new HashSet<>(); // phone/contId
    private final Set<String> collections = new HashSet<>();
    private final String adUrl;
    private boolean adOn = true;

    static final class User {
        final String id, userName, phone, token, password, payPassword, isWithoutCodePay;
        // Issued from the start, as if each had logged in to the store before: the start can open a store screen.
        final String storeToken;
        BigDecimal balance;
        String smsCode;

        User(String id, String userName, String phone, String token, String password, String payPassword,
             String balance, String isWithoutCodePay) {
            this.id = id;
            this.userName = userName;
            this.phone = phone;
            this.token = token;
            this.password = password;
            this.payPassword = payPassword;
            this.balance = new BigDecimal(balance);
            this.isWithoutCodePay = isWithoutCodePay;
            this.storeToken = "store-" + id;
        }
    }

    static final class Shop {
        String id, mediaId, commercialName, address, phone, discount, logo, introduction, classId, onlineTime;
    }

    static final class Item {
        final String id, name, image;

        Item(String id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }
    }

    static final class Rec {
        String id, userName, creationTime, shopName, log, logo, topUp, type;
        transient String phone;
    }

    /** A refused call: answered as {"code":code,"msg":message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Starts the server once, on a free port of 127.0.0.1, and points the app at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public static StubServer get() {
        return instance;
    }

    private StubServer() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        users.add(new User("1", "张三", "13800000001", "token-zhangsan", "123456", "112233", "500.00", "1"));
        users.add(new User("2", "李四", "13800000002", "token-lisi", "654321", "445566", "1000.00", "0"));
        users.add(new User("3", "王五", "13800000003", "token-wangwu", "888888", "778899", "5.00", "1"));
        String[][] names = {
                {"美食", "江淮小馆", "徽味食府", "巢湖鱼庄", "包河面馆", "庐州烤鸭店", "蜀山火锅", "瑶海早茶", "滨湖甜品", "四牌楼饺子馆"},
                {"休闲娱乐", "星光影城", "悦动健身", "欢唱KTV", "书香茶社", "逍遥足道", "城市桌游", "蓝湾游泳馆", "青柠咖啡"},
                {"生活服务", "洁净洗衣", "美发工坊", "爱车养护", "便民药房", "鲜果超市", "宠物之家"}};
        for (int c = 0; c < names.length; c++) {
            String classId = String.valueOf(c + 1);
            classes.add(new Item(classId, names[c][0], image("class" + classId, c * 0.3f)));
            for (int n = 1; n < names[c].length; n++) {
                int i = shops.size();
                Shop s = new Shop();
                s.id = String.valueOf(i + 1);
                s.mediaId = String.valueOf(2001 + i);
                s.commercialName = names[c][n];
                s.address = "合肥市蜀山区长江西路" + (100 + i * 8) + "号";
                s.phone = "0551-6300" + (1000 + i);
                s.discount = String.valueOf(5 + i * 7 % 10 * 0.5);
                s.logo = image("logo" + s.id, i / 23f);
                s.introduction = s.commercialName + "，" + names[c][0] + "优选商家，支持皖豆支付。";
                s.classId = classId;
                s.onlineTime = LocalDate.of(2024, 6, 1).minusDays(i * 5 % 23) + " 10:00:00";
                shops.add(s);
            }
        }
        banners.add(new Item("b1", "新店开业 皖豆抵扣", image("banner1", 0.6f)));
        banners.add(new Item("b2", "到店消费 享受折扣", image("banner2", 0.75f)));
        banners.add(new Item("b3", "皖豆商家 城市优选", image("banner3", 0.9f)));
        plates = List.of(
                map("plateId", 1, "plateName", "推荐", "plateType", "1", "isEdit", 1, "isEnable", true),
                map("plateId", 2, "plateName", "本地", "plateType", "2", "isEdit", 1, "isEnable", true),
                map("plateId", 3, "plateName", "一新一豆", "plateType", "3", "isEdit", 0, "isEnable", true,
                        "extension", "{\"isJump\":1}"),
                map("plateId", 4, "plateName", "直播", "plateType", "4", "isEdit", 0, "isEnable", false));
        adUrl = image("ad", 0.1f);
        rec(users.get(0), "1", "皖豆充值", null, "充值", "600.00", "2024-05-01 09:00:00");
        rec(users.get(0), "2", shops.get(0), "58.00", "2024-05-10 12:30:00");
        rec(users.get(0), "2", shops.get(9), "42.50", "2024-05-20 19:15:00");
        rec(users.get(0), "3", "李四", null, "转账", "20.00", "2024-05-21 10:00:00");
        rec(users.get(1), "2", shops.get(17), "30.00", "2024-05-22 08:40:00");
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("dalrotia.api.url", base);
    }

    // --- for tests: server state a test must see ---

    public synchronized String smsCode(String phone) {
        return user(phone).smsCode;
    }

    public synchronized String balance(String phone) {
        return money(user(phone).balance);
    }

    /** The phone of the user the device is tied to, or null. */
    public synchronized String deviceUser(String deviceId) {
        return devices.get(deviceId);
    }

    /** The user's transaction records as JSON, newest first. */
    public synchronized String records(String phone) {
        return gson.toJson(recordsOf(phone, null));
    }

    /** Whether advEject has an ad (the home screen's case without one). */
    public synchronized void ad(boolean on) {
        adOn = on;
    }

    // --- the endpoints ---

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
        if (file != null) {
            send(ex, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream"), file);
            return;
        }
        Object answer;
        try {
            answer = answer(ex, path.substring(1), params(ex));
        } catch (RuntimeException e) {
            answer = e instanceof Fail ? map("code", ((Fail) e).code, "msg", e.getMessage()) : map("code", 400, "msg", "请求参数错误");
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF_8));
    }

    /** The JSON body (a multipart body is left to upload) with the query's parameters added. */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        if (!isMultipart(ex)) {
            JsonElement json = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            if (json.isJsonObject()) {
                p = json.getAsJsonObject();
            }
        }
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return p;
    }

    private Object answer(HttpExchange ex, String path, JsonObject p) throws IOException {
        switch (path) {
            case "api/app/plate/getHomeNavIconConfig":
                return data(plates);
            case "api/app/adv/advEject":
                return data(adOn ? map("cmsBossAdvEjectUrl", adUrl) : map());
            case "api/app/appVersion/checkAppVersion":
                return data(map("versionCode", 1, "versionName", "1.0.0", "content", "首个版本"));
            case "api/app/device/updateRelId":
                devices.put(str(p, "deviceId"), appUser(ex).phone);
                return data("ok");
            case "api/app/plate/appPlateList":
                return data(map("content", channels.getOrDefault(appUser(ex).phone + "/" + str(p, "plateId"), DEFAULT_CHANNELS)));
            case "api/app/plate/addPlateSort":
                channels.put(appUser(ex).phone + "/" + str(p, "plateId"), str(p, "content"));
                return data("ok");
            case "api/app/ContentOperate/ThumbsUp":
                return data(toggle(likes, appUser(ex).phone + "/" + str(p, "contId")));
            case "api/app/ContentOperate/Collection":
                return data(toggle(collections, appUser(ex).phone + "/" + str(p, "contId")));
            case "api/app/ContentOperate/queryThumbsUp":
                return data(likes.contains(appUser(ex).phone + "/" + str(p, "contId")));
            case "api/app/ContentOperate/queryCollection":
                return data(collections.contains(appUser(ex).phone + "/" + str(p, "contId")));
            case "api/app/appAccount/cancelAccount": {
                User u = appUser(ex);
                if (!u.phone.equals(opt(p, "userId")) || !u.password.equals(opt(p, "password"))) {
                    throw new Fail(1001, "账号或密码错误");
                }
                users.remove(u);
                return data("ok");
            }
            case "api/dfs/oss/obsUploadFile":
                return data(map("url", upload(ex)));
            case "api/store/storeLoginByToken":
                return ok("storeToken", tokenUser(str(p, "token")).storeToken, "mediaId", MEDIA_ID);
            case "api/store/widget": {
                String storeToken = storeUser(ex).storeToken;
                String type = str(p, "type");
                List<Item> list = type.equals("banner") ? banners : type.equals("store_class") ? classes : null;
                if (list == null) {
                    throw new Fail(404, "组件不存在");
                }
                return ok("type", type, "title", list == banners ? "商户推荐" : "商家分类",
                        "storeToken", storeToken, "list", list);
            }
            case "api/store/shop/listByDiscount":
                storeUser(ex);
                return ok("page", page(shops.stream().sorted(Comparator.comparing((Shop s) -> new BigDecimal(s.discount))
                        .reversed()).collect(Collectors.toList()), p));
            case "api/store/shop/listByTime":
                storeUser(ex);
                return ok("page", page(shops.stream().sorted(Comparator.comparing((Shop s) -> s.onlineTime)
                        .reversed()).collect(Collectors.toList()), p));
            case "api/store/shop/listByClassId": {
                storeUser(ex);
                String classId = str(p, "classId");
                return ok("page", page(shops.stream().filter(s -> s.classId.equals(classId)).collect(Collectors.toList()), p));
            }
            case "api/store/shop/detail":
                storeUser(ex);
                return ok("shop", shop(str(p, "id")));
            case "api/store/user/getUserInfo": {
                User u = phoneUser(ex, p);
                Shop s = shop(str(p, "shopId"));
                return ok("user", map("id", u.id, "userName", u.userName, "phone", u.phone, "mediaId", s.mediaId,
                        "mediaName", s.commercialName, "wandouBalance", money(u.balance), "discount", s.discount));
            }
            case "api/store/pay/selectIsWithoutCodePay":
                return ok("isWithoutCodePay", storeUser(ex).isWithoutCodePay);
            case "api/store/sms/smsCodeByCode":
                phoneUser(ex, p).smsCode = String.format("%06d", random.nextInt(1_000_000));
                return ok("msg", "验证码已发送");
            case "api/store/pay/wandouPayByShop":
                return pay(phoneUser(ex, p), p);
            case "api/store/record/listByTransactionDetailUser":
                return ok("page", page(recordsOf(storeUser(ex).phone, opt(p, "keyword")), p));
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private Object pay(User u, JsonObject p) {
        Shop s = shop(str(p, "shopId"));
        if ("1".equals(u.isWithoutCodePay)) {
            if (!u.payPassword.equals(opt(p, "payPassword"))) {
                throw new Fail(1001, "支付密码错误");
            }
        } else if (u.smsCode == null || !u.smsCode.equals(opt(p, "code"))) {
            throw new Fail(1001, "验证码错误");
        }
        BigDecimal pay = new BigDecimal(str(p, "pay"));
        if (pay.signum() <= 0) {
            throw new Fail(400, "支付金额有误");
        }
        if (u.balance.compareTo(pay) < 0) {
            throw new Fail(1002, "皖豆余额不足");
        }
        u.balance = u.balance.subtract(pay);
        u.smsCode = null;
        rec(u, "2", s, money(pay), LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return ok("msg", "支付成功");
    }

    private List<Rec> recordsOf(String phone, String keyword) {
        List<Rec> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Rec r = records.get(i);
            if (r.phone.equals(phone) && (keyword == null || r.shopName.contains(keyword) || r.log.contains(keyword))) {
                list.add(r);
            }
        }
        return list;
    }

    private void rec(User u, String type, Shop s, String amount, String time) {
        rec(u, type, s.commercialName, s.logo, "皖豆支付", amount, time);
    }

    private void rec(User u, String type, String shopName, String logo, String log, String amount, String time) {
        Rec r = new Rec();
        r.id = String.valueOf(records.size() + 1);
        r.userName = u.userName;
        r.phone = u.phone;
        r.type = type;
        r.shopName = shopName;
        r.logo = logo;
        r.log = log;
        r.topUp = amount;
        r.creationTime = time;
        records.add(r);
    }

    /** Keeps the multipart body's "file" part and gives the URL it is served at. */
    private String upload(HttpExchange ex) throws IOException {
        if (!isMultipart(ex)) {
            throw new Fail(400, "未收到文件");
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = FILE_PART.matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) {
                String fileName = m.group(1);
                String name = "u" + files.size() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
                return base + "/files/" + name;
            }
        }
        throw new Fail(400, "未收到文件");
    }

    /** A plain picture of the hue, kept as a served file. */
    private String image(String name, float hue) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), Color.HSBtoRGB(hue, 0.45f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put(name + ".png", out.toByteArray());
        return base + "/files/" + name + ".png";
    }

    private User find(Predicate<User> match, int code, String msg) {
        return users.stream().filter(match).findFirst().orElseThrow(() -> new Fail(code, msg));
    }

    private User user(String phone) {
        return find(u -> u.phone.equals(phone), 404, "用户不存在");
    }

    private User tokenUser(String token) {
        return find(u -> u.token.equals(token), 401, "登录已失效，请重新登录");
    }

    private User appUser(HttpExchange ex) {
        return tokenUser(ex.getRequestHeaders().getFirst("token"));
    }

    private User storeUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("storeToken");
        return find(u -> u.storeToken.equals(token), 401, "商户登录已失效，请重新登录");
    }

    /** The store token's user, who must be the one the body's phone names. */
    private User phoneUser(HttpExchange ex, JsonObject p) {
        User u = storeUser(ex);
        if (!u.phone.equals(str(p, "phone"))) {
            throw new Fail(403, "手机号与登录用户不符");
        }
        return u;
    }

    private Shop shop(String id) {
        return shops.stream().filter(s -> s.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "商家不存在"));
    }

    private static boolean isMultipart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/form-data");
    }

    private static boolean toggle(Set<String> set, String key) {
        return !set.remove(key) && set.add(key);
    }

    private static Map<String, Object> page(List<?> all, JsonObject p) {
        int page = opt(p, "page") == null ? 1 : Integer.parseInt(opt(p, "page"));
        int size = opt(p, "size") == null ? 10 : Integer.parseInt(opt(p, "size"));
        int from = Math.min((page - 1) * size, all.size());
        return map("records", all.subList(from, Math.min(from + size, all.size())), "total", all.size(),
                "current", page, "size", size);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String opt(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static String str(JsonObject p, String key) {
        String value = opt(p, key);
        if (value == null) {
            throw new Fail(400, "缺少参数" + key);
        }
        return value;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A store answer: {"code":0,"msg":..} and the fields given (msg may be given too). */
    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("code", 0, "msg", "成功");
        m.putAll(map(kv));
        return m;
    }

    /** An app answer: {"code":0,"msg":..,"data":data}. */
    private static Map<String, Object> data(Object data) {
        return ok("data", data);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
