package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class ActivityAddressChooseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final EditText address;

  private boolean dirty;

  private ActivityAddressChooseBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull AppCompatButton add, @NonNull EditText address) {
    super(bindingComponent, root, 0);
    this.add = add;
    this.address = address;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
  }

  @NonNull
  public static ActivityAddressChooseBinding bind(@NonNull View root, @Nullable Object
      bindingComponent) {
    int id;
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
