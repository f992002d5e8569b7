/*
 * Carries one scheduled slot of an order as Gson reads it, with every field kept as the string
 * that was sent.
 */
package com.nordano.carwashmaster.bookindetails.modelclass

import com.google.gson.annotations.SerializedName

data class Orders (
    @SerializedName("ord_schd_id")
    var ordSchdId:String,
    @SerializedName("schdl_date")
    var schdlDate:String,
    @SerializedName("slot_time")
    var slotTime:String,
    @SerializedName("schdl_status")
    var schdlStatus:String,
    @SerializedName("schdl_days")
    var schdlDays:String
)
