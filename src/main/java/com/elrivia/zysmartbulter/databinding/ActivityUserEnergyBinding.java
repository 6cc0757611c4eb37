/*
 * Binds the user-energy screen. inflate inflates the layout and passes it to bind, which looks up
 * the bar chart, the previous and next buttons, the tab bar and the included toolbar by id. The
 * lookups run in a fixed order and stop at the first absent view, which raises a
 * NullPointerException carrying that resource name. Otherwise the private constructor stores all
 * five references together with the ConstraintLayout root.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivityUserEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A chart view from the MPAndroidChart library, typed directly so callers can set its data
   * without casting.
   */
  @NonNull
  public final BarChart chartBottom;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final TabLayoutBar tabBar;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  private ActivityUserEnergyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chartBottom, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull TabLayoutBar tabBar, @NonNull LayoutNavBarBinding topToolbar) {
    this.rootView = rootView;
    this.chartBottom = chartBottom;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.tabBar = tabBar;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root; attaching, when
    // asked for, is done by hand on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEnergyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.chart_bottom;
      BarChart chartBottom = ViewBindings.findChildViewById(rootView, id);
      if (chartBottom == null) {
        break missingId;
      }

      // Looked up by next_btn even though the field reads btnNext; the lookup follows the XML id,
      // so that id must stay in the layout.
      id = R.id.next_btn;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabLayoutBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // The toolbar comes from an included layout, so the constructor receives its binding rather
      // than the raw view.
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityUserEnergyBinding((ConstraintLayout) rootView, chartBottom, btnNext,
          btnPrevious, tabBar, binding_topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
