/*
 * Shows the order history for the id stored in the user session. When the view is created, it asks
 * the view model to load the orders and then observes the result for the lifetime of that view. A
 * null value hides the list and shows the empty placeholder. A non-empty list is pushed into the
 * adapter and attached to the RecyclerView, while an empty list only logs and shows a snackbar.
 */
package com.nordano.carwashmaster.orderHistoryModel.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.databinding.FragmentOrderHistoryBinding
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.orderHistoryModel.adapter.OrderListAdapter
import com.nordano.carwashmaster.orderHistoryModel.model.OrderViewModelMaster

class OrderHistoryFragment : Fragment(R.layout.fragment_order_history) {
    private lateinit var binding: FragmentOrderHistoryBinding
    /**
     * Created lazily on first access and scoped to this fragment, so the same view model is reused
     * when the fragment's view is recreated.
     */
    private val orderDetailsViewModelMaster:OrderViewModelMaster by lazy { ViewModelProvider(this)[OrderViewModelMaster::class.java]}
    val arrayList=ArrayList<OrderListRes>()
    /**
     * Built once per fragment and reused across its views, so each new view gets the same adapter
     * instance.
     */
    val orderListAdapter: OrderListAdapter by lazy { OrderListAdapter(activity) }
    private val customProgressDialog: CustomProgressDialogLogo? by lazy { context?.let { CustomProgressDialogLogo(it) } }
    private val sessionManager: UserSessionManager by lazy { UserSessionManager(requireContext()) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding= FragmentOrderHistoryBinding.bind(view)
        // The request starts before observing; its result arrives through the LiveData observed
        // next, tied to viewLifecycleOwner so callbacks stop once the view is destroyed.
        orderDetailsViewModelMaster.getOrderList(sessionManager.getSvpId().toString())
        orderDetailsViewModelMaster.getOrderListDataResponse().observe(viewLifecycleOwner, {
            if(it==null)
            {
                binding.orderListRecyclerView.visibility=View.GONE
                binding.noList.visibility=View.VISIBLE
            }else
            {
                // Each non-null emission replaces the rows, so the latest value that a new view is
                // handed and the fresh reply after it show each order once.
                arrayList.clear()
                arrayList.addAll(it)
                // The adapter and layout manager are set on each non-empty emission; updateList
                // copies arrayList, so clearing it on a later emission doesn't empty the rows
                // already shown.
                if(arrayList.size!=0)
                {
                    val linearLayoutManager = LinearLayoutManager(binding.orderListRecyclerView.context, LinearLayoutManager.VERTICAL, false)
                    binding.orderListRecyclerView.apply {
                        orderListAdapter.updateList(arrayList)
                        adapter = orderListAdapter
                        binding.orderListRecyclerView.setHasFixedSize(true)
                        layoutManager=linearLayoutManager
                    }
                }else
                {

                    Log.d("OrderHistoryFragment","No orders")
                    SnackBarLayout(binding.relativeLayout,"My Request List Not Found")
                }
            }
        })

    }
}
