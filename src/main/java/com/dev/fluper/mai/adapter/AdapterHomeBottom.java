/*
 * Lists the featured stores of a HomeCategoryModel as logo cards in a RecyclerView. Each bind
 * reads the store's detail and store type to pick a border colour, loads the store logo with
 * Helper.setImage, and sets a click handler on the card. A tap opens MerchantActivity for that
 * store. The adapter keeps no selection state; rows map one to one onto the featured list taken in
 * the constructor.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.databinding.ScrollRecyclerBottomBinding;
import com.dev.fluper.mai.modal.HomeCategoryModel;

import java.util.List;

public class AdapterHomeBottom extends RecyclerView.Adapter<AdapterHomeBottom.VH> {

    private Activity activity;
    private HomeCategoryModel homeCategoryModel;
    /**
     * Taken from the model once in the constructor; getItemCount reports this list's size and each
     * row indexes it by position.
     */
    private List<HomeCategoryModel.FeaturedStoresBean> featured_list;

    public AdapterHomeBottom(Activity activity, HomeCategoryModel homeCategoryModel) {
        this.activity = activity;
        this.homeCategoryModel = homeCategoryModel;
        featured_list = homeCategoryModel.getFeatured_stores();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.scroll_recycler_bottom, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final HomeCategoryModel.FeaturedStoresBean featuredStore = featured_list.get(position);
        // A missing colour code, whether a real null or the text "null", falls back to a white
        // border. The null test comes first so equals is never called on null. The chain also
        // needs store detail and store type to be non-null.
        if (featuredStore.getStore_detail().getStore_type().getColor_code() == null || featuredStore.getStore_detail().getStore_type().getColor_code().equals("null")) {
            holder.scrollRecyclerBottomBinding.imageBg.setBorderColor(Color.parseColor("#ffffff"));
        } else {
            // Codes without a leading '#' get one prepended, so "a1b2c3" is parsed as "#a1b2c3".
            if (featuredStore.getStore_detail().getStore_type().getColor_code().contains("#")) {
                holder.scrollRecyclerBottomBinding.imageBg.setBorderColor(Color.parseColor(featuredStore.getStore_detail().getStore_type().getColor_code()));
            } else {
                holder.scrollRecyclerBottomBinding.imageBg.setBorderColor(Color.parseColor("#".concat(featuredStore.getStore_detail().getStore_type().getColor_code())));
            }
        }
        // The logo is loaded on every bind, so a recycled card always shows the image of the store
        // now at this position.
        Helper.setImage(activity, featuredStore.getStore_detail().getStore_logo(), holder.scrollRecyclerBottomBinding.imageBg);
        holder.scrollRecyclerBottomBinding.framebottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id travels under the extra key "storeId"; featuredStore is final so the
                // listener reads the bean bound here.
                activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId", featuredStore.getStore_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return featured_list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private ScrollRecyclerBottomBinding scrollRecyclerBottomBinding;

        public VH(View itemView) {
            super(itemView);
            scrollRecyclerBottomBinding = DataBindingUtil.bind(itemView);
        }
    }
}
