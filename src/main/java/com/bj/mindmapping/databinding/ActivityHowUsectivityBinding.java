/*
 * Connects the activity_how_usectivity layout to five text views, tv_help1 through tv_help5,
 * stored in final fields. inflate builds the tree and passes it to bind, which checks all five IDs
 * one after another and either returns a complete binding or throws, so no instance exists with a
 * null field.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class ActivityHowUsectivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelp3;

  @NonNull
  public final TextView tvHelp4;

  @NonNull
  public final TextView tvHelp5;

  private ActivityHowUsectivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelp1,
      @NonNull TextView tvHelp2, @NonNull TextView tvHelp3, @NonNull TextView tvHelp4,
      @NonNull TextView tvHelp5) {
    this.rootView = rootView;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvHelp3 = tvHelp3;
    this.tvHelp4 = tvHelp4;
    this.tvHelp5 = tvHelp5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowUsectivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowUsectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is, because attachment happens through the
    // explicit addView call, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_how_usectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowUsectivityBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in numeric order. If tv_help1 through tv_help3 exist but tv_help4 does not,
    // the block exits with id set to tv_help4, and tv_help5 is never looked up.
    missingId: {
      id = R.id.tv_help1;
      TextView tvHelp1 = rootView.findViewById(id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_help2;
      TextView tvHelp2 = rootView.findViewById(id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tv_help3;
      TextView tvHelp3 = rootView.findViewById(id);
      if (tvHelp3 == null) {
        break missingId;
      }

      id = R.id.tv_help4;
      TextView tvHelp4 = rootView.findViewById(id);
      if (tvHelp4 == null) {
        break missingId;
      }

      id = R.id.tv_help5;
      TextView tvHelp5 = rootView.findViewById(id);
      if (tvHelp5 == null) {
        break missingId;
      }

      return new ActivityHowUsectivityBinding((LinearLayout) rootView, tvHelp1, tvHelp2, tvHelp3,
          tvHelp4, tvHelp5);
    }
    // Reached only after a break; the NullPointerException carries the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
