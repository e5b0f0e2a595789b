/*
 * Maps the activity_main layout onto three buttons, a Toolbar and the app's TreeView, held in
 * final fields. inflate creates the hierarchy and passes it to bind, which looks up the five child
 * IDs in a fixed order and throws on the first one that is absent. Only a fully resolved set
 * produces an instance, and getRoot returns its LinearLayout root.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;
import com.bj.mindmapping.customize.treeview.TreeView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddNode;

  @NonNull
  public final Button btnAddSub;

  @NonNull
  public final Button btnSaveMid;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TreeView treeview;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddNode,
      @NonNull Button btnAddSub, @NonNull Button btnSaveMid, @NonNull Toolbar toolbar,
      @NonNull TreeView treeview) {
    this.rootView = rootView;
    this.btnAddNode = btnAddNode;
    this.btnAddSub = btnAddSub;
    this.btnSaveMid = btnSaveMid;
    this.toolbar = toolbar;
    this.treeview = treeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id pointing at that view. For example, a layout missing
    // only toolbar stops after the three buttons and never searches for treeview.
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.treeview;
      TreeView treeview = rootView.findViewById(id);
      if (treeview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, btnAddNode, btnAddSub, btnSaveMid,
          toolbar, treeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
