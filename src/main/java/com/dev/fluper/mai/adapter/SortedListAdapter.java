/*
 * Lists stores from a sort result, one row per ResponseBean, showing name, logo, cuisine type and
 * distance. Each row is tinted with its store type colour and opens MerchantActivity with the
 * store's id on tap.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.databinding.SortedlistlayoutBinding;
import com.dev.fluper.mai.modal.SortDataModel;

import java.util.List;

public class SortedListAdapter extends RecyclerView.Adapter<SortedListAdapter.VH> {
	private Activity activity;
	/**
	 * Taken from sortDataModel.getResponse() once at construction. It must be non-null because
	 * getItemCount reads its size.
	 */
	private List<SortDataModel.ResponseBean> responseBeans;
	private SortDataModel sortDataModel;

	public SortedListAdapter(Activity activity, SortDataModel sortDataModel) {
		this.activity = activity;
		this.sortDataModel = sortDataModel;
		responseBeans = sortDataModel.getResponse();
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.sortedlistlayout, parent, false);
		return new VH(view);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		final SortDataModel.ResponseBean store = responseBeans.get(position);
		// On API 21 and above, both colour strips get the store type colour, and a code lacking
		// '#' is prefixed, so "00AA00" becomes "#00AA00". Older devices keep the layout's default
		// background.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			String colorCode=store.getStore_type().getColor_code();
			if(colorCode.contains("#")){
				holder.sortedlistlayoutBinding.leftColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
				holder.sortedlistlayoutBinding.rightColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
			}else{
				holder.sortedlistlayoutBinding.leftColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(colorCode))));
				holder.sortedlistlayoutBinding.rightColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(colorCode))));
			}
		}
		holder.sortedlistlayoutBinding.maintext.setText(store.getStore_name());
		Helper.setImage(activity,store.getStore_logo(),holder.sortedlistlayoutBinding.imageBg);
		holder.sortedlistlayoutBinding.subtext.setText(store.getStore_cuisine_type().getName());
		// The distance is passed to Helper.roundToDecimalPlaces with 3, and " km" is appended to
		// the String it returns.
		holder.sortedlistlayoutBinding.sortedn.setText(Helper.roundToDecimalPlaces(store.getDistance_count(), 3).concat(" km"));
		// The listener sits on the whole row view, so a tap anywhere on the row opens the store.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The store id goes under "storeId", the same key FavouriteAdapter uses when
				// opening MerchantActivity.
				activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId",store.getId()));
			}
		});
	}

	@Override
	public int getItemCount() {
		return responseBeans.size();
	}

	public class VH extends RecyclerView.ViewHolder {
		private SortedlistlayoutBinding sortedlistlayoutBinding;

		public VH(View itemView) {
			super(itemView);
			sortedlistlayoutBinding = DataBindingUtil.bind(itemView);
		}
	}
}
