/*
 * Shows one customer's schedule entries in a list, colours each row by its status, and opens a
 * dialog with that entry's details when the row is tapped. updateList must run before any row is
 * tapped, because it sets the customer and order fields that the dialog reads. The dialog's submit
 * button calls the view model. Its reply comes back through the LiveData observed once in init,
 * which dismisses the latest dialog and redraws the list on success. The context must be a
 * LifecycleOwner for the init cast, and an Activity for the call-permission request.
 */
package com.nordano.carwashmaster.orderHistoryModel.adapter

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.nordano.carwashmaster.R
import com.nordano.carwashmaster.bookindetails.modelclass.Orders
import com.nordano.carwashmaster.databinding.OrderListDetailsViewBinding
import com.nordano.carwashmaster.orderHistoryModel.model.OrderViewModelMaster

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDetailsAdapter(context: Context) :
    RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder>() {
    var context: Context = context
    /**
     * Backing list for every row. getItemCount reads its size, and updateList replaces its
     * contents wholesale.
     */
    val scheduleDateListDetails = ArrayList<Orders>()

    /**
     * These four are set only by updateList. Opening a popup before that reads an uninitialized
     * lateinit and throws.
     */
    lateinit var str_mobile: String
    lateinit var str_customerName: String
    lateinit var str_orderId: String
    lateinit var str_userId: String

    /**
     * Holds only the most recently inflated row. Binding a row uses holder.binding instead.
     */
    lateinit var binding: OrderListDetailsViewBinding
    /**
     * Reassigned on each PopupBox call, so the observer in init dismisses only the most recently
     * opened dialog.
     */
    lateinit var schedulePopup: Dialog
    /**
     * Created on first access, which happens in init when the observer is registered.
     */
    private val orderDetailsViewModelMaster by lazy {
        OrderViewModelMaster(
            Application()
        )
    }


    init {
        // Receives the result of sendOrderUpdateDetails from the popup's submit button. Registered once:
        // a bound row re-registering it would receive the stored reply again during layout.
        orderDetailsViewModelMaster.getOrderUpdateDataResponse().observe(
            (context as LifecycleOwner),
            {
                // A null reply is reported as a server failure and leaves the dialog open.
                if (it == null) {
                    Toast.makeText(
                        context,
                        "Server Not Response Properly", Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Only the exact string "success" counts. Any other status shows the failure
                    // toast and keeps the dialog open.
                    if (it.status == "success") {
                        Toast.makeText(
                            context,
                            "Successfully Update", Toast.LENGTH_LONG
                        ).show()
                        schedulePopup.dismiss()
                        // Rebinds all rows from the current list. No new data is fetched here.
                        notifyDataSetChanged()

                    } else {
                        Toast.makeText(
                            context,
                            "Failed Update", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    class ViewHolder(val binding: OrderListDetailsViewBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.order_list_details_view, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = scheduleDateListDetails[position]
        val itemBinding = holder.binding
        // The holder is never handed back for reuse, so a bound row's views are not shared with
        // another position.
        holder.setIsRecyclable(false)
        itemBinding.schdlDate.text = itemData.schdlDate
        itemBinding.statusTxt.text = itemData.schdlStatus
        itemBinding.schDays.text = itemData.schdlDays

        // A null or empty status gets the same red pending style as "P". Any other non-empty
        // value, such as "C", falls to the green complete style.
        if (itemData.schdlStatus==null || itemData.schdlStatus.length==0){
            itemBinding.statusTop.setBackgroundResource(R.drawable.pending_show_view)
            itemBinding.statusTxt.setTextColor(ContextCompat.getColor(context, R.color.white))
            itemBinding.bookHistLayout.setBackgroundResource(R.drawable.list_back_red)
        }else {
            if (itemData.schdlStatus == "P") {
                itemBinding.statusTop.setBackgroundResource(R.drawable.pending_show_view)
                itemBinding.statusTxt.setTextColor(ContextCompat.getColor(context, R.color.white))
                itemBinding.bookHistLayout.setBackgroundResource(R.drawable.list_back_red)
            } else {
                itemBinding.statusTop.setBackgroundResource(R.drawable.complete_show_view)
                itemBinding.statusTxt.setTextColor(ContextCompat.getColor(context, R.color.white))
                itemBinding.bookHistLayout.setBackgroundResource(R.drawable.list_back_green)
            }
        }

        // The listener captures this row's itemData, so the popup shows the tapped entry's fields.
        itemBinding.bookHistLayout.setOnClickListener {
            PopupBox(itemData.ordSchdId,itemData.schdlDate,itemData.slotTime,itemData.schdlStatus,itemData.schdlDays)
        }

    }

    override fun getItemCount(): Int {
        return scheduleDateListDetails.size
    }

    /**
     * Stores the customer and order identity used by every popup, then swaps the list contents and
     * redraws.
     */
    fun updateList(
        list: List<Orders>,
        mobile: String,
        customerName: String,
        orderId: String,
        userId: String
    ) {
        this.str_mobile = mobile
        this.str_customerName = customerName
        this.str_orderId = orderId
        this.str_userId = userId

        scheduleDateListDetails.clear()
        scheduleDateListDetails.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Builds a new dialog on every tap. It fills the dialog from the adapter's customer fields and
     * the tapped row's values, then wires the submit, close and call buttons.
     */
    fun PopupBox(ordSchdId: String?,schdlDate: String?, slotTime: String?,schdlStatus: String?,schdlDays: String?) {
        schedulePopup = Dialog(context)
        schedulePopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        schedulePopup.setContentView(R.layout.order_submit)
        schedulePopup.setCancelable(true)
        schedulePopup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        schedulePopup.setCanceledOnTouchOutside(true)
        schedulePopup.window?.attributes?.windowAnimations = R.style.animation
        val close = schedulePopup.findViewById(R.id.img_close) as ImageView
        val submit = schedulePopup.findViewById(R.id.img_submit) as ImageView
        val purposeName = schedulePopup.findViewById(R.id.purposeName) as TextView
        val customername = schedulePopup.findViewById(R.id.customername) as TextView
        val date_time = schedulePopup.findViewById(R.id.date_time) as TextView
        val textCall = schedulePopup.findViewById(R.id.textCall) as TextView
        val callCustomer = schedulePopup.findViewById(R.id.call_cost) as RelativeLayout
        val headColor = schedulePopup.findViewById(R.id.headColor) as RelativeLayout

        customername.text =this.str_customerName
        textCall.text = "Tap Call on "+ this.str_mobile
        // The time is captured when the dialog opens, and the same currentTime is sent on submit.
        // For example, a dialog opened at 09:15 AM and submitted at 09:20 sends "09:15 AM". The
        // "hh:mm a" format uses the default locale.
        val dt = Date()
        val sdf = SimpleDateFormat("hh:mm a")
        val currentTime = sdf.format(dt)
        // Today's date as yyyy-MM-dd in US locale. It is compared to schdlDate as plain strings,
        // so a schdlDate in any other format never matches.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = dateFormat.format(dt)
        // A null or empty status is pending here too, as the list draws it.
        if (schdlStatus=="P" || schdlStatus.isNullOrEmpty()) {
            purposeName.text = "Pending"
            // A pending schedule can only be submitted on its scheduled day
            if (date==schdlDate){
                submit.visibility=View.VISIBLE
                // On the scheduled day, the current time is shown instead of the slot time.
                date_time.text = schdlDate+" "+currentTime
            }else {
                submit.visibility=View.GONE
                date_time.text = schdlDate.toString()
            }
            headColor.setBackgroundResource(R.color.redColor)
        }else {
            // Any non-empty status other than "P" is shown as complete, with no submit button and
            // with its slot time.
            purposeName.text = "Complete"
            submit.visibility=View.GONE
            date_time.text = schdlDate+" "+slotTime


            headColor.setBackgroundResource(R.color.green)
        }
        // The result arrives through the observer registered in init, not here.
        submit.setOnClickListener {
            orderDetailsViewModelMaster.sendOrderUpdateDetails(ordSchdId,this.str_orderId,this.str_userId,schdlDate,schdlDays,currentTime)

        }
        close.setOnClickListener {
            schedulePopup.dismiss()
        }
        callCustomer.setOnClickListener {
            onCall(context,this.str_mobile)
        }
        schedulePopup.show()
    }

    /**
     * Places a direct call with ACTION_CALL only when CALL_PHONE is already granted. Otherwise it
     * only requests the permission with request code 1 and returns, so the user must tap again
     * after granting. The context is cast to Activity for that request.
     */
    fun onCall(context: Context, phone: String){
        val permissionCheck = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CALL_PHONE
        )
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
        } else {

            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$phone")
            context.startActivity(callIntent)

        }
    }
}
