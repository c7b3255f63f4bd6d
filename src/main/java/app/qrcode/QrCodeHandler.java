/*
 * Turns scanned QR text into in-app navigation and builds QR bitmaps. handleQrResult parses the
 * text with parseQueryParams, reads the qrtype (or type) parameter and switches to a screen
 * launch, mostly through the open* methods and ActivityRouter, with the parsed values as intent
 * extras. Plain http(s) links go to the web page, and anything else goes to the ScanResultListener
 * or the result page. Static helpers decode a code from an image file and render QR bitmaps, every
 * builder ending in generateQrBitmap. Instance state is the Context used for every launch and
 * toast, plus walletTitle, which handleQrResultWithTitle sets before dispatching.
 */
package app.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.base.share.qr.QrResultActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.mall.bean.BusinessDetailBean;

import app.core.base.AccountManager;
import app.util.LogUtils;
import app.data.cart.ApiRequestHelper;
import app.data.observer.ApiObserver;
import app.network.ApiClientProvider;
import app.ui.ids.StringRes;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class QrCodeHandler {
    /**
     * Share-link prefix ending in '?', set once in the static block; buildGroupQrUrl appends its
     * query directly after it.
     */
    public static final String downloadShareUrl;
    /**
     * Same value as downloadShareUrl; buildUserQrBitmap uses it as the prefix of user QR content.
     */
    public static final String shareBaseUrl;
    /**
     * Web-route prefixes built from the API base URL when the class loads.
     */
    private static final String productDetailUrl = ApiClientProvider.baseUrl + "wap/#/product/detail?";
    private static final String supplyDetailUrl = ApiClientProvider.baseUrl + "wap/#/supply/index?";
    private static final String toQuickPayUrl = ApiClientProvider.baseUrl + "wap/#/user/receivables/pay?";
    private static final String toUseTicketUrl = (ApiClientProvider.baseUrl + "/wap/#/center/offlineorder/useticket/ticket_no/");
    private static final String offlineSupplyDetailUrl = ApiClientProvider.baseUrl + "/wap/#/offline/supplydetail/";

    static {
        // Runs once at class load, so both share URLs hold the baseUrl value read at that moment.
        String baseUrl = ApiClientProvider.baseUrl;

        downloadShareUrl = baseUrl + "wap/#/download/share?";
        shareBaseUrl = downloadShareUrl;
    }

    /**
     * Used to start every screen, look up strings and show toasts in the handlers below.
     */
    public Context context;
    public Gson gson = new Gson();
    public ApiRequestHelper shareRepository = new ApiRequestHelper();
    /**
     * Read only by the wallet branch; handleQrResultWithTitle sets it, and the value stays for
     * later scans on the same instance.
     */
    public String walletTitle = "";
    /**
     * Receives text that has no qrtype or type parameter and is not an http(s) link; when null,
     * QrResultActivity is opened instead.
     */
    public ScanResultListener scanListener; // 扫码结果监听器

    public QrCodeHandler(Context context) {
        this.context = context;
    }

    // 创建实例（带Context），每次调用返回新对象
    public static synchronized QrCodeHandler getInstance(Context context) {
        // Nothing is cached despite the name and the lock, so scanListener or walletTitle set on
        // one returned handler is not seen by the next.
        return new QrCodeHandler(context);
    }

    /**
     * Returns the text of the first code found in the image at the path, or "" when there is none,
     * when it is empty, or when decoding throws, so callers can test with TextUtils.isEmpty
     * instead of null.
     */
    public static String decodeQrFromFile(String photoFilePath) {
        try {
            // decodeFile gives null when the path cannot be read as an image; any exception from
            // the decode step that follows lands in the catch below and yields "".
            Bitmap bitmap = BitmapFactory.decodeFile(photoFilePath);

            // 2. 配置图像模式识别选项
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setPhotoMode(true)
                    .create();

            // 3. 执行二维码解码
            HmsScan[] results = ScanUtil.decodeWithBitmap(
                    AccountManager.getInstance().getContext(),
                    bitmap,
                    options
            );

            // 4. 验证解码结果
            if (results == null
                    || results.length == 0
                    || results[0] == null
                    || TextUtils.isEmpty(results[0].getOriginalValue())) {
                // Only the first result is read; further codes in the same image are ignored.
                return "";
            }

        // 5. 返回识别到的二维码内容
        return results[0].getOriginalValue();
    } catch (Exception e) {
        e.printStackTrace();
    }
        // Reached only after an exception, so a failure and an empty scan look the same to
        // callers.
        return "";
    }

    // ==================== 统一的二维码生成方法 ==================
    public static Bitmap createQrBitmap(String content) {
        // Always 280x280; can return null when generation fails, see generateQrBitmap.
        return generateDefaultQrBitmap(content);
    }

    public static Bitmap createSizedQrBitmap(String content, int width, int height) {
        return generateSizedQrBitmap(content, width, height);
    }

    public static Bitmap createQrBitmapWithLogo(String content, Bitmap logo) {
        // 生成基础二维码（依赖内部方法）
        return generateDefaultQrBitmap(content);
    }

    /**
     * 处理二维码跳转（根据参数类型跳转到对应界面）
     */
    public void handleQrResult(String json) {
        LogUtils.debug("QrCodeUtils", json);
        // Text that is neither under the API base URL nor the custom scheme parses to an empty map
        // and skips the first branch. Example: baseUrl + "wap/#/download/share?qrtype=user&id=42"
        // gives {qrtype=user, id=42} and opens the chat with user 42.
        Map<String, String> map = parseQueryParams(json);
        LogUtils.info("QrCodeUtils", gson.toJson(map) + "数据解析");
        // ---------- 分支1：带类型参数的二维码 ----------
        if (map.containsKey("qrtype") || map.containsKey("type")) {
            // qrtype wins; type is used only when qrtype is absent or empty.
            String qrType = map.get("qrtype");
            if (TextUtils.isEmpty(qrType)) {
                qrType = map.get("type");
            }
            LogUtils.debug("QrCodeUtils", qrType);
            // Labels match exactly and case-sensitively; an unknown type sends the whole scanned
            // text, not just a URL, to the web page.
            switch (qrType) {
                // 类型1：TYPE_NORMAL_GROUP（普通群二维码）→ 进入群聊详情
                case "TYPE_NORMAL_GROUP": {
                    if (map.containsKey("id")) {
                        String groupId = map.get("id");
                        // Expects the numeric TIME parameter that buildGroupQrUrl writes into
                        // group codes.
                        long timestamp = Long.parseLong(map.get("TIME"));
                        openGroupChat(groupId, timestamp);
                    }
                    break;
                }

                // 类型2：user（点对点用户二维码）→ 进入单聊详情
                case "user": {
                    if (map.containsKey("id")) {
                        String userId = map.get("id");
                        if (!TextUtils.isEmpty(userId)) {
                            openUserChat(userId);
                        }
                    }
                    break;
                }

                // 类型3：app（应用内分享）→ 提示分享成功
                case "app": {
                    // Shows a toast only; no screen is opened.
                    Toast.makeText(context, context.getString(StringRes.share_app_success), Toast.LENGTH_SHORT).show();
                    break;
                }

                // 类型4：live_video_rooms（直播间二维码）→ 进入直播播放页
                case "live_video_rooms": {
                    if (map.containsKey("id")) {
                        String roomId = map.get("id");
                        if (!TextUtils.isEmpty(roomId)) {
                            Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity");
                            // 背景图参数置空
                            intent.putExtra("bgurl", "");
                            intent.putExtra("roomId", roomId);
                            context.startActivity(intent);
                        }
                    }
                    break;
                }

                case "agent": {
                    // intro, agent_type and agent_type_text go in this fixed order; a missing
                    // parameter is added as null, so the positions stay the same.
                    ArrayList<String> stringArrayList = new ArrayList();
                    stringArrayList.add(map.get("intro"));
                    stringArrayList.add(map.get("agent_type"));
                    stringArrayList.add(map.get("agent_type_text"));
                    LogUtils.debug("QrCodeUtils", stringArrayList + "");
                    context.startActivity(ActivityRouter.getArrayStrContentActivity(context, "com.fenlatro.app.agent.ui.regitser.AgentRegisterFragment", stringArrayList));
                    break;
                }

                case "userapprove": {
                    ActivityRouter.startActivity(context, "com.fenlatro.app.my.authentication.AuthenticationMVVM");
                    break;
                }

                case "supplyapprove": {
                    ActivityRouter.startActivity(context, "com.fenlatro.app.merchants.ui.home.BusinessActivity");
                    break;
                }

                case "order": {
                    Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.OrderDetailActivity");
                    // No presence check here: a code without id sends a null orderId extra.
                    intent.putExtra("orderId", map.get("id"));
                    context.startActivity(intent);
                    break;
                }

                case "chat": {
                    // Same Chat(0, id, "") form as openUserChat; openGroupChat passes 1 instead.
                    ActivityRouter.startPContentActivity(context, "com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, map.get("id"), ""));
                    break;
                }

                case "wallet": {
                    Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Consumption");
                    // The id parameter is sent as the wallet type; the title is walletTitle, which
                    // stays "" unless handleQrResultWithTitle set it.
                    intent.putExtra("wallet_type", map.get("id"));
                    intent.putExtra("wallet_title", walletTitle);
                    context.startActivity(intent);
                    break;
                }

                case "offline_no": {
                    // Unlike most cases, the ticket screen opens even without an id, with an empty
                    // ticket number.
                    String ticket_no = "";
                    if (map.containsKey("id")) {
                        ticket_no = map.get("id");
                    }

                    Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.checkquanma.QuanMaInfoActivity");
                    intent.putExtra("ticket_no", ticket_no);
                    context.startActivity(intent);
                    break;
                }

                case "offline_supply": {
                    if (map.containsKey("id")) {
                        String shopId = map.get("id");
                        if (!TextUtils.isEmpty(shopId)) {
                            openOfflineShopDetail(shopId);
                        }
                    }
                    break;
                }

                case "quickpay": {
                    // Missing parameters default to ""; nothing happens unless id is non-empty.
                    String uid = "";
                    if (map.containsKey("id")) {
                        uid = map.get("id");
                    }
                    String intro = "";
                    if (map.containsKey("intro")) {
                        intro = map.get("intro");
                    }
                    String total = "";
                    if (map.containsKey("total")) {
                        total = map.get("total");
                    }
                    String remark = "";
                    // The fixed parameter is passed on as the remark here, while userquickpay
                    // reads remark.
                    if (map.containsKey("fixed")) {
                        remark = map.get("fixed");
                    }
                    if (!TextUtils.isEmpty(uid)) {
                        openQuickPay(uid, intro, total, remark);
                    }
                    break;
                }

                case "userquickpay": {
                    String uid = "";
                    if (map.containsKey("id")) {
                        uid = map.get("id");
                    }
                    String intro = "";
                    if (map.containsKey("intro")) {
                        intro = map.get("intro");
                    }
                    String total = "";
                    if (map.containsKey("total")) {
                        total = map.get("total");
                    }
                    String remark = "";
                    // Reads remark, not fixed, and opens the personal receipt screen directly,
                    // with no network request.
                    if (map.containsKey("remark")) {
                        remark = map.get("remark");
                    }

                    if (!TextUtils.isEmpty(uid)) {
                        openPersonalReceipt(uid, intro, total, remark);
                    }
                    break;
                }

                case "supply": {
                    if (map.containsKey("id")) {
                        String shopId = map.get("id");
                        if (!TextUtils.isEmpty(shopId)) {
                            openStoreDetail(shopId);
                        }
                    }
                    break;
                }

                case "product": {
                    if (map.containsKey("id")) {
                        String productId = map.get("id");
                        if (!TextUtils.isEmpty(productId)) {
                            openProductDetail(productId);
                        }
                    }
                    break;
                }
                default: {
                    openWebPage(json);
                    break;
                }
            }
        }
        // ---------- 分支2：普通HTTP/HTTPS链接 → 打开内置WebView ----------
        else if (json.startsWith("http://") || json.startsWith("https://")) {
            // Reached when the parsed map has neither qrtype nor type, e.g. an outside https link,
            // or a base-URL link with no such parameter.
            openWebPage(json);
        }
        // ---------- 分支3：未识别的二维码内容 ----------
        else {
            // 优先通过监听器回调，若无则跳转默认结果页
            if (scanListener != null) {
                // The listener handles the text alone; the result page is not opened.
                scanListener.onScanResult(json);
            } else {
                openQrResultPage(json);
            }
        }
    }

    public void handleQrResultWithTitle(String json, String title) {
        // Stored on the instance, so the title also applies to any later wallet scan on this
        // object.
        walletTitle = title;
        handleQrResult(json);
    }

    /**
     * 跳转到消费场所二维码详情
     */
    public final void openStoreDetail(String shopId) {
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.StoreDetails");
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    public final void openOfflineShopDetail(String shopId) {
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.offlineshop.buinessdetail.OffLineShopDetails");
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }


    /**
     * 跳转到个人收款页
     */
    public final void openPersonalReceipt(String uid, String intro, String total, String remark) {
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.personalreceipt.PersonalReceiptActivity");
        intent.putExtra("userid", uid);
        intent.putExtra("intro", intro);
        intent.putExtra("total", total);
        intent.putExtra("remark", remark);
        context.startActivity(intent);
    }

    /**
     * 跳转到快速收款页
     */
    public final void openQuickPay(String uid, String intro, String total, String remark) {
        // The TreeMap keeps the request parameters sorted by key; only uid is sent.
        Map<String, Object> map = new TreeMap();
        map.put("uid", uid);
        // Results are observed on the main thread because onSuccess shows toasts and starts
        // activities.
        shareRepository.request(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(context, null) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Status 1 is the success path; any other status shows the server's info text, or
                // a generic string when info is empty.
                if (baseEntity.getStatus() == 1) {
                    // data arrives as a generic object, so it is turned into a JSON tree and read
                    // back as BusinessDetailBean.
                    BusinessDetailBean businssDetailBean = gson.fromJson(gson.toJsonTree(baseEntity.getData()), BusinessDetailBean.class);
                    if (businssDetailBean != null) {
                        // Login is checked only after the shop lookup succeeds; with no account,
                        // the login screen opens and nothing else happens.
                        if (AccountManager.getInstance().getAccount() == null) {
                            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                            return;
                        }

                        // Quick pay must be switched on for the shop (flag 1); otherwise a toast
                        // tells the user.
                        if (businssDetailBean.getIs_enable_quickpay() == 1) {
                            Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CashierActivity");
                            // The shop's username is sent as shopId, and the whole bean is
                            // serialized again into the data extra for the cashier screen.
                            intent.putExtra("shopId", businssDetailBean.getUsername());
                            intent.putExtra("data", gson.toJson(businssDetailBean));
                            intent.putExtra("total", total);
                            intent.putExtra("remark", remark);
                            intent.putExtra("quick_percent_pay", businssDetailBean.getQuick_pay());
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, context.getString(StringRes.shop_noopenpay), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getInfo())) {
                    Toast.makeText(context, baseEntity.getInfo(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(StringRes.common_string_13), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 跳转到商品二维码详情
     */
    public final void openProductDetail(String productId) {
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CommodityDetails");
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * 跳转到内置WebView展示网页
     */
    public final void openWebPage(String url) {
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Web");
        intent.putExtra("url", url);
        // Both unknown types and plain links get the same generic title string.
        intent.putExtra("title", context.getString(StringRes.unknow_web_content_title));
        intent.putExtra("changeTitle", true);
        context.startActivity(intent);
    }

    /**
     * 跳转到单聊详情页
     */
    public final void openUserChat(String userId) {
        // 若为当前用户，跳转到个人信息页
        if (AccountManager.getInstance().getAccount() != null && TextUtils.equals(AccountManager.getInstance().getAccount().innerAccount, userId)) {
            // Chosen when the scanned id equals the logged-in account's innerAccount; with no
            // account logged in, every id goes to the user detail page.
            ActivityRouter.startActivity(context, "com.fenlatro.app.my.personal_info.PersonalInfoActivity");
        } else {
            // 否则进入用户详情界面
            ActivityRouter.startPContentActivity(context, "com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment", new Chat(0, userId, ""));
        }
    }

    // ========== 公共工具方法（解析二维码参数、生成二维码Bitmap） ==========
    /**
     * 生成用户二维码Bitmap（包含用户ID参数）
     */
    public Bitmap buildUserQrBitmap(String userId) {
        // Example: userId "42" gives shareBaseUrl + "qrtype=user&id=42", which handleQrResult
        // routes to the user case; the bitmap is 280x280.
        String qrContent = shareBaseUrl + "qrtype=user&id=" + userId;
        return generateSizedQrBitmap(qrContent, 280, 280);
    }

    /**
     * 生成群分享的二维码URL（包含群ID和时间戳）
     */
    public static String buildGroupQrUrl(String groupId) {
        // TIME is the creation time in milliseconds, which the group case in handleQrResult reads
        // with Long.parseLong. groupId is inserted as is, so it must not contain '&' or '=' to
        // parse back as one value.
        return downloadShareUrl + "qrtype=TYPE_NORMAL_GROUP&id=" + groupId + "&TIME=" + System.currentTimeMillis();
    }

    /**
     * 打开群聊详情页
     */
    public void openGroupChat(String groupId, Long timestamp) {
        // 初始化群聊对象
        Chat group = new Chat(1, groupId, "");
        // 跳转到群聊详情Fragment（通过路由传参）
        ActivityRouter.startPContentActivity(context, "com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment", group);
    }

    /**
     * 解析URL中的查询参数（外部入口方法）
     */
    public static Map<String, String> parseQueryParams(String url) {
        // Values are kept exactly as written, with no URL decoding; a later duplicate key
        // overwrites an earlier one.
        Map<String, String> queryStringParams = new HashMap<>();
        // 规范HTTP/HTTPS协议（与baseUrl协议保持一致）
        if (ApiClientProvider.baseUrl.startsWith("https") && !url.startsWith("https") && url.startsWith("http")) {
            url = url.replaceFirst("http", "https");
        } else if (!ApiClientProvider.baseUrl.startsWith("https") && ApiClientProvider.baseUrl.startsWith("http") && url.startsWith("https")) {
            url = url.replaceFirst("https", "http");
        }
        // 仅解析指定baseUrl或自定义协议的链接
        if (url.startsWith(ApiClientProvider.baseUrl.substring(0, ApiClientProvider.baseUrl.length() - 1)) || url.startsWith("jiaoxuan")) {
            // The prefix test drops the last character of baseUrl, so a link without the trailing
            // slash still matches; text matching neither that prefix nor the custom scheme gives
            // an empty map.
            if (url.contains("?")) {
                // 拆分URL与参数部分
                String[] urlParts = url.split("\\?");
                // Text with more than one '?' splits into more than two parts and yields no
                // parameters.
                if (urlParts.length == 2) {
                    String queryString = urlParts[1];
                    // 解析多个参数（用&分隔）
                    if (queryString.contains("&")) {
                        String[] pairs = queryString.split("\\&");
                        for (String str : pairs) {
                            String[] param = str.split("\\=");
                            // A pair without '=' maps to ""; for "a=b=c" the split gives [a, b,
                            // c], so only b is kept as the value.
                            queryStringParams.put(param[0], param.length > 1 ? param[1] : "");
                        }
                    } else {
                        // 解析单个参数
                        String[] param = queryString.split("\\=");
                        queryStringParams.put(param[0], param.length > 1 ? param[1] : "");
                    }
                }
            } else if (url.startsWith("jiaoxuan") || url.contains("xsyhost")) {
                // 自定义协议解析参数
                String queryString = url.substring(11, url.length()); // 截取参数部分（跳过协议头）
                // The first 11 characters are dropped and the rest is split like a query string;
                // this applies to custom-scheme text, and to base-URL text that contains xsyhost,
                // when neither has a '?'.
                LogUtils.info("QrCodeUtils", queryString);
                if (queryString.contains("&")) {
                    String[] pairs = queryString.split("&");
                    for (String str : pairs) {
                        String[] param = str.split("=");
                        queryStringParams.put(param[0], param.length > 1 ? param[1] : "");
                    }
                } else {
                    String[] param = queryString.split("=");
                    queryStringParams.put(param[0], param.length > 1 ? param[1] : "");
                }
            }
        }
        // Never null; empty when nothing matched.
        return queryStringParams;
    }

    /**
     * 生成默认尺寸（280x280）的二维码Bitmap（内部方法）
     */
    public static Bitmap generateDefaultQrBitmap(String content) {
        return generateQrBitmap(content, 280, 280);
    }

    /**
     * 生成指定尺寸的二维码Bitmap（内部方法）
     */
    public static Bitmap generateSizedQrBitmap(String content, int width, int height) {
        return generateQrBitmap(content, width, height);
    }

    /**
     * 底层二维码Bitmap生成逻辑（基于ScanUtil SDK）
     */
    public static Bitmap generateQrBitmap(String content, int width, int height) {
        int codeType = HmsScanBase.QRCODE_SCAN_TYPE; // 二维码类型
        try {
            // 构建二维码生成参数（边距2、黑色二维码、白色背景）
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(2)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.WHITE)
                    .create();
            // 生成Bitmap
            return ScanUtil.buildBitmap(content, codeType, width, height, options);
        } catch (WriterException e) {
            e.printStackTrace(); // 生成失败日志
        }
        // Null after a WriterException; createQrBitmap, createSizedQrBitmap,
        // createQrBitmapWithLogo and buildUserQrBitmap pass this null on to their callers.
        return null;
    }

    /**
     * 打开二维码结果页（独立Activity）
     */
    public final void openQrResultPage(String content) {
        // Built with an explicit class rather than ActivityRouter, and reached only when no
        // scanListener is set.
        Intent intent = new Intent(context, QrResultActivity.class);
        intent.putExtra(QrResultActivity.EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * 扫码结果监听器接口
     */
    public interface ScanResultListener {
        void onScanResult(String content); // 外部页面实现回调，处理扫码结果
    }
}
