/*
 * Shows each category from an AllCategoryModel response as a card in a RecyclerView and tracks one
 * selected card. Binding gives every card the light tint except the one at selectedPosition. It
 * also draws a border from the item's colour code, loads its image through Helper.setImage and
 * sets its name. A tap records the position, rebinds every row so the highlight moves, and passes
 * the item's id to the hosting fragment. resetAll lets outside code set or clear the selection the
 * same way.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.databinding.ScrollRecyclerTopBinding;
import com.dev.fluper.mai.fragment.FavouriteFragment;
import com.dev.fluper.mai.modal.AllCategoryModel;

import java.util.List;

public class AdapterFavouriteTop extends RecyclerView.Adapter<AdapterFavouriteTop.VH> {

    private Activity activity;
    private Fragment fragment;
    private AllCategoryModel categoryModel;
    /**
     * Read from categoryModel once in the constructor; rows index straight into it and
     * getItemCount returns its size.
     */
    List<AllCategoryModel.ResponseBean> beanList;
    /**
     * -1 matches no row, so until a tap or resetAll every card gets the light tint.
     */
    private int selectedPosition = -1;

    public AdapterFavouriteTop(Activity activity, AllCategoryModel categoryModel, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.categoryModel = categoryModel;
        beanList = categoryModel.getResponse();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.scroll_recycler_top, parent, false);
        return new VH(v);
    }

    /**
     * Any value that is not a valid index, such as -1, clears the highlight once the rows rebind.
     */
    public void resetAll(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        if (selectedPosition == position) {
            holder.scrollRecyclerTopBinding.imageBg.setColorFilter(Color.TRANSPARENT);
        } else {
            holder.scrollRecyclerTopBinding.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));
        }
        AllCategoryModel.ResponseBean responseBean = beanList.get(position);
        String color_code = responseBean.getColor_code();
        // Colour codes are accepted with or without a leading '#'; a bare code such as "ff8800"
        // becomes "#ff8800" before Color.parseColor.
        if (color_code.contains("#")) {
            holder.scrollRecyclerTopBinding.imageBg.setBorderColor(Color.parseColor(color_code));
        } else {
            holder.scrollRecyclerTopBinding.imageBg.setBorderColor(Color.parseColor("#".concat(color_code)));
        }
        Helper.setImage(activity, responseBean.getImage(), holder.scrollRecyclerTopBinding.imageBg);
        holder.scrollRecyclerTopBinding.tvOnCard.setText(responseBean.getName());

        holder.scrollRecyclerTopBinding.frametop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound so the old card gets its tint back and this one loses
                // it. The fragment passed to the constructor must be a FavouriteFragment, or the
                // cast in the next call throws ClassCastException.
                selectedPosition = position;
                notifyDataSetChanged();
                ((FavouriteFragment)fragment).selectedFood(responseBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private ScrollRecyclerTopBinding scrollRecyclerTopBinding;

        public VH(View itemView) {
            super(itemView);
            scrollRecyclerTopBinding = DataBindingUtil.bind(itemView);
        }
    }
}
