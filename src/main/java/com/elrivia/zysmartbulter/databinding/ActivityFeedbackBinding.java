/*
 * Gives typed access to the activity_feedback layout: a submit button, a picture collection view,
 * EditTexts for contact and content, a FlowLayout, two tip TextViews and an included navigation
 * bar. Either inflate overload creates the tree and passes it to bind. bind resolves all eight ids
 * in alphabetical order and throws NullPointerException with the resource name of the first one
 * missing. Five views also have a second field name (navBar, contactEdit, contentEdit, flowLayout,
 * submitButton) bound to the same instance.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.module.widget.PictureCollectionView;
import com.elrivia.zysmartbulter.module.widget.flowlayout.FlowLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PictureCollectionView collectionView;

  @NonNull
  public final EditText etFeedbackContact;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvPicTip;

  @NonNull
  public final TextView tvTypeTip;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, and each argument has already passed its null
   * check.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull PictureCollectionView collectionView, @NonNull EditText etFeedbackContact,
      @NonNull EditText etFeedbackContent, @NonNull FlowLayout flow,
      @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvPicTip,
      @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.collectionView = collectionView;
    this.etFeedbackContact = etFeedbackContact;
    this.etFeedbackContent = etFeedbackContent;
    this.flow = flow;
    this.topToolbarTb = topToolbarTb;
    this.tvPicTip = tvPicTip;
    this.tvTypeTip = tvTypeTip;
    // The aliases take the same parameters as their primary fields, and every field is final, so
    // the two names for a view can never drift apart.
    this.navBar = topToolbarTb;
    this.contactEdit = etFeedbackContact;
    this.contentEdit = etFeedbackContent;
    this.flowLayout = flow;
    this.submitButton = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root rather than the
    // parent. The root is then added by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.collection_view;
      PictureCollectionView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.et_feedback_contact;
      EditText etFeedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContact == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.flow;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The toolbar lookup sits between flow and tv_pic_tip because of alphabetical order. If the
      // toolbar is missing, tv_pic_tip and tv_type_tip are never checked, and the message names
      // top_toolbar_tb.
      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The nested binding resolves the included layout's own children from the toolbar view found
      // above.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, collectionView,
          etFeedbackContact, etFeedbackContent, flow, binding_topToolbarTb, tvPicTip, tvTypeTip);
    }
    // If collection_view were the first id missing, the message would end in
    // ...:id/collection_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
