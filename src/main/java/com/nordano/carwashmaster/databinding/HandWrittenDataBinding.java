package com.nordano.carwashmaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What every hand-written data binding here shares in place of the data-binding compiler's output:
 * the pending-rebind flag and no observable fields. A binding with a layout variable overrides
 * setVariable and bindViews.
 */
public abstract class HandWrittenDataBinding extends ViewDataBinding {
  private boolean dirty;

  HandWrittenDataBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  /** Marks the views out of date; they are set on the next frame. */
  protected void rebind() {
    dirty = true;
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    rebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    bindViews();
  }

  /** Sets the views from the layout variables. */
  protected void bindViews() {
  }
}
