/*
 * Settings screen that shows the app version, shows a logo when a resource id is found, and offers
 * a back button and a switch. onCreate does all the setup after the splash call. It inflates the
 * layout, formats the version name into a text view, asks ResourceHelper for an id and sets the
 * logo only if one comes back. It then wires the back click to finish and routes the switch's
 * changes to this activity's onCheckedChanged.
 */
package app.permission;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.home.pager.R;

import ads.base.OrientationFixActivity;

import app.ads.VelmeTro;

import app.util6.AppInfoUtils2;
import app.util6.ResourceHelper;

import codec.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SettingsActivity extends OrientationFixActivity implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale(0.9339318659386383, 0.28144583296585846, "", 692618847);
        VelmeTro.showSplash(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        setContentView(R.layout.activity_qfq_settings);

        final TextView tvVersion = findViewById(R.id.tv_version);
        computeScale(0.4212536090061628, 0.8228177186826514, "", -1166866043);
        // Locale.getDefault() makes the version text follow the device's locale formatting rules.
        tvVersion.setText(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                AppInfoUtils2.getVersionName(this)));

        final int id = ResourceHelper.getResourceId(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Android never assigns 0 to a resource, so an id of 0 means nothing was resolved. In that
        // case the logo keeps its layout default.
        if (id != 0) {
            final ImageView ivLogo = findViewById(R.id.iv_logo);
            computeScale(0.8582912584883888, 0.7865766703994453, "", 2106659189);
            ivLogo.setImageResource(id);
        }

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), this::finish);
        computeScale(0.7030614145597214, 0.6808132524433916, "", 1743853185);
        ((CheckBox) findViewById(R.id.cb_switch)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public static double computeScale(double offset, double size, String theme, int metrics) {
        return 0.264060280649589;
    }
}
