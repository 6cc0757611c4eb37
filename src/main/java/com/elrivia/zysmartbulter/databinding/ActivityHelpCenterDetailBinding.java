/*
 * Declares the binding for the help-center detail screen. It holds typed references to the
 * included nav bar binding, the create-time and title text views and a web view, plus one bindable
 * HelpCenterDetailBean. A subclass supplies the setter and the logic that copies the bean into the
 * views. The static inflate methods pass the layout to the data-binding runtime, which builds that
 * subclass and fills these final fields through the protected constructor.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean;

public abstract class ActivityHelpCenterDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNavBarBinding layoutNavBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final WebView webWv;

  /**
   * Read by getHelpCenterDetail and by the subclass when it binds; it stays null until
   * setHelpCenterDetail is called.
   */
  @Bindable
  protected HelpCenterDetailBean mHelpCenterDetail;

  protected ActivityHelpCenterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNavBarBinding layoutNavBar, TextView tvCreateTime, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNavBar = layoutNavBar;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
    // Both fields receive the same WebView argument, so code using either name works on one view.
    this.webWv = webView;
  }

  public abstract void setHelpCenterDetail(@Nullable HelpCenterDetailBean helpCenterDetail);

  @Nullable
  public HelpCenterDetailBean getHelpCenterDetail() {
    return mHelpCenterDetail;
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so the two overloads differ only in
    // which component is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root, for example through setContentView.
    return ViewDataBinding.<ActivityHelpCenterDetailBinding>inflateInternal(inflater, R.layout.activity_help_center_detail, null, false, component);
  }
}
