// Stand-in for OneSignal's OSNotificationOpenResult: the opened push, whose payload carries the sender's additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final OSNotification notification = new OSNotification();

    public static class OSNotification {
        public final Payload payload = new Payload();
    }

    public static class Payload {
        public JSONObject additionalData;
    }
}
