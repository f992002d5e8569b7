package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

/**
 * Holds one order_list_details_view row; the adapter sets its texts and colours.
 */
public final class OrderListDetailsViewBinding extends HandWrittenDataBinding {
  @NonNull
  public final RelativeLayout bookHistLayout;

  @NonNull
  public final TextView schDays;

  @NonNull
  public final TextView schdlDate;

  @NonNull
  public final RelativeLayout statusTop;

  @NonNull
  public final TextView statusTxt;

  private OrderListDetailsViewBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull RelativeLayout bookHistLayout, @NonNull TextView schDays,
      @NonNull TextView schdlDate, @NonNull RelativeLayout statusTop,
      @NonNull TextView statusTxt) {
    super(bindingComponent, root);
    this.bookHistLayout = bookHistLayout;
    this.schDays = schDays;
    this.schdlDate = schdlDate;
    this.statusTop = statusTop;
    this.statusTxt = statusTxt;
  }

  @NonNull
  public static OrderListDetailsViewBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    int id;
    missingId: {
      id = R.id.schDays;
      TextView schDays = ViewBindings.findChildViewById(root, id);
      if (schDays == null) {
        break missingId;
      }

      id = R.id.schdlDate;
      TextView schdlDate = ViewBindings.findChildViewById(root, id);
      if (schdlDate == null) {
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

      return new OrderListDetailsViewBinding(bindingComponent, root, (RelativeLayout) root, schDays,
          schdlDate, statusTop, statusTxt);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
