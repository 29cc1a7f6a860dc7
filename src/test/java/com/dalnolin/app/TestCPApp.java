package com.dalnolin.app;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.android.okhttp.HttpHandler;
import com.facebook.FacebookSdk;
import com.firebase.client.Config;
import com.firebase.client.Firebase;
import com.parse.ParseReset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's Application for the tests: Robolectric creates one for every test in the same
 * process, so what CPApp sets up once per process is undone first.
 */
public class TestCPApp extends CPApp {

    @Override
    public void onCreate() {
        ParseReset.destroy();
        newEventBus();
        // The last test's threads may still build Firebase references: holding the class's lock keeps them
        // off the new default Config until CPApp has set its event target (their references then freeze it).
        synchronized (Firebase.class) {
            reset();
            super.onCreate();
        }
        // On a device FacebookInitProvider (manifest) does this; Robolectric starts no providers.
        FacebookSdk.sdkInitialize(this);
        facebookOverHttp();
    }

    /**
     * Robolectric leaves a test's windows attached. Closed at its end, they take nothing more that the
     * test's threads still deliver, which would otherwise be laid out in the next test before its start.
     */
    @Override
    public void onTerminate() {
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        super.onTerminate();
    }

    /**
     * The SDK asks https://graph.&lt;domain&gt; and https://m.&lt;domain&gt;, the domain being the host of
     * dalnolin.host.facebook; the JVM has neither those names nor TLS for the local stand-in, so https under
     * that domain goes to the stand-in's own http address, through Android's http handler (the JVM's refuses
     * the SDK's chunked GET). Other https goes on as before. Set once for the JVM.
     */
    private static void facebookOverHttp() {
        try {
            URL standIn = new URL(System.getProperty("dalnolin.host.facebook"));
            URL https = new URL("https://" + standIn.getHost());
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return url.getHost().endsWith("." + standIn.getHost()) ? new URL(standIn, url.getFile(), new HttpHandler()).openConnection()
                            : new URL(https, url.toString()).openConnection();
                }
            });
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        } catch (Error alreadySet) {
            // by an earlier test
        }
    }

    /** A user of the REST data logged in: stored by its id, which Prefs keeps. */
    public static void logIn(String objectId) {
        User user = new User();
        user.setObjectId(objectId);
        Session.get().getUserDao().insert(user);
        Prefs.get().setLoggedObjectId(RuntimeEnvironment.getApplication(), objectId);
    }

    /**
     * A new event bus for each test. The JVM, unlike Android, refuses reflective calls into the
     * non-public subscriber classes the app registers (anonymous EventBus callbacks), so the bus
     * gets their methods made accessible.
     */
    private static void newEventBus() {
        try {
            EventBus.clearCaches();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, EventBus.builder().addIndex(type -> {
                if (Modifier.isPublic(type.getModifiers())) return null;
                List<SubscriberMethod> methods = new ArrayList<>();
                for (Method m : type.getDeclaredMethods()) {
                    Subscribe s = m.getAnnotation(Subscribe.class);
                    if (s != null && !m.isBridge()) {
                        m.setAccessible(true);
                        methods.add(new SubscriberMethod(m, m.getParameterTypes()[0], s.threadMode(), s.priority(), s.sticky()));
                    }
                }
                SubscriberMethod[] array = methods.toArray(new SubscriberMethod[0]);
                return new SubscriberInfo() {
                    public Class<?> getSubscriberClass() { return type; }
                    public SubscriberMethod[] getSubscriberMethods() { return array; }
                    public SubscriberInfo getSuperSubscriberInfo() { return null; }
                    public boolean shouldCheckSuperclass() { return true; }
                };
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
