package com.dalnolin.app.pushes;

import android.support.v4.app.NotificationCompat;

import com.dalnolin.R;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

/**
 * OneSignal hook that restyles every incoming push before it is shown.
 */
public class NotificationExtender extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();

        // Forces the launcher drawable as the small icon and clears any large icon the payload
        // brings.
        NotificationCompat.Extender firstExtender = builder -> {
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setLargeIcon(null);
            return builder;
        };

        overrideSettings.extender = firstExtender;

        // Trigger Android system processing the notification with the settings above.
        displayNotification(overrideSettings);

        // Return true to stop to further processing by OneSignal
        return true;
    }
}
