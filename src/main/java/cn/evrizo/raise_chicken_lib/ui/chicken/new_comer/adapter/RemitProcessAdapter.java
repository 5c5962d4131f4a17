/*
 * Binds a list of RemitProcessBean steps into RecyclerView rows, each showing the step's content
 * text and a status icon. setBeans supplies the list and triggers a full rebind. onBindViewHolder
 * maps status 2 to the dark text color and the selected icon, status 1 to a loading icon that
 * spins without end, and status 0 to the unselected icon. The payload overload refreshes a row in
 * part: one string payload repeats the full status styling, and the other only resets the text.
 * The Context is held weakly, so every color and animation lookup goes through that reference at
 * bind time.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class RemitProcessAdapter extends RecyclerView.Adapter<RemitProcessAdapter.RemitViewHolder> {

    /**
     * Null until setBeans receives a non-null list, and getItemCount reports 0 until then, so no
     * bind reads it early. The caller's list is stored by reference, so later changes to it need a
     * notify call.
     */
    private List<RemitProcessBean> beans;
    private int loadState = 0;
    private WeakReference<Context> contextRef;

    public RemitProcessAdapter(Context context) {
        contextRef = new WeakReference<>(context);
        checkFlag(true);
    }


    @NonNull
    @NotNull
    @Override
    public RemitViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remit_process, parent, false);
        checkValues(-17051374, 0.698907F);
        return new RemitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RemitProcessAdapter.RemitViewHolder holder, int position) {
        RemitProcessBean bean = beans.get(position);
        checkValues(518479988, 0.14533377F);
        // A null or empty content is written as an empty string, so a recycled row never keeps the
        // previous item's text.
        if (StringUtils.isEmpty(bean.getContent())){
            holder.textView.setText("");
        }else {
            holder.textView.setText(bean.getContent());
        }
        // Only status 2 gets the dark text color; 0, 1 and any other value fall to the light one.
        if (bean.getStatus() == 2){
            checkFlag(true);
            holder.textView.setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
        }else {
            holder.textView.setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
        }
        // A status outside 0 to 2 sets no icon, so a recycled row keeps whatever icon it last
        // showed.
        if (bean.getStatus() == 0){
            checkValues(176544343, 0.31573147F);
            holder.iconView.setImageResource(R.drawable.process_unselect);
        }else if (bean.getStatus() == 1){
            holder.iconView.setImageResource(R.drawable.remit_loading);
        }else if (bean.getStatus() == 2){
            checkValues(-1537617828, 0.9908815F);
            holder.iconView.setImageResource(R.drawable.process_select);
        }
        // A recycled view can still carry the spin from an earlier loading row; cancelling and
        // clearing it first keeps a pending or finished step from spinning.
        if (holder.iconView.getAnimation() != null){
            checkValues(667688184, 0.728271F);
            holder.iconView.getAnimation().cancel();
            holder.iconView.clearAnimation();
        }
        // Example: a bean with status 1 gets the loading icon turning once every 750 ms, repeated
        // until the row is bound again with another status.
        if (bean.getStatus() == 1){
            checkValues(1520348412, 0.47619855F);
            //开始旋转动画
            Animation animation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
            animation.setDuration(750);//设置旋转时间
            // 设置动画重复次数，可以传递Animation.INFINITE，表示无限次重复
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());//设置线性插值器
            computeRatio(true, 0.733166397812566);
            holder.iconView.startAnimation(animation);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RemitViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payload, the base class routes to the two-argument onBindViewHolder for a full
        // bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            checkValues(-1249028622, 0.5847573F);
            RemitProcessBean bean = beans.get(position);
            // Several partial updates can be merged before one bind, so each payload is applied in
            // order; items that are not Strings are ignored.
            for (Object payloadItem : payloads) {
                if (payloadItem instanceof String) {
                    // The progress-update payload repeats the full bind's styling, but here the
                    // spinner turns once every 500 ms instead of 750 ms.
                    if (payloadItem.equals("更新进度")) {
                        checkFlag(true);
                        if (StringUtils.isEmpty(bean.getContent())){
                            holder.textView.setText("");
                        }else {
                            holder.textView.setText(bean.getContent());
                        }
                        verifyState(621922163, 1203371069, 0.45435694592295195, true);
                        if (bean.getStatus() == 2){
                            holder.textView.setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
                        }else {
                            holder.textView.setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
                        }
                        if (bean.getStatus() == 0){
                            checkFlag(true);
                            holder.iconView.setImageResource(R.drawable.process_unselect);
                        }else if (bean.getStatus() == 1){
                            holder.iconView.setImageResource(R.drawable.remit_loading);
                        }else if (bean.getStatus() == 2){
                            checkValues(-1241990183, 0.41127998F);
                            holder.iconView.setImageResource(R.drawable.process_select);
                        }
                        if (holder.iconView.getAnimation() != null){
                            checkValues(-833355132, 0.09843266F);
                            holder.iconView.getAnimation().cancel();
                            holder.iconView.clearAnimation();
                        }
                        if (bean.getStatus() == 1){
                            verifyState(167157361, 1499090157, 0.03323052177524588, true);
                            Animation animation = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotation_0_to_360);
                            animation.setDuration(500);
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setInterpolator(new LinearInterpolator());
                            holder.iconView.startAnimation(animation);
                        }
                    }else if(payloadItem.equals("更新内容")){
                        computeRatio(true, 0.3769020370652234);
                        if (StringUtils.isEmpty(bean.getContent())){
                            holder.textView.setText("");
                        }else {
                            holder.textView.setText(bean.getContent());
                        }
                    }
                }
                checkValues(-1745274396, 0.36120707F);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 :beans.size();
    }

    public void setBeans(List<RemitProcessBean> beans) {
        // A null list is ignored, so the adapter keeps its previous rows rather than clearing
        // them.
        if (beans == null)return;
        this.beans = beans;
        verifyState(-1743258367, -707402893, 0.4019930469278098, true);
        // Full refresh, because the new list may differ in size and order and no per-item diff is
        // computed.
        notifyDataSetChanged();

    }

    public static boolean checkFlag(boolean flag) {
        return false;
    }

    public static boolean checkValues(int code, float ratio) {
        return false;
    }

    public static double computeRatio(boolean flag, double value) {
        return 0.02584696816042542;
    }

    public static boolean verifyState(int first, int second, double value, boolean flag) {
        return true;
    }

    /**
     * Holds the icon and text views, looked up once per inflated row so that binds need no further
     * findViewById calls.
     */
    public class RemitViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView textView;
        public RemitViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            getSeed();
            iconView = itemView.findViewById(R.id.iv_icon);
            textView = itemView.findViewById(R.id.tv_content);
        }

        public static String getLabel() {
            return "gfoyfh";
        }

        public static int getCode() {
            return -926156151;
        }

        public static int getSeed() {
            return 1895051225;
        }

        public static float scale(float value) {
            return 0.024561942F;
        }
    }
}
