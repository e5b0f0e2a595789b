/*
 * Wraps a layout whose only exposed view is its RelativeLayout root, which is returned by getRoot
 * and also held in the public root field. No child lookup is done.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class EmptyFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  private EmptyFriendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFriendBinding bind(@NonNull View rootView) {
    // With no findViewById call that could fail, this check is what turns a null argument into an
    // immediate exception instead of an instance holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. A root that is not a RelativeLayout throws ClassCastException
    // here.
    RelativeLayout root = (RelativeLayout) rootView;

    return new EmptyFriendBinding((RelativeLayout) rootView, root);
  }
}
