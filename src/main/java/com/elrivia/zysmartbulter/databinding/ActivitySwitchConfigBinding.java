/*
 * Binds the activity_switch_config layout: two RecyclerViews, a complete button, a TabLayoutBar,
 * the included navigation bar, three TextViews and three background Views. inflate creates the
 * view tree and hands its root to bind. bind finds each required child in a fixed order, wrapping
 * the navigation bar in its own binding between the tab bar and text lookups, and throws with the
 * resource name of the first missing id. An instance is built only from a fully resolved tree, so
 * every field of a returned binding is non-null.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivitySwitchConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * applianceRv and nodeCellRv are separate lists found under different ids; this class does not
   * link them.
   */
  @NonNull
  public final RecyclerView applianceRv;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final RecyclerView nodeCellRv;

  @NonNull
  public final TabLayoutBar tabLayout;

  /**
   * Holds the nested binding for the included navigation bar, created from the view with id
   * top_toolbar_tb.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTip;

  /**
   * The three background views are exposed as plain View, so only View-level properties are
   * reachable without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vBgGray;

  private ActivitySwitchConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView applianceRv, @NonNull Button btnComplete,
      @NonNull RecyclerView nodeCellRv, @NonNull TabLayoutBar tabLayout,
      @NonNull LayoutNavBarBinding topToolbar, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTip, @NonNull View vBg,
      @NonNull View vBgBottom, @NonNull View vBgGray) {
    this.rootView = rootView;
    this.applianceRv = applianceRv;
    this.btnComplete = btnComplete;
    this.nodeCellRv = nodeCellRv;
    this.tabLayout = tabLayout;
    this.topToolbar = topToolbar;
    this.tvDeviceName = tvDeviceName;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTip = tvTip;
    this.vBg = vBg;
    this.vBgBottom = vBgBottom;
    this.vBgGray = vBgGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static ActivitySwitchConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_switch_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchConfigBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A null from any lookup jumps past the return to the exception below; with btn_complete and
    // v_bg_gray both absent, only btn_complete is reported, since it is checked first.
    missingId: {
      id = R.id.appliance_rv;
      RecyclerView applianceRv = ViewBindings.findChildViewById(rootView, id);
      if (applianceRv == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.node_cell_rv;
      RecyclerView nodeCellRv = ViewBindings.findChildViewById(rootView, id);
      if (nodeCellRv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayoutBar tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found; an exception from this call leaves the text
      // and background lookups unchecked.
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The background views are checked last, so their absence is reported only when every list,
      // button, tab bar and text has been found.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.v_bg_gray;
      View vBgGray = ViewBindings.findChildViewById(rootView, id);
      if (vBgGray == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs after every lookup, so a wrong root
      // type throws ClassCastException, not the missing-view message.
      return new ActivitySwitchConfigBinding((ConstraintLayout) rootView, applianceRv, btnComplete,
          nodeCellRv, tabLayout, binding_topToolbar, tvDeviceName, tvSelectedCount, tvTip, vBg,
          vBgBottom, vBgGray);
    }
    // id keeps the failing lookup's value, giving a message such as Missing required view with ID:
    // package:id/tv_selected_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
