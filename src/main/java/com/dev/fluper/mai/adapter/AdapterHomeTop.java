/*
 * Shows the category list of a HomeCategoryModel as selectable cards at the top of the home
 * screen. The constructor keeps the list and writes the whole model to the verbose log as JSON.
 * Each bind tints every card except the selected one, sets a border from the category's colour
 * code, loads the image and sets the name. A tap moves the selection and rebinds all rows. It then
 * asks the HomeFragment to open its category dialog for that position and stores the category id
 * in SharedPreference under "CATEGORY_ID".
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.databinding.ScrollRecyclerTopBinding;
import com.dev.fluper.mai.fragment.HomeFragment;
import com.dev.fluper.mai.modal.HomeCategoryModel;
import com.google.gson.Gson;

import java.util.List;

public class AdapterHomeTop extends RecyclerView.Adapter<AdapterHomeTop.VH> {

    private static final String TAG = "AdapterHomeTop";
    private Activity activity;
    private Fragment fragment;
    private HomeCategoryModel homeCategoryModel;
    private List<HomeCategoryModel.CategoryListBean> category_list;

    /**
     * -1 matches no row, so every card is tinted until the first tap.
     */
    private int selectedPosition = -1;

    public AdapterHomeTop(Activity activity, HomeCategoryModel homeCategoryModel, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.homeCategoryModel = homeCategoryModel;
        category_list = homeCategoryModel.getCategory_list();
        // Log the model as JSON in chunks of 1000 characters
        String json = new Gson().toJson(homeCategoryModel);
        int maxLogSize = 1000;
        // The loop runs length/1000 + 1 times. For a 2,500-character string it logs [0,1000),
        // [1000,2000) and [2000,2500); the last end is clamped to the length by the next lines.
        for (int i = 0; i <= json.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > json.length() ? json.length() : end;
            Log.v(TAG, json.substring(start, end));
        }

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.scroll_recycler_top, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {

        if (selectedPosition == position) {
            holder.scrollRecyclerTopBinding.imageBg.setColorFilter(Color.TRANSPARENT);
        } else {
            holder.scrollRecyclerTopBinding.imageBg.setColorFilter(activity.getResources().getColor(R.color.light));
        }
        final HomeCategoryModel.CategoryListBean categoryListBean = category_list.get(position);
        Log.d(TAG, "Category List Size : " + category_list.size());
        // A code without '#' has one added, so "00aaff" is parsed as "#00aaff"; a null code would
        // throw here.
        if (categoryListBean.getColor_code().contains("#")) {
            holder.scrollRecyclerTopBinding.imageBg.setBorderColor(Color.parseColor(categoryListBean.getColor_code()));
        } else {
            holder.scrollRecyclerTopBinding.imageBg.setBorderColor(Color.parseColor("#".concat(categoryListBean.getColor_code())));
        }
        Helper.setImage(activity, categoryListBean.getImage(), holder.scrollRecyclerTopBinding.imageBg);
        holder.scrollRecyclerTopBinding.tvOnCard.setText(categoryListBean.getName());

        holder.scrollRecyclerTopBinding.frametop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged so the rebind lifts the tint
                // from this card and restores it on the previously selected one. The fragment must
                // be a HomeFragment or the cast below throws ClassCastException.
                selectedPosition = position;
                notifyDataSetChanged();
                ((HomeFragment) fragment).openCategoryDialog(position);
                // The id is stored as text, so a category id of 12 is saved as "12" under
                // CATEGORY_ID.
                SharedPreference.getInstance(activity).putString("CATEGORY_ID", String.valueOf(homeCategoryModel.getCategory_list().get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return category_list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private ScrollRecyclerTopBinding scrollRecyclerTopBinding;

        public VH(View itemView) {
            super(itemView);
            scrollRecyclerTopBinding = DataBindingUtil.bind(itemView);
        }
    }
}
