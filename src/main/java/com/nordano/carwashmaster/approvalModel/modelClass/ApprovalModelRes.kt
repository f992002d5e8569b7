/*
 * Gson maps the approval reply here; the JSON key message fills msg, and svp_details nests an
 * SVPDetails.
 */
package com.nordano.carwashmaster.approvalModel.modelClass

import com.google.gson.annotations.SerializedName

data class ApprovalModelRes(

    @SerializedName("phone")
    var phone: String,

    @SerializedName("msg_flag")
    var msg_flag: String,

    @SerializedName("message")
    var msg: String,

    @SerializedName("svp_details")
    var svp_details: SVPDetails
)
