/*
 * Resolves a layout id to a binding by testing it against each layout that has a
 * HandWrittenDataBinding subclass and calling that class's bind with the view and component.
 * Layouts whose classes implement ViewBinding instead, such as activity_login, get no branch here.
 * Id-to-name lookups read a table that must stay in step with BR.
 */
package androidx.databinding;

import android.view.View;

import com.nordano.carwashmaster.R;
import com.nordano.carwashmaster.databinding.ActivityAddressChooseBinding;
import com.nordano.carwashmaster.databinding.ActivityApprovalBinding;
import com.nordano.carwashmaster.databinding.ActivityDashBoardBinding;
import com.nordano.carwashmaster.databinding.ActivityOrderDetailsBinding;
import com.nordano.carwashmaster.databinding.ActivityRegistrationBinding;
import com.nordano.carwashmaster.databinding.FragmentHomeBinding;
import com.nordano.carwashmaster.databinding.OrderListDetailsViewBinding;
import com.nordano.carwashmaster.databinding.OrderListViewBinding;

/**
 * Maps each data-binding layout of the app to its hand-written binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexed by BR value, so position 1 holds dashboardData because BR.dashboardData is 1; a new BR
   * id needs its name at the matching index.
   */
  private static final String[] BR_NAMES = {"_all", "dashboardData", "orderDetails", "orderHist"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R's ids are not constants, so no switch.
    if (layoutId == R.layout.activity_dash_board) {
      return ActivityDashBoardBinding.bind(view, component);
    }
    if (layoutId == R.layout.fragment_home) {
      return FragmentHomeBinding.bind(view, component);
    }
    if (layoutId == R.layout.activity_order_details) {
      return ActivityOrderDetailsBinding.bind(view, component);
    }
    if (layoutId == R.layout.order_list_view) {
      return OrderListViewBinding.bind(view, component);
    }
    if (layoutId == R.layout.order_list_details_view) {
      return OrderListDetailsViewBinding.bind(view, component);
    }
    if (layoutId == R.layout.activity_approval) {
      return ActivityApprovalBinding.bind(view, component);
    }
    if (layoutId == R.layout.activity_registration) {
      return ActivityRegistrationBinding.bind(view, component);
    }
    if (layoutId == R.layout.activity_address_choose) {
      return ActivityAddressChooseBinding.bind(view, component);
    }
    // Unmatched layout ids, including 0, yield null rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The range check keeps bad ids from throwing: 2 gives orderDetails, while 4 or -1 give null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
