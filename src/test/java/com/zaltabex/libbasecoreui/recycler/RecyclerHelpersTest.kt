package com.zaltabex.libbasecoreui.recycler

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_light_conversion_calc.R
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecyclerHelpersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    @After
    fun tearDown() {
        // the Application (BaseApplication) inits ARouter; the next test's Application must init it anew
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.bound(position: Int): VH =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }

    @Test
    fun bindAdapterBindsItemsAndClicksOnRecyclerViewAndViewPager2() {
        val clicks = mutableListOf<String>()
        val config: BindViewAdapterConfig2<String>.() -> Unit = {
            setDataList(mutableListOf("km", "m"))
            createViewHolder { parent, _ -> ItemDialogListBinding.inflate(android.view.LayoutInflater.from(context), parent, false) }
            onConvert { holder, item, position -> (holder.bindView as ItemDialogListBinding).tvUnit.text = "$position:$item" }
            onItemClick { _, item, position -> clicks += "$position:$item" }
        }
        for (adapter in listOf(RecyclerView(context).bindAdapter(config), ViewPager2(context).bindAdapter(config))) {
            assertEquals(2, adapter.itemCount)
            val holder = adapter.bound(1)
            assertEquals("1:m", (holder.bindView as ItemDialogListBinding).tvUnit.text.toString())
            holder.itemView.performClick()
            assertTrue(holder.itemView.performLongClick())
        }
        assertEquals(listOf("1:m", "1:m"), clicks)
    }

    @Test
    fun deployAdapterShiftsDataPastTheHeaderAndEndsWithTheFooter() {
        val converted = mutableListOf<String>()
        val clicks = mutableListOf<String>()
        val recycler = RecyclerView(context)
        val adapter = recycler.deployAdapter<String>(R.layout.item_dialog_list) {
            withItems(mutableListOf("a", "b", "c"))
            headerLayoutId = R.layout.item_dialog_list
            footerLayoutId = R.layout.item_dialog_list
            onConvert { _, item, position -> converted += "$position:$item" }
            onItemClick { _, item, position -> clicks += "$position:$item" }
            mOnHearderItemClick { _, position -> clicks += "header$position" }
        }
        assertEquals(5, adapter.itemCount)
        assertEquals(listOf(0, 1, 1, 1, 2), (0 until 5).map { adapter.getItemViewType(it) })
        adapter.bound(0).itemView.performClick()
        (1..4).map { adapter.bound(it) }.forEach { it.itemView.performClick() }
        assertEquals(listOf("1:a", "2:b", "3:c"), converted)
        assertEquals(listOf("header0", "1:a", "2:b", "3:c"), clicks)
        adapter.addItem("d")
        assertEquals(6, adapter.itemCount)
        assertEquals(2, adapter.getItemViewType(5))

        val pager = ViewPager2(context).deployAdapter<String>(R.layout.item_dialog_list) {
            withItems(mutableListOf("x"))
            footerLayoutId = R.layout.item_dialog_list
        }
        assertEquals(listOf(1, 2), (0 until pager.itemCount).map { pager.getItemViewType(it) })
    }
}
