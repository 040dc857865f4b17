/*
 * Collects the settings for a view-binding list adapter: the items, a layout manager, a factory
 * that builds a ViewBinding per view type, a bind callback, two kinds of click callback, a
 * long-click callback and an item-decoration lambda. Each method just stores its argument, so a
 * later call replaces an earlier one. The nullable fields start null. viewHolder is lateinit, so
 * reading it before createViewHolder is called throws UninitializedPropertyAccessException.
 */
package com.zaltabex.libbasecoreui.recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindViewAdapterConfig2<T> {
    var dataList: MutableList<T>? = null
    var mOnItemClick: ((view:View, item: T, position: Int) -> Unit)? = null
    /**
     * Unlike mOnItemClick, this callback receives the whole holder rather than a single View.
     */
    var mOnItemClick2: ((viewBindViewHolder: ViewBindViewHolder2, item: T, position: Int) -> Unit)? = null
    var mOnItemLongClick: ((view:View,item: T, position: Int) -> Unit)? = null
    var convertView: ((holder: ViewBindViewHolder2, item: T, position: Int) -> Unit)? = null
    /**
     * Its parameters line up with those of RecyclerView.ItemDecoration.getItemOffsets.
     */
    var itemDecoration: ((outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit)? =
        null
    lateinit var viewHolder: ((parent: ViewGroup, viewType: Int) -> ViewBinding)
    var layoutManger: RecyclerView.LayoutManager? = null

    // Callers in the builder block use these calls as well as the properties; the JVM names keep
    // them apart from the properties' accessors.
    @JvmName("withDataList")
    fun setDataList(list: MutableList<T>) {
        dataList = list
    }

    @JvmName("dataListOrNull")
    fun getDataList(): MutableList<T>? = dataList

    @JvmName("withLayoutManger")
    fun setLayoutManger(layoutManager: RecyclerView.LayoutManager) {
        layoutManger = layoutManager
    }
    fun onConvert(convert: (holder: ViewBindViewHolder2, item: T, position: Int) -> Unit) {
        this.convertView = convert
    }

    fun addItemDecoration(decoration: (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit) {
        itemDecoration = decoration
    }

    fun createViewHolder(viewHolder: ((parent: ViewGroup, viewType: Int) -> ViewBinding)) {
        this.viewHolder = viewHolder
    }

    fun onItemClick(onItemClick: (view:View,item: T, position: Int) -> Unit) {
        this.mOnItemClick = onItemClick
    }
    fun onItemClick2(onItemClick: (viewBindViewHolder: ViewBindViewHolder2,item: T, position: Int) -> Unit) {
        this.mOnItemClick2 = onItemClick
    }

    fun onItemLongClick(onItemLongClick: (view:View, item: T, position: Int) -> Unit) {
        this.mOnItemLongClick = onItemLongClick
    }
}
