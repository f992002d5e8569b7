/*
 * Tests the order-details screen against the seeded orders, with dates relative to today. The
 * header shows the order fields. Pending and completed schedules sit on separate tabs, the tabs
 * are hidden when an order has no pending schedule, and an empty tab shows the empty view. The
 * schedule popup allows submit only for today's pending schedule and allows it once per schedule.
 * The call row asks for CALL_PHONE and then dials.
 */
package com.nordano.carwashmaster.orderHistoryModel.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.nordano.carwashmaster.Backend
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.orderHistoryModel.adapter.OrderDetailsAdapter
import com.nordano.carwashmaster.showsText
import com.nordano.carwashmaster.waitUntil
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen lets every schedule row be laid out, so findViewHolderForAdapterPosition finds a
 * holder for each position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OrderDetailsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Backend.restart()

    /** Starts the screen with the extras an order-history row passes, for provider 1 or another. */
    private fun open(orderId: String = "1001", userId: String = "501", carNo: String = "MH12AB1234", svpId: String = "1"): OrderDetailsActivity {
        // Only svpId is stored; the order, user and car come in as the extras a history row would
        // pass.
        UserSessionManager(app).loginUser(svpId, "", "", "", "", "", "", "", "", "")
        val intent = Intent(app, OrderDetailsActivity::class.java)
            .putExtra("order_id", orderId).putExtra("user_id", userId).putExtra("car_no", carNo)
        return Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * The ISO date offset days from today; for example, day(-3) is the booking date of order 1001.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).toString()

    private fun OrderDetailsActivity.row(i: Int): OrderDetailsAdapter.ViewHolder {
        waitUntil { binding.orderList.findViewHolderForAdapterPosition(i) != null }
        return binding.orderList.findViewHolderForAdapterPosition(i) as OrderDetailsAdapter.ViewHolder
    }

    /**
     * Each row is reduced to its schedule date and status letter, for example day(0) + " P" for a
     * pending schedule due today.
     */
    private fun OrderDetailsActivity.rows() = (0 until orderListDetailsAdapter.itemCount)
        .map { row(it).binding.run { "${schdlDate.text} ${statusTxt.text}" } }

    /** Taps the schedule row and returns the popup it opens. */
    private fun OrderDetailsActivity.popup(i: Int): Dialog {
        row(i).itemView.performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.submit() = findViewById<View>(R.id.img_submit)

    private fun OrderDetailsActivity.showTab(tab: Int, rows: Int) {
        binding.tabLayout.getTabAt(tab)!!.select()
        // Waiting on the row count keeps the test from reading rows left over from the previous
        // tab.
        waitUntil { orderListDetailsAdapter.itemCount == rows }
    }

    @Test
    fun showsHeaderAndSchedulesOfEachTab() {
        val activity = open()
        waitUntil { activity.orderListDetailsAdapter.itemCount == 3 }
        // Order 1001 has pending schedules today, tomorrow and the day after, and two completed
        // schedules from the two days before today.
        assertEquals(listOf(day(0) + " P", day(1) + " P", day(2) + " P"), activity.rows())
        assertEquals(
            listOf("ORD1001", "Amit Shah", "9822011111", "Flat 4, Green Park, Baner, Pune", day(-3),
                "Maruti Suzuki Swift (Hatchback)", "MH 12 AB 1234"),
            activity.binding.run { listOf(bookId, name, phoneNo, address, dateOrder, type, txtCarNumber) }
                .map { it.text.toString() }
        )
        activity.showTab(1, 2)
        assertEquals(listOf(day(-2) + " C", day(-1) + " C"), activity.rows())
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
        activity.binding.imgBackOption.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun orderWithoutPendingHidesTabsAndShowsCompleted() {
        // Order 1002 has only completed schedules, so the tabs are hidden and those rows are shown
        // straight away.
        val activity = open("1002", "502", "MH14CD5678")
        waitUntil { activity.orderListDetailsAdapter.itemCount == 2 }
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
        assertEquals(listOf(day(-9) + " C", day(-8) + " C"), activity.rows())
    }

    @Test
    fun emptyTabShowsNoList() {
        // Under provider 2, order 1004 has one pending schedule and no completed ones, so the
        // second tab is empty.
        val activity = open("1004", "501", svpId = "2")
        waitUntil { activity.orderListDetailsAdapter.itemCount == 1 }
        activity.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { activity.binding.noList.visibility == View.VISIBLE }
        assertEquals("No List Found", activity.binding.textListNotFound.text.toString())
    }

    @Test
    fun unknownOrderShowsSnackbar() {
        // Order 1001 with user 502 is a pair the seed does not hold, and it ends in the snackbar.
        val activity = open("1001", "502")
        waitUntil { activity.window.decorView.showsText("Server Not Response Properly") }
    }

    @Test
    fun popupOffersSubmitOnlyForTodaysPendingSchedule() {
        val activity = open()
        val today = activity.popup(0)
        assertEquals(
            listOf("Pending", "Amit Shah", "Tap Call on 9822011111"),
            listOf(R.id.purposeName, R.id.customername, R.id.textCall).map { today.text(it) }
        )
        // Today's pending schedule shows its date followed by a time, while tomorrow's shows the
        // date alone. Only today's popup offers submit.
        assertTrue(today.text(R.id.date_time).startsWith(day(0) + " "))
        assertEquals(View.VISIBLE, today.submit().visibility)

        val tomorrow = activity.popup(1)
        assertEquals(listOf("Pending", day(1)), listOf(tomorrow.text(R.id.purposeName), tomorrow.text(R.id.date_time)))
        assertEquals(View.GONE, tomorrow.submit().visibility)

        activity.showTab(1, 2)
        val done = activity.popup(0)
        // A completed schedule shows its date and time and is labelled Complete, with no submit.
        assertEquals(listOf("Complete", day(-2) + " 08:30 AM"), listOf(done.text(R.id.purposeName), done.text(R.id.date_time)))
        assertEquals(View.GONE, done.submit().visibility)
    }

    @Test
    fun submitMarksTodayDoneOnceThenServerRefuses() {
        // Two screens open popups for the same schedule. The later popup submits first and closes.
        // The earlier popup then gets a refusal and stays open, so a schedule can be marked done
        // only once.
        val earlier = open().popup(0)
        val later = open().popup(0)
        later.submit().performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Successfully Update" }
        assertFalse(later.isShowing)
        earlier.submit().performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed Update" }
        assertTrue(earlier.isShowing)
    }

    @Test
    fun submitWithoutReplyShowsServerToast() {
        val popup = open().popup(0)
        // The server is stopped after the popup opens, so only the submit request fails.
        Backend.stop()
        popup.submit().performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Server Not Response Properly" }
    }

    @Test
    fun callRowAsksPermissionThenCalls() {
        val activity = open()
        val call = activity.popup(0).findViewById<View>(R.id.call_cost)
        // The first tap only asks for CALL_PHONE. Once it is granted, the second tap starts a call
        // to the customer's number.
        call.performClick()
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        call.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, next.action)
        assertEquals("tel:9822011111", next.dataString)
    }
}
