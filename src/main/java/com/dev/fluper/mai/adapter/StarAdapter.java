/*
 * Shows a list of category rows, each a card holding a nested list of at most three ranked stores,
 * optionally filtered to one store category. onBindViewHolder hands each row's store list to
 * initChildLayoutManager, which hides the card and calls setAdpter when a store matches
 * category_id (or for any store when it is -1). setAdpter makes the card visible and attaches a
 * NestedStarAdapter, whose rows are filled by showdata with colors, ribbon, text, logo, rating and
 * a click that opens MerchantActivity. category_id and nothingShown are shared by every row bind,
 * and notificAdapter resets both before a full rebind.
 */
package com.dev.fluper.mai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.databinding.NestedstarlistBinding;
import com.dev.fluper.mai.databinding.StarlistBinding;
import com.dev.fluper.mai.modal.MerchantStarModel;
import com.dev.fluper.mai.modal.MerchantStarModel.ResponseBean;

import java.util.List;

@SuppressWarnings("ALL")
public class StarAdapter extends RecyclerView.Adapter<StarAdapter.ViewHolderStar> {
    /**
     * Kept as an Activity because showdata calls startActivity on it from each store's click
     * listener.
     */
    private Activity activity;
    private List<ResponseBean> beans;
    /**
     * -1 means no filter; any other value is compared with each store's getStore_category_id().
     */
    private int category_id = -1;
    private MerchantStarModel starModel;
    /**
     * Spans all row binds, so by the time the last row binds it records whether any earlier row
     * matched.
     */
    private boolean nothingShown = true;

    public StarAdapter(Activity activity, MerchantStarModel starModel) {
        this.activity = activity;
        this.starModel = starModel;
        // The list is read once here and backs both getItemCount and onBindViewHolder; replacing
        // the model's list later does not reach this adapter.
        beans = starModel.getResponse();
    }

    @Override
    public ViewHolderStar onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.starlist, parent, false);
        return new ViewHolderStar(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderStar holder, final int position) {
        // Non-recyclable holders are not reused for another position, so each row's nested adapter
        // and card visibility set during bind stay with that row.
        holder.setIsRecyclable(false);
        ResponseBean responseBean = beans.get(position);
        initChildLayoutManager(position, holder.starlistBinding.rvNestedStar, responseBean.getData(), holder.starlistBinding.firstMainCard);
    }

    private void initChildLayoutManager(int position, RecyclerView rvNestedStar, final List<ResponseBean.DataBean> list, CardView firstMainCard) {
        // A row with stores is shown by setAdpter, which runs once for each matching store, or for
        // every store when no filter is set. A row with no matching store stays hidden.
        if (list.size() > 0) {
            // The card is hidden first so that it becomes visible only through setAdpter; with
            // filter 5 and store categories [7, 9], it stays hidden.
            firstMainCard.setVisibility(View.GONE);
            for (int j = 0; j < list.size(); j++) {
                // With filter 5 and store categories [5, 7, 5], this branch runs twice, and each
                // time a new nested adapter replaces the previous one.
                if (category_id == list.get(j).getStore_category_id()) {
                    nothingShown = false;
                    setAdpter(rvNestedStar, list, firstMainCard);
                } else if (category_id == -1) {
                    nothingShown = false;
                    setAdpter(rvNestedStar, list, firstMainCard);
                }
            }
        } else {
            firstMainCard.setVisibility(View.GONE);
        }
        // The toast appears only on the last row, when no row bound up to it matched.
        if (beans.size() == position + 1 && nothingShown) {
            Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAdpter(RecyclerView rvNestedStar, List<ResponseBean.DataBean> list, CardView firstMainCard) {
        firstMainCard.setVisibility(View.VISIBLE);
        // Disabling nested scrolling lets the outer list handle the scroll gesture while the inner
        // list only lays out its few items.
        rvNestedStar.setLayoutManager(new NestedRecyclerLinearLayoutManager(activity));
        // The nested adapter receives the row's whole list, so which stores appear is decided by
        // its getItemCount cap, not by the category filter.
        rvNestedStar.setAdapter(new NestedStarAdapter(activity, list, firstMainCard));
        rvNestedStar.setNestedScrollingEnabled(false);
        rvNestedStar.setHasFixedSize(true);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolderStar extends RecyclerView.ViewHolder {
        private StarlistBinding starlistBinding;

        ViewHolderStar(View itemView) {
            super(itemView);
            // Binds the inflated starlist layout so that rvNestedStar and firstMainCard can be
            // reached through the generated binding.
            starlistBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Applies a category filter (-1 clears it) and rebinds every row. nothingShown is reset so the
     * toast can show again.
     */
    public void notificAdapter(int category_id) {
        nothingShown = true;
        this.category_id = category_id;
        notifyDataSetChanged();
    }

    class NestedStarAdapter extends RecyclerView.Adapter<NestedStarAdapter.ViewHolderNestedStar> {
        private Context activity;
        private List<ResponseBean.DataBean> list;
        private CardView firstMainCard;

        NestedStarAdapter(Activity activity, List<ResponseBean.DataBean> list, CardView firstMainCard) {
            this.activity = activity;
            this.list = list;
            this.firstMainCard = firstMainCard;
        }

        @Override
        public ViewHolderNestedStar onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.nestedstarlist, parent, false);
            return new ViewHolderNestedStar(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderNestedStar holder, final int position) {
            final ResponseBean.DataBean dataBean = list.get(position);
            showdata(dataBean, holder, firstMainCard, position);
        }

        // At most three stores are shown per category
        @Override
        public int getItemCount() {
            // A list of 5 or 4 stores shows 3; a list of 3 or fewer falls to the else branch and
            // shows all of them.
            if (list.size() >= 4) {
                return 3;
            } else {
                return list.size();
            }
        }

        class ViewHolderNestedStar extends RecyclerView.ViewHolder {
            private NestedstarlistBinding nestedstarlistBinding;

            ViewHolderNestedStar(View itemView) {
                super(itemView);
                nestedstarlistBinding = DataBindingUtil.bind(itemView);
            }
        }
    }

    /**
     * Each bound store repaints the shared outer card, so the color of the last store bound in a
     * row is the one left on the card.
     */
    private void showdata(final ResponseBean.DataBean dataBean, NestedStarAdapter.ViewHolderNestedStar holder, CardView firstMainCard, int position) {
        String categoryColor = dataBean.getStore_color_code();
        // A value containing "#" anywhere is parsed as is; "FF5722" becomes "#FF5722".
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        if (categoryColor.contains("#")) {
            firstMainCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(categoryColor)));
        } else {
            firstMainCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor("#".concat(categoryColor))));
        }
        // Ribbon by rank: gold, silver, then bronze
        switch (position) {
            case 0:
                holder.nestedstarlistBinding.imgRibbon.setImageResource(R.drawable.gold_ribbon);
                break;
            case 1:
                holder.nestedstarlistBinding.imgRibbon.setImageResource(R.drawable.silver_ribbon);
                break;
            // Given the cap of three items, only position 2 reaches this branch.
            default:
                holder.nestedstarlistBinding.imgRibbon.setImageResource(R.drawable.bron_ribbon);
                break;
        }
        holder.nestedstarlistBinding.tvCusine.setText(dataBean.getStore_cuisine_type());
        Helper.setImage(activity, dataBean.getStore_logo(), holder.nestedstarlistBinding.ivProduct);
        holder.nestedstarlistBinding.tvName.setText(dataBean.getStore_name());
        // The rating is set only for a non-empty value; otherwise the bar keeps its earlier
        // rating. Double.parseDouble throws NumberFormatException on non-numeric text.
        if (!Helper.getString(dataBean.getStore_rating()).isEmpty()) {
            holder.nestedstarlistBinding.ratingSerch.setRating(
                    Float.parseFloat
                            (String.valueOf(Helper.roundTwoDecimals(Double.parseDouble(dataBean.getStore_rating())))
                            ));
        }

        // View.setBackgroundTintList exists from API 21, so on older devices the start and end
        // strips keep the tint from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String color_code = dataBean.getStore_color_code();
            if (color_code.contains("#")) {
                holder.nestedstarlistBinding.llStart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color_code)));
                holder.nestedstarlistBinding.llEnd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color_code)));
            } else {
                holder.nestedstarlistBinding.llStart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(color_code))));
                holder.nestedstarlistBinding.llEnd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(color_code))));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MerchantActivity receives the store to open through the "storeId" extra.
                activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId", dataBean.getStore_id()));
            }
        });

    }


}
