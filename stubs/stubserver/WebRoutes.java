// Stub server stand-in: the ID photo and cartoon endpoints and the WeChat API (token, subscribe message).
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The stub server's endpoints for the web pages, ID photo and the WeChat API.
 * 证件照 (face/id_photo): the photo is fitted into a 295x413 (一寸) frame filled with bg_color; a photo
 * under 150x200 is refused. 卡通照 (face/cartoon): each style maps every pixel to a few tone levels with
 * its own tint. A refusal, an unreadable picture or an unknown colour/style answers status -1000 with
 * error_info. WeChat: cgi-bin/token hands out an access_token for any appid+secret;
 * message/template/subscribe accepts a message under a live token with touser and template_id, and
 * keeps it in {@link #sent}.
 */
public class WebRoutes implements StubServer.Routes {
    private static final Map<String, Color> BG = new HashMap<>();
    private static final Map<String, int[]> STYLES = new HashMap<>();

    static {
        BG.put("blue", new Color(0x438EDB));
        BG.put("white", Color.WHITE);
        BG.put("red", new Color(0xD9001B));
        // tint (r, g, b multipliers in percent) and number of tone levels
        STYLES.put("other", new int[]{100, 100, 100, 6});
        STYLES.put("shinkai", new int[]{85, 100, 125, 8});
        STYLES.put("hayao", new int[]{115, 105, 85, 6});
        STYLES.put("hosoda", new int[]{105, 110, 100, 4});
        STYLES.put("paprika", new int[]{130, 90, 110, 5});
    }

    final Set<String> tokens = new HashSet<>();
    public final List<JsonObject> sent = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("face/id_photo", req -> {
            BufferedImage photo = StubServer.image(req.param("base64"));
            Color bg = BG.get(req.param("bg_color"));
            if (photo == null || bg == null) {
                return error(photo == null ? "图片无法识别,请重新拍摄" : "不支持的底色");
            }
            if (photo.getWidth() < 150 || photo.getHeight() < 200) {
                return error("照片分辨率过低,请重新拍摄");
            }
            BufferedImage out = new BufferedImage(295, 413, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setColor(bg);
            g.fillRect(0, 0, 295, 413);
            double scale = Math.min(295.0 / photo.getWidth(), 413.0 / photo.getHeight());
            int w = (int) (photo.getWidth() * scale), h = (int) (photo.getHeight() * scale);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(photo, (295 - w) / 2, 413 - h, w, h, null);
            g.dispose();
            return ok(out);
        });
        server.on("face/cartoon", req -> {
            BufferedImage photo = StubServer.image(req.param("base64"));
            int[] style = STYLES.get(req.param("style"));
            if (photo == null || style == null) {
                return error(photo == null ? "图片无法识别,请重新拍摄" : "不支持的风格");
            }
            BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
            int step = 255 / (style[3] - 1);
            for (int y = 0; y < photo.getHeight(); y++) {
                for (int x = 0; x < photo.getWidth(); x++) {
                    int rgb = photo.getRGB(x, y), pixel = 0;
                    for (int c = 0; c < 3; c++) {
                        int v = Math.min(255, ((rgb >> (16 - 8 * c)) & 0xff) * style[c] / 100);
                        pixel = pixel << 8 | Math.round((float) v / step) * step;
                    }
                    out.setRGB(x, y, pixel);
                }
            }
            return ok(out);
        });
        server.on("cgi-bin/token", req -> {
            if (!"client_credential".equals(req.param("grant_type"))) {
                return StubServer.map("errcode", 40002, "errmsg", "invalid grant_type");
            }
            if (isEmpty(req.param("appid")) || isEmpty(req.param("secret"))) {
                return StubServer.map("errcode", 40013, "errmsg", "invalid appid");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return StubServer.map("access_token", token, "expires_in", 7200);
        });
        server.on("cgi-bin/message/template/subscribe", req -> {
            if (!tokens.contains(req.param("access_token"))) {
                return StubServer.map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
            }
            if (isEmpty(req.param("touser")) || isEmpty(req.param("template_id"))) {
                return StubServer.map("errcode", 40037, "errmsg", "invalid template_id or touser");
            }
            sent.add(req.json());
            return StubServer.map("errcode", 0, "errmsg", "ok");
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Object error(String info) {
        return StubServer.map("status", -1000, "result_64", "", "error_info", info);
    }

    private static Object ok(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return StubServer.map("status", 0, "result_64", Base64.getEncoder().encodeToString(out.toByteArray()), "error_info", "");
    }
}
