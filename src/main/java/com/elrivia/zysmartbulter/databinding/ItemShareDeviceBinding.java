/*
 * Base type for the item_share_device data-binding layout, exposing five required child views as
 * final fields. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the
 * layout and returns the concrete binding for it. The shorter overload supplies the default
 * binding component.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public abstract class ItemShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final TextView titleTv;

  /**
   * Concrete subclasses supply the five views. This constructor only stores them and passes the
   * component, root and local field count on.
   */
  protected ItemShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTv, TextView contentTv, ImageView imageIv, CheckBox selectCb,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTv = buttonTv;
    this.contentTv = contentTv;
    this.imageIv = imageIv;
    this.selectCb = selectCb;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout being registered to produce an ItemShareDeviceBinding
    // subclass.
    return (ItemShareDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_device, root, attachToRoot, component);
  }
}
