/*
 * Shows a store's featured products as image cards and opens a full-screen detail dialog when one
 * is tapped. Binding only loads the product image with Glide, falling back to the placeholder
 * drawable on error. A tap builds a new Dialog with a transparent window background, inflates
 * store_detail_layout into it and shows it. It then fills in the name, description and image of
 * the product at the bound position; the dialog's close button dismisses it.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.databinding.ScrollRecyclerBottomBinding;
import com.dev.fluper.mai.modal.MerchantStoreModel;

import java.util.List;

public class AdapterMerchantBottom extends RecyclerView.Adapter<AdapterMerchantBottom.VH> {

    private Activity activity;
    private List<MerchantStoreModel.ResponseBean.FeaturedProductBean> list;
    private String color_code;

    /**
     * The list is kept as passed, without a copy, so rows reflect the caller's list at bind time
     * and getItemCount is its size.
     */
    public AdapterMerchantBottom(Activity activity, List<MerchantStoreModel.ResponseBean.FeaturedProductBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.scroll_recycler_bottom, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {

        final String product_image = list.get(position).getProduct_image();
        Log.d("TEST", "Product Image -- : "+product_image);
        // Binding sets no click-independent text; the product name and description are only shown
        // inside the dialog.
        Glide.with(activity).load(product_image).error(R.drawable.placeholder).into(holder.scrollRecyclerBottomBinding.imageBg);
        holder.scrollRecyclerBottomBinding.framebottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect displayRectangle = new Rect();
                // A fresh Dialog is built on every tap; each one lives until its close button
                // dismisses it.
                Dialog dialog = new Dialog(activity);
                Window window = dialog.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the dialog's own window decides the size, here
                // MATCH_PARENT in both directions.
                View layout = inflater.inflate(R.layout.store_detail_layout, null);
                // The dialog fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setContentView(layout);
                dialog.show();
                // The views are looked up through the dialog after setContentView, which is what
                // attaches store_detail_layout to it; before that these lookups would find
                // nothing.
                TextView product_name = dialog.findViewById(R.id.productName);
                Button button = dialog.findViewById(R.id.close);
                TextView description = dialog.findViewById(R.id.description);
                ImageView imageView = dialog.findViewById(R.id.store_image);
                // The product is read from the list at tap time using the position captured when
                // the row was bound.
                product_name.setText(list.get(position).getProduct_name());
                description.setText(list.get(position).getProduct_desc());
                Glide.with(activity).load(list.get(position).getProduct_image()).error(R.drawable.placeholder).into(imageView);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class VH extends RecyclerView.ViewHolder {
        private ScrollRecyclerBottomBinding scrollRecyclerBottomBinding;

        public VH(View itemView) {
            super(itemView);
            scrollRecyclerBottomBinding = DataBindingUtil.bind(itemView);
        }
    }
}
