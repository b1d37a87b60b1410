// Stub server stand-in: the civil affairs endpoints (records, face checks, dictionary, menus) answered from data/civil.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenratix.utils.AES;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.aesDecrypt;
import static stubserver.StubServer.map;

/**
 * The stub server's endpoints for the civil affairs records and face checks. data/civil.json holds the
 * civil affairs library (people by ID number, with the mean brightness of the photo on file, faceLuma),
 * the verify-type dictionary, the success page's menus and the phones that follow the WeChat account.
 * ID numbers, names and phones travel AES-encrypted with the app's own AES and key.
 * The verdict on a record (renshe/record/auth, POST): the person must be in the library; the photos are
 * decoded as JPEGs and their mean brightness measured. A face capture (with scores) needs 4 photos whose
 * brightness differs by at most 40, else 200001 (retry). A green-channel submission (no scores) or a
 * person with no photo on file goes to manual review, 200300, which asks for ID photos (idcardPic) while
 * none are on file for that person. Otherwise the best-scored photo matches when its brightness is within
 * 32 of faceLuma: 200100, else 200200.
 */
public class CivilRoutes implements StubServer.Routes {

    /** One authentication: authStatus 0 success, 2 failed, 3 under review. */
    public static class Record {
        public long id;
        public JsonObject person;
        public String time;
        public String mode;
        public int status;
        public String phone;
        public String auditInfo = "";
    }

    public final JsonObject data = StubServer.read("data/civil.json").getAsJsonObject();
    /** The liveness threshold the app is told to use (renshe/mode). */
    public float aliveScore = data.getAsJsonObject("mode").get("aliveScore").getAsFloat();
    public final List<Record> records = new ArrayList<>();
    /** ID photos uploaded for review, by ID number. */
    public final Map<String, List<String>> idcardPhotos = new HashMap<>();
    public final Set<String> followers = new HashSet<>();
    /** WeChat messages sent (app/push0). */
    public final List<Map<String, Object>> pushes = new ArrayList<>();

    public CivilRoutes() {
        for (JsonElement phone : data.getAsJsonArray("wechatFollowers")) {
            followers.add(phone.getAsString());
        }
    }

    @Override
    public void register(StubServer server) {
        server.on("renshe/mode", req -> map("state", 200, "result",
                map("authdec", data.getAsJsonObject("mode").get("authdec").getAsString(), "aliveScore", aliveScore)));
        server.on("renshe/record/auth", req -> "GET".equals(req.method) ? lookup(req) : submit(req));
        server.on("renshe/record/idcardpic", req -> {
            Record record = record(req.param("recordId"));
            if (record == null || record.status != 3) {
                return map("state", 500, "describe", "认证记录不存在或不在审核中");
            }
            List<String> photos = new ArrayList<>(req.params("idcardFront"));
            photos.addAll(req.params("idcardBack"));
            idcardPhotos.put(record.person.get("idcard").getAsString(), photos);
            record.auditInfo = "证件照片已上传，请等待工作人员审核";
            return map("state", 200, "describe", "上传成功");
        });
        // The latest records first, filtered by the given ID number, verify type and state.
        server.on("renshe/login/records", req -> {
            String id = aesDecrypt(req.param("idCard"));
            List<Object> result = new ArrayList<>();
            for (Record r : newestFirst()) {
                if ((id == null || id.equals(r.person.get("idcard").getAsString()))
                        && empty(req.param("verifyType"), r.person.get("verifyTypeCode").getAsString())
                        && empty(req.param("matchState"), String.valueOf(r.status))) {
                    result.add(map("name", AES.Encrypt(r.person.get("name").getAsString()), "idCard",
                            AES.Encrypt(r.person.get("idcard").getAsString()), "recordTime", r.time, "matchState", String.valueOf(r.status)));
                }
            }
            return map("state", 200, "result", result);
        });
        // The user's records: those submitted with the user's phone; 20 a page, latest first.
        server.on("kankan/myCertificationRecord", req -> {
            AccountRoutes.User user = StubServer.area(AccountRoutes.class).byId(req.intParam("userId", -1));
            String phone = user == null ? null : user.phone;
            List<Record> mine = new ArrayList<>();
            for (Record r : newestFirst()) {
                if (r.phone != null && r.phone.equals(phone)
                        && empty(req.param("provinceName"), r.person.get("provinceName").getAsString())) {
                    mine.add(r);
                }
            }
            int from = Math.max(0, (req.intParam("page", 1) - 1) * 20);
            List<Object> result = new ArrayList<>();
            for (Record r : mine.subList(Math.min(from, mine.size()), Math.min(from + 20, mine.size()))) {
                result.add(map("name", r.person.get("name").getAsString(), "idCard", AES.Encrypt(r.person.get("idcard").getAsString()),
                        "authTime", r.time, "verifyMode", r.mode, "authStatus", r.status,
                        "authTypeInfo", r.person.get("verifyType").getAsString(), "auditInfo", r.auditInfo,
                        "errorMsg", r.status == 2 ? "人脸不匹配" : null));
            }
            return map("code", 200, "result", result);
        });
        server.on("renshe/dic", req -> {
            JsonElement values = data.getAsJsonObject("dic").get(String.valueOf(req.param("dictype")));
            if (values == null) {
                return map("state", 500, "describe", "没有该字典");
            }
            List<Object> result = new ArrayList<>();
            for (JsonElement value : values.getAsJsonArray()) {
                result.add(map("value", value.getAsString()));
            }
            return map("state", 200, "result", result);
        });
        // 80 and over register for the old-age allowance (高龄登记), 60 to 79 claim the allowance (津贴申领).
        server.on("renshe/reg/gaoling", req -> {
            JsonObject p = person(aesDecrypt(req.param("identityNumber")));
            if (p == null) {
                return map("state", 500, "describe", "未查询到该人员的户籍信息");
            }
            String id = p.get("idcard").getAsString();
            long age = ChronoUnit.YEARS.between(LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now());
            if (age < 60) {
                return map("state", 500, "describe", "年满60周岁方可办理");
            }
            List<String> photos = idcardPhotos.get(id);
            return map("state", 200, "result", map("proname", p.get("provinceName").getAsString(),
                    "cityname", p.get("cityName").getAsString(), "countyname", p.get("countyName").getAsString(),
                    "proCode", p.get("proCode").getAsLong(), "cityCode", p.get("cityCode").getAsLong(),
                    "countyCode", p.get("countyCode").getAsLong(), "img", photos == null ? null : photos.get(0),
                    "urlend", age >= 80 ? "gaoling" : "jintie", "ageType", age >= 80 ? 1 : 0));
        });
        // The review state of the person's records, latest first.
        server.on("renshe/record/examinereocrd", req -> {
            String id = aesDecrypt(req.param("identityNumber"));
            List<Object> result = new ArrayList<>();
            for (Record r : newestFirst()) {
                if (r.person.get("idcard").getAsString().equals(id)) {
                    result.add(map("name", r.person.get("name").getAsString(), "verifyType", r.person.get("verifyType").getAsString(),
                            "applyTime", r.time, "examineState", r.status == 0 ? "审核通过" : r.status == 2 ? "审核不通过" : "审核中",
                            "examineInfo", r.status == 2 ? "人脸不匹配" : r.auditInfo));
                }
            }
            return result.isEmpty() ? map("state", 500, "describe", "暂无申领记录") : map("state", 200, "result", result);
        });
        // The success page's menus for the app, those its version has.
        server.on("api/get/menu/config", req -> {
            JsonElement menus = data.getAsJsonObject("menus").get(String.valueOf(req.param("appName")));
            List<Object> result = new ArrayList<>();
            if (menus != null) {
                for (JsonElement e : menus.getAsJsonArray()) {
                    if (e.getAsJsonObject().get("minVersion").getAsInt() <= req.intParam("version", 0)) {
                        result.add(e);
                    }
                }
            }
            return map("code", menus == null ? 404 : 200, "result", result);
        });
        // The result message reaches only a phone that follows the WeChat account.
        server.on("app/push0", req -> {
            if (!followers.contains(String.valueOf(req.param("telephone")))) {
                return map("state", 500, "describe", "该手机号未关注公众号");
            }
            pushes.add(map("telephone", req.param("telephone"), "name", req.param("name"), "pre", req.param("pre"),
                    "result", req.param("result"), "url", req.param("url"), "secure", req.secure));
            return map("state", 200, "describe", "发送成功");
        });
    }

    private Object lookup(StubServer.Req req) {
        JsonObject p = person(aesDecrypt(req.param("idcard")));
        if (p == null) {
            return map("state", 500, "describe", "未查询到该人员信息，请确认身份证号");
        }
        return map("state", 200, "result", map("name", p.get("name").getAsString(),
                "provinceName", p.get("provinceName").getAsString(), "cityName", p.get("cityName").getAsString(),
                "address", p.get("address").getAsString(), "telphone", p.get("telphone").getAsString(),
                "verifyType", p.get("verifyType").getAsString(), "verifyTypeCode", p.get("verifyTypeCode").getAsString(),
                "libid", p.get("libid").getAsLong()));
    }

    private Object submit(StubServer.Req req) {
        JsonObject p = person(aesDecrypt(req.param("identityNumber")));
        if (p == null) {
            return map("state", 500, "describe", "未查询到该人员信息");
        }
        boolean face = !req.params("scores").isEmpty();
        List<Double> lumas = new ArrayList<>();
        for (String photo : req.params("recordPhotos")) {
            Double luma = luma(photo);
            if (luma != null) {
                lumas.add(luma);
            }
        }
        if (lumas.isEmpty() || face && (lumas.size() < 4 || lumas.stream().mapToDouble(d -> d).max().getAsDouble()
                - lumas.stream().mapToDouble(d -> d).min().getAsDouble() > 40)) {
            return map("state", 200, "result", map("code", 200001, "desc", "人脸检测不合格"));
        }
        int code = !face || !p.has("faceLuma") ? 200300
                : Math.abs(lumas.get(0) - p.get("faceLuma").getAsDouble()) <= 32 ? 200100 : 200200;
        Record r = new Record();
        r.id = records.size() + 1;
        r.person = p;
        r.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        r.mode = face ? "人脸识别" : "绿色通道";
        r.status = code == 200100 ? 0 : code == 200200 ? 2 : 3;
        r.phone = aesDecrypt(req.param("telphone"));
        if (code == 200300) {
            r.auditInfo = "已提交人工审核，请耐心等待";
        }
        records.add(r);
        String id = p.get("idcard").getAsString();
        return map("state", 200, "result", map("code", code,
                "desc", code == 200100 ? "认证成功" : code == 200200 ? "人脸比对不一致" : "已提交人工审核",
                "data", map("recordId", r.id, "idcardPic", code == 200300 && face && !idcardPhotos.containsKey(id))));
    }

    private List<Record> newestFirst() {
        List<Record> list = new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    private Record record(String id) {
        for (Record r : records) {
            if (String.valueOf(r.id).equals(id)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject person(String id) {
        for (JsonElement e : data.getAsJsonArray("people")) {
            if (e.getAsJsonObject().get("idcard").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An empty filter matches anything. */
    private static boolean empty(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** Mean brightness (0-255) of a Base64 JPEG, or null when it is no image. */
    private static Double luma(String base64) {
        try {
            BufferedImage image = StubServer.image(base64);
            double sum = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    sum += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                }
            }
            return sum / (image.getWidth() * image.getHeight());
        } catch (Exception e) {
            return null;
        }
    }
}
