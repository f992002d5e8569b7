/*
 * Shows one order's header and its scheduled items, split between a pending tab and a completed
 * tab. onCreate asks the view model for the order using the session's SVP id and the user_id and
 * order_id intent extras. An observer on the response rebuilds arrayListSchedule from the orders
 * whose status matches statusTab and hands that list to the adapter, or shows an empty message
 * instead. Selecting a tab sets statusTab and repeats the same request, so all filtering happens
 * here on each returned response. A second observer shows or hides the progress dialog from the
 * view model's loading flag.
 */
package com.nordano.carwashmaster.orderHistoryModel.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.bookindetails.modelclass.Orders
import com.nordano.carwashmaster.databinding.ActivityOrderDetailsBinding
import com.nordano.carwashmaster.extra.CarNumberForUI
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.orderHistoryModel.adapter.OrderDetailsAdapter
import com.nordano.carwashmaster.orderHistoryModel.model.OrderViewModelMaster
import com.google.android.material.tabs.TabLayout

class OrderDetailsActivity : AppCompatActivity() {
    /**
     * ViewModelProvider scopes the view model to this activity, so it outlives configuration
     * changes while the observers below are registered again.
     */
    private val orderDetailsViewModelMaster: OrderViewModelMaster by lazy {
        ViewModelProvider(this)[OrderViewModelMaster::class.java]
    }
    /**
     * Reused for every response: it is cleared and refilled each time, and this same instance is
     * passed to the adapter.
     */
    val arrayListSchedule: ArrayList<Orders> = ArrayList()
    val orderListDetailsAdapter: OrderDetailsAdapter by lazy { OrderDetailsAdapter(this) }
    private val customProgressDialog: CustomProgressDialogLogo by lazy {
        CustomProgressDialogLogo(this)
    }
    private val sessionManager: UserSessionManager by lazy {
        UserSessionManager(this)
    }
    lateinit var binding: ActivityOrderDetailsBinding
    /**
     * Holds "P" or "C", set before each request; the observer compares it with each order's
     * schdlStatus.
     */
    var statusTab = ""
    var carNo = ""

    /**
     * Starts as "COM" and becomes "PEN" once a pending order is seen while the pending tab is
     * active.
     */
    var statusTabOnlyComplete = "COM"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Forces the light theme for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        supportActionBar?.hide()
        // Matches tab position 0, which the tab listener also maps to "P".
        statusTab = "P"
        // A string template turns a missing extra into the text "null" rather than a null value;
        // the same applies to the id extras below.
        carNo = "${intent.getStringExtra("car_no")}"
        binding.txtCarNumber.setText(CarNumberForUI.getCarNumberForUI(carNo))

        //View model for order details list
        orderDetailsViewModelMaster.getOrderDetails(
            "${sessionManager.getSvpId()}",
            "${
                intent.getStringExtra("user_id")
            }",
            "${
                intent.getStringExtra("order_id")
            }"
        )

        //API CALLING
        orderDetailsViewModelMaster.getOrderDetailsDataResponse().observe(this) { response ->
            response.let {
                // On a null response the previous list and views stay as they were and only a
                // snackbar is shown.
                if (it == null) {
                    //not any response
                    SnackBarLayout(
                        binding.relativeLayout,
                        "Server Not Response Properly"
                    )
                } else {
                    //response is availabe
                    arrayListSchedule.clear()
                    // Binds the header to the layout's orderDetails data-binding variable.
                    binding.orderDetails = it.header
                    for (orders in it.orders) {
                        // Example: with statusTab "P" and orders with statuses P, C, P, the list
                        // gets the two P orders and the flag becomes "PEN".
                        if (orders.schdlStatus == "P" && statusTab == "P") {
                            arrayListSchedule.add(orders)
                            statusTabOnlyComplete = "PEN"
                        } else if (orders.schdlStatus == "C" && statusTab == "C") {
                            arrayListSchedule.add(orders)
                        }
                    }

                    // Tabs are hidden when the first pending-tab load had no pending orders, and
                    // the list then shows the completed ones. Because the flag never resets, later
                    // loads cannot hide them again once a pending order was found.
                    if (statusTabOnlyComplete == "COM") {
                        binding.tabLayout.visibility = View.GONE
                        arrayListSchedule.clear()
                        // Example: on a first load whose statuses are C, C, nothing matched "P",
                        // so the list is emptied and then refilled with both completed orders.
                        it.orders.filterTo(arrayListSchedule) { orders -> orders.schdlStatus == "C" }
                    }

                    if (arrayListSchedule.size != 0) { //list has size
                        binding.orderList.visibility = View.VISIBLE
                        binding.noList.visibility = View.GONE
                        // Along with the list, the adapter gets the customer's mobile number, the
                        // first and last name joined by a space, and the order and user ids.
                        orderListDetailsAdapter.updateList(
                            this.arrayListSchedule,
                            it.header.mobileNo,
                            it.header.firstName + " " + it.header.lastName,
                            it.header.orderId, it.header.userId
                        )
                        // The adapter and layout manager are set again on every non-empty
                        // response.
                        binding.orderList.adapter = orderListDetailsAdapter
                        binding.orderList.setHasFixedSize(true)
                        binding.orderList.layoutManager =
                            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    } else { // list is hidden and msg is visible that is 0 list
                        Log.d("OrderDetailsActivity", "No schedules for this tab")
                        binding.orderList.visibility = View.GONE
                        binding.noList.visibility = View.VISIBLE
                        binding.textListNotFound.text = "No List Found"
                    }
                }
            }
        }

        //Tab selected
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only positions 0 and 1 are handled; each sets statusTab first so the observer
                // filters the new response for that tab.
                when (tab.position) {
                    0 -> {
                        statusTab = "P"
                        orderDetailsViewModelMaster.getOrderDetails(
                            "${sessionManager.getSvpId()}",
                            "${
                                intent.getStringExtra("user_id")
                            }",
                            "${
                                intent.getStringExtra("order_id")
                            }"
                        )
                    }

                    1 -> {
                        statusTab = "C"
                        orderDetailsViewModelMaster.getOrderDetails(
                            "${sessionManager.getSvpId()}",
                            "${
                                intent.getStringExtra("user_id")
                            }",
                            "${
                                intent.getStringExtra("order_id")
                            }"
                        )
                    }
                }
            }

            // Does nothing, so reselecting the current tab does not reload the order.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        //Back Press
        binding.imgBackOption.setOnClickListener {
            onBackPressed()
        }


        //Progress Dialog showing and hiding
        orderDetailsViewModelMaster.isLoading().observe(this) {
            // While the view model reports loading, the custom dialog is shown; it is stopped as
            // soon as the flag turns false.
            if (it) {
                customProgressDialog.start()
            } else {
                customProgressDialog.stop()
            }
        }

    }
}
