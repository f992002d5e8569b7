/*
 * ViewBinding for activity_otp: inflate builds the view tree from the layout, and bind collects
 * ten required children plus the root, which doubles as relativeLayout. The four code digits are
 * separate EditText fields otp1 to otp4 rather than one field. No state is kept beyond the view
 * references, so calling bind again on the same root yields an equivalent binding.
 */
package com.nordano.carwashmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView editNumber;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatButton resendOtpBtn;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView tvMobileNo;

  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView editNumber, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull LinearLayout otpLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatButton resendOtpBtn,
      @NonNull TextView timerText, @NonNull TextView tvMobileNo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editNumber = editNumber;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otpLayout = otpLayout;
    this.relativeLayout = relativeLayout;
    this.resendOtpBtn = resendOtpBtn;
    this.timerText = timerText;
    this.tvMobileNo = tvMobileNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break leaves it on the first child not found, and later
    // children are not searched.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edit_number;
      TextView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      // The four digit fields are checked in order otp1 to otp4, so a missing otp2 is reported
      // even if otp3 is missing too.
      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      // This cast runs after seven lookups have passed but before resend_otp_btn is checked, so a
      // non-RelativeLayout root throws ClassCastException here even when later children are also
      // missing.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.resend_otp_btn;
      AppCompatButton resendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpBtn == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // The root is cast again for rootView; both fields then reference the same view.
      return new ActivityOtpBinding((RelativeLayout) rootView, backBtn, editNumber, otp1, otp2,
          otp3, otp4, otpLayout, relativeLayout, resendOtpBtn, timerText, tvMobileNo);
    }
    // Only reached by a break; id still names the missing child, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
