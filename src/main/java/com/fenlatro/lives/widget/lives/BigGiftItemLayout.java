/*
 * Shows one large gift notification. setData fills in the sender, gift name, count and avatar, and
 * picks an SVGA or GIF image by URL suffix. playEntrance then slides the avatar in, and the end of
 * that slide starts a scale pop on the count. When the scale ends, a message is posted to run
 * after gift.time seconds. On delivery the item returns to state 0 and reports its index to
 * animListener. increaseCount cancels that pending message and replays the scale, so the display
 * time starts again.
 */
package com.fenlatro.lives.widget.lives;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.lives.model.GiftBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.ads.ImageLoader;
import app.ui.ids.AppStyleables;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.util.callback.PositionListener;
import app.core.base.widget.toast.ToastUtils;

import java.net.URL;

import pl.droidsonroids.gif.GifImageView;

public class BigGiftItemLayout extends LinearLayout implements Animation.AnimationListener {
    /**
     * Slot number reported to animListener when display ends; it is read from the gift_index
     * attribute, default 0.
     */
    public int index;
    public View itemView;
    public GifImageView giftImage;
    public SVGAImageView svgaImage;
    public CustomRoundView headImage;
    public TextView userName, message;
    public GiftCountTextView giftCount;
    public Animation translateAnimation, scaleAnimation;
    public GiftBean gift;
    public PositionListener animListener;
    /**
     * Message 0 marks the end of display; onAnimationEnd posts it and increaseCount removes it.
     * The handler is bound to the looper of the thread that builds the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears anything still queued before the slot is marked free.
                    handler.removeCallbacksAndMessages(null);
                    state = 0;
                    if (animListener != null) {
                        animListener.onPosition(index);
                    }
                    break;
            }
        }
    };
    public String myTag;
    public int state = 0;//0为待使用，1为使用中

    public BigGiftItemLayout(Context context) {
        super(context);
        this.initView(context, null);
    }

    public BigGiftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public BigGiftItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs);
    }

    public void increaseCount(int add) {
        // Cancels the pending end so the item stays up; the next scale end posts it again with the
        // full gift.time delay. gift must already be set by setData.
        handler.removeMessages(0);
        gift.group += add;
        giftCount.setText("x" + gift.group);
        giftCount.startAnimation(scaleAnimation);
    }

    public final void initView(Context context, AttributeSet attrs) {
        View.inflate(context, LayoutRes.item_big_gift, this);
        headImage = (CustomRoundView) findViewById(ViewIds.crvheadimage);
        itemView = this.findViewById(ViewIds.linear_item);
        userName = (TextView) this.findViewById(ViewIds.tv_UserName);
        message = (TextView) this.findViewById(ViewIds.tv_Message);

        svgaImage = (SVGAImageView) this.findViewById(ViewIds.ivswvg);
        giftImage = (GifImageView) this.findViewById(ViewIds.ivgift); // 礼物
        giftCount = (GiftCountTextView) this.findViewById(ViewIds.giftNum);

        initTranslateAnimation();
        initScaleAnimation();

        // Without attributes, index stays 0 and no SVGA finish callback is attached.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.GiftItemLayout, 0, 0);
        if (a == null) {
            return;
        }

        this.index = a.getInteger(AppStyleables.GiftItemLayout_gift_index, 0);
        a.recycle();
        //绑定动画回调
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // When SVGA playback finishes, the whole item and the SVGA view are hidden.
                itemView.setVisibility(GONE);
                svgaImage.setVisibility(GONE);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
    }

    public final void initScaleAnimation() {
        // Scales the count from half to full size around its centre.
        scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        // This view listens, so the end of the scale schedules the end message in onAnimationEnd.
        scaleAnimation.setAnimationListener(this);
    }

    public PositionListener getAnimListener() {
        return animListener;
    }

    public int getIndex() {
        return index;
    }

    public String getMyTag() {
        return myTag;
    }

    public int getState() {
        return state;
    }

    public final void initTranslateAnimation() {
        // Slides from 300 pixels left of its place back to its place; fillAfter keeps the final
        // position.
        translateAnimation = new TranslateAnimation(-300, 0, 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(this);
    }

    /**
     * 加载 svga动画
     *
     * @param giftSvgaImageUrl
     */
    public final void loadSvga(String giftSvgaImageUrl) {
        // Parsing runs asynchronously. On success the SVGA view is shown and started; on a parse
        // error a toast is shown. A malformed URL throws in the URL constructor, and that
        // exception is caught and ignored, so nothing plays.
        SVGAParser parser = new SVGAParser(getContext());
        try {
            URL u = new URL(giftSvgaImageUrl);
            parser.decodeFromURL(u, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity mSVGAVideoEntity) {
                    svgaImage.setVisibility(VISIBLE);
                    SVGADrawable mSVGADrawable = new SVGADrawable(mSVGAVideoEntity);
                    svgaImage.setImageDrawable(mSVGADrawable);
                    svgaImage.startAnimation();
                }

                @Override
                public void onError() {
                    ToastUtils.show("动画加载失败");
                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {//动画结束
        // An identity check tells the two animations apart; any other ending animation is the
        // count's scale.
        if (animation == translateAnimation) {//如果头像的平移动画结束
            headImage.clearAnimation();//清除动画的状态，显示位移后的头像
            giftCount.startAnimation(scaleAnimation);//开始礼物数量的缩放动画
        } else {//礼物数量动画结束
            // Example: a gift.time of 3 posts message 0 to run 3000 ms later; the long literal
            // makes the multiplication long.
            handler.sendEmptyMessageDelayed(0, gift.time * 1000L);//结束操作放入到消息队列里，time秒之后执行
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    public void playEntrance() {//播放主画面礼物
        // Must follow setData, because the chained scale end reads gift.time.
        headImage.startAnimation(translateAnimation);//开始头像的平移动画
        state = 1;//当前状态为使用中
    }

    public void setAnimListener(PositionListener animListener) {
        this.animListener = animListener;
    }

    public void setData(GiftBean giftBean) {//接受到的礼物数据封装成gift对象
        this.gift = giftBean;
        // Example: user name A and gift name Rose give the tag "ARose".
        this.myTag = giftBean.getUserName() + giftBean.getGiftName();

        userName.setText(giftBean.userName);
        message.setText(giftBean.giftName);
        giftCount.setText("x" + giftBean.group);
        ImageLoader.loadAvatar(getContext(), giftBean.userAvatarUrl, headImage);

        // Only URLs ending in .svga go to the SVGA parser; any other URL loads into the GIF view.
        if (gift.getGiftImageUrl().endsWith(".svga")) {
            // 隐藏gif图片
            giftImage.setVisibility(GONE);
            svgaImage.setVisibility(VISIBLE);
            loadSvga(gift.getGiftImageUrl());
        } else {
            svgaImage.setVisibility(GONE);
            giftImage.setVisibility(VISIBLE);
            ImageLoader.load(getContext(), gift.getGiftImageUrl(), giftImage);
        }

        // Shows the item again, since the SVGA finish callback hides it.
        itemView.setVisibility(VISIBLE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMyTag(String myTag) {
        this.myTag = myTag;
    }

    public void setState(int state) {
        this.state = state;
    }
}
