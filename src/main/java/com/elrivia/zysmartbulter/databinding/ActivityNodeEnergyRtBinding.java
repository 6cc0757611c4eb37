/*
 * Holds the typed views of the real-time node energy screen: four line charts, a tips text and an
 * included navigation bar. bind checks the six ids in order (current, energy, power, voltage,
 * tips, toolbar) and throws on the first one it cannot find. Both inflate overloads end in bind.
 * The only alias is topToolbar.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.elrivia.zysmartbulter.R;

public final class ActivityNodeEnergyRtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartCurrent;

  @NonNull
  public final LineChart chartEnergy;

  @NonNull
  public final LineChart chartPower;

  @NonNull
  public final LineChart chartVoltage;

  @NonNull
  public final TextView tipsTv;

  /**
   * A binding object for the included navigation layout rather than a plain view.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding topToolbar;

  private ActivityNodeEnergyRtBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartCurrent, @NonNull LineChart chartEnergy,
      @NonNull LineChart chartPower, @NonNull LineChart chartVoltage, @NonNull TextView tipsTv,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.chartCurrent = chartCurrent;
    this.chartEnergy = chartEnergy;
    this.chartPower = chartPower;
    this.chartVoltage = chartVoltage;
    this.tipsTv = tipsTv;
    this.topToolbarTb = topToolbarTb;
    // topToolbar is the same object as topToolbarTb, so code may use either name.
    this.topToolbar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeEnergyRtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNodeEnergyRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_node_energy_rt, parent, false);
    // Attaching is done here rather than by the inflater. A true flag with a null parent fails on
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodeEnergyRtBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chart_current;
      // findChildViewById searches only the root's descendants, never the root itself, so an id
      // set on the root element counts as missing.
      LineChart chartCurrent = ViewBindings.findChildViewById(rootView, id);
      if (chartCurrent == null) {
        break missingId;
      }

      id = R.id.chart_energy;
      LineChart chartEnergy = ViewBindings.findChildViewById(rootView, id);
      if (chartEnergy == null) {
        break missingId;
      }

      id = R.id.chart_power;
      LineChart chartPower = ViewBindings.findChildViewById(rootView, id);
      if (chartPower == null) {
        break missingId;
      }

      id = R.id.chart_voltage;
      LineChart chartVoltage = ViewBindings.findChildViewById(rootView, id);
      if (chartVoltage == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      return new ActivityNodeEnergyRtBinding((ConstraintLayout) rootView, chartCurrent, chartEnergy,
          chartPower, chartVoltage, tipsTv, binding_topToolbarTb);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
