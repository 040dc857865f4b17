/*
 * View holder that keeps a ViewBinding and uses its root view as the item view.
 */
package com.zaltabex.libbasecoreui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindViewHolder2(val bindView: ViewBinding):RecyclerView.ViewHolder(bindView.root)
