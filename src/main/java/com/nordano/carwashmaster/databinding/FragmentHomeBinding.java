/*
 * Binds fragment_home for a dashboard model. bind finds the four count text views under the root
 * and reuses the root as relativeLayout. setDashboardData or setVariable then stores a
 * DashboardModelRes, signals BR.dashboardData and calls rebind, and bindViews copies the model's
 * four strings into the matching views.
 */
package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.BR;
import com.nordano.carwashmaster.R;
import com.nordano.carwashmaster.homeModel.modelClass.DashboardModelRes;

/**
 * Holds fragment_home and shows the four counts of dashboardData.
 */
public final class FragmentHomeBinding extends HandWrittenDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView totalCompleteOrder;

  @NonNull
  public final TextView totalOrder;

  @NonNull
  public final TextView totalPendingOrder;

  @NonNull
  public final TextView totalUser;

  /**
   * Null until a model is set; passing null clears it.
   */
  @Nullable
  private DashboardModelRes mDashboardData;

  private FragmentHomeBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView totalCompleteOrder,
      @NonNull TextView totalOrder, @NonNull TextView totalPendingOrder,
      @NonNull TextView totalUser) {
    super(bindingComponent, root);
    this.relativeLayout = relativeLayout;
    this.totalCompleteOrder = totalCompleteOrder;
    this.totalOrder = totalOrder;
    this.totalPendingOrder = totalPendingOrder;
    this.totalUser = totalUser;
  }

  public void setDashboardData(@Nullable DashboardModelRes dashboardData) {
    // Assigned before notifyPropertyChanged and rebind so those steps see the new model.
    mDashboardData = dashboardData;
    notifyPropertyChanged(BR.dashboardData);
    rebind();
  }

  @Nullable
  public DashboardModelRes getDashboardData() {
    return mDashboardData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.dashboardData is handled; any other id returns false, and a value that is not a
    // DashboardModelRes throws ClassCastException on the cast.
    if (BR.dashboardData == variableId) {
      setDashboardData((DashboardModelRes) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    DashboardModelRes data = mDashboardData;
    // All four texts start null, so with no model each view is set to null and shows empty.
    String totalOrders = null;
    String pendingOrders = null;
    String completedToday = null;
    String uniqueUsers = null;
    if (data != null) {
      totalOrders = data.getTotal_orders();
      pendingOrders = data.getPending_orders();
      // View names differ from getter names: totalCompleteOrder gets getToday_cmplt_ordr and
      // totalUser gets getUnique_users.
      completedToday = data.getToday_cmplt_ordr();
      uniqueUsers = data.getUnique_users();
    }
    totalOrder.setText(totalOrders);
    totalPendingOrder.setText(pendingOrders);
    totalCompleteOrder.setText(completedToday);
    totalUser.setText(uniqueUsers);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Single-argument form for callers without a component, using DataBindingUtil's default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    int id;
    // Lookups run in order total_complete_order, total_order, total_pending_order, total_user; the
    // first child not found stops the search and is reported.
    missingId: {
      id = R.id.total_complete_order;
      TextView totalCompleteOrder = ViewBindings.findChildViewById(root, id);
      if (totalCompleteOrder == null) {
        break missingId;
      }

      id = R.id.total_order;
      TextView totalOrder = ViewBindings.findChildViewById(root, id);
      if (totalOrder == null) {
        break missingId;
      }

      id = R.id.total_pending_order;
      TextView totalPendingOrder = ViewBindings.findChildViewById(root, id);
      if (totalPendingOrder == null) {
        break missingId;
      }

      id = R.id.total_user;
      TextView totalUser = ViewBindings.findChildViewById(root, id);
      if (totalUser == null) {
        break missingId;
      }

      // The root is passed twice, as a View to super and cast as relativeLayout; a root that is
      // not a RelativeLayout throws ClassCastException.
      return new FragmentHomeBinding(bindingComponent, root, (RelativeLayout) root,
          totalCompleteOrder, totalOrder, totalPendingOrder, totalUser);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
