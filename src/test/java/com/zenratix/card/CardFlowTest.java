/*
 * Drives the social-security card collection through its screens against CardRoutes on the stub
 * server, one test per path. The paths are an adult in 辽宁 via ID-card scans, a child in 甘肃 via
 * household-register photos, refusals and an already-collected ID, and missing server answers.
 * Each path is entered through enter(), or through the area picker and collection home launched
 * directly, waiting on RetrofitCollect.mAccessToken. The helpers act on whatever dialog
 * ShadowDialog saw last: pickArea taps a level button and waits for a new dialog, pick clicks the
 * matching row, and answer taps a confirm button. scan hands the screen an InfoCollection
 * directly, and server.records and server.photos, keyed by AES1.Encrypt of the ID number, are what
 * the assertions read.
 */
package com.zenratix.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.card_collection.AreaSelectActivity;
import com.zenratix.card_collection.CardListActivity;
import com.zenratix.card_collection.ChaoyangActivity;
import com.zenratix.card_collection.CollectOverActivity;
import com.zenratix.card_collection.HandByCardActivity;
import com.zenratix.card_collection.IdCardInfoActivity;
import com.zenratix.card_collection.OtherInfoActivity;
import com.zenratix.card_collection.ReadyPhotoActivity;
import com.zenratix.card_collection.RetrofitCollect;
import com.zenratix.card_collection.SignNameActivity;
import com.zenratix.card_collection.StyleCardActivity;
import com.zenratix.card_collection.TwoPicTakeActivity;
import com.zenratix.card_collection.util.Dialog_Exit_Current_Account;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilCollection;
import com.zenratix.testing.Harness;
import com.zenratix.utils.AES1;
import com.zenratix.utils.Constans;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CardRoutes;
import stubserver.StubServer;

/** The social-security card collection, entered from the mine tab's 社保卡采集 (CivilCollection). */
@RunWith(RobolectricTestRunner.class)
public class CardFlowTest {
    /**
     * Both IDs end in a valid check digit: for ADULT the weighted sum is 205, 205 % 11 = 7, and
     * index 7 of 10X98765432 is 5; ADULT was born 1990-03-07 and CHILD 2015-06-01.
     */
    static final String ADULT = "211302199003071235", CHILD = "621002201506010020";
    /**
     * Set in setUp to the card area of the freshly started stub server.
     */
    CardRoutes server;

    @Before
    public void setUp() {
        Harness.freshFiles();
        Harness.freshServer();
        // Emptied so the wait in enter() sees the token the collection home's login stores, not
        // one left from an earlier test.
        RetrofitCollect.mAccessToken = "";
        server = StubServer.area(CardRoutes.class);
        Constans.user = Harness.login("13800138000", "123456");
        // Camera permission for the photo and scan screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** 辽宁, adult: ID card (OCR answer), household and contact, bank and organisation, then hand-held, face and signature photos. */
    @Test
    public void adultCollection() throws Exception {
        // The collection home is kept to read the record count at the end.
        Activity home = enter("辽宁省", "朝阳市", "双塔区");
        Harness.tap(home, R.id.chengren);
        Activity info = Harness.launch(Harness.waitForStart(IdCardInfoActivity.class));
        Harness.tap(info, R.id.info_img_01);
        // The first tap reaches the OCR engine, whose initialisation fails; the scan helpers then
        // answer in its place.
        assertEquals("初始化失败!", ShadowToast.getTextOfLatestToast());
        scanFront(info, ADULT);
        Harness.tap(info, R.id.info_img_02);
        scan(info, TFieldID.PERIOD, "2015.03.07-2035.03.07", TFieldID.ISSUE, "朝阳市公安局双塔分局");
        Harness.tap(info, R.id.comfirm_info_button);

        Activity style = Harness.launch(Harness.waitForStart(StyleCardActivity.class));
        Harness.tap(style, R.id.comfirm_huji);
        // 本省非农业 is stored as accountcharacter 11, asserted below.
        pick("本省非农业");
        contact(style, "13912345678");
        Harness.tap(style, R.id.face_collection);

        Activity other = Harness.launch(Harness.waitForStart(OtherInfoActivity.class));
        Harness.tap(other, R.id.comfirm_jigou);
        // The organisation picker is a popup window whose content's second child is the list;
        // position 0 is clicked twice, and the mechanism asserted below is what those two
        // first-entry choices give.
        ListView levels = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
        levels.performItemClick(null, 0, 0);
        levels.performItemClick(null, 0, 0);
        Harness.tap(other, R.id.comfirm_bank);
        pick("建设银行");
        Harness.tap(other, R.id.other_button_next);

        Activity hand = Harness.launch(Harness.waitForStart(HandByCardActivity.class));
        Harness.photo(hand, R.id.hand_by_image, 40, 40);
        Harness.tap(hand, R.id.hand_by_button);
        Activity ready = Harness.launch(Harness.waitForStart(ReadyPhotoActivity.class));
        Harness.photo(ready, R.id.ready_photo_image, 40, 40);
        Harness.tap(ready, R.id.ready_photo_button);
        Activity sign = Harness.launch(Harness.waitForStart(SignNameActivity.class));
        View pad = sign.findViewById(R.id.sign);
        // A down and a move draw a stroke on the signature pad before upload.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
        Harness.tap(sign, R.id.upload_sign_button);
        // The negative button on this dialog leads to CollectOverActivity; the child test's
        // positive button returns to MainActivity instead.
        answer("该用户已经采集成功!", AlertDialog.BUTTON_NEGATIVE);
        Harness.launch(Harness.waitForStart(CollectOverActivity.class));

        // Records are keyed by the encrypted ID number; sex 1 comes from the scanned 男.
        Map<String, String> record = server.records.get(AES1.Encrypt(ADULT));
        assertEquals("1", record.get("sex"));
        assertEquals("朝阳市公安局双塔分局", record.get("signorganization"));
        assertEquals("11", record.get("accountcharacter"));
        assertEquals("211302001001", record.get("valliagecode"));
        assertEquals("朝阳市市区双塔区桃花吐镇", record.get("mechanism"));
        assertEquals("95533", record.get("bankservice"));
        // An adult's photos include HAND_CARD; the child's set below does not.
        assertEquals("[ID_CARD, HAND_CARD, FACE, SIGN]", server.photos.get(AES1.Encrypt(ADULT)).keySet().toString());
        Harness.tap(home, R.id.card_record);
        // Waits for the androidx dialog that shows the record count, then reads its message.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("当前账户已采集了:1人", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** 甘肃, child: household register photos, the age and phone checks, 甘肃's lists, organisation by area, two photos. */
    @Test
    public void childInGansu() throws Exception {
        Harness.tap(enter("甘肃省", "庆阳市", "西峰区"), R.id.ertong);
        Activity list = Harness.launch(Harness.waitForStart(CardListActivity.class));
        ((EditText) list.findViewById(R.id.comfirm_name)).setText("李小明");
        ((EditText) list.findViewById(R.id.comfirm_id)).setText(ADULT);
        Harness.tap(list, R.id.other_collection);
        // ADULT's 1990 birth date makes this person an adult, so the children's path refuses the
        // number.
        assertEquals("大于等于18岁请使用成人社保卡采集功能!", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.comfirm_id)).setText(turns18Tomorrow());
        Harness.tap(list, R.id.other_collection);
        assertEquals("请选择民族!", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.comfirm_id)).setText(CHILD);
        Harness.tap(list, R.id.comfirm_nation);
        pick("回族");
        Harness.tap(list, R.id.comfirm_sex);
        pick("女");
        Harness.photo(list, R.id.infolist_img_01, 40, 40);
        Harness.tap(list, R.id.infolist_img_02);
        // A cancelled pick with no data must leave the screen able to take the photo again.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Harness.photo(list, R.id.infolist_img_02, 40, 40);
        Harness.tap(list, R.id.other_collection);

        Activity style = Harness.launch(Harness.waitForStart(StyleCardActivity.class));
        Harness.tap(style, R.id.comfirm_huji);
        pick("农业");
        // A 7-digit phone stops at face_collection: nothing is started.
        contact(style, "1391234");
        Harness.tap(style, R.id.face_collection);
        assertNull(Harness.nextStarted());
        ((EditText) style.findViewById(R.id.comfirm_phone)).setText("13912345678");
        Harness.tap(style, R.id.face_collection);

        Activity other = Harness.launch(Harness.waitForStart(OtherInfoActivity.class));
        Harness.tap(other, R.id.comfirm_jigou);
        // In 甘肃 the organisation is chosen on AreaSelectActivity, titled 请选择所属机构, instead of the
        // popup used for 辽宁.
        Intent ask = Harness.waitForStart(AreaSelectActivity.class);
        Activity organ = Harness.launch(ask);
        assertEquals("请选择所属机构", Harness.text(organ, R.id.title_name));
        pickArea(organ, "甘肃省", "庆阳市", "西峰区", "肖金镇", "肖金村");
        Harness.tap(organ, R.id.area_button);
        // The picker's result code and intent are handed to OtherInfoActivity against the original
        // request intent.
        shadowOf(other).receiveResult(ask, shadowOf(organ).getResultCode(), shadowOf(organ).getResultIntent());
        Harness.tap(other, R.id.comfirm_bank);
        pick("农业银行");
        Harness.tap(other, R.id.other_button_next);

        Activity two = Harness.launch(Harness.waitForStart(TwoPicTakeActivity.class));
        Harness.photo(two, R.id.lv_img_01, 40, 40);
        Harness.photo(two, R.id.lv_img_02, 40, 40);
        Harness.tap(two, R.id.two_pic_button);
        answer("该用户已经采集成功!", AlertDialog.BUTTON_POSITIVE);
        Harness.waitForStart(MainActivity.class);

        Map<String, String> record = server.records.get(AES1.Encrypt(CHILD));
        // 女 is stored as sex 2 and 农业 as accountcharacter 50.
        assertEquals("2", record.get("sex"));
        assertEquals("50", record.get("accountcharacter"));
        assertEquals("甘肃省庆阳市西峰区肖金镇肖金村", record.get("mechanism"));
        assertEquals("95599", record.get("bankservice"));
        assertEquals("[ID_CARD, FACE, SIGN]", server.photos.get(AES1.Encrypt(CHILD)).keySet().toString());
    }

    /** A wrong ID number, a birth date that doesn't exist or no sex is refused; an ID already collected offers its photos (allInfo 300). */
    @Test
    public void collectedBefore() throws Exception {
        // A stored record and photos make ADULT count as collected; LinkedHashMap keeps the two
        // image strings in front-then-back order.
        Map<String, String[]> photos = new LinkedHashMap<>();
        photos.put("ID_CARD", new String[]{"ZnJvbnQ=", "YmFjaw=="});
        server.photos.put(AES1.Encrypt(ADULT), photos);
        server.records.put(AES1.Encrypt(ADULT), new HashMap<>());

        Harness.tap(enter("辽宁省", "朝阳市", "龙城区"), R.id.chengren);
        Activity info = Harness.launch(Harness.waitForStart(IdCardInfoActivity.class));
        Harness.tap(info, R.id.info_img_01);
        // Replacing the check digit 5 with 0 breaks the checksum.
        scanFront(info, ADULT.substring(0, 17) + "0");
        Harness.tap(info, R.id.comfirm_info_button);
        assertEquals("身份证无效，不是合法的身份证号码。请重拍正面照", ShadowToast.getTextOfLatestToast());
        Harness.tap(info, R.id.info_img_01);
        // Characters 10 and 11 are the birth month; 13 gives a date that doesn't exist.
        scanFront(info, ADULT.substring(0, 10) + "13" + ADULT.substring(12));
        Harness.tap(info, R.id.comfirm_info_button);
        assertEquals("身份证生日不在有效范围。请重拍正面照", ShadowToast.getTextOfLatestToast());
        Harness.tap(info, R.id.info_img_01);
        scanFront(info, ADULT);
        Harness.tap(info, R.id.info_img_02);
        // The 长期 end date is accepted; sex is then cleared to reach the missing-sex refusal.
        scan(info, TFieldID.PERIOD, "2015.03.07-长期", TFieldID.ISSUE, "朝阳市公安局龙城分局");
        ((EditText) info.findViewById(R.id.comfirm_sex)).setText("");
        Harness.tap(info, R.id.comfirm_info_button);
        assertEquals("请选择性别!", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.comfirm_sex)).setText("男");
        Harness.tap(info, R.id.comfirm_info_button);
        // Negative on the already-collected question opens CollectOverActivity with the stored
        // photos.
        answer("该用户已采集,是否继续?", AlertDialog.BUTTON_NEGATIVE);

        Activity over = Harness.launch(Harness.waitForStart(CollectOverActivity.class));
        // The image views load data URIs built from the stored strings; the wait covers the
        // asynchronous load.
        Harness.waitUntil(() -> shown(over, R.id.over_image_02).contains("data:image/jpeg;base64,YmFjaw=="));
        assertTrue(shown(over, R.id.over_image01).contains("base64,ZnJvbnQ="));
        // Only two photos are stored, so the third view has no tag and String.valueOf yields
        // "null".
        assertEquals("null", shown(over, R.id.over_image03));
    }

    /** An area whose list fails when asked again leaves the level below asking for it; a login without a token refuses the count. */
    @Test
    public void missingAnswers() {
        Activity area = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), AreaSelectActivity.class));
        // Fills province to district while the list routes still answer.
        pickArea(area, "甘肃省", "庆阳市", "西峰区");
        // From here each list route answers 500.
        for (String list : new String[]{"getProvince", "city", "county"}) {
            StubServer.start().on("kankan/" + list, req -> new StubServer.Reply(500, StubServer.map("code", 1)));
        }
        // Each step re-taps a level whose list now fails, then the level below it, which must ask
        // for the level above; the steps go district, city, province.
        int[] again = {R.id.input_district, R.id.input_city, R.id.input_province};
        int[] below = {R.id.input_towns, R.id.input_district, R.id.input_city};
        for (int i = 0; i < again.length; i++) {
            // Cleared so each step's assertion sees only its own toast.
            ShadowToast.reset();
            Harness.tap(area, again[i]);
            Harness.tap(area, below[i]);
            assertEquals("请选择上级行政区域!", ShadowToast.getTextOfLatestToast());
        }

        // This login reply has state 200 but no token, so the wait below sees mAccessToken become
        // null.
        StubServer.start().on("please/login", req -> StubServer.map("state", 200, "describe", "登录成功"));
        Activity home = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), ChaoyangActivity.class));
        Harness.waitUntil(() -> RetrofitCollect.mAccessToken == null);
        Harness.tap(home, R.id.card_record);
        // With a null token, the record count is refused with a network error toast.
        assertEquals("网络异常,请返回重试!", ShadowToast.getTextOfLatestToast());
    }

    /** An ID number (庆阳 西峰区) of someone who turns 18 tomorrow. */
    static String turns18Tomorrow() {
        // Today minus 18 years plus one day is the birth date; Calendar rolls month and year ends
        // over.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        // 621002 is CHILD's area prefix, followed by the eight-digit birth date and sequence 002:
        // 17 digits before the check character.
        String id = "621002" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "002";
        // One ID check-digit weight per digit.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // sum % 11 indexes the check characters: remainder 2 gives X, and 7 gives 5 as for ADULT.
        return id + "10X98765432".charAt(sum % 11);
    }

    /** The image request Glide holds for the view. */
    static String shown(Activity activity, int image) {
        // Glide keeps its request under this tag; String.valueOf turns a missing tag into "null".
        return String.valueOf(activity.findViewById(image).getTag(R.id.glide_custom_view_target_tag));
    }

    /** From MainActivity's mine tab, 社保卡采集 (an authorised account): pick the collection area (辽宁/甘肃 only), then the collection home logs in. */
    static Activity enter(String province, String city, String district) {
        Activity main = Harness.main();
        Harness.tap(main, R.id.main_tab_mine);
        Harness.tap(main, R.id.civil_collection);
        Harness.launch(Harness.waitForStart(CivilCollection.class));
        Activity area = Harness.launch(Harness.waitForStart(AreaSelectActivity.class));
        Harness.tap(area, R.id.input_province);
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The province dialog offers exactly two entries.
        assertEquals(2, list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getCount());
        pick(province);
        // null skips the province, already picked above.
        pickArea(area, null, city, district);
        Harness.tap(area, R.id.area_button);
        Activity home = Harness.launch(Harness.waitForStart(ChaoyangActivity.class));
        // The home's login fills the token that setUp emptied.
        Harness.waitUntil(() -> !RetrofitCollect.mAccessToken.isEmpty());
        return home;
    }

    static void pickArea(Activity area, String... names) {
        int[] buttons = {R.id.input_province, R.id.input_city, R.id.input_district, R.id.input_towns, R.id.input_village};
        for (int i = 0; i < names.length; i++) {
            // A null name leaves that level as it is.
            if (names[i] != null) {
                // Remembered so the wait needs a new dialog, not the previous level's one still
                // recorded as latest.
                Dialog before = ShadowDialog.getLatestDialog();
                Harness.tap(area, buttons[i]);
                Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
                pick(names[i]);
            }
        }
    }

    /** Chooses the entry with this text in the list the latest dialog shows. */
    static void pick(String text) {
        ListView list = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // getView builds a fresh row for each position; a row that is not itself a TextView
            // holds its text in menu_item.
            View row = list.getAdapter().getView(i, null, list);
            TextView label = row instanceof TextView ? (TextView) row : row.findViewById(R.id.menu_item);
            if (label.getText().toString().equals(text)) {
                // performItemClick returns false when the list has no item listener; the label's
                // own click is tried then.
                if (!list.performItemClick(row, i, i)) {
                    label.performClick();
                }
                return;
            }
        }
        // Fails the test when no row carries the text.
        throw new AssertionError(text + " not offered");
    }

    /**
     * Depth-first search for the first ListView under view; null when there is none.
     */
    static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the two-button dialog with this message and taps one of its buttons. */
    static void answer(String message, int button) {
        // Waits for the dialog type the collection screens use for their two-button questions.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Exit_Current_Account);
        Dialog_Exit_Current_Account dialog = (Dialog_Exit_Current_Account) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
    }

    static void contact(Activity style, String phone) {
        ((EditText) style.findViewById(R.id.comfirm_phone)).setText(phone);
        Harness.tap(style, R.id.comfirm_now_address);
        Intent ask = Harness.waitForStart(AreaSelectActivity.class);
        Activity address = Harness.launch(ask);
        pickArea(address, "辽宁省", "朝阳市", "双塔区", "凌凤街道", "凌凤社区");
        Harness.tap(address, R.id.area_button);
        // The address picker's result is fed back against the original request intent.
        shadowOf(style).receiveResult(ask, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
    }

    static void scanFront(Activity info, String id) {
        // The birth date 1990年3月7日 and 男 agree with ADULT; callers pass other numbers with the
        // same fields.
        scan(info, TFieldID.NAME, "张三", TFieldID.NUM, id, TFieldID.ADDRESS, "朝阳市双塔区凌凤街道1号",
                TFieldID.FOLK, "汉", TFieldID.BIRTHDAY, "1990年3月7日", TFieldID.SEX, "男");
    }

    /** The OCR camera's answer with the fields it read, as the screen expects it back. */
    static void scan(Activity info, Object... fields) {
        // Fields come as alternating key and value.
        Map<TFieldID, String> read = new EnumMap<>(TFieldID.class);
        for (int i = 0; i < fields.length; i += 2) {
            read.put((TFieldID) fields[i], (String) fields[i + 1]);
        }
        // The result carries no image; a blank 40x25 bitmap is put in CameraActivity.takeBitmap
        // beforehand.
        CameraActivity.takeBitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        // callOnActivityResult delivers request code 600 and result code 601 without any activity
        // having been started.
        shadowOf(info).callOnActivityResult(600, 601, new Intent().putExtra("info", new InfoCollection(read)));
    }
}
