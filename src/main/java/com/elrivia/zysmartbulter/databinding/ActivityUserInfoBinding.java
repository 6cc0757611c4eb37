/*
 * Declares the data-binding contract for the user-info screen: typed references to its views, plus
 * two bindable variables, a signature string and a UserInfoBean, that the layout's expressions
 * read. The setters are abstract, so the concrete binding decides how a new value marks work and
 * schedules a rebind. The getters here just return the stored fields. Instances come from the
 * static inflate methods, not from the protected constructor.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.net.bean.UserInfoBean;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clHeadIcon;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ConstraintLayout clMsgPushId;

  @NonNull
  public final TextView tvSignature;

  /**
   * Nested binding for the included navigation bar, so its children are reached through this
   * field.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvUserNameLabel;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final TextView tvUserId;

  /**
   * Protected so the subclass can read it while executing bindings; callers change it through
   * setSignature so that a rebind follows.
   */
  @Bindable
  protected String signature;

  @Bindable
  protected UserInfoBean userInfo;

  /**
   * _localFieldCount is the number of observable objects the subclass may register for change
   * events.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ConstraintLayout clBirthday, ConstraintLayout clGender,
      ConstraintLayout clHeadIcon, ConstraintLayout clNickname, ImageView ivHeadIcon,
      ConstraintLayout clMsgPushId, TextView tvSignature, LayoutNavBarBinding topToolbar,
      TextView tvBirthday, TextView tvGender, EditText etNickname, TextView tvUserNameLabel,
      ConstraintLayout clUserId, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBirthday = clBirthday;
    this.clGender = clGender;
    this.clHeadIcon = clHeadIcon;
    this.clNickname = clNickname;
    this.ivHeadIcon = ivHeadIcon;
    this.clMsgPushId = clMsgPushId;
    this.tvSignature = tvSignature;
    this.topToolbar = topToolbar;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.etNickname = etNickname;
    this.tvUserNameLabel = tvUserNameLabel;
    this.clUserId = clUserId;
    this.tvUserId = tvUserId;
  }

  public abstract void setSignature(@Nullable String signature);

  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return userInfo;
  }

  @Nullable
  public String getSignature() {
    return signature;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the layout id selects the binding
    // ViewDataBinding builds, and the result is returned as this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }
}
