/*
 * Binds the activity_running_devices layout to typed fields. The layout holds three device lists
 * (running, recent records and closed), each paired with an included empty-state layout and a
 * title. A bottom selection bar holds a count, a select-all checkbox and action buttons. Either
 * inflate overload produces the root and passes it to bind, which resolves eighteen required
 * children in alphabetical id order and builds the instance. The first absent child stops binding
 * with a NullPointerException naming it. Eleven alias fields are second references to bound views
 * or bindings, so a change made through one name shows through the other.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityRunningDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blankV is typed as plain View, so no widget-specific methods are available on it without a
   * cast.
   */
  @NonNull
  public final View blankV;

  @NonNull
  public final ConstraintLayout bottomSelectCl;

  /**
   * Empty-state fields hold LayoutNoDataBinding wrappers of the included layouts, not the raw
   * views; closedEmpty refers to this same wrapper.
   */
  @NonNull
  public final LayoutNoDataBinding closedDeviceEmptyLayout;

  /**
   * controlBtn has the alias confirmBtn. recentlyTurnOnBtn, runningTurnOffBtn and shareAllBtn have
   * no alias, so they are reached only through these names.
   */
  @NonNull
  public final Button controlBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final Button recentlyTurnOnBtn;

  @NonNull
  public final LayoutNoDataBinding recentlyUsedEmptyLayout;

  @NonNull
  public final LayoutNoDataBinding runningDeviceEmptyLayout;

  @NonNull
  public final Button runningTurnOffBtn;

  @NonNull
  public final RecyclerView rvDevicesClosed;

  /**
   * rvDevicesRecords is the list aliased as rvRecentlyUsed; the records and recently-used names
   * refer to one RecyclerView.
   */
  @NonNull
  public final RecyclerView rvDevicesRecords;

  @NonNull
  public final RecyclerView rvDevicesRunning;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final Button shareAllBtn;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvRecentlyTitle;

  @NonNull
  public final TextView tvRunningTitle;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * tvSelectedCount is count_tv and cbSelectAll is select_all_cb, so the bottom bar's count and
   * checkbox are reachable under both names.
   */
  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView rvRunning;

  @NonNull
  public final RecyclerView rvRecentlyUsed;

  @NonNull
  public final RecyclerView rvClosed;

  /**
   * runningEmpty, closedEmpty and recentlyUsedEmpty pair with running_device_empty_layout,
   * closed_device_empty_layout and recently_used_empty_layout respectively.
   */
  @NonNull
  public final LayoutNoDataBinding runningEmpty;

  @NonNull
  public final LayoutNoDataBinding closedEmpty;

  @NonNull
  public final LayoutNoDataBinding recentlyUsedEmpty;

  @NonNull
  public final LayoutNavBarBinding titleBar;

  /**
   * Parameters come in the alphabetical order of their ids, matching the lookup order in bind;
   * nested layouts arrive already wrapped.
   */
  private ActivityRunningDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull View blankV,
      @NonNull ConstraintLayout bottomSelectCl,
      @NonNull LayoutNoDataBinding closedDeviceEmptyLayout, @NonNull Button controlBtn,
      @NonNull TextView countTv, @NonNull Button recentlyTurnOnBtn,
      @NonNull LayoutNoDataBinding recentlyUsedEmptyLayout,
      @NonNull LayoutNoDataBinding runningDeviceEmptyLayout, @NonNull Button runningTurnOffBtn,
      @NonNull RecyclerView rvDevicesClosed, @NonNull RecyclerView rvDevicesRecords,
      @NonNull RecyclerView rvDevicesRunning, @NonNull CheckBox selectAllCb,
      @NonNull Button shareAllBtn, @NonNull LayoutNavBarBinding topToolbarTb,
      @NonNull TextView tvCloseTitle, @NonNull TextView tvRecentlyTitle,
      @NonNull TextView tvRunningTitle) {
    this.rootView = rootView;
    this.blankV = blankV;
    this.bottomSelectCl = bottomSelectCl;
    this.closedDeviceEmptyLayout = closedDeviceEmptyLayout;
    this.controlBtn = controlBtn;
    this.countTv = countTv;
    this.recentlyTurnOnBtn = recentlyTurnOnBtn;
    this.recentlyUsedEmptyLayout = recentlyUsedEmptyLayout;
    this.runningDeviceEmptyLayout = runningDeviceEmptyLayout;
    this.runningTurnOffBtn = runningTurnOffBtn;
    this.rvDevicesClosed = rvDevicesClosed;
    this.rvDevicesRecords = rvDevicesRecords;
    this.rvDevicesRunning = rvDevicesRunning;
    this.selectAllCb = selectAllCb;
    this.shareAllBtn = shareAllBtn;
    this.topToolbarTb = topToolbarTb;
    this.tvCloseTitle = tvCloseTitle;
    this.tvRecentlyTitle = tvRecentlyTitle;
    this.tvRunningTitle = tvRunningTitle;
    // Each alias reuses a parameter, not a new lookup. For example, rvRunning receives
    // rvDevicesRunning and rvClosed receives rvDevicesClosed, so an adapter set on rvRunning is
    // the adapter of rv_devices_running.
    this.bottomLayout = bottomSelectCl;
    this.tvSelectedCount = countTv;
    this.cbSelectAll = selectAllCb;
    this.confirmBtn = controlBtn;
    this.rvRunning = rvDevicesRunning;
    this.rvRecentlyUsed = rvDevicesRecords;
    this.rvClosed = rvDevicesClosed;
    this.runningEmpty = runningDeviceEmptyLayout;
    this.closedEmpty = closedDeviceEmptyLayout;
    this.recentlyUsedEmpty = recentlyUsedEmptyLayout;
    this.titleBar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunningDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return is the inflated layout; true would return the parent
    // and send the parent to bind.
    View root = inflater.inflate(R.layout.activity_running_devices, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The eighteen lookups run from blank_v to tv_running_title. If, say, count_tv and
    // share_all_btn are both absent, the break at count_tv leaves the block and share_all_btn is
    // never checked.
    missingId: {
      id = R.id.blank_v;
      // blank_v only has to exist; any View subclass satisfies this untyped lookup.
      View blankV = ViewBindings.findChildViewById(rootView, id);
      if (blankV == null) {
        break missingId;
      }

      id = R.id.bottom_select_cl;
      ConstraintLayout bottomSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelectCl == null) {
        break missingId;
      }

      id = R.id.closed_device_empty_layout;
      // Included layouts are first found as a plain View so that the null check runs before the
      // nested bind is given the view.
      View closedDeviceEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedDeviceEmptyLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a failure inside the nested bind surfaces
      // before later lookups such as control_btn.
      LayoutNoDataBinding binding_closedDeviceEmptyLayout = LayoutNoDataBinding.bind(closedDeviceEmptyLayout);

      id = R.id.control_btn;
      Button controlBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlBtn == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.recently_turn_on_btn;
      Button recentlyTurnOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentlyTurnOnBtn == null) {
        break missingId;
      }

      id = R.id.recently_used_empty_layout;
      View recentlyUsedEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentlyUsedEmptyLayout == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_recentlyUsedEmptyLayout = LayoutNoDataBinding.bind(recentlyUsedEmptyLayout);

      id = R.id.running_device_empty_layout;
      View runningDeviceEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningDeviceEmptyLayout == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_runningDeviceEmptyLayout = LayoutNoDataBinding.bind(runningDeviceEmptyLayout);

      id = R.id.running_turn_off_btn;
      Button runningTurnOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (runningTurnOffBtn == null) {
        break missingId;
      }

      id = R.id.rv_devices_closed;
      // The generic return is cast to RecyclerView on assignment, so a view of another class with
      // this id throws ClassCastException instead of reaching the null check.
      RecyclerView rvDevicesClosed = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesClosed == null) {
        break missingId;
      }

      id = R.id.rv_devices_records;
      RecyclerView rvDevicesRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesRecords == null) {
        break missingId;
      }

      id = R.id.rv_devices_running;
      RecyclerView rvDevicesRunning = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesRunning == null) {
        break missingId;
      }

      id = R.id.select_all_cb;
      // select_all_cb must be a CheckBox; a plain TextView with this id fails the cast.
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.share_all_btn;
      Button shareAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAllBtn == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The toolbar's nested binding is created before the three title lookups that follow it.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_recently_title;
      TextView tvRecentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_running_title;
      TextView tvRunningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the three empty layouts and the toolbar
      // are passed as their bindings. The root must be a ConstraintLayout for the cast.
      return new ActivityRunningDevicesBinding((ConstraintLayout) rootView, blankV, bottomSelectCl,
          binding_closedDeviceEmptyLayout, controlBtn, countTv, recentlyTurnOnBtn,
          binding_recentlyUsedEmptyLayout, binding_runningDeviceEmptyLayout, runningTurnOffBtn,
          rvDevicesClosed, rvDevicesRecords, rvDevicesRunning, selectAllCb, shareAllBtn,
          binding_topToolbarTb, tvCloseTitle, tvRecentlyTitle, tvRunningTitle);
    }
    // id holds the value set by the step whose lookup returned null, which getResourceName expands
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
