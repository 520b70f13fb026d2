/*
 * Holds typed handles for the views of the step-5 personal layout and gives static factories to
 * obtain them: inflate creates the layout and binding together, bind wraps an already inflated
 * view. A subclass assigns every field once in the constructor.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

/**
 * Views of activity_open_shop_step5_personal that carry an id: the grid the goods kind chips are
 * added to and the margin text.
 */
public abstract class ActivityOpenShopStep5PersonalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * Declared as android.widget.GridLayout, not the androidx one, so only the platform API is
   * available.
   */
  @NonNull
  public final GridLayout container;

  @NonNull
  public final CommonTitleBarBinding titleLayout;

  @NonNull
  public final TextView tvMargin;

  /**
   * Subclass-only; receives the found views in this order, with _localFieldCount 1 for the title
   * bar.
   */
  protected ActivityOpenShopStep5PersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, GridLayout container,
      CommonTitleBarBinding titleLayout, TextView tvMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.container = container;
    this.titleLayout = titleLayout;
    // Placed right after titleLayout is assigned, since it registers that value; tvMargin is set
    // afterwards and is not involved.
    setContainedBinding(this.titleLayout);
    this.tvMargin = tvMargin;
  }

  @NonNull
  public static ActivityOpenShopStep5PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep5PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_open_shop_step5_personal and returns its binding; attachToRoot controls
    // whether the tree is added to root.
    return ViewDataBinding.<ActivityOpenShopStep5PersonalBinding>inflateInternal(inflater, R.layout.activity_open_shop_step5_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep5PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep5PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and nothing attached.
    return ViewDataBinding.<ActivityOpenShopStep5PersonalBinding>inflateInternal(inflater, R.layout.activity_open_shop_step5_personal, null, false, component);
  }

  public static ActivityOpenShopStep5PersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep5PersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for a view inflated from this layout.
    return (ActivityOpenShopStep5PersonalBinding)bind(component, view, R.layout.activity_open_shop_step5_personal);
  }
}
