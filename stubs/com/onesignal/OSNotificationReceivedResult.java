// Stand-in for OneSignal's OSNotificationReceivedResult: the title and text of a received push.
package com.onesignal;

public class OSNotificationReceivedResult {
    final String title;
    final String body;

    OSNotificationReceivedResult(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
