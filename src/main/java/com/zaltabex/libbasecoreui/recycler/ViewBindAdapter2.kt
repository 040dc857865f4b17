/*
 * Base adapter whose item count follows the size of its replaceable dataList. Subclasses create
 * and bind the holders.
 */
package com.zaltabex.libbasecoreui.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class ViewBindAdapter2<T>(var dataList:MutableList<T> = ArrayList()):RecyclerView.Adapter<ViewBindViewHolder2>() {


    override fun getItemCount(): Int {
        return dataList.size
    }


}
