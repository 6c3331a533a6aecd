/*
 * Shows a merchant's vouchers and decides per row which badges and buttons appear from three
 * inputs: whether the voucher is used, whether it is Premium, and whether the user is premium.
 * Taps are reported to ItemClickListener with a button status, 0 for the row and 1 for subscribe,
 * after the voucher's two point values are saved in SharedPreference. The premium icon opens a
 * message dialog instead.
 */
package com.dev.fluper.mai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dev.fluper.mai.Helper.Helper;
import com.dev.fluper.mai.R;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.databinding.VoucherrecyclerBinding;
import com.dev.fluper.mai.modal.MerchantStoreModel;

import java.util.List;

public class AdapterVouchershow extends RecyclerView.Adapter<AdapterVouchershow.VH> {
    private Activity activity;
    private List<MerchantStoreModel.ResponseBean.VoucherListBean> voucher_list;
    private ItemClickListener mClickListener;
    /**
     * Compared with "1" to decide whether the user holds premium; any other value counts as not
     * premium, and it must not be null.
     */
    private String is_premium_user;

    public AdapterVouchershow(Activity activity, List<MerchantStoreModel.ResponseBean.VoucherListBean> voucher_list, String is_premium_user) {
        this.activity = activity;
        this.voucher_list = voucher_list;
        this.is_premium_user = is_premium_user;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.voucherrecycler, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, @SuppressLint("RecyclerView") final int position) {
        final MerchantStoreModel.ResponseBean.VoucherListBean listBean = voucher_list.get(position);
        String voucher_code = listBean.getVoucher_code();
        String voucher_note = listBean.getVoucher_note();
        Log.d("TAG_VOUCHER", "Code : " + voucher_code);
        Log.d("TAG_VOUCHER", "Note : " + voucher_note);
        holder.voucherrecyclerBinding.tvVoucherNo.setText(Helper.getString(voucher_code));
        holder.voucherrecyclerBinding.tvRedeemonly.setText(Helper.getString(voucher_note));

        String voucher_description = listBean.getVoucher_description();
        Log.d("TAG_VOUCHER", "" + voucher_description);

        holder.voucherrecyclerBinding.description.setText(Helper.getString(voucher_description));

        // These are only base visibilities by used state, and an unused voucher's plain background
        // (a reused row may still hold the used one's). The voucher_type block below runs after
        // and overrides the visibilities, so it decides what is finally shown.
        if (listBean.getVoucher_used() == 0) {
            holder.voucherrecyclerBinding.rlMain.setBackgroundResource(android.R.color.white);
            holder.voucherrecyclerBinding.tvPremium.setVisibility(View.VISIBLE);
            holder.voucherrecyclerBinding.ivPremium.setVisibility(View.VISIBLE);
            holder.voucherrecyclerBinding.tvUse.setVisibility(View.INVISIBLE);
        } else {
            holder.voucherrecyclerBinding.subscribe.setVisibility(View.INVISIBLE);
            holder.voucherrecyclerBinding.tvPremium.setVisibility(View.INVISIBLE);
            holder.voucherrecyclerBinding.ivPremium.setVisibility(View.INVISIBLE);
            holder.voucherrecyclerBinding.tvUse.setVisibility(View.VISIBLE);
        }

        // Final visibility per case. Non-Premium voucher: subscribe and both premium views are
        // hidden; a used one shows tvUse on the pater_bg_img background, an unused one shows
        // nothing extra. Premium voucher: tvPremium is shown and tvUse follows the used state,
        // then the user check decides subscribe and ivPremium.
        if (!listBean.getVoucher_type().equalsIgnoreCase("Premium")) {
            holder.voucherrecyclerBinding.subscribe.setVisibility(View.INVISIBLE);
            if (listBean.getVoucher_used() == 0) {
                holder.voucherrecyclerBinding.tvUse.setVisibility(View.INVISIBLE);
            } else {
                holder.voucherrecyclerBinding.tvUse.setVisibility(View.VISIBLE);
                holder.voucherrecyclerBinding.rlMain.setBackgroundResource(R.drawable.pater_bg_img);
            }
            holder.voucherrecyclerBinding.tvPremium.setVisibility(View.INVISIBLE);
            holder.voucherrecyclerBinding.ivPremium.setVisibility(View.INVISIBLE);
        } else {
            if (listBean.getVoucher_used() == 0) {
                holder.voucherrecyclerBinding.tvPremium.setVisibility(View.VISIBLE);
                holder.voucherrecyclerBinding.ivPremium.setVisibility(View.GONE);
                holder.voucherrecyclerBinding.tvUse.setVisibility(View.INVISIBLE);
            } else {
                holder.voucherrecyclerBinding.tvPremium.setVisibility(View.VISIBLE);
                holder.voucherrecyclerBinding.ivPremium.setVisibility(View.GONE);
                holder.voucherrecyclerBinding.tvUse.setVisibility(View.VISIBLE);
                holder.voucherrecyclerBinding.rlMain.setBackgroundResource(R.drawable.pater_bg_img);
            }
            // Applied last, so it decides subscribe and ivPremium: a premium user sees neither,
            // and anyone else sees both, even on a used voucher.
            if (is_premium_user.equals("1")) {
                holder.voucherrecyclerBinding.subscribe.setVisibility(View.INVISIBLE);
                holder.voucherrecyclerBinding.ivPremium.setVisibility(View.GONE);
            } else {
                holder.voucherrecyclerBinding.subscribe.setVisibility(View.VISIBLE);
                holder.voucherrecyclerBinding.ivPremium.setVisibility(View.VISIBLE);
            }
        }
        // Both point values are saved on every tap, but the listener fires only for an unused
        // Premium voucher when the user is premium, or for a non-Premium voucher whose tvUse is
        // not visible, which after binding means an unused one. setClickListener must be called
        // before such a tap, as mClickListener is called without a null check.
        holder.voucherrecyclerBinding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreference sharedPreference = SharedPreference.getInstance(activity);
                sharedPreference.putString("PHP_POINTS", listBean.getVoucher_PHP_point());
                sharedPreference.putString("MAI_POINTS", listBean.getVoucher_point());
                if ((listBean.getVoucher_used() == 0 && is_premium_user.equals("1") && listBean.getVoucher_type().equalsIgnoreCase("Premium"))
                        || (!listBean.getVoucher_type().equalsIgnoreCase("Premium") && holder.voucherrecyclerBinding.tvUse.getVisibility() != View.VISIBLE))
                    mClickListener.onItemClick(v, position, 0);
            }
        });
        // Always saves the points and reports status 1; the button is visible only on Premium
        // vouchers for users who are not premium.
        holder.voucherrecyclerBinding.subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreference sharedPreference = SharedPreference.getInstance(activity);
                sharedPreference.putString("PHP_POINTS", listBean.getVoucher_PHP_point());
                sharedPreference.putString("MAI_POINTS", listBean.getVoucher_point());
                mClickListener.onItemClick(v, position, 1);
            }
        });
        // Opens a title-less dialog with the premiummessagedialog layout on a fullimage
        // background; nothing is reported to the listener.
        holder.voucherrecyclerBinding.ivPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.premiummessagedialog);
                dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.fullimage));
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return voucher_list.size();
    }

    /**
     * Returns the voucher at pos, so a position reported to the listener can be mapped back to its
     * voucher.
     */
    public MerchantStoreModel.ResponseBean.VoucherListBean getItem(int pos) {
        return voucher_list.get(pos);
    }

    public class VH extends RecyclerView.ViewHolder {
        private VoucherrecyclerBinding voucherrecyclerBinding;

        public VH(View itemView) {
            super(itemView);
            voucherrecyclerBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, int button_status);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
