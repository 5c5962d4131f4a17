/*
 * Shows a row of daily check-in cells, each styled by whether it is the current day and whether it
 * is already checked in, and runs the check-in request when the current day's reward label is
 * tapped. setSignData supplies the list and the 1-based current day; binding, the attach/detach
 * animation hooks and the check-in callback all read those two fields. A successful check-in
 * changes the bean in place, then asks for a partial rebind with a string payload that the
 * three-argument onBindViewHolder recognises. It then shows the reward dialog, adds the feed to
 * the shared view model, sends a statistics event and notifies the listener.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import app.chick.api.ChickApi;
import app.chick.api.ResultCallback;

import app.chicken2.IndexViewModel;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
    /**
     * Callback set through setListener; onComplete fires after each successful check-in, once the
     * reward has been added.
     */
    public interface OnSignListener {
        void onComplete();

        void onRectChanged(Rect rect, boolean needLogin);
    }

    private List<MissionBean.CheckinBean.ListBean> checkinList;
    /**
     * 1-based day number: the cell at position currentDay - 1 is the one that gets the claim label
     * and the pulsing animation.
     */
    private int currentDay;
    private OnSignListener mListener;
    private FragmentManager fragmentManager;

    /**
     * Created lazily on the first successful check-in and reused afterwards, so isAdded can stop
     * it being shown twice.
     */
    private FeedTipDialogFragment feedTipDialog;
    private Context mContext;
    private int itemWidth;

    public SignAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        mContext = context;
        // Screen width minus four 12dp gaps and 20dp of padding, shared by five cells. For
        // example, a 1080px screen at density 3 gives 1080 - 144 - 60 = 876, so each cell is 175px
        // after integer division.
        int availableWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 4 - SizeUtils.dp2px(20);
        itemWidth = availableWidth / 5;//每个item宽度
    }

    @Override
    @NonNull
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sign_item, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The width is forced on every bind, so the list always fits five cells across whatever
        // the layout file says.
        layoutParams.width = itemWidth;
        if (checkinList != null) {
            MissionBean.CheckinBean.ListBean listBean = checkinList.get(position);
            if (listBean != null) {
                // Only the current day's cell can show the tappable feed label; every other cell
                // shows its status in statusText.
                if (position == currentDay - 1) {
                    holder.dayText.setText(String.format(mContext.getResources().getString(R.string.day), position + 1));
                    if (listBean.isIscheckin()) {
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                        holder.statusText.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the cell's layout the same size once
                        // the claim label disappears.
                        holder.feedText.setVisibility(View.INVISIBLE);
                        holder.dayText.setAlpha(1);
                        holder.dayText.setTextColor(mContext.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setText(String.format(mContext.getResources().getString(R.string.day), position + 1));
                        holder.statusText.setTextColor(mContext.getResources().getColor(R.color.ff0b760a));
                        holder.statusText.setTextSize(16);
                        holder.statusText.setText(mContext.getResources().getString(R.string.has_brought));
                    } else {
                        holder.signedIcon.setVisibility(View.GONE);
                        holder.feedIcon.setAlpha(1.0f);
                        holder.dayText.setAlpha(0.7f);
                        holder.dayText.setTextColor(mContext.getResources().getColor(R.color.ffffffff));
                        holder.statusText.setVisibility(View.GONE);
                        holder.feedText.setVisibility(View.VISIBLE);
                        // Unclaimed current day: the claim label is the only visible text apart
                        // from the day number, filled with this day's feed amount.
                        holder.feedText.setText(String.format(mContext.getResources().getString(R.string.getNumberPart), listBean.getFeed()));
                    }
                } else {
                    // Past and future days hide the claim label and show their state in
                    // statusText, either the checked-in text or the feed count in white at a
                    // larger size.
                    holder.feedText.setVisibility(View.INVISIBLE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.dayText.setText(String.format(mContext.getResources().getString(R.string.day), position + 1));
                    if (listBean.isIscheckin()) {
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                        holder.dayText.setTextColor(mContext.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setAlpha(1);
                        holder.statusText.setTextColor(mContext.getResources().getColor(R.color.ff0b760a));
                        holder.statusText.setTextSize(16);
                        holder.statusText.setText(mContext.getResources().getString(R.string.has_brought));
                    } else {
                        holder.signedIcon.setVisibility(View.GONE);
                        holder.feedIcon.setAlpha(1.0f);
                        holder.dayText.setTextColor(mContext.getResources().getColor(R.color.ffffffff));
                        holder.dayText.setAlpha(0.7f);
                        holder.statusText.setTextColor(mContext.getResources().getColor(R.color.ffffffff));
                        holder.statusText.setTextSize(18);
                        holder.statusText.setText(String.format(mContext.getResources().getString(R.string.feedCount), listBean.getFeed()));
                    }
                }
                // The handler is attached to every cell, but feedText is only made VISIBLE for the
                // current day while it is not checked in.
                QfqFunctionUtil.setClickEvent(holder.feedText,
                        () -> onSignClick(holder, listBean));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a normal full bind; super routes to the two-argument
        // onBindViewHolder above.
        if (payloads == null || payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        MissionBean.CheckinBean.ListBean checkInBean;

        if (checkinList != null){
            checkInBean = checkinList.get(position);
            for (Object object : payloads) {
                if (object instanceof String) {
                    // Must match the payload string passed to notifyItemChanged in checkin. The
                    // branch applies only the checked-in styling, so the rest of the cell keeps
                    // its existing state.
                    if (((String) object).equals("刷新签到信息")) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.feedText.setVisibility(View.INVISIBLE);
                        holder.dayText.setText(String.format(mContext.getResources().getString(R.string.day), position + 1));
                        holder.dayText.setTextColor(mContext.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setAlpha(1);
                        holder.statusText.setTextColor(mContext.getResources().getColor(R.color.ff0b760a));
                        holder.statusText.setTextSize(16);
                        holder.statusText.setText(mContext.getResources().getString(R.string.has_brought));
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                    }
                }
            }
        }
    }

    /**
     * 签到
     */
    private void onSignClick(SignViewHolder holder, MissionBean.CheckinBean.ListBean listBean) {
        checkin(holder, listBean);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SignViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //View 绑定window的时候开始播放动画
        if (holder == null) {
            return;
        }
        // Recycled views can re-attach at any position. The pulse plays only for the current day
        // while it is unclaimed, and every other case falls through to stopAnimation so an old
        // animation does not carry over.
        if (holder.getAdapterPosition() == currentDay - 1) {
            MissionBean.CheckinBean.ListBean item = checkinList.get(holder.getAdapterPosition());
            if (item == null) {
                return;
            }
            if (!item.isIscheckin()) {
                playScaleAnimation(holder);
                return;
            }
        }
        stopAnimation(holder.feedText);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SignViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //View 解绑window的时候停止动画
        if (holder == null) {
            return;
        }
        // Stops the infinite animation while the view is off screen; onViewAttachedToWindow starts
        // it again if it is still needed.
        stopAnimation(holder.feedText);
    }

    @Override
    public int getItemCount() {
        return checkinList == null ? 0 : checkinList.size();
    }

    /**
     * 设置签到数据
     */
    public void setSignData(int currentDay, List<MissionBean.CheckinBean.ListBean> checkinList) {
        // currentDay is updated even when the list is null. In that case the old list is kept and
        // no refresh is requested, so the new day only shows on the next full bind.
        this.currentDay = currentDay;
        if (checkinList != null) {
            this.checkinList = checkinList;
            notifyDataSetChanged();
        }
    }

    public void setListener(OnSignListener listener) {
        mListener = listener;
    }

    public class SignViewHolder extends RecyclerView.ViewHolder {
        private ImageView signedIcon, feedIcon;
        private TextView dayText, statusText, feedText;
        private ImageView bgImage;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            feedIcon = itemView.findViewById(R.id.iv_feed_icon);
            signedIcon = itemView.findViewById(R.id.iv_signed);
            dayText = itemView.findViewById(R.id.tv_day);
            statusText = itemView.findViewById(R.id.tv_sign_status);
            feedText = itemView.findViewById(R.id.tv_get_feed);
        }

    }

    /**
     * 停止动画
     */
    public void stopAnimation(View view) {
        if (view == null) {
            return;
        }
        // Cancelling the running animation and then clearing it leaves getAnimation() returning
        // null, so a later call here, or in playScaleAnimation, starts from a clean state.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        view.setAnimation(null);
    }

    /**
     * 播放动画
     */
    public void playScaleAnimation(SignViewHolder holder) {
        if (holder.feedText == null) {
            return;
        }
        // Clears any earlier animation first so two scale animations never run on the same view.
        stopAnimation(holder.feedText);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_12_to_10);
        animation.setRepeatMode(Animation.REVERSE);
        // REVERSE with INFINITE makes the label pulse back and forth until stopAnimation is called
        // on check-in or detach.
        animation.setRepeatCount(Animation.INFINITE);
        holder.feedText.startAnimation(animation);
    }

    /**
     * 签到
     */
    private void checkin(SignViewHolder holder, MissionBean.CheckinBean.ListBean bean) {
        ChickApi.getInstance().checkIn(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

                // Changes the shared bean itself, so later full binds and attach checks see it as
                // checked in without fetching the data again.
                bean.setIscheckin(true);//修改本地数据，并且更新UI
                //更新单个item
                int signPosition = checkinList != null ? checkinList.indexOf(bean) : RecyclerView.NO_POSITION;
                if (signPosition >= 0) {
                    notifyItemChanged(signPosition, "刷新签到信息");
                }

                //停止动画
                if (signPosition >= 0 && holder.getAdapterPosition() == signPosition) {
                    stopAnimation(holder.feedText);
                }

                if (feedTipDialog == null) {
                    feedTipDialog = new FeedTipDialogFragment();
                }
                // Shows the dialog only when it is not already showing and the fragment manager is
                // still usable.
                if (!feedTipDialog.isAdded() && fragmentManager != null && !fragmentManager.isDestroyed()) {
                    feedTipDialog.showWithCount(fragmentManager, "getFeedTipsDialogFragment", bean.getFeed());
                }

                //更新领取的饲料
                IndexViewModel.getInstance().addFeed(bean.getFeed(), true);
                QfqStatistics.create("chickenGetFodder")
                        .params("chicken_getfodder_number", bean.getFeed())
                        .params("chicken_getfodder_source", "签到")
                        .send();
                //领取饲料完成
                if (mListener != null){
                    mListener.onComplete();
                }
            }

            @Override
            public void error(int code, String msg) {
                // Failures only show the server message, and only when it is non-empty; the bean
                // and the UI stay unchanged, so the user can tap again.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg + "");
                }

            }
        });
    }
}
