/*
 * Holds the settings for a list adapter: the items, a layout manager, header and footer layout
 * ids, and callbacks for item click, long click, header click, binding and recycling. Every field
 * starts null. Each builder method only stores its argument in the matching field, so a second
 * call replaces the first.
 */
package com.zaltabex.libbasecoreui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterConfig<T> {

    var dataList: MutableList<T>? = null
    var mOnItemClick: ((view: View, item: T, position: Int) -> Unit)? = null
    var mOnItemLongClick: ((view: View, item: T, position: Int) -> Unit)? = null
    var convertView: ((holder: RecyclerViewHolder, item: T, position: Int) -> Unit)? = null
    var mOnRecycled: ((holder: RecyclerViewHolder) -> Unit)? = null
    var headerLayoutId: Int? = null
    var footerLayoutId: Int? = null
    var mOnHearderItemClick: ((view: View, position: Int) -> Unit)? = null
    var layoutManger: RecyclerView.LayoutManager? = null


    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * dataList.
     */
    fun withItems(items: MutableList<T>) {
        this.dataList = items
    }

    fun onItemClick(onItemClick: (view: View, item: T, position: Int) -> Unit) {
        this.mOnItemClick = onItemClick
    }

    /**
     * This method has the same name as the property it sets. A call with a lambda reaches the
     * method, while a read without parentheses reaches the property.
     */
    fun mOnHearderItemClick(onItemClick: (view: View, position: Int) -> Unit) {
        this.mOnHearderItemClick = onItemClick
    }

    fun onItemLongClick(onItemLongClick: (view: View, item: T, position: Int) -> Unit) {
        this.mOnItemLongClick = onItemLongClick
    }

    fun onConvert(convert: (holder: RecyclerViewHolder, item: T, position: Int) -> Unit) {
        this.convertView = convert
    }

    fun onRecycled(onRecycled: (holder: RecyclerViewHolder) -> Unit) {
        this.mOnRecycled = onRecycled
    }
}
