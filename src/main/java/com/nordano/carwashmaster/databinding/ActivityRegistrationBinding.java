/*
 * Binds activity_registration as a HandWrittenDataBinding that holds view references only: it
 * declares no variable and no bindViews, so nothing here writes into the views after binding. bind
 * resolves fourteen required children under the root in a fixed order, reuses the root as
 * relativeLayout, and throws on the first child it cannot find. The form has text fields for name,
 * contact and address parts, plus two buttons, two image views and the register button.
 */
package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class ActivityRegistrationBinding extends HandWrittenDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText area;

  @NonNull
  public final EditText buildingName;

  @NonNull
  public final AppCompatButton chooseImage;

  @NonNull
  public final AppCompatButton chooseImageID;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final ImageView imageViewID;

  @NonNull
  public final ImageView imageViewSvp;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pinCode;

  @NonNull
  public final EditText plotNo;

  @NonNull
  public final AppCompatButton registerBtn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText sectorNo;

  /**
   * Takes the root both as a View for super and, separately, as the cast relativeLayout; bind
   * passes the same object for both.
   */
  private ActivityRegistrationBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull EditText address, @NonNull EditText area, @NonNull EditText buildingName,
      @NonNull AppCompatButton chooseImage, @NonNull AppCompatButton chooseImageID,
      @NonNull EditText emailId, @NonNull ImageView imageViewID, @NonNull ImageView imageViewSvp,
      @NonNull EditText name, @NonNull EditText phone, @NonNull EditText pinCode,
      @NonNull EditText plotNo, @NonNull AppCompatButton registerBtn,
      @NonNull RelativeLayout relativeLayout, @NonNull EditText sectorNo) {
    // Hands the component and root to HandWrittenDataBinding before the fields are set.
    super(bindingComponent, root);
    this.address = address;
    this.area = area;
    this.buildingName = buildingName;
    this.chooseImage = chooseImage;
    this.chooseImageID = chooseImageID;
    this.emailId = emailId;
    this.imageViewID = imageViewID;
    this.imageViewSvp = imageViewSvp;
    this.name = name;
    this.phone = phone;
    this.pinCode = pinCode;
    this.plotNo = plotNo;
    this.registerBtn = registerBtn;
    this.relativeLayout = relativeLayout;
    this.sectorNo = sectorNo;
  }

  /**
   * The component is passed through untouched; the lookups do not use it.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View root, @Nullable Object
      bindingComponent) {
    int id;
    // Labeled block: every lookup stores its id before searching, so a break carries the id of the
    // first missing child out to the throw.
    missingId: {
      // The order below decides which child is reported when several are missing: address is
      // checked first and sector_no last.
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      EditText area = ViewBindings.findChildViewById(root, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.building_name;
      EditText buildingName = ViewBindings.findChildViewById(root, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.chooseImage;
      AppCompatButton chooseImage = ViewBindings.findChildViewById(root, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.chooseImageID;
      AppCompatButton chooseImageID = ViewBindings.findChildViewById(root, id);
      if (chooseImageID == null) {
        break missingId;
      }

      id = R.id.emailId;
      EditText emailId = ViewBindings.findChildViewById(root, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.image_view_ID;
      ImageView imageViewID = ViewBindings.findChildViewById(root, id);
      if (imageViewID == null) {
        break missingId;
      }

      id = R.id.image_view_svp;
      ImageView imageViewSvp = ViewBindings.findChildViewById(root, id);
      if (imageViewSvp == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(root, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pinCode;
      EditText pinCode = ViewBindings.findChildViewById(root, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.plot_no;
      EditText plotNo = ViewBindings.findChildViewById(root, id);
      if (plotNo == null) {
        break missingId;
      }

      id = R.id.register_btn;
      AppCompatButton registerBtn = ViewBindings.findChildViewById(root, id);
      if (registerBtn == null) {
        break missingId;
      }

      // Cast of the root placed after register_btn and before sector_no; a root of another type
      // throws ClassCastException here, before sector_no is searched.
      RelativeLayout relativeLayout = (RelativeLayout) root;

      id = R.id.sector_no;
      EditText sectorNo = ViewBindings.findChildViewById(root, id);
      if (sectorNo == null) {
        break missingId;
      }

      // Many arguments share the EditText type, so the compiler cannot catch two swapped here;
      // keep this list in constructor order.
      return new ActivityRegistrationBinding(bindingComponent, root, address, area, buildingName,
          chooseImage, chooseImageID, emailId, imageViewID, imageViewSvp, name, phone, pinCode,
          plotNo, registerBtn, relativeLayout, sectorNo);
    }
    // Reached only by a break out of the block above; getResourceName turns id into the resource
    // name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
