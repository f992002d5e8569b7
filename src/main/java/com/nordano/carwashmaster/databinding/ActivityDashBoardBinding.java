/*
 * Builds the dashboard binding from an already inflated view: bind finds the single required child
 * and reuses the root for the layout field, so the binding looks up nothing else.
 */
package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;
import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Holds the root of activity_dash_board and its bottom bar; the fragments go into frame_layout.
 */
public final class ActivityDashBoardBinding extends HandWrittenDataBinding {
  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityDashBoardBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull SmoothBottomBar bottomBar, @NonNull RelativeLayout relativeLayout) {
    super(bindingComponent, root);
    this.bottomBar = bottomBar;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      SmoothBottomBar bottomBar = ViewBindings.findChildViewById(root, id);
      if (bottomBar == null) {
        break missingId;
      }

      // relativeLayout is the root cast, not a child lookup, so it and the root passed to super
      // are one object; a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityDashBoardBinding(bindingComponent, root, bottomBar, (RelativeLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
