/*
 * Shows dashboard data for the current session on the home screen. When the view is created, it
 * binds the layout and asks DashboardMasterModel to fetch data for the session's svpId. It then
 * observes the model's response on the view lifecycle. A non-null result goes into the binding's
 * dashboardData, and a null result shows a snackbar instead.
 */
package com.nordano.carwashmaster.homeModel.fragment

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.databinding.FragmentHomeBinding
import com.nordano.carwashmaster.extra.CustomProgressDialogLogo
import com.nordano.carwashmaster.extra.SnackBarLayout
import com.nordano.carwashmaster.extra.UserSessionManager
import com.nordano.carwashmaster.homeModel.model.DashboardMasterModel
import com.nordano.carwashmaster.orderHistoryModel.adapter.OrderListAdapter
import com.nordano.carwashmaster.orderHistoryModel.model.OrderViewModelMaster

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Taken lazily on first use in onViewCreated from this fragment's view model store, which
     * clears it when the fragment is destroyed for good.
     */
    private val dashboardMasterModel : DashboardMasterModel by lazy {
        ViewModelProvider(this)[DashboardMasterModel::class.java]
    }
    private val orderDetailsViewModelMaster : OrderViewModelMaster by lazy {
        OrderViewModelMaster(Application())
    }
    private lateinit var binding : FragmentHomeBinding
    val arrayList = ArrayList<OrderListRes>()
    val orderListAdapter: OrderListAdapter by lazy {
        OrderListAdapter(activity)
    }

    /**
     * Evaluates to null if first read while the fragment has no context, and that null is then
     * kept for good by lazy.
     */
    private val customProgressDialog: CustomProgressDialogLogo? by lazy {
        context?.let {
            CustomProgressDialogLogo(it)
        }
    }

    /**
     * requireContext throws when detached; the first read here happens in onViewCreated, while the
     * fragment is attached.
     */
    private val sessionManager : UserSessionManager by lazy {
        UserSessionManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)

        // The request is sent before the observer is registered, but LiveData hands its latest
        // value to a new active observer, so a quick reply is not lost.
        dashboardMasterModel.getDashboardDataRequest(sessionManager.svpId.toString())
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view cannot stack duplicate observers.
        dashboardMasterModel.dashboardDataResponse.observe(viewLifecycleOwner) { dashboardResp ->
            if(dashboardResp == null){
                // A null value is what the model publishes for a non-200 reply or an IOException.
                SnackBarLayout(binding.relativeLayout,"Server Not Response Properly")
            }else{
                binding.dashboardData = dashboardResp
            }
        }


    }


}
