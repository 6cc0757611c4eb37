/*
 * Base type for the item_sys_message_list data-binding layout, exposing an image, three TextViews
 * and a divider as final fields. inflate resolves to ViewDataBinding.inflateInternal, using the
 * default component unless one is given, and casts the result to this type. The constructor stores
 * each view once and copies the image view into ivImg.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public abstract class ItemSysMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final View dividerView;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivImg;

  /**
   * Subclasses pass the views; ivImg is not a parameter and always equals imageView.
   */
  protected ItemSysMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView timeView, TextView contentView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.ivImg = imageView;
  }

  @NonNull
  public static ItemSysMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSysMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to map to a subclass of this type.
    return (ItemSysMessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sys_message_list, root, attachToRoot, component);
  }
}
