package testidentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.identify.permission.dialog.LocationPermissionFragment;
import vch.qfq.raise_chickens.R;

/** The location tip explains itself first; cancel answers no, granted with GPS on answers yes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    @Test
    public void locationTipAnswersWhatTheUserChose() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        List<Boolean> answers = new ArrayList<>();
        LocationPermissionFragment tip = new LocationPermissionFragment();
        tip.setResultListener(answers::add);

        tip.showIn(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = tip.getView().findViewById(R.id.tv_permission_tip);
        assertEquals(tip.getTipText(), text.getText().toString());
        tip.getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isAdded());

        shadowOf(Steps.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) Steps.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tip.showIn(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        tip.getView().findViewById(R.id.tv_granted).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(false, true), answers);
    }
}
