/*
 * Shows a content view of class c inside a transparent FrameLayout and, when the ad model carries
 * a feedback list, makes that view open a feedback dialog when tapped. The nested Builder holds
 * styling defaults, the ad model and listeners; build() fills the layout directly from title,
 * message and source, while buildView() runs bindData to attach the ad model. bindData decides
 * whether the feedback entry applies, stores the listeners through configure, and setContent
 * installs the click handler that opens a CounterStore.Options dialog. The internal show, dismiss
 * and change listeners update showing and selected before passing each event to the caller's
 * listeners.
 */
package com.vivo.ad.e;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.b;
import com.vivo.ad.view.c;

import feedback.CounterStore;

import util.ApiConfig;
import util.ExposureTracker;
import util.IdGenerator;

import callback.HashUtil;

import listener.ApiCallback;

import resource.ResourceLoader;

public class e extends FrameLayout {

    /**
     * Replaced by a new view on each createContentView call; release acts on whichever view was
     * created last.
     */
    private c contentView;
    private b adModel;
    private String tag;
    private boolean selected = false;
    /**
     * Declares two fields: showListener holds the caller's listener, and the internal wrapper
     * handed to the dialog records showing before delegating to it.
     */
    private DialogInterface.OnShowListener showListener, internalShowListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            showing = true;
            if (showListener != null) {
                showListener.onShow(dialog);
            }
        }
    };
    private DialogInterface.OnDismissListener dismissListener, internalDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            showing = false;
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        }
    };
    /**
     * selected only ever moves from false to true, and the caller gets the accumulated value
     * rather than the item's own state, so changes (a, true) then (b, false) are reported as (a,
     * true) then (b, true).
     */
    private CounterStore.ChangeListener feedbackClickListener, internalFeedbackListener = new CounterStore.ChangeListener() {
        @Override
        public void onChanged(String id, boolean isChecked) {
            selected = selected || isChecked;
            if (feedbackClickListener != null) {
                feedbackClickListener.onChanged(id, selected);
            }
        }
    };
    private HashUtil.FeedbackCallback feedbackListener;
    private boolean showing;

    public e(Context context) {
        super(context);
        initView();
    }

    public void bindData(Builder builder, boolean dislikeEnabled) {
        createContentView(builder);
        setId(IdGenerator.generateId());
        // Null when there is no ad model or its c() returns null.
        com.vivo.ad.model.e item = builder.adModel != null && builder.adModel.c() != null ? builder.adModel.c() : null;
        // True only when the model exists with a non-empty y() list and either no item or an item
        // whose Q() is true, so an item with Q() false hides feedback even when entries exist.
        boolean hasFeedbackList = (item == null || item.Q()) && builder.adModel != null && builder.adModel.y() != null && builder.adModel.y().size() > 0;
        if (hasFeedbackList) {
            // 有反馈消息，显示反馈入口
            configure(builder.adModel, builder.adSource, new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    contentView.setFeedbackIndicator("vivo_module_feedback_arrow_up.png");
                    showing = true;
                    if (builder.showListener != null) {
                        builder.showListener.onShow(dialog);
                    }
                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    contentView.setFeedbackIndicator("vivo_module_feedback_arrow_down.png");
                    showing = false;
                    if (builder.dismissListener != null) {
                        builder.dismissListener.onDismiss(dialog);
                    }
                }
            }, builder.feedbackListener, dislikeEnabled, builder.feedbackCallback);
        } else {
            // 无反馈消息，不显示反馈入口
            configure(null, null, null, null, null, false, null);
        }
        if (builder.adModel != null) {
            // Without an ad model this call is skipped, and the content view keeps only the
            // styling applied in createContentView.
            contentView.ༀ(ResourceLoader.getInstance().resolveIcon(builder.adModel.f()), builder.adModel.m(), builder.adModel.X(), hasFeedbackList);
        }
        setContent(contentView, hasFeedbackList);
    }

    public void release() {
        if (contentView != null) {
            // Clearing clickability stops later taps from opening the feedback dialog; before any
            // content view exists this method does nothing.
            contentView.Ṙ();
            contentView.setClickable(false);
        }
    }

    public void show(Builder builder) {
        bindData(builder, builder.dislikeEnabled);
    }

    public void setContent(View content, boolean clickable) {
        if (content != null) {
            // A view can have only one parent, and addView below would throw IllegalStateException
            // if content were still attached elsewhere.
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            if (clickable) {
                // The dialog needs an Activity, so a tap in any other context does nothing; the
                // current selected value is passed in so a reopened dialog reflects earlier
                // choices.
                content.setOnClickListener(new ApiCallback() {
                    @Override
                    public void onViewClick(View view) {
                        if (getContext() instanceof Activity) {
                            Activity activity = (Activity) getContext();
                            new CounterStore.Options(activity).setTag(tag)
                                    .setAdModel(adModel)
                                    .setDismissListener(internalDismissListener)
                                    .setShowListener(internalShowListener)
                                    .setChangeListener(internalFeedbackListener)
                                    .setFeedbackCallback(feedbackListener)
                                    .setDislikeEnabled(selected)
                                    .show();
                        }
                    }
                });
            }
            // Clearing first keeps exactly one content view in this layout.
            removeAllViews();
            addView(content);
        }
    }

    public void configure(b adModel,
                          String tag,
                          DialogInterface.OnShowListener showListener,
                          DialogInterface.OnDismissListener dismissListener,
                          CounterStore.ChangeListener changeListener,
                          boolean selected,
                          HashUtil.FeedbackCallback feedbackCallback) {
        this.showListener = showListener;
        this.dismissListener = dismissListener;
        this.adModel = adModel;
        this.tag = tag;
        this.feedbackClickListener = changeListener;
        this.feedbackListener = feedbackCallback;
        this.selected = selected;
        // Calls the override below, which only defers to FrameLayout.
        setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Unlike setContent, this neither clears existing children nor installs a click handler; it
     * runs only from Builder.build().
     */
    private void setupContent(Builder builder, String content, String iconUrl, String source) {
        c contentView = createContentView(builder);
        contentView.ༀ(ResourceLoader.getInstance().resolveIcon(content), iconUrl, source, false);
        addView(contentView);
    }

    /**
     * Also stores the new view in the contentView field, which bindData and release rely on.
     */
    private c createContentView(Builder builder) {
        contentView = new c(getContext());
        contentView.ۆ(builder.textSize, builder.textColor);
        contentView.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        contentView.ຈ(builder.backgroundColor, builder.cornerRadii);
        return contentView;
    }

    public static class Builder {
        public b adModel;
        public String adSource;
        public DialogInterface.OnShowListener showListener;
        public DialogInterface.OnDismissListener dismissListener;
        public Context context;
        /**
         * Text size and color have fixed defaults here; paddings and background are filled in by
         * initDefaults from the context's display density.
         */
        public int textSize = 10, textColor = Color.WHITE, paddingLeft, paddingTop, paddingRight, paddingBottom, backgroundColor;
        public float[] cornerRadii;
        public String title, message, source;
        private CounterStore.ChangeListener feedbackListener;
        private boolean dislikeEnabled;
        private HashUtil.FeedbackCallback feedbackCallback;

        public Builder(Context context, String title, String message, String source) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.source = source;
            initDefaults();
        }

        public Builder(Context context, b adModel, String adSource) {
            this.context = context;
            this.adModel = adModel;
            this.adSource = adSource;
            initDefaults();
        }

        /**
         * Sets 5dp horizontal and 2dp vertical padding, a grey background at about half opacity,
         * and the same 3dp radius repeated eight times. With the title-based constructor adModel
         * is still null when it is passed to the exposure tracker.
         */
        private void initDefaults() {
            paddingLeft = ApiConfig.dpToPx(context, 5.0F);
            paddingTop = ApiConfig.dpToPx(context, 2.0F);
            paddingRight = ApiConfig.dpToPx(context, 5.0F);
            paddingBottom = ApiConfig.dpToPx(context, 2.0F);
            backgroundColor = Color.parseColor("#80bbbbbb");
            float radius = ApiConfig.dpToPxFloat(context, 3.0F);
            cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            ExposureTracker.track(adModel);
        }

        public Builder setShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setFeedbackCallback(HashUtil.FeedbackCallback feedbackCallback) {
            this.feedbackCallback = feedbackCallback;
            return this;
        }

        public Builder setFeedbackListener(CounterStore.ChangeListener feedbackListener) {
            this.feedbackListener = feedbackListener;
            return this;
        }

        public Builder setDislikeEnabled(boolean dislikeEnabled) {
            this.dislikeEnabled = dislikeEnabled;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * build() shows the builder's title, message and source without feedback handling, while
         * buildView() goes through show and bindData with the ad model.
         */
        public e build() {
            e layout = new e(context);
            layout.setupContent(this, title, message, source);
            return layout;
        }

        public e buildView() {
            e layout = new e(context);
            layout.show(this);
            return layout;
        }
    }
}
