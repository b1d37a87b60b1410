// Stand-in for Mob's push SDK (not served by any registry): reads the push payload a tapped notification
// put on the launch intent. Each extra of the intent is one key of the payload (e.g. push_type, url); the
// payload comes back as a one-element array, or an empty array when the intent carries no extras.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MobPushUtils {

    private MobPushUtils() {
    }

    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        JSONArray messages = new JSONArray();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return messages;
        }
        JSONObject payload = new JSONObject();
        for (String key : extras.keySet()) {
            try {
                payload.put(key, JSONObject.wrap(extras.get(key)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return messages.put(payload);
    }
}
