/*
 * Holds the typed views of the node energy screen: two charts, previous and next buttons, a tab
 * bar, a divider and an included navigation bar. bind resolves all seven ids in a fixed order and
 * fails on the first one that is absent. inflate only builds the layout and then defers to bind.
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
import com.github.mikephil.charting.charts.LineChart;
import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivityNodeEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart chartBottom;

  @NonNull
  public final LineChart chartTop;

  @NonNull
  public final View dividerV;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button previousBtn;

  @NonNull
  public final TabLayoutBar tabBar;

  /**
   * A binding for the included navigation layout, not a view. The views inside it are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNodeEnergyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chartBottom, @NonNull LineChart chartTop, @NonNull View dividerV,
      @NonNull Button nextBtn, @NonNull Button previousBtn, @NonNull TabLayoutBar tabBar,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.chartBottom = chartBottom;
    this.chartTop = chartTop;
    this.dividerV = dividerV;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.tabBar = tabBar;
    this.topToolbarTb = topToolbarTb;
    // previousButton, nextButton and topToolbar are set from the same arguments as previousBtn,
    // nextBtn and topToolbarTb. Since all fields are final, each pair of names always points at
    // one object.
    this.previousButton = previousBtn;
    this.nextButton = nextBtn;
    this.topToolbar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNodeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_node_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodeEnergyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chart_bottom;
      // The found view is typed by the assignment. A view with this id but a different class fails
      // with a ClassCastException instead of the missing-view error.
      BarChart chartBottom = ViewBindings.findChildViewById(rootView, id);
      if (chartBottom == null) {
        break missingId;
      }

      id = R.id.chart_top;
      LineChart chartTop = ViewBindings.findChildViewById(rootView, id);
      if (chartTop == null) {
        break missingId;
      }

      id = R.id.divider_v;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      Button previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabLayoutBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a real view.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      return new ActivityNodeEnergyBinding((ConstraintLayout) rootView, chartBottom, chartTop,
          dividerV, nextBtn, previousBtn, tabBar, binding_topToolbarTb);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
