// Stub server stand-in: the home tab endpoints (menus, IP location, weather, forwards, 津贴, steps) answered from data/home.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenratix.utils.Constans;
import com.zenratix.utils.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The stub server's endpoints for the home tab, routes, discover, 政务便民 and steps. */
public class HomeRoutes implements StubServer.Routes {
    /** data/home.json: menus by configName, IP locations, weather by city or else province, insurance by channel, forward pages, 津贴 records. */
    public final JsonObject data = StubServer.read("data/home.json").getAsJsonObject();
    /** Seven days of steps per user id, oldest first; a user with none has walked 0 steps each day. */
    public final Map<Integer, int[]> weekSteps = new HashMap<>();

    @Override
    public void register(StubServer server) {
        // Menus and config values by configName (AppShow, 政务便民).
        server.on("dynamic/menu/get", req -> {
            JsonElement menu = data.getAsJsonObject("menus").get(String.valueOf(req.param("configName")));
            return StubServer.map("state", 200, "result", menu == null ? new JsonArray() : menu);
        });
        // The location of the device's IP; IPs the table lacks get its default.
        server.on("location/ip", req -> StubServer.map("result", location(req.param("ip"))));
        server.on("weather/tencent", req -> {
            JsonObject city = weather(req.param("city"));
            if (city == null) {
                city = weather(req.param("province"));
            }
            if (city == null) {
                return StubServer.map("status", 404, "message", "无此城市");
            }
            return StubServer.map("status", 200, "data", StubServer.map("observe",
                    StubServer.map("degree", city.get("degree").getAsString(), "weather_short", city.get("weather_short").getAsString())));
        });
        // 政务便民's header: by city name, else by IP location.
        server.on("news/weather", req -> {
            String name = req.param("city");
            if (name == null) {
                name = location(req.param("ip")).get("city").getAsString();
            }
            JsonObject city = weather(name);
            if (city == null) {
                return new StubServer.Reply(404, StubServer.map("msg", "无此城市"));
            }
            return StubServer.map("today", StubServer.map("weather", city.get("weather_short").getAsString(),
                    "low_temp", "低温" + city.get("low").getAsString() + "℃", "high_temp", "高温" + city.get("high").getAsString() + "℃"));
        });
        server.on("forward/get/baoxian/url", req -> {
            if (req.param("uid") == null) {
                return StubServer.map("state", 401, "describe", "请先登录");
            }
            JsonElement list = data.getAsJsonObject("insurance").get(String.valueOf(req.param("channel")));
            List<Object> result = new ArrayList<>();
            if (list != null) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    result.add(StubServer.map("title", item.get("title").getAsString(),
                            "path", item.get("path").getAsString() + "?uid=" + req.param("uid")));
                }
            }
            return StubServer.map("state", 200, "result", result);
        });
        // Signed forwards (OtherUtils.getOilHeader over uid, tel, timestamp): a valid sign gets the partner page
        // with a token for the user; a forward without a page answers 500.
        for (String path : data.getAsJsonObject("forward").keySet()) {
            server.on(path, req -> {
                Map<String, Object> params = new TreeMap<>();
                params.put("uid", req.param("uid"));
                params.put("tel", req.param("tel"));
                params.put("timestamp", req.header("timestamp"));
                if (req.param("uid") == null || !Md5Util.getSignature(params, Constans.AES_key).equals(req.header("sign"))) {
                    return StubServer.map("state", 403, "result", "签名错误");
                }
                JsonElement page = data.getAsJsonObject("forward").get(path);
                if (page == null) {
                    return StubServer.map("state", 500, "result", "未开通");
                }
                return StubServer.map("state", 200, "result", page.getAsString()
                        + (page.getAsString().contains("?") ? "&" : "?") + "token=" + Md5Util.getMD5String(new String[]{"uid", "tel"}, new String[]{req.param("uid"), req.param("tel")}).substring(0, 16));
            });
        }
        server.on("fmyh/access/url", req -> req.param("mobile") == null
                ? StubServer.map("state", 400, "result", "缺少手机号")
                : StubServer.map("state", 200, "result", "https://h5.app.example/fmbank/?token=" + Md5Util.getMD5String(new String[]{"mobile"}, new String[]{req.param("mobile")}).substring(0, 16)));
        server.on("renshe/record/playRecords", req -> {
            String id = req.param("identityNumber");
            if (id == null || !id.matches("\\d{17}[\\dXx]")) {
                return StubServer.map("state", 400, "describe", "身份证号格式不正确");
            }
            List<JsonElement> result = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("jintie")) {
                if (e.getAsJsonObject().get("identityNumber").getAsString().equalsIgnoreCase(id)) {
                    result.add(e);
                }
            }
            return result.isEmpty() ? StubServer.map("state", 500, "describe", "未查询到发放记录")
                    : StubServer.map("state", 200, "result", result);
        });
        server.on("step/weekStep", req -> {
            int userId = req.intParam("userId", -1);
            if (userId < 0) {
                return StubServer.map("code", 1, "msg", "缺少用户");
            }
            List<Object> result = new ArrayList<>();
            for (int steps : weekSteps.getOrDefault(userId, new int[7])) {
                result.add(StubServer.map("stepCount", steps));
            }
            return StubServer.map("code", 0, "result", result);
        });
    }

    private JsonObject location(String ip) {
        JsonObject table = data.getAsJsonObject("ipLocations");
        return table.getAsJsonObject(table.has(ip) ? ip : "default");
    }

    private JsonObject weather(String city) {
        JsonObject table = data.getAsJsonObject("weather");
        return city != null && table.has(city) ? table.getAsJsonObject(city) : null;
    }
}
