/*
 * Ties the ac_view_drawer_header layout to typed fields: inflate builds the view tree and passes
 * it to bind, which looks up the image and text children by ID and throws if either is absent. A
 * built instance holds final references and returns its RelativeLayout root from getRoot.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class AcViewDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final TextView tvUid;

  private AcViewDrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAccount, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attaching, and the root is then added here; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_view_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcViewDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor; id still holds the ID
    // that failed, so the error message names it.
    missingId: {
      id = R.id.iv_account;
      AppCompatImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      return new AcViewDrawerHeaderBinding((RelativeLayout) rootView, ivAccount, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
