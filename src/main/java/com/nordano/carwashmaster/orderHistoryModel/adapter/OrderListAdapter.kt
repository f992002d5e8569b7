/*
 * Shows a list of orders in a RecyclerView, one row per order, and opens an order-details screen
 * when a row is tapped. The host pushes data in through updateList, which replaces the whole
 * backing list and redraws every row. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder fills it from the order at that position, picking a status background and
 * wiring the tap.
 */
package com.nordano.carwashmaster.orderHistoryModel.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes
import com.nordano.carwashmaster.databinding.OrderListViewBinding
import com.nordano.carwashmaster.extra.CarNumberForUI
import com.nordano.carwashmaster.orderHistoryModel.activity.OrderDetailsActivity

class OrderListAdapter(var activity: FragmentActivity?) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    /**
     * The adapter owns this list and changes it only through updateList, which copies the given
     * items in rather than keeping the caller's list.
     */
    private val orderList = ArrayList<OrderListRes>()
    lateinit var binding : OrderListViewBinding
    class ViewHolder(val binding: OrderListViewBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = orderList[position]
        holder.binding.orderHist = data
        holder.binding.apply {
            // Marks this holder as not recyclable, so RecyclerView keeps its view instead of
            // reusing it for another position.
            holder.setIsRecyclable(false)
            txtCarNumber.text=CarNumberForUI.getCarNumberForUI(data.car_no)

            // Only the exact string Pending gets the pending background; any other status,
            // including null or a different case, gets the completed look. Text is white either
            // way, and activity must be non-null here.
            if(data.order_status == "Pending")
            {
                statusTop.setBackgroundResource(R.drawable.pending_show_view)
                statusTxt.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            }else
            {
                statusTop.setBackgroundResource(R.drawable.complete_show_view)
                statusTxt.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            }



            bookHistLayout.setOnClickListener {
                val intent=Intent(activity,OrderDetailsActivity::class.java)
                // These extras hand the order, user and car identifiers to the details screen
                // under these three keys.
                intent.putExtra("order_id",data.order_id)
                intent.putExtra("user_id",data.user_id)
                intent.putExtra("car_no",data.car_no)
                activity?.startActivity(intent)
            }

        }
    }

    override fun getItemCount(): Int { return orderList.size }
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list : List<OrderListRes>){
        orderList.clear()
        orderList.addAll(list)
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.order_list_view,
            parent,
            false
        )
        return ViewHolder(binding)

    }

}
