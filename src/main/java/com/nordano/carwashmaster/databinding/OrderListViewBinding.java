package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.BR;
import com.nordano.carwashmaster.R;
import com.nordano.carwashmaster.bookindetails.modelclass.OrderListRes;

/**
 * Holds one order_list_view row and shows orderHist; the adapter sets the car number.
 */
public final class OrderListViewBinding extends HandWrittenDataBinding {
  @NonNull
  public final RelativeLayout bookHistLayout;

  @NonNull
  public final TextView bookId;

  @NonNull
  public final TextView dateOrder;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout statusTop;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView txtCarNumber;

  @Nullable
  private OrderListRes mOrderHist;

  private OrderListViewBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull RelativeLayout bookHistLayout, @NonNull TextView bookId, @NonNull TextView dateOrder,
      @NonNull TextView name, @NonNull RelativeLayout statusTop, @NonNull TextView statusTxt,
      @NonNull TextView txtCarNumber) {
    super(bindingComponent, root);
    this.bookHistLayout = bookHistLayout;
    this.bookId = bookId;
    this.dateOrder = dateOrder;
    this.name = name;
    this.statusTop = statusTop;
    this.statusTxt = statusTxt;
    this.txtCarNumber = txtCarNumber;
  }

  public void setOrderHist(@Nullable OrderListRes orderHist) {
    mOrderHist = orderHist;
    notifyPropertyChanged(BR.orderHist);
    rebind();
  }

  @Nullable
  public OrderListRes getOrderHist() {
    return mOrderHist;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.orderHist == variableId) {
      setOrderHist((OrderListRes) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    OrderListRes order = mOrderHist;
    String orderNo = null;
    String customer = null;
    String orderDate = null;
    String status = null;
    if (order != null) {
      orderNo = order.getOrder_no();
      customer = order.getFirst_name() + " " + order.getLast_name();
      orderDate = order.getOrder_date();
      status = order.getOrder_status();
    }
    bookId.setText(orderNo);
    name.setText(customer);
    dateOrder.setText(orderDate);
    statusTxt.setText(status);
  }

  @NonNull
  public static OrderListViewBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    int id;
    missingId: {
      id = R.id.bookId;
      TextView bookId = ViewBindings.findChildViewById(root, id);
      if (bookId == null) {
        break missingId;
      }

      id = R.id.date_order;
      TextView dateOrder = ViewBindings.findChildViewById(root, id);
      if (dateOrder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_top;
      RelativeLayout statusTop = ViewBindings.findChildViewById(root, id);
      if (statusTop == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ViewBindings.findChildViewById(root, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.txtCarNumber;
      TextView txtCarNumber = ViewBindings.findChildViewById(root, id);
      if (txtCarNumber == null) {
        break missingId;
      }

      return new OrderListViewBinding(bindingComponent, root, (RelativeLayout) root, bookId,
          dateOrder, name, statusTop, statusTxt, txtCarNumber);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
