/*
 * Binds one product row of the pay list. Each row has a selection RadioButton, a name, a
 * description, a feature list, a current price and an old price, plus a divider view. The wrapper
 * field is the LinearLayout root itself, the same object getRoot returns. Both inflate methods
 * pass the inflated root to bind. bind looks up each child in order and either builds the instance
 * or throws with the resource name of the first id it could not find.
 */
package com.bj.mindmapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.mindmapping.R;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupDescDivider;

  /**
   * Not looked up by id: bind assigns the root to it, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llProductWrapper;

  @NonNull
  public final RadioButton rbProductItem;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductFeatures;

  @NonNull
  public final TextView tvProductName;

  private ItemPayBinding(@NonNull LinearLayout rootView, @NonNull View groupDescDivider,
      @NonNull LinearLayout llProductWrapper, @NonNull RadioButton rbProductItem,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductFeatures,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.groupDescDivider = groupDescDivider;
    this.llProductWrapper = llProductWrapper;
    this.rbProductItem = rbProductItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFeatures = tvProductFeatures;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before every lookup, so a break always leaves the failing id in it. If
      // group_desc_divider is absent, no later view is searched.
      id = R.id.group_desc_divider;
      View groupDescDivider = rootView.findViewById(id);
      if (groupDescDivider == null) {
        break missingId;
      }

      // Cast between lookups rather than at the end, so a root that is not a LinearLayout throws
      // ClassCastException after the divider is found but before the radio button lookup.
      LinearLayout llProductWrapper = (LinearLayout) rootView;

      id = R.id.rb_product_item;
      RadioButton rbProductItem = rootView.findViewById(id);
      if (rbProductItem == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_features;
      TextView tvProductFeatures = rootView.findViewById(id);
      if (tvProductFeatures == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded. The root is passed twice, as the
      // private rootView and as llProductWrapper.
      return new ItemPayBinding((LinearLayout) rootView, groupDescDivider, llProductWrapper,
          rbProductItem, tvCurrentPrice, tvOldPrice, tvProductDesc, tvProductFeatures,
          tvProductName);
    }
    // Turns the last assigned id, the one whose lookup failed, into its package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
