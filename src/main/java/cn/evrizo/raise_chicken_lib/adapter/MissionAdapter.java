/*
 * Binds a list of daily mission beans to rows showing an icon, a title, either tips or a progress
 * bar, an award count and an action button, and turns button taps into reward claims. A tap does
 * one of three things: it calls claimMission directly, asks the listener to navigate, or first
 * loads a reward video through the ad provider from AppContext and, on success, calls requestFeed
 * with the ad's cpm and encrypted slot id. requestFeed sends the claim through ChickApi, reports a
 * statistics event and shows the feed tip dialog. It then writes the new status, cooldown and
 * button text into the same bean held in the missions list and rebinds that row with the "更新按钮背景"
 * payload. The button's pulse animation is started on attach, on touch release and in payload
 * binds, and cleared on detach, on touch down and after a successful claim. setMissions must be
 * called before any row can appear.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads6.AdListeners.RewardVideoListener;
import app.ads2.AdRepository;
import org.jetbrains.annotations.NotNull;
import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;
import org.greenrobot.eventbus.EventBus;
import app.chicken2.IndexViewModel;
import app.common.IdCardUtils;
import app.common.TimeFormatUtils;
import event.MessageEvent;
import app.reward.popup.DisplayConfig;
import reward.FeedManager;
import app.router.AppContext;
import app.util6.CacheLoader;

import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 任务列表适配器
 */
public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.MissionViewHolder> {

    /**
     * Used for resource lookups, string formatting, the ad DisplayConfig and decoding statistics
     * labels; it must stay alive as long as the adapter binds rows or receives callbacks.
     */
    private Activity activity;
    /**
     * Shared with the caller by reference. Rows are bound by position from this list, and
     * requestFeed and the bind code write status, cooldown, title and button text back into its
     * beans, so a later full or payload bind shows those changes.
     */
    private List<MissionBean.DaymissionlistBean> missions;
    /**
     * Needed to show both dialogs; showLoadingDialog and requestFeed skip showing when it is null
     * or destroyed.
     */
    private FragmentManager fragmentManager;
    /**
     * Created lazily once and reused; shown before a reward ad loads and dismissed in the ad's
     * onResponse or when no ad provider exists.
     */
    private FeedLoadingDialogFragment feedLoadingDialog;
    /**
     * Created lazily on the first claim that returns a positive feed count, then reused for later
     * claims.
     */
    private FeedTipDialogFragment feedTipDialog;
    /**
     * Optional; every call on it is guarded by a null check, so an adapter without a listener
     * simply skips navigation and refresh callbacks.
     */
    private MissionListener listener;
    // 是否为新手引导模式
    private boolean guideMode = false;
    // 是否正在加载广告，防止重复点击
    private boolean mIsLoadingAd = false;
    // 引导模式下是否点击过看广告任务
    private boolean rewardPending = false;

    // ViewHolder类
    public class MissionViewHolder extends RecyclerView.ViewHolder {
        // 背景
        private ConstraintLayout parentLayout;
        // 任务图标
        private ImageView iconView;
        // 任务次数
        private TextView countView;
        // 任务标题
        private TextView titleView;
        // 任务描述
        private TextView tipsView;
        // 按钮布局
        private LinearLayout buttonLayout;
        // 按钮广告图标
        private ImageView adIconView;
        // 按钮内容
        private TextView buttonText;
        // 任务多少进度 pb+tv
        private Group progressGroup;
        // 任务进度
        private ProgressBar progressBar;
        // 任务情况显示
        private TextView progressText;
        // 任务饲料图标 + awardCountView
        private ImageView feedIconView;
        // 每x任务的饲料数量
        private TextView awardCountView;


        /**
         * Looks up every child view once per inflated row; the binds then only set text,
         * visibility and backgrounds on these cached references.
         */
        public MissionViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_icon);
            // 任务次数显示
            countView = itemView.findViewById(R.id.tv_count);
            // 任务标题
            titleView = itemView.findViewById(R.id.tv_title);
            // 任务描述
            tipsView = itemView.findViewById(R.id.tv_tips);
            // 按钮
            buttonLayout = itemView.findViewById(R.id.ll_btn);
            // 按钮广告图表
            adIconView = itemView.findViewById(R.id.iv_ad_icon);
            // 按钮内容
            buttonText = itemView.findViewById(R.id.tv_btn_content);
            // 整体背景
            parentLayout = itemView.findViewById(R.id.cl_parent);
            // 任务进度条
            progressBar = itemView.findViewById(R.id.pb);
            // 任务进度了
            progressText = itemView.findViewById(R.id.tv_current_progress);
            // 任务进度饲料图标
            feedIconView = itemView.findViewById(R.id.iv_feed_icon);
            // 进度组件整体
            progressGroup = itemView.findViewById(R.id.pb_group);
            // 每x任务的奖励文本
            awardCountView = itemView.findViewById(R.id.tv_award_count);
        }
    }

    /**
     * Does not load data; missions stays null, so getItemCount reports 0 until setMissions is
     * called. The CacheLoader call uses the same slot id that type 3 missions pass to
     * showRewardAdForSlot.
     */
    public MissionAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        CacheLoader.show(activity, "chicken_getfoddernow_reward");
    }

    @NonNull
    @NotNull
    @Override
    public MissionViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the item layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item, parent, false);
        return new MissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MissionViewHolder holder, int position) {
        // Safe to index because getItemCount returns the list size, so position is always within
        // the current list when RecyclerView calls this.
        MissionBean.DaymissionlistBean mission = missions.get(position);

        if (mission == null) {
            return;
        }
        // 任务次数显示
        holder.countView.setVisibility(View.VISIBLE);

        // Types 3 and 4 always show a count of 1, types 5 and 6 show the bean's awardcount, and
        // any other type hides the view with INVISIBLE so the row keeps its layout space.
        if (mission.getType() == 3) {
            holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1));
        } else if (mission.getType() == 4) {
            holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), 1));
        } else if (mission.getType() == 5 || mission.getType() == 6) {
            if (mission.getData() != null) {
                holder.countView.setText(String.format(activity.getResources().getString(R.string.feed_count_unit), mission.getData().getAwardcount()));
            }
        } else {
            holder.countView.setVisibility(View.INVISIBLE);
        }

        // 任务icon
        if (mission.getType() == 3 || mission.getType() == 6) {
            // 激励广告任务
            if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                // 任务已完成或冷却中
                holder.adIconView.setVisibility(View.GONE);
            } else {
                // For types 3 and 6 the ad icon only appears while the mission is neither in
                // status 3 nor cooling down; type 5 shows it only in status 2.
                holder.adIconView.setVisibility(View.VISIBLE);
            }
        } else if (mission.getType() == 5) {
            if (mission.getStatus() != 2) {
                holder.adIconView.setVisibility(View.GONE);
            } else {
                holder.adIconView.setVisibility(View.VISIBLE);
            }
        } else {
            // 其他任务
            holder.adIconView.setVisibility(View.GONE);
        }

        // Writes into the bean itself, not only the view, so the payload bind and any later bind
        // read this rewritten title. For example, an awardcount of 4 in status 2 gives "可领4份".
        if (mission.getType() == 5) {
            if (mission.getStatus() == 2 || mission.getStatus() == 3) {
                if (mission.getData() != null) {
                    mission.setTitle("可领" + mission.getData().getAwardcount() + "份");
                }
            }
        }

        if (mission.getResIcon() != 0) {
            holder.iconView.setImageResource(mission.getResIcon());
        }
        // 任务名
        if (!StringUtils.isEmpty(mission.getTitle())) {
            holder.titleView.setText(mission.getTitle());
        } else {
            holder.titleView.setText("");
        }
        // 任务描述
        if (!StringUtils.isEmpty(mission.getTips())) {
            holder.tipsView.setText(mission.getTips());
        } else {
            holder.tipsView.setText("");
        }

        // Reset to 5dp on every bind because a recycled holder may still carry the margin computed
        // for another row's percentage; the posted calculation below only overrides it when there
        // is room.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.progressText.getLayoutParams();
        // 设置距离左边的距离为 5dp（转换为像素）
        layoutParams.leftMargin = SizeUtils.dp2px(5f);
        holder.progressText.setLayoutParams(layoutParams);

        if (mission.getType() == 2 || mission.getType() == 5) {
            // 显示进度
            holder.progressGroup.setVisibility(View.VISIBLE);
            // Types 2 and 5 swap the tips line for the progress group; other types do the reverse
            // in the else branch, so exactly one of the two is visible.
            holder.tipsView.setVisibility(View.INVISIBLE);
            if (mission.getData() != null) {
                holder.progressBar.setMax(mission.getData().getTotalcount());
                holder.progressBar.setProgress(mission.getData().getCompeletcount());
                String result;
                if (mission.getData().getTotalcount() != 0) {
                    // The ratio is rounded to two decimals and then scaled to a whole percent. For
                    // example, 3 completed out of 7 gives 0.43, then 43.00, then "43", shown as
                    // "43%". A totalcount of 0 skips this block and leaves the previous label text
                    // in place.
                    BigDecimal bd = new BigDecimal(mission.getData().getCompeletcount()).divide(new BigDecimal(mission.getData().getTotalcount()), 2, RoundingMode.HALF_UP);
                    // 换算成百分比
                    result = bd.multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP).toPlainString();
                    holder.progressText.setText(result + "%");

                    String finalResult = result;
                    // Posting defers the width reads until after the pending layout pass, so both
                    // the bar's width and the label's width for the newly set text are laid-out
                    // sizes and not zero.
                    holder.progressBar.post(() -> {
                        // 获取ProgressBar 的宽度
                        int width = holder.progressBar.getWidth();

                        holder.progressText.post(() -> {
                            // 获取控件的宽度
                            int tv_current_progressWidth = holder.progressText.getWidth();
                            int progressTextLeftMargin = 0;
                            // Places the label's right edge at the filled end of the bar. For
                            // example, a bar 600px wide at 43% with a 60px label gives 600*43/100
                            // - 60 = 198.
                            progressTextLeftMargin = (width * Integer.parseInt(finalResult) / 100) - tv_current_progressWidth;
                            // Only moves the label when at least 5dp of room remains. If 5dp is
                            // 15px, 198 becomes 183. At 5% the result is 30 - 60 = -30, so the
                            // label keeps the 5dp margin set before the post.
                            if ((progressTextLeftMargin - SizeUtils.dp2px(5f)) > 0) {
                                progressTextLeftMargin = progressTextLeftMargin - SizeUtils.dp2px(5f);
                                // 设置progressText的位置
                                ConstraintLayout.LayoutParams progressLayoutParams = (ConstraintLayout.LayoutParams) holder.progressText.getLayoutParams();
                                // 设置距离左边的距离
                                progressLayoutParams.leftMargin = progressTextLeftMargin;
                                holder.progressText.setLayoutParams(progressLayoutParams);
                            }
                        });
                    });
                }
                // A non-positive awardcount falls back to the fixed text "x10" rather than showing
                // x0.
                if (mission.getData().getAwardcount() <= 0) {
                    holder.awardCountView.setText("x10");
                } else {
                    holder.awardCountView.setText("x" + mission.getData().getAwardcount());
                }
            }

            // Only type 2 keeps the award text; type 5 clears it here even after it was set just
            // above.
            if (mission.getType() != 2) {
                holder.awardCountView.setText("");
            }
        } else {
            // 显示tips
            holder.progressGroup.setVisibility(View.INVISIBLE);
            holder.tipsView.setVisibility(View.VISIBLE);
        }

        // 任务时段显示
        if (mission.getType() == 6) {
            if (mission.getData() != null) {
                String text = "倒计时结束可立领" + mission.getData().getAwardcount() + "份";
                // The prefix "倒计时结束可立领" is eight characters long, so index 8 is where the award
                // count starts. For example, an awardcount of 15 colours characters 8 to 10, the
                // "15".
                int currentPosition = 8;
                int dateLength = String.valueOf(mission.getData().getAwardcount()).length();

                // 创建 SpannableString
                SpannableString spannableString = new SpannableString(text);
                // 奖励数量标红
                ForegroundColorSpan youColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b));
                spannableString.setSpan(youColorSpan, currentPosition, currentPosition + dateLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tipsView.setText(spannableString);

                if (mission.getStatus() == 3) {
                    // Sets the button text in the bean before the button-text step below reads it,
                    // so this bind already shows it.
                    mission.setButton("今日已领完");
                } else {
                    if (mission.getFreezeseconds() > 0) {
                        // Changes only the view, not the bean, so the title shows the remaining
                        // duration until the next bind recomputes it.
                        holder.titleView.setText(TimeFormatUtils.formatDuration(mission.getFreezeseconds()) + "后可领" + mission.getData().getAwardcount() + "份");
                    }
                    // Runs on every bind of a type 6 row that is not in status 3, so any button
                    // text sent by the server or set in requestFeed for this type is replaced with
                    // the formatted award count.
                    mission.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), mission.getData().getAwardcount()));
                }
            }
        }


        // 按钮背景色
        if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
            if (mission.getStatus() == 1) {
                // For types 1, 2 and 5 the drawable follows the status alone; a status outside 1
                // to 3 keeps whatever background the recycled holder had.
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
            } else if (mission.getStatus() == 2) {
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
            } else if (mission.getStatus() == 3) {
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            }
        } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
            if (mission.getFreezeseconds() > 0) {
                // For types 3, 4 and 6 a running cooldown takes precedence over status and uses
                // the same drawable as status 3.
                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
            } else {
                if (mission.getStatus() == 3) {
                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                } else {
                    holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                }
            }
        }

        // 任务按钮文案
        holder.buttonText.setTextSize(17);
        holder.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
        // 先设置按钮背景色，然后设置文案
        if (!StringUtils.isEmpty(mission.getButton())) {
            holder.buttonText.setText("" + mission.getButton());
        } else {
            holder.buttonText.setText("");
        }
        if (mission.getFreezeseconds() > 0) {
            holder.buttonText.setTextSize(15);
            holder.buttonText.setTypeface(Typeface.DEFAULT);
            // A cooldown replaces any button text with the countdown; the click handler shows the
            // same string in a toast.
            holder.buttonText.setText("" + TimeFormatUtils.formatCountdown(mission.getFreezeseconds()));
        }
        // Replaced on every bind. It captures this bind's mission bean, so the touch response
        // follows that bean's current fields when the event occurs.
        holder.buttonLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Cancels the pulse so the 0.8 scale below is not overridden by the
                        // running scale animation while the finger is down.
                        clearViewAnimation(holder.buttonLayout);

                        holder.buttonLayout.setScaleX(0.8f);
                        holder.buttonLayout.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // 松手后按任务状态恢复按钮动画
                        if (mission != null) {
                            // On release the pulse resumes for types 1, 3 and 5 in status 2, or
                            // for types 3, 4 and 6 that are not in status 3 and not cooling down;
                            // otherwise the button stays still.
                            if ((mission.getType() == 1 || mission.getType() == 3 || mission.getType() == 5) && mission.getStatus() == 2) {
                                startPulseAnimation(holder);
                            } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                                if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                                    startPulseAnimation(holder);
                                }
                            }
                        }
                        holder.buttonLayout.setScaleX(1.0f);
                        holder.buttonLayout.setScaleY(1.0f);
                    }
                    break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the click handler registered
                // below still receives the tap after this scaling feedback.
                return false;
            }
        });
        // The handler checks status 3 first, then cooldown, then dispatches by type; it uses the
        // position and bean captured at bind time.
        QfqFunctionUtil.setClickEvent(holder.buttonLayout, () -> {
            if (mission.getStatus() == 3) {
                ToastUtils.showShort("今日已领完");
                // In guide mode, a tap on a finished or cooling mission ends the guide through
                // EventBus because no reward can follow.
                if (guideMode) {
                    // 引导结束
                    EventBus.getDefault().post(new MessageEvent("LAST_GUIDE_END", null));
                }
                return;
            }
            if (mission.getFreezeseconds() > 0) {
                if (guideMode) {
                    // 引导结束
                    EventBus.getDefault().post(new MessageEvent("LAST_GUIDE_END", null));
                }
                String text = TimeFormatUtils.formatCountdown(mission.getFreezeseconds());
                if (!StringUtils.isEmpty(text)) {
                    // The countdown text may contain line breaks for the two-line button; the
                    // toast removes them.
                    ToastUtils.showShort(text.replaceAll("\n", ""));
                }
                return;
            }

            switch (mission.getType()) {
                case 1:
                case 2:
                    // 领取任务奖励
                    if (mission.getStatus() == 2) {
                        // Types 1 and 2 claim only in status 2 and navigate only in status 1; any
                        // other status does nothing.
                        claimMission(position, mission, holder);
                    } else if (mission.getStatus() == 1) {
                        // 跳转去做任务
                        if (listener != null) {
                            listener.onNavigateToTask();
                        }
                    }
                    break;
                case 3:
                    // 观看广告获取饲料
                    if (guideMode) {
                        // Marks that the guide's reward tap happened. requestFeed passes this to
                        // the tip dialog as the last guide step and then clears it.
                        rewardPending = true;
                    }
                    // The key defaults to true, so on first use the slot id comes from FeedManager
                    // together with its fullScreenMode. After that ad succeeds, showRewardVideo
                    // stores false and later taps use the fixed slot below. An empty event name
                    // also falls through to the fixed slot.
                    if (MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true)) {
                        String mCurrentSlotId = FeedManager.getInstance().getEventName();
                        boolean fullScreenMode = FeedManager.getInstance().fullScreenMode;
                        if (!StringUtils.isEmpty(FeedManager.getInstance().getEventName())) {
                            showRewardVideo(position, mission, holder, mCurrentSlotId, true, fullScreenMode);
                            return;
                        }
                    }
                    showRewardAdForSlot(position, mission, holder, "chicken_getfoddernow_reward");
                    break;
                case 4:
                    // 领取任务奖励
                    claimMission(position, mission, holder);
                    break;
                case 6:
                    // Type 6 reaches this point only when its cooldown is over and its status is
                    // not 3, because both cases returned earlier.
                    showRewardAdForSlot(position, mission, holder, "chicken_getfoddertime_reward");
                    break;
                case 5:
                    if (mission.getStatus() == 2) {
                        showRewardAdForSlot(position, mission, holder, "chicken_getfodderafter_reward");
                    } else if (mission.getStatus() == 1) {
                        if (mission.getData() != null) {
                            // For example, totalcount 10 and compeletcount 7 give lastCount 3 and
                            // the toast "再喂3份即可领取哦"; no toast appears when nothing is left.
                            int lastCount = mission.getData().getTotalcount() - mission.getData().getCompeletcount();
                            if (lastCount > 0) {
                                ToastUtils.showShort("再喂" + lastCount + "份即可领取哦");
                            }
                        }
                    }
                    break;
                default:
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MissionViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // 使用payload实现局部刷新
        if (payloads != null && payloads.size() > 0) {
            // A partial rebind for the payload posted by requestFeed. It touches only the ad icon,
            // background, animation, title, tips and button, leaving count, icon image and
            // progress as they were.
            MissionBean.DaymissionlistBean mission = missions.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                Object object = payloads.get(i);
                // Any payload other than this exact string is ignored, so a non-empty payload list
                // without it changes nothing on the row.
                if (object instanceof String && object.equals("更新按钮背景")) {
                    // 指定的更新按钮背景

                    if (mission == null) {
                        // Returns from the whole method, so any remaining payloads in the list are
                        // not processed.
                        return;
                    }

                    // 任务icon
                    if (mission.getType() == 3 || mission.getType() == 6) {
                        // 激励广告任务
                        if (mission.getStatus() == 3 || mission.getFreezeseconds() > 0) {
                            // 任务已完成或冷却中
                            holder.adIconView.setVisibility(View.GONE);
                        } else {
                            holder.adIconView.setVisibility(View.VISIBLE);
                        }
                    } else if (mission.getType() == 5) {
                        if (mission.getStatus() != 2) {
                            holder.adIconView.setVisibility(View.GONE);
                        } else {
                            holder.adIconView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 其他任务
                        holder.adIconView.setVisibility(View.GONE);
                    }

                    // 按钮背景色
                    if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
                        if (mission.getStatus() == 1) {
                            holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ff44b6ff_to_ff159af0_bg));
                        } else if (mission.getStatus() == 2) {
                            holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                        } else if (mission.getStatus() == 3) {
                            holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                        }
                    } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                        if (mission.getFreezeseconds() > 0) {
                            holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                        } else {
                            if (mission.getStatus() == 3) {
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffadb2ac_to_ff9a9f99_bg));
                            } else {
                                holder.buttonLayout.setBackground(activity.getResources().getDrawable(R.drawable.radius_19dp_ffffbf25_to_fffb8716_bg));
                            }
                        }
                    }

                    // 按钮动画的设置
                    if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
                        if (mission.getStatus() == 2) {
                            startPulseAnimation(holder);
                        } else {
                            clearViewAnimation(holder.buttonLayout);
                        }
                    } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                        if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                            startPulseAnimation(holder);
                        } else {
                            clearViewAnimation(holder.buttonLayout);
                        }
                    } else {
                        // 其他任务类型
                        clearViewAnimation(holder.buttonLayout);
                    }

                    // 任务名
                    if (!StringUtils.isEmpty(mission.getTitle())) {
                        holder.titleView.setText(mission.getTitle());
                    } else {
                        holder.titleView.setText("");
                    }

                    // 任务描述
                    if (!StringUtils.isEmpty(mission.getTips())) {
                        holder.tipsView.setText(mission.getTips());
                    } else {
                        holder.tipsView.setText("");
                    }

                    // 任务时段显示
                    if (mission.getType() == 6) {
                        if (mission.getData() != null) {
                            String text = "倒计时结束可立领" + mission.getData().getAwardcount() + "份";
                            int currentPosition = 8;
                            int dateLength = String.valueOf(mission.getData().getAwardcount()).length();

                            // 创建 SpannableString
                            SpannableString spannableString = new SpannableString(text);
                            // 奖励数量标红
                            ForegroundColorSpan youColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.fffb303b));
                            spannableString.setSpan(youColorSpan, currentPosition, currentPosition + dateLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.tipsView.setText(spannableString);

                            if (mission.getStatus() == 3) {
                                mission.setButton("今日已领完");
                            } else {
                                if (mission.getFreezeseconds() > 0) {
                                    // As in the full bind, only the view's title changes here
                                    // while the bean keeps its own title.
                                    holder.titleView.setText(TimeFormatUtils.formatDuration(mission.getFreezeseconds()) + "后可领" + mission.getData().getAwardcount() + "份");
                                }
                                mission.setButton(String.format(activity.getResources().getString(R.string.getNumberPart), mission.getData().getAwardcount()));
                            }
                        }
                    }
                    // 任务按钮文案
                    holder.buttonText.setTextSize(17);
                    holder.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
                    // 先设置按钮背景色，然后设置文案
                    if (!StringUtils.isEmpty(mission.getButton())) {
                        holder.buttonText.setText("" + mission.getButton());
                    } else {
                        holder.buttonText.setText("");
                    }
                    // Checked after the normal text is set, so a cooldown still in effect replaces
                    // it with the countdown and the smaller regular font.
                    if (mission.getFreezeseconds() > 0) {
                        holder.buttonText.setTextSize(15);
                        holder.buttonText.setTypeface(Typeface.DEFAULT);
                        holder.buttonText.setText("" + TimeFormatUtils.formatCountdown(mission.getFreezeseconds()));
                    }
                }
            }
        } else {
            // 走全刷新逻辑
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull MissionViewHolder holder) {
        // Clearing on detach stops the infinitely repeating pulse while the row is off screen;
        // onViewAttachedToWindow decides again whether it should run.
        super.onViewDetachedFromWindow(holder);
        // 当View不再显示时清除动画
        clearViewAnimation(holder.buttonLayout);
    }

    /**
     * 开始按钮的脉动动画
     */
    public void startPulseAnimation(MissionViewHolder holder) {
        // Always clears first so repeated calls never stack a second animation on the same view.
        if (holder.buttonLayout == null) {
            return;
        }
        // 先清除旧动画
        clearViewAnimation(holder.buttonLayout);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.scale_12_to_10);
        // REVERSE with INFINITE makes the loaded scale animation play back and forth until
        // clearViewAnimation cancels it.
        anim.setRepeatMode(Animation.REVERSE); // 设置动画重复模式
        anim.setRepeatCount(Animation.INFINITE); // 设置动画重复次数
        holder.buttonLayout.startAnimation(anim);
    }

    /**
     * 清除并重置控件的动画
     */
    public void clearViewAnimation(View view) {
        // Cancels the running animation, detaches it with clearAnimation and then drops the
        // reference, so getAnimation returns null afterwards.
        if (view == null) return;

        // 取消任何正在进行的动画
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }

        // 重置动画状态
        view.clearAnimation();
        view.setAnimation(null);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull MissionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 当View开始显示时重新设置动画
        try {
            // A holder with no adapter position returns -1, and a null list fails as well; both
            // throw inside get and are caught below, leaving the button's animation as it was.
            MissionBean.DaymissionlistBean mission = missions.get(holder.getAdapterPosition());
            if (mission != null) {
                // 按钮动画的设置
                if (mission.getType() == 1 || mission.getType() == 2 || mission.getType() == 5) {
                    if (mission.getStatus() == 2) {
                        startPulseAnimation(holder);
                    } else {
                        clearViewAnimation(holder.buttonLayout);
                    }
                } else if (mission.getType() == 3 || mission.getType() == 4 || mission.getType() == 6) {
                    if (mission.getStatus() != 3 && mission.getFreezeseconds() <= 0) {
                        startPulseAnimation(holder);
                    } else {
                        clearViewAnimation(holder.buttonLayout);
                    }
                } else {
                    // 其他任务类型
                    clearViewAnimation(holder.buttonLayout);
                }
            }
        } catch (Exception exception) {
            // Errors are only printed, so a failed lookup never crashes a scroll.
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never binds before setMissions supplies
        // data.
        return missions == null ? 0 : missions.size();
    }

    /**
     * A null argument is ignored and the current list stays. A non-null list is stored as given
     * and fully rebound, which also resets every row's margins and text.
     */
    public void setMissions(List<MissionBean.DaymissionlistBean> missions) {
        if (missions != null) {
            this.missions = missions;
            notifyDataSetChanged();
        }
    }

    /**
     * Reuses one dialog instance. It is shown only if not already added and the fragment manager
     * is present and not destroyed, so repeated calls never stack dialogs.
     */
    public void showLoadingDialog() {
        if (feedLoadingDialog == null) {
            feedLoadingDialog = new FeedLoadingDialogFragment();
        }
        if (!feedLoadingDialog.isAdded()) {
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                feedLoadingDialog.show(fragmentManager, "loading");
            }
        }
    }

    public void requestFeed(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder, String adId, Integer adCpm, Integer adSource, String adv_id) {
        // For ad rewards the four ad fields come from showRewardVideo; claimMission passes them
        // all as null. The position parameter is not used; the row is found again with indexOf on
        // success.
        ChickApi.getInstance().claimTodayMissionAward(adId, adCpm, adSource, adv_id, mission.getType(), new ResultCallback<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean bean) {

                // Stops the pulse right away; the payload rebind below restarts it if the new
                // status still calls for one.
                if (holder != null) {
                    clearViewAnimation(holder.buttonLayout);
                }
                // 作用只是为了上报数据
                if (bean != null) {
                    // Picks the statistics label by mission type. Types 1 and 2 take theirs from
                    // string resources through Base64Utils; any other type gets an empty label,
                    // and no event is sent for it.
                    String feedSource;
                    switch (mission.getType()) {
                        case 1:
                            feedSource = Base64Utils.decodeStr(activity.getString(R.string.get_it_once_a_day));
                            break;
                        case 2:
                            feedSource = Base64Utils.decodeStr(activity.getString(R.string.take_it_3_times_a_day));
                            break;
                        case 3:
                            feedSource = "看广告领取";
                            break;
                        case 4:
                            feedSource = "免广告领取";
                            break;
                        case 5:
                            // 再喂n次 领取m个
                            feedSource = "再喂n份领m份";
                            break;
                        case 6:
                            // a时段后可领b份
                            feedSource = "a时段后可领b份";
                            break;
                        default:
                            feedSource = "";
                            break;
                    }
                    if (!StringUtils.isEmpty(feedSource)) {
                        // Sent whenever a bean came back, even if its result flag is false, using
                        // the feed count from the response.
                        QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", bean.getFeed()).params("chicken_getfodder_source", feedSource).send();
                    }
                }
                if (bean != null && bean.isResult()) {
                    // The tip dialog appears only for a positive feed count, when the fragment
                    // manager is not null, not destroyed, and the dialog is not already showing.
                    if (bean.getFeed() > 0) {
                        if (fragmentManager != null) {
                            // 弹出饲料提示框
                            if (feedTipDialog == null) {
                                feedTipDialog = new FeedTipDialogFragment();
                            }
                            // The guide flag is handed over and reset before the show check, so it
                            // is consumed even if the dialog is already added or the manager is
                            // destroyed.
                            feedTipDialog.setLastGuideStep(rewardPending);
                            rewardPending = false;
                            if (!feedTipDialog.isAdded() && !fragmentManager.isDestroyed()) {
                                // 弹出任务饲料提示框
                                feedTipDialog.showWithCount(fragmentManager, "getFeedTipsDialogFragment", bean.getFeed());
                            }
                        }
                    }
                    // true for every type except 1 and 2; passed to addFeed along with the amount
                    // so the view model can tell the two kinds of claims apart.
                    boolean isNowFeedClick = mission.getType() != 1 && mission.getType() != 2;
                    // 更新任务数量饲料
                    IndexViewModel.getInstance().addFeed(bean.getFeed(), isNowFeedClick);
                    // 更新列表, 任务成功 更新对应任务的状态
                    MissionBean.DaymissionlistBean daymission_bean = mission;
                    // Looks the bean up by equals in the current list rather than trusting the
                    // bound position; if setMissions has since replaced the list with other
                    // objects, index is -1 and no row is refreshed.
                    int index = missions.indexOf(mission);
                    // Status 3 forces the cooldown to zero so a finished mission never shows a
                    // countdown; any other status takes the server's freezeseconds.
                    daymission_bean.setStatus(bean.getStatus());
                    if (daymission_bean.getStatus() == 3) {
                        daymission_bean.setFreezeseconds(0);
                    } else {
                        daymission_bean.setFreezeseconds(bean.getFreezeseconds());
                    }
                    if (daymission_bean.getStatus() == 3) {
                        daymission_bean.setButton("今日已领完");
                        if (index >= 0) {
                            // Rebinds only this row through the payload path, which also restarts
                            // or clears the pulse for the new state.
                            notifyItemChanged(index, "更新按钮背景");
                        }
                    } else {
                        if (daymission_bean.getFreezeseconds() > 0) {
                            // A new cooldown empties the button text and, instead of notifying the
                            // row, leaves the redraw to the listener's onCountdownStarted.
                            daymission_bean.setButton("");
                            if (listener != null) {
                                listener.onCountdownStarted();
                            }
                        } else {
                            // No cooldown and not finished resets the button to "去完成" and
                            // refreshes the row.
                            daymission_bean.setButton("去完成");
                            if (index >= 0) {
                                notifyItemChanged(index, "更新按钮背景");
                            }
                        }
                    }
                }
                // 通知刷新数据
                if (listener != null) {
                    // Called after every successful response, including a null bean or a false
                    // result, so the caller can reload data either way.
                    listener.onDataRefreshed();
                }
            }

            @Override
            public void error(int code, String msg) {
                // Only a toast is shown; the request's failure does not touch the bean, the
                // animation or the tip dialog.
                ToastUtils.showShort("" + msg);
            }
        });
    }

    /**
     * Claims without watching an ad by sending null for all ad fields.
     */
    public void claimMission(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder) {
        requestFeed(position, mission, holder, null, null, null, null);
    }

    /**
     * Ordinary ad slots use no skip protection and are never full screen.
     */
    private void showRewardAdForSlot(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder, String adId) {
        // 激励广告
        showRewardVideo(position, mission, holder, adId, false, false);
    }


    /**
     * isStartSkipProtection and fullScreenMode are true only on the first type 3 path. That path
     * takes fullScreenMode from FeedManager, and skip protection makes a successful load store the
     * first-load flag as false.
     */
    private void showRewardVideo(int position, MissionBean.DaymissionlistBean mission, MissionViewHolder holder, String adId, boolean isStartSkipProtection, boolean fullScreenMode) {
        if (StringUtils.isEmpty(adId)) {
            return;
        }
        // Only one reward ad may load at a time across all rows. The flag is set before the dialog
        // opens and cleared in onResponse, or at once when there is no ad provider. An empty adId
        // returns before the flag is touched.
        if (mIsLoadingAd) {
            return;
        }
        mIsLoadingAd = true;
        // 展示一个加载dialog
        showLoadingDialog();
        // 加载激励广告组件
        if (AppContext.getAdProvider() != null) {
            // The slot id is passed as the config's url, and fullScreenMode is handed to
            // setLargeOrCloseOnTouch.
            DisplayConfig config = new DisplayConfig(activity);
            config.setUrl(adId);
            config.setLargeOrCloseOnTouch(fullScreenMode);
            AppContext.getAdProvider().loadRewardVideo(config, new RewardVideoListener() {
                // Filled by onVideoShow; stays null when that callback is not called before
                // onResponse, and the encrypted id sent onward is then null too.
                public String mCurrentSlotId;

                @Override
                public void onVideoShow(String slotId) {
                    mCurrentSlotId = slotId;
                }

                @Override
                public void onResponse(boolean isSuccess, String cpm) {
                    // Runs for both outcomes, so the loading dialog and the single-load flag are
                    // released whether or not the ad succeeded.
                    if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                        feedLoadingDialog.dismiss();
                    }
                    mIsLoadingAd = false;
                    // 加载广告是否成功
                    if (isSuccess) {
                        // The type code and the ad source follow fullScreenMode: 4 for the
                        // ordinary case and 5 for full screen. The ecpm report is made only in the
                        // ordinary case.
                        int adCpm = AdRepository.resolveType(fullScreenMode ? 5 : 4);
                        String encrypt = null;
                        if (mCurrentSlotId != null) {
                            encrypt = QfqAESUtil.encrypt(mCurrentSlotId);
                        }
                        if (!fullScreenMode) {
                            IdCardUtils.reportEcpm(cpm, adCpm, 4, encrypt);
                        }
                        // The ad's cpm string goes into requestFeed's adId parameter, with the
                        // resolved type as adCpm and the encrypted slot id as adv_id.
                        requestFeed(position, mission, holder, cpm, adCpm, !fullScreenMode ? 4 : 5, encrypt);
                        if (isStartSkipProtection) {
                            // Uses the raw, not encrypted, slot id, and clears the first-load flag
                            // so the next type 3 tap uses the fixed slot.
                            ChickApi.getInstance().setMemberFlag(cpm, mCurrentSlotId);
                            MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        }
                    } else {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }
            });
        } else {
            // With no ad provider the dialog is closed and the flag cleared at once, with no
            // toast, so the tap just ends.
            if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
                feedLoadingDialog.dismiss();
            }
            mIsLoadingAd = false;
        }
    }

    /**
     * Replaces any previous listener; pass null to stop callbacks, since each call checks for
     * null.
     */
    public void setListener(MissionListener listener) {
        this.listener = listener;
    }

    public interface MissionListener {
        /**
         * Called when a claim leaves the mission cooling down; the adapter does not refresh that
         * row itself in that case.
         */
        void onCountdownStarted();

        /**
         * Called when a type 1 or 2 mission in status 1 is tapped.
         */
        void onNavigateToTask();

        /**
         * Called after every successful claim response, whatever its contents.
         */
        void onDataRefreshed();
    }

    /**
     * 设置是否为新手引导模式
     *
     * @param guideMode 是否开启引导模式
     */
    public void setGuideMode(boolean guideMode) {
        // Read at tap time, so switching it affects the next click. In guide mode a finished or
        // cooling mission posts LAST_GUIDE_END, and a type 3 tap marks the pending reward for the
        // tip dialog.
        this.guideMode = guideMode;
    }
}
