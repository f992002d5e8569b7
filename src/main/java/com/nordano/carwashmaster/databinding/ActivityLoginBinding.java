/*
 * Plain ViewBinding for activity_login with no variables or rebinding: inflate creates the view
 * tree and bind collects the phone field and button, keeping the root as both rootView and
 * relativeLayout. Callers can inflate detached, inflate and attach to a parent, or bind a view
 * inflated elsewhere.
 */
package com.nordano.carwashmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

/**
 * Holds the RelativeLayout root of activity_login, its phone field and its send button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatButton sendOtpBtn;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText mobile,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatButton sendOtpBtn) {
    this.rootView = rootView;
    this.mobile = mobile;
    this.relativeLayout = relativeLayout;
    this.sendOtpBtn = sendOtpBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root that bind expects, then attaches
    // by hand; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // The root itself carries the relative_layout id.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.send_otp_btn;
      AppCompatButton sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      // The same root object fills both rootView and relativeLayout, so getRoot and relativeLayout
      // always return one view.
      return new ActivityLoginBinding((RelativeLayout) rootView, mobile, relativeLayout,
          sendOtpBtn);
    }
    // Reached only when a lookup broke out; id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
