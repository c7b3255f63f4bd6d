/*
 * A layout holding one password field plus an array of per-character text views. The password is
 * read from pwdEditText, while input type and masking are applied to every view in pwdTextViews.
 * None of the constructors shown assign either field, so both must be set before use.
 */
package com.fenlatro.lives.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自定义输入密码控件
 */
public class PayPwdEditText extends RelativeLayout {
    /**
     * One view per password character; setInputType and setShowPwd loop over it, so it must be
     * non-null when they are called.
     */
    public TextView[] pwdTextViews;
    public EditText pwdEditText;


    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 回调接口,用来监听密码输入完成之后的动作
     */
    public interface TextFinishListener {

    }

    /**
     * 获取输入完成后的密码
     *
     * @return 去除首尾空白的密码，没有输入框时为空串
     */
    public String getPwdText() {
        if (pwdEditText != null) {
            return pwdEditText.getText().toString().trim();
        }
        return "";
    }

    public void setOnTextFinishListener(TextFinishListener textFinishListener) {

    }
    /**
     * 设置输入类型
     *
     * @param num
     */
    public void setInputType(int num) {

        // The same input type is applied to each character view; num takes TextView input type
        // flags.
        for (TextView tv : pwdTextViews) {
            tv.setInputType(num);
        }

    }
    /**
     * 设置密码的显示方式
     * true--密码不可见
     * false--密码可见
     *
     * @param flag
     */
    public void setShowPwd(boolean flag) {
        // Each character view gets the same transformation, so all characters are masked or shown
        // together.
        for (TextView tv : pwdTextViews) {
            if (flag) {
                // Password transformation draws each character as a dot.
                tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                // Hide-returns transformation shows the characters and only hides carriage
                // returns.
                tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }
}
