/*
 * Lets the user pick one of four options, keeping the choice in tabIndex and showing a check mark
 * beside it through showTab. Choosing option 3 or 4 opens FriendData for a result, and the
 * returned string is stored in data. If that string is empty, the choice falls back to option 1. A
 * right title-bar click returns tabIndex as "pd" and data as "data" with RESULT_OK, and a left
 * click closes the screen.
 */
package com.fenlatro.app.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

public class Whosee extends BaseActivity implements View.OnClickListener  {

	public TitleBarView titleBar;

	/**
	 * Starts empty so the length checks in onActivityResult work even before any friend result has
	 * arrived.
	 */
	public String data = "";
	/**
	 * Holds a value from 1 to 4 that matches the cases in showTab, and starts on option 1.
	 */
	public int tabIndex = 1;

	@Override
	public void initEvents() {
		super.initEvents();
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

			@Override
			public void onRightClick() {
				// Data is sent even for options 1 and 2, so it may still carry a string from an
				// earlier pick.
				resultIntent = new Intent();
				resultIntent.putExtra("pd", tabIndex);
				resultIntent.putExtra("data", data);
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
			}

			@Override
			public void onLeftClick() {
				// No result is set, so the caller gets Android's default RESULT_CANCELED.
				finish();
			}
		});
	}

	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		findViewById(R.id.all).setOnClickListener(this);
		findViewById(R.id.my).setOnClickListener(this);
		findViewById(R.id.bufen).setOnClickListener(this);
		findViewById(R.id.no).setOnClickListener(this);
		allImage = (ImageView)findViewById(R.id.allimg);
		myImage = (ImageView)findViewById(R.id.myimg);
		partImage = (ImageView)findViewById(R.id.bufenimg);
		noImage = (ImageView)findViewById(R.id.noimg);

	}

	public ImageView allImage;
	public ImageView myImage;
	public ImageView partImage;
	public ImageView noImage;

	// Shows only the check mark of the selected option (1 to 4)
	public final void showTab(int i){
		// Hiding all four marks first leaves only one visible, or none when i is outside 1 to 4;
		// the images must already be set by initViews.
		allImage.setVisibility(View.GONE);
		myImage.setVisibility(View.GONE);
		partImage.setVisibility(View.GONE);
		noImage.setVisibility(View.GONE);
		switch (i) {
			case 1:
				allImage.setVisibility(View.VISIBLE);
				break;
			case 2:
				myImage.setVisibility(View.VISIBLE);
				break;
			case 3:
				partImage.setVisibility(View.VISIBLE);
				break;
			case 4:
				noImage.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all:
			tabIndex = 1;
			showTab(1);
			break;
			case R.id.my:
				tabIndex = 2;
				showTab(2);
				break;
			case R.id.bufen:
				tabIndex = 3;
				showTab(3);
				// Request codes 1 and 2 tell options 3 and 4 apart in onActivityResult.
				resultIntent = new Intent(Whosee.this, FriendData.class);
				startActivityForResult(resultIntent, 1);
				break;
			case R.id.no:
				tabIndex = 4;
				showTab(4);
				resultIntent = new Intent(Whosee.this, FriendData.class);
				startActivityForResult(resultIntent, 2);
				break;
		default:
			break;
		}
	}

	public Intent resultIntent;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Falls back to "all" when no friends were picked
		switch (requestCode) {
		case 1:
			if (Activity.RESULT_OK == resultCode) {
				this.data = data.getStringExtra("data");
				if (this.data.length() == 0){
					tabIndex = 1;
					showTab(1);
				}
			} else {
				// When the user cancels, an earlier non-empty pick keeps option 3 selected; the
				// screen resets to option 1 only if nothing was picked yet.
				if (this.data.length() == 0) {
					tabIndex = 1;
					showTab(1);
				}
			}
			break;
		case 2:
			if (Activity.RESULT_OK == resultCode) {
				this.data = data.getStringExtra("data");
				if (this.data.length() == 0){
					tabIndex = 1;
					showTab(1);
				}
			} else {
				if (this.data.length() == 0) {
					tabIndex = 1;
					showTab(1);
				}
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_whosee);
	}
}
