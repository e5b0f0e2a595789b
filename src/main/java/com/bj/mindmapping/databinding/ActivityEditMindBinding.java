/*
 * Wraps the activity_edit_mind layout, holding three buttons and the app's TreeView as final
 * fields. inflate creates the view hierarchy and passes it to bind, which finds each child by ID
 * and builds a binding only if all four are found; getRoot returns the LinearLayout root.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;
import com.bj.mindmapping.customize.treeview.TreeView;

public final class ActivityEditMindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddNode;

  @NonNull
  public final Button btnAddSub;

  @NonNull
  public final Button btnSaveMid;

  @NonNull
  public final TreeView treeview;

  private ActivityEditMindBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddNode,
      @NonNull Button btnAddSub, @NonNull Button btnSaveMid, @NonNull TreeView treeview) {
    this.rootView = rootView;
    this.btnAddNode = btnAddNode;
    this.btnAddSub = btnAddSub;
    this.btnSaveMid = btnSaveMid;
    this.treeview = treeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView below adds the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_mind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with the button IDs first and treeview last, and the first one
    // that returns null ends the search.
    missingId: {
      id = R.id.btn_add_node;
      Button btnAddNode = rootView.findViewById(id);
      if (btnAddNode == null) {
        break missingId;
      }

      id = R.id.btn_add_sub;
      Button btnAddSub = rootView.findViewById(id);
      if (btnAddSub == null) {
        break missingId;
      }

      id = R.id.btn_save_mid;
      Button btnSaveMid = rootView.findViewById(id);
      if (btnSaveMid == null) {
        break missingId;
      }

      id = R.id.treeview;
      TreeView treeview = rootView.findViewById(id);
      if (treeview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind gets a view of another type
      // that still contains all four IDs.
      return new ActivityEditMindBinding((LinearLayout) rootView, btnAddNode, btnAddSub,
          btnSaveMid, treeview);
    }
    // getResourceName turns the failing int ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
