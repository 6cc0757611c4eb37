/*
 * Builds and binds the pop_sex_selector layout, a RelativeLayout holding cancel and confirm text
 * views and a WheelView from the contrarywind library. inflate creates the tree and passes its
 * root to bind, which looks up the three children by id and stores them in final fields. The wheel
 * can be reached as both wvSex and wheelView, one shared object. bind throws if any child is
 * absent, and it casts the root to RelativeLayout, so a root of another type ends in a
 * ClassCastException.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.elrivia.zysmartbulter.R;

public final class PopSexSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wvSex;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final WheelView wheelView;

  private PopSexSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wvSex) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvSex = wvSex;
    this.wheelView = wvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSexSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still shapes the layout
    // params; the addView call below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_sex_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSexSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wv_sex;
      WheelView wvSex = ViewBindings.findChildViewById(rootView, id);
      if (wvSex == null) {
        break missingId;
      }

      return new PopSexSelectorBinding((RelativeLayout) rootView, tvCancel, tvConfirm, wvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
