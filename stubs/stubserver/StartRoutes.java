// Stub server stand-in: the start endpoints (banners with the splash, statistics) answered from data/banners.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The stub server's endpoints for the start: banners (the splash among them) and statistics. */
public class StartRoutes implements StubServer.Routes {

    /** Banner entries as kankan/bannerservice/getBannerData lists them, by category. */
    public final List<JsonObject> banners = new ArrayList<>();
    /** Click events, page durations and single events, as posted. */
    public final List<JsonElement> events = new ArrayList<>();
    public final List<JsonElement> durations = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.read("data/banners.json").getAsJsonArray()) {
            banners.add(e.getAsJsonObject());
        }
        server.on("kankan/bannerservice/getBannerData", req -> {
            int category = req.intParam("category", 0);
            JsonArray result = new JsonArray();
            banners.stream().filter(b -> b.get("category").getAsInt() == category)
                    .sorted(Comparator.comparingInt(b -> b.get("sortindex").getAsInt()))
                    .forEach(result::add);
            return StubServer.map("code", 0, "des", "", "result", result);
        });
        server.on("statistic/events", req -> keep(events, req.body));
        server.on("statistic/durations", req -> keep(durations, req.body));
        server.on("statistic/event", req -> keep(events, new Gson().toJson(req.params)));
    }

    private synchronized Object keep(List<JsonElement> list, String body) {
        JsonElement posted = JsonParser.parseString(body);
        if (posted.isJsonArray()) {
            posted.getAsJsonArray().forEach(list::add);
        } else {
            list.add(posted);
        }
        return StubServer.map("state", 200, "count", list.size());
    }
}
