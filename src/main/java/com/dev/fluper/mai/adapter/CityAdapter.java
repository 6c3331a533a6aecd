/*
 * Lists the areas of one city in a RecyclerView, one row per AreaListBean, for a category the
 * caller has already chosen. The constructor captures the category, city and country context that
 * every row shares, and each bind adds the area's own name, store count and coordinates. Tapping
 * an area that has stores closes the HomeFragment's dialogs and opens FoodBeveragesActivity. The
 * Intent extras carry both the shared context and the area's own fields.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.FoodBeveragesActivity;
import com.dev.fluper.mai.databinding.CityLayoutBinding;
import com.dev.fluper.mai.fragment.HomeFragment;
import com.dev.fluper.mai.modal.GetCategoryFilterModel;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.VH> {
	private Activity activity;
	/**
	 * It is declared as Fragment but is always set from the constructor's HomeFragment parameter,
	 * which is what keeps the cast in the click listener valid.
	 */
	private Fragment fragment;
	private List<GetCategoryFilterModel.ResultBean.AreaListBean> area_list;
	/**
	 * These are shared by all rows and are never changed after construction. They are copied into
	 * every Intent this adapter starts.
	 */
	private int categoryId, city_id, country_id;
	private String cityName, category_name;

	public CityAdapter(Activity activity, List<GetCategoryFilterModel.ResultBean.AreaListBean> area_list, int categoryId, String category_name, int city_id, int country_id, String cityName, HomeFragment fragment) {
		this.activity = activity;
		this.area_list = area_list;
		this.categoryId = categoryId;
		this.city_id = city_id;
		this.country_id = country_id;
		this.cityName = cityName;
		this.fragment = fragment;
		this.category_name = category_name;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.city_layout, parent, false);
		return new VH(view);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		final GetCategoryFilterModel.ResultBean.AreaListBean beanModel = area_list.get(position);
		// The last row has no divider. Other rows set it back to VISIBLE because the holder may
		// have been bound to the last row before.
		if (position == area_list.size() - 1) {
			holder.cityLayoutBinding.view.setVisibility(View.GONE);
		} else {
			holder.cityLayoutBinding.view.setVisibility(View.VISIBLE);
		}
		// Only areas that have stores get a label and a click action. Others are collapsed to 0x0
		// below; a reused holder gets its size back here.
		if(beanModel.getStore_under_area()!=0){
			// The size is restored on relative, while the click listener goes on rlCity. Both are
			// bound views of city_layout.
			holder.cityLayoutBinding.relative.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			holder.cityLayoutBinding.cityname.setText(beanModel.getArea_name());
			holder.cityLayoutBinding.citynumber.setText(Helper.getString(String.valueOf(beanModel.getStore_under_area())));
			holder.cityLayoutBinding.rlCity.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((HomeFragment) fragment).hideDilogAll();
					// Dialogs are hidden before the activity starts. The receiving activity reads
					// keys such as "category_id", "city_id" and "area_id". Category, city and
					// country values come from the constructor, while latitude, longitude, area id
					// and area name come from this row's bean.
					CityAdapter.this.activity.startActivity(new Intent(CityAdapter.this.activity, FoodBeveragesActivity.class).
							putExtra("category_id", categoryId).putExtra("country_id", CityAdapter.this.country_id).putExtra("city_id",
							CityAdapter.this.city_id).putExtra("latitude", beanModel.getLatitude()).
							putExtra("longitude", beanModel.getLongitude()).putExtra("area_id", beanModel.getArea_id()).
							putExtra("cityName", cityName).putExtra("area_name", beanModel.getArea_name()).putExtra("category_name", category_name));
				}
			});
		}else{
			holder.cityLayoutBinding.relative.setLayoutParams(new RelativeLayout.LayoutParams(0,0));
		}
	}

	@Override
	public int getItemCount() {
		return area_list.size();
	}

	public class VH extends RecyclerView.ViewHolder {
		private CityLayoutBinding cityLayoutBinding;

		public VH(View itemView) {
			super(itemView);
			cityLayoutBinding = DataBindingUtil.bind(itemView);
		}
	}
}
