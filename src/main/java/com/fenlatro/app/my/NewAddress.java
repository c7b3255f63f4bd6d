/*
 * Lets the user create a new delivery address or edit an existing one, then submits it through
 * WalletApi. If the launching intent carries an "addr" parcelable, initViews switches to edit mode
 * and pre-fills the form; otherwise it pre-fills name and mobile from the current account. The
 * region comes either from AreaSelectActivity, returned through onActivityResult into
 * selectedArea, or from the existing address. The submit button runs validateAndSave, which copies
 * the form into address, and then calls updateAddress or addAddress depending on editMode.
 */
package com.fenlatro.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

import com.google.gson.Gson;
import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.remote.api.WalletApi;
import lib.common.base.module.EventMessage;
import app.ads.ClickGuard;
import app.ui.dialog.ProgressDialogHelper;

import io.reactivex.functions.Consumer;

import java.util.regex.Pattern;

public class NewAddress extends BaseActivity implements View.OnClickListener {
    public TitleBarView titleBar;
    public TextView addressText;
    public EditText nameEdit, mobileEdit, detailEdit;
    public Intent intent;
    public Address address;
    public ProgressDialogHelper loadingDialog;
    /**
     * Set only by onActivityResult; while null, validateAndSave falls back to the regions already
     * held by address.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;
    /**
     * True only when an Address arrived in the intent extras; it selects the edit title, the
     * pre-filled form and the update call instead of add.
     */
    public boolean editMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_newaddress);
    }

    /**
     * Uses titleBar and addressText, which are assigned in initViews, so initViews must have run
     * before this.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        addressText.setOnClickListener(this);
        findViewById(R.id.xinzeng).setOnClickListener(this);
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();

        // Address must be read before the views are filled, because editMode decides below which
        // branch populates the form.
        if (bundle != null){
            address = (Address) bundle.getParcelable("addr");
        }
        if (address != null){
            editMode = true;
        }
        new Gson();
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);

        addressText = (TextView) findViewById(R.id.dizhi);
        nameEdit = (EditText) findViewById(R.id.name);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        detailEdit = (EditText) findViewById(R.id.detail);

        if (editMode){
            titleBar.setText(getString(R.string.addr_edit_title));
            // Joins the four region names with "-", so province A, city B, county C and town D
            // display as "A-B-C-D"; every level must be non-null here.
            addressText.setText(address.getProvince().getName() + "-" +
                    address.getCity().getName() + "-" +
                    address.getCounty().getName() + "-" +
                    address.getTown().getName());
            nameEdit.setText(address.getName());
            mobileEdit.setText(address.getMobile());
            detailEdit.setText(address.getDetail());
        }else{
            titleBar.setText(getString(R.string.addr_add));

            // In add mode, name and mobile are pre-filled from the logged-in account only when
            // those values are non-empty, and the user can still overwrite them.
            Account userInfo = AccountManager.getInstance().getAccount();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.name)) {
                    nameEdit.setText(userInfo.name);
                }

                if (!TextUtils.isEmpty(userInfo.account)) {
                    mobileEdit.setText(userInfo.account);
                }

            }
        }
        loadingDialog = new ProgressDialogHelper(this, getResources().getString(R.string.hold_on));
    }

    /**
     * Requires validateAndSave to have returned true first, so that address holds the form values.
     * The callback always dismisses the dialog. On success it shows a message, posts an
     * EventMessage on the default EventBus so subscribers can react, and closes the page. On
     * failure it shows the server's info text. A null result only dismisses the dialog.
     */
    public final void addAddress(){
        WalletApi walletApi =  WalletApi.getInstance();
        Consumer callback = (Consumer<Result>) result -> {
            loadingDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    NewAddress.this.showMsg(NewAddress.this.getString(R.string.addr_add_success));
                    EventBus.getDefault().post(new EventMessage(2));
                    finish(); // 结束当前页
                }else{
                    NewAddress.this.showMsg(result.getInfo());
                }
            }
        };
        loadingDialog.showDialog();
        walletApi.addAddress(address, callback);
    }

    /**
     * Checks the form in order and stops at the first failure with a message, returning false:
     * detail length, then all four region levels, then empty fields or region ids, then the phone
     * pattern. Only when every check passes does it write the values into address, creating one in
     * add mode, and return true.
     */
    public final boolean validateAndSave(){

        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();

        // Length is measured after trimming: 100 characters pass and 101 are rejected.
        if (detail.length() > 100){
            NewAddress.this.showAlert("字数超出限制！");
            return false;
        }

        City province = null;
        City city = null;
        City county = null;
        City town = null;

        // A region picked in this session takes priority over the one stored on the address being
        // edited.
        if (selectedArea != null){
            province = selectedArea.province;
            city = selectedArea.city;
            county = selectedArea.county;
            town = selectedArea.town;
        }else if (address != null){
            province = address.getProvince();
            city = address.getCity();
            county = address.getCounty();
            town = address.getTown();
        }

        if (province == null || city == null || county == null || town == null) {
            NewAddress.this.showMsg("");
            return false;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(detail) ||
                TextUtils.isEmpty(province.getId()) || TextUtils.isEmpty(city.getId()) ||
                TextUtils.isEmpty(county.getId()) || TextUtils.isEmpty(town.getId())
                ) {

                NewAddress.this.showMsg("地区信息错误");
                return false;
        }
        // Accepts exactly 11 digits starting with 1: "13800000000" matches, and "1380000000" (10
        // digits) does not.
        Pattern p2= Pattern.compile("^1[0-9]{10}$");
        if (!p2.matcher(mobile).matches()) {
            showMsg(getString(R.string.phone_pattern_err));
            return false;
        }

        // In edit mode the received Address object is updated in place, so its existing fields
        // other than those set below are kept for updateAddress.
        if (address == null){
            address = new Address();
        }

        address.setName(name);
        address.setMobile(mobile);
        address.setDetail(detail);

        address.setProvince(province);
        address.setCity(city);
        address.setCounty(county);
        address.setTown(town);

        return true;
    }

    /**
     * Same flow as addAddress but sends the edited address to updateAddress. It also depends on
     * validateAndSave having filled address first.
     */
    public final void updateAddress(){
        WalletApi walletApi =  WalletApi.getInstance();
        Consumer callback = (Consumer<Result>) result -> {
            loadingDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    NewAddress.this.showMsg(NewAddress.this.getString(R.string.addr_edit_success));
                    EventBus.getDefault().post(new EventMessage(2));
                    finish(); // 结束当前页
                }else{
                    NewAddress.this.showMsg(result.getInfo());
                }
            }
        };
        loadingDialog.showDialog();
        walletApi.updateAddress(address, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used when AreaSelectActivity is launched from onClick.
        // A cancelled pick or missing data leaves the previous selection untouched.
        if (requestCode == 100 && resultCode == RESULT_OK){
            if (data == null){
                return;
            }
            // Storing the selection here makes validateAndSave prefer it over the address's
            // original regions.
            selectedArea =  (AreaSelectActivity.SelectedArea) data.getParcelableExtra("addressInfo");
            String resultAddr = String.format("", selectedArea.province.getName(), selectedArea.city.getName(),
                    selectedArea.county.getName(), selectedArea.town.getName());
            addressText.setText(resultAddr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.dizhi:
                intent = new Intent(this, AreaSelectActivity.class);
                // Asks the picker for all four levels, since validateAndSave rejects an area
                // missing any of province, city, county or town.
                intent.putExtra("useFourLevel", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.xinzeng:
                // Rapid repeat taps are dropped, so one tap cannot start two submissions.
                if (ClickGuard.isFastClick()){
                    return;
                }
                boolean isValid = validateAndSave();
                if (isValid){
                    if (editMode){
                        updateAddress();
                    }else{
                        addAddress();
                    }
                }
                break;

        }
    }
}
