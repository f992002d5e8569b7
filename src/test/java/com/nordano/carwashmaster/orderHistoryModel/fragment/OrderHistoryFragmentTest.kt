/*
 * Tests the history tab of the dashboard. It lists the provider's orders with their status
 * styling, binds rows again without mixing them up, and opens details with the order, user and car
 * extras. It also checks that showing the view again does not list orders twice, and that no
 * orders or no reply both lead to the empty view.
 */
package com.nordano.carwashmaster.orderHistoryModel.fragment

import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.dashboardmodel.activity.startDashboard
import com.nordano.carwashmaster.dashboardmodel.activity.tapTab
import com.nordano.carwashmaster.databinding.OrderListViewBinding
import com.nordano.carwashmaster.orderHistoryModel.activity.OrderDetailsActivity
import com.nordano.carwashmaster.orderHistoryModel.adapter.OrderListAdapter
import com.nordano.carwashmaster.waitUntil
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderHistoryFragmentTest {
    @Before
    fun setUp() = Backend.restart()

    @Test
    fun historyTabListsOrdersAndOpensDetails() {
        val activity = startDashboard()
        val fragment = activity.tapTab(1) as OrderHistoryFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.orderListRecyclerView)
        waitUntil { list.adapter?.itemCount == 3 }
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as OrderListAdapter.ViewHolder).binding
        fun OrderListViewBinding.shown() = listOf(bookId, name, dateOrder, statusTxt, txtCarNumber).map { it.text.toString() }
        assertEquals(listOf("ORD1001", "Amit Shah", LocalDate.now().minusDays(3).toString(), "Pending", "MH 12 AB 1234"), row(0).shown())
        assertEquals(listOf("ORD1002", "Priya Kulkarni", LocalDate.now().minusDays(10).toString(), "Complete", "MH 14 CD 5678"), row(1).shown())
        // Drawables are compared by constantState because each load returns a new instance built
        // from the same resource.
        val style = { id: Int -> ContextCompat.getDrawable(activity, id)!!.constantState }
        assertEquals(style(R.drawable.pending_show_view), row(0).statusTop.background.constantState)
        assertEquals(style(R.drawable.complete_show_view), row(1).statusTop.background.constantState)
        // A rebind with a payload must leave every holder showing the order for its own position.
        // For example, a last holder at position 2 must show ORD1003.
        list.adapter!!.notifyItemChanged(0, "rebind")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val last = list.getChildViewHolder(list.getChildAt(list.childCount - 1)) as OrderListAdapter.ViewHolder
        assertEquals(listOf("ORD1001", "ORD100${last.bindingAdapterPosition + 1}"), listOf(row(0), last.binding).map { it.bookId.text.toString() })

        row(0).bookHistLayout.performClick()
        // The details screen is started from the fragment's activity, so the queue is read from
        // that activity.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component!!.className)
        // The car number goes out unspaced, MH12AB1234, even though the row shows it spaced.
        assertEquals(listOf("1001", "501", "MH12AB1234"), listOf("order_id", "user_id", "car_no").map { next.getStringExtra(it) })
    }

    @Test
    fun viewShownAgainListsEachOrderOnce() {
        val activity = startDashboard()
        val fragment = activity.tapTab(1)
        val count = { fragment.requireView().findViewById<RecyclerView>(R.id.orderListRecyclerView).adapter?.itemCount }
        waitUntil { count() == 3 }
        // Detaching and attaching destroys and rebuilds the fragment's view. The reload must
        // replace the list rather than add to it, so the count has to stay 3 after about 1 s of
        // idling.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(3, count())
    }

    private fun showsEmptyView(svpId: String) {
        val view = startDashboard(svpId).tapTab(1).requireView()
        waitUntil { view.findViewById<View>(R.id.noList).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.orderListRecyclerView).visibility)
    }

    @Test
    fun noOrdersOrNoReplyShowsEmptyView() {
        // Provider 3 has no orders, and provider 1 with the server stopped gets no reply; both
        // must hide the list and show noList.
        showsEmptyView("3")
        Backend.stop()
        showsEmptyView("1")
    }
}
