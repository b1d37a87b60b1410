// Stub server stand-in: the account endpoints (mine tab, login, real name, feedback, gold) answered from data/account.json.
package stubserver;

import com.google.gson.Gson;
import com.zenratix.utils.DES;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.hutool.core.util.IdcardUtil;

import static stubserver.StubServer.aesDecrypt;
import static stubserver.StubServer.map;

/**
 * The stub server's endpoints for the mine tab, login, account, real name, feedback and gold.
 * Users, gold/money records, feedback and the gold tasks start from data/account.json. Phone numbers,
 * names, passwords and SMS codes travel DES-encrypted and the real-name service's fields AES-encrypted,
 * with the app's own utils and key.
 * Login: password (kankan/login), SMS code (kankan/convenientLogin, a 4-digit code issued by
 * kankan/getVerificationcode and good once), one-key (kankan/sharkLogin: the carrier token is the number
 * in Base64), WeChat (kankan/wechatLogin: a bound uid logs in, an unbound one answers 1031 and may then
 * be bound to a phone with a code, kankan/bindTelphone). SMS and one-key logins register unknown numbers.
 * Real name (user/info): passes when the name is 2-15 Chinese characters, the ID number is valid (GB 11643
 * checksum and date) and the face image is a JPEG; tel/check answers 200 for a verified phone, else 204.
 * Gold: money is kept in fen. Signing in earns that weekday's signScores; a task is done (304) once the
 * user has a record of its scoreType today; a video reward needs a new watch record id, and money also
 * 30 s between watch start and end. The rank orders users by the money they have earned.
 */
public class AccountRoutes implements StubServer.Routes {

    public static class User {
        public int id;
        public String phone;
        public String password;
        public String name;
        public String photo = "http://static-files.example/head/user.png";
        public int accountType;
        public String wxUid;
        public String realId;
        public String token;
        transient byte[] head;
    }

    public static class Record {
        int userId;
        String kind;
        int typeInfo;
        int amount;
        String source;
        String scoreType;
        String time;
    }

    public static class Feedback {
        int userId;
        public String content;
        String reply;
    }

    static class Task {
        String eventDes;
        int sourceScore;
        String scoreType;
    }

    static class Data {
        List<User> users;
        List<Record> records;
        List<Feedback> feedback;
        List<Task> tasks;
        int[] signScores;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    public final List<User> users;
    public final List<Record> records;
    public final List<Feedback> feedback;
    public final List<Task> tasks;
    private final int[] signScores;
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    private final Set<String> unboundUids = new HashSet<>();
    private final Set<String> watchRecords = new HashSet<>();

    public AccountRoutes() {
        Data data = new Gson().fromJson(StubServer.read("data/account.json"), Data.class);
        users = data.users;
        records = data.records;
        feedback = data.feedback;
        tasks = data.tasks;
        signScores = data.signScores;
    }

    @Override
    public void register(StubServer server) {
        server.on("kankan/login", req -> {
            User user = byPhone(DES.decrypt(req.param("telphone")));
            boolean ok = user != null && user.password.equals(DES.decrypt(req.param("loginpassword")));
            return map("status", ok ? 0 : 1001, "userinfo", ok ? info(user) : null);
        });
        server.on("kankan/getVerificationcode", req -> {
            String phone = DES.decrypt(req.param("telphone"));
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                return map("code", 1, "msg", "手机号有误");
            }
            if ("1004".equals(req.param("targetflag")) && !unboundUids.contains(req.param("uid"))) {
                return map("code", 1032, "msg", "请重新授权");
            }
            codes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
            return map("code", 0, "msg", "发送成功");
        });
        server.on("kankan/convenientLogin", req -> {
            String phone = DES.decrypt(req.param("telephone"));
            if (!takeCode(phone, DES.decrypt(req.param("validateCode")))) {
                return map("code", 1, "msg", "验证码错误");
            }
            return map("code", 0, "result", info(byPhoneOrNew(phone)));
        });
        server.on("kankan/sharkLogin", req -> {
            String phone;
            try {
                phone = new String(Base64.getDecoder().decode(req.param("token")), StandardCharsets.UTF_8);
            } catch (Exception e) {
                phone = "";
            }
            phone = phone.replaceAll("^\\+?86", "");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return map("status", 1, "userinfo", null);
            }
            return map("status", 0, "userinfo", info(byPhoneOrNew(phone)));
        });
        server.on("kankan/wechatLogin", req -> {
            String uid = req.param("uid");
            if (uid == null || uid.isEmpty()) {
                return map("status", 1030);
            }
            for (User user : users) {
                if (uid.equals(user.wxUid)) {
                    return map("status", 0, "userinfo", info(user));
                }
            }
            unboundUids.add(uid);
            return map("status", 1031);
        });
        server.on("kankan/bindTelphone", req -> {
            String uid = req.param("uid");
            String phone = DES.decrypt(req.param("telphone"));
            if (!unboundUids.contains(uid)) {
                return map("status", 1032);
            }
            if (!takeCode(phone, DES.decrypt(req.param("validateCode")))) {
                return map("status", 1);
            }
            User user = byPhone(phone);
            if (user == null) {
                user = byPhoneOrNew(phone);
                String nick = req.param("cus_name");
                if (nick != null && !nick.isEmpty()) {
                    user.name = URLDecoder.decode(nick, "UTF-8");
                }
            }
            if (req.param("photoData") != null) {
                user.photo = req.param("photoData");
            }
            user.wxUid = uid;
            unboundUids.remove(uid);
            return map("status", 0, "userinfo", info(user));
        });
        server.on("tel/check", req -> {
            User user = byPhone(aesDecrypt(req.param("tel")));
            return user != null && user.realId != null
                    ? map("state", 200, "describe", "已实名") : map("state", 204, "describe", "未实名");
        });
        server.on("user/info", req -> {
            User user = byPhone(aesDecrypt(req.param("tel")));
            String name = aesDecrypt(req.param("name"));
            String idcard = aesDecrypt(req.param("idcard"));
            String verdict = null;
            if (user == null) {
                verdict = "用户不存在";
            } else if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
                verdict = "姓名有误";
            } else if (idcard == null || !IdcardUtil.isValidCard(idcard)) {
                verdict = "身份证号有误";
            } else if (!isJpeg(req.param("image"))) {
                verdict = "未检测到人脸";
            }
            if (verdict != null) {
                return map("state", 201, "describe", "实名认证失败:" + verdict);
            }
            user.realId = idcard;
            return map("state", 200, "describe", "实名认证成功");
        });
        server.on("renshe/user/token", req -> {
            User user = byId(req.intParam("loginId", -1));
            if (user == null || !user.phone.equals(req.param("telephone"))) {
                return map("state", 401, "describe", "用户信息有误");
            }
            user.token = UUID.randomUUID().toString();
            return map("state", 200, "describe", "成功", "result", user.token);
        });
        server.on("kankan/getUnreadState", req -> {
            int unread = 0;
            for (Feedback f : feedback) {
                if (f.userId == req.intParam("userId", -1) && f.reply != null) {
                    unread = 1;
                }
            }
            return map("code", 0, "result", map("newUnread", unread));
        });
        server.on("kankan/adviceInfo", req -> {
            User user = byId(req.intParam("user_id", -1));
            String content = req.param("content_text");
            if (user == null || content == null || content.trim().isEmpty()) {
                return map("code", 1, "result", "反馈内容不能为空");
            }
            Feedback f = new Feedback();
            f.userId = user.id;
            f.content = content;
            feedback.add(f);
            return map("code", 0, "result", "提交成功");
        });
        server.on("kankan/updateUserInfo", req -> {
            User user = byId(req.intParam("id", -1));
            if (user == null || !user.phone.equals(DES.decrypt(req.param("telphone")))) {
                return map("code", 1, "msg", "用户信息有误");
            }
            String now = req.param("nowCus_password");
            if (now != null && !now.isEmpty()) {
                if (!user.password.equals(DES.decrypt(req.param("oldCus_password")))) {
                    return map("code", 1033, "msg", "原密码错误");
                }
                user.password = DES.decrypt(now);
            }
            String name = DES.decrypt(req.param("cus_name"));
            if (name != null && !name.isEmpty()) {
                user.name = name;
            }
            if (!req.files.isEmpty()) {
                user.head = req.files.values().iterator().next();
                user.photo = "https://api.app.example:444/kankan/head?id=" + user.id + "&v=" + UUID.randomUUID();
            }
            return map("code", 0, "msg", "修改成功", "result", info(user));
        });
        server.on("kankan/head", req -> {
            User user = byId(req.intParam("id", -1));
            return user == null || user.head == null ? new StubServer.Reply(404, "") : user.head;
        });
        server.on("kankan/closeAccount", req -> {
            User user = byId(req.intParam("Id", -1));
            if (user == null || !user.phone.equals(DES.decrypt(req.param("telphone")))) {
                return map("code", 1, "msg", "用户信息有误");
            }
            users.remove(user);
            return map("code", 0, "msg", "注销成功");
        });
        registerGold(server);
    }

    private void registerGold(StubServer server) {
        server.on("score/getpersonintegrals", req -> {
            User user = byId(req.intParam("userId", -1));
            if (user == null) {
                return map("code", 1);
            }
            String today = LocalDate.now().toString();
            int gold = 0, goldToday = 0, spent = 0, money = 0, moneyToday = 0, earned = 0;
            for (Record r : of(user)) {
                int signed = r.typeInfo == 2 ? r.amount : -r.amount;
                boolean isToday = r.time.startsWith(today) && r.typeInfo == 2;
                if (r.kind.equals("gold")) {
                    gold += signed;
                    goldToday += isToday ? r.amount : 0;
                    spent += r.typeInfo == 1 ? r.amount : 0;
                } else {
                    money += signed;
                    moneyToday += isToday ? r.amount : 0;
                    earned += r.typeInfo == 2 ? r.amount : 0;
                }
            }
            return map("code", 0, "result", map("totalScore", gold, "todaySore", goldToday, "expendScore", spent,
                    "currentotalProfit", yuan(money), "currentDayProfit", yuan(moneyToday), "userCurrentAccrue", yuan(earned)));
        });
        server.on("score/signStatus", req -> {
            User user = byId(req.intParam("userId", -1));
            if (user == null) {
                return map("result", null);
            }
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            int today = LocalDate.now().getDayOfWeek().getValue();
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                boolean signed = signedOn(user, monday.plusDays(i));
                int status = signed ? 302 : i + 1 == today ? 301 : 303;
                days.add(map("desc", i + 1 == today ? "今天" : names[i], "status", status, "sourceScore", signScores[i]));
            }
            List<Object> result = new ArrayList<>();
            result.add(map("currentDayofWeek", today, "dateTaskStatus", days));
            return map("result", result);
        });
        server.on("score/sign", req -> {
            User user = byId(req.intParam("userId", -1));
            if (user == null) {
                return map("code", 1, "msg", "用户不存在");
            }
            if (signedOn(user, LocalDate.now())) {
                return map("code", 1, "msg", "今日已签到");
            }
            int score = signScores[LocalDate.now().getDayOfWeek().getValue() - 1];
            add(user, "gold", score, "签到", "sign");
            int days = 0;
            while (signedOn(user, LocalDate.now().minusDays(days))) {
                days++;
            }
            return map("code", 0, "result", map("sourceScore", score, "days", days));
        });
        server.on("score/taskStatus", req -> {
            User user = byId(req.intParam("userId", -1));
            List<Object> list = new ArrayList<>();
            for (Task task : tasks) {
                boolean done = false;
                for (Record r : of(user)) {
                    done |= task.scoreType.equals(r.scoreType) && r.time.startsWith(LocalDate.now().toString());
                }
                list.add(map("eventDes", task.eventDes, "sourceScore", task.sourceScore, "taskStatus", done ? 304 : 305));
            }
            return map("taskstatus", list);
        });
        server.on("score/increateScore", req -> {
            User user = byId(req.intParam("userId", -1));
            Task task = task(req.param("scoreType"));
            if (user == null || task == null) {
                return map("code", 1, "msg", "领取失败");
            }
            if (!watchRecords.add(req.param("wathchRecordId"))) {
                return map("code", 1, "msg", "奖励已领取");
            }
            add(user, "gold", task.sourceScore, task.eventDes, task.scoreType);
            return map("code", 0, "result", task.sourceScore);
        });
        server.on("news/moneybynews", req -> {
            User user = byId(req.intParam("uid", -1));
            Task task = task(req.param("scoreType"));
            if (user == null || task == null) {
                return map("code", 1, "msg", "领取失败");
            }
            long watched = Long.parseLong(req.param("watchendtime")) - Long.parseLong(req.param("watchstarttime"));
            if (watched < 30000) {
                return map("code", 1, "msg", "观看时长不足");
            }
            if (!watchRecords.add(req.param("wathchRecordId"))) {
                return map("code", 1, "msg", "奖励已领取");
            }
            add(user, "money", task.sourceScore, task.eventDes, task.scoreType);
            return map("code", 0, "result", yuan(task.sourceScore));
        });
        server.on("score/rankList", req -> {
            List<User> ranked = new ArrayList<>(users);
            ranked.sort(Comparator.comparingInt(this::earnedMoney).reversed());
            List<Object> list = new ArrayList<>();
            for (User user : ranked) {
                list.add(map("cusname", user.name.charAt(0) + "**", "accountphoto", user.photo,
                        "accumulatedmoney", yuan(earnedMoney(user))));
            }
            return map("result", map("rankList", list));
        });
        server.on("score/goldDetail", req -> {
            User user = byId(req.intParam("userId", -1));
            List<Object> list = new ArrayList<>();
            for (Record r : of(user)) {
                if (r.kind.equals(req.param("scoreType"))) {
                    list.add(0, map("typeInfo", r.typeInfo, "socre", r.amount, "sourcestr", r.source,
                            "create_time", r.time.replace('T', ' ')));
                }
            }
            return map("result", map("detailInfo", list));
        });
    }

    public User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User byId(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private User byPhoneOrNew(String phone) {
        User user = byPhone(phone);
        if (user == null) {
            user = new User();
            user.id = users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
            user.phone = phone;
            user.password = String.format("%06d", RANDOM.nextInt(1000000));
            user.name = "用户" + phone.substring(7);
            user.accountType = 1;
            users.add(user);
        }
        return user;
    }

    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The user as the app's ResultBean reads it. */
    public static Map<String, Object> info(User user) {
        return map("id", user.id, "telphone", DES.encrypt(user.phone), "cus_name", DES.encrypt(user.name),
                "cus_password", DES.encrypt(user.password), "account_type", user.accountType, "photo", user.photo);
    }

    private List<Record> of(User user) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (user != null && r.userId == user.id) {
                list.add(r);
            }
        }
        return list;
    }

    private void add(User user, String kind, int amount, String source, String scoreType) {
        Record r = new Record();
        r.userId = user.id;
        r.kind = kind;
        r.typeInfo = 2;
        r.amount = amount;
        r.source = source;
        r.scoreType = scoreType;
        r.time = LocalDateTime.now().withNano(0).toString();
        records.add(r);
    }

    private boolean signedOn(User user, LocalDate day) {
        for (Record r : of(user)) {
            if (r.scoreType.equals("sign") && r.time.startsWith(day.toString())) {
                return true;
            }
        }
        return false;
    }

    private Task task(String scoreType) {
        for (Task task : tasks) {
            if (task.scoreType.equals(scoreType)) {
                return task;
            }
        }
        return null;
    }

    private int earnedMoney(User user) {
        int sum = 0;
        for (Record r : of(user)) {
            sum += r.kind.equals("money") && r.typeInfo == 2 ? r.amount : 0;
        }
        return sum;
    }

    private static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    private static boolean isJpeg(String base64) {
        try {
            byte[] bytes = com.zenratix.utils.Base64.decode(base64);
            return bytes.length > 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8;
        } catch (Exception e) {
            return false;
        }
    }
}
