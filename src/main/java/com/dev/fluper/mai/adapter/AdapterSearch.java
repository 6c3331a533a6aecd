/*
 * Shows all categories of an AllCategoryModel as selectable cards inside SearchActivity. Binding
 * gives each card the light tint except the one at selectedPosition, draws the border from the
 * category's colour code, loads its image and sets its name. A tap records the position, reports
 * the category id to SearchActivity through selectedFood, then rebinds every row so the highlight
 * follows. resetAll sets the selection from outside in the same way.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.SearchActivity;
import com.dev.fluper.mai.databinding.ScrollRecyclerSearchBinding;
import com.dev.fluper.mai.modal.AllCategoryModel;

import java.util.List;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.VH> {

    private Activity activity;
    private AllCategoryModel categoryModel;
    private List<AllCategoryModel.ResponseBean> beanList;
    /**
     * -1 matches no row, so all cards start tinted.
     */
    private int selectedPosition = -1;

    public AdapterSearch(Activity activity, AllCategoryModel categoryModel) {
        this.activity = activity;
        this.categoryModel = categoryModel;
        beanList = categoryModel.getResponse();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.scroll_recycler_search, parent, false);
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
            holder.scrollRecyclerSearchBinding.imageBg.setColorFilter(Color.TRANSPARENT);
        } else {
            holder.scrollRecyclerSearchBinding.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));
        }
        AllCategoryModel.ResponseBean responseBean = beanList.get(position);
        // Codes with or without a leading '#' are accepted; "ffcc00" is parsed as "#ffcc00".
        if (responseBean.getColor_code().contains("#")) {
            holder.scrollRecyclerSearchBinding.imageBg.setBorderColor(Color.parseColor(responseBean.getColor_code()));
        } else {
            holder.scrollRecyclerSearchBinding.imageBg.setBorderColor(Color.parseColor("#".concat(responseBean.getColor_code())));
        }

        Helper.setImage(activity, responseBean.getImage(), holder.scrollRecyclerSearchBinding.imageBg);
        holder.scrollRecyclerSearchBinding.textoncard.setText(responseBean.getName());

        holder.scrollRecyclerSearchBinding.frametop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passed to the constructor must be a SearchActivity, or the cast on
                // the next line throws ClassCastException when a card is tapped.
                selectedPosition = position;
                ((SearchActivity) activity).selectedFood(responseBean.getId());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList.size();

    }


    public class VH extends RecyclerView.ViewHolder {
        private ScrollRecyclerSearchBinding scrollRecyclerSearchBinding;

        public VH(View itemView) {
            super(itemView);
            scrollRecyclerSearchBinding = DataBindingUtil.bind(itemView);
        }
    }
}
