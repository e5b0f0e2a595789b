/*
 * Gives the edit-input dialog's layout to callers as typed fields: two buttons, a RelativeLayout,
 * an input field, a clear icon and two text views. The two inflate methods and bind all end in
 * bind, which looks up each child under the root in a fixed order. It returns an instance only
 * when every child exists, and otherwise throws with the name of the first missing id. The root
 * must be a LinearLayout, and getRoot returns it.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class DialogEditInputBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. No public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnDelete;

  @NonNull
  public final Button dialogBtnEnter;

  @NonNull
  public final RelativeLayout dialogEditCheckState;

  @NonNull
  public final EditText dialogEditEtInput;

  @NonNull
  public final ImageView dialogEditIvInputClear;

  @NonNull
  public final TextView dialogEditTvHadSameFile;

  @NonNull
  public final TextView dialogEditTvTitle;

  /**
   * Private, so every field is filled through bind with a non-null view.
   */
  private DialogEditInputBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnDelete,
      @NonNull Button dialogBtnEnter, @NonNull RelativeLayout dialogEditCheckState,
      @NonNull EditText dialogEditEtInput, @NonNull ImageView dialogEditIvInputClear,
      @NonNull TextView dialogEditTvHadSameFile, @NonNull TextView dialogEditTvTitle) {
    this.rootView = rootView;
    this.dialogBtnDelete = dialogBtnDelete;
    this.dialogBtnEnter = dialogBtnEnter;
    this.dialogEditCheckState = dialogEditCheckState;
    this.dialogEditEtInput = dialogEditEtInput;
    this.dialogEditIvInputClear = dialogEditIvInputClear;
    this.dialogEditTvHadSameFile = dialogEditTvHadSameFile;
    this.dialogEditTvTitle = dialogEditTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view. When
    // attachToParent is true, the add happens on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_edit_input, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in this order, and the first null ends the block, so only one missing view
    // is reported even if several are absent. For example, if both dialog_btn_enter and
    // dialog_edit_et_input are missing, the message names dialog_btn_enter.
    missingId: {
      id = R.id.dialog_btn_delete;
      Button dialogBtnDelete = rootView.findViewById(id);
      if (dialogBtnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_btn_enter;
      Button dialogBtnEnter = rootView.findViewById(id);
      if (dialogBtnEnter == null) {
        break missingId;
      }

      id = R.id.dialog_edit_check_state;
      RelativeLayout dialogEditCheckState = rootView.findViewById(id);
      if (dialogEditCheckState == null) {
        break missingId;
      }

      id = R.id.dialog_edit_et_input;
      EditText dialogEditEtInput = rootView.findViewById(id);
      if (dialogEditEtInput == null) {
        break missingId;
      }

      id = R.id.dialog_edit_iv_input_clear;
      ImageView dialogEditIvInputClear = rootView.findViewById(id);
      if (dialogEditIvInputClear == null) {
        break missingId;
      }

      id = R.id.dialog_edit_tv_had_same_file;
      TextView dialogEditTvHadSameFile = rootView.findViewById(id);
      if (dialogEditTvHadSameFile == null) {
        break missingId;
      }

      id = R.id.dialog_edit_tv_title;
      TextView dialogEditTvTitle = rootView.findViewById(id);
      if (dialogEditTvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogEditInputBinding((LinearLayout) rootView, dialogBtnDelete, dialogBtnEnter,
          dialogEditCheckState, dialogEditEtInput, dialogEditIvInputClear, dialogEditTvHadSameFile,
          dialogEditTvTitle);
    }
    // id still holds the failed lookup's value, which getResourceName resolves to a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
