/*
 * Holds typed handles to the step-6 personal layout, only the next button and the included title
 * bar, and offers static inflate and bind factories that return them. A subclass sets both fields
 * in the constructor and registers the title bar as a contained binding.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

/**
 * Views of activity_open_shop_step6_personal that carry an id.
 */
public abstract class ActivityOpenShopStep6PersonalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * Binding of the included title bar, not a view.
   */
  @NonNull
  public final CommonTitleBarBinding titleLayout;

  /**
   * Subclass-only; _localFieldCount is 1 in the subclass, for the title bar.
   */
  protected ActivityOpenShopStep6PersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, CommonTitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.titleLayout = titleLayout;
    // Must follow the titleLayout assignment, because it registers that field's value.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityOpenShopStep6PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep6PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_open_shop_step6_personal, into root only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityOpenShopStep6PersonalBinding>inflateInternal(inflater, R.layout.activity_open_shop_step6_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep6PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep6PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityOpenShopStep6PersonalBinding>inflateInternal(inflater, R.layout.activity_open_shop_step6_personal, null, false, component);
  }

  public static ActivityOpenShopStep6PersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep6PersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for a view of this layout.
    return (ActivityOpenShopStep6PersonalBinding)bind(component, view, R.layout.activity_open_shop_step6_personal);
  }
}
