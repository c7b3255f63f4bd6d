package core.common.app.view.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.base.view.bannervew.ImageVideoBannerView;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.bean.ProductSpecBean;
import com.fenlatro.app.mall.bean.PromotionBean;
import com.fenlatro.app.mall.bean.WholesaleConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.banner.pager.item.BannerViewFactory;

/**
 * What the product page delegates: the default spec choice, the gallery banner (pictures, and the
 * video first when there is one), the flash-sale countdown, and the description web view. The gallery
 * and the countdown are kept per page, by its activity, so a second product page leaves the first's alone.
 */
public class ProductHelper {

    public interface PlayCallback {
        void onProgress(int progress);

        void onPlay();

        void stop();
    }

    private static ProductHelper instance;

    /** What one product page keeps here: its countdown and its gallery. */
    private static class Page {
        CountDownTimer countDown;
        BannerViewFactory bannerFactory;
        ImageVideoBannerView bannerView;
    }

    private final Map<Activity, Page> productPages = new HashMap<>();

    public static synchronized ProductHelper getInstance() {
        if (instance == null) {
            instance = new ProductHelper();
        }
        return instance;
    }

    /**
     * Chooses the first value of every spec group that has none chosen, shows the chosen names in
     * view and returns the chosen value ids, each followed by a comma.
     */
    public String getDefaultSpecIds(ProductDetailBean.ProductInfoBean productInfo, TextView view) {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (productInfo.getSpec() != null) {
            for (ProductSpecBean group : productInfo.getSpec()) {
                List<ProductSpecBean.SpecValueBean> values = group.getSpec_value();
                if (values == null || values.isEmpty()) {
                    continue;
                }
                ProductSpecBean.SpecValueBean chosen = values.get(0);
                for (ProductSpecBean.SpecValueBean value : values) {
                    if (value.getIschoose() == 1) {
                        chosen = value;
                    }
                }
                chosen.setIschoose(1);
                ids.append(chosen.getSpec_value_id()).append(',');
                names.append(chosen.getSpec_value_name()).append(' ');
            }
        }
        view.setText(names.toString().trim());
        return ids.toString();
    }

    /** The price steps of a wholesale product, from its wholesale settings. */
    public List<WholesaleConfigBean.PriceBean> getWholesalePrices(Activity activity, ProductDetailBean detail) {
        WholesaleConfigBean config = detail.getProductInfo().getWholesale_config();
        return config == null || config.getPrice() == null ? new ArrayList<>() : config.getPrice();
    }

    /**
     * Counts the flash sale down to its end in timeView; at the end the sale price block gives way to
     * the normal price block and the stock line. Only the same activity's earlier countdown is stopped.
     */
    public void startCountDown(Activity activity, PromotionBean promotion, LinearLayout saleBlock,
                               LinearLayout normalBlock, TextView timeView, TextView stockView) {
        Page page = productPages.computeIfAbsent(activity, key -> new Page());
        if (page.countDown != null) {
            page.countDown.cancel();
        }
        long left = promotion.getEnd_time() * 1000 - System.currentTimeMillis();
        page.countDown = new CountDownTimer(Math.max(0, left), 1000) {
            @Override
            public void onTick(long millis) {
                long seconds = millis / 1000;
                timeView.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                saleBlock.setVisibility(View.GONE);
                normalBlock.setVisibility(View.VISIBLE);
                stockView.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /** Fills the gallery: the product's video (if any) first, then its pictures; a picture opens the viewer. */
    public void initBanner(Activity activity, ImageVideoBannerView banner, ProductDetailBean.ProductInfoBean productInfo, PlayCallback callback) {
        List<String> images = new ArrayList<>();
        if (productInfo.getImages() != null) {
            images.addAll(productInfo.getImages());
        } else if (!TextUtils.isEmpty(productInfo.getImage())) {
            images.add(productInfo.getImage());
        }
        List<AdvertEntity> pages = new ArrayList<>();
        if (!TextUtils.isEmpty(productInfo.getVideo())) {
            AdvertEntity video = new AdvertEntity(productInfo.getProduct_name(), productInfo.getImage(), "", "", "");
            video.setVideo(productInfo.getVideo());
            pages.add(video);
        }
        for (String image : images) {
            pages.add(new AdvertEntity(productInfo.getProduct_name(), image, "", "", ""));
        }
        Page page = productPages.computeIfAbsent(activity, key -> new Page());
        BannerViewFactory bannerFactory = new BannerViewFactory(activity, banner, pages, images.toArray(new String[0]), new ArrayList<>(images));
        page.bannerView = banner;
        page.bannerFactory = bannerFactory;
        bannerFactory.setPlayListener(new BannerViewFactory.PlaybackListener() {
            @Override
            public void onPlay() {
                callback.onPlay();
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void stop() {
                callback.stop();
            }
        });
        banner.setData(pages, bannerFactory, null);
    }

    /** Stops the video of every kept page; only the visible page's plays. */
    public void pauseBannerVideo() {
        for (Page page : productPages.values()) {
            if (page.bannerFactory != null) {
                page.bannerFactory.releaseVideo();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView web, Activity activity) {
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        web.setWebViewClient(new WebViewClient());
    }

    /** Shows the product's description (HTML), its pictures fitted to the width. */
    public void loadHtml(WebView web, String content) {
        String html = "<html><head><style>img{max-width:100%;height:auto}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Stops the countdown and the video and lets go of the gallery of each kept page whose activity is
     * finishing or destroyed, when a page goes.
     */
    public void release() {
        for (Iterator<Map.Entry<Activity, Page>> kept = productPages.entrySet().iterator(); kept.hasNext(); ) {
            Map.Entry<Activity, Page> entry = kept.next();
            if (!entry.getKey().isFinishing() && !entry.getKey().isDestroyed()) {
                continue;
            }
            Page page = entry.getValue();
            if (page.countDown != null) {
                page.countDown.cancel();
            }
            if (page.bannerFactory != null) {
                page.bannerFactory.releaseVideo();
            }
            if (page.bannerView != null) {
                page.bannerView.release();
            }
            kept.remove();
        }
    }
}
