/*
 * Exposes the id-carrying views of fragment_mine as public final fields and builds instances
 * through static factories. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those either inflate R.layout.fragment_mine through
 * inflateInternal or bind an existing view by the same layout id, and the object returned is cast
 * to this type. A subclass supplies every view through the protected constructor, which stores
 * each one once.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.obreno.R;

/**
 * Views of fragment_mine that carry an id: the profile header and the invite, bind and quit rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlBind;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlQuit;

  @NonNull
  public final TextView tvBindName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTel;

  /**
   * A subclass must follow the parameter order, not the field order: arrow, head, the bind, invite
   * and quit rows, then bind name, code, nickname and tel.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivHead, RelativeLayout rlBind, RelativeLayout rlInvite,
      RelativeLayout rlQuit, TextView tvBindName, TextView tvCode, TextView tvNickname,
      TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.rlBind = rlBind;
    this.rlInvite = rlInvite;
    this.rlQuit = rlQuit;
    this.tvBindName = tvBindName;
    this.tvCode = tvCode;
    this.tvNickname = tvNickname;
    this.tvTel = tvTel;
  }

  /**
   * root gives the new view its layout parameters and becomes its parent only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast here.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
