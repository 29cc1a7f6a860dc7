package com.dalnolin.app;

import com.dalnolin.firebase.FirebaseHelper;
import com.facebook.FacebookSdk;
import com.firebase.client.Config;
import com.firebase.client.Firebase;
import com.parse.ParseReset;

import java.lang.reflect.Field;

/**
 * Robolectric's Application for the tests: Robolectric creates one for every test in the same
 * process, so what CPApp sets up once per process is undone first.
 */
public class TestCPApp extends CPApp {

    @Override
    public void onCreate() {
        ParseReset.destroy();
        // The last test's threads may still build Firebase references: holding the class's lock keeps them
        // off the new default Config until CPApp has set its event target (their references then freeze it).
        synchronized (Firebase.class) {
            reset();
            super.onCreate();
        }
        // On a device FacebookInitProvider (manifest) does this; Robolectric starts no providers.
        FacebookSdk.sdkInitialize(this);
    }

    private static void reset() {
        try {
            // The last test's connections are closed, so its listeners stop answering.
            Firebase.goOffline();
            Field config = Firebase.class.getDeclaredField("defaultConfig");
            config.setAccessible(true);
            config.set(null, null);
            Firebase.setDefaultConfig(new Config());
            for (String name : new String[]{"nbaHelper", "mlbHelper", "nflHelper", "olympicHelper"}) {
                Field field = FirebaseHelper.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
