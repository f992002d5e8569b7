/*
 * Holds the nested svp_details object of an approval reply, which Gson fills through the
 * SerializedName keys.
 */
package com.nordano.carwashmaster.approvalModel.modelClass

import com.google.gson.annotations.SerializedName

/**
 * Every field is typed String, including the coordinates lat and longi and created_on, so callers
 * must parse them before any numeric or date use. The properties are non-null in Kotlin, yet Gson
 * can still leave one null when its key is missing.
 */
data class SVPDetails(
    @SerializedName("svp_m_id")
    var svp_m_id: String,
    @SerializedName("svp_id")
    var svp_id: String,
    @SerializedName("svp_no")
    var svp_no: String,
    @SerializedName("svp_mob")
    var svp_mob: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("email_id")
    var email_id: String,
    @SerializedName("pin")
    var pin: String,
    @SerializedName("lat")
    var lat: String,
    @SerializedName("longi")
    var longi: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("building_name")
    var building_name: String,
    @SerializedName("plot_no")
    var plot_no: String,
    @SerializedName("sector_no")
    var sector_no: String,
    @SerializedName("area")
    var area: String,
    @SerializedName("document")
    var document: String,
    @SerializedName("svp_img")
    var svp_img: String,
    @SerializedName("svp_img_url")
    var svp_img_url: String,
    @SerializedName("created_on")
    var created_on: String
)
