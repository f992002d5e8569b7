package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

/**
 * Holds the RelativeLayout root of fragment_order_history, its order list and the empty view.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noList;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FragmentOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noList, @NonNull RecyclerView orderListRecyclerView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.noList = noList;
    this.orderListRecyclerView = orderListRecyclerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noList;
      LinearLayout noList = ViewBindings.findChildViewById(rootView, id);
      if (noList == null) {
        break missingId;
      }

      id = R.id.orderListRecyclerView;
      RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      return new FragmentOrderHistoryBinding((RelativeLayout) rootView, noList,
          orderListRecyclerView, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
