/*
 * Holds the typed views of the remote brand select screen: a search field, a nested scroll view,
 * three RecyclerViews, two label texts and an included navigation bar. bind checks the eight ids
 * in order and throws on the first missing one. Both inflate overloads end in bind. Six aliases
 * give second names to every public field except etSearch and tvBrandLabel.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityRemoteBrandSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final NestedScrollView nsl;

  /**
   * bind only finds the three RecyclerViews. No adapter or layout manager is set in this class, so
   * the screen code must attach those before the lists show anything.
   */
  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final RecyclerView rvBrandsHot;

  @NonNull
  public final RecyclerView rvLetters;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvBrandLabel;

  @NonNull
  public final TextView tvLetterLabel;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final TextView letterLabel;

  @NonNull
  public final RecyclerView lettersList;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView hotBrandsList;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  /**
   * Private, so instances come only from bind once every view is known to exist.
   */
  private ActivityRemoteBrandSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull NestedScrollView nsl,
      @NonNull RecyclerView rvBrands, @NonNull RecyclerView rvBrandsHot,
      @NonNull RecyclerView rvLetters, @NonNull LayoutNavBarBinding topToolbarTb,
      @NonNull TextView tvBrandLabel, @NonNull TextView tvLetterLabel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.nsl = nsl;
    this.rvBrands = rvBrands;
    this.rvBrandsHot = rvBrandsHot;
    this.rvLetters = rvLetters;
    this.topToolbarTb = topToolbarTb;
    this.tvBrandLabel = tvBrandLabel;
    this.tvLetterLabel = tvLetterLabel;
    // letterLabel, lettersList, brandsList, scrollView, hotBrandsList and topToolbar take the same
    // references as tvLetterLabel, rvLetters, rvBrands, nsl, rvBrandsHot and topToolbarTb. A
    // change made through either name is visible through the other.
    this.letterLabel = tvLetterLabel;
    this.lettersList = rvLetters;
    this.brandsList = rvBrands;
    this.scrollView = nsl;
    this.hotBrandsList = rvBrandsHot;
    this.topToolbar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteBrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached; the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remote_brand_select, parent, false);
    // The inflater never attaches. This is the only attach, and it requires parent to be non-null
    // when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteBrandSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.et_search;
      // The result is cast by the assignment. A view with this id that is not an AppCompatEditText
      // fails with a ClassCastException instead of the missing-view error.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.nsl;
      NestedScrollView nsl = ViewBindings.findChildViewById(rootView, id);
      if (nsl == null) {
        break missingId;
      }

      id = R.id.rv_brands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.rv_brands_hot;
      RecyclerView rvBrandsHot = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandsHot == null) {
        break missingId;
      }

      id = R.id.rv_letters;
      RecyclerView rvLetters = ViewBindings.findChildViewById(rootView, id);
      if (rvLetters == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // Wrapped only after its null check, so the nested bind always gets a real view.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_brand_label;
      TextView tvBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandLabel == null) {
        break missingId;
      }

      id = R.id.tv_letter_label;
      TextView tvLetterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterLabel == null) {
        break missingId;
      }

      return new ActivityRemoteBrandSelectBinding((ConstraintLayout) rootView, etSearch, nsl,
          rvBrands, rvBrandsHot, rvLetters, binding_topToolbarTb, tvBrandLabel, tvLetterLabel);
    }
    // Reached only through a break. Reports the resource name of the first id that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
