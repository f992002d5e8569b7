/*
 * Pairs one order's Header with its list of Orders entries, both parsed by Gson.
 */
package com.nordano.carwashmaster.bookindetails.modelclass

import com.google.gson.annotations.SerializedName

data class OrderDetailsRes(
    @SerializedName("header")
    var header: Header,
    @SerializedName("orders")
    var orders: List<Orders>
)
