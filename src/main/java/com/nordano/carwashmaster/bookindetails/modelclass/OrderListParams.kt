/*
 * Wraps a single svp_id string, named exactly as its snake_case key.
 */
package com.nordano.carwashmaster.bookindetails.modelclass

data class OrderListParams(
    val svp_id: String
)
