/*
 * Holds the login reply that Gson builds from JSON, each field bound by @SerializedName to its
 * exact key, case included, such as "Svp_no" beside "svp_id".
 */
package com.nordano.carwashmaster.loginmodel.modelclass

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, even flags and coordinates such as is_logged_in and Lat, so callers
 * parse them themselves; Gson fills fields by reflection and can leave a missing key null despite
 * the non-null type.
 */
data class LoginDataModelRes(
    @SerializedName("otp")
    var otp: String,
    @SerializedName("svp_id")
    var svp_id: String,
    @SerializedName("mob_no")
    var mob_no: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("is_logged_in")
    var is_logged_in: String,
    @SerializedName("created_on")
    var created_on: String,
    @SerializedName("address_found")
    var address_found: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("svp_address_id")
    var svp_address_id: String,
    @SerializedName("Svp_no")
    var Svp_no: String,
    @SerializedName("Svp_mob")
    var Svp_mob: String,
    @SerializedName("Name")
    var Name: String,
    @SerializedName("Email_id")
    var Email_id: String,
    @SerializedName("Pin")
    var Pin: String,
    @SerializedName("Lat")
    var Lat: String,
    @SerializedName("Long")
    var Long: String,
    @SerializedName("Document")
    var Document: String,
    @SerializedName("Created_on_v")
    var Created_on_v: String)
