// Stand-in for OneSignal 3.x tags. With no OneSignal account the tags live in memory: sendTags stores them
// (an empty string deletes a tag) and getTags hands back what was sent. A push opened by the user goes to the
// NotificationOpenedHandler set at init.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {
    private static final JSONObject tags = new JSONObject();
    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The user opened a push carrying this additional data. */
    public static void handleNotificationOpen(JSONObject additionalData) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = additionalData;
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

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
