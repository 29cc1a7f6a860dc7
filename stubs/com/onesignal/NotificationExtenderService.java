// Stand-in for OneSignal's NotificationExtenderService: a Service that receives a push (extras "title" and
// "alert"), lets the subclass process it and shows it as a notification when asked to or when the subclass
// does not handle it.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

public abstract class NotificationExtenderService extends Service {
    private static final String CHANNEL_ID = "onesignal_default";
    private OSNotificationReceivedResult current;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    /** True when the push was handled and needs no default notification. */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            current = new OSNotificationReceivedResult(intent.getStringExtra("title"), intent.getStringExtra("alert"));
            if (!onNotificationProcessing(current)) displayNotification(new OverrideSettings());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected void displayNotification(OverrideSettings settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(current.title)
                .setContentText(current.body)
                .setAutoCancel(true);
        if (settings.extender != null) builder.extend(settings.extender);
        NotificationManagerCompat.from(this).notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
