/*
 * Shows product reviews in a list. getView reuses row views through a ViewHolder and fills in the
 * reviewer's logo, star rating, time, text, merchant reply and follow-up review, then sets up two
 * image grids. Tapping a grid image records the screen position and size of each grid cell into
 * the shared locations list, then starts the Photo activity with the image URLs, the tapped index
 * and those positions. Review times arrive in seconds and are shown through formatTime after "000"
 * is appended.
 */
package com.fenlatro.app.mall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.mall.bean.ProductCommandBean;
import com.fenlatro.app.my.Photo;
import com.fenlatro.app.my.beans.LocationBean;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ads.ImageLoader;
import lib.core.common.widget.adapter.ImageGridAdapter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter{

	/**
	 * Backs getCount, getItem and getView, and is replaced as a whole by setCommands.
	 */
	private List<ProductCommandBean> commands = new ArrayList<ProductCommandBean>();
	private Context context;
	/**
	 * Refilled on every image tap and handed to the Photo activity; all PhotoClickListener
	 * instances of this adapter share it.
	 */
	private List<LocationBean> locations = new ArrayList<LocationBean>();
	public EvaluateAdapter(Context context) {
		super();
		this.context = context;

		// Starts as an empty immutable list, so getCount returns 0 until setCommands supplies
		// data.
		commands = Collections.emptyList();
	}

	/**
	 * Only swaps the reference; the caller has to call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setCommands(List<ProductCommandBean> commands) {
		this.commands = commands;
	}

	@Override
	public int getCount() {
		return commands.size();
	}

	@Override
	public Object getItem(int position) {
		return commands.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A row is inflated and bound only once and its holder is kept in the view's tag. Recycled
		// rows reuse that holder, so each section below sets visibility in both directions, or a
		// recycled row would keep the previous review's state.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutRes.item_evaluate, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 显示数据
		ProductCommandBean bean = commands.get(position);
		holder.bean = bean;

		holder.stars1.setStarMark(commands.get(position).getMs_lev());
		String logUrl = bean.getLogo();
		ImageLoader.load(context, logUrl, holder.userLogo);
		// 秒级时间戳补 "000" 转为毫秒
		holder.commandTime.setText(formatTime(bean.getW_time()+"000"));
		String nicknameUse = bean.getNickname() == null ? "" : bean.getNickname();
		String zhuiContent = bean.getZhui_content() == null ? "": bean.getZhui_content();
		// A null follow-up counts as empty, so the follow-up block is hidden and its time is never
		// formatted.
		if(!"".equals(zhuiContent)){
			holder.businessRespodRel.setVisibility(View.VISIBLE);
			holder.tv_zhuitime.setText(formatTime(bean.getZhui_time()+"000"));
			holder.zhuipin.setText(bean.getZhui_content());
		}else{
			holder.businessRespodRel.setVisibility(View.GONE);
		}
		if (bean.getReply() != null && bean.getReply().length() > 0) {
			holder.businessRespod.setVisibility(View.VISIBLE);
			
			// The text starts with three tabs. The color span below covers the first eight
			// characters: those tabs plus the start of the label.
			SpannableString ss = new SpannableString("\t\t\t"+ context.getString(StringRes.shang_hui) + bean.getReply());
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff4C6786);
			ss.setSpan(colorSpan, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.businessRespod.setText(ss);
		}else{
			holder.businessRespod.setVisibility(View.GONE);
		}

		// Reviews whose private flag is 1 show a fixed label from resources instead of the
		// nickname.
		if (commands.get(position).getIs_private() == 1) {
			nicknameUse = context.getString(StringRes.mall_166);
		}
		holder.commandUsername.setText(nicknameUse);
		holder.commandContent.setText(commands.get(position).getComments());
		String [] pics = commands.get(position).getPic().split(",");
		String [] zhuipics = commands.get(position).getZhui_img().split(",");
		
		// String.split always returns at least one element, so this branch always runs. Entries of
		// four characters or fewer are dropped, such as the single empty string that an empty pic
		// field gives, so the grid can end up with no images.
		if (pics.length > 0) {
			final List<String> images = new ArrayList<String>();
			for (int i = 0; i < pics.length; i++) {
				if (pics[i].length() > 4) {
					images.add(pics[i]);
				}
			}
			holder.commandImgs.setAdapter(new ImageGridAdapter(context, images));
			holder.commandImgs.setOnItemClickListener(new PhotoClickListener(holder.commandImgs,images));

		}
		
		// Follows the same rules as the review images: the branch always runs and short entries
		// are dropped.
		if (zhuipics.length > 0) {
			final List<String> images = new ArrayList<String>();
			for (int i = 0; i < zhuipics.length; i++) {
				if (zhuipics[i].length() > 4) {
					images.add(zhuipics[i]);
				}
			}
			holder.commandZhuiImgs.setAdapter(new ImageGridAdapter(context, images));
			holder.commandZhuiImgs.setOnItemClickListener(new PhotoClickListener(holder.commandZhuiImgs,images));
		}
		
		return convertView;
	}

	// 格式化时间戳为yyyy-MM-dd HH:mm:ss
	public static  String formatTime(String createAt) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Parses the string as milliseconds and formats it in the device's default time zone; for
		// example 1700000000 seconds plus "000" becomes 1700000000000 ms. A non-numeric string
		// throws NumberFormatException.
		long timeStamp = new Long(createAt);
		return sdf.format(new java.util.Date(timeStamp));
	}

	/**
	 * Created once per inflated row and stored in that row's tag; the constructor binds all the
	 * annotated fields.
	 */
	class ViewHolder {
		@BindView(5137)
		com.fenlatro.app.my.view.CircularImage userLogo;
		@BindView(3690)
		TextView commandUsername;
		@BindView(3689)
		TextView commandTime;
		@BindView(4840)
		com.fenlatro.app.my.view.Stars stars1;
		@BindView(3682)
		TextView commandContent;
		@BindView(3571)
		TextView businessRespod;
		@BindView(5228)
		TextView zhuipin;
		@BindView(3572)
		RelativeLayout businessRespodRel;
		//追评图片
		@BindView(3691)
		com.fenlatro.app.ui.view.NoScrollGridView commandZhuiImgs;
		//追评时间
		@BindView(5113)
		TextView tv_zhuitime;
		@BindView(3685)
		com.fenlatro.app.ui.view.NoScrollGridView commandImgs;

		private ProductCommandBean bean;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// Applied once per inflated row rather than on every bind.
			stars1.setIndicator(true);
		}
	}

	class PhotoClickListener implements AdapterView.OnItemClickListener{
		private com.fenlatro.app.ui.view.NoScrollGridView gridView;
		private List<String> images;

		PhotoClickListener(com.fenlatro.app.ui.view.NoScrollGridView gridView,List<String> images) {
			this.gridView = gridView;
			this.images = images;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

			// Clears the previous tap's entries, because the list is shared across all rows and
			// listeners.
			locations.clear();
			int i = 0;
			int[] location = new int[2];
			for (String weibodata : images) {
				LocationBean bean = new LocationBean();
				// 记录原来的位置的坐标
				View tempview = gridView.getChildAt(i);
				tempview.getLocationOnScreen(location);
				bean.setLocationX(location[0]);
				bean.setLocationY(location[1]);
				bean.setWidth(tempview.getWidth());
				bean.setHeight(tempview.getHeight());
				locations.add(bean);
				i++;
			}

			Intent intent = new Intent(context,Photo.class);
			// The cast holds because getView always builds images as an ArrayList.
			intent.putExtra("images", (ArrayList<String>) this.images);
			intent.putExtra("position", position);

			Bundle bundle = new Bundle();
			// The cast holds because locations is an ArrayList.
			bundle.putSerializable("locationlist",(Serializable) locations);

			intent.putExtras(bundle);

			context.startActivity(intent);
		}
	}
}
