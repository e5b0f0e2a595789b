/*
 * Gives the pay screen's layout to callers as fourteen typed public view fields, so no caller has
 * to look up each view by id. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both routes end in bind, which finds every
 * view once and then either returns a fully filled instance or throws. The root must be a
 * NestedScrollView, and it is also exposed as scrollView, so both fields point at one object.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public scrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final ImageView ivAlipayCheckbox;

  @NonNull
  public final ImageView ivWxPayCheckbox;

  @NonNull
  public final View paySpliter;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not found by id: bind takes it from the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View vbtnAliPay;

  @NonNull
  public final View vbtnWxPay;

  @NonNull
  public final ImageView wxPayIcon;

  @NonNull
  public final TextView wxPayText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPayBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout container,
      @NonNull EditText etContactPhone, @NonNull FrameLayout flAlipay, @NonNull FrameLayout flWxPay,
      @NonNull ImageView ivAlipayCheckbox, @NonNull ImageView ivWxPayCheckbox,
      @NonNull View paySpliter, @NonNull RecyclerView recyclerview,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvPay, @NonNull View vbtnAliPay,
      @NonNull View vbtnWxPay, @NonNull ImageView wxPayIcon, @NonNull TextView wxPayText) {
    this.rootView = rootView;
    this.container = container;
    this.etContactPhone = etContactPhone;
    this.flAlipay = flAlipay;
    this.flWxPay = flWxPay;
    this.ivAlipayCheckbox = ivAlipayCheckbox;
    this.ivWxPayCheckbox = ivWxPayCheckbox;
    this.paySpliter = paySpliter;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
    this.tvPay = tvPay;
    this.vbtnAliPay = vbtnAliPay;
    this.vbtnWxPay = vbtnWxPay;
    this.wxPayIcon = wxPayIcon;
    this.wxPayText = wxPayText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent, which is the view bind needs. The parent is used only to build the root's
    // layout params, and the add is done explicitly below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found.
    // Only a complete set of views reaches the return inside it. For example, if etContactPhone is
    // absent, id equals R.id.etContactPhone at the break, and the exception names that id, even
    // though container was already found.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = rootView.findViewById(id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.flAlipay;
      FrameLayout flAlipay = rootView.findViewById(id);
      if (flAlipay == null) {
        break missingId;
      }

      id = R.id.flWxPay;
      FrameLayout flWxPay = rootView.findViewById(id);
      if (flWxPay == null) {
        break missingId;
      }

      id = R.id.ivAlipayCheckbox;
      ImageView ivAlipayCheckbox = rootView.findViewById(id);
      if (ivAlipayCheckbox == null) {
        break missingId;
      }

      id = R.id.ivWxPayCheckbox;
      ImageView ivWxPayCheckbox = rootView.findViewById(id);
      if (ivWxPayCheckbox == null) {
        break missingId;
      }

      id = R.id.paySpliter;
      View paySpliter = rootView.findViewById(id);
      if (paySpliter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Cast instead of a lookup, so a root of another type throws ClassCastException here instead
      // of going through the missing-view path.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.vbtnAliPay;
      View vbtnAliPay = rootView.findViewById(id);
      if (vbtnAliPay == null) {
        break missingId;
      }

      id = R.id.vbtnWxPay;
      View vbtnWxPay = rootView.findViewById(id);
      if (vbtnWxPay == null) {
        break missingId;
      }

      id = R.id.wxPayIcon;
      ImageView wxPayIcon = rootView.findViewById(id);
      if (wxPayIcon == null) {
        break missingId;
      }

      id = R.id.wxPayText;
      TextView wxPayText = rootView.findViewById(id);
      if (wxPayText == null) {
        break missingId;
      }

      return new ActivityPayBinding((NestedScrollView) rootView, container, etContactPhone,
          flAlipay, flWxPay, ivAlipayCheckbox, ivWxPayCheckbox, paySpliter, recyclerview,
          scrollView, tvPay, vbtnAliPay, vbtnWxPay, wxPayIcon, wxPayText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
