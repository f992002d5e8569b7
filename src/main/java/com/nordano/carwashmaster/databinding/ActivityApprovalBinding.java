/*
 * Binds the activity_approval layout: bind looks up an OK button, a Lottie animation view and a
 * message text under the root in that order and passes them, with the root, to the private
 * constructor. The lookup stops at the first missing view, so when several are absent only the
 * earliest in that order is reported.
 */
package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordano.carwashmaster.R;

public final class ActivityApprovalBinding extends HandWrittenDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LottieAnimationView progressBarLottie;

  @NonNull
  public final TextView textMsg;

  private ActivityApprovalBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull AppCompatButton btnOk, @NonNull LottieAnimationView progressBarLottie,
      @NonNull TextView textMsg) {
    super(bindingComponent, root);
    this.btnOk = btnOk;
    this.progressBarLottie = progressBarLottie;
    this.textMsg = textMsg;
  }

  @NonNull
  public static ActivityApprovalBinding bind(@NonNull View root, @Nullable Object bindingComponent)
      {
    int id;
    // Labeled block: any failed lookup breaks to the throw below with id still set to the view
    // that was missing.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(root, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progressBarLottie;
      LottieAnimationView progressBarLottie = ViewBindings.findChildViewById(root, id);
      if (progressBarLottie == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(root, id);
      if (textMsg == null) {
        break missingId;
      }

      return new ActivityApprovalBinding(bindingComponent, root, btnOk, progressBarLottie,
          textMsg);
    }
    // Reached only by a break, so the constructor never sees a null view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
