/*
 * Shows the user's favourite stores as groups, each group a row holding a nested RecyclerView of
 * its store entries. The outer adapter decides for each group whether its nested list is shown
 * under the current category filter, where categoryId -1 means no filter. notificAdapter changes
 * the filter and rebinds every row. The nested adapter fills one store card per entry and opens
 * MerchantActivity on tap. The shared nothingShown flag, cleared by any group that gets a nested
 * adapter, decides whether a no-data alert appears when the last group is bound with empty data.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.databinding.FavelistBinding;
import com.dev.fluper.mai.databinding.FavouritelistBinding;
import com.dev.fluper.mai.modal.StoreFavoriteModel;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolderFavourite>{
	private Activity activity;
	private ItemClickListener mClickListener;
	private StoreFavoriteModel favoriteModel;
	private List<StoreFavoriteModel.ResponseBean>responseBeans;
	private NestedFavoriteAdapter favoriteAdapter;
	/**
	 * Any bound row that receives a nested adapter clears this flag, and only notificAdapter sets
	 * it back to true. It carries over across binds, so rows bound earlier decide whether the
	 * alert shows.
	 */
	private boolean nothingShown=true;
	/**
	 * The value -1 means no filter: every group with data gets a nested list, and each nested list
	 * shows at most three entries. Any other value is compared with each entry's cat_id.
	 */
	private int categoryId=-1;

	public FavouriteAdapter(Activity activity, StoreFavoriteModel favoriteModel) {
		this.activity=activity;
		this.favoriteModel=favoriteModel;
		this.responseBeans=favoriteModel.getResponse();
	}



	@Override
	public ViewHolderFavourite onCreateViewHolder(ViewGroup parent, int viewType) {
		View view= LayoutInflater.from(activity).inflate(R.layout.favelist,parent,false);
		return new ViewHolderFavourite(view);
	}

	@Override
	public void onBindViewHolder(ViewHolderFavourite holder, int position) {
		// The row holder is marked not recyclable, so RecyclerView keeps it out of its pool
		// instead of handing it to another position.
		holder.setIsRecyclable(false);
		StoreFavoriteModel.ResponseBean responseBean=responseBeans.get(position);
		initChildLayoutManager(position,holder.favelistBinding.relativeLayout,holder.favelistBinding.rvNestedFavorite,activity,responseBean.getData());
	}
	private void initChildLayoutManager(int position, RelativeLayout relativeLayout, RecyclerView recyclerView,
										Activity activity, List<StoreFavoriteModel.ResponseBean.DataBean> data) {
		// A group with entries is made visible. Its nested adapter is set once for each entry
		// whose cat_id equals the filter, or once per entry when unfiltered. For example,
		// unfiltered with 4 entries, setAdpter runs 4 times and the last adapter stays. Under a
		// filter that no cat_id matches, setAdpter never runs and the row stays visible without a
		// new adapter.
		if (data.size() > 0) {
			relativeLayout.setVisibility(View.VISIBLE);
			for (int i=0;i<data.size();i++){
				if(categoryId==data.get(i).getCat_id()){
					nothingShown=false;
					setAdpter(recyclerView, activity, data);
				}else if(categoryId==-1){
					nothingShown=false;
					setAdpter(recyclerView, activity,data);
				}
			}
		} else {
			// The alert is considered only when binding the last position, and only if no row
			// bound so far has cleared nothingShown.
			if (responseBeans.size() == position + 1) {
				if(nothingShown){
					showAlertMessage(activity.getString(R.string.no_data_find));
				}
			}
			// A group with no entries is hidden, whether or not the alert fired.
			relativeLayout.setVisibility(View.GONE);
		}
	}
	private void showAlertMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Builds a fresh nested adapter over the full entry list, not only the matching entries, and
	 * replaces any earlier one. favoriteAdapter keeps only the most recent adapter. Nested
	 * scrolling is turned off so the inner list does not scroll on its own inside the outer list.
	 */
	private void setAdpter(RecyclerView recyclerView, Activity activity, List<StoreFavoriteModel.ResponseBean.DataBean> dataBeans) {
		recyclerView.setLayoutManager(new NestedRecyclerLinearLayoutManager(activity));
		favoriteAdapter = new NestedFavoriteAdapter(activity,dataBeans);
		recyclerView.setAdapter(favoriteAdapter);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setHasFixedSize(true);
	}

	/**
	 * Resets nothingShown so the no-data alert can fire again for the new filter, then rebinds
	 * every row under that filter.
	 */
	public void notificAdapter(int categoryId) {
		nothingShown=true;
		this.categoryId=categoryId;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return responseBeans.size();
	}
	class ViewHolderFavourite extends RecyclerView.ViewHolder{
		private FavelistBinding favelistBinding;
		ViewHolderFavourite(View itemView) {
			super(itemView);
			favelistBinding= DataBindingUtil.bind(itemView);
		}
	}
	class NestedFavoriteAdapter extends RecyclerView.Adapter<NestedFavoriteAdapter.ViewHolderNestedFav> {
		private Activity activity;
		private List<StoreFavoriteModel.ResponseBean.DataBean> beanList;

		public NestedFavoriteAdapter(Activity activity, List<StoreFavoriteModel.ResponseBean.DataBean> beanList) {
			this.activity=activity;
			this.beanList=beanList;
		}

		@Override
		public ViewHolderNestedFav onCreateViewHolder(ViewGroup parent, int viewType) {
			View view=LayoutInflater.from(activity).inflate(R.layout.favouritelist,parent,false);
			return new ViewHolderNestedFav(view);
		}

		@Override
		public void onBindViewHolder(final ViewHolderNestedFav holder, int position) {
			final StoreFavoriteModel.ResponseBean.DataBean dataBean=beanList.get(position);
			showdata(dataBean,holder);
			holder.favouritelistBinding.ivFav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		@Override
		public int getItemCount() {
			// Unfiltered groups show at most three entries: 5 favourites give 3 rows and 2 give 2.
			// Under a category filter every entry is counted. The count reads the outer
			// categoryId, so a new filter applies once notificAdapter rebinds and new nested
			// adapters are built.
			if(categoryId==-1){
				if(beanList.size()>3){
					return 3;
				}else {
					return beanList.size();
				}
			}else {
				return beanList.size();
			}
		}

		class ViewHolderNestedFav extends RecyclerView.ViewHolder{
			private FavouritelistBinding favouritelistBinding;

			public ViewHolderNestedFav(View itemView) {
				super(itemView);
				favouritelistBinding=DataBindingUtil.bind(itemView);
			}
		}
	}
	/**
	 * Fills one store card from the entry's store_detail. store_detail, its cuisine type and its
	 * store type must all be non-null.
	 */
	private void showdata(final StoreFavoriteModel.ResponseBean.DataBean favoriteBean, NestedFavoriteAdapter.ViewHolderNestedFav holder) {
		holder.favouritelistBinding.clicklayout.setVisibility(View.VISIBLE);
		Helper.setImage(activity,favoriteBean.getStore_detail().getStore_logo(),holder.favouritelistBinding.ivProduct);
		holder.favouritelistBinding.tvName.setText(favoriteBean.getStore_detail().getStore_name());
		holder.favouritelistBinding.cusineTv.setText(favoriteBean.getStore_detail().getStore_cuisine_type().getName());
		// setBackgroundTintList needs API 21 (Lollipop), so older devices keep the layout's own
		// background. A colour code without '#' gets one prefixed, so "FF5722" becomes "#FF5722".
		// Color.parseColor throws IllegalArgumentException for a code it cannot parse.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			String colorCode=favoriteBean.getStore_detail().getStore_type().getColor_code();
			if(colorCode.contains("#")){
				holder.favouritelistBinding.llStart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
				holder.favouritelistBinding.llEnd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
			}else{
				holder.favouritelistBinding.llStart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(colorCode))));
				holder.favouritelistBinding.llEnd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(colorCode))));
			}
		}
		holder.favouritelistBinding.clicklayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MerchantActivity receives the store id under the key "storeId".
				activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId",favoriteBean.getStore_id()));
			}
		});
	}

	public void setClickListener(ItemClickListener itemClickListener) {
		mClickListener = itemClickListener;
	}
	public interface ItemClickListener {
		void onItemClick(View view, int position, int storeId);
	}
	/**
	 * Removes the first element size times, leaving responseBeans empty in place. It then sends a
	 * single range-removal notice for positions 0 to size-1. An empty list sends no notice.
	 */
	public void clear() {
		int size = this.responseBeans.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				this.responseBeans.remove(0);
			}
			notifyItemRangeRemoved(0, size);
		}
	}
}
