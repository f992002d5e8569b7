/*
 * Binds the progress_diaglog_view layout, a RelativeLayout holding one Lottie animation view, to
 * typed fields. Both inflate overloads funnel into bind, which looks up the animation view by ID
 * and throws if it is absent, so an instance exists only with both views set.
 */
package com.nordano.carwashmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordano.carwashmaster.R;

public final class ProgressDiaglogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView progressBarLottie;

  private ProgressDiaglogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView progressBarLottie) {
    this.rootView = rootView;
    this.progressBarLottie = progressBarLottie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDiaglogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDiaglogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; passing true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.progress_diaglog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDiaglogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before the lookup so the code after this block can name it in the error.
    missingId: {
      id = R.id.progressBarLottie;
      LottieAnimationView progressBarLottie = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLottie == null) {
        break missingId;
      }

      // The passed root must be a RelativeLayout; any other type fails here with
      // ClassCastException.
      return new ProgressDiaglogViewBinding((RelativeLayout) rootView, progressBarLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
