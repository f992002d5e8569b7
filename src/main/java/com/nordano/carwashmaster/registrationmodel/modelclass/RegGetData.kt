/*
 * Holds one reply item from registration: a status and a message.
 */
package com.nordano.carwashmaster.registrationmodel.modelclass

data class RegGetData(
    val status:String,
    val message:String
)
