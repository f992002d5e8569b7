/*
 * Binds activity_order_details and displays one order header. bind finds twelve required children
 * under the root, failing on the first absent one, and reuses the root as relativeLayout. After
 * that, setOrderDetails or setVariable stores a Header, signals BR.orderDetails and calls rebind,
 * and bindViews copies six strings from the stored header into text views. bindViews does not
 * touch the list, tab, car-number or empty-state views.
 */
package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.nordano.carwashmaster.BR;
import com.nordano.carwashmaster.R;
import com.nordano.carwashmaster.bookindetails.modelclass.Header;

/**
 * Holds activity_order_details and shows the order header of orderDetails.
 */
public final class ActivityOrderDetailsBinding extends HandWrittenDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bookId;

  @NonNull
  public final TextView dateOrder;

  @NonNull
  public final ImageView imgBackOption;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noList;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textListNotFound;

  @NonNull
  public final TextView txtCarNumber;

  @NonNull
  public final TextView type;

  /**
   * Last header passed in; null until one is set, and null again when null is passed.
   */
  @Nullable
  private Header mOrderDetails;

  private ActivityOrderDetailsBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull TextView address, @NonNull TextView bookId, @NonNull TextView dateOrder,
      @NonNull ImageView imgBackOption, @NonNull TextView name, @NonNull LinearLayout noList,
      @NonNull RecyclerView orderList, @NonNull TextView phoneNo,
      @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView textListNotFound, @NonNull TextView txtCarNumber, @NonNull TextView type) {
    super(bindingComponent, root);
    this.address = address;
    this.bookId = bookId;
    this.dateOrder = dateOrder;
    this.imgBackOption = imgBackOption;
    this.name = name;
    this.noList = noList;
    this.orderList = orderList;
    this.phoneNo = phoneNo;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.textListNotFound = textListNotFound;
    this.txtCarNumber = txtCarNumber;
    this.type = type;
  }

  /**
   * Public setter for the orderDetails variable; setVariable routes here too, so both paths share
   * the notify-and-rebind steps.
   */
  public void setOrderDetails(@Nullable Header orderDetails) {
    // Stored before notifying and rebinding so anything those calls trigger reads the new header.
    mOrderDetails = orderDetails;
    notifyPropertyChanged(BR.orderDetails);
    rebind();
  }

  @Nullable
  public Header getOrderDetails() {
    return mOrderDetails;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.orderDetails is accepted; other ids return false and leave state unchanged. A value
    // that is not a Header throws ClassCastException, while null clears the header.
    if (BR.orderDetails == variableId) {
      setOrderDetails((Header) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void bindViews() {
    // Each value starts null, so with no header all six views are given null, which a TextView
    // shows as empty.
    Header header = mOrderDetails;
    String orderNo = null;
    String customer = null;
    String mobile = null;
    String orderAddress = null;
    String orderDate = null;
    String car = null;
    if (header != null) {
      orderNo = header.getOrderNo();
      // Plain concatenation turns a null part into the text null: first name A with a null last
      // name shows as A null.
      customer = header.getFirstName() + " " + header.getLastName();
      mobile = header.getMobileNo();
      orderAddress = header.getAddress();
      orderDate = header.getOrderDate();
      // Example: brand B, car name C and type T give B C (T).
      car = header.getBrand() + " " + header.getCarName() + " (" + header.getCarTypeName() + ")";
    }
    bookId.setText(orderNo);
    name.setText(customer);
    phoneNo.setText(mobile);
    address.setText(orderAddress);
    dateOrder.setText(orderDate);
    // type receives the combined car string; txtCarNumber is not written here.
    type.setText(car);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first view not found, whose id is then
      // reported.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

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

      id = R.id.img_backOption;
      ImageView imgBackOption = ViewBindings.findChildViewById(root, id);
      if (imgBackOption == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noList;
      LinearLayout noList = ViewBindings.findChildViewById(root, id);
      if (noList == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(root, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(root, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textListNotFound;
      TextView textListNotFound = ViewBindings.findChildViewById(root, id);
      if (textListNotFound == null) {
        break missingId;
      }

      id = R.id.txtCarNumber;
      TextView txtCarNumber = ViewBindings.findChildViewById(root, id);
      if (txtCarNumber == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(root, id);
      if (type == null) {
        break missingId;
      }

      // root goes both to super and, cast, in as relativeLayout; a root that is not a
      // RelativeLayout throws ClassCastException after all twelve lookups succeed.
      return new ActivityOrderDetailsBinding(bindingComponent, root, address, bookId, dateOrder,
          imgBackOption, name, noList, orderList, phoneNo, (RelativeLayout) root, tabLayout,
          textListNotFound, txtCarNumber, type);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
