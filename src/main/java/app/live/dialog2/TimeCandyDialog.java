/*
 * A bottom sheet that lists TimeCandyBean options vertically. Tapping one passes its string to
 * CandyListener and closes the dialog unless keepOpen is set. setCandies can run before or after
 * the views exist, and a close icon also closes the dialog.
 */
package app.live.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter2.TimeCandyAdapter;
import app.live.dialog.BaseLayoutFragment;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import com.fenlatro.lives.model.TimeCandyBean;

import app.ads.DensityUtil;
import app.ui.util.ViewBinder;
import app.ui.util.adapter.AdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class TimeCandyDialog extends BaseLayoutFragment {


    public RecyclerView recyclerView;
    public EditText numInput;
    /**
     * setCandies refills this list in place and then notifies the adapter, which was given this
     * list in initData.
     */
    public List<TimeCandyBean> candies = new ArrayList<>();
    public AdapterHelper adapter;
    /**
     * When true, picking an option leaves the dialog open so that more picks can be made.
     */
    public boolean keepOpen=false;



    public static TimeCandyDialog newInstance() {
        Bundle args = new Bundle();
        TimeCandyDialog fragment = new TimeCandyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        adapter = new AdapterHelper();
        TimeCandyAdapter timeCandyAdapter = new TimeCandyAdapter(new TimeCandyAdapter.OnCandyClickListener() {
            @Override
            public void onCandyClick(int position, String item) {
                // The listener is told about the pick before the dialog is dismissed.
                if (listener!=null){
                    listener.onCandySelected(item);
                }
                if (!keepOpen){
                    dismiss();
                }

            }
        });
        adapter.register(TimeCandyBean.class, timeCandyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        adapter.setItems(candies);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutRes.dialog_live_hongbao;
    }

    @Override
    public void initViews(View view) {
        ViewBinder.bind(view);
        //初始化
        recyclerView = view.findViewById(ViewIds.rvList);
        numInput = view.findViewById(ViewIds.etNum);
        // The close icon only dismisses the dialog and does not notify the listener.
        view.findViewById(ViewIds.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    public TimeCandyDialog setCandies(List<TimeCandyBean> candies) {
        this.candies.clear();
        // A null or empty argument leaves the list empty instead of failing.
        if (candies != null && candies.size() > 0) {
            this.candies.addAll(candies);
        }
        // The adapter is null until initData runs, and at that point initData picks up whatever
        // the list then holds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }
    // 回调接口
    public CandyListener listener;
    public TimeCandyDialog setListener(CandyListener listener) {
        this.listener = listener;
        return this;
    }
    public TimeCandyDialog setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
        return this;
    }
    public TimeCandyDialog showDialog(FragmentManager manager, String tag) {
        if (!isAdded()) {
            show(manager, tag);
        }
        return this;
    }
    public interface CandyListener {
        void onCandySelected(String num);
    }

    @Override
    public void onResume() {
        super.onResume();
        int w = DensityUtil.getScreenWidth(getContext());
        // 300dp of height, at full screen width.
        int h = DensityUtil.dp2px(getContext(), 300);
        getDialog().getWindow().setLayout(w, h);

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
