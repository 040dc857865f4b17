/*
 * Shows a list of GoodsEntity plans as selectable price cards, with exactly one index highlighted
 * at a time. onBindViewHolder fills in the name, a struck-through original price and the current
 * price, then styles the card by comparing its position with currentPosition. A click stores the
 * new index through setCurrentPosition, which redraws every row so the previous card loses its
 * highlight, and then passes the position and entity to the optional listener. refreshData
 * replaces the whole list and redraws.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {
    private final Context mContext;
    private SpannableString spannableString;
    /**
     * One span instance is created here and attached to every row's original-price text.
     */
    private final StrikethroughSpan strikethroughSpan;
    private List<GoodsEntity> goodsEntityList;

    /**
     * Index of the highlighted card; it starts at 0, so the first plan looks selected before any
     * click.
     */
    private int currentPosition = 0;

    public VipPriceAdapter(Context context, List<GoodsEntity> goodsEntityList) {
        this.mContext = context;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    @NonNull
    @Override
    public VipPriceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new VipPriceAdapter.ViewHolder(view);
    }

    /**
     * Optional; when it is null, a click still moves the highlight but reports to no one.
     */
    private OnListClickListener<GoodsEntity> onItemClick;

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull VipPriceAdapter.ViewHolder holder, int position) {
        GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());

        // The strike covers the whole string from 0 to its length, label prefix included; for an
        // original price of 30 it spans the prefix characters plus the two digits.
        String originPrice = "原价：" + goodsEntity.getOriginal_price();
        spannableString = new SpannableString(originPrice);
        spannableString.setSpan(strikethroughSpan, 0, originPrice.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        holder.tvFirstPrice.setText("￥" + goodsEntity.getGoods_price());
        // Both branches set all three text colors and the background, so a recycled holder never
        // keeps the styling of the row it showed before.
        if (currentPosition == position) {
            holder.tvFirstPrice.setTextColor(Color.WHITE);
            holder.tvOriginPrice.setTextColor(Color.WHITE);
            holder.tvVipName.setTextColor(Color.WHITE);
            holder.itemContainer.setBackgroundResource(R.drawable.ic_huiyuan_taocan_bg_sel);
        } else {
            // The grey color for unselected cards is parsed again on each bind of a non-selected
            // row.
            final int color = Color.parseColor("#959595");
            holder.tvFirstPrice.setTextColor(color);
            holder.tvOriginPrice.setTextColor(color);
            holder.tvVipName.setTextColor(color);
            holder.itemContainer.setBackgroundResource(R.drawable.ic_huiyuan_taocan_bg_nor);
        }
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection changes before the listener runs, so a listener calling
                // getCurrentPosition sees the clicked index.
                setCurrentPosition(position);
                if (onItemClick != null) {
                    onItemClick.itemClick(position, goodsEntity);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full redraw is used because two rows change look at once: the old selection and the
        // new one.
        notifyDataSetChanged();
    }

    public void refreshData(List<GoodsEntity> goodsEntityList) {
        // currentPosition is not touched here, so the same index stays highlighted in the new list
        // even if that list is shorter.
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

    /**
     * Holds the four views found once per inflated row, so later binds reuse them instead of
     * searching the tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemContainer;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvOriginPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.itemContainer);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
        }
    }
}
