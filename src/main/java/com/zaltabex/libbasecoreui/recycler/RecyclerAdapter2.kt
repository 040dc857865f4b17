/*
 * Extension functions that build an anonymous adapter from a configuration lambda and attach it to
 * a RecyclerView or ViewPager2. Each one creates a fresh config object, runs the caller's lambda
 * on it, then reads its data list, callbacks and layout settings. The bindAdapter pair builds
 * ViewBinding holders through config1.viewHolder. The deployAdapter pair uses a layout id with
 * RecyclerAdapter, and adds any header and footer only after the adapter is set.
 */
package com.zaltabex.libbasecoreui.recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Returns the adapter so the caller can later change dataList or notify it of changes.
 */
fun<T> RecyclerView.bindAdapter(
    config:BindViewAdapterConfig2<T>.()->Unit):ViewBindAdapter2<T>{
    val config1 = BindViewAdapterConfig2<T>()
    config(config1)
    // With no list configured, an empty ArrayList is used, so the item count is 0 until the caller
    // fills dataList.
    val list = config1.dataList?:ArrayList()
    val  mAdapter=object :ViewBindAdapter2<T>(list){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindViewHolder2 {
            // config1.viewHolder must return a ViewBinding, and its root becomes the holder's item
            // view.
            return ViewBindViewHolder2(config1.viewHolder(parent,viewType))
        }

        override fun onBindViewHolder(holder: ViewBindViewHolder2, position: Int) {
            // convertView runs before the listeners below, so any click or long click listener it
            // sets on itemView is replaced.
            config1.convertView?.invoke(holder,dataList[position],position)
            // The item is read from dataList when the click happens, at the position this holder
            // was given when last bound.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    config1.mOnItemClick?.invoke(v,dataList[position],position)
                    // Both click callbacks may be set. The first gets the clicked view and the
                    // second gets the holder.
                    config1.mOnItemClick2?.invoke(holder,dataList[position],position)
                }
            })
            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    config1.mOnItemLongClick?.invoke(v,dataList[position],position)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true
                }
            })
        }
    }
    // Only the decoration at index 0 is removed before adding. If that was the only one, calling
    // this again keeps a single decoration: the count goes from 1 to 0 and back to 1.
    config1.itemDecoration?.let { decoration ->
        if (this.itemDecorationCount>0) {
            this.removeItemDecoration(this.getItemDecorationAt(0))
        }
        this.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The offsets come entirely from the caller's lambda, which writes into outRect.
                decoration(outRect, view, parent, state)
            }
        })
    }
    // Falls back to a LinearLayoutManager, vertical by default. It is set before the adapter.
    layoutManager=config1.layoutManger?:LinearLayoutManager(context)
    adapter=mAdapter
    return mAdapter
}

/**
 * ViewPager2 lays out its own pages, so this version sets no layout manager and ignores the
 * configured itemDecoration.
 */
fun <T> ViewPager2.bindAdapter(config: BindViewAdapterConfig2<T>.() -> Unit):ViewBindAdapter2<T>  {
    val config1 = BindViewAdapterConfig2<T>()
    config(config1)
    val list = config1.dataList?:ArrayList()
    val mAdapter=object :ViewBindAdapter2<T>(list){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindViewHolder2 {
            return ViewBindViewHolder2(config1.viewHolder(parent,viewType))
        }
        override fun onBindViewHolder(holder: ViewBindViewHolder2, position: Int) {
            config1.convertView?.invoke(holder,dataList[position],position)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    config1.mOnItemClick?.invoke(v,dataList[position],position)
                    config1.mOnItemClick2?.invoke(holder,dataList[position],position)
                }
            })
            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    config1.mOnItemLongClick?.invoke(v,dataList[position],position)
                    return true
                }
            })
        }
    }
    adapter=mAdapter
    return mAdapter
}

fun <T> RecyclerView.deployAdapter(
    layoutId: Int,
    config: AdapterConfig<T>.() -> Unit
): RecyclerAdapter<T> {
    val config1 = AdapterConfig<T>()
    config(config1)
    val dataList = config1.dataList?:ArrayList()
    // Unlike bindAdapter, convert receives the item itself, so the listeners capture that item
    // rather than reading dataList on click.
    val adapter=object :RecyclerAdapter<T>(layoutId,dataList){
        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            holder.convertView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    config1.mOnItemClick?.invoke(v,item,position)
                }
            })
            holder.convertView.setOnLongClickListener(object :View.OnLongClickListener{
                override fun onLongClick(v: View): Boolean {
                    config1.mOnItemLongClick?.invoke(v,item,position)
                    return true
                }
            })
            // convertView runs after the default listeners, so it can replace them on
            // holder.convertView.
            config1.convertView?.invoke(holder,item,position)
        }

        // Header clicks report only the view and the position, with no item.
        override fun convertHearder(holder: RecyclerViewHolder, position: Int) {
            holder.convertView.setOnClickListener {
                config1.mOnHearderItemClick?.invoke(it,position)
            }
        }

        // Forwards each recycled holder to mOnRecycled, if one is configured.
        override fun onRecycled(holder: RecyclerViewHolder) {
            config1.mOnRecycled?.invoke(holder)
        }
    }
    layoutManager=config1.layoutManger?:LinearLayoutManager(context)
    this.adapter=adapter
    // The header and footer are added only when their layout ids are set, after the adapter is
    // attached.
    config1.headerLayoutId?.let { adapter.addHeader(it) }
    config1.footerLayoutId?.let { adapter.addFooter(it) }
    return adapter
}

/**
 * Works like the RecyclerView version except that no layout manager is set.
 */
fun <T> ViewPager2.deployAdapter(
    layoutId: Int,
    config: AdapterConfig<T>.() -> Unit
): RecyclerAdapter<T> {
    val config1 = AdapterConfig<T>()
    config(config1)
    val dataList = config1.dataList?:ArrayList()
    val adapter=object :RecyclerAdapter<T>(layoutId,dataList){
        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            holder.convertView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    config1.mOnItemClick?.invoke(v,item,position)
                }
            })
            holder.convertView.setOnLongClickListener(object :View.OnLongClickListener{
                override fun onLongClick(v: View): Boolean {
                    config1.mOnItemLongClick?.invoke(v,item,position)
                    return true
                }
            })
            config1.convertView?.invoke(holder,item,position)
        }

        override fun convertHearder(holder: RecyclerViewHolder, position: Int) {
            holder.convertView.setOnClickListener {
                config1.mOnHearderItemClick?.invoke(it,position)
            }
        }

        override fun onRecycled(holder: RecyclerViewHolder) {
            config1.mOnRecycled?.invoke(holder)
        }
    }
    this.adapter=adapter
    config1.headerLayoutId?.let { adapter.addHeader(it) }
    config1.footerLayoutId?.let { adapter.addFooter(it) }
    return adapter
}
