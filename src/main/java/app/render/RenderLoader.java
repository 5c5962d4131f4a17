/*
 * Moves draw items from a TileQueue into a TileRenderer on an Android Handler. Starting the worker
 * posts a batch pass that moves one batch from the queue into the renderer's pending list, then
 * reposts itself every 100 ms. requestPaint posts a single-item insert into the queue. release
 * stops the polling and detaches the handler, which empties the queue.
 */
package app.render;

import android.os.Handler;
import android.os.Message;

import danmuitem.DrawItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <B>Description:管理待绘制控件加载和绘制入队和等待</B><br/>
 */
public class RenderLoader {
    /**
     * Null until startWorker runs, so requestPaint calls made before then are dropped.
     */
    private LoadHandler worker;

    private TileRenderer renderer;
    private TileQueue queue;

    public RenderLoader(TileQueue queue, TileRenderer renderer) {
        this.renderer = renderer;
        this.queue = queue;
    }

    public void requestPaint(int tileIndex, DrawItem item) {
        if (worker != null) {
            PaintMessage msg = new PaintMessage();
            msg.index = tileIndex;
            msg.item = item;
            Message message = worker.obtainMessage();
            message.obj = msg;
            // What 2 marks a single-item insert; what 1 is the repeating batch pass started by the
            // LoadHandler constructor.
            message.what = 2;
            worker.sendMessage(message);
        }
    }

    public void startWorker() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        worker = new LoadHandler(this);
    }

    public void addItems(List<DrawItem> items) {
        queue.addReload(items);
    }

    public void release() {
        renderer = null;
        if (worker != null) {
            // Only what-1 posts are removed; queued what-2 posts still arrive but do nothing once
            // detach has set owner to null.
            worker.removeMessages(1);
            worker.detach();
        }
    }

    public static class PaintMessage {
        public DrawItem item;
        public int index;
    }


    public static class LoadHandler extends Handler {

        private RenderLoader owner;
        private final int maxBatch = 100;

        public LoadHandler(RenderLoader owner) {
            this.owner = owner;
            obtainMessage(1).sendToTarget();
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // After release has nulled the renderer this branch is skipped and no repost
                    // is sent, which ends the 100 ms loop.
                    if (owner != null && owner.renderer != null) {
                        if (owner.queue != null) {
                            ArrayList<DrawItem> items = owner.queue.takeBatch();
                            if (items != null) {
                                owner.renderer.addPending(items);
                            }
                        }
                        Message reschedule = obtainMessage();
                        reschedule.what = 1;
                        sendMessageDelayed(reschedule, 100);
                    }
                    break;
                case 2:
                    if (owner != null) {
                        if (msg.obj instanceof PaintMessage) {
                            PaintMessage msgObj = (PaintMessage) msg.obj;
                            // A negative index makes TileQueue append the item instead of
                            // inserting it at a position.
                            owner.queue.insertItem(msgObj.index, msgObj.item);
                        }
                    }
                    break;
            }
        }

        public void detach() {
            if (owner != null) {
                if (owner.queue != null) {
                    owner.queue.clearAll();
                }
                owner = null;
            }
        }
    }
}
