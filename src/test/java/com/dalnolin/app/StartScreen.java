package com.dalnolin.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.model.property.League;
import com.dalnolin.util.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's run (build/start.sh): the app from the manifest's launcher activity, with what
 * each screen starts, until the data has come; then a PNG and the texts of the screen on top, in
 * target/start. -Dstart.follow=LEAGUE:TEAM_ID starts as a returning user who follows that team.
 * Its name keeps it out of the normal test run: mvn test -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    private ActivityController<? extends Activity> top;

    @Test
    public void start() throws Exception {
        String follow = System.getProperty("start.follow", "");
        if (!follow.isEmpty()) {
            String[] leagueAndTeam = follow.split(":", 2);
            returningUser(League.valueOf(leagueAndTeam[0]), leagueAndTeam[1]);
        }
        launch();
        StringBuilder texts = new StringBuilder();
        long end = System.currentTimeMillis() + 30000;
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            follow();
            StringBuilder now = new StringBuilder();
            boolean loading = collect(top.get().getWindow().getDecorView(), now);
            if (!now.toString().equals(texts.toString())) {
                texts = now;
                stableSince = System.currentTimeMillis();
            } else if (!loading && System.currentTimeMillis() - stableSince > 2000) {
                break;
            }
            Thread.sleep(100);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        View root = top.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "screen.txt").toPath(), (top.get().getClass().getName() + "\n" + texts)
                .getBytes(StandardCharsets.UTF_8));
    }

    /** What a user who chose a team and saw the notifications review has in Prefs. */
    static void returningUser(League league, String teamServerId) {
        Prefs.get().setOnboardingShowed();
        Prefs.get().setCurrentLeague(league);
        Prefs.get().updateFollowingTeams(Collections.singleton(teamServerId), league);
        Prefs.get().setNotificationsSettingsAlertShowed(league);
    }

    /** Starts the manifest's launcher activity and follows what it starts. */
    Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return follow();
    }

    /**
     * Opens each activity started since the last call, with the lifecycle the system gives the one
     * it covers or that finished, and returns the one on top.
     */
    Activity follow() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        // Robolectric hands them back newest first; the system opens them in the order they were started.
        for (Intent intent : started) {
            if (intent.getComponent() != null) {
                open(intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started.isEmpty() ? top.get() : follow();
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> below = top;
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        try {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        top.create();
        if (top.get().isFinishing()) {
            // An activity that finishes in onCreate is never started.
            top.destroy();
            top = below;
            return;
        }
        top.start().postCreate(null).resume().visible();
        if (below != null) {
            below.stop();
            // As Activity.performStop does on Android (Robolectric's stop() keeps the window going):
            // a stopped activity's window does no layout until it starts again.
            WindowManagerGlobal.getInstance().setStoppedState(below.get().getActivityToken(), true);
            if (below.get().isFinishing()) {
                below.destroy();
            }
        }
    }

    /** Appends the shown texts, one a line; true while a progress bar is shown. */
    static boolean collect(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        boolean loading = view instanceof ProgressBar;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loading |= collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return loading;
    }
}
