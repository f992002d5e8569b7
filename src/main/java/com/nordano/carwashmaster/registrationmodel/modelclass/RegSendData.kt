/*
 * Carries one registration request; svp_id and mob_no receive the model's userId and phone, and
 * lat and long receive lat and lng.
 */
package com.nordano.carwashmaster.registrationmodel.modelclass

data class RegSendData (
    val svp_id:String,
    val mob_no:String,
    val name:String,
    val email:String,
    val pin: String,
    val lat:String,
    val long:String,
    val svp_photo: String,
    val document: String,
    val address: String,
    val building_name: String,
    val plot_no: String,
    val sector_no: String,
    val area: String
)
