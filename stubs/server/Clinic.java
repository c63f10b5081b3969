/*
 * The clinic backend's endpoints for stubs/server (stand-in for the clinic's server, see
 * Server.java): every POST path that the app's Retrofit services name, answered in the app's wire
 * format ({header: {tid, rspTime, resultCode, resultMsg}, data}, codes of cloudclinic.api.Header),
 * with the field names of the app's entities. Departments, doctors, drugs, providers, pharmacies,
 * articles, regions, parameters, pages and the app version come from seed.json; accounts,
 * sessions, addresses, orders, illnesses, prescriptions, drug orders, messages and files are made
 * by the calls and kept in memory. Prices are in fen.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Clinic {

    private static final Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();
    private static final long TOKEN_LIFE = 2 * 60 * 60 * 1000L;
    private static final long RECIPE_LIFE = 3 * 24 * 60 * 60 * 1000L;
    private static final String NO_ORDER = "订单不存在";
    private static final List<String> ILLNESS_FIELDS = Arrays.asList("allergic", "description", "doctorWord", "history",
            "main", "reason", "idCard", "viewDoc");

    /**
     * Whole numbers read from JSON as doubles go out as whole numbers again.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, type, context) ->
            d == Math.rint(d) && !d.isInfinite() ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d)).create();

    private final Map<String, Object> seed;
    private final Map<String, Map<String, Object>> departments, doctors, drugs, providers, shops, regions;

    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, String> vouchers = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> illnesses = new HashMap<>();
    private final Map<String, Map<String, Object>> recipes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> sheets = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> drugOrders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> messages = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    Clinic() {
        seed = gson.fromJson(new InputStreamReader(Clinic.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), MAP);
        departments = byKey("departments", "code");
        doctors = byKey("doctors", "id");
        drugs = byKey("drugs", "id");
        providers = byKey("providers", "id");
        shops = byKey("shops", "id");
        regions = byKey("regions", "id");
        Map<String, Object> version = map(seed, "version");
        files.put(s(version, "file"), s(version, "content").getBytes(StandardCharsets.UTF_8));

        // CommonService
        on("api/common/versionManager/appVersion", false, this::appVersion);
        on("api/common/upload/images", false, this::uploadImages);
        on("api/info/imAccount/getImAccount", true, c -> m("imId", c.user.get("userImId"), "imPwd", c.user.get("imPwd")));
        on("api/common/checkCode/appsms", false, this::sendSmsCode);
        on("api/user/userLogin/autoLogin", false, this::autoLogin);
        on("api/common/regionManager/getAllRegion", false, c -> seed.get("regions"));
        on("api/info/infoArticle/list", false, c -> page(c, list(seed, "articles")));
        on("api/common/dataManager/getParam", false, c -> m("key", c.s("key"), "value", param(c.need("key"), c.base)));
        on("api/common/dataManager/getPrescribingClinicPrice", false,
                c -> m("price", Integer.parseInt(param("sys.common:prescribing_clinic_price", c.base))));
        // UserService
        on("api/user/userRegister/register", false, this::register);
        on("api/user/userLogin/login", false, this::login);
        on("api/user/userInfo/getById", true, c -> userOut(c.user));
        on("api/user/userRegister/forget", false, this::forgetPassword);
        on("api/user/userInfo/updatePwd", true, this::updatePassword);
        // MeService
        on("api/user/userInfo/update", true, this::updateUser);
        on("api/user/userInfo/headPicUpload", true, this::uploadPortrait);
        on("api/user/userInform/list", true, c -> page(c, each(mine(messages, c), this::messageOut)));
        on("api/user/userInform/getById", true, c -> messageOut(own(messages, c, "id", "消息不存在")));
        on("api/user/userInform/read", true, c -> {
            own(messages, c, "id", "消息不存在").put("flag", 1);
            return null;
        });
        on("api/user/userAddress/list", true, c -> page(c, mine(addresses, c)));
        on("api/user/userAddress/save", true, c -> saveAddress(c, m("id", next("a"), "userId", c.uid())));
        on("api/user/userAddress/update", true, c -> saveAddress(c, own(addresses, c, "id", "地址不存在")));
        on("api/user/userAddress/delete", true, c -> {
            addresses.remove(s(own(addresses, c, "id", "地址不存在"), "id"));
            return null;
        });
        // home DoctorApi
        on("api/user/userDoctor/searchDoc", false, this::searchDoctors);
        on("api/user/userDoctor/getDocDetail", false, c -> doctorOut(doctor(c.s("id")), c));
        on("api/user/userOrder/saveOrder", true, this::saveOrder);
        on("api/user/userDoctor/getFirstDept", false, c -> page(c, departments(null)));
        on("api/user/userDoctor/getSecondDept", false, c -> page(c, departments(c.need("parentCode"))));
        on("api/user/userAttention/add", true, c -> {
            followed(c).add(s(doctor(c.s("doctorId")), "id"));
            return null;
        });
        on("api/user/userAttention/cancel", true, c -> {
            followed(c).remove(c.s("doctorId"));
            return null;
        });
        // doctor DoctorApi
        on("api/user/userDoctor/getUserIllnessDoctor", true, this::myDoctors);
        on("api/user/userAttention/list", true, c -> page(c, each(new ArrayList<>(followed(c)), id -> doctorOut(doctors.get(id), c))));
        // OrderService
        on("api/user/userOrder/getConfirmOrder", true, this::confirmOrder);
        on("api/info/infoOrder/launchFinish", true, this::finishOrder);
        on("api/user/userOrder/refund", true, this::refund);
        on("api/user/userOrder/addDurationUse", true, this::addDurationUse);
        on("api/user/userOrder/pay", true, c -> payment(c.s("businessId"), c));
        on("api/info/infoOrder/payCallback", true, c -> {
            // The app's report of the result; the order is paid only by the provider's notice.
            anyOrder(c, c.s("businessId")).put("payResult", c.data);
            return null;
        });
        on("api/user/userOrder/applyIllness", true, c -> {
            own(orders, c, "id", NO_ORDER).put("applyTime", System.currentTimeMillis());
            return null;
        });
        on("api/user/userOrder/list", true, this::listOrders);
        on("api/user/userOrder/getById", true, c -> orderOut(own(orders, c, "id", NO_ORDER), c));
        on("api/user/userOrder/getSupportWay", true, c -> m("expressType", provider(ownSheets(c)).get("expressType")));
        // DrugOrderService
        on("api/user/userOrderDrug/save", true, this::saveDrugOrder);
        on("api/user/userOrderDrug/list", true, c -> page(c, each(mine(drugOrders, c), o -> drugOrderOut(o, c))));
        on("api/user/userOrderDrug/getById", true, c -> drugOrderOut(own(drugOrders, c, "id", NO_ORDER), c));
        on("api/user/userOrderDrug/pay", true, c -> payment(c.s("id"), c));
        on("api/user/userOrderDrug/getOrderPrice", true, c -> drugOrderOut(own(drugOrders, c, "id", NO_ORDER), c));
        // DrugInstructionService
        on("api/user/userDrug/getDrugChineseById", false, this::instruction);
        on("api/user/userDrug/getDrugWesternInstructionById", false, this::instruction);
        // ShopApi
        on("api/user/userProvider/shopList", false, c -> page(c, shopsNear(c, null)));
        // InquisitionService
        on("api/info/infoOrder/selectInquisition", true, this::inquisition);
        on("api/info/infoIllness/update", true, this::updateIllness);
        on("api/info/recipe/list", true, c -> page(c, each(mine(recipes, c), this::recipeOut)));
        on("api/info/recipe/detail", true, this::recipeDetails);
    }

    // ---- the wire

    /**
     * Answers one POST to path (under /jydoc/), or null for a path that no service names.
     */
    @SuppressWarnings("unchecked")
    String call(String path, String token, String contentType, byte[] body, String base) {
        Route route = routes.get(path);
        if (route == null) {
            return null;
        }
        Call c = new Call();
        c.base = base;
        String tid = null;
        if (contentType != null && contentType.startsWith("multipart/")) {
            c.parts = multipart(contentType, body);
        } else {
            Map<String, Object> request = gson.fromJson(new String(body, StandardCharsets.UTF_8), MAP);
            if (request != null && request.get("data") instanceof Map) {
                c.data = (Map<String, Object>) request.get("data");
            }
            tid = request == null ? null : s(map(request, "header"), "tid");
        }
        Map<String, Object> session = token == null ? null : sessions.get(token);
        if (session != null && l(session, "expires") < System.currentTimeMillis()) {
            sessions.remove(token);
            session = null;
        }
        c.user = session == null ? null : users.get(s(session, "userId"));
        Object data;
        try {
            if (route.user && c.user == null) {
                throw token == null || token.isEmpty() ? new Fail("9001", "请先登录") : new Fail("9002", "登录已过期");
            }
            data = route.handler.handle(c);
        } catch (Fail f) {
            return answer(tid, f.code, f.getMessage(), null);
        }
        return answer(tid, "0000", "成功", data);
    }

    private String answer(String tid, String code, String message, Object data) {
        return gson.toJson(m("header", m("tid", tid, "rspTime", time(System.currentTimeMillis()), "resultCode", code,
                "resultMsg", message), "data", data));
    }

    private void on(String path, boolean user, Handler handler) {
        routes.put(path, new Route(user, handler));
    }

    /**
     * One page of a list, as the request's paging asks (page 1 of 20 rows when it does not).
     */
    private static List<Object> page(Call c, List<?> all) {
        Map<String, Object> paging = map(c.data, "paging");
        int size = i(paging, "pageSize") > 0 ? i(paging, "pageSize") : 20;
        int from = Math.min(all.size(), Math.max(0, i(paging, "currentPage") - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Part> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // Latin-1 keeps one char per byte, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        for (int at = text.indexOf(boundary); at >= 0 && !text.startsWith("--", at + boundary.length()); ) {
            int start = text.indexOf("\r\n\r\n", at) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            String headers = text.substring(at, start);
            Part part = new Part();
            part.name = attribute(headers, "name");
            part.filename = attribute(headers, "filename");
            part.bytes = Arrays.copyOfRange(body, start, end);
            parts.add(part);
            at = end + 2;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * An info/ page: the seed's pages, and newsDetail.html?id= for an article.
     */
    String page(String name, String query, String base) {
        String body = s(map(seed, "pages"), name);
        if ("newsDetail.html".equals(name)) {
            Map<String, Object> article = find(list(seed, "articles"), "id", query == null ? null : query.replaceAll("(^|.*&)id=([^&]*).*", "$2"));
            body = article == null ? null : "<h2>" + s(article, "title") + "</h2><p>" + s(article, "author") + " "
                    + s(article, "issued") + "</p>" + s(article, "contents");
        }
        // Each page begins with its heading, which is also its title.
        return body == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + body.replaceAll("(?s)^<h2>(.*?)</h2>.*", "$1") + "</title></head><body>" + body + "</body></html>";
    }

    // ---- accounts

    private Object sendSmsCode(Call c) {
        String phone = c.need("phone");
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        codes.put(phone, code);
        // No text message is sent. The code is only printed on the server's standard output and
        // kept in codes, where checkCode looks for it and removes it once it has been used.
        System.out.println("[clinic server] SMS to " + phone + " (type " + c.s("type") + "): verification code " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Fail("9999", "验证码错误");
        }
        codes.remove(phone);
    }

    private Map<String, Object> byPhone(String phone) {
        return find(new ArrayList<>(users.values()), "phone", phone);
    }

    private Object register(Call c) {
        String phone = c.need("phone");
        if (byPhone(phone) != null) {
            throw new Fail("9999", "该手机号已注册");
        }
        checkCode(phone, c.s("verifyCode"));
        String id = next("u");
        Map<String, Object> user = m("userId", id, "phone", phone, "password", c.need("password"), "portrait", "",
                "userImId", "pat_" + id, "imPwd", UUID.randomUUID().toString());
        users.put(id, user);
        return signIn(user);
    }

    /**
     * actFlag "1" signs in by password, "2" by the SMS code sent in the password field.
     */
    private Object login(Call c) {
        Map<String, Object> user = byPhone(c.need("phone"));
        if ("2".equals(c.s("actFlag"))) {
            checkCode(c.s("phone"), c.s("password"));
            if (user == null) {
                throw new Fail("9999", "该手机号未注册");
            }
        } else if (user == null || !s(user, "password").equals(c.s("password"))) {
            throw new Fail("9999", "手机号或密码错误");
        }
        return signIn(user);
    }

    private Map<String, Object> signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        String voucher = UUID.randomUUID().toString();
        sessions.put(token, m("userId", user.get("userId"), "expires", System.currentTimeMillis() + TOKEN_LIFE));
        vouchers.put(voucher, s(user, "userId"));
        return m("token", token, "voucher", voucher);
    }

    /**
     * A voucher is good for one new token and voucher.
     */
    private Object autoLogin(Call c) {
        String id = vouchers.remove(c.s("voucher"));
        if (id == null) {
            throw new Fail("9003", "登录信息过期");
        }
        return signIn(users.get(id));
    }

    private Object forgetPassword(Call c) {
        Map<String, Object> user = byPhone(c.need("phone"));
        if (user == null) {
            throw new Fail("9999", "该手机号未注册");
        }
        checkCode(c.s("phone"), c.s("verifyCode"));
        user.put("password", c.need("password"));
        return null;
    }

    /**
     * The new password comes URL-encoded; it is kept as the MD5 hex digest that login compares.
     */
    private Object updatePassword(Call c) {
        if (!c.need("phone").equals(c.user.get("phone"))) {
            throw new Fail("9999", "手机号与当前账号不符");
        }
        checkCode(c.s("phone"), c.s("verifyCode"));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    URLDecoder.decode(c.need("password"), "UTF-8").getBytes(StandardCharsets.UTF_8));
            c.user.put("password", String.format("%032x", new BigInteger(1, digest)));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static Map<String, Object> userOut(Map<String, Object> user) {
        return m("userId", user.get("userId"), "phone", user.get("phone"), "name", user.get("name"), "idCard", user.get("idCard"),
                "sex", user.get("sex"), "age", age(s(user, "idCard")), "portrait", user.get("portrait"), "userImId", user.get("userImId"));
    }

    /**
     * The age from an 18-digit identity card number, or null.
     */
    private static String age(String idCard) {
        try {
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return String.valueOf(Period.between(birth, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object updateUser(Call c) {
        for (String key : new String[]{"idCard", "name", "sex"}) {
            if (c.data.containsKey(key)) {
                c.user.put(key, c.s(key));
            }
        }
        return null;
    }

    private Object uploadPortrait(Call c) {
        for (Part part : c.parts) {
            if ("file".equals(part.name)) {
                c.user.put("portrait", c.base + "download/" + store(part));
                return null;
            }
        }
        throw new Fail("9004", "缺少参数：file");
    }

    private Object uploadImages(Call c) {
        List<Object> images = new ArrayList<>();
        for (Part part : c.parts) {
            if ("files".equals(part.name)) {
                Map<String, Object> image = resFile(store(part), c.base);
                image.put("thumbList", new ArrayList<>());
                images.add(image);
            }
        }
        if (images.isEmpty()) {
            throw new Fail("9004", "缺少参数：files");
        }
        return images;
    }

    private String store(Part part) {
        String name = next("f") + (part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.')) : "");
        files.put(name, part.bytes);
        return name;
    }

    /**
     * A file as ResFile: url plus path is where it is fetched.
     */
    private static Map<String, Object> resFile(String name, String base) {
        return m("type", 1, "name", name, "path", name, "suffix", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "",
                "url", base + "download/");
    }

    // ---- common data

    private Object appVersion(Call c) {
        Map<String, Object> version = map(seed, "version");
        if (c.i("appType") != i(version, "appType")) {
            return null;
        }
        Map<String, Object> out = copy(version, "file", "content");
        out.put("fileUrl", c.base + "download/" + s(version, "file"));
        out.put("fileSize", String.format(Locale.US, "%.1fKB", files.get(s(version, "file")).length / 1024.0));
        return out;
    }

    private String param(String key, String base) {
        String value = s(map(seed, "params"), key);
        if (value == null) {
            throw new Fail("9999", "参数不存在：" + key);
        }
        return value.replace("{base}", base);
    }

    private List<Object> departments(String parentCode) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> department : departments.values()) {
            if (parentCode == null ? department.get("parentCode") == null : parentCode.equals(department.get("parentCode"))) {
                out.add(department);
            }
        }
        return out;
    }

    // ---- doctors

    private Map<String, Object> doctor(String id) {
        Map<String, Object> doctor = doctors.get(id);
        if (doctor == null) {
            throw new Fail("9999", "医生不存在");
        }
        return doctor;
    }

    private Map<String, Object> doctorOut(Map<String, Object> doctor, Call c) {
        Map<String, Object> out = copy(doctor, "regionId");
        out.put("attention", c.user != null && followed(c).contains(s(doctor, "id")));
        return out;
    }

    private static Map<String, Object> doctorBean(Map<String, Object> doctor) {
        return m("doctorId", doctor.get("id"), "name", doctor.get("name"), "orgDept", doctor.get("departmentName"),
                "deptName", doctor.get("departmentName"), "orgName", doctor.get("orgName"), "portrait", doctor.get("portrait"),
                "title", doctor.get("titleName"));
    }

    private Set<String> followed(Call c) {
        return follows.computeIfAbsent(c.uid(), k -> new LinkedHashSet<>());
    }

    /**
     * A department code matches the doctor's department or its parent.
     */
    private Object searchDoctors(Call c) {
        String department = c.s("department");
        String name = c.s("name");
        String region = c.s("regionId");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> doctor : doctors.values()) {
            if ((department == null || department.equals(doctor.get("department"))
                    || department.equals(s(departments.get(s(doctor, "department")), "parentCode")))
                    && (name == null || s(doctor, "name").contains(name))
                    && (region == null || inRegion(doctor.get("regionId"), region))
                    && (c.i("serviceType") == 0 || find(list(doctor, "serviceList"), "orderType", c.s("serviceType")) != null)) {
                found.add(doctorOut(doctor, c));
            }
        }
        return page(c, found);
    }

    /**
     * A region holds itself and every region under it (by pid).
     */
    private boolean inRegion(Object id, String region) {
        while (id != null && !region.equals(id)) {
            id = regions.containsKey(id) ? regions.get(id).get("pid") : null;
        }
        return id != null;
    }

    /**
     * The doctors of the user's consultations, each with its latest one.
     */
    private Object myDoctors(Call c) {
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> order : mine(orders, c)) {
            latest.putIfAbsent(s(order, "doctorId"), order);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> order : latest.values()) {
            Map<String, Object> doctor = doctors.get(s(order, "doctorId"));
            out.add(m("id", order.get("id"), "doctorId", doctor.get("id"), "imId", doctor.get("imId"), "orderType", order.get("orderType"),
                    "unReadInfoCount", 0, "lastMessageTime", order.get("created"), "doctorInfo", doctorBean(doctor), "userInfo", userOut(c.user)));
        }
        return page(c, out);
    }

    // ---- consultations

    @SuppressWarnings("unchecked")
    private Object saveOrder(Call c) {
        Map<String, Object> doctor = doctor(c.s("doctorId"));
        Map<String, Object> service = find(list(doctor, "serviceList"), "id", c.s("serviceId"));
        if (service == null) {
            throw new Fail("9999", "医生未开通该服务");
        }
        long now = System.currentTimeMillis();
        String id = next("o");
        Map<String, Object> request = map(c.data, "illness");
        Map<String, Object> illness = copy(request, "images");
        illness.putAll(m("id", next("i"), "orderId", id, "userId", c.uid(), "created", now, "updated", now,
                "imageNames", names(s(request, "images"))));
        illnesses.put(s(illness, "id"), illness);
        int price = i(service, "price");
        Map<String, Object> order = m("id", id, "orderNo", orderNo(now), "userId", c.uid(), "doctorId", doctor.get("id"),
                "serviceId", service.get("id"), "orderType", i(service, "orderType"), "price", price, "payFlag", price > 0 ? 1 : 2,
                "flag", 0, "isConfirm", 0, "duration", i(service, "duration"), "durationUsed", 0, "illnessId", illness.get("id"),
                "created", now, "remark", "");
        orders.put(id, order);
        return m("id", id, "orderNo", order.get("orderNo"), "price", price);
    }

    private Object listOrders(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> order : mine(orders, c)) {
            if (c.i("orderType") == 0 || c.i("orderType") == i(order, "orderType")) {
                Map<String, Object> doctor = doctors.get(s(order, "doctorId"));
                out.add(m("id", order.get("id"), "createTime", time(l(order, "created")), "orderType", s(order, "orderType"),
                        "price", order.get("price"), "illnessStatus", status(order),
                        "userName", illnesses.get(s(order, "illnessId")).get("userName"), "doctorName", doctor.get("name"),
                        "departmentName", doctor.get("departmentName"), "titleName", doctor.get("titleName"),
                        "orgName", doctor.get("orgName"), "portrait", doctor.get("portrait")));
            }
        }
        return page(c, out);
    }

    /**
     * OrderDetailInfo.
     */
    private Map<String, Object> orderOut(Map<String, Object> order, Call c) {
        Map<String, Object> doctor = doctors.get(s(order, "doctorId"));
        Map<String, Object> saved = illnesses.get(s(order, "illnessId"));
        Map<String, Object> illness = copy(saved, "imageNames");
        illness.put("imageList", resFiles(saved, c.base));
        illness.put("hasVisit", s(saved, "historyOrg") != null && !s(saved, "historyOrg").isEmpty());
        return m("id", order.get("id"), "orderNo", order.get("orderNo"), "orderType", order.get("orderType"), "price", order.get("price"),
                "payFlag", order.get("payFlag"), "flag", order.get("flag"), "isConfirm", order.get("isConfirm"), "remark", order.get("remark"),
                "duration", order.get("duration"), "durationUsed", order.get("durationUsed"), "allowedRefund", refundable(order),
                "createTime", time(l(order, "created")), "acceptTime", time(l(order, "acceptTime")), "illnessStatus", status(order),
                "recipeFlag", find(new ArrayList<>(recipes.values()), "orderId", order.get("id")) != null ? 1 : 0,
                "doctorId", doctor.get("id"), "doctorImId", doctor.get("imId"), "doctorName", doctor.get("name"),
                "department", doctor.get("department"), "departmentName", doctor.get("departmentName"), "orgId", doctor.get("orgId"),
                "orgName", doctor.get("orgName"), "portrait", doctor.get("portrait"), "title", doctor.get("title"),
                "titleName", doctor.get("titleName"), "illnessInfo", illness);
    }

    /**
     * The user's latest consultation with a doctor, as order.entity.OrderInfo, or null.
     */
    private Object inquisition(Call c) {
        String doctorId = c.need("doctorId");
        for (Map<String, Object> order : mine(orders, c)) {
            if (doctorId.equals(order.get("doctorId"))) {
                Map<String, Object> doctor = doctors.get(doctorId);
                Map<String, Object> saved = illnesses.get(s(order, "illnessId"));
                Map<String, Object> illness = copy(saved, "imageNames");
                illness.putAll(m("images", resFiles(saved, c.base), "flag", order.get("flag"), "orderNo", order.get("orderNo"),
                        "acceptTime", time(l(order, "acceptTime")), "doctorImId", doctor.get("imId"), "userImId", c.user.get("userImId")));
                Map<String, Object> out = copy(order, "payResult");
                out.putAll(m("orgId", doctor.get("orgId"), "flagDesc", status(order), "payFlagDesc", payStatus(order),
                        "servicePrice", find(list(doctor, "serviceList"), "id", order.get("serviceId")).get("servicePrice"),
                        "infoIllness", illness, "userInfo", userOut(c.user)));
                return out;
            }
        }
        return null;
    }

    private Object updateIllness(Call c) {
        Map<String, Object> illness = illnesses.get(c.s("id"));
        if (illness == null || !c.uid().equals(illness.get("userId"))) {
            throw new Fail("9999", "病历不存在");
        }
        for (String key : ILLNESS_FIELDS) {
            if (c.data.get(key) != null) {
                illness.put(key, c.data.get(key));
            }
        }
        if (c.data.containsKey("images")) {
            illness.put("imageNames", names(c.s("images")));
        }
        illness.put("updated", System.currentTimeMillis());
        return null;
    }

    private Object finishOrder(Call c) {
        Map<String, Object> order = own(orders, c, "id", NO_ORDER);
        order.put("flag", 9);
        order.put("finishTime", System.currentTimeMillis());
        return null;
    }

    private Object addDurationUse(Call c) {
        Map<String, Object> order = own(orders, c, "orderId", NO_ORDER);
        order.put("durationUsed", i(order, "durationUsed") + c.i("time"));
        return null;
    }

    /**
     * A paid consultation that no doctor has taken yet can be refunded.
     */
    private static boolean refundable(Map<String, Object> order) {
        return i(order, "payFlag") == 2 && i(order, "flag") == 0;
    }

    private Object refund(Call c) {
        Map<String, Object> order = own(orders, c, "orderId", NO_ORDER);
        if (!refundable(order)) {
            throw new Fail("9999", "该订单不能退款");
        }
        order.put("payFlag", 6);
        order.put("refundReason", c.s("reason"));
        return null;
    }

    private static String status(Map<String, Object> order) {
        if (i(order, "payFlag") != 2) {
            return payStatus(order);
        }
        switch (i(order, "flag")) {
            case 1:
                return "已接诊";
            case 2:
                return "医生请求结束问诊";
            case 9:
                return "问诊结束";
            default:
                return "未接诊";
        }
    }

    private static String payStatus(Map<String, Object> order) {
        int payFlag = i(order, "payFlag");
        return payFlag == 1 ? "待支付" : payFlag == 2 ? "已支付" : "已退款";
    }

    private static String typeName(int orderType) {
        return orderType == 2 ? "视频问诊" : orderType == 3 ? "开药门诊" : "图文问诊";
    }

    // ---- payment

    private Map<String, Object> anyOrder(Call c, String id) {
        Map<String, Object> order = orders.containsKey(id) ? orders.get(id) : drugOrders.get(id);
        if (order == null || !c.uid().equals(order.get("userId"))) {
            throw new Fail("9999", NO_ORDER);
        }
        return order;
    }

    /**
     * Opens a payment of an unpaid order: the order body for Alipay (payType 1) or WeChat (2).
     * The order stays unpaid until the provider's notice (pay).
     */
    private Object payment(String orderId, Call c) {
        Map<String, Object> order = anyOrder(c, orderId);
        if (i(order, "payFlag") != 1) {
            throw new Fail("9999", "订单不是待支付状态");
        }
        String record = next("pay");
        String amount = String.format(Locale.US, "%.2f", i(order, "price") / 100.0);
        order.put("recordId", record);
        // Unlike the order bodies that WeChat Pay or Alipay issue, neither body carries a
        // signature. The WeChat one also names the app and merchant as clinic, an id that WeChat
        // does not issue. The payment SDKs therefore cannot complete a payment from these bodies,
        // and the order turns paid only when pay is called on the server side.
        String body = c.i("payType") == 2
                ? gson.toJson(m("appid", "clinic", "partnerid", "clinic", "prepayid", record, "package", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)))
                : "out_trade_no=" + record + "&total_amount=" + amount + "&subject=" + order.get("orderNo");
        return m("amount", amount, "orderBody", body, "recordId", record);
    }

    void publishVersion(int verNo, int flag) {
        map(seed, "version").put("verNo", verNo);
        map(seed, "version").put("flag", flag);
    }

    boolean pay(String orderId) {
        Map<String, Object> order = orders.containsKey(orderId) ? orders.get(orderId) : drugOrders.get(orderId);
        if (order == null || i(order, "payFlag") != 1) {
            return false;
        }
        order.put("payFlag", 2);
        return true;
    }

    // ---- the doctor's side

    boolean accept(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || i(order, "payFlag") != 2 || i(order, "flag") != 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        order.put("flag", 1);
        order.put("isConfirm", 1);
        order.put("acceptTime", now);
        String id = next("m");
        int orderType = i(order, "orderType");
        messages.put(id, m("id", id, "userId", order.get("userId"), "orderId", orderId, "created", now, "title", "预约已接受",
                "information", s(doctors.get(s(order, "doctorId")), "name") + "医生已接受您的" + typeName(orderType) + "预约",
                "flag", 0, "isConfirm", 1, "linkType", 10 + orderType, "orderType", orderType));
        return true;
    }

    String prescribe(String orderId, String diagnosis, List<String> drugIds) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) {
            return null;
        }
        String id = next("r");
        List<Object> sheetIds = new ArrayList<>();
        // kind 1: Chinese drugs, 7 doses of them; kind 2: western drugs.
        for (int kind = 1; kind <= 2; kind++) {
            List<Object> lines = new ArrayList<>();
            String providerId = null;
            for (String drugId : drugIds) {
                Map<String, Object> drug = drugs.get(drugId);
                if (drug != null && i(drug, "kind") == kind) {
                    lines.add(m("id", next("l"), "drugId", drugId, "amount", drug.get("amount")));
                    providerId = s(drug, "providerId");
                }
            }
            if (!lines.isEmpty()) {
                String sheetId = next("s");
                sheets.put(sheetId, m("id", sheetId, "recipeId", id, "userId", order.get("userId"), "serviceType", String.valueOf(kind),
                        "providerId", providerId, "totalDose", kind == 1 ? 7 : 1, "lines", lines));
                sheetIds.add(sheetId);
            }
        }
        recipes.put(id, m("id", id, "orderId", orderId, "userId", order.get("userId"), "doctorId", order.get("doctorId"),
                "results1", diagnosis, "results2", "", "created", System.currentTimeMillis(), "sheetIds", sheetIds));
        return id;
    }

    // ---- prescriptions

    private Map<String, Object> recipeOut(Map<String, Object> recipe) {
        Map<String, Object> order = orders.get(s(recipe, "orderId"));
        return m("id", recipe.get("id"), "createTime", time(l(recipe, "created")), "results1", recipe.get("results1"),
                "results2", recipe.get("results2"), "doctorName", doctors.get(s(recipe, "doctorId")).get("name"),
                "name", illnesses.get(s(order, "illnessId")).get("userName"), "orderType", order.get("orderType"),
                "serviceType", typeName(i(order, "orderType")), "price", order.get("price"), "payFlag", order.get("payFlag"),
                "payStatus", payStatus(order), "recipeNum", strings(recipe, "sheetIds").size(), "extraFee", 0, "extraItem", "");
    }

    /**
     * The sheets of one prescription (id) or of all of an order's prescriptions (orderId).
     */
    private Object recipeDetails(Call c) {
        String id = c.s("id");
        String orderId = id == null ? c.need("orderId") : null;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> recipe : recipes.values()) {
            if (c.uid().equals(recipe.get("userId")) && (recipe.get("id").equals(id) || recipe.get("orderId").equals(orderId))) {
                for (String sheetId : strings(recipe, "sheetIds")) {
                    out.add(sheetOut(sheets.get(sheetId)));
                }
            }
        }
        if (id != null && out.isEmpty()) {
            throw new Fail("9999", "处方不存在");
        }
        return out;
    }

    private int sheetPrice(Map<String, Object> sheet) {
        int dose = 0;
        for (Map<String, Object> line : list(sheet, "lines")) {
            dose += i(drugs.get(s(line, "drugId")), "price") * i(line, "amount");
        }
        return dose * i(sheet, "totalDose");
    }

    private int price(List<Map<String, Object>> chosen, String serviceType) {
        int price = 0;
        for (Map<String, Object> sheet : chosen) {
            price += serviceType.equals(sheet.get("serviceType")) ? sheetPrice(sheet) : 0;
        }
        return price;
    }

    private Map<String, Object> boughtIn(String sheetId) {
        for (Map<String, Object> order : drugOrders.values()) {
            if (strings(order, "sheetIds").contains(sheetId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * One prescription sheet as DiagnoseDetailsInfo.
     */
    private Map<String, Object> sheetOut(Map<String, Object> sheet) {
        Map<String, Object> recipe = recipes.get(s(sheet, "recipeId"));
        Map<String, Object> illness = illnesses.get(s(orders.get(s(recipe, "orderId")), "illnessId"));
        Map<String, Object> doctor = doctors.get(s(recipe, "doctorId"));
        Map<String, Object> bought = boughtIn(s(sheet, "id"));
        boolean chinese = "1".equals(sheet.get("serviceType"));
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> line : list(sheet, "lines")) {
            Map<String, Object> drug = drugs.get(s(line, "drugId"));
            Map<String, Object> detail = m("id", line.get("id"), "drugId", drug.get("id"), "drug", drug.get("name"),
                    "amount", line.get("amount"), "providerId", drug.get("providerId"), "sortIndex", details.size());
            if (chinese) {
                detail.put("unit", drug.get("unit"));
            } else {
                detail.putAll(m("amountUnit", drug.get("unit"), "style", drug.get("style"), "styleUnit", drug.get("styleUnit"),
                        "usageAmount", drug.get("usageAmount"), "usageUnit", drug.get("usageUnit"), "usageRoute", drug.get("usageRoute"),
                        "usageInfo", drug.get("usageInfo"), "price", drug.get("price"),
                        "totalPrice", i(drug, "price") * i(line, "amount"), "created", recipe.get("created")));
            }
            details.add(detail);
        }
        int doses = i(sheet, "totalDose");
        int total = sheetPrice(sheet);
        String kind = chinese ? "中药处方" : "西药处方";
        return m("id", sheet.get("id"), "name", kind, "serviceType", sheet.get("serviceType"), "serviceTypeString", kind,
                "providerId", sheet.get("providerId"), "results1", recipe.get("results1"), "results2", recipe.get("results2"),
                "attention", "", "createStr", time(l(recipe, "created")), "doctorName", doctor.get("name"), "doctorInfo", doctorBean(doctor),
                "userInfo", m("name", illness.get("userName"), "age", illness.get("age"), "sex", illness.get("sex"), "phone", illness.get("phone")),
                "totalDose", doses, "dosePrice", total / doses, "totalDosePrice", total,
                "usageInfo", chinese ? "共" + doses + "剂，每日1剂，水煎服" : "",
                "valid", l(recipe, "created") + RECIPE_LIFE > System.currentTimeMillis(),
                "buyDrug", bought != null, "payFlag", bought == null ? 0 : bought.get("payFlag"), chinese ? "detail2s" : "detail1s", details);
    }

    private List<Object> sheetsOut(List<Map<String, Object>> chosen) {
        return each(chosen, this::sheetOut);
    }

    // ---- drugs and drug orders

    /**
     * The user's prescription sheets named by recipeIds.
     */
    private List<Map<String, Object>> ownSheets(Call c) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String id : strings(c.data, "recipeIds")) {
            Map<String, Object> sheet = sheets.get(id);
            if (sheet == null || !c.uid().equals(sheet.get("userId"))) {
                throw new Fail("9999", "处方不存在");
            }
            chosen.add(sheet);
        }
        if (chosen.isEmpty()) {
            throw new Fail("9004", "缺少参数：recipeIds");
        }
        return chosen;
    }

    private Map<String, Object> provider(List<Map<String, Object>> chosen) {
        return providers.get(s(chosen.get(0), "providerId"));
    }

    /**
     * Pharmacies (of one provider, or all), nearest first when the request gives lat and lng; the
     * distance is in metres.
     */
    private List<Map<String, Object>> shopsNear(Call c, String providerId) {
        double lat = d(c.data, "lat");
        double lng = d(c.data, "lng");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> shop : shops.values()) {
            if (providerId == null || providerId.equals(shop.get("providerId"))) {
                Map<String, Object> near = copy(shop);
                if (lat != 0 && lng != 0) {
                    near.put("distance", distance(lat, lng, d(shop, "lat"), d(shop, "lng")));
                }
                out.add(near);
            }
        }
        out.sort(Comparator.comparingInt(shop -> i(shop, "distance")));
        return out;
    }

    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private Object confirmOrder(Call c) {
        List<Map<String, Object>> chosen = ownSheets(c);
        Map<String, Object> provider = provider(chosen);
        Map<String, Object> address = null;
        for (Map<String, Object> candidate : mine(addresses, c)) {
            address = i(candidate, "flag") == 1 ? candidate : address;
        }
        int cn = price(chosen, "1");
        int en = price(chosen, "2");
        List<Map<String, Object>> near = shopsNear(c, s(provider, "id"));
        return m("providerId", provider.get("id"), "expressType", provider.get("expressType"),
                "closestShop", near.isEmpty() ? null : near.get(0), "defaultAddress", address, "consignee", c.user.get("name"),
                "phone", c.user.get("phone"), "cnPrice", cn, "enPrice", en, "postFee", provider.get("postFee"),
                "totalPrice", cn + en + i(provider, "postFee"), "recipes", sheetsOut(chosen));
    }

    /**
     * target 2 delivers to the address targetId (with the provider's post fee), 1 is picked up at
     * the pharmacy targetId.
     */
    private Object saveDrugOrder(Call c) {
        List<Map<String, Object>> chosen = ownSheets(c);
        List<Object> sheetIds = new ArrayList<>();
        for (Map<String, Object> sheet : chosen) {
            if (boughtIn(s(sheet, "id")) != null) {
                throw new Fail("9999", "处方已购药");
            }
            sheetIds.add(sheet.get("id"));
        }
        Map<String, Object> provider = provider(chosen);
        int postFee = 0;
        if (c.i("target") == 2) {
            own(addresses, c, "targetId", "收货地址不存在");
            postFee = i(provider, "postFee");
        } else if (!shops.containsKey(c.s("targetId"))) {
            throw new Fail("9999", "自提门店不存在");
        }
        int cn = price(chosen, "1");
        int en = price(chosen, "2");
        long now = System.currentTimeMillis();
        String id = next("d");
        Map<String, Object> order = m("id", id, "orderNo", orderNo(now), "userId", c.uid(), "providerId", provider.get("id"),
                "remark", c.s("remark"), "target", c.i("target"), "targetId", c.s("targetId"), "sheetIds", sheetIds,
                "cnPrice", cn, "enPrice", en, "postFee", postFee, "drugFee", cn + en, "treatFee", 0, "otherFee", 0, "otherItem", "",
                "price", cn + en + postFee, "payFlag", 1, "created", now);
        drugOrders.put(id, order);
        return drugOrderOut(order, c);
    }

    /**
     * DrugOrderListInfo.
     */
    private Map<String, Object> drugOrderOut(Map<String, Object> order, Call c) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String id : strings(order, "sheetIds")) {
            chosen.add(sheets.get(id));
        }
        Map<String, Object> recipe = recipes.get(s(chosen.get(0), "recipeId"));
        Map<String, Object> consultation = orders.get(s(recipe, "orderId"));
        Map<String, Object> doctor = doctors.get(s(recipe, "doctorId"));
        boolean delivery = i(order, "target") == 2;
        Map<String, Object> out = copy(order, "userId", "sheetIds", "targetId", "created", "recordId", "payResult");
        out.putAll(m("createTime", time(l(order, "created")), "totalPrice", order.get("price"),
                "orderType", s(consultation, "orderType"), "sourceType", consultation.get("orderType"),
                "userName", illnesses.get(s(consultation, "illnessId")).get("userName"), "consignee", c.user.get("name"),
                "phone", c.user.get("phone"), "defaultAddress", delivery ? addresses.get(s(order, "targetId")) : null,
                "closestShop", delivery ? null : shops.get(s(order, "targetId")), "doctorName", doctor.get("name"),
                "departmentName", doctor.get("departmentName"), "titleName", doctor.get("titleName"), "orgName", doctor.get("orgName"),
                "portrait", doctor.get("portrait"), "recipes", sheetsOut(chosen)));
        return out;
    }

    private Object instruction(Call c) {
        Map<String, Object> drug = drugs.get(c.s("drugId"));
        if (drug == null) {
            throw new Fail("9999", "药品不存在");
        }
        Map<String, Object> out = copy(map(drug, "instruction"));
        out.putAll(m("id", drug.get("id"), "name", drug.get("name"), "price", drug.get("price")));
        return out;
    }

    // ---- me

    private Object saveAddress(Call c, Map<String, Object> address) {
        if (c.i("flag") == 1) {
            for (Map<String, Object> other : mine(addresses, c)) {
                other.put("flag", 0);
            }
        }
        for (String key : new String[]{"receiver", "telephone", "regionId", "detailAddr"}) {
            address.put(key, c.need(key));
        }
        address.put("flag", c.i("flag"));
        address.put("region", s(regions.get(c.s("regionId")), "mergerName"));
        addresses.put(s(address, "id"), address);
        return null;
    }

    /**
     * MessageCenterInfo and MessageDetailInfo (which reads the numbers as text).
     */
    private Map<String, Object> messageOut(Map<String, Object> message) {
        Map<String, Object> order = orders.get(s(message, "orderId"));
        Map<String, Object> doctor = doctors.get(s(order, "doctorId"));
        Map<String, Object> out = copy(message, "userId", "created");
        out.putAll(m("createTime", time(l(message, "created")), "orderFlag", order.get("flag"), "doctorName", doctor.get("name"),
                "departmentName", doctor.get("departmentName"), "titleName", doctor.get("titleName"), "orgName", doctor.get("orgName"),
                "portrait", doctor.get("portrait")));
        return out;
    }

    // ---- records

    private String next(String prefix) {
        return prefix + (++seq);
    }

    private String orderNo(long now) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(now)) + String.format(Locale.US, "%04d", seq % 10000);
    }

    private static String time(long millis) {
        return millis == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * The user's records of a table, newest first.
     */
    private static List<Map<String, Object>> mine(Map<String, Map<String, Object>> table, Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : table.values()) {
            if (c.uid().equals(record.get("userId"))) {
                out.add(0, record);
            }
        }
        return out;
    }

    private static Map<String, Object> own(Map<String, Map<String, Object>> table, Call c, String key, String missing) {
        Map<String, Object> record = table.get(c.s(key));
        if (record == null || !c.uid().equals(record.get("userId"))) {
            throw new Fail("9999", missing);
        }
        return record;
    }

    private Map<String, Map<String, Object>> byKey(String name, String key) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map<String, Object> record : list(seed, name)) {
            out.put(s(record, key), record);
        }
        return out;
    }

    private static <T> List<Object> each(List<T> items, java.util.function.Function<T, Object> out) {
        List<Object> list = new ArrayList<>();
        for (T item : items) {
            list.add(out.apply(item));
        }
        return list;
    }

    private static Map<String, Object> find(List<Map<String, Object>> records, String key, Object value) {
        for (Map<String, Object> record : records) {
            if (value != null && String.valueOf(value).equals(s(record, key))) {
                return record;
            }
        }
        return null;
    }

    private static List<Object> names(String joined) {
        return joined == null || joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(";")));
    }

    private static List<Object> resFiles(Map<String, Object> illness, String base) {
        return each(strings(illness, "imageNames"), name -> resFile(name, base));
    }

    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            map.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return map;
    }

    private static Map<String, Object> copy(Map<String, Object> record, String... drop) {
        Map<String, Object> copy = record == null ? new LinkedHashMap<>() : new LinkedHashMap<>(record);
        copy.keySet().removeAll(Arrays.asList(drop));
        return copy;
    }

    static String s(Map<String, ?> record, String key) {
        Object value = record == null ? null : record.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : value.toString();
    }

    static int i(Map<String, ?> record, String key) {
        return (int) d(record, key);
    }

    private static long l(Map<String, ?> record, String key) {
        Object value = record == null ? null : record.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    private static double d(Map<String, ?> record, String key) {
        Object value = record == null ? null : record.get(key);
        try {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, ?> record, String key) {
        Object value = record == null ? null : record.get(key);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, ?> record, String key) {
        Object value = record == null ? null : record.get(key);
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    private static List<String> strings(Map<String, ?> record, String key) {
        Object value = record == null ? null : record.get(key);
        List<String> out = new ArrayList<>();
        for (Object item : value instanceof List ? (List<?>) value : new ArrayList<>()) {
            out.add(String.valueOf(item));
        }
        return out;
    }

    /**
     * One request: its data, the signed-in user (or null), the server's base URL and any
     * uploaded parts.
     */
    static class Call {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> user;
        String base;
        List<Part> parts = new ArrayList<>();

        String uid() {
            return Clinic.s(user, "userId");
        }

        String s(String key) {
            return Clinic.s(data, key);
        }

        int i(String key) {
            return Clinic.i(data, key);
        }

        String need(String key) {
            String value = s(key);
            if (value == null || value.isEmpty()) {
                throw new Fail("9004", "缺少参数：" + key);
            }
            return value;
        }
    }

    static class Part {
        String name;
        String filename;
        byte[] bytes;
    }

    /**
     * A call that fails with a code of cloudclinic.api.Header and a message for the user.
     */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Handler {
        Object handle(Call c);
    }

    private static class Route {
        final boolean user;
        final Handler handler;

        Route(boolean user, Handler handler) {
            this.user = user;
            this.handler = handler;
        }
    }
}
