// Stub server stand-in: the card collection endpoints (token, records, photos) and the area lists from data/areas.txt.
package stubserver;

import com.zenratix.utils.DES;
import com.zenratix.utils.Md5Util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * The stub server's endpoints for the card collection and the area lists.
 * Areas (data/areas.txt): kankan/getProvince lists the provinces; kankan/city, county, town and village list
 * the areas one level below the DES-encrypted id, after checking sign (MD5 of the encrypted id and name).
 * Collection: please/login hands out an accessToken header for a phone and user id; every other call needs
 * a live token (else state 500). allInfo answers 300 for an ID number that already has a record, 200 otherwise;
 * login/image keeps ID_CARD (front and back), HAND_CARD, FACE and SIGN photos (all but ID_CARD need the record
 * an ID_CARD upload starts); login/update adds the fields sent to the record; queryImages returns the photos with
 * their image types 2001-2004; login/count counts the records an operator started.
 */
public class CardRoutes implements StubServer.Routes {
    private static final String[] TYPES = {"ID_CARD", "HAND_CARD", "FACE", "SIGN"};
    private static final String[] LEVELS = {"province", "city", "county", "town", "village"};
    private static final int[] CODE_LENGTHS = {2, 4, 6, 9, 12};

    final Map<String, String> areas = new LinkedHashMap<>();
    final Set<String> tokens = new HashSet<>();
    /** Records by encrypted ID number: the fields sent, the operator (operateid) and photos by type. */
    public final Map<String, Map<String, String>> records = new HashMap<>();
    public final Map<String, Map<String, String[]>> photos = new HashMap<>();

    @Override
    public void register(StubServer server) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CardRoutes.class.getResourceAsStream("data/areas.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    areas.put(line.split(" ")[0], line.split(" ")[1]);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.on("kankan/getProvince", req -> areaList(null, 0));
        // each list is asked for with its parent's id and name, e.g. kankan/county with city_id and city_name
        for (int i = 1; i < LEVELS.length; i++) {
            String[] keys = {LEVELS[i - 1] + "_id", LEVELS[i - 1] + "_name"};
            int level = i;
            server.on("kankan/" + LEVELS[i], req -> {
                String id = req.param(keys[0]), name = req.param(keys[1]);
                if (id == null || name == null || !Md5Util.getMD5String(keys, new String[]{id, name}).equals(req.param("sign"))) {
                    return StubServer.map("code", 1, "msg", "签名错误");
                }
                String parent = DES.decrypt(id);
                if (parent == null || !DES.decrypt(name).equals(areas.get(parent))) {
                    return StubServer.map("code", 1, "msg", "地区不存在");
                }
                return areaList(parent, level);
            });
        }

        server.on("please/login", req -> {
            String tel = req.param("loginTel"), id = req.param("loginId");
            if (tel == null || tel.isEmpty() || id == null) {
                return new StubServer.Reply(401, StubServer.map("state", 500, "describe", "缺少登录信息"));
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return new StubServer.Reply(200, StubServer.map("state", 200, "describe", "登录成功")).header("accessToken", token);
        });
        server.on("login/count", req -> checked(req, () -> {
            String operator = req.param("operateid");
            long count = records.values().stream().filter(r -> String.valueOf(operator).equals(r.get("operateid"))).count();
            return ok(count);
        }));
        server.on("login/allInfo", req -> checked(req, () -> {
            String idcard = req.param("idcard");
            if (idcard == null) {
                return fail("缺少身份证号");
            }
            return records.containsKey(idcard) ? StubServer.map("state", 300, "describe", "该用户已采集") : ok(null);
        }));
        server.on("login/image", req -> checked(req, () -> {
            String idcard = req.param("idcard"), type = req.param("type"), photo = req.param("photo"), photo02 = req.param("photo02");
            int kind = Arrays.asList(TYPES).indexOf(type);
            if (idcard == null || kind < 0) {
                return fail("未知的照片类型");
            }
            if (photo == null || photo.isEmpty() || kind == 0 && (photo02 == null || photo02.isEmpty())) {
                return fail("照片为空,请重新拍摄");
            }
            if (kind > 0 && !records.containsKey(idcard)) {
                return fail("请先上传证件照片");
            }
            records.computeIfAbsent(idcard, k -> new HashMap<>()).put("operateid", req.param("bak_01"));
            photos.computeIfAbsent(idcard, k -> new LinkedHashMap<>()).put(type, new String[]{photo, photo02});
            return ok(null);
        }));
        server.on("login/update", req -> checked(req, () -> {
            Map<String, String> record = records.get(req.param("idcard"));
            if (record == null) {
                return fail("请先上传证件照片");
            }
            req.params.forEach((k, v) -> record.put(k, v.get(0)));
            return ok(null);
        }));
        server.on("login/queryImages", req -> checked(req, () -> {
            Map<String, String[]> mine = photos.get(req.param("idcard"));
            if (mine == null) {
                return fail("未查询到采集信息");
            }
            List<Object> result = new ArrayList<>();
            mine.forEach((type, p) -> result.add(StubServer.map("imagetype", String.valueOf(2001 + Arrays.asList(TYPES).indexOf(type)),
                    "photo", dataUrl(p[0]), "photo02", dataUrl(p[1]))));
            return ok(result);
        }));
    }

    private Object areaList(String parent, int level) {
        String key = level == 0 ? "provice" : LEVELS[level];
        List<Object> list = new ArrayList<>();
        areas.forEach((code, name) -> {
            if (code.length() == CODE_LENGTHS[level] && (parent == null || code.startsWith(parent))) {
                list.add(StubServer.map(key + "_id", code, key + "_name", name));
            }
        });
        return StubServer.map("code", 0, "result", list);
    }

    private Object checked(StubServer.Req req, Callable<Object> answer) throws Exception {
        String token = req.header("accessToken");
        return token != null && tokens.contains(token) ? answer.call() : fail("登录已失效,请返回重新进入");
    }

    private static Object ok(Object result) {
        return StubServer.map("state", 200, "describe", "成功", "result", result);
    }

    private static Object fail(String describe) {
        return StubServer.map("state", 500, "describe", describe);
    }

    private static String dataUrl(String base64) {
        return base64 == null ? null : "data:image/jpeg;base64," + base64.replaceAll("\\s", "");
    }
}
