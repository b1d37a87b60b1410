// Stub server stand-in: the news endpoints (rolling news, notices, the helper page) answered from the kept articles.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for the news, notices and the helper page.
 * Rolling news: status 0 with the kept articles, status 1 while none are kept.
 * Notices: newest first, with their publication times; a request without a user id gets state 700.
 */
public class NewsRoutes implements StubServer.Routes {

    /** Articles: title, page; the page is this server's news/article?id=index. */
    public final List<String> news = new ArrayList<>(java.util.Arrays.asList("社保卡线上申领全面开通", "高龄津贴发放时间公布", "养老金认证流程简化"));
    /** Notices: title and publication time, oldest first. */
    public final List<Map<String, Object>> notices = new ArrayList<>();

    public NewsRoutes() {
        long now = System.currentTimeMillis();
        addNotice("您的卫健认证已提交", now - 3 * 3600_000L);
        addNotice("高龄津贴已到账", now - 20 * 60_000L);
    }

    public void addNotice(String title, long time) {
        notices.add(StubServer.map("title", title,
                "noticeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time))));
    }

    @Override
    public void register(StubServer server) {
        server.on("news/roll_news", req -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < news.size(); i++) {
                list.add(StubServer.map("title", news.get(i),
                        "news_url", "https://news.app.example/news/article?id=" + i));
            }
            return StubServer.map("status", news.isEmpty() ? 1 : 0, "news_list", list);
        });
        server.on("news/article", req -> page(news.get(req.intParam("id", 0))));
        server.on("notice/msg", req -> {
            if (req.param("userid") == null) {
                return StubServer.map("state", 700, "describe", "未登录", "result", null);
            }
            List<Map<String, Object>> latest = new ArrayList<>(notices);
            java.util.Collections.reverse(latest);
            return StubServer.map("state", 200, "describe", "成功", "result", latest);
        });
        // the helper page: asks the app for the user (getInfoFromApp) and sends codes to android.kkshHelper
        server.on("kkaide", req -> page("<script>function getInfoFromApp(u){document.title='助手 '+u.userid}</script>"
                + "<a onclick=\"android.kkshHelper('1003')\">金币抽奖</a> <a onclick=\"android.kkshHelper('1010')\">卫健查询</a>"));
    }

    private static StubServer.Reply page(String body) {
        return new StubServer.Reply(200, "<html><body>" + body + "</body></html>")
                .header("Content-Type", "text/html; charset=utf-8");
    }
}
