/*
 * Describes one order row. Its property names match the snake_case JSON keys, so it needs no
 * SerializedName annotations. Unlike Header, it also carries car_no.
 */
package com.nordano.carwashmaster.bookindetails.modelclass

data class OrderListRes(
    val order_id: String,
    val order_no: String,
    val user_id: String,
    val order_date: String,
    val order_status: String,
    val mobile_no: String,
    val first_name: String,
    val last_name: String,
    val address: String,
    val pin: String,
    val car_type_name: String,
    val car_name: String,
    val brand: String,
    val car_no: String
)
