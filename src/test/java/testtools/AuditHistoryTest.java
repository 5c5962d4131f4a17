package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.ImageBean;
import app.identify.HistoryManager;
import app.main.identify.R;
import app.identify.result.TransformCameraActivity;
import identify.audit.AiAuditFragment;
import identify.audit.AuditFragment;

/** The audit tab lists the audit records saved in the history database; the AI tab opens its transforms. */
@RunWith(RobolectricTestRunner.class)
public class AuditHistoryTest {

    @Test
    public void auditTabListsSavedRecords() throws Exception {
        HistoryManager manager = HistoryManager.getInstance();
        manager.setSession(null);
        manager.initDatabase(RuntimeEnvironment.getApplication());
        manager.getFeatureDao().insert(new ImageBean(null, "/a.jpg", 1L, "rose", 0.9, 4));
        manager.getFeatureDao().insert(new ImageBean(null, "/b.jpg", 2L, "cat", 0.8, 5));

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        AuditFragment fragment = AuditFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.rv_history);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, fragment.getView().findViewById(R.id.iv_empty_history).getVisibility());
    }

    @Test
    public void aiTabAsksForTheCameraThenOpensTheTransformOfEachButton() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        AiAuditFragment fragment = AiAuditFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.iv_cartoon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment.getView().findViewById(R.id.iv_change_age).performClick();
        Intent age = shadowOf(host).getNextStartedActivity();
        assertEquals(TransformCameraActivity.class.getName(), age.getComponent().getClassName());
        assertEquals(9, age.getIntExtra("IDENTIFY_TYPE", -1));
        fragment.getView().findViewById(R.id.tv_use).performClick();
        assertEquals(10, shadowOf(host).getNextStartedActivity().getIntExtra("IDENTIFY_TYPE", -1));
    }
}
