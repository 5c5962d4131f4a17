package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import androidx.recyclerview.widget.RecyclerView;

import app.identify.result.TransformCameraActivity;
import app.identify.result.TransformResultActivity;
import app.main.common.R;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import app.permission3.PermissionTipActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseScreensTest {

    private ActivityController<PermissionTipActivity> open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionTipActivity.class)
                .putExtra("title", title).putExtra("message", "to scan codes");
        return Robolectric.buildActivity(PermissionTipActivity.class, intent).setup();
    }

    @Test
    public void tipScreenShowsItsTextAndATapClosesIt() {
        ActivityController<PermissionTipActivity> controller = open("Camera");
        PermissionTipActivity activity = controller.get();
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("to scan codes", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());

        activity.findViewById(android.R.id.content).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void queuedTasksRunOneAtATimeWhileResumed() {
        ActivityController<PermissionTipActivity> controller = open("Storage");
        PermissionTipActivity activity = controller.get();
        List<String> ran = new ArrayList<>();
        activity.enqueueTask(() -> ran.add("first"));
        activity.enqueueTask(() -> ran.add("second"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ran.size());

        // Only the cleanup step lets the queue move on to the next task.
        activity.scheduleCleanup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, ran.size());
        assertEquals("second", ran.get(1));

        // While paused the next task waits; resuming runs it.
        activity.enqueueTask(() -> ran.add("third"));
        controller.pause();
        activity.scheduleCleanup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(ran.contains("third"));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("third", ran.get(2));
        controller.destroy();
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void cartoonStyleTapRunsTheLoadingDialogThenOpensThatStylesSample() {
        TransformCameraActivity camera = Robolectric.buildActivity(TransformCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 10)).setup().get();
        RecyclerView styles = camera.findViewById(app.module.identify.R.id.rv_content);
        // The third style's item, as the list binds it.
        RecyclerView.Adapter adapter = styles.getAdapter();
        RecyclerView.ViewHolder item = adapter.createViewHolder(styles, adapter.getItemViewType(2));
        adapter.bindViewHolder(item, 2);
        item.itemView.performClick();

        // The loading dialog hands on to the sample page when its bar ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent sample = shadowOf(camera).getNextStartedActivity();
        assertEquals(TransformResultActivity.class.getName(), sample.getComponent().getClassName());
        assertTrue(sample.getBooleanExtra("isSample", false));
        assertEquals(10, sample.getIntExtra("typeId", -1));
        assertEquals(3, sample.getIntExtra("cartoonSampleId", -1)); // styleIds[2]
    }
}
