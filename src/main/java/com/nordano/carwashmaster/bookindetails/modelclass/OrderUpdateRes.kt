/*
 * Holds the status and message strings Gson reads from an order update response.
 */
package com.nordano.carwashmaster.bookindetails.modelclass

import com.google.gson.annotations.SerializedName

data class OrderUpdateRes(
    @SerializedName("status")
    var status: String,
    @SerializedName("message")
    var message: String,

    )
