package com.zenratix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.zenratix.kankando.wxapi.WXEntryActivity;
import com.zenratix.testing.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.WebRoutes;

/**
 * WeChat hands the user's subscribe-message answer to the callback screen; a consent sends the
 * message. (The served WeChat SDK 6.8.0 no longer routes type 18 through handleIntent, so the answer is
 * handed to onResp as the SDK did.)
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {

    private static void answer(String action) {
        SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
        resp.action = action;
        resp.openId = "o_user_1";
        resp.templateID = "tpl_1";
        resp.scene = 1000;
        WXEntryActivity entry = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        entry.onResp(resp);
    }

    @Test
    public void consentSendsTheMessage() {
        Harness.freshServer();
        WebRoutes wechat = StubServer.area(WebRoutes.class);
        answer("reject");
        Harness.settle(1000);
        assertTrue(wechat.sent.isEmpty());
        answer("confirm");
        Harness.waitUntil(() -> wechat.sent.size() == 1);
        JsonObject sent = wechat.sent.get(0);
        assertEquals("o_user_1", sent.get("touser").getAsString());
        assertEquals("tpl_1", sent.get("template_id").getAsString());
        assertEquals(1000, sent.get("scene").getAsInt());
        assertEquals("就差一步！戳我扫码关注，实时了解社保政策指南!", sent.getAsJsonObject("data").getAsJsonObject("content").get("value").getAsString());
    }
}
