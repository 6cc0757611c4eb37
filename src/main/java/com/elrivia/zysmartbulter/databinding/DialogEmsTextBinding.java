/*
 * Binds the dialog_ems_text layout to one EditText, three TextViews and two plain Views. inflate
 * creates the tree, bind finds the six views in order and the private constructor stores them.
 * phoneNumberTv and verCodeEditText are the same objects as tvPhoneNumber and etVerCode.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class DialogEmsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvGetVerCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final EditText verCodeEditText;

  /**
   * Receives views that bind has already checked for null; the last two assignments alias existing
   * views rather than looking them up again.
   */
  private DialogEmsTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etVerCode,
      @NonNull View line, @NonNull TextView tvGetVerCode, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etVerCode = etVerCode;
    this.line = line;
    this.tvGetVerCode = tvGetVerCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.phoneNumberTv = tvPhoneNumber;
    this.verCodeEditText = etVerCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException, since
    // inflation itself never attaches.
    View root = inflater.inflate(R.layout.dialog_ems_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmsTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in order: et_ver_code, line, tv_get_ver_code, tv_phone_number, tv_title,
      // v_line. If, say, only tv_title and v_line are absent, the error names tv_title.
      id = R.id.et_ver_code;
      EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      // line and v_line are separate ids, each bound to its own View field.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_get_ver_code;
      TextView tvGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogEmsTextBinding((ConstraintLayout) rootView, etVerCode, line, tvGetVerCode,
          tvPhoneNumber, tvTitle, vLine);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
