// Stand-in for OneSignal 3.x tags. With no OneSignal account the tags live in memory: sendTags stores them
// (an empty string deletes a tag) and getTags hands back what was sent.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {
    private static final JSONObject tags = new JSONObject();

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static void getTags(GetTagsHandler handler) {
        JSONObject copy;
        synchronized (tags) {
            try {
                copy = new JSONObject(tags.toString());
            } catch (JSONException e) {
                copy = null;
            }
        }
        handler.tagsAvailable(copy);
    }

    public static void sendTags(JSONObject keyValues) {
        synchronized (tags) {
            for (Iterator<String> it = keyValues.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = keyValues.opt(key);
                try {
                    if ("".equals(value)) tags.remove(key);
                    else tags.put(key, String.valueOf(value));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
