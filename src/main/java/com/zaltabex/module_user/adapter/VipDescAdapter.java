/*
 * Binds each DescBean to an item_content row, putting its image resource into ivIcon and its name
 * into tvName; the base adapter creates, recycles and positions the rows.
 */
package com.zaltabex.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.bean.DescBean;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipDescAdapter extends BaseQuickAdapter<DescBean, BaseViewHolder> {
    public VipDescAdapter(List<DescBean> data) {
        super(R.layout.item_content, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, DescBean data) {
        holder.setImageResource(R.id.ivIcon,data.getResId());
        holder.setText(R.id.tvName,data.getName());
    }
}
