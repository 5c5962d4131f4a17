package teststart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import app.splash.PrivacyActivity;
import server.AppServer;

/**
 * The app's start under Robolectric, its host: starts the app server's stand-in, sends the manifest's launcher intent, lets the app go on by itself
 * to the screen it settles on, prints that activity and its title and saves a PNG of it under target/.
 * Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Opens each activity that the app starts, as the host would, and hands a finished one's result back to the one
     * below it, until the app settles on one screen. The privacy screen's first-run text and colours are hidden
     * strings, empty in this copy, so it can't be drawn: where the app asks for it, the person agrees through the
     * screen's own agree step, and its result goes back to the splash.
     */
    public static Activity launch() {
        AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Deque<Activity> stack = new ArrayDeque<>();
        Map<Activity, Intent> startedBy = new HashMap<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 0; step < 30; step++) {
            if (intent != null && PrivacyActivity.class.getName().equals(intent.getComponent().getClassName())) {
                Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).get();
                agree(privacy);
                shadowOf(stack.peek()).receiveResult(intent, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
            } else if (intent != null) {
                Activity opened = open(intent);
                startedBy.put(opened, intent);
                stack.push(opened);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Activity top = stack.peek();
            if (top.isFinishing() && stack.size() > 1) {
                stack.pop();
                try {
                    shadowOf(stack.peek()).receiveResult(startedBy.get(top), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // the one below did not ask for a result
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null && !top.isFinishing()) {
                break;
            }
        }
        return stack.peek();
    }

    private static void agree(Activity privacy) {
        try {
            Method finish = PrivacyActivity.class.getDeclaredMethod("finishWithResult", int.class);
            finish.setAccessible(true);
            finish.invoke(privacy, Activity.RESULT_OK);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Showing: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png.getAbsolutePath());
    }
}
