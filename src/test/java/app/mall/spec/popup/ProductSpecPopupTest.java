package app.mall.spec.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.mall.CommodityDetails;
import com.fenlatro.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** The product page's spec popup: a chosen spec goes into the cart, "buy now" goes to check-out, both want a login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProductSpecPopupTest {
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
    public void chosenSpecIsAddedToTheCart() {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open();
        ProductSpecPopup popup = page.fragment.specDialog;
        await(() -> "50".equals(popup.stockText.getText().toString()));
        popup.specList.measure(0, 0);
        popup.specList.layout(0, 0, 1080, 600);
        ViewGroup colours = (ViewGroup) ((ViewGroup) popup.specList.getChildAt(0)).getChildAt(1);
        colours.getChildAt(1).performClick();
        await(() -> "5".equals(popup.stockText.getText().toString()));
        popup.addCartButton.performClick();
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.detail_cart).performClick();
        Intent cartIntent = shadowOf(page).getNextStartedActivity();
        ContentActivity cart = Robolectric.buildActivity(ContentActivity.class, cartIntent).setup().get();
        View lines = cart.findViewById(R.id.fragment_container);
        await(() -> texts(lines).contains("Pocket phone  199.00 x1"));
        assertTrue(texts(lines).contains("Pocket phone  199.00 x2"));
    }

    @Test
    public void buyNowOpensCheckOutWithTheVariant() {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open();
        ProductSpecPopup popup = page.fragment.specDialog;
        await(() -> "50".equals(popup.stockText.getText().toString()));
        popup.buyButton.performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent checkOut = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderNewActivity.class.getName(), checkOut.getComponent().getClassName());
        assertEquals("1", checkOut.getStringExtra("nums"));
        assertEquals("11", checkOut.getStringExtra(""));
    }

    @Test
    public void loggedOutAddToCartOpensLogin() {
        CommodityDetails page = open();
        page.fragment.xuanzeguige.performClick();
        page.fragment.specDialog.addCartButton.performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment", login.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    /** Product 1 as the product lists open it. */
    private static CommodityDetails open() {
        Intent intent = ActivityRouter.getIntent(ApplicationProvider.getApplicationContext(), CommodityDetails.class.getName())
                .putExtra("productId", "1");
        CommodityDetails page = Robolectric.buildActivity(CommodityDetails.class, intent).setup().get();
        await(() -> page.fragment.specDialog != null);
        return page;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
