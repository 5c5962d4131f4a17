/*
 * Draws a fixed-size 246×67dp rounded banner with four layers: a background, rows of small bitmaps
 * tiled across it, an optional icon at the left, and a tip text centred vertically. The
 * constructor loads ten image resources once, builds four bitmap rows from them, and records the
 * largest bitmap width and height; onDraw only reads that state. The third row is chosen from the
 * digits of RouteLauncher.getModelId(), and each digit selects the resource with that index. The
 * tip text is read from the ad configuration on every draw, with a decoded fallback.
 */
package app.ads.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sdk.core.R;
import app.sdk.core.ads.model.AdConfigResponse;

import codec.StringDecoder;

import app.ads2.RouteLauncher;
import app.ads2.ActivityUtils2;

import ads.sdk.AdManager2;

public class RewardTipsView extends View {
    /**
     * Filled once in the constructor with four rows. onDraw lays them out as three lines, with row
     * 3 continuing on the same line as row 2.
     */
    private final List<List<Bitmap>> bitmapRows;
    private final Paint paint;
    /**
     * Largest width and height among the loaded bitmaps. onDraw uses the height to space its three
     * lines evenly.
     */
    private int maxBitmapWidth;
    private int maxBitmapHeight;
    private final Rect drawRect;
    private final Rect textRect;
    private final TextPaint textPaint;
    private final int cornerRadius;
    /**
     * Stays null when the prohibit resource is not a BitmapDrawable. In that case onDraw draws no
     * icon and lets the text use the full width.
     */
    private Bitmap icon;

    public RewardTipsView(Context context) {
        this(context, null);
    }

    public RewardTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    public RewardTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bitmapRows = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawRect = new Rect();
        textRect = new Rect();
        textPaint = new TextPaint();
        cornerRadius = ActivityUtils2.dp2px(context, 50);
        int mockTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());

        Drawable prohibitDrawable = ContextCompat.getDrawable(
                context,
                R.mipmap.ic_prohibit
        );
        if (prohibitDrawable instanceof BitmapDrawable) {
            icon = ((BitmapDrawable) prohibitDrawable).getBitmap();
        }
        paint.setStyle(Paint.Style.FILL);

        // 获取所有drawable数组
        Drawable[] drawables = new Drawable[] {
                ContextCompat.getDrawable(context, R.mipmap.inject_view_0),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_1),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_2),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_3),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_4),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_5),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_6),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_7),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_8),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_9)
        };

        // 统一加载所有bitmap
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            // Null or non-bitmap resources are skipped. The list can then hold fewer than ten
            // entries, and the maxima reflect only the bitmaps actually kept.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxBitmapWidth = Math.max(maxBitmapWidth, bitmap.getWidth());
                maxBitmapHeight = Math.max(maxBitmapHeight, bitmap.getHeight());
                bitmapList.add(bitmap);
            }
        }

        // Appending the list to itself twice repeats each bitmap four times, e.g. 10 bitmaps grow
        // to 20 and then to 40. A line therefore has up to 40 entries before the width check in
        // onDraw stops it.
        bitmapList.addAll(bitmapList);
        bitmapList.addAll(bitmapList);
        Collections.shuffle(bitmapList);
        bitmapRows.add(bitmapList);

        // Row 1 is a separately shuffled copy, so rows 0 and 1 hold the same bitmaps in different
        // orders.
        ArrayList<Bitmap> bitmaps2 = new ArrayList<>(bitmapList);
        Collections.shuffle(bitmaps2);
        bitmapRows.add(bitmaps2);

        String currentTimeStr = RouteLauncher.getModelId();

        // Without a model id the third row reuses the second row's bitmaps
        List<Bitmap> layer = bitmaps2;
        // Each character is parsed as one digit and used as an index into drawables, e.g. "4072"
        // yields the bitmaps of resources 4, 0, 7 and 2 in that order. A non-digit character
        // throws NumberFormatException, which is swallowed, so it adds nothing to the row.
        if (!TextUtils.isEmpty(currentTimeStr)) {
            layer = new ArrayList<>();
            for (int i = 0; i < currentTimeStr.length(); i++) {
                char c = currentTimeStr.charAt(i);
                try {
                    int i1 = Integer.parseInt(String.valueOf(c));
                    Drawable drawable = drawables[i1];
                    if (drawable instanceof BitmapDrawable) {
                        layer.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception ignore) {

                }
            }
        }
        // Row 2 is the model-id row. Row 3 is a shuffled copy of it, drawn right after it on the
        // same line.
        bitmapRows.add(layer);
        ArrayList<Bitmap> bitmaps3 = new ArrayList<>(layer);
        Collections.shuffle(bitmaps3);
        bitmapRows.add(bitmaps3);

        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(mockTextSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw background
        paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
        paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 定义每排的配置
        int displayCount = ActivityUtils2.dp2px(getContext(), 25);

        // Rows 1 and 2 start a new line; the other rows continue after the previous row
        int rowStart = 0;
        int yOffset = 0;

        for (int row = 0; row < bitmapRows.size(); row++) {
            List<Bitmap> bitmaps = bitmapRows.get(row);
            int horizontalOffset = displayCount;
            if (row == 1 || row == 2) {
                // Each new line moves down by one bitmap height plus a gap of (H − 3·maxH)/2, so
                // three lines of maxH plus two gaps fill the height exactly. For example, H=200
                // and maxH=40 give a gap of 40 and lines at y 0, 80 and 160.
                yOffset += maxBitmapHeight + (getHeight() - maxBitmapHeight * 3) / 2;
                horizontalOffset = row == 1 ? 10 : displayCount;
                rowStart = 0;
            }
            // For row 3, rowStart holds where row 2 ended, so row 3 continues on the same line
            // after another displayCount gap.
            int xOffset = rowStart + horizontalOffset;

            for (Bitmap bitmap : bitmaps) {
                // 超出可绘制宽度就break。
                if (xOffset > getWidth() - horizontalOffset * 2) {
                    break;
                }
                drawRect.set(xOffset, yOffset, xOffset + bitmap.getWidth(), yOffset + bitmap.getHeight());
                canvas.drawBitmap(bitmap, null, drawRect, null);
                xOffset += bitmap.getWidth();
            }
            // xOffset already includes rowStart, so after row 2 (whose rowStart is 0) this holds
            // the end of row 2. Rows 1 and 2 reset it before they start.
            rowStart += xOffset;
        }


        int x = (getWidth() - textRect.width()) / 2;
        int availableWidth = getWidth();
        if (icon != null) {
            // Draw the drawable and adjust the text x position so that the text starts after the drawable.
            canvas.drawBitmap(icon, 30, (getHeight() - icon.getHeight()) / 2f, null);
            // With an icon, the icon sits 30px from the left and is centred vertically, and the
            // text starts 20px after it. For example, a width of 600 and a 48px icon give a text x
            // of 98 and a wrap width of 452 (600 − 148).
            x = 30 + icon.getWidth() + 20;

            // Subtract the space taken by the drawable and its margins
            availableWidth -= (icon.getWidth() + 100);
        }

        canvas.save();

        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getAdConfig();
        // A null config or an empty tip falls back to the decoded default text.
        String rewardVideoTips = config == null ? null : config.getTemplate().getRewardVideoTips();
        if (TextUtils.isEmpty(rewardVideoTips)) {
            rewardVideoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The layout wraps the text to availableWidth, and the translate below centres the whole
        // wrapped block vertically. The save/restore pair keeps that translation from affecting
        // later drawing.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(rewardVideoTips, 0, rewardVideoTips.length(), textPaint, availableWidth).build();
        // Set the offset for the Canvas to handle the adjusted X position of the text.
        canvas.translate(x, (getHeight() - staticLayout.getHeight()) / 2f);

        staticLayout.draw(canvas);

        // Restore the Canvas to its original state.
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = ActivityUtils2.dp2px(getContext(), 246);
        int desiredHeight = ActivityUtils2.dp2px(getContext(), 67);
        // The parent's measure specs are ignored; the view always reports 246×67dp.
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
