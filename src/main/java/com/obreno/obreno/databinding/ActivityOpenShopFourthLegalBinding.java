/*
 * Offers static ways to get a binding for activity_open_shop_fourth_legal, by inflating the layout
 * or by binding a view already inflated from it, and declares no fields of its own. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in the base bind call,
 * both with R.layout.activity_open_shop_fourth_legal. Overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.obreno.R;

/**
 * Binding of activity_open_shop_fourth_legal, which has no views with ids; it holds only the root.
 */
public abstract class ActivityOpenShopFourthLegalBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to the base class; the concrete subclass here gives 0, as
   * nothing in the layout is observed.
   */
  protected ActivityOpenShopFourthLegalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOpenShopFourthLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both routes inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopFourthLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenShopFourthLegalBinding>inflateInternal(inflater, R.layout.activity_open_shop_fourth_legal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopFourthLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopFourthLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenShopFourthLegalBinding>inflateInternal(inflater, R.layout.activity_open_shop_fourth_legal, null, false, component);
  }

  public static ActivityOpenShopFourthLegalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopFourthLegalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenShopFourthLegalBinding)bind(component, view, R.layout.activity_open_shop_fourth_legal);
  }
}
