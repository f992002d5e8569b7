/*
 * ViewBinding for activity_splash_screen with a single required child, logo, plus the root reused
 * as relativeLayout; inflate builds the tree and bind collects the references.
 */
package com.nordano.carwashmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.logo = logo;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as relativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; a true attachToParent then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a missing logo is the sole way to reach the throw below.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // rootView and relativeLayout hold the same view; a root of another type fails on the cast
      // with ClassCastException.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, logo, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
