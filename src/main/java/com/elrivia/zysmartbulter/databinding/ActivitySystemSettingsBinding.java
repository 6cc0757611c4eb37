/*
 * Wraps an inflated system-settings screen so callers reach its rows, labels and toolbar through
 * typed fields instead of repeated view lookups. Both inflate overloads route into bind, which
 * searches the root for each required id in turn and wraps the included toolbar in its own
 * LayoutNavBarBinding. Only after every lookup succeeds does bind call the private constructor. A
 * missing id aborts with a NullPointerException naming that resource, so a returned binding never
 * holds a null reference.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivitySystemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  /**
   * Holds a nested binding for the included navigation bar rather than a view, so its children are
   * reached through this field.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBtnLogout;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Private so that bind is the only way to build one, and bind has already checked every argument
   * for null.
   */
  private ActivitySystemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlAgreement,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull LayoutNavBarBinding topToolbar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvBtnLogout, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.rlNotification = rlNotification;
    this.rlAboutUs = rlAboutUs;
    this.rlAccount = rlAccount;
    this.rlAgreement = rlAgreement;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlFeedback = rlFeedback;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.topToolbar = topToolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvBtnLogout = tvBtnLogout;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is left false; inflating
    // with attaching on would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_system_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block with its id set.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path with id still naming the missing view.
    missingId: {
      id = R.id.notification_rl;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      // The toolbar is an included layout, so it is fetched as a plain View and handed to
      // LayoutNavBarBinding.bind to get its own typed fields.
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_btn_logout;
      TextView tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ActivitySystemSettingsBinding((LinearLayout) rootView, rlNotification, rlAboutUs,
          rlAccount, rlAgreement, rlCheckUpdate, rlClearCache, rlFeedback, rlPrivacyPolicy,
          binding_topToolbar, tvAppVersion, tvBtnLogout, tvCacheSize);
    }
    // getResourceName gives the full resource name, for example one ending in :id/tv_cache_size,
    // so the message points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
