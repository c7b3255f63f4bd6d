/*
 * A bottom popup for picking a product's specification values and a quantity, then adding to the
 * cart or buying, fed either from a product detail (productInfo) or from a cart line (cartItem).
 * The constructor inflates and wires the views, then bindData fills them and builds the
 * PopupWindow, which updateButtons later shows in one of several button modes. Every spec click
 * rebuilds a "specId:valueId;…" string and asks the server for that variant's attributes; the
 * reply rewrites price, stock and the remaining count. The shared stock field bounds the quantity
 * field, the plus and minus buttons and the submit checks. A flying-image animation runs inside
 * animationLayer, with animating, animatingCount and a Handler message deciding when that layer is
 * cleared.
 */
package app.mall.spec.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.mall.CommodityDetails;
import com.fenlatro.app.mall.adapter.ProductSpecAdapter;
import com.fenlatro.app.mall.bean.AttributeBean;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.bean.ProductSpecBean;
import com.fenlatro.app.my.Photo;
import com.fenlatro.app.my.beans.LocationBean;
import com.fenlatro.app.my.beans.ShoppingCartBean_prdouct_list;
import com.fenlatro.app.my.beans.ShoppingCartNotice;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.data.cart.CartRequest;
import app.data.observer.ApiObserver;
import app.mall.core.res.R;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.util.LogUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductSpecPopup implements View.OnClickListener {

	public PopupWindow popupWindow;
	public RoundImageView productImage;
	public TextView stockText;
	public TextView priceText;
	public TextView marketPriceText;
	public TextView surplusNumText;
	public TextView addCartButton;
	public Button buyButton;
	public ImageView closeButton;
	public FrameLayout animationLayer;
	public View topView;
	public EditText numberEdit;
	public RecyclerView specList;
	public View specListView;
	public ImageView minusButton;
	public TextView specText;
	public CartRequest api = new CartRequest();
	public ProductDetailBean.ProductInfoBean productInfo;
	public ShoppingCartBean_prdouct_list cartItem;

	public View popupView;

	public ProductSpecAdapter specAdapter;
	public TextView pvText;
	public SpecCallback callback;

	public Context context;

	/**
	 * End point of the flying animation, as [x, y], given by the caller and used unchanged for
	 * every run.
	 */
	public int[] location;

	/**
	 * Number of animation sets started but not yet ended; when it drops back to zero, a Handler
	 * message clears the animation layer.
	 */
	public int animatingCount = 0;
	public boolean animating = false;

	public String selectedSpecs = "";
	public Gson gson = new Gson();
	/**
	 * Highest quantity the user may choose: the product's or variant's virtual stock, capped by
	 * the purchase limit when one is set. While it is zero the quantity watcher does nothing, plus
	 * never increments, and the product-path submits show a no-stock toast.
	 */
	public int stock = 0;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the popup. Message 0
	 * empties the animation layer and only then clears animating, so the flag stays set until the
	 * flying views are gone.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				animationLayer.removeAllViews();
				animating = false;
			}
		}
	};

	/**
	 * Either info or info_product may be null; bindData checks each one. initViews must run first
	 * because bindData writes into the inflated views and wraps popupView in the window.
	 */
	public ProductSpecPopup(Context context, ShoppingCartBean_prdouct_list info, ProductDetailBean.ProductInfoBean info_product, boolean buyEnabled, int[] location) {
		this.context = context;
		this.cartItem = info;
		this.location = location;
		this.productInfo = info_product;
		initViews();
		bindData(buyEnabled);
	}

	/**
	 * Attaches img to the parent and places it with left and top margins equal to initLocation, so
	 * the flight starts at that point. The FrameLayout params mean the parent is expected to be a
	 * FrameLayout, as animationLayer is.
	 */
	public final View addFlyingView(ViewGroup parent, final View img, int[] initLocation) {
		int x = initLocation[0];
		int y = initLocation[1];
		parent.addView(img);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		img.setPadding(5, 5, 5, 5);
		img.setLayoutParams(lp);
		return img;
	}

	/**
	 * Requests attributes for one variant, sending the product id and the spec string from
	 * getSpecIds in a TreeMap, so the keys go in sorted order. The reply is handled on the main
	 * thread because it writes to views. Only a status of 1 changes anything.
	 */
	public final void loadAttributeInfo(String id, String spec_id) {
		Map<String, Object> map = new TreeMap<>();
		map.put("id", id);
		map.put("spec", spec_id);
		api.getProductAttribute(map)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<BaseEntity>(context, null) {
					@Override
					public void onSuccess(BaseEntity body) {
						if (body.getStatus() == 1) {
							// A JSON round trip turns the untyped data object into an
							// AttributeBean.
							AttributeBean attributeBean = gson.fromJson(gson.toJson(body.getData()), AttributeBean.class);
							// Changing this text fires the stockText watcher from initViews, which
							// enables or disables both action buttons.
							stockText.setText("" + attributeBean.getStock_virtual());
							if (!TextUtils.isEmpty(attributeBean.getSpec_colorimg())) {
								if (productInfo != null) {
									productInfo.setImage(attributeBean.getSpec_colorimg());
								}
								ImageLoader.load(context, attributeBean.getSpec_colorimg(), productImage);
							}
							String priceText = "";
							// Sell type 2 is priced in points and appends "+¥price" only when the
							// cash part is positive. For example, score 100 with price "5.00"
							// gives the label plus "100+¥5.00", and with "0" gives the label plus
							// "100".
							if (attributeBean.getSell_type() == 2) {
								priceText = context.getString(R.string.mall_sorce) + attributeBean.getScore();
								if (Double.parseDouble(attributeBean.getSell_price()) > 0) {
									priceText = context.getString(R.string.mall_sorce) + attributeBean.getScore() + "+¥" + attributeBean.getSell_price();
								}
							} else {
								priceText = attributeBean.getSymbol_price() + attributeBean.getSell_price();
							}
							ProductSpecPopup.this.priceText.setText(DensityUtils.formatPrice(priceText));

							marketPriceText.setText(attributeBean.getSymbol_price() + attributeBean.getMarket_price());

							pvText.setText(pvRatio(attributeBean.getPv(), attributeBean.getSell_price()));
							stock = attributeBean.getStock_virtual();

							// A positive purchase limit caps stock. For example, stock 50 with
							// limit 5 gives 5. A limit of 0 or less leaves stock unchanged.
							if (productInfo != null && productInfo.getPurchase_limit_max() > 0) {
								if (stock > productInfo.getPurchase_limit_max()) stock = productInfo.getPurchase_limit_max();
							}

							// The quantity was reset to 1 on the spec click, so the remaining
							// count is stock − 1, clamped at 0. For example, stock 5 gives 4 and
							// stock 0 gives 0.
							int surplus = stock - 1;
							if (surplus < 0) surplus = 0;
							surplusNumText.setText(context.getString(R.string.mall_456) + surplus);
						}
					}
				});
	}

	/**
	 * Joins the names of all values marked ischoose == 1 in group order, each followed by a comma,
	 * with the trailing comma kept. For example, Red and L give "Red,L,", and no chosen values
	 * give "". The list and each group's value list must be non-null.
	 */
	public final String getChosenSpecNames(List<ProductSpecBean> specList) {
		String selectedSpec = "";
		for (int i = 0; i < specList.size(); i++) {
			for (int j = 0; j < specList.get(i).getSpec_value().size(); j++) {
				if (specList.get(i).getSpec_value().get(j).getIschoose() == 1) {
					selectedSpec += specList.get(i).getSpec_value().get(j).getSpec_value_name() + ",";
				}
			}
		}
		return selectedSpec;
	}

	/**
	 * If a flight is already running, its views are removed before a new one starts. The finally
	 * block leaves animating true whether or not the restart threw, and the end callback later
	 * resets it through the Handler.
	 */
	public final void startFlyAnimation(final Drawable drawable, int[] startLocation) {
		if (!animating) {
			animateToCart(drawable, startLocation, location);
		} else {
			try {
				animationLayer.removeAllViews();
				animating = false;
				animateToCart(drawable, startLocation, location);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				animating = true;
			}
		}
	}

	/**
	 * Builds the "specId:valueId" pairs of the chosen values, separated by ';'. For example, spec
	 * 3 value 12 and spec 5 value 40 give "3:12;5:40". With nothing chosen it returns "". The same
	 * string goes to the attribute request, to the details screen and into the cart notice.
	 */
	public static String getSpecIds(List<ProductSpecBean> specList) {
		String spec_value_ids = "";
		for (int i = 0; i < specList.size(); i++) {
			for (int j = 0; j < specList.get(i).getSpec_value().size(); j++) {
				if (specList.get(i).getSpec_value().get(j).getIschoose() == 1) {
					spec_value_ids += specList.get(i).getSpec_id() + ":" + specList.get(i).getSpec_value().get(j).getSpec_value_id() + ";";
				}
			}
		}
		// Removes only the final ';' added by the loop.
		if (spec_value_ids.length() > 0) spec_value_ids = spec_value_ids.substring(0, spec_value_ids.length() - 1);
		return spec_value_ids;
	}

	public boolean soldOut = false;

	/**
	 * soldOut is read again by updateButtons, so the sold-out layout survives later re-shows.
	 */
	public final void markSoldOut() {
		soldOut = true;
		addCartButton.setVisibility(View.GONE);
		buyButton.setBackgroundResource(R.drawable.lin_31befe_bg);
	}

	public boolean buyEnabled = false;

	/**
	 * Fills the views from productInfo and then from cartItem. If both are set, the cart branch
	 * runs second and replaces specAdapter, its listener and the shared texts. It then creates the
	 * window and the dismiss and quantity listeners. buyEnabled is kept for updateButtons.
	 */
	public final void bindData(boolean buyEnabled) {
		this.buyEnabled = buyEnabled;
		if (buyEnabled) {
			buyButton.setVisibility(View.VISIBLE);
		} else {
			addCartButton.setBackgroundResource(R.drawable.default_btn_bg);
			buyButton.setVisibility(View.GONE);
		}
		if (productInfo != null) {
			if (productInfo.getCan_add_cart() == 0) {
				markSoldOut();
			}
			// The popup always opens with a quantity of 1 on the product path.
			specText.setText(getChosenSpecNames(productInfo.getSpec()) + " 1件");
			specAdapter = new ProductSpecAdapter(context);
			specAdapter.setData(productInfo.getSpec());
			specList.setAdapter(specAdapter);

			// The spec section is hidden when the product has no spec groups.
			if (productInfo.getSpec() == null || productInfo.getSpec().size() < 1) {
				specListView.setVisibility(View.GONE);
			} else {
				specListView.setVisibility(View.VISIBLE);
			}
			// position is the spec group and p is the value inside it. Setting the quantity to "1"
			// passes through the quantity watcher using the old stock, then the attribute request
			// brings the new stock and prices in asynchronously.
			specAdapter.setOnSpecClickListener(new ProductSpecAdapter.OnSpecClickListener() {

				@Override
				public void onSpecClick(int position, int p) {
					numberEdit.setText("1");
					String spec_ids = getSpecIds(productInfo.getSpec());
					loadAttributeInfo(productInfo.getProduct_id() + "", spec_ids);
					specText.setText(getChosenSpecNames(productInfo.getSpec()) + " " + 1 + "件");
					ImageLoader.load(context, productInfo.getSpec().get(position).getSpec_value().get(p).getSpec_value_image(), productImage);
				}
			});

			ImageLoader.load(context, productInfo.getImage(), productImage);
			stockText.setText(productInfo.getStock_virtual() + "");

			// Starting value only; the attribute reply requested below overwrites stock, price and
			// the remaining count.
			stock = productInfo.getStock_virtual();

			String priceText = "";
			// A null sell price counts as "0.00" for the points check and the PV ratio, while the
			// price label still reads the raw getter.
			String sellPrice = productInfo.getSell_price() == null ? "0.00" : productInfo.getSell_price();
			if (productInfo.getSell_type() == 2) {
				priceText = context.getString(R.string.mall_sorce) + productInfo.getScore();
				if (Double.parseDouble(sellPrice) > 0) {
					priceText = context.getString(R.string.mall_sorce) + productInfo.getScore() + "+¥" + productInfo.getSell_price();
				}
			} else {
				priceText = productInfo.getSymbol_price() + productInfo.getSell_price();
			}
			pvText.setText(pvRatio(productInfo.getPv(), sellPrice));
			ProductSpecPopup.this.priceText.setText(DensityUtils.formatPrice(priceText));
			marketPriceText.setText(productInfo.getSymbol_price() + productInfo.getMarket_price());

			// This remaining count uses stock before the purchase-limit cap just below.
			int surplus = stock - 1;
			if (surplus < 0) surplus = 0;

			if (productInfo.getPurchase_limit_max() > 0) {
				if (stock > productInfo.getPurchase_limit_max()) stock = productInfo.getPurchase_limit_max();
			}

			// Requests attributes for the default selection, so the view matches the chosen
			// variant once the reply arrives.
			String spec_value_ids = getSpecIds(productInfo.getSpec());
			loadAttributeInfo(productInfo.getProduct_id() + "", spec_value_ids);
			specText.setText(getChosenSpecNames(productInfo.getSpec()) + " 1件");
			surplusNumText.setText(context.getString(R.string.mall_447) + surplus);
		}

		if (cartItem != null) {
			// The cart line stores its choice as "specId:valueId;…". Segment i is matched to spec
			// group i only when the segment count equals the group count; otherwise the stored
			// ischoose flags stay as they are. Each value is cleared first, so only a value whose
			// id matches segment i stays chosen.
			String[] spec_color_id = cartItem.getSpec_value().split(";");
			for (int i = 0; i < spec_color_id.length; i++) {
				if (cartItem.getSpec().size() == spec_color_id.length) {
					String[] spec_ids = spec_color_id[i].split(":");
					List<ProductSpecBean.SpecValueBean> chosen = cartItem.getSpec().get(i).getSpec_value();
					for (int j = 0, colorCount = chosen.size(); j < colorCount; j++) {
						cartItem.getSpec().get(i).getSpec_value().get(j).setIschoose(0);
						// The value id is turned into a string and compared with the part after
						// ':' of the segment.
						if ((chosen.get(j).getSpec_value_id() + "").equals(spec_ids[1])) {
							cartItem.getSpec().get(i).getSpec_value().get(j).setIschoose(1);
						}
					}
				}
			}
			specText.setText(getChosenSpecNames(cartItem.getSpec()) + " 1件");
			specAdapter = new ProductSpecAdapter(context);
			specAdapter.setData(cartItem.getSpec());
			specList.setAdapter(specAdapter);
			if (cartItem.getSpec() == null || cartItem.getSpec().size() < 1) {
				specListView.setVisibility(View.GONE);
			} else {
				specListView.setVisibility(View.VISIBLE);
			}
			specAdapter.setOnSpecClickListener(new ProductSpecAdapter.OnSpecClickListener() {

				@Override
				public void onSpecClick(int position, int p) {
					numberEdit.setText("1");
					String spec_ids = getSpecIds(cartItem.getSpec());
					specText.setText(getChosenSpecNames(cartItem.getSpec()) + " 1件");
					loadAttributeInfo(cartItem.getProduct_id() + "", spec_ids);

					ImageLoader.load(context, cartItem.getSpec().get(position).getSpec_value().get(p).getSpec_value_image(), productImage);
				}
			});
			ImageLoader.load(context, cartItem.getImage(), productImage);
			stockText.setText(cartItem.getStock_virtual() + "");
			pvText.setText(pvRatio(cartItem.getPv(), cartItem.getSell_price()));
			String priceText = "";

			if (cartItem.getSell_type() == 2) {
				priceText = context.getString(R.string.mall_sorce) + cartItem.getScore();
				if (Double.parseDouble(cartItem.getSell_price()) > 0) {
					priceText = context.getString(R.string.mall_sorce) + cartItem.getScore() + "+¥" + cartItem
							.getSell_price();
				}
			} else {
				priceText = cartItem.getSymbol_price() + cartItem.getSell_price();
			}
			ProductSpecPopup.this.priceText.setText(DensityUtils.formatPrice(priceText));
			marketPriceText.setText(cartItem.getSymbol_price() + cartItem.getMarket_price());
			// The cart's stock string is parsed as a double and truncated, so "12.0" becomes 12.
			stock = (int) Double.parseDouble(cartItem
					.getStock_virtual());

			LogUtils.debug("logN","最大购买数里"+stock);

			// The remaining count here is stock minus the quantity already in the cart, with no
			// clamp. For example, stock 10 with 3 in the cart shows 7. The quantity watcher is
			// added further down, so setting the field to cartNum is not clamped to stock.
			int cartNum = Integer.parseInt(cartItem.getTotal_num());
			int surplus = stock - cartNum;
			surplusNumText.setText(context.getString(R.string.mall_450) + surplus);
			numberEdit.setText(cartNum + "");
		}

		// Full-width window sized to its content. Being focusable lets the quantity field take the
		// keyboard, and the background drawable together with outside-touchable lets outside taps
		// dismiss it.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setAnimationStyle(R.style.dialogAnim);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		// The window resizes for the soft keyboard so the quantity field stays visible.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		topView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// Reports the selection only when a callback is set. On the product path the spec ids and
		// the current quantity text also go to the details screen when the context is
		// CommodityDetails. The cart path reports null and "". Any flying views left over are then
		// removed.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (callback != null) {
					if (productInfo != null) {
						selectedSpecs = getSpecIds(productInfo.getSpec());
						if (context instanceof CommodityDetails) {
							((CommodityDetails) context).updateSpecSelection(numberEdit.getText().toString(), selectedSpecs);
						}
						callback.onSpecChosen(productInfo.getSpec(), getChosenSpecNames(productInfo.getSpec()));
					} else {
						callback.onSpecChosen(null, "");
					}
				}

				animating = true;
				try {
					animationLayer.removeAllViews();
				} catch (Exception e) {
					e.printStackTrace();
				}
				animating = false;
			}
		});

		// Keeps the typed quantity between 1 and stock and refreshes the remaining count. For
		// example, with stock 5, typing 8 resets the field to "5", and that setText runs this
		// watcher again, showing 0 remaining. Entering 0 becomes "1". Empty or non-numeric text
		// makes parseInt throw, which the catch ignores, so the text stays as typed.
		numberEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					if (stock == 0) return;
					int newNum = Integer.parseInt(numberEdit.getText().toString());
					if (newNum == 0) {
						numberEdit.setText("1");
						return;
					} else if (newNum > stock) {
						numberEdit.setText(stock + "");
						newNum = stock;
						if (productInfo != null) {
							specText.setText(getChosenSpecNames(productInfo.getSpec()) + " " + newNum + "件");
						} else if (cartItem != null) {
							specText.setText(getChosenSpecNames(cartItem.getSpec()) + " " + newNum + "件");
						}
					}
					int surplus = stock - newNum;
					LogUtils.debug("logN", "当前数里" + newNum + "            最多数里" + stock);

					surplusNumText.setText(context.getString(R.string.mall_451) + surplus);
				} catch (Exception e) {
					// 非数字输入时忽略
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Inflates the layout, caches every view and routes the image, close, plus, minus, add-cart
	 * and buy clicks to onClick. It must run before bindData.
	 */
	public final void initViews() {
		popupView = LayoutInflater.from(context).inflate(R.layout.commditydetails_pop, null);
		productImage = (RoundImageView) popupView.findViewById(R.id.topimg);
		productImage.setOnClickListener(this);
		closeButton = (ImageView) popupView.findViewById(R.id.product_colse);
		animationLayer = (FrameLayout) popupView.findViewById(R.id.shitu);
		numberEdit = (EditText) popupView.findViewById(R.id.number);
		minusButton = (ImageView) popupView.findViewById(R.id.jian);
		minusButton.setBackgroundResource(R.mipmap.jian);
		specList = (RecyclerView) popupView.findViewById(R.id.product_spec_list);
		specListView = popupView.findViewById(R.id.product_spec_list_view);
		stockText = (TextView) popupView.findViewById(R.id.product_stock);
		priceText = (TextView) popupView.findViewById(R.id.product_price);
		pvText = (TextView) popupView.findViewById(R.id.product_price_pv);
		marketPriceText = (TextView) popupView.findViewById(R.id.huaxian);
		marketPriceText.getPaint().setAntiAlias(true);
		// Turns on the strike-through flag so the market price shows as crossed out.
		marketPriceText.getPaint().setFlags(marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		addCartButton = (TextView) popupView.findViewById(R.id.addgouwuche);
		surplusNumText = (TextView) popupView.findViewById(R.id.product_surplus_num);
		specText = (TextView) popupView.findViewById(R.id.guige);
		topView = popupView.findViewById(R.id.top);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		popupView.findViewById(R.id.jian).setOnClickListener(this);
		popupView.findViewById(R.id.jia).setOnClickListener(this);
		popupView.findViewById(R.id.addgouwuche).setOnClickListener(this);
		buyButton = ((Button) popupView.findViewById(R.id.goumai));
		buyButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		specList.setLayoutManager(manager);
		// Runs on every stock text change, from bindData or from an attribute reply. The text is
		// parsed as a BigDecimal, so "0" and "0.00" both count as zero and disable both buttons.
		// The background set depends on whether both buttons are currently visible.
		stockText.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String stock = stockText.getText().toString();
				if (!TextUtils.isEmpty(stock) && new BigDecimal(stock).doubleValue() == 0) {
					buyButton.setEnabled(false);
					addCartButton.setEnabled(false);
					if (buyButton.getVisibility() == View.VISIBLE && addCartButton.getVisibility() == View.VISIBLE) {
						buyButton.setBackgroundResource(R.drawable.now_buy_nomal);
						addCartButton.setBackgroundResource(R.drawable.add_car_nomal);
					} else {
						buyButton.setBackgroundResource(R.drawable.add_car_buy_now_nomal);
						addCartButton.setBackgroundResource(R.drawable.add_car_buy_now_nomal);
					}
				} else {
					buyButton.setEnabled(true);
					addCartButton.setEnabled(true);
					if (buyButton.getVisibility() == View.VISIBLE && addCartButton.getVisibility() == View.VISIBLE) {
						buyButton.setBackgroundResource(R.drawable.shop_theme_light_gra_right_c20);
						addCartButton.setBackgroundResource(R.drawable.shop_theme_gra_left_c20);
					} else {
						buyButton.setBackgroundResource(R.drawable.default_btn_bg);
						addCartButton.setBackgroundResource(R.drawable.default_btn_bg);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Places a copy of the drawable at startLocation in the animation layer. It then rotates it
	 * 0→180° around its centre, shrinks it from 1.5× to 0 around a pivot at 10% of its size, and
	 * moves it by the start-to-end offset, all over 300 ms with a shared interpolator. For
	 * example, start (100, 800) and end (900, 100) move it by (800, −700).
	 */
	public final void animateToCart(final Drawable fromDrawable, int[] startLocation, int[] endLocation) {

		ScaleAnimation sam = new ScaleAnimation(1.5f, 0,     //动画的水平缩放
				1.5f, 0, Animation.RELATIVE_TO_SELF, 0.1f,
				Animation.RELATIVE_TO_SELF, 0.1f);
		sam.setDuration(300);
		sam.setFillAfter(true);                            //动画执行完后是否停留在执行完的状态
		final ImageView fly = new ImageView(context);
		fly.setImageDrawable(fromDrawable);
		addFlyingView(animationLayer, fly, startLocation);
		fly.setAlpha(1.0f);
		//动画效果，去哪个坐标
		int toX = endLocation[0] - startLocation[0];
		int toY = endLocation[1] - startLocation[1];
		Animation trAnim = new TranslateAnimation(0, toX, 0, toY);    //设置平移移动
		Animation scale = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(300);
		trAnim.setDuration(300);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(true);
		animationSet.addAnimation(scale);
		animationSet.addAnimation(sam);
		animationSet.addAnimation(trAnim);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				animatingCount++;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				animatingCount--;
				// Only the last ending set clears the layer. animating is raised here and lowered
				// by the Handler after removal, which the Handler does on a later pass of the
				// message queue.
				if (animatingCount == 0) {
					animating = true;
					handler.sendEmptyMessage(0);
				}
				fly.setImageDrawable(null);
				fly.clearAnimation();
				// Re-enables the dim area that startAddAnimation disabled, so tapping it dismisses
				// the window again.
				topView.setEnabled(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		fly.startAnimation(animationSet);
	}

	/** The PV ratio "1:x" of pv to sell price, or nothing for a price of zero. */
	private static String pvRatio(String pv, String sellPrice) {
		// The ratio is pv divided by price, rounded to 2 places with HALF_UP. For example, pv "30"
		// and price "100" give "1:0.30". Zero-priced input returns "" and is never divided. Both
		// strings must parse as BigDecimal.
		BigDecimal price = new BigDecimal(sellPrice);
		return price.signum() == 0 ? "" : "1:" + new BigDecimal(pv).divide(price, 2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * Without a callback, dismissing reports nothing to the caller, including to CommodityDetails.
	 */
	public void setCallback(SpecCallback callback) {
		this.callback = callback;
	}

	/**
	 * Restores both buttons to visible with theme backgrounds before applying a mode, so an
	 * earlier mode does not linger. An empty mode shows the normal pair, honouring buyEnabled and
	 * soldOut. "addcar" and "buy" leave only that button, relabelled with the ok string. Any other
	 * value keeps both buttons with their current labels. The window then opens at the bottom.
	 */
	public void updateButtons(String obj) {
		buyButton.setVisibility(View.VISIBLE);
		addCartButton.setVisibility(View.VISIBLE);
		addCartButton.setBackgroundResource(R.drawable.shop_theme_gra_left_c20);
		buyButton.setBackgroundResource(R.drawable.shop_theme_light_gra_right_c20);
		if (TextUtils.isEmpty(obj)) {
			addCartButton.setText(R.string.mall_866);
			buyButton.setText(R.string.mall_611);
			if (!buyEnabled) {
				addCartButton.setBackgroundResource(R.drawable.default_btn_bg);
				buyButton.setVisibility(View.GONE);
			} else {
				buyButton.setVisibility(View.VISIBLE);
			}
			if (soldOut) {
				buyButton.setBackgroundResource(R.drawable.default_btn_bg);
				addCartButton.setVisibility(View.GONE);
			}

		} else if (obj.equals("addcar")) {
			addCartButton.setText(R.string.ok);
			addCartButton.setBackgroundResource(R.drawable.default_btn_bg);
			buyButton.setVisibility(View.GONE);
		} else if (obj.equals("buy")) {
			buyButton.setText(R.string.ok);
			buyButton.setBackgroundResource(R.drawable.default_btn_bg);
			addCartButton.setVisibility(View.GONE);
		}
		if (popupWindow != null && popupView != null) {
			popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Disables the dim area so a tap cannot dismiss the window mid-flight. The start point is the
	 * product image's window position and the end is the location given to the constructor.
	 */
	public void startAddAnimation() {
		topView.setEnabled(false);
		// 商品图片在窗口中的坐标，作为动画起点
		int[] startLocation = new int[2];
		productImage.getLocationInWindow(startLocation);
		startFlyAnimation(productImage.getDrawable(), startLocation);
	}

	/**
	 * Handles every click wired in initViews, told apart by view id.
	 */
	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.product_colse) {
			popupWindow.dismiss();
		} else if (arg0.getId() == R.id.jia) {
			int countInt = 0;
			try {
				countInt = Integer.parseInt(numberEdit.getText().toString());
			} catch (Exception ex) {
			}

			// Text that does not parse counts as 0, so plus gives 1 when stock is positive. No
			// increment happens once the quantity reaches stock.
			if (countInt < stock) {
				numberEdit.setText((countInt + 1) + "");
				if (productInfo != null) {
					specText.setText(getChosenSpecNames(productInfo.getSpec()) + " " + (countInt + 1) + "件");
				} else if (cartItem != null) {
					specText.setText(getChosenSpecNames(cartItem.getSpec()) + " " + (countInt + 1) + "件");
				}
			}

			// The minus icon switches to its other state after every plus tap, even when the count
			// did not change.
			minusButton.setBackgroundResource(R.mipmap.jian_shen);
		} else if (arg0.getId() == R.id.jian) {
			int countInt = 0;
			try {
				countInt = Integer.parseInt(numberEdit.getText().toString());
			} catch (Exception ex) {
			}
			// Minus never goes below 1, and its icon resets once the count is 1 or less.
			if (countInt > 1) {
				countInt--;
				numberEdit.setText(countInt + "");
				if (productInfo != null) {
					specText.setText(getChosenSpecNames(productInfo.getSpec()) + " " + countInt + "件");
				} else if (cartItem != null) {
					specText.setText(getChosenSpecNames(cartItem.getSpec()) + " " + countInt + "件");
				}
			}
			if (countInt <= 1) {
				minusButton.setBackgroundResource(R.mipmap.jian);
			}
		} else if (arg0.getId() == R.id.addgouwuche) {
			// Without a signed-in account, both submit buttons open the login screen instead.
			if (AccountManager.getInstance().getAccount() == null) {
				ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
				return;
			}
			BigDecimal bigDecimal;
			try {
				bigDecimal = new BigDecimal(numberEdit.getText().toString());
			} catch (NumberFormatException ex) {
				return;
			}
			// Quantities below 1 are ignored. Text that does not parse as a number returns at the
			// catch above.
			if (bigDecimal.doubleValue() < 1) return;
			if (productInfo != null) {
				if (stock == 0) {
					Toast.makeText(context, context.getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
					return;
				}
				// With a spec selection, the request goes through submitWithSpec in "shopcar"
				// mode; otherwise addToCart uses the product extension id. Both casts expect the
				// context to be CommodityDetails.
				selectedSpecs = getSpecIds(productInfo.getSpec());
				if (selectedSpecs != null && selectedSpecs.length() >= 1) {
					((CommodityDetails) context).submitWithSpec(productInfo.getProduct_id() + "", numberEdit.getText().toString(), selectedSpecs, "shopcar");
				} else {
					((CommodityDetails) context).addToCart(productInfo.getProduct_id() + "", numberEdit.getText().toString(), productInfo.getProduct_ext_id());
				}
			} else if (cartItem != null) {
				// Dismissing first runs the dismiss listener. The new spec ids, quantity and ids
				// then go out as a ShoppingCartNotice on the default EventBus.
				selectedSpecs = getSpecIds(cartItem.getSpec());
				popupWindow.dismiss();
				EventBus.getDefault().post(new ShoppingCartNotice(cartItem.getProduct_ext_id() + "", selectedSpecs, numberEdit.getText().toString(), cartItem.getProduct_id()));
			}

		} else if (arg0.getId() == R.id.goumai) {
			if (AccountManager.getInstance().getAccount() == null) {
				ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
				return;
			}
			BigDecimal bigDecimal;
			try {
				bigDecimal = new BigDecimal(numberEdit.getText().toString());
			} catch (NumberFormatException ex) {
				return;
			}
			if (bigDecimal.doubleValue() < 1) return;
			if (productInfo != null) {
				if (stock == 0) {
					Toast.makeText(context, context.getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
					return;
				}
				selectedSpecs = getSpecIds(productInfo.getSpec());
				// Same split as add-to-cart, but in "nowbuy" mode, or through buyNow when nothing
				// is selected.
				if (selectedSpecs != null && selectedSpecs.length() >= 1) {
					((CommodityDetails) context).submitWithSpec(productInfo.getProduct_id() + "", numberEdit.getText().toString(), selectedSpecs, "nowbuy");
				} else {
					((CommodityDetails) context).buyNow(numberEdit.getText().toString(), productInfo.getProduct_ext_id());
				}
			} else if (cartItem != null) {
			}

		} else if (arg0.getId() == R.id.topimg) {
			// Opens the Photo screen with the current image URL at index 0, taken from productInfo
			// when set and from cartItem otherwise. The image's on-screen bounds are passed as a
			// single LocationBean.
			List<LocationBean> locationlist = new ArrayList<LocationBean>();
			LocationBean location1 = new LocationBean();
			int[] location = new int[2];
			productImage.getLocationOnScreen(location);
			location1.setLocationX(location[0]);
			location1.setLocationY(location[1]);
			location1.setWidth(arg0.getWidth());
			location1.setHeight(arg0.getHeight());
			locationlist.add(location1);

			List<String> urlList = new ArrayList<String>();
			urlList.add(productInfo != null ? productInfo.getImage() : cartItem.getImage());
			Intent intent = new Intent(context, Photo.class);
			intent.putExtra("images", (Serializable) urlList);//利用新的页面展示图片集合
			intent.putExtra("position", 0);
			Bundle myBundel = new Bundle();
			myBundel.putSerializable("locationlist", (Serializable) locationlist);
			intent.putExtras(myBundel);
			context.startActivity(intent);//    显示该图片
		}
	}

	/**
	 * Receives the spec groups and the chosen-name string from getChosenSpecNames when the popup
	 * closes.
	 */
	public interface SpecCallback {
		public void onSpecChosen(List<ProductSpecBean> specList, String selectedSpec);
	}
}
