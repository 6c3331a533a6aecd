/*
 * Shows merchant search results as a list of groups, each row hosting a nested list of stores,
 * with a near-you mode that instead shows one row listing the near-you stores. Binding a row hands
 * its group's stores to initChildLayoutManager, which decides whether setAdpter attaches a
 * NestedSearchAdapter to that row. The Filter narrows groups by store name and reports a match
 * count through ItemClickListener. notificAdapter narrows by store category, and
 * FilterAlphaDistance picks a sort for the near-you list; all three keep their state in fields and
 * then rebind every row. Tapping a store saves its category and opens MerchantActivity.
 */
package com.dev.fluper.mai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.databinding.NestedsearchlistBinding;
import com.dev.fluper.mai.databinding.SearchListsLayoutBinding;
import com.dev.fluper.mai.modal.GetCategoryFilterModel;
import com.dev.fluper.mai.modal.MerchantStarModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterSearchList extends RecyclerView.Adapter<AdapterSearchList.ViewHolderSearch> implements Filterable {
    private Activity activity;
    private MerchantStarModel starModel;
    private ItemClickListener mClickListener;
    /**
     * Full, unfiltered group list; every search starts from it, so each query is matched against
     * all stores rather than the previous result.
     */
    private List<MerchantStarModel.ResponseBean> beanList;
    /**
     * Last query text, set in performFiltering and read in publishResults to build the listener
     * message.
     */
    String charString;
    /**
     * Groups the rows are bound from; publishResults replaces it with each search result.
     */
    private List<MerchantStarModel.ResponseBean> filterList;
    /**
     * Store category a group must contain to get its nested list; -1 means no category is chosen,
     * so every non-empty group gets one.
     */
    private int category_id = -1;
    /**
     * 0 switches to near-you mode: one outer row whose nested list shows nearYouBeans instead of a
     * group's stores.
     */
    private int nearyou;
    private List<GetCategoryFilterModel.NearYouBean> nearYouBeans;

    /**
     * beanList and filterList both start from starModel.getResponse(), so rows show every group
     * until a search result is published.
     */
    public AdapterSearchList(Activity activity, MerchantStarModel starModel, int nearyou
            , List<GetCategoryFilterModel.NearYouBean> nearYouBeans) {
        this.activity = activity;
        this.starModel = starModel;
        this.beanList = starModel.getResponse();
        this.filterList = starModel.getResponse();
        this.nearyou = nearyou;
        this.nearYouBeans = nearYouBeans;
    }

    @NonNull
    @Override
    public ViewHolderSearch onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.search_lists_layout, parent, false);
        return new ViewHolderSearch(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolderSearch holder, final int position) {
        // Keeps this holder out of the recycle pool, so a row is not reused for another group
        // while still carrying the nested adapter and visibility set for an earlier one.
        holder.setIsRecyclable(false);
        // In near-you mode getItemCount is 1, so this reads the first group; its stores are passed
        // on, but the nested list binds from nearYouBeans instead.
        MerchantStarModel.ResponseBean merchantStarModel = filterList.get(position);
        initChildLayoutManager(position, holder.searchListsLayoutBinding, activity, merchantStarModel.getData());
    }

    /**
     * Stays true until some row in the current pass attaches a nested list. It holds back the
     * last-row "No data found" toast. notificAdapter and each search result reset it.
     */
    private boolean nothingShown = true;

    /**
     * Decides per row whether to attach the nested list. Near-you mode attaches it when
     * nearYouBeans has entries and shows a toast otherwise. In normal mode a non-empty group is
     * made visible and gets its list when any store matches category_id or category_id is -1; an
     * empty group shows nothing and may trigger the single last-row toast.
     */
    private void initChildLayoutManager(int position, SearchListsLayoutBinding searchListsLayoutBinding, Activity activity, List<MerchantStarModel.ResponseBean.DataBean> dataBeans) {

        if (nearyou == 0) {
            if (nearYouBeans.size() > 0) {
                setAdpter(searchListsLayoutBinding.rvNestedSearch, dataBeans,nearYouBeans);
            } else {
                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
            }
        } else if (dataBeans.size() > 0) {
            searchListsLayoutBinding.relativeLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataBeans.size(); i++) {
                // One match is enough, and the nested list then gets every store of the group,
                // including those of other categories. Example: stores in categories 3 and 5 with
                // category_id 3 show both stores.
                if (category_id == dataBeans.get(i).getStore_category_id()) {
                    nothingShown = false;
                    setAdpter(searchListsLayoutBinding.rvNestedSearch, dataBeans,nearYouBeans);
                } else if (category_id == -1) {
                    nothingShown = false;
                    setAdpter(searchListsLayoutBinding.rvNestedSearch, dataBeans,nearYouBeans);
                }
            }
        } else {
            // Only report an empty result once, on the last row
            if (filterList.size() == position + 1 && nothingShown)
                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attaches a new layout manager and NestedSearchAdapter to the row's nested list. Nested
     * scrolling is turned off so the inner list does not scroll on its own inside the outer one,
     * and fixed size tells RecyclerView its size does not change with adapter content.
     */
    private void setAdpter(RecyclerView rvNested, List<MerchantStarModel.ResponseBean.DataBean> dataBeansList, List<GetCategoryFilterModel.NearYouBean> nearYouList) {
        if(nearyou == 0){
            // In near-you mode the list is sorted in place before attaching: nearSort 1 by name, 2
            // by distance, any other value (the initial -1) keeps the given order. Sorting in
            // place reorders the very list given to the constructor, which the nested adapter then
            // reads by position.
            if (nearSort == 1){
                Collections.sort(nearYouList, new NameSorter());
            }else if (nearSort == 2){
                Collections.sort(nearYouList, new DistanceSorter());
            }
            rvNested.setLayoutManager(new NestedRecyclerLinearLayoutManager(activity));
            rvNested.setAdapter(new NestedSearchAdapter(activity, dataBeansList,nearYouList));
            rvNested.setNestedScrollingEnabled(false);
            rvNested.setHasFixedSize(true);
        }else if (dataBeansList.size() > 0) {
            rvNested.setLayoutManager(new NestedRecyclerLinearLayoutManager(activity));
            rvNested.setAdapter(new NestedSearchAdapter(activity, dataBeansList,nearYouList));
            rvNested.setNestedScrollingEnabled(false);
            rvNested.setHasFixedSize(true);
        }
    }

    /**
     * Near-you mode always has exactly one outer row, the one hosting the whole near-you list;
     * otherwise there is one row per group in the current result.
     */
    @Override
    public int getItemCount() {
        if(nearyou == 0){
            return 1;
        }else {
            return filterList.size();
        }
    }

    /**
     * Selects a category (-1 for all) and rebinds every row; nothingShown is reset so the
     * empty-result toast can fire again in this pass, and count is cleared.
     */
    public void notificAdapter(int category_id) {
        count = 0;
        this.nothingShown = true;
        this.category_id = category_id;
        notifyDataSetChanged();
    }

    /**
     * Number of stores in the current search result, summed over all groups by publishResults and
     * used in the listener message.
     */
    private int count = 0;

    /**
     * Returns a new Filter on each call; its two halves share charString and count through the
     * adapter fields.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This runs on a worker thread, so it builds its result in a list of its own and
                // leaves the one the rows are bound from to publishResults.
                List<MerchantStarModel.ResponseBean> filterList;
                count = 0;
                charString = charSequence.toString();
                // An empty query restores every group unchanged.
                if (charString.isEmpty()) {
                    filterList = beanList;
                } else {
                    // Matching always starts from beanList, so typing 'pi' after 'p' searches all
                    // stores again rather than the previous result.
                    filterList = beanList;
                    List<MerchantStarModel.ResponseBean> filterModels = new ArrayList<>();
                    for (int i = 0; i < filterList.size(); i++) {
                        // Each group is rebuilt with only its matching stores, and groups with no
                        // match stay in as empty groups, so the row count stays equal to
                        // beanList's. Example: query 'PI' lowercases to 'pi', so 'Pizza Hub'
                        // matches and 'Burger Bar' does not.
                        MerchantStarModel.ResponseBean filteredGroup = new MerchantStarModel.ResponseBean();
                        List<MerchantStarModel.ResponseBean.DataBean> data = filterList.get(i).getData();
                        List<MerchantStarModel.ResponseBean.DataBean> filterDataList = new ArrayList<>();
                        for (MerchantStarModel.ResponseBean.DataBean row : data) {
                            if (row.getStore_name().toLowerCase().contains(charString.toLowerCase())) {
                                filterDataList.add(row);
                            }
                        }
                        filteredGroup.setData(filterDataList);
                        filterModels.add(filteredGroup);
                    }
                    filterList = filterModels;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result replaces filterList on the UI thread before any rebinding reads it.
                filterList = (List<MerchantStarModel.ResponseBean>) filterResults.values;
                nothingShown = true;
                // Adds up matches per group, starting from the 0 set in performFiltering. Example:
                // groups with 2, 0 and 1 matching stores give count 3 and the message "3 Merchants
                // available with word 'pi'".
                for (int i = 0; i < filterList.size(); i++) {
                    if (filterList.get(i).getData().size() > 0) {
                        count += filterList.get(i).getData().size();
                        Log.e("ContentValues", "NestedSearchAdapter: " + count);
                    }
                }
                // The listener is optional; without one the result is shown only by rebinding.
                if (mClickListener != null) {
                    if (!charString.isEmpty()) {
                        String text = count + " Merchants available with word '" + charString + "'";
                        mClickListener.onItemClick(text);
                    } else {
                        mClickListener.onItemClick("Merchants available");
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Sort choice for the near-you list: 1 by name, 2 by distance, -1 (initial) none. It takes
     * effect in setAdpter at the next bind.
     */
    private int nearSort = -1;

    /**
     * Stores the sort choice and rebinds, which makes setAdpter sort nearYouBeans and attach a new
     * nested adapter.
     */
    public void FilterAlphaDistance(int sortType) {
        nearSort = sortType;
        notifyDataSetChanged();
    }

    class ViewHolderSearch extends RecyclerView.ViewHolder {
        private SearchListsLayoutBinding searchListsLayoutBinding;

        ViewHolderSearch(final View itemView) {
            super(itemView);
            searchListsLayoutBinding = DataBindingUtil.bind(itemView);
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Receives the search summary text after each filter result.
     */
    public interface ItemClickListener {
        void onItemClick(String text);
    }

    /**
     * Lists the stores of one row. It reads the outer adapter's nearyou flag, so in near-you mode
     * it binds from nearYouBeans and ignores list.
     */
    class NestedSearchAdapter extends RecyclerView.Adapter<NestedSearchAdapter.ViewHolderNestedStar> {
        private Context activity;
        private List<MerchantStarModel.ResponseBean.DataBean> list;
        private List<GetCategoryFilterModel.NearYouBean> nearYouBeans;

        NestedSearchAdapter(Activity activity, List<MerchantStarModel.ResponseBean.DataBean> list,
                            List<GetCategoryFilterModel.NearYouBean> nearYouBeans) {
            this.activity = activity;
            this.list = list;
            this.nearYouBeans = nearYouBeans;
        }

        @NonNull
        @Override
        public ViewHolderNestedStar onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.nestedsearchlist, parent, false);
            return new ViewHolderNestedStar(view);
        }

        /**
         * Both modes pass the same store fields to showdata, so one layout serves near-you stores
         * and grouped stores.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolderNestedStar holder, final int position) {
            if (nearyou == 0) {
                GetCategoryFilterModel.NearYouBean dataBean = nearYouBeans.get(position);
                showdata(dataBean.getStore_id(), dataBean.getStore_category_id(), dataBean.getStore_distance()
                        , dataBean.getStore_logo(), dataBean.getStore_name(), dataBean.getStore_rating(),
                        dataBean.getStore_color_code(), holder, dataBean.getStore_cuisine_type(), position);
            } else {
                MerchantStarModel.ResponseBean.DataBean dataBean = list.get(position);
                showdata(dataBean.getStore_id(), dataBean.getStore_category_id(), dataBean.getStore_distance()
                        , dataBean.getStore_logo(), dataBean.getStore_name(), dataBean.getStore_rating(),
                        dataBean.getStore_color_code(), holder, dataBean.getStore_cuisine_type(), position);
            }

        }

        /**
         * Fills one store row and sets its click handler; the handler reads the store again by the
         * bound position, while id is captured at bind time.
         */
        private void showdata(int id, int catId, double distance, String logo, String name, String rating,
                              String colorCode, ViewHolderNestedStar holder, String cuisineType, int position) {

            holder.nestedsearchlistBinding.txtKm.setVisibility(View.VISIBLE);
            // Distance is rounded by Helper.roundThreeDecimals and suffixed with " km".
            holder.nestedsearchlistBinding.txtKm.setText(Helper.roundThreeDecimals(distance) + " km");
            holder.nestedsearchlistBinding.imgRibbon.setVisibility(View.GONE);
            holder.nestedsearchlistBinding.subtext.setText(cuisineType);
            Helper.setImage(activity, logo, holder.nestedsearchlistBinding.ivProduct);
            holder.nestedsearchlistBinding.tvName.setText(name);
            // Rating is set only when Helper.getString gives non-empty text; it is parsed as a
            // double, rounded to two decimals by Helper, then parsed again as a float for the
            // rating view.
            if (!Helper.getString(rating).isEmpty())
                holder.nestedsearchlistBinding.ratingSerch.setRating(Float.parseFloat(String.valueOf(Helper.roundTwoDecimals(Double.parseDouble(rating)))));
            // Background tint lists need API 21, so older devices keep the layout's own
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Color.parseColor needs a leading '#', so a bare code such as 'FF5722' becomes
                // '#FF5722'.
                if (colorCode.contains("#")) {
                    holder.nestedsearchlistBinding.llStart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
                    holder.nestedsearchlistBinding.llEnd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
                } else {
                    holder.nestedsearchlistBinding.llStart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(colorCode))));
                    holder.nestedsearchlistBinding.llEnd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#".concat(colorCode))));
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreference sharedPreference =
                            SharedPreference.getInstance(activity);
                    // Saves the tapped store's category under CATEGORY_ID before opening
                    // MerchantActivity with the store id as the storeId extra.
                    if (nearyou == 0) {
                        sharedPreference.putString("CATEGORY_ID"
                                , String.valueOf(nearYouBeans.get(position).getStore_category_id()));
                    } else
                        sharedPreference.putString("CATEGORY_ID"
                                , String.valueOf(list.get(position).getStore_category_id()));
                    activity.startActivity(new Intent(activity, MerchantActivity.class).putExtra("storeId", id));
                }
            });
        }

        /**
         * Near-you mode shows every near-you store in one nested list; otherwise the row's group
         * stores.
         */
        @Override
        public int getItemCount() {
            if(nearyou == 0){
                return nearYouBeans.size();
            }else {
                return list.size();
            }
        }

        class ViewHolderNestedStar extends RecyclerView.ViewHolder {
            private NestedsearchlistBinding nestedsearchlistBinding;

            ViewHolderNestedStar(View itemView) {
                super(itemView);
                nestedsearchlistBinding = DataBindingUtil.bind(itemView);
            }
        }
    }

    /**
     * Orders near-you stores by name with String.compareTo, which is case-sensitive: 'Zeta' sorts
     * before 'alpha' because uppercase letters come first.
     */
    public class NameSorter implements Comparator<GetCategoryFilterModel.NearYouBean>
    {
        public int compare(GetCategoryFilterModel.NearYouBean a, GetCategoryFilterModel.NearYouBean b)
        {
            return a.getStore_name().compareTo(b.getStore_name());
        }
    }

    /**
     * Orders near-you stores by ascending distance, returning 0 for equal distances. Example: 1.2
     * km against 3.5 km gives -1, so the 1.2 km store comes first.
     */
    public class DistanceSorter implements Comparator<GetCategoryFilterModel.NearYouBean>
    {
        public int compare(GetCategoryFilterModel.NearYouBean a, GetCategoryFilterModel.NearYouBean b)
        {
            int result = 0;
            if (a.getStore_distance() < b.getStore_distance()) {
                result = -1;
            }
            else if (a.getStore_distance() > b.getStore_distance()) {
                result = 1;
            }
            return result;
        }
    }
}
