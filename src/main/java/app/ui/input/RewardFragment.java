/*
 * Shows a bottom sheet with a four-column grid of gifts and sends the chosen gift for the item
 * number passed to newInstance. onCreateView reads that number into count, obtains a
 * UserVideoViewModel and registers observers; onViewCreated sets up the grid and only then
 * requests the gift list. Tapping a gift stores its id and position and opens a DonateDialog with
 * its price and name; that dialog calls onDonate, which stores the quantity and sends the request.
 * When the topicData result arrives, the stored position and quantity describe the sent gift,
 * which is posted on the EventBus before the sheet closes.
 */
package app.ui.input;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.video.app.mainui.bean.GiftListbean;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import org.greenrobot.eventbus.EventBus;
import app.core.base.widget.toast.ToastUtils;
import app.ads.DensityUtil;
import app.ads.ImageLoader;
import app.live.viewmodel2.UserVideoViewModel;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class RewardFragment extends BottomSheetDialogFragment implements DonateDialog.DonateListener {
    public UserVideoViewModel viewModel;
    public GiftAdapter adapter;
    public int count = 0;
    public int giftId = 0;
    /**
     * Position in gifts of the last tapped gift; the topicData observer reads it when the send
     * succeeds.
     */
    public int selectedPosition;
    public List<GiftListbean> gifts = new ArrayList<>();
    /**
     * Quantity passed to onDonate, copied onto the gift bean posted after success.
     */
    public String giftNumber;

    public static RewardFragment newInstance(int item_counts) {
        RewardFragment replyFragment = new RewardFragment();
        Bundle args = new Bundle();
        args.putInt("item_counts", item_counts);
        replyFragment.setArguments(args);
        return replyFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(requireContext());
    }

    public final void observeData() {
        viewModel.observe(viewModel.topicData, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                // 礼物赠送成功
                ToastUtils.show("礼物赠送成功");
                // The bean held in gifts itself receives the quantity, and that same object is
                // posted, so subscribers get the gift's fields together with the number sent.
                GiftListbean bean = gifts.get(selectedPosition);
                bean.setNumber(giftNumber);
                EventBus.getDefault().post(bean);
                dismiss();
            }
        });
        viewModel.observe(viewModel.giftListData, new Observer<List<GiftListbean>>() {
            @Override
            public void onChanged(List<GiftListbean> giftListData) {
                // Each emission is appended, so a second list result adds its gifts after the
                // first instead of replacing them.
                gifts.addAll(giftListData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void initData() {
        // Scoped to this fragment. observeData needs viewModel assigned first, and count comes
        // from the item_counts argument set by newInstance.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserVideoViewModel.class);
        viewModel.attach(this);
        Bundle b = getArguments();
        int item_count = b.getInt("item_counts");
        count = item_count;
        observeData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    @Override
    public View onCreateView(LayoutInflater localInflater, ViewGroup localViewGroup, final Bundle savedInstanceState) {
        View viewContent = localInflater.inflate(LayoutRes.fragment_dashang, localViewGroup, false);
        // Four sevenths of the screen height, divided first in integers: 2400 / 7 = 342, times 4 =
        // 1368 pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(requireContext()) / 7 * 4);
        viewContent.setLayoutParams(params);
        initData();
        return viewContent;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        RecyclerView dashang_recyclerView = (RecyclerView) itemView.findViewById(ViewIds.dashangRecyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        dashang_recyclerView.setLayoutManager(mLayoutManager);
        adapter = new GiftAdapter();
        dashang_recyclerView.setAdapter(adapter);
        // The gift list is requested after the adapter is set, because the giftListData observer
        // calls adapter.notifyDataSetChanged.
        viewModel.loadGiftList();
        // The 12 dp spacing is converted to pixels for the four-column grid.
        dashang_recyclerView.addItemDecoration(new GridSpacingDecoration(4,
                DensityUtil.dp2px(requireContext(), 12.0F), false, Color.parseColor("#171B26")));
    }

    public class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {

        @Override
        public void onBindViewHolder(final GiftViewHolder holder, final int position) {
            GiftListbean gift = gifts.get(position);
            Log.e("zgzl", "onBindViewHolder: " + gift.toString());
            holder.nameText.setText(gift.getName());
            holder.priceText.setText(gift.getPrice() + "星星");
            ImageLoader.load(getContext(), gift.getImage(), holder.coverImage);
            // The handler captures this bind's gift and position; the success observer later reads
            // that position back.
            holder.coverImage.setOnClickListener(v -> {
                giftId = gift.getId();
                selectedPosition = position;
                showRewardDialog(gift.getPrice(), gift.getName());
            });

        }

        @Override
        public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }


    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView priceText;
        public final ImageView coverImage;

        public GiftViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(LayoutRes.fragment_dashang_dialog_item, parent, false));

            nameText = (TextView) itemView.findViewById(ViewIds.dasNameTv);
            priceText = (TextView) itemView.findViewById(ViewIds.dasMoneyTv);
            coverImage = (ImageView) itemView.findViewById(ViewIds.dashangImag);
        }
    }

    public final void showRewardDialog(String price, String name) {
        DonateDialog donateDialog = new DonateDialog();
        Bundle args = new Bundle();
        args.putString("price", price);
        args.putString("name", name);
        donateDialog.setArguments(args);
        // This fragment is the listener, so the dialog's confirmation reaches onDonate.
        donateDialog.setListener(this);
        donateDialog.show(getFragmentManager(), " InputDashang");
    }

    // 赠送礼物
    @Override
    public void onDonate(String pass, String number) {
        Log.e("zgzl", "onListenter: number= " + number);
        giftNumber = number;
        // The request carries the dialog's pass and quantity, the item number held in count and
        // the tapped gift's id; its result arrives through topicData.
        viewModel.buyTopicTicket(pass, count + "", giftId + "", number);
    }
}
