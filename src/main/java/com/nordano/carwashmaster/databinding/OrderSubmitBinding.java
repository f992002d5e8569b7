/*
 * Binds the views of the order_submit layout, whose root is a CardView, to typed public fields so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated root to bind, and both paths end in bind.
 * That method looks up each required child by ID and builds an instance only when all ten are
 * found. The fields are final and set once in the private constructor, so each instance holds a
 * full set of views.
 */
package com.nordano.carwashmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class OrderSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as CardView because bind casts the passed root
   * to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout busyRelative;

  @NonNull
  public final RelativeLayout callCost;

  @NonNull
  public final TextView customername;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout headColor;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSubmit;

  @NonNull
  public final TextView purposeName;

  @NonNull
  public final TextView textCall;

  private OrderSubmitBinding(@NonNull CardView rootView, @NonNull RelativeLayout busyRelative,
      @NonNull RelativeLayout callCost, @NonNull TextView customername,
      @NonNull TextView dateTime, @NonNull TextView desc, @NonNull RelativeLayout headColor,
      @NonNull ImageView imgClose, @NonNull ImageView imgSubmit, @NonNull TextView purposeName,
      @NonNull TextView textCall) {
    this.rootView = rootView;
    this.busyRelative = busyRelative;
    this.callCost = callCost;
    this.customername = customername;
    this.dateTime = dateTime;
    this.desc = desc;
    this.headColor = headColor;
    this.imgClose = imgClose;
    this.imgSubmit = imgSubmit;
    this.purposeName = purposeName;
    this.textCall = textCall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root in XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching and adds the view by hand below, so parent only
    // supplies layout params here; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.order_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the view that was not found; the checks run in a fixed order, so if call_cost and
    // desc were both missing only call_cost would be reported.
    missingId: {
      id = R.id.busy_relative;
      RelativeLayout busyRelative = ViewBindings.findChildViewById(rootView, id);
      if (busyRelative == null) {
        break missingId;
      }

      id = R.id.call_cost;
      RelativeLayout callCost = ViewBindings.findChildViewById(rootView, id);
      if (callCost == null) {
        break missingId;
      }

      id = R.id.customername;
      TextView customername = ViewBindings.findChildViewById(rootView, id);
      if (customername == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headColor;
      RelativeLayout headColor = ViewBindings.findChildViewById(rootView, id);
      if (headColor == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_submit;
      ImageView imgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmit == null) {
        break missingId;
      }

      id = R.id.purposeName;
      TextView purposeName = ViewBindings.findChildViewById(rootView, id);
      if (purposeName == null) {
        break missingId;
      }

      id = R.id.textCall;
      TextView textCall = ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a CardView.
      return new OrderSubmitBinding((CardView) rootView, busyRelative, callCost, customername,
          dateTime, desc, headColor, imgClose, imgSubmit, purposeName, textCall);
    }
    // Turns the numeric ID left in id into its resource name so the error message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
