/*
 * ViewBinding for activity_privacy_policy: bind collects a back image, two LinearLayout and
 * WebView pairs for the privacy and terms content, and the root as relativeLayout. Instances come
 * only from bind, reached directly or through either inflate, so all fields are non-null.
 */
package com.nordano.carwashmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordano.carwashmaster.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackOption;

  @NonNull
  public final LinearLayout privacyLy;

  @NonNull
  public final WebView privacyWebview;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout termLy;

  @NonNull
  public final WebView termWebview;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackOption, @NonNull LinearLayout privacyLy,
      @NonNull WebView privacyWebview, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout termLy, @NonNull WebView termWebview) {
    this.rootView = rootView;
    this.imgBackOption = imgBackOption;
    this.privacyLy = privacyLy;
    this.privacyWebview = privacyWebview;
    this.relativeLayout = relativeLayout;
    this.termLy = termLy;
    this.termWebview = termWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated or bound root, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attaching
    // afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in order img_backOption, privacy_ly, privacy_webview, term_ly, term_webview,
    // and the first one not found ends the block with id naming it.
    missingId: {
      id = R.id.img_backOption;
      ImageView imgBackOption = ViewBindings.findChildViewById(rootView, id);
      if (imgBackOption == null) {
        break missingId;
      }

      id = R.id.privacy_ly;
      LinearLayout privacyLy = ViewBindings.findChildViewById(rootView, id);
      if (privacyLy == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      WebView privacyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview == null) {
        break missingId;
      }

      // No lookup here: the root is the relative layout, and the cast runs before the term views
      // are checked, so a wrong root type fails with ClassCastException first.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.term_ly;
      LinearLayout termLy = ViewBindings.findChildViewById(rootView, id);
      if (termLy == null) {
        break missingId;
      }

      id = R.id.term_webview;
      WebView termWebview = ViewBindings.findChildViewById(rootView, id);
      if (termWebview == null) {
        break missingId;
      }

      // rootView and relativeLayout receive the same object.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, imgBackOption, privacyLy,
          privacyWebview, relativeLayout, termLy, termWebview);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
