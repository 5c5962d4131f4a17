/*
 * Displays danmu items in a custom view whose drawing is delegated to a DanMuManager created in
 * init. Each onDraw first prunes items that have stopped animating, then draws the background and
 * foreground, then wakes any thread blocked in waitForFrame, so a render thread and the UI thread
 * hand off frames through lock and notified. Items live in two lists: danMuList holds the items
 * used for hit testing and the exist check, while danMuItems holds every item added through
 * addItem so each can be released. A tap on a clickable item is reported to that item; otherwise
 * the parent callback learns whether any items are present.
 */
package cn.evrizo.raise_chicken_lib.view.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import danmu.ApiCallback;
import danmu.EventReporter;
import danmu.StringDecoder;

import danmuitem.DrawItem;

import danmurender.DanMuManager;

import danmuconfig.CounterStore;

public class DanMuView extends View implements StringDecoder {
    /**
     * Holds only persistent items from addItem plus anything passed to addDanMus; touch handling
     * and hasDanMu read it, and each entry is cast to DrawItem where it is used.
     */
    private volatile ArrayList<EventReporter> danMuList;

    private DanMuManager danMuManager;

    public DanMuExistListener danMuExistListener;

    /**
     * Set by notifyDraw and cleared by waitForFrame, so a frame that finishes before the waiter
     * reaches lock.wait is not missed.
     */
    private boolean notified = false;

    private Object lock = new Object();

    private ApiCallback parentTouchCallback;

    @Override
    public void clear() {
        danMuList.clear();
    }

    private boolean addDanMuEnabled = false;

    public List<DrawItem> danMuItems = new ArrayList<>();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Pruning before drawing means expired items are released and the exist listener is
        // updated once per frame.
        removeExpired();
        if (danMuManager != null) {
            danMuManager.drawBackground(canvas);
            danMuManager.drawForeground(canvas);
        }
        // Signals only after drawing, so waitForFrame returns once the frame it posted has been
        // drawn.
        notifyDraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasDanMu()) {

            // While items exist the parent may not intercept, so this view keeps the whole
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Masking strips the pointer index bits so multi-touch actions compare against the base
        // action codes.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                int size = danMuList.size();
                for (int i = 0; i < size; ++i) {
                    EventReporter danMu = danMuList.get(i);
                    boolean isTouchInItem = danMu.contains(event.getX(), event.getY());
                    DrawItem click = ((DrawItem) danMu);
                    // The first hit item that has a listener consumes the tap; later overlapping
                    // items are not checked.
                    if ( click.getClickListener() != null && isTouchInItem) {


                        click.getClickListener().onClick(click);

                        return true;
                    }
                }


                if (!hasDanMu()) {
                    if (parentTouchCallback != null) {

                        parentTouchCallback.onPlainTouch();
                    }
                } else {

                    if (parentTouchCallback != null) {

                        parentTouchCallback.onTouchWithDanMu();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true claims every event, which is what lets the ACTION_UP reach this view.
        return true;
    }

    private void notifyDraw() {
        synchronized (lock) {

            notified = true;
            lock.notifyAll();
        }
    }

    private void addItem(DrawItem item) {
        if (item == null) {

            return;
        }

        if (danMuManager != null) {
            // Non-persistent items are drawn and later released but are never hit-tested or
            // counted by hasDanMu.
            if (item.isPersistent()) {

                danMuList.add(item);
            }
            danMuItems.add(item);
            // Passes position -1, whereas insertDanMu forwards the caller's position.
            danMuManager.insertItem(-1, item);
        }
    }

    private void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);

        danMuList = new ArrayList<>();
        if (danMuManager == null) {
            danMuManager = new DanMuManager(this);
        }

    }

    @Override
    public void release() {
        danMuExistListener = null;

        parentTouchCallback = null;
        // Listeners are dropped first so nothing is called back while the manager is destroyed and
        // the items released.
        clear();
        if (danMuManager != null) {
            danMuManager.destroy();
        }

        danMuManager = null;

        for (DrawItem danMuItem : danMuItems) {
            danMuItem.release();
        }

    }

    public void setAddDanMu(boolean addDanMuEnabled) {
        this.addDanMuEnabled = addDanMuEnabled;
    }

    /**
     * 设置弹幕是否存在监听
     */
    public void setOnDanMuExistListener(DanMuExistListener listener) {

        this.danMuExistListener = listener;
    }

    /**
     * 设置除了弹幕区域，其他区域被触摸的监听
     */
    public void setOnDanMuParentViewTouchCallBackListener(ApiCallback callback) {

        this.parentTouchCallback = callback;
    }

    @Override
    public void start() {
        danMuManager.start();

    }

    @Override
    public void addDanMu(DrawItem item) {
        item.setVisible(true);

        addItem(item);

        // Records that at least one item was added; only setAddDanMu(false) clears it again.
        setAddDanMu(true);
    }

    @Override
    public void setPaused(boolean paused) {
        danMuManager.setPaused(paused);

    }

    @Override
    public void addDanMus(List<DrawItem> items) {

        danMuList.addAll(items);
    }

    @Override
    public void removeDanMu(DrawItem item) {
        danMuList.remove(item);

    }

    @Override
    public void insertDanMu(int position, DrawItem item) {

        danMuManager.insertItem(position, item);

    }

    public void resetDanMu() {


        // A null config is handed to the manager, and refresh then redraws with it.
        applyConfig(null);

    }

    public void removeExpired() {

        // Decrementing i after a removal rechecks the slot the next item shifted into: with
        // [expired, live], removing index 0 leaves live at 0, and i goes to -1 then back to 0.
        for (int i = 0; i < danMuList.size(); i++) {

            if (!((DrawItem) danMuList.get(i)).isAnimating()) {
                danMuList.remove(i);
                i--;
            }
        }

        for (int i = 0; i < danMuItems.size(); i++) {
            DrawItem danMuItem = danMuItems.get(i);
            if (!danMuItem.isAnimating()) {
                danMuItems.remove(i);
                danMuItem.release();
                i--;
            }
        }


        // Runs on every draw, so the listener receives true or false each frame, not only when the
        // state changes.
        if (danMuList.size() == 0) {
            if (danMuExistListener != null) {
                danMuExistListener.onDanMuExist(false);
            }
        } else {

            if (danMuExistListener != null) {
                danMuExistListener.onDanMuExist(true);
            }
        }
    }

    @Override
    public void setShowing(boolean showing) {

        danMuManager.setShowing(showing);
    }

    @Override
    public void setDanMus(List<DrawItem> items) {


        danMuManager.setItems(items);

    }

    @Override
    public boolean hasDanMu() {
        return danMuList.size() > 0;
    }

    @Override
    public void waitForFrame() {

        // When the manager cannot draw, this returns without posting a frame or waiting.
        if (!danMuManager.canDraw()) {

            return;
        }
        synchronized (lock) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }

            // Block until onDraw signals that the frame has been drawn
            if (!notified) {
                try {
                    lock.wait();

                } catch (InterruptedException e) {

                }
            }

            // Clearing the flag makes the next call wait for a fresh frame.
            notified = false;
        }

    }

    public boolean isAddDanMuEnabled() {

        return addDanMuEnabled;
    }

    @Override
    public void pause() {
        danMuManager.pause();

    }

    public void applyConfig(CounterStore config) {
        if (danMuManager != null) {

            danMuManager.setConfig(config);

            danMuManager.refresh();
        }
    }


    /**
     * 判断弹幕是否存活的监听
     */
    public interface DanMuExistListener {
        void onDanMuExist(boolean isExist);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

}
