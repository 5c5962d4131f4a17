package danmu;

import java.util.List;

import danmuitem.DrawItem;

/**
 * What a danmaku view (cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView) offers its screen and its
 * DanMuManager: its items, and the frames they run in. The overlay pipeline takes it as the view that draws
 * its frames (app.overlay.OverlayController, app.render.RenderThread). (Named so by the code that implements it;
 * it decodes nothing.)
 */
public interface StringDecoder {
    void clear();

    void release();

    void start();

    void addDanMu(DrawItem item);

    void setPaused(boolean paused);

    void addDanMus(List<DrawItem> items);

    void removeDanMu(DrawItem item);

    void insertDanMu(int position, DrawItem item);

    void setShowing(boolean showing);

    void setDanMus(List<DrawItem> items);

    boolean hasDanMu();

    /** Asks for a frame and waits until the view has drawn it. */
    void waitForFrame();

    void pause();
}
