/*
 * Holds the header of one order, covering its status, the customer, the address and the car. Gson
 * maps snake_case JSON keys onto camelCase properties.
 */
package com.nordano.carwashmaster.bookindetails.modelclass

import com.google.gson.annotations.SerializedName

/**
 * The fields are typed as non-null String. Gson can still leave one null when its key is missing,
 * because Gson skips Kotlin's constructor checks.
 */
data class Header(
    @SerializedName("order_id")
    var orderId: String,
    @SerializedName("order_no")
    var orderNo: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("order_date")
    var orderDate: String,
    @SerializedName("order_status")
    var orderStatus: String,
    @SerializedName("mobile_no")
    var mobileNo: String,
    @SerializedName("first_name")
    var firstName: String,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("pin")
    var pin: String,
    @SerializedName("car_type_name")
    var carTypeName: String,
    @SerializedName("car_name")
    var carName: String,
    @SerializedName("brand")
    var brand: String
)
