/*
 * Shows the category list for StarFragment, highlighting at most one selected category. A row
 * whose position equals selectedPosition shows its image untinted, and every other row gets the
 * light color filter. Tapping a row selects it, tells the fragment the category id and rebinds all
 * rows, while resetAll lets the owner move or clear the selection.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.databinding.ScrollRecyclerTopBinding;
import com.dev.fluper.mai.fragment.StarFragment;
import com.dev.fluper.mai.modal.AllCategoryModel;

import java.util.List;

public class AdapterStarTop extends RecyclerView.Adapter<AdapterStarTop.VH> {
    private List<AllCategoryModel.ResponseBean> beanList;
    private Activity activity;
    private AllCategoryModel categoryModel;
    /**
     * -1 means no row is highlighted, so every image is tinted.
     */
    private int selectedPosition = -1;
    private Fragment fragment;

    public AdapterStarTop(Activity activity, AllCategoryModel categoryModel, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.categoryModel = categoryModel;
        beanList = categoryModel.getResponse();
    }

    /**
     * Sets the highlighted position from outside and rebinds all rows; passing -1 tints every row.
     */
    public void resetAll(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.scroll_recycler_top, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        if (selectedPosition == position) {
            holder.scrollRecyclerTopBinding.imageBg.setColorFilter(Color.TRANSPARENT);
        } else {
            holder.scrollRecyclerTopBinding.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));
        }

        final AllCategoryModel.ResponseBean responseBean = beanList.get(position);
        String code = responseBean.getColor_code();
        // Color.parseColor needs a leading '#', so a stored 'E91E63' is parsed as '#E91E63'.
        if (code.contains("#")) {
            holder.scrollRecyclerTopBinding.imageBg.setBorderColor(Color.parseColor(code));
        } else {
            holder.scrollRecyclerTopBinding.imageBg.setBorderColor(Color.parseColor("#".concat(code)));
        }
        Helper.setImage(activity, responseBean.getImage(), holder.scrollRecyclerTopBinding.imageBg);

        holder.scrollRecyclerTopBinding.tvOnCard.setText(responseBean.getName());
        holder.scrollRecyclerTopBinding.frametop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment must be a StarFragment or the cast throws. Rebinding all rows
                // removes the tint from the newly selected row and puts it back on the previous
                // one.
                selectedPosition = position;
                ((StarFragment)fragment).selectedFood(responseBean.getId());
                notifyDataSetChanged();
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
