/*
 * View holder that exposes its item view as convertView for adapters to bind into.
 */
package com.zaltabex.libbasecoreui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(val convertView:View): RecyclerView.ViewHolder(convertView)
