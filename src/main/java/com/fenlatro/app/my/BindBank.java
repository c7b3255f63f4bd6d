/*
 * Shows the signed-in user's bank cards, but only once their identity approval status allows it.
 * initData registers one observer for every presenter result and then asks for user info. A
 * successful "getUserInfo" result either shows the authentication panel for states -1, 0 and 2,
 * or, for state 1, reveals the list and requests the cards. Card taps, set-default and delete
 * actions go out through the presenter, and their results edit mCards in place, because the
 * adapter holds that same list. Event bus messages of type 1 reload the cards and type 4 reloads
 * user info.
 */
package com.fenlatro.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.pojo.BankCard;
import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

import app.core.base.AccountManager;
import lib.common.base.module.EventMessage;
import lib.common.base.module.adapter.BankCardAdapter;
import app.mall.spec.popup.ConfirmDialog;
import lib.common.base.module.listener.OnCardActionListener;
import lib.common.base.module.viewmodel.mine.BankCardPresenter;
import lib.common.base.support.response.entity.ApiResponse;
import app.ui.dialog.ProgressDialogHelper;
import app.core.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BindBank extends BaseActivity<BankCardPresenter> implements View.OnClickListener {

    public Intent mIntent;
    public TitleBarView mTitleBar;
    public TextView mApproveSuggest;
    public TextView mApproveDetail;
    public Button mAuthenButton;
    public View mAuthenLayout;
    /**
     * 银行卡列表
     */
    public ListView mListView;

    public View mFooterView;
    public BankCardAdapter mAdapter;
    /**
     * The adapter is built over this exact list instance, so it must only be changed in place
     * (clear, addAll, remove), never reassigned, or the adapter would keep showing the old list.
     */
    public List<BankCard.Card> mCards = new ArrayList<>();

    /**
     * True means the next right title-bar click enters editing; setEditMode flips it after each
     * call.
     */
    public boolean mEditMode = true;


    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_bindbank2;
    }

    @Override
    public void initData() {
        super.initData();
        // Every presenter call in this activity reports through this single observer, and the
        // action string picks the branch; a status other than 1 just shows the server message.
        getViewModel().getResult().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse item) {

                if (item.status == 1) {
                    switch (item.action) {
                        case "getBankCardList":
                            BankCard card = (BankCard) item.data;
                            List<BankCard.Card> cardList = card.getList();
                            // A null or empty list clears the cards already shown.
                            mCards.clear();
                            if (cardList != null) {
                                mCards.addAll(cardList);
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        case "delBankCard":
                            // item.extra is used as the list position of the deleted card, the
                            // same position passed to requestDeleteCard.
                            mCards.remove(item.extra);
                            mAdapter.notifyDataSetChanged();
                            // After the last card is deleted, the title bar is taken out of edit
                            // mode, since there is nothing left to edit.
                            if (mCards != null && mCards.size() == 0) {
                                setEditMode(false);
                            }
                            break;
                        case "setDefaultBankCard":
                            // Every flag is reset to "0" before one card is set to "1", so at most
                            // one card shows as default afterwards.
                            clearDefaultFlags();
                            mCards.get(item.extra).setIs_default("1");
                            mAdapter.notifyDataSetChanged();

                            ToastUtils.show(R.string.caozuo_success);
                            break;
                        case "getUserInfo":
                            UserInfo userInfo = (UserInfo) item.data;
                            String truename = userInfo.getTruename();
                            Account account = AccountManager.getInstance().getAccount();
                            if (account != null) {
                                // A name already stored on the local account is kept; the server's
                                // real name only fills it when it is empty.
                                if (TextUtils.isEmpty(account.getName()) && !TextUtils.isEmpty(truename)) {
                                    account.setName(truename);
                                }
                            }

                            int approve_user = userInfo.getApprove_user();
                            // States -1, 0 and 2 each show the authentication panel with their own
                            // texts, 1 hides it and loads the cards, and any other value leaves
                            // the screen as it is.
                            switch (approve_user) {
                                case -1:
                                    showApproveRejected();
                                    break;
                                case 0:
                                    showApproveProcessing();
                                    break;
                                case 1:
                                    showCardList();
                                    break;
                                case 2:
                                    showApproveObjected();
                                    break;
                                default:
                                    break;
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    showMsg(item.message);
                }
            }
        });
        new ProgressDialogHelper(this, getResources().getString(R.string.hold_on));

        // Only user info is requested here; the card list is fetched later by showCardList, once
        // approval state 1 comes back.
        requestUserInfo();

        // The footer is added before setAdapter, which older ListView versions require, and it
        // sits at position mCards.size().
        mListView.addFooterView(mFooterView);
        mAdapter = new BankCardAdapter(this, mCards);
        mAdapter.setOnCardActionListener(new OnCardActionListener() {
            @Override
            public void onSetDefault(int position) {
                requestSetDefaultCard(mCards.get(position).getId(), position);
            }

            @Override
            public void onDelete(int position) {
                confirmDelete(mCards.get(position).getId(), position);
            }

            @Override
            public void onEdit(int position) {

            }

        });
        mListView.setAdapter(mAdapter);
        // With 2 cards the footer has position 2, so the i >= size check ignores taps on it; the
        // footer's own add button handles those.
        mListView.setOnItemClickListener((parent, view, i, ll) -> {
            if (mCards == null || mCards.size() == 0 || i >= mCards.size()) return;

            mIntent = new Intent(BindBank.this, AddBankCard.class);
            Bundle bundle = new Bundle();
            // The tapped card is passed as a Parcelable, so AddBankCard receives the card that is
            // already there rather than starting an empty form.
            bundle.putParcelable("card", mCards.get(i));
            mIntent.putExtras(bundle);
            startActivity(mIntent);
        });

    }


    @Override
    public void initEvent() {
        super.initEvent();
    }


    @Override
    public void onEvent(Object obj) {
        // Type 1 reloads the card list and type 4 reloads user info; that reload runs the approval
        // switch again and may then reload the cards as well.
        if (obj instanceof EventMessage) {
            EventMessage msg = (EventMessage) obj;
            if (msg.type == 1) {

                requestCardList();
            }

            if (msg.type == 4) {
                requestUserInfo();
            }
        }
    }

    public final void clearDefaultFlags() {

        int size = mCards.size();
        for (int m = 0; m < size; m++) {
            mCards.get(m).setIs_default("0");
        }
    }

    /**
     * The position goes to the presenter together with the id, so the "setDefaultBankCard" result
     * can mark the right entry in mCards.
     */
    public final void requestSetDefaultCard(String id, int pos) {
        getViewModel().setDefaultBankCard(id, pos, true);
    }

    /**
     * Deletion only starts from the dialog's Yes button; No just closes the dialog and leaves the
     * card in place.
     */
    public final void confirmDelete(String cardId, int pos) {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.card_del_dialog_msg));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                dialog.dismiss();
                requestDeleteCard(cardId, pos);
            }
        });
        dialog.show();
    }


    public final void requestDeleteCard(String cardId, int pos) {

        getViewModel().delBankCard(cardId, pos, true);
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTitleBar = (TitleBarView) findViewById(R.id.title_bar);
        findViewById(R.id.shimingrenzheng).setOnClickListener(this);
        mApproveSuggest = (TextView) findViewById(R.id.approve_suggest);
        mApproveDetail = (TextView) findViewById(R.id.approve_detail);
        mAuthenButton = (Button) findViewById(R.id.shimingrenzheng);
        mAuthenLayout = findViewById(R.id.ll_authen);
        mListView = (ListView) findViewById(R.id.listview);


        // Inflated with a null parent because ListView.addFooterView attaches it later.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.bindbank_foot, null);
        mFooterView.findViewById(R.id.bankcard).setOnClickListener(this);
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Passing the current flag makes each click a toggle: with mEditMode true, the
                // first click shows the complete label and sets it to false, and the next click
                // passes false and restores the edit label.
                setEditMode(mEditMode);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }


    /**
     * The adapter gets the value of mEditMode from before the toggle, not the argument; the
     * argument only chooses the label, the colour and the new value of the flag.
     */
    public final void setEditMode(boolean editing) {
        if (editing) {
            mTitleBar.setRightText(getString(R.string.bank_complete));
            mTitleBar.setRightTextColor(getResources().getColor(R.color.default_titlebar_right_color));
            mAdapter.setEditing(this.mEditMode);
            this.mEditMode = false;
        } else {
            mTitleBar.setRightText(getString(R.string.bank_edit));
            mTitleBar.setRightTextColor(getResources().getColor(R.color.default_text_color));
            mAdapter.setEditing(this.mEditMode);
            this.mEditMode = true;
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.bankcard) {
            mIntent = new Intent(this, AddBankCard.class);
            startActivity(mIntent);
        } else if (i == R.id.shimingrenzheng) {
            // Opens the authentication screen by its class-name string through ActivityRouter, not
            // by a class reference.
            ActivityRouter.startActivity(this, "com.fenlatro.app.my.authentication.AuthenticationMVVM");
        }

    }

    public final void showApproveRejected() {
        mAuthenLayout.setVisibility(View.VISIBLE);
        mApproveSuggest.setText(getString(R.string.user_approve_suggest_no));
        mApproveDetail.setText(getString(R.string.user_approve_suggest_no_d));
        mAuthenButton.setEnabled(true);

    }

    public final void showApproveProcessing() {
        mAuthenLayout.setVisibility(View.VISIBLE);
        mApproveSuggest.setText(getString(R.string.user_approve_suggest_ing));
        mApproveDetail.setText(getString(R.string.user_approve_suggest_ing_d));
        // Only the processing state disables the button; rejected and objected re-enable it.
        mAuthenButton.setEnabled(false);
    }

    public final void showApproveObjected() {
        mAuthenLayout.setVisibility(View.VISIBLE);
        mApproveSuggest.setText(getString(R.string.user_approve_suggest_obj));
        mApproveDetail.setText(getString(R.string.user_approve_suggest_obj_d));
        mAuthenButton.setEnabled(true);
    }

    /**
     * Only approval state 1 reaches this method, so the list stays hidden and no cards are
     * requested for any other state.
     */
    public final void showCardList() {
        mTitleBar.setRightText(getString(R.string.bank_edit));
        mAuthenLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        requestCardList();
    }

    public final void requestCardList() {
        getViewModel().getBankCardList(true);
    }

    public final void requestUserInfo() {
        getViewModel().getUserInfo(true);
    }
}
