/*
 * Lists the cities of a category filter result in a RecyclerView, one row per ResultBean taken
 * from the model's result list when the adapter is built. Each bind fills in the city name and
 * store count, hides the divider on the last row, and collapses cities that have no stores.
 * Tapping a city hands its name, count, area list and ids to the hosting HomeFragment's
 * openCityDialog, so the fragment passed in must be a HomeFragment.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.databinding.CategorylayoutBinding;
import com.dev.fluper.mai.fragment.HomeFragment;
import com.dev.fluper.mai.modal.GetCategoryFilterModel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VH> {
	private Activity activity;
	/**
	 * This is the list filterModel.getResult() returned at construction. Binding and getItemCount
	 * read it directly, so the model must carry a non-null result list.
	 */
	private List<GetCategoryFilterModel.ResultBean> resultBeans;
	private Fragment fragment;
	private GetCategoryFilterModel filterModel;

	public CategoryAdapter(Activity activity, GetCategoryFilterModel filterModel, Fragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
		this.filterModel = filterModel;
		resultBeans = filterModel.getResult();
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.categorylayout, parent, false);
		return new VH(view);
	}

	@Override
	public void onBindViewHolder(final VH holder, int position) {
		final GetCategoryFilterModel.ResultBean beanModel = resultBeans.get(position);
		// Only the final row has its divider hidden. The else branch restores it because holders
		// are reused: a holder that moves from the last row to position 0 would otherwise stay
		// GONE.
		if(position==resultBeans.size()-1){
			holder.categorylayoutBinding.view.setVisibility(View.GONE);
		}else{
			holder.categorylayoutBinding.view.setVisibility(View.VISIBLE);
		}
		// A city with zero stores gets no text and no click listener. Its row is shrunk to 0x0 in
		// the else branch instead, and given its size back here when the holder is reused.
		if(beanModel.getStore_under_city()!=0){
			holder.categorylayoutBinding.rlCountrylist.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			holder.categorylayoutBinding.tvname.setText(beanModel.getCity_name());
			holder.categorylayoutBinding.tvnumber.setText(Helper.getString(String.valueOf(beanModel.getStore_under_city())));
			// The cast requires fragment to be a HomeFragment, and any other Fragment throws
			// ClassCastException on tap. The city name is passed twice, as both the first and the
			// last argument.
			holder.categorylayoutBinding.rlCountrylist.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((HomeFragment)fragment).openCityDialog(beanModel.getCity_name(),Helper.getString(String.valueOf(beanModel.getStore_under_city())),beanModel.getArea_list(),beanModel.getCity_id(),beanModel.getCountry_id(),beanModel.getCity_name());
				}
			});
		}else {
			holder.categorylayoutBinding.rlCountrylist.setLayoutParams(new RelativeLayout.LayoutParams(0,0));
		}
	}

	@Override
	public int getItemCount() {
		return resultBeans.size();
	}

	public class VH extends RecyclerView.ViewHolder {
		private CategorylayoutBinding categorylayoutBinding;

		public VH(View itemView) {
			super(itemView);
			categorylayoutBinding = DataBindingUtil.bind(itemView);
		}
	}
}
