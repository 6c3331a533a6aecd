/*
 * Fills a RecyclerView with four rows inflated from the notify layout, binding no data to them, so
 * each row shows only what the layout itself holds.
 */
package com.dev.fluper.mai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.fluper.mai.R;

public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.VH> {
    Context context;

    public AdapterNotification(Context context) {
        this.context = context;

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.notify, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data; changing it changes how many identical rows
        // appear.
        return 4;
    }


    public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }
}
