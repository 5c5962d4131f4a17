/*
 * Opened through start with a money string and a location array. It shows the money string in a
 * text view and closes when the close icon is tapped.
 */
package dratano.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.dialog.BaseActivity;
import app.module.identify.R;

/**
 * 红包详情: the amount of the red packet just opened on RedPacketResultActivity.
 */
public class RedPacketDetailActivity extends BaseActivity {

    /**
     * Both values travel as intent extras; only "money" is read back in initViews.
     */
    public static void start(Context context, String money, int[] location) {
        Intent intent = new Intent(context, RedPacketDetailActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // A missing extra shows empty text rather than null.
        String money = getIntent().getStringExtra("money");
        ((TextView) findViewById(R.id.tv_money)).setText(money == null ? "" : money);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
