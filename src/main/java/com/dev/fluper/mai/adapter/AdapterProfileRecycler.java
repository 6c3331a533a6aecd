/*
 * Shows recently visited stores from a RecentVisitModel response as logo cards with the card text
 * hidden. Each bind reads the entry's store object for a category colour and a logo, applying each
 * only when it is not null. It also sets a click on the whole row that opens MerchantActivity,
 * passing the store's id as the "storeId" extra.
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
import com.dev.fluper.mai.databinding.RecyclerviewMyprofileBinding;
import com.dev.fluper.mai.modal.RecentVisitModel;

import java.util.List;

public class AdapterProfileRecycler extends RecyclerView.Adapter<AdapterProfileRecycler.VH> {
    private Activity activity;
    private List<RecentVisitModel.ResponseBean> list;

    public AdapterProfileRecycler(Activity activity, List<RecentVisitModel.ResponseBean> list) {
        this.activity=activity;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.recyclerview_myprofile, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {

        final RecentVisitModel.ResponseBean listModel = list.get(position);

        String store_cat_color_code = list.get(position).getStore_id().getStore_cat_color_code();
        // A null colour code skips the border call entirely; a code without '#' has one added
        // before parsing, so "3366cc" becomes "#3366cc".
        if (store_cat_color_code!=null) {
            if (store_cat_color_code.contains("#")) {
                holder.recyclerviewMyprofileBinding.imageBg.setBorderColor(Color.parseColor(store_cat_color_code));
            }else {
                holder.recyclerviewMyprofileBinding.imageBg.setBorderColor(Color.parseColor("#".concat(store_cat_color_code)));
            }
        }

        // The logo is loaded only when present; a null logo leaves the image view untouched.
        if (list.get(position).getStore_id().getStore_logo()!=null){
            Helper.setImage(activity,list.get(position).getStore_id().getStore_logo(),holder.recyclerviewMyprofileBinding.imageBg);
        }

        // Hidden on every bind, so no row in this list ever shows the card text.
        holder.recyclerviewMyprofileBinding.textoncard.setVisibility(View.GONE);

        // The listener sits on the row's root view, so a tap anywhere on the card opens the store;
        // listModel is final so the listener reads the entry bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId",listModel.getStore_id().getStore_id()));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        private RecyclerviewMyprofileBinding recyclerviewMyprofileBinding;

        public VH(View itemView) {
            super(itemView);
            recyclerviewMyprofileBinding = DataBindingUtil.bind(itemView);
        }
    }
}
