/*
 * Builds a three-column grid of tools and a vertical list of timed tasks from parallel arrays
 * indexed by position. Tapping a tool opens ToolDetailInfoActivity for its type. The list callback
 * resets the matching task to its total time and starts a one-second CountDownTimer sized to the
 * largest remaining time. Each tick decrements every task still above zero and refreshes its row
 * with a payload. The timer is cancelled when the view is destroyed.
 */
package app.identify.dailytool;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.dialog.BaseFragment;
import app.model.tool.TimedTask;
import app.model.tool.ToolItem;
import app.main.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;
import app.identify.core.ui.tool.adapter.ToolIndexAdapter;
import app.identify.core.ui.tool.adapter.ToolIndexContentAdapter;
import measure.tool.activity.ToolDetailInfoActivity;

/**
 * 工具使用页面
 */
public class ToolIndexFragment extends BaseFragment {


    private List<ToolItem> tools;

    /**
     * Index-aligned with toolTypes and toolIcons; initLists reads all three at the same index.
     */
    private int[] toolNameIds = {
            R.string.pub_identify_gradienter_baike,
            R.string.pub_identify_compass_knowledge,
            R.string.pub_identify_focus_moment
    };


    private RecyclerView toolRecycler;
    private RecyclerView contentRecycler;
    private List<TimedTask> timerItems;
    private ToolIndexContentAdapter contentAdapter;
    private CountDownTimer countDownTimer;


    /**
     * Read with the same index as toolTypes, so this array and the two below need at least
     * toolTypes.length entries.
     */
    private int[] timerNameIds = {
            R.string.pub_identify_know_gradienter,
            R.string.pub_identify_know_compass,
            R.string.pub_identify_focus_moment
    };

    private int[] timerDescIds = {
            R.string.pub_identify_know_gradienter_desc,
            R.string.pub_identify_know_compass_desc,
            R.string.pub_identify_finish_focus_function
    };

    /**
     * Durations in seconds: 120, 300 and 1500, that is 2, 5 and 25 minutes.
     */
    private long[] timerDurations = {
            2 * 60,
            5 * 60,
            25 * 60
    };




    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_tool_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        initLists();
    }

    /**
     * 视图初始化
     */
    private void bindViews() {
        toolRecycler = findViewById(R.id.rv_tool);
        contentRecycler = findViewById(R.id.rv_content);
    }

    /**
     * 初始化
     */
    private void initLists() {
        // 工具
        if (tools == null) tools = new ArrayList<>();
        // Clearing first keeps a rebuilt view from showing duplicate entries.
        tools.clear();
        // toolTypes is declared further down, but field initializers run at construction, so it is
        // filled before onCreateView.
        for (int i = 0; i < toolTypes.length; i++) {
            tools.add(new ToolItem(toolTypes[i], toolIcons[i], getString(toolNameIds[i])));
        }
        // Three columns fit the three tools on one row.
        toolRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ToolIndexAdapter toolAdapter = new ToolIndexAdapter(tools, this::onToolClicked);
        toolRecycler.setAdapter(toolAdapter);


        // 定时器
        if (timerItems == null) timerItems = new ArrayList<>();
        timerItems.clear();
        for (int i = 0; i < toolTypes.length; i++) {
            timerItems.add(new TimedTask(
                    toolTypes[i],
                    getString(timerNameIds[i]),
                    getString(timerDescIds[i]),
                    timerDurations[i]
            ));
        }

        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // 15 dp converted to pixels, used as the gap between list items.
        int height = SizeUtils.dp2px(15);
        EdgeSpacingDecoration mEdgeSpacingDecoration = new EdgeSpacingDecoration(height, LinearLayoutManager.VERTICAL, false);
        // 添加 ItemDecoration
        contentRecycler.addItemDecoration(mEdgeSpacingDecoration);
        // The adapter reports a task's type id, which resetTimersByType uses to pick the tasks to
        // reset.
        contentAdapter = new ToolIndexContentAdapter(timerItems, this::resetTimersByType);
        contentRecycler.setAdapter(contentAdapter);
    }


    // 工具类型
    private int[] toolTypes = new int[]{
            4, 3, 12
    };


    private int[] toolIcons = {
            R.drawable.pub_identify_4_gradienter_icon_2,
            R.drawable.pub_identify_4_compass_icon_2,
            R.drawable.pub_identify_4_focus_icon,
    };

    private void onToolClicked(int type) {
        // Only these three types open the detail screen; any other type is ignored.
        if (type == 3 || type == 4 || type == 12) {
            ToolDetailInfoActivity.start(getContext(), type);
        }
    }

    public static ToolIndexFragment newInstance() {
        Bundle args = new Bundle();
        ToolIndexFragment fragment = new ToolIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Stops ticks from touching timerItems and the adapter after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    private void startCountDown(long initTime) {
        // Only one timer runs at a time; tasks keep their current remaining times across the
        // restart.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Runs one second longer than initTime; for example, a maximum of 1500 s gives 1,501,000
        // ms at 1000 ms per tick.
        countDownTimer = new CountDownTimer((initTime + 1) * 1000, 1000) {


            @Override
            public void onTick(long l) {
                for (int i = 0; i < timerItems.size() ; i++) {
                    TimedTask item = timerItems.get(i);
                    // Tasks at zero are skipped so they never go negative, and the payload lets
                    // the adapter rebind only the time.
                    if (item.getRemainTime() > 0) {
                        item.setRemainTime(item.getRemainTime() - 1);
                        contentAdapter.notifyItemChanged(i, "刷新时间");
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private void resetTimersByType(int type) {
        for (TimedTask item : timerItems) {
            if (type == item.getTypeId()) {
                item.setRemainTime(item.getTotalTime());
            }
        }
        // Takes the maximum over all tasks, not only the reset ones: with A at 100 s left and B
        // reset to 300, the timer runs for 300 so A is not cut short.
        long max = 0;
        for (TimedTask item : timerItems) {
            max = Math.max(max, item.getRemainTime());
        }

        // If every task is at zero, no new timer is started.
        if (max != 0) {
            startCountDown(max);
        }
    }
}
