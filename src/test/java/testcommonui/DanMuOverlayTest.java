package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;
import danmuitem.DrawItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanMuOverlayTest {

    @Test
    public void anAddedItemIsLaidOutInALaneThenDrawnMovingRight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DanMuView view = new DanMuView(activity, null);
        Bitmap frame = Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        view.start();

        DrawItem item = new DrawItem(2);
        item.text = "Hello";
        item.textSize = 30;
        item.textColor = Color.RED;
        view.addDanMu(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        assertTrue(item.isDone());
        assertTrue(item.width() > 0);
        int lane = Math.round(item.top());
        assertEquals(0, lane % 40);
        view.draw(new Canvas(frame));
        float left = item.left();
        assertEquals(3f, left, 0.01f);
        int red = 0;
        for (int y = lane; y < lane + 40; y++) {
            for (int x = 0; x < 200; x++) {
                int p = frame.getPixel(x, y);
                if (Color.red(p) > 150 && Color.green(p) < 80) {
                    red++;
                }
            }
        }
        assertTrue(red > 20);
        view.draw(new Canvas(frame));
        assertEquals(left + 3f, item.left(), 0.01f);
        view.release();
    }
}
