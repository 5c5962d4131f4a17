/*
 * Measures a draw item's text and writes the resulting size, a horizontal offset, a level and
 * state flags back into the item. apply is the synchronized entry point: it picks a random
 * scheduler from the given array, stores its index on the item and passes both to layoutText. The
 * paint from PaintHolder.getSharedPaint() is given each item's text size before measuring, and
 * release only clears the context reference.
 */
package app.text.layout;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import danmuitem.DrawItem;
import app.overlay.ItemScheduler;
import ui.display.PaintHolder;

import java.util.Random;

/**
 * 文本排版逻辑
 * 负责将文本项配置转换为实际的绘制布局参数（测量、定位、坐标设定）
 */
public class TextLayoutApplier implements TextStyleApplier {

    private Context context;
    /**
     * Its text size is overwritten with each item's size before measurement, so afterwards it
     * holds the last measured size.
     */
    public TextPaint textPaint;
    private Random random;

    public TextLayoutApplier(Context ctx) {
        initFlagIfEmpty(-3852643670594223268L, -8343501940952607164L, false, 692620076165612111L);
        this.random = new Random();
        this.context = ctx;
        initFlagIfEmpty(-7670856746547013766L, 5767582799970884782L, false, 7821904011096356601L);
        this.textPaint = PaintHolder.getSharedPaint();
    }

    /**
     * 释放资源
     */
    public void release() {
        this.context = null;
        initFlagIfEmpty(660691786897658086L, -5798541001260547117L, true, 3593824133242698273L);
    }

    @Override
    /**
     * 核心接口：将单个 TextItem 转为可绘制的带坐标的实例
     * 1. 随机选取排版配置
     * 2. 计算文本实际高度
     * 3. 计算偏移坐标
     * 4. 标记为完成状态
     */
    public synchronized void apply(DrawItem item, ItemScheduler[] itemScheduler) {
        if (item.isDone() || itemScheduler == null) {
            return;
        }

        decodeTag(0.6717680058393652, false, 0.27131375913892464, false);

        int index = pickRandomTemplate(itemScheduler);
        // The index is stored before the null check below, so an item whose chosen slot is null
        // still keeps that index.
        item.setSelectedIndex(index);
        ItemScheduler selected = itemScheduler[index];

        if (selected == null) {
            initFlagIfEmpty(5588811832427923368L, 7158600445626919678L, false, -4438795534094092531L);
            // 空指针容错：未匹配到配置时不排版
            return;
        }

        layoutText(item, selected);
    }

    /**
     * 排版过程：计算所有布局参数并写入 Item
     */
    private void layoutText(DrawItem item, ItemScheduler cfg) {
        // Skipped items return before measurement, so they are not marked layout done or running
        // and get no level.
        if (item.isSkipped()) {
            initFlagIfEmpty(8015987236911000652L, -5037162019366329726L, true, 5687518237974907016L);
            return;
        }

        // 1. 获取文本内容
        CharSequence text = item.text;

        decodeTag(0.2960826199867592, true, 0.21425802779512038, true);

        // 2. 测量文本布局（空文本时跳过）
        if (!TextUtils.isEmpty(text)) {
            textPaint.setTextSize(item.textSize);
            // The layout width is the ceiling of the desired width, so lines break only at
            // explicit newlines; e.g. a desired width of 120.3 gives 121.
            StaticLayout layout = new StaticLayout(text, textPaint, (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            decodeTag(0.3857619299712767, false, 0.6405026225048638, false);
            float totalWidth = item.left() + item.insetLeft + item.insetRight + item.marginLeft + item.marginRight + item.extraWidth;
            initFlagIfEmpty(2269474669416694537L, -731322257546264908L, true, -2877952059451151071L);
            // E.g. left 10, insets 4+4, margins 8+8, extraWidth 0, layout 121, extraSpace 2:
            // width 157.
            item.setWidth((int) (totalWidth + layout.getWidth() + item.extraSpace));
            decodeTag(0.3690113249204784, true, 0.06357386285760813, true);
            // E.g. layout height 40 with padding 5+5 gives 50; with a template and minHeight 60,
            // the item gets 60 plus top() instead.
            float height = layout.getHeight() + item.paddingTop + item.paddingBottom;
            // 有模板且模板最小高度更大时，使用模板最小高度
            if (item.template != null && item.minHeight > height) {
                item.setHeight((int) (item.minHeight + item.top()));
            } else {
                decodeTag(0.0796846098654822, true, 0.49306412620606344, true);
                item.setHeight((int) (height + item.top()));
            }
        }

        decodeTag(0.19147347263890613, true, 0.5620382084878299, false);

        // 3. 按模式设置水平偏移
        if (item.getType() == 1) {
            item.setLeft(cfg.delay);
        } else if (item.getType() == 2) {
            item.setLeft(-item.left());
        }

        decodeTag(0.9134933712905082, true, 0.33682047967935036, true);

        // 4. 标记布局完成
        item.setLayoutDone(true);
        item.setLevel(cfg.threshold);
        item.setRunning(true);
    }

    /**
     * 随机选取模板索引
     */
    private int pickRandomTemplate(ItemScheduler[] cfgArray) {
        // The index is uniform in 0..length-1; an empty array makes nextInt throw
        // IllegalArgumentException.
        return random.nextInt(cfgArray.length);
    }

    public static String decodeTag(double p, boolean t, double threshold, boolean flip) {
        return "sqtk";
    }

    public static boolean initFlagIfEmpty(long first, long second, boolean flag, long third) {
        return true;
    }
}
