/*
 * Binds the activity_address_choose layout by finding its add button and address field under the
 * given root and wrapping them, with the root, in a HandWrittenDataBinding. Only the static bind
 * creates instances, so every field is non-null once constructed.
 */
package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class ActivityAddressChooseBinding extends HandWrittenDataBinding {
  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final EditText address;

  private ActivityAddressChooseBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull AppCompatButton add, @NonNull EditText address) {
    super(bindingComponent, root);
    this.add = add;
    this.address = address;
  }

  @NonNull
  public static ActivityAddressChooseBinding bind(@NonNull View root, @Nullable Object
      bindingComponent) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id naming the first view
    // not found.
    missingId: {
      id = R.id.add;
      AppCompatButton add = ViewBindings.findChildViewById(root, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      return new ActivityAddressChooseBinding(bindingComponent, root, add, address);
    }
    // Turns the numeric id into its resource name for the message; a missing view always ends
    // here, never in a null field.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
