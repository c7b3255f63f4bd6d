/*
 * Exercises the product page activity and its fragment against the stub server's product store,
 * where ids 3, 4 and 13 are a flash-sale, a wholesale and a group-buy product. Most tests open a
 * product through open(), which waits until the detail is bound, then tap the bottom bar to show a
 * spec popup whose buttons lead to the cart or the check-out. Cart and check-out screens are built
 * from the intents the page records, and their texts are compared with the expected price lines.
 * Changing a promotion's end_time in the store ends a sale midway, which is how prices after a
 * sale are checked.
 */
package com.fenlatro.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.click;
import static testing.Session.texts;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.fenlatro.app.mall.fragment.CommodityDetailsFragment;
import com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment;
import com.fenlatro.app.my.OrderDetailActivity;
import com.fenlatro.app.my.Orders;
import com.fenlatro.app.my.Photo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.mall.spec.popup.ProductSpecPopup;
import core.common.app.module.popup.WholesaleSpecPopup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

/**
 * The product page, opened by a product deep link or the home's slide: price, reviews, gallery, the
 * shop's other products, the "more" menu; the bottom bar's spec popup puts the chosen variant into
 * the cart or buys it at once, after a login. A flash sale shows its price, countdown and rules; a
 * wholesale product its price steps and its own spec popup; the cart and the check-out charge the
 * sale, group-buy or wholesale step price, and the order keeps it once the sale is over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CommodityDetailsTest {
    /**
     * Started before and shut down after each test, so carts and orders start empty of earlier
     * tests' changes.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void productDeepLinkShowsTheProduct() {
        // The link's id parameter selects product 1; MainActivity does not show it itself but
        // records an intent for the product page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "wap/#/product/detail?qrtype=product&id=1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetails.class.getName(), opened.getComponent().getClassName());

        CommodityDetails page = Robolectric.buildActivity(CommodityDetails.class, opened).setup().get();
        CommodityDetailsFragment product = page.fragment;
        // The name is polled because the detail loads in the background; the price and reviews are
        // read once it is shown.
        await(() -> "Pocket phone".equals(product.productName.getText().toString()));
        assertEquals("¥199.00", product.productPrice.getText().toString());
        // Two reviews are listed, and the review header then offers to show all of them.
        assertEquals(2, product.pingjiaList.getAdapter().getCount());
        assertEquals("查看全部评价", product.pingjia.getText().toString());
        // The shop's other products load separately and are expected to reach 10.
        await(() -> product.zgtuijian.getAdapter().getCount() == 10);
    }

    @Test
    public void homeSlideOpensTheProductWithItsGallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup home = main.mallFragment.mRvContent;
        // Waits until the home list's first item has children, then clicks that item's first
        // child, the slide.
        await(() -> home.getChildCount() > 0 && ((ViewGroup) home.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) home.getChildAt(0)).getChildAt(0).performClick();
        // Session.next returns the activity the main screen started next, of the given class.
        CommodityDetails page = Session.next(main, CommodityDetails.class);
        await(() -> page.detail != null);
        assertEquals(2, page.fragment.viewPager.views.size());
        // Tapping the second gallery picture opens the viewer with the whole image list and
        // position 1.
        page.fragment.viewPager.views.get(1).performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(Photo.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("img/product1a.png", "img/product1b.png"), viewer.getStringArrayListExtra("images"));
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void moreMenuOpensTheCartAndSharesTheProduct() {
        CommodityDetails page = open("1");
        // Menu children are addressed by index: 1 opens the cart, 2 the QR code and 3 sharing.
        moreMenuItem(page, 1).performClick();
        assertEquals(ShoppingCartFragment.class.getName(), shadowOf(page).getNextStartedActivity().getStringExtra(ActivityRouter.EXTRA_CLASS));
        moreMenuItem(page, 3).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the product name, a space, and the product's link without the qrtype
        // parameter.
        assertEquals("Pocket phone " + server.baseUrl() + "wap/#/product/detail?id=1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreMenuShowsTheProductsQrCode() throws Exception {
        CommodityDetails page = open("1");
        moreMenuItem(page, 2).performClick();
        ProductQRCodeActivity card = Session.next(page, ProductQRCodeActivity.class);
        String address = card.getIntent().getStringExtra("qrcodeUrl");
        assertTrue(address.startsWith(server.baseUrl()));
        ImageView code = card.findViewById(R.id.qr_code_image);
        await(() -> code.getDrawable() != null);
        // Robolectric's canvas crops rather than scales what Glide fits to the view: read the picture as served
        byte[] png;
        try (InputStream in = new URL(address).openStream()) {
            png = in.readAllBytes();
        }
        // The served picture's code decodes to the link for product 1.
        assertEquals(server.baseUrl() + "wap/#/product/detail?id=1", Session.qrText(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void flashSaleShowsItsPriceCountdownRulesAndLimit() {
        CommodityDetails page = open("3");
        CommodityDetailsFragment product = page.fragment;
        // A flash sale replaces the normal price block with the activity block.
        assertEquals(View.VISIBLE, product.activityLin.getVisibility());
        assertEquals(View.GONE, product.productLin.getVisibility());
        assertEquals("¥99.00", product.activityProductPrice.getText().toString());
        // The countdown must read hours:minutes:seconds, with minutes and seconds from 00 to 59
        // and hours of any length.
        await(() -> product.miaoShaTimeDown.getText().toString().matches("\\d+:[0-5]\\d:[0-5]\\d"));
        assertEquals("暂无评价", product.pingjia.getText().toString());

        // The rules link shows a dialog.
        product.guize.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the sale's purchase limit (2) caps the stock (10): one more may be added
        ProductSpecPopup popup = product.specDialog;
        await(() -> "10".equals(popup.stockText.getText().toString())
                && popup.surplusNumText.getText().toString().endsWith("1"));
    }

    @Test
    public void flashSaleKeepsCountingDownAfterASecondProductPageCloses() {
        // Only the first page's countdown view is kept; a second page for the same product is then
        // opened, loaded, finished and destroyed.
        TextView time = open("3").fragment.miaoShaTimeDown;
        Intent intent = ActivityRouter.getIntent(ApplicationProvider.getApplicationContext(), CommodityDetails.class.getName())
                .putExtra("productId", "3");
        ActivityController<CommodityDetails> second = Robolectric.buildActivity(CommodityDetails.class, intent).setup();
        await(() -> second.get().detail != null);
        second.get().finish();
        second.pause().stop().destroy();
        String shown = time.getText().toString();
        // Advancing the main looper by 2 seconds must change the first page's countdown; if
        // closing the second page had stopped it, the text would stay the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(shown, time.getText().toString());
    }

    @Test
    public void pointsProductWithoutSellPriceShowsItsScoreAsItsPrice() {
        CommodityDetails page = open("2");
        // Round-trips the bound detail through Gson so its JSON can be edited and bound again
        // without another request.
        JsonObject detail = new Gson().toJsonTree(page.detail).getAsJsonObject();
        JsonObject info = detail.getAsJsonObject("productInfo");
        // sell_type 2 with a score of 300 and no sell_price makes the page show the score, with
        // two decimals, as the price.
        info.addProperty("sell_type", 2);
        info.addProperty("score", "300");
        info.remove("sell_price");
        page.fragment.bindProductDetail(new Gson().fromJson(detail, ProductDetailBean.class));
        assertEquals("积分:300.00", page.fragment.productPrice.getText().toString());
    }

    @Test
    public void wholesaleProductShowsItsPriceStepsAndOpensItsSpecPopup() {
        CommodityDetails page = open("4");
        CommodityDetailsFragment product = page.fragment;
        assertEquals(View.VISIBLE, product.caigouLin2.getVisibility());
        // Two wholesale price steps are listed.
        assertEquals(2, product.caigouPrices.getAdapter().getCount());
        // The ordinary spec popup is not created for this wholesale product; the add-to-cart tap
        // shows a different popup window.
        assertNull(product.specDialog);
        page.findViewById(R.id.detail_add_cart).performClick();
        assertTrue(shadowOf(page.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void chosenSpecIsAddedToTheCart() {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open("1");
        page.findViewById(R.id.detail_add_cart).performClick();
        ProductSpecPopup popup = page.fragment.specDialog;
        // Add to cart shows the spec popup with its buy button hidden.
        assertTrue(popup.popupWindow.isShowing());
        assertEquals(View.GONE, popup.buyButton.getVisibility());
        // Stock reads 50 before a variant is chosen.
        await(() -> "50".equals(popup.stockText.getText().toString()));
        // A measure pass and a layout at 1080 by 600 give the spec list child rows to click.
        popup.specList.measure(0, 0);
        popup.specList.layout(0, 0, 1080, 600);
        // The first spec row's second child holds the colour choices; choosing the colour at index
        // 1 drops the stock to 5.
        ViewGroup colours = (ViewGroup) ((ViewGroup) popup.specList.getChildAt(0)).getChildAt(1);
        colours.getChildAt(1).performClick();
        await(() -> "5".equals(popup.stockText.getText().toString()));
        popup.addCartButton.performClick();
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        View lines = cart(page);
        // After the add, the cart shows a line for this product at quantity 1 alongside a line at
        // quantity 2, both at 199.00.
        await(() -> texts(lines).contains("Pocket phone  199.00 x1"));
        assertTrue(texts(lines).contains("Pocket phone  199.00 x2"));
    }

    @Test
    public void closingTheSpecPopupKeepsTheChosenSpecIds() {
        CommodityDetails page = open("1");
        page.findViewById(R.id.detail_add_cart).performClick();
        ProductSpecPopup popup = page.fragment.specDialog;
        popup.specList.measure(0, 0);
        popup.specList.layout(0, 0, 1080, 600);
        ViewGroup colours = (ViewGroup) ((ViewGroup) popup.specList.getChildAt(0)).getChildAt(1);
        colours.getChildAt(1).performClick();
        // Tapping the area above the popup closes it, and the chosen colour's id, 2, stays in the
        // fragment.
        popup.topView.performClick();
        assertEquals("2", page.fragment.selectedSpecIds);
    }

    @Test
    public void buyNowOpensCheckOutWithTheVariant() {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open("1");
        page.findViewById(R.id.detail_buy).performClick();
        ProductSpecPopup popup = page.fragment.specDialog;
        assertTrue(popup.popupWindow.isShowing());
        // Buy now shows the same popup with the add-to-cart button hidden.
        assertEquals(View.GONE, popup.addCartButton.getVisibility());
        await(() -> "50".equals(popup.stockText.getText().toString()));
        popup.buyButton.performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent checkOut = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderNewActivity.class.getName(), checkOut.getComponent().getClassName());
        // The check-out intent carries the count 1 as nums.
        assertEquals("1", checkOut.getStringExtra("nums"));
        assertEquals("11", checkOut.getStringExtra(""));
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, checkOut).setup().get();
        await(() -> texts(confirm.productList).toString().contains("Pocket phone"));
        // The check-out lists exactly one product.
        assertEquals(1, confirm.productList.getChildCount());
    }

    @Test
    public void loggedOutAddToCartOpensLogin() {
        CommodityDetails page = open("1");
        page.findViewById(R.id.detail_add_cart).performClick();
        assertTrue(page.fragment.specDialog.popupWindow.isShowing());
        // Without a login, the add-to-cart tap records a login intent instead of adding anything.
        page.fragment.specDialog.addCartButton.performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment", login.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    @Test
    public void flashSaleIsBoughtAtItsPrice() throws Exception {
        CommodityDetails page = tapLoggedIn("3", R.id.detail_buy);
        ProductSpecPopup popup = page.fragment.specDialog;
        // The jia button raises the count from 1 to 2 before buying.
        popup.popupView.findViewById(R.id.jia).performClick();
        popup.buyButton.performClick();
        ConfirmOrderNewActivity confirm = checkOut(page, "合计:¥208.00");
        confirm.findViewById(R.id.confirm_submit).performClick();
        await(confirm::isFinishing);
        // Submitting finishes the check-out and starts payment with 208.00 as its money extra.
        assertEquals("208.00", shadowOf(confirm).getNextStartedActivity().getStringExtra(PaymentOptions.EXTRA_MONEY));

        // Ending the sale in the store before the orders are read shows that the order keeps the
        // sale price.
        server.store().product("3").getAsJsonObject("promotion").addProperty("end_time", 1);
        Orders orders = Robolectric.buildActivity(Orders.class, new Intent(page, Orders.class).putExtra("pd", 1)).setup().get();
        // The orders screen is polled until it lists two orders.
        await(() -> orders.orders.size() == 2);
        ListView list = orders.findViewById(R.id.orders_list);
        // populateItems makes the ListView create its row views so they can be read and clicked.
        shadowOf(list).populateItems();
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).containsAll(Arrays.asList("共2件商品  ¥208.00", "¥99.00")));
        shadowOf(list).performItemClick(0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        // The order detail still shows the 208.00 total and the 99.00 unit price after the sale
        // has ended.
        await(() -> "208.00".equals(detail.product_money.getText().toString()));
        assertTrue(texts(detail.mLlProductList).contains("¥99.00"));
    }

    @Test
    public void flashSaleCartLineIsAtItsPriceUntilItEnds() throws Exception {
        CommodityDetails page = tapLoggedIn("3", R.id.detail_add_cart);
        page.fragment.specDialog.addCartButton.performClick();
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        View lines = cart(page);
        // A line added during the sale is priced at 99.00.
        await(() -> texts(lines).contains("Slim phone  99.00 x1"));

        server.store().product("3").getAsJsonObject("promotion").addProperty("end_time", 1);
        // Reopening the cart after the sale ends shows the same line at the regular 129.00.
        View later = cart(page);
        await(() -> texts(later).contains("Slim phone  129.00 x1"));
    }

    @Test
    public void groupBuyShowsItsPriceAndBoughtCountAndIsBoughtAtIt() {
        CommodityDetails page = tapLoggedIn("13", R.id.detail_buy);
        // A group-buy product titles its price differently and shows how many have been bought, 36
        // here.
        assertEquals("团购价", page.fragment.priceTitle.getText().toString());
        assertEquals("已团36件", page.fragment.tuangou.getText().toString());
        page.fragment.specDialog.buyButton.performClick();
        // Bought at the group price, the check-out totals 55.00.
        checkOut(page, "合计:¥55.00");
    }

    @Test
    public void wholesaleCountIsAddedToTheCartAtItsStepPrice() {
        CommodityDetails page = tapLoggedIn("4", R.id.detail_add_cart);
        WholesaleSpecPopup popup = page.fragment.wholesaleSpecDialog;
        assertEquals(View.GONE, popup.buyButton.getVisibility());
        // Twelve items fall in the 120.00 price step, as the cart line shows.
        popup.numberEdit.setText("12");
        popup.addCartButton.performClick();
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        View lines = cart(page);
        await(() -> texts(lines).contains("Zoom phone  120.00 x12"));
    }

    @Test
    public void wholesaleBuyNowChecksOutItsCountButNoneForZero() {
        CommodityDetails page = tapLoggedIn("4", R.id.detail_buy);
        WholesaleSpecPopup popup = page.fragment.wholesaleSpecDialog;
        assertEquals(View.GONE, popup.addCartButton.getVisibility());
        // A count of 0 starts no check-out, so no started intent is recorded.
        popup.numberEdit.setText("0");
        popup.buyButton.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        popup.numberEdit.setText("3");
        popup.buyButton.performClick();
        // A count of 3 goes through to a check-out totalling 427.00.
        checkOut(page, "合计:¥427.00");
    }

    /** The product's page, logged in, after a tap on a button of its bottom bar. */
    private static CommodityDetails tapLoggedIn(String productId, int button) {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open(productId);
        page.findViewById(button).performClick();
        return page;
    }

    /** The check-out that the page opened, once its total reads total. */
    private static ConfirmOrderNewActivity checkOut(CommodityDetails page, String total) {
        // The check-out can start after the click returns, so peek polls without consuming the
        // intent that the get below takes.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        await(() -> total.equals(((TextView) confirm.findViewById(R.id.confirm_total)).getText().toString()));
        return confirm;
    }

    /** The lines of the cart, opened from the page's bottom bar. */
    private static View cart(CommodityDetails page) {
        // Each call opens a new cart screen, so its lines show the store as it stands at that
        // moment.
        page.findViewById(R.id.detail_cart).performClick();
        return Robolectric.buildActivity(ContentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get()
                .findViewById(R.id.fragment_container);
    }

    /** A product as the product lists open it, once its detail is bound. */
    private static CommodityDetails open(String productId) {
        Intent intent = ActivityRouter.getIntent(ApplicationProvider.getApplicationContext(), CommodityDetails.class.getName())
                .putExtra("productId", productId);
        CommodityDetails page = Robolectric.buildActivity(CommodityDetails.class, intent).setup().get();
        // detail becomes non-null once the product detail is bound.
        await(() -> page.detail != null);
        return page;
    }

    /** The item at code in the page's "more" menu, opened from its button. */
    private static View moreMenuItem(CommodityDetails page, int code) {
        // Session's click taps the page's menu button; the menu is then found as the latest popup
        // window.
        click(page.fragment.column);
        PopupWindow menu = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return ((ViewGroup) menu.getContentView()).getChildAt(code);
    }
}
