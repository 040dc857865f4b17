/*
 * Base adapter that shows a list of items with one layout, plus an optional single header row at
 * the top and footer row at the bottom, each with its own layout id. When a header is set, every
 * row position is shifted by one. getItemCount adds one row each for header and footer.
 * getItemViewType puts the header at position 0 and the footer at the last position.
 * onBindViewHolder maps a normal position back to a list index. Subclasses supply convert,
 * convertHearder and onRecycled. Footer rows are inflated but never bound.
 */
package com.zaltabex.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 适配器抽象类
 */
abstract class RecyclerAdapter<T>(
    val layoutId: Int,
    var dataList: MutableList<T> = mutableListOf()
) :
    RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * These are the view-type ids (header 0, normal 1, footer 2), compared in onCreateViewHolder
     * and onBindViewHolder.
     */
    private var typeHeader = 0
    private val typeNormal = 1
    private val typeFooter = 2

    private var headerLayoutId: Int? = null
    private var footerLayoutId: Int? = null


    override fun getItemCount(): Int {
        // Example: 3 items with both a header and a footer give 5 rows.
        return if (headerLayoutId != null && footerLayoutId != null) {
            dataList.size + 2
        } else if (headerLayoutId != null && footerLayoutId == null) {
            dataList.size + 1
        } else if (headerLayoutId == null && footerLayoutId != null) {
            dataList.size + 1
        } else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header is tested first. With an empty list and both rows set, the count is 2,
        // position 0 is the header and position 1 is the footer.
        return if (headerLayoutId != null && position == 0) {
            typeHeader
        } else if (footerLayoutId != null && position == itemCount - 1) {
            typeFooter
        } else {
            typeNormal
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val itemView =
            if (headerLayoutId != null && viewType == typeHeader) {
                // The !! cannot fail because the branch condition has just checked for non-null.
                layoutInflater.inflate(headerLayoutId!!, parent, false)
            } else if (footerLayoutId != null && viewType == typeFooter) {
                layoutInflater.inflate(footerLayoutId!!, parent, false)
            } else {
                layoutInflater.inflate(layoutId, parent, false)
            }


        return RecyclerViewHolder(itemView)
    }

    /**
     * 数据填充
     */
    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int)
    abstract fun convertHearder(holder: RecyclerViewHolder, position: Int)

    /**
     * Holder对象回收处理
     */
    abstract fun onRecycled(holder: RecyclerViewHolder)

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        // Runs after RecyclerView's own recycling step, so subclasses can release per-holder
        // resources.
        onRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {

        if (getItemViewType(position) == typeNormal) {
            // convert receives the adapter position, not the list index. With a header, position 3
            // reads dataList[2] but passes 3.
            convert(holder, dataList[if(headerLayoutId != null) position - 1 else position], position)
        } else if(getItemViewType(position) == typeHeader && headerLayoutId != null){
            convertHearder(holder, position)
        }

    }


    fun addHeader(layoutId: Int) {
        headerLayoutId = layoutId
        // The header becomes row 0 and pushes every existing row down by one.
        notifyItemInserted(0)
    }

    fun addFooter(layoutId: Int) {
        footerLayoutId = layoutId
        // itemCount already includes the new footer, so itemCount - 1 is the footer's own row.
        notifyItemInserted(itemCount - 1)
    }

    fun addItem(item: T) {
        dataList.add(item)
        // Example: with a header and 2 items, adding one makes the size 3, and row 3 is the new
        // item. A footer stays after it in either case.
        notifyItemInserted(if(headerLayoutId == null) dataList.size - 1 else dataList.size)
    }

}
