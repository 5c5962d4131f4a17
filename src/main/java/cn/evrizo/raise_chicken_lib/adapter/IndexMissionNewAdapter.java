/*
 * Adapts a list of IndexMissionData into a RecyclerView that mixes two row layouts: progress and
 * answer missions, and red-packet group entries. getItemViewType returns a layout resource id,
 * onCreateViewHolder inflates that id directly, and onBindViewHolder branches on the holder's view
 * type and then on the mission type. Each holder keeps a ConstraintSet cloned from its row, which
 * the bind code edits and then applies. Taps go through handleMissionClick, which chooses a toast
 * or a dialog from the mission status, or through onGroupClick, which routes to a web page. A
 * "更新时间" payload refreshes only the status button.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.common.TimeFormatUtils;

import org.jetbrains.annotations.NotNull;

import app.router.AppContext;

import app.route.RouteInfo;

import app.config4.WalletUrls;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexMissionNewAdapter extends RecyclerView.Adapter<IndexMissionNewAdapter.IndexMissionNewViewHolder> {


    private static final String TAG = IndexMissionNewAdapter.class.getSimpleName();
    private Context context;
    /**
     * Set by setData, which stores the caller's list reference. Null until then, which
     * getItemCount reports as zero rows.
     */
    private List<IndexMissionData> missions;

    public IndexMissionNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only types 3 to 5 map to a page, and type 5 alone requires login. Any other type does
     * nothing on click.
     */
    private void onGroupClick(IndexMissionData mission, View view) {
        switch (mission.getType()) {
            case 3:
                openUrl(WalletUrls.getPageUrl() + "luckygroup/envelope/home?type=0", false);
                break;
            case 4:
                openUrl(WalletUrls.getPageUrl() + "luckygroup/envelope/home?type=1", false);
                break;
            case 5:
                openUrl(WalletUrls.getPageUrl() + "luckygroup/chat/list2", true);
                break;
            default:
                break;

        }
    }

    private void onItemClick(IndexMissionData mission) {
        handleMissionClick(mission);
    }

    private void onButtonClick(IndexMissionData mission) {
        handleMissionClick(mission);
    }

    /**
     * Routing happens only through the account provider's init. When AppContext has no provider,
     * the click is silently dropped.
     */
    private void openUrl(String url, boolean needLogin) {
        RouteInfo routeInfo = new RouteInfo();
        routeInfo.setNeedLogin(needLogin);
        routeInfo.setAnimated(false);
        routeInfo.setUrl(url);

        if (AppContext.getAccountProvider() != null) {
            AppContext.getAccountProvider().init(context, routeInfo);
        }

    }

    /**
     * Status 3 is checked first, so a finished mission only toasts, whatever its type. Status 2
     * toasts the formatted freeze time and ignores type. Status 4 ignores type as well.
     */
    private void handleMissionClick(IndexMissionData mission) {
        if (mission == null)
            return;

        if (mission.getStatus() == 3) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }

        if (mission.getStatus() == 1) {
            if (mission.getType() == 1) {
                Intent intent = new Intent(context, ExtraRedPacketActivityDialog.class);
                context.startActivity(intent);
            } else if (mission.getType() == 2) {//问答打赏
                Intent intent = new Intent(context, AnswerAwardActivityDialog.class);
                context.startActivity(intent);
            }
        } else {
            if (mission.getStatus() == 2) {

                String formatSeconds = TimeFormatUtils.formatDuration(mission.getFreezeseconds());
                ToastUtils.showShort(formatSeconds + "后可领");
            } else if (mission.getStatus() == 4) {
                // The MMKV counter defaults to 0 when unset. With 3 or more stored, the withdraw
                // dialog opens. Otherwise the tip dialog gets the remaining count, e.g. a stored 1
                // passes 3 - 1 = 2.
                int recordTimes = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
                if (recordTimes >= 3) {
                    Intent intent = new Intent(context, WithDrawActivityDialog.class);
                    context.startActivity(intent);
                } else {
                    GetRPMissionTipActivityDialog.start(context, 3 - recordTimes, false);
                }
            }
        }
    }

    /**
     * Also called from the payload bind, so it must depend only on the mission and the holder.
     * When the inflated layout has no tv_status, findViewById gave null and nothing is updated.
     */
    private void updateStatus(IndexMissionData mission, IndexMissionNewViewHolder holder) {
        if (holder.statusView == null) {
            return;
        }

        //更新按钮形状、文字内容
        if (mission.getStatus() == 1) {
            if (mission.getType() == 1) {
                holder.statusView.setText(Base64Utils.decodeStr(context.getString(R.string.to_with_draw)));
            } else {
                if (mission.getType() == 2) {
                    holder.statusView.setText(Base64Utils.decodeStr(context.getString(R.string.to_get_money)));
                }
            }

            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_index_mission_active_bg, null));
        } else if (mission.getStatus() == 2) {
            // Only type 2 is restyled for status 2, and only type 1 for status 4. In any other
            // combination the recycled view keeps the text and background from its previous bind.
            if (mission.getType() == 2) {
                String time = TimeFormatUtils.formatDuration(mission.getFreezeseconds());
                holder.statusView.setText(time + "\n" + "后可领");

                holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffbbb9b9_bg, null));
            }
        } else if (mission.getStatus() == 3) {
            holder.statusView.setText("已完成");

            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffbbb9b9_bg, null));
        } else if (mission.getStatus() == 4) {
            if (mission.getType() == 1) {
                holder.statusView.setText(Base64Utils.decodeStr(context.getString(R.string.immediate_withdrawal)));

                holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_index_mission_active_bg, null));
            }
        }


    }

    @Override
    public int getItemCount() {
        return missions == null ? 0 : missions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value is a layout resource id, which onCreateViewHolder inflates as is.
        // Types outside 1 to 5 fall back to the base adapter's view type.
        switch (missions.get(position).getType()) {
            case 1:
            case 2:
                return R.layout.item_index_mission;
            case 3:
            case 4:
            case 5:
                return R.layout.item_index_red_packet_group_mission;
            default:
                return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexMissionNewViewHolder holder, int position) {
        IndexMissionData mission = missions.get(position);

        //icon
        holder.iconView.setImageResource(mission.getIconRes());


        // Both layouts bind iconView before this branch, so each needs a view with id iv_icon.
        if (holder.getItemViewType() == R.layout.item_index_mission) {
            if (mission.getType() == 1) {
                //显示group
                holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.VISIBLE);

                String currentProTip = "currentProgress--->" + mission.getCurrentProgress();
                String totalProTip = "totalProgress--->" + mission.getTotalProgress();
                // The ratio is scaled to a percent and truncated to an int. It is clamped to 100
                // below before it reaches the bar or the label.
                int currentPercent = (int) ((mission.getCurrentProgress() / mission.getTotalProgress()) * 100.0f);

                //描述文字
                holder.contentView.setText(Base64Utils.decodeStr(context.getString(R.string.one_hundred_percent_to_withdraw)));

                SpannableString spannableString = null;

                //进度控制
                if (currentPercent >= 100) {
                    currentPercent = 100;
                    holder.progressBar.setProgress(holder.progressBar.getMax());
                    if (!mission.isChickData()) {
                        //添加可提现提示
                        String formatTime = new BigDecimal(mission.getTotalProgress())
                                .divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();

                        // Only one trailing zero is dropped, so "3.00" becomes "3.0" and "0.50"
                        // becomes "0.5", while "1.23" is unchanged.
                        if (!StringUtils.isEmpty(formatTime) && formatTime.endsWith("0")) {
                            formatTime = formatTime.substring(0, formatTime.length() - 1);
                        }
                        String canWith = String.format(Base64Utils.decodeStr(context.getString(R.string.can_withdraw_tip)), formatTime);
                        spannableString = new SpannableString(canWith);

                        // The highlight assumes the formatted amount starts at character 3 of the
                        // tip text. The span covers exactly the amount's length from there.
                        int start = 3;
                        if (!StringUtils.isEmpty(formatTime)) {
                            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e));
                            spannableString.setSpan(span, start, formatTime.length() + start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }

                } else {
                    holder.progressBar.setProgress(currentPercent);
                }
                holder.percentView.setText(currentPercent + "%");

                float startBias = 0.2f;
                float maxBias = 0.8f;
                //限制startBias的范围在[0.0,0.8]之间，用比值降低startBias的取值范围
                float endBias = Math.min(Math.max(currentPercent / 100.0f - startBias, 0.0f), maxBias);
                //这里就可以使用constraintSet实现控件的位置拖动了
                holder.constraintSet.setHorizontalBias(holder.percentView.getId(), endBias);

                // The spannable is built only for a completed mission that is not chick data. In
                // every other case, the plain text set earlier stays.
                if (spannableString != null) {
                    holder.contentView.setText(spannableString);
                }

            } else if (mission.getType() == 2) {
                //隐藏进度group
                holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.GONE);

                //高亮文本
                SpannableString spannableString = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.answer_to_get_coin)));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e));
                // Characters 3 to 5 of the decoded string are colored. A decoded text shorter than
                // 5 characters would make setSpan throw.
                spannableString.setSpan(colorSpan, 3, 5, spannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.contentView.setText(spannableString);

            }

            // The visibility and bias edits above take effect on the row only once the set is
            // applied here.
            holder.constraintSet.applyTo(holder.itemLayout);

            //文字按钮
            updateStatus(mission, holder);

            QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(mission));//点事件
            QfqFunctionUtil.setClickEvent(holder.statusView, () -> onButtonClick(mission));//按钮
        } else if (holder.getItemViewType() == R.layout.item_index_red_packet_group_mission) {
            //隐藏备注文字
            holder.constraintSet.setVisibility(holder.markView.getId(), View.INVISIBLE);

            String title = null;
            SpannableString desc = null;
            switch (mission.getType()) {
                case 3:
                    title = Base64Utils.decodeStr(context.getString(R.string.newcomer_red_packet_group));
                    String descStr = Base64Utils.decodeStr(context.getString(R.string.newcomer_red_packet_group_desc));
                    desc = new SpannableString(descStr);
                    // The marker literal is colored over its three characters only when the
                    // decoded description contains it. Otherwise the description stays plain.
                    int index = descStr.indexOf("群主：");
                    if (index != -1) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getColor(R.color.ff938d88));
                        desc.setSpan(colorSpan, index, index + 3, desc.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    holder.constraintSet.setVisibility(holder.markView.getId(), View.VISIBLE);
                    break;
                case 4:
                    title = Base64Utils.decodeStr(context.getString(R.string.fight_speed_red_packet_group));
                    desc = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.fight_speed_red_packet_group_desc)));
                    break;
                case 5:
                    title = Base64Utils.decodeStr(context.getString(R.string.alipay_red_envelope_group));
                    desc = new SpannableString(Base64Utils.decodeStr(context.getString(R.string.withdraw_to_alipay)));
                default:
                    break;
            }
            // The title is always set, even to null for an unknown type. The description is
            // replaced only when one was built, so otherwise the recycled view keeps its old text.
            holder.titleView.setText(title);
            if (desc != null) {
                holder.descView.setText(desc);
            }

            holder.constraintSet.applyTo(holder.itemLayout);
            // The whole row container takes the click, which routes by type through onGroupClick.
            holder.itemLayout.setOnClickListener(v -> onGroupClick(mission, v));

        }

    }//end of onBind


    @NonNull
    @NotNull
    @Override
    public IndexMissionNewViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so both kinds of row come from this one
        // inflation path.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new IndexMissionNewViewHolder(view);
    }

    /**
     * One holder class serves both layouts. Views that a layout lacks come back as null from
     * findViewById, so bind code touches only the fields its layout provides.
     */
    public class IndexMissionNewViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView contentView;
        public ProgressBar progressBar;
        public TextView percentView;
        public ImageView redPacketIcon;

        public ConstraintSet constraintSet;
        public ConstraintLayout itemLayout;

        public TextView statusView;
        public Group progressGroup;

        private TextView titleView;//群相关的标题
        private TextView descView;//群相关的目的文字

        private TextView markView;//备注文字


        public IndexMissionNewViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            contentView = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.pb);
            percentView = itemView.findViewById(R.id.tv_percent);
            redPacketIcon = itemView.findViewById(R.id.iv_red_packet_icon);

            progressGroup = itemView.findViewById(R.id.pb_group);
            statusView = itemView.findViewById(R.id.tv_status);
            itemLayout = itemView.findViewById(R.id.cl_item);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            markView = itemView.findViewById(R.id.tv_mark);

            constraintSet = new ConstraintSet();
            // The set starts as a copy of the row's inflated constraints, which bind code then
            // edits and applies. This needs a ConstraintLayout with id cl_item in each layout.
            constraintSet.clone((itemLayout));
        }

    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexMissionNewViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only String payloads equal to "更新时间"
        // are acted on, re-running updateStatus to refresh the countdown text without rebinding
        // icon, progress or clicks. Other payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String payloadStr = (String) payload;
                    if (payloadStr.equals("更新时间")) {
                        updateStatus(missions.get(position), holder);

                    }
                }
            }
        }
    }

    public void setData(List<IndexMissionData> missions) {
        this.missions = missions;
        // The whole list is redrawn, since no per-item change information is kept.
        notifyDataSetChanged();
    }
}
