/*
 * Carries four dashboard counters that Gson maps from the JSON keys named in each annotation.
 */
package com.nordano.carwashmaster.homeModel.modelClass

import com.google.gson.annotations.SerializedName

/**
 * Every count arrives as a String, so callers must convert it before doing any arithmetic.
 */
data class DashboardModelRes(
    @SerializedName("total_orders") var total_orders:String,
    @SerializedName("pending_orders") var pending_orders:String,
    @SerializedName("today_cmplt_ordr") var today_cmplt_ordr:String,
    @SerializedName("unique_users") var unique_users:String
)
