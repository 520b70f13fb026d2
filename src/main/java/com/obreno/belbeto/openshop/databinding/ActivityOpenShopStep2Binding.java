/*
 * Holds typed references to the views of the second open-shop step layout, among them a WebView, a
 * CheckBox and the next button, plus the included title bar binding. Every static inflate and bind
 * factory passes this layout's id to ViewDataBinding. ViewDataBinding builds the registered
 * binding class, which fills these fields through the protected constructor and links the title
 * bar as a child binding.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

public abstract class ActivityOpenShopStep2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ConstraintLayout stepBar;

  @NonNull
  public final CommonTitleBarBinding titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Only exposed here; the binding itself loads nothing into it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the located views as given, then registers the title bar as a child binding so its
   * rebinds travel with this one.
   */
  protected ActivityOpenShopStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, TextView btnNext, CheckBox cbRead,
      ConstraintLayout stepBar, CommonTitleBarBinding titleLayout, TextView tv1, TextView tv2,
      TextView tv3, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.cbRead = cbRead;
    this.stepBar = stepBar;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.webView = webView;
  }

  /**
   * Attaches to the parent only when attachToRoot is true; otherwise the parent only guides the
   * layout params.
   */
  @NonNull
  public static ActivityOpenShopStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component argument is passed straight through to inflateInternal.
    return ViewDataBinding.<ActivityOpenShopStep2Binding>inflateInternal(inflater, R.layout.activity_open_shop_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityOpenShopStep2Binding>inflateInternal(inflater, R.layout.activity_open_shop_step2, null, false, component);
  }

  public static ActivityOpenShopStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base bind to this type.
    return (ActivityOpenShopStep2Binding)bind(component, view, R.layout.activity_open_shop_step2);
  }
}
