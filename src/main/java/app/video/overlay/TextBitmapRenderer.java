/*
 * Draws a text string, wrapped and centred on a line, over a background bitmap and returns the
 * result as a new bitmap. setData must run first: it copies the text, size and bitmap from the
 * RenderSource, sets up the paint, creates a bitmap when none is given, and turns the style's
 * ratios into a pixel text area. renderBitmap then shrinks the text size to fit that area, draws
 * the background, and draws the lines laid out by buildLines from splitLines. The paint and layout
 * fields are shared state across these calls.
 */
package app.video.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.video.render.RenderSource;

import java.util.ArrayList;
import java.util.List;

public class TextBitmapRenderer {

    public Paint paint;
    public float textSize = 36;

    public Bitmap bitmap;
    public String text;
    public RenderSource source;
    //文字绘制区域的left,top,right,bottom
    public int right;
    public int top;
    public int left;
    public int bottom;
    //文字绘制基线
    public int baselineY;
    //文字区域宽高
    public int areaWidth;
    public int areaHeight;

    /**
     * Returns null when there is no bitmap or it is recycled. Because the background is recycled
     * after drawing, a second call without a new setData also returns null.
     */
    public Bitmap renderBitmap() {
        if(bitmap != null && !bitmap.isRecycled()) {
            //调整字体大小，以适应区域，防止显示不下
            float size = fitTextSize(text);
            //重新设置字体大小
            paint.setTextSize(size);
            //新的文字画布
            Bitmap textBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            //绘制中心输出背景图片
            canvas.drawBitmap(bitmap, 0, 0, paint);
            //绘制文字
            drawLines(canvas);
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            return textBitmap;
        }
        return null;
    }

    public final void drawLines(Canvas canvas) {
        List<TextLine> lines = buildLines();
        for(TextLine line : lines) {
            canvas.drawText(line.text, line.x, line.y, paint);
        }
    }

    public final List<TextLine> buildLines() {
        List<TextLine> lines = new ArrayList<>();
        //换行后的行数据
        List<String> lineTextSources = splitLines();
        if(lineTextSources.isEmpty()) {
            return lines;
        }
        //向上取整
        int centerIndex = (lineTextSources.size() + 1) / 2 - 1;
        //起始点的x坐标，每向上一行x == 起始坐标
        float x = left;
        //实时的y坐标
        float y;
        //行高
        float lineHeight = getLineHeight();
        //中线的y
        if(lineTextSources.size() % 2 == 1) {
            y = baselineY + lineHeight / 2;
        } else {
            y = baselineY;
        }
        //中线文字
        String centerLine = lineTextSources.get(centerIndex);
        lines.add(new TextLine(centerLine, left, y));

        //居中线以上的行
        int lineNum = 0;
        for(int index = centerIndex - 1; index >= 0; index--) {
            lineNum++;
            lines.add(new TextLine(lineTextSources.get(index), x, y - lineNum * lineHeight));
        }

        lineNum = 0;
        //居中线以下的行
        for(int index = centerIndex + 1; index < lineTextSources.size(); index++) {
            lineNum++;
            lines.add(new TextLine(lineTextSources.get(index), x, y + lineNum * lineHeight));
        }
        return lines;
    }

    public final float getLineHeight() {
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.getFontMetrics(fontMetrics);
        // Ascent is negative, so bottom minus ascent spans the whole font box. Subtracting the
        // descent leaves a tighter step between baselines.
        return fontMetrics.bottom - fontMetrics.ascent - fontMetrics.descent;
    }

    /**
     * Wraps greedily one character at a time: a character that brings the running width to
     * areaWidth or more starts a new line. Example: with areaWidth 100 and 40-pixel characters,
     * widths 40 and 80 fit and the third starts line two. Empty text gives an empty list. If the
     * first character alone is at least areaWidth, an empty first line is added.
     */
    public final List<String> splitLines() {
        List<String> lines = new ArrayList<>();
        char[] chars = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        float currentWidth = 0;
        for(int index = 0; index < chars.length; index++) {
            char c = chars[index];
            float charWidth = paint.measureText(chars, index, 1);
            //行宽大于区域宽度，另起一行绘制
            currentWidth += charWidth;
            if(currentWidth < areaWidth) {
                builder.append(c);
            } else {
                lines.add(builder.toString());
                builder = new StringBuilder();
                builder.append(c);
                currentWidth = 0;
                currentWidth += charWidth;
            }
            if(index == chars.length - 1) {
                lines.add(builder.toString());
                break;
            }
        }
        return lines;
    }

    public final void initPaint() {
        paint = new Paint();
        // A style colour of 0 counts as unset and falls back to white.
        paint.setColor(source.style.getColor() != 0 ? source.style.getColor() : Color.WHITE);
        paint.setTextSize(textSize);
        // 设置抗锯齿
        paint.setAntiAlias(true);
    }

    /**
     * Keeps the configured size if countLines lines fit in areaHeight. Otherwise it lowers the
     * size one unit at a time, testing each step with one line more than countLines estimates,
     * until the height fits.
     */
    public final float fitTextSize(String text) {
        float size = textSize;
        paint.setTextSize(size);
        int lineNum = countLines(size, text);
        //当前高度
        double currentHeight = measureHeight(size, lineNum);
        if(currentHeight > areaHeight) {
            do {
                size -= 1;
            } while (measureHeight(size, countLines(size, text) + 1) > areaHeight);
        }
        return size;
    }

    public final double measureHeight(float textSize, int lineNum) {
        paint.setTextSize(textSize);
        return (double) lineNum * getLineHeight();
    }

    public final int countLines(float textSize, String text) {
        paint.setTextSize(textSize);
        // Estimates lines from the total text width. For example, a width of 250 in an area 100
        // wide gives ceil(2.5) = 3.
        return (int) Math.ceil(paint.measureText(text) / areaWidth);
    }

    /**
     * Ratios are margins as fractions of the bitmap: right and bottom are measured from the far
     * edges. Example: width 200 with left and right both 0.1 gives left 20, right 20 and areaWidth
     * 160. baselineY is the vertical middle of the area.
     */
    public final void computeLayout(float topRatio, float leftRatio, float rightRatio, float bottomRatio) {
        top = (int) (topRatio * bitmap.getHeight());
        bottom = (int) (bottomRatio * bitmap.getHeight());
        left = (int) (leftRatio * bitmap.getWidth());
        right = (int) (rightRatio * bitmap.getWidth());
        areaWidth = bitmap.getWidth() - right - left;
        areaHeight = bitmap.getHeight() - bottom - top;
        baselineY = top + areaHeight / 2;
    }

    public static class TextLine {

        public TextLine(String text, float x, float y) {
            this.x = x;
            this.y = y;
            this.text = text;
        }

        public float x;
        public float y;
        public String text;
    }

    /**
     * If the given bitmap is already recycled, setup stops after copying the fields, so paint and
     * layout stay as they were.
     */
    public void setData(RenderSource source) {
        this.source = source;
        textSize = source.style.getConfig().getTextSize();
        bitmap = source.bitmap;
        text = source.text;
        if(source.bitmap != null && source.bitmap.isRecycled()) {
            return;
        }
        initPaint();
        // With no background, a transparent bitmap is made two line heights tall and one pixel
        // wider than the text.
        if(bitmap == null) {
            int height = (int) getLineHeight() * 2;
            int width = (int) paint.measureText(text) + 1;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        computeLayout(source.style.getConfig().getTop(),
                source.style.getConfig().getLeft(),
                source.style.getConfig().getRight(),
                source.style.getConfig().getBottom());
    }
}
