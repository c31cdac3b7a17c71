// Stand-in for Umeng push (not served here): a pushed message read from its JSON: {"body": {"title": ..., "text": ...}, "extra": {key: value, ...}}.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    /** null when the body has none. */
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();

    /** @throws JSONException when there is no "body" object */
    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.isNull("title") ? null : body.getString("title");
        text = body.isNull("text") ? null : body.getString("text");
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.getString(key));
            }
        }
    }
}
