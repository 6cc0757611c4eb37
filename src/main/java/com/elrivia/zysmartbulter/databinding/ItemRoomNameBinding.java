/*
 * Wraps the item_room_name layout: a ConstraintLayout root holding a bottom line view and a name
 * TextView, both required. inflate creates the tree detached, adds it to the parent on request and
 * hands it to bind. bind looks up bottom_line, then name_tv, and constructs the wrapper only when
 * both exist.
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

import com.elrivia.zysmartbulter.R;

public final class ItemRoomNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView nameTv;

  private ItemRoomNameBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves adding the row to the
    // caller.
    View root = inflater.inflate(R.layout.item_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemRoomNameBinding((ConstraintLayout) rootView, bottomLine, nameTv);
    }
    // Only reached through a break, so id holds whichever of the two ids was being checked when
    // its lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
