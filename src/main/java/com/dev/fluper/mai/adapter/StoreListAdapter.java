/*
 * Lists stores from HomeCategoryModel in a dialog-style list, one row per store showing its name
 * and an icon and label tinted with the store type's color code. Tapping a row dismisses the
 * dialog held statically by HomeFragment and opens MerchantActivity for that store's id. Each
 * holder looks up its views once in VH and has them reset on every bind.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.fragment.HomeFragment;
import com.dev.fluper.mai.modal.HomeCategoryModel;
import com.dev.fluper.mai.utils.Utils;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.VH> {

    private Activity activity;
    private List<HomeCategoryModel.StoreListBean> storeList;
    private Fragment fragment;
    private Dialog mDialog;
    private static final String TAG = "StoreListAdapter";

    public StoreListAdapter(Activity activity, List<HomeCategoryModel.StoreListBean> storeList, Fragment fragment, Dialog mDialog) {
        this.activity = activity;
        this.fragment = fragment;
        this.mDialog = mDialog;
        this.storeList = storeList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.store_list_adapter, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The listener captures the bind-time position and reads the store from storeList only
        // when the row is tapped.
        holder.rr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static dialog in HomeFragment must already exist when a row is tapped, or
                // this call fails with a NullPointerException.
                HomeFragment.dialog.dismiss();
                activity.startActivity(new Intent(activity, MerchantActivity.class).
                        putExtra("storeId", storeList.get(position).getId()));
            }
        });
        // Hide the divider below the last item
        if (position == storeList.size() - 1) {
            holder.view1.setVisibility(View.GONE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
        }

        holder.name_tv.setText(storeList.get(position).getStore_name());

        // Uses the same rule as elsewhere: a code without "#" gets one prepended, e.g. "00AA00"
        // becomes "#00AA00", and the result tints both the label text and the location icon.
        String color_code = storeList.get(position).getStore_type().getColor_code();
        Utils.log(TAG, "Color Code on Store List Adapter : " + color_code);
        if (color_code.contains("#")) {
            holder.ivpic.setTextColor(Color.parseColor(color_code));
            holder.location.setColorFilter(Color.parseColor(color_code));
        } else {
            holder.ivpic.setTextColor(Color.parseColor("#".concat(color_code)));
            holder.location.setColorFilter(Color.parseColor("#".concat(color_code)));
        }
    }

    @Override
    public int getItemCount() {
        // One row per store; an empty list shows nothing.
        return storeList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private TextView name_tv, ivpic;
        private View view1;
        private LinearLayout rr1;
        private ImageView location;

        public VH(View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            ivpic = itemView.findViewById(R.id.ivpic);
            view1 = itemView.findViewById(R.id.view1);
            rr1 = itemView.findViewById(R.id.rr1);
            location = itemView.findViewById(R.id.location);
        }
    }
}
