/*
 * Binds a list item layout that shows a name and a path in two TextViews under a RelativeLayout
 * root. The root is exposed both through getRoot and as the public root field. Every entry point
 * ends in bind, which casts the root, looks up the two text views and throws with the id of
 * whichever one is missing.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class ItemMindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance that getRoot returns, since bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMindName;

  @NonNull
  public final TextView tvMindPath;

  private ItemMindBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView tvMindName, @NonNull TextView tvMindPath) {
    this.rootView = rootView;
    this.root = root;
    this.tvMindName = tvMindName;
    this.tvMindPath = tvMindPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked. No break can run before id is first assigned below.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_mind_name;
      TextView tvMindName = rootView.findViewById(id);
      if (tvMindName == null) {
        break missingId;
      }

      id = R.id.tv_mind_path;
      TextView tvMindPath = rootView.findViewById(id);
      if (tvMindPath == null) {
        break missingId;
      }

      // Reached only when both text views were found. The cast repeats the one above on the same
      // object.
      return new ItemMindBinding((RelativeLayout) rootView, root, tvMindName, tvMindPath);
    }
    // Resolves whichever of tv_mind_name or tv_mind_path was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
