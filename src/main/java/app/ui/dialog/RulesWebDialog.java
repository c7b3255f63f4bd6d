/*
 * Shows a title and HTML content in a centered popup over the given activity. show inflates a
 * fresh layout on each call and loads the content into a WebView through setupWebView. It dims the
 * activity window to half alpha until the popup's dismiss listener restores it. A touch listener
 * on the WebView treats a press and release that are less than 10 pixels apart on both axes as a
 * tap and passes it to the click listener. The listener does not consume the event.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.network.ApiClientProvider;
import app.ads.DensityUtils;

public class RulesWebDialog {

    public String title;

    public String content;

    /**
     * Assigned in show and read by the close button's lambda, so each show replaces it.
     */
    public PopupWindow popupWindow = null;

    public Activity activity;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared against the position at ACTION_UP.
     */
    public float touchDownX;
    public float touchDownY;

    public View.OnClickListener contentClickListener;

    public RulesWebDialog(Activity activity, String title, String content, View.OnClickListener clickListener) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.contentClickListener = clickListener;
    }

    public void show() {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.rules_web_dialog, null);
        WebView webView = view.findViewById(ViewIds.webview);
        TextView titleView = view.findViewById(ViewIds.title);
        titleView.setText(title);
        view.findViewById(ViewIds.close_btn).setOnClickListener(v -> popupWindow.dismiss());
        setupWebView(webView);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View webv, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = motionEvent.getRawX();
                    touchDownY = motionEvent.getRawY();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float xDistance = Math.abs(motionEvent.getRawX() - touchDownX);
                    float yDistance = Math.abs(motionEvent.getRawY() - touchDownY);

                    // For example, a press at (100, 200) released at (105, 208) gives distances 5
                    // and 8, both under 10, so the tap fires; a release at (100, 215) gives 15 on
                    // y, so it counts as a drag.
                    if (xDistance < 10 && yDistance < 10) {
                        if (contentClickListener != null) {
                            contentClickListener.onClick(webv);
                        }
                    }
                }
                // Returning false lets the WebView handle the same events itself for scrolling and
                // links.
                return false;
            }
        });
        // Full width and wrapped height; the true flag makes the popup focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(StyleIds.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the activity before the popup appears; onDismiss sets the alpha back to 1 on every
        // kind of dismissal.
        DensityUtils.setBackgroundAlpha(0.5f, activity.getWindow());
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                DensityUtils.setBackgroundAlpha(1f, activity.getWindow());
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public final void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置WebView可以执行JavaScript
        webSettings.setAllowFileAccess(true); // 设置WebView可以访问文件
        webSettings.setBuiltInZoomControls(true); // 设置WebView可以进行缩放
        webSettings.setSupportZoom(false); // 设置WebView不支持缩放
        webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控制
        webSettings.setDisplayZoomControls(false); // 设置隐藏缩放按钮
        webSettings.setUseWideViewPort(true); // 设置WebView可以使用广视角
        webSettings.setLoadWithOverviewMode(true); // 设置WebView可以加载概览模式
        webSettings.setDomStorageEnabled(true); // 设置WebView可以支持DOM存储

        String html = wrapHtml(content);
        // With the ApiClientProvider base URL, relative links and image paths inside the content
        // resolve against that host; no history URL is recorded.
        webView.loadDataWithBaseURL(ApiClientProvider.baseUrl, html, "text/html", "utf-8", null);
    }

    /**
     * 处理HTML富文本，使其适合在手机端的WebView显示
     */
    public final String wrapHtml(String html) {
        // Wraps a fragment in a full document. The viewport fixes the width to the device with
        // scaling off. The style caps images, iframes, videos, divs and tables at full width with
        // auto height so wide content stays on screen, and break-all wraps long unbroken text. The
        // fragment is inserted as given, without escaping.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img,iframe,video,div,table {height:auto; max-width:100%; word-break:break-all;}</style>"
                + "</head>"
                + "<body>" + html + "</body></html>";
    }

}
