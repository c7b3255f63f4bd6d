/*
 * Password field that shows typed characters as dots in maxCount equal cells, either boxed with
 * dividers and a highlighted current cell (psdType 0) or underlined (psdType 1). The constructor
 * reads XML attributes, builds the paints from them and caps the text at maxCount characters.
 * onSizeChanged derives the cell geometry that every drawing method uses. Each text change updates
 * the dot count and the caret cell, and once the field is full the CompareListener learns either
 * the newly set password or whether it matches comparePassword.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.ui.ids.AppStyleables;

public class PayPsdInputView extends androidx.appcompat.widget.AppCompatEditText {
    public Context context;

    /**
     * 小圆点半径
     */
    public int circleRadius = 10;
    /**
     * 密码输入的位数
     */
    public int textLength = 0;
    /**
     * 边框装小圆点的个数
     **/
    public int maxCount = 6;
    /**
     * 矩形边框格子的宽度
     */
    public int cellWidth;
    /**
     * 矩形边框格子的宽度的一半
     */
    public float cellHalfWidth;
    /**
     * 小圆点颜色
     */
    public int circleColor = Color.BLACK;
    /**
     * 底线颜色
     */
    public int bottomLineColor = Color.GRAY;
    /**
     * 边框颜色
     */
    public int borderColor = Color.GRAY;
    /**
     * 边框分割线的宽度
     */
    public int dividerWidth = 2;
    public int dividerColor = Color.GRAY;
    /**
     * 视图高度
     */
    public int viewHeight;
    /**
     * 视图宽度
     */
    public int viewWidth;
    /**
     * 直线的长度
     */
    public int lineLength;
    /**
     * 矩形边框的画笔
     */
    public Paint borderPaint;
    /**
     * 小圆点的画笔
     */
    public Paint circlePaint;
    /**
     * 底线的画笔
     */
    public Paint bottomLinePaint;
    /**
     * 分割线的画笔
     */
    public Paint dividerPaint;
    /**
     * 聚焦时密码框颜色
     */
    public int focusColor = Color.BLUE;
    /**
     * 底线的中心点X坐标
     */
    public float lineX;
    /**
     * 小圆点在Y轴的中心点坐标
     */
    public float centerY;
    /**
     * 最外层边框
     */
    public RectF borderRect = new RectF();
    /**
     * Reused by drawFocusCell for the outline of the highlighted cell.
     */
    public RectF cellRect = new RectF();
    /**
     * 输入框格式 0 矩形边框 1 底线
     */
    public int psdType = 0;
    /**
     * 矩形边框拐角半径
     */
    public int rectAngle = 0;
    /**
     * 用来比较的密码
     */
    public String comparePassword = null;
    /**
     * Receives the full-length events from onTextChanged; it is registered through the
     * setComparePassword overload that takes a listener.
     */
    public CompareListener compareListener;
    /**
     * 光标位置
     */
    public int cursorIndex = 0;

    public final void readAttributes(AttributeSet attribute) {
        // Must run before initPaints, since the paints take their colours and divider width from
        // the fields set here; each value keeps its field default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attribute, AppStyleables.PayPsdInputView);

        maxCount = typedArray.getInt(AppStyleables.PayPsdInputView_maxCount, maxCount);
        circleColor = typedArray.getColor(AppStyleables.PayPsdInputView_circleColor, circleColor);
        bottomLineColor = typedArray.getColor(AppStyleables.PayPsdInputView_bottomLineColor, bottomLineColor);
        circleRadius = typedArray.getDimensionPixelOffset(AppStyleables.PayPsdInputView_my_radius, circleRadius);
        dividerWidth = typedArray.getDimensionPixelSize(AppStyleables.PayPsdInputView_divideLineWidth, dividerWidth);
        dividerColor = typedArray.getColor(AppStyleables.PayPsdInputView_divideLineColor, dividerColor);
        psdType = typedArray.getInt(AppStyleables.PayPsdInputView_psdType, psdType);
        rectAngle = typedArray.getDimensionPixelOffset(AppStyleables.PayPsdInputView_rectAngle, rectAngle);
        focusColor = typedArray.getColor(AppStyleables.PayPsdInputView_focusedColor, focusColor);
        typedArray.recycle();
    }

    public final Paint createPaint(int strokeWidth, Paint.Style paintStyle, int paintColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(paintStyle);
        paint.setColor(paintColor);
        paint.setAntiAlias(true);
        return paint;
    }

    public String getPasswordString() {
        // Trims surrounding whitespace, so the value passed to the listener, and compared, can be
        // shorter than the typed text.
        return getText().toString().trim();
    }

    public final void initPaints() {
        circlePaint = createPaint(5, Paint.Style.FILL, circleColor);
        bottomLinePaint = createPaint(2, Paint.Style.FILL, bottomLineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, borderColor);
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, dividerColor);
    }

    public final void drawLineStyle(Canvas canvas) {
        for (int i = 0; i < maxCount; i++) {
            // Centres each underline under its cell; with cellHalfWidth 50 and lineLength 75, the
            // first line spans x 13 to 87 along the bottom edge.
            lineX = cellHalfWidth + i * 2 * cellHalfWidth;
            //画底线
            canvas.drawLine(lineX - (lineLength / 2), viewHeight, lineX + (lineLength / 2), viewHeight, bottomLinePaint);
        }
    }

    public final void drawFocusCell(Canvas canvas, int index) {
        // Once the field is full, the caret index equals maxCount, so no cell is highlighted.
        if (index > maxCount - 1) {
            return;
        }
        //画聚焦格的边框
        cellRect.set(index * cellWidth, 0, (index + 1) * cellWidth, viewHeight);
        canvas.drawRoundRect(cellRect, rectAngle, rectAngle, createPaint(3, Paint.Style.STROKE, focusColor));
    }

    public final void drawCircles(Canvas canvas) {
        //画输入点
        for (int i = 0; i < textLength; i++) {
            // Dot i sits at the centre of cell i, for example at x 50, 150 and 250 for 100-pixel
            // cells.
            canvas.drawCircle(cellHalfWidth + i * 2 * cellHalfWidth, centerY, circleRadius, circlePaint);
        }
    }

    public final void drawBorderAndDividers(Canvas canvas) {
        //画外边框
        canvas.drawRoundRect(borderRect, rectAngle, rectAngle, borderPaint);
        //画边框分割线
        for (int i = 0; i < maxCount - 1; i++) {
            // Draws maxCount - 1 dividers, one at each inner cell boundary.
            canvas.drawLine((i + 1) * cellWidth, 0, (i + 1) * cellWidth, viewHeight, dividerPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the characters themselves are never drawn, only dots; a
        // psdType other than 0 or 1 shows dots with no frame.
        switch (psdType) {
            case 0:
                drawBorderAndDividers(canvas);
                drawFocusCell(canvas, cursorIndex);
                break;
            case 1:
                drawLineStyle(canvas);
                break;
        }
        //画输入
        drawCircles(canvas);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed selection is moved to the end of the text, so typing and deleting always
        // happen at the last cell.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Uses integer division: for w 600 and maxCount 6, cellWidth is 100, cellHalfWidth 50 and
        // lineLength 600 / 8 = 75. For w 605 the cells still total 600, and the 5 leftover pixels
        // stay empty on the right.
        cellWidth = w / maxCount;
        cellHalfWidth = (w / maxCount) / 2;
        centerY = h / 2;
        lineLength = w / (maxCount + 2);
        borderRect.set(0, 0, w, h);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The caret cell is the position after the change: typing the third digit gives start 2
        // plus 1, which highlights the fourth cell, and deleting that digit gives 2.
        cursorIndex = start + lengthAfter;
        textLength = text.toString().length();
        // Fires only when the text reaches exactly maxCount and a listener is set. An empty or
        // null comparePassword means a new password is being set; otherwise the trimmed text is
        // compared with it.
        if (textLength == maxCount && compareListener != null) {
            if (TextUtils.isEmpty(comparePassword)) {
                compareListener.onPasswordSet(getPasswordString());
            } else {
                if (TextUtils.equals(comparePassword, getPasswordString())) {
                    compareListener.onCompareSuccess(getPasswordString());
                } else {
                    compareListener.onCompareFailed(comparePassword, getPasswordString());
                }
            }
        }
        invalidate();
    }

    public void setComparePassword(String pwd) {
        this.comparePassword = pwd;
    }

    public void setComparePassword(CompareListener compareListener) {
        this.compareListener = compareListener;
    }

    public interface CompareListener {
        void onPasswordSet(String password);

        void onCompareSuccess(String password);

        void onCompareFailed(String psw1, String psw2);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
        // The native caret is hidden and drawFocusCell marks the current cell instead; the length
        // filter, built from maxCount after readAttributes, caps input at one character per cell.
        setCursorVisible(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

}
