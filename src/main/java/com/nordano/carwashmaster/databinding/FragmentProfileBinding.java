package com.nordano.carwashmaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

/**
 * Holds fragment_profile: the picture, the stored details and the privacy and logout rows.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout privacyLy;

  @NonNull
  public final TextView svpAddress;

  @NonNull
  public final TextView svpEmail;

  @NonNull
  public final TextView svpId;

  @NonNull
  public final TextView svpName;

  @NonNull
  public final TextView svpNumber;

  @NonNull
  public final TextView svpPincode;

  @NonNull
  public final TextView uploadPhoto;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView imageProfile,
      @NonNull LinearLayout logout, @NonNull LinearLayout privacyLy, @NonNull TextView svpAddress,
      @NonNull TextView svpEmail, @NonNull TextView svpId, @NonNull TextView svpName,
      @NonNull TextView svpNumber, @NonNull TextView svpPincode, @NonNull TextView uploadPhoto) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.logout = logout;
    this.privacyLy = privacyLy;
    this.svpAddress = svpAddress;
    this.svpEmail = svpEmail;
    this.svpId = svpId;
    this.svpName = svpName;
    this.svpNumber = svpNumber;
    this.svpPincode = svpPincode;
    this.uploadPhoto = uploadPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy_ly;
      LinearLayout privacyLy = ViewBindings.findChildViewById(rootView, id);
      if (privacyLy == null) {
        break missingId;
      }

      id = R.id.svp_address;
      TextView svpAddress = ViewBindings.findChildViewById(rootView, id);
      if (svpAddress == null) {
        break missingId;
      }

      id = R.id.svp_email;
      TextView svpEmail = ViewBindings.findChildViewById(rootView, id);
      if (svpEmail == null) {
        break missingId;
      }

      id = R.id.svp_id;
      TextView svpId = ViewBindings.findChildViewById(rootView, id);
      if (svpId == null) {
        break missingId;
      }

      id = R.id.svp_name;
      TextView svpName = ViewBindings.findChildViewById(rootView, id);
      if (svpName == null) {
        break missingId;
      }

      id = R.id.svp_number;
      TextView svpNumber = ViewBindings.findChildViewById(rootView, id);
      if (svpNumber == null) {
        break missingId;
      }

      id = R.id.svp_pincode;
      TextView svpPincode = ViewBindings.findChildViewById(rootView, id);
      if (svpPincode == null) {
        break missingId;
      }

      id = R.id.upload_photo;
      TextView uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ScrollView) rootView, imageProfile, logout, privacyLy,
          svpAddress, svpEmail, svpId, svpName, svpNumber, svpPincode, uploadPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
