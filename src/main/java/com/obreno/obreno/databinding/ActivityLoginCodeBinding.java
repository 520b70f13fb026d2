/*
 * Gives typed access to the id-carrying views of activity_login_code and offers static ways to get
 * a binding, either by inflating that layout or by binding a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in the
 * base bind call, each with R.layout.activity_login_code. The overloads without a component only
 * add DataBindingUtil's default one. The view fields are final and are filled once by the
 * constructor, which a subclass calls with views it has already found.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.obreno.obreno.R;

/**
 * Views of activity_login_code that carry an id, including the code input view.
 */
public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VerificationCodeInputView vcivCode;

  /**
   * A subclass passes the views in the order back, count-down, login, phone, code. Four of them
   * share the TextView type, so a swapped argument still compiles and only shows up as the wrong
   * view at run time.
   */
  protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTv, TextView tvCountDown, TextView tvLogin, TextView tvPhone,
      VerificationCodeInputView vcivCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.tvCountDown = tvCountDown;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.vcivCode = vcivCode;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent view, when given, supplies layout parameters, and attachToRoot decides whether
    // the inflated tree is added to it.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree that is not attached to any container.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
