/*
 * Gives typed access to activity_login through eight views held in final fields and set once by
 * the subclass constructor. All inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_login, and the bind overloads ask the registered mapper to build the concrete
 * class for an existing view. The layout declares no variables, so the binding only supplies view
 * references.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.widget.NaviBar;
import com.obreno.obreno.R;

/**
 * Views of activity_login that carry an id, from the navigation bar down to the agreement links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLoginPhonenumber;

  @NonNull
  public final NaviBar naviBar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTips;

  /**
   * The arguments follow the field names in alphabetical order; the subclass reads each from its
   * slot in the index array to match.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginPhonenumber, NaviBar naviBar, TextView topTitle, TextView tvAgreement,
      TextView tvCode, TextView tvLogin, TextView tvPrivacy, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginPhonenumber = etLoginPhonenumber;
    this.naviBar = naviBar;
    this.topTitle = topTitle;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached, with no layout params from a
    // parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds a binding for the given view; the cast needs it to be an
    // ActivityLoginBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
