/*
 * Declares typed handles to the views of the step-4 company layout and the static ways to obtain
 * them. A binding comes from inflate, which builds the layout and its binding together, or from
 * bind on a view already inflated from that layout; a subclass fills every field once in the
 * constructor. The included title bar is registered as a contained binding so its changes reach
 * this one.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

/**
 * Views of activity_open_shop_step4_company that carry an id: the submitted company details, shown
 * read-only.
 */
public abstract class ActivityOpenShopStep4CompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * Typed as TextView, unlike the other et fields, so EditText methods are not available on it.
   */
  @NonNull
  public final TextView etBusinessLicenseAddress;

  @NonNull
  public final EditText etBusinessLicenseDetailAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etLegalPerson;

  @NonNull
  public final EditText etLegalPersonId;

  @NonNull
  public final EditText etUscc;

  @NonNull
  public final AppCompatImageView ivBusinessLicense;

  @NonNull
  public final AppCompatImageView ivIdcardBack;

  @NonNull
  public final AppCompatImageView ivIdcardFront;

  @NonNull
  public final AppCompatImageView ivOpeningPermit;

  /**
   * A binding for the included common_title_bar rather than a view; the title bar's views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding titleLayout;

  /**
   * Only subclasses call this, with the views already looked up; _localFieldCount sizes the table
   * of observed fields and is 1 in the subclass, for the title bar.
   */
  protected ActivityOpenShopStep4CompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, TextView etBusinessLicenseAddress,
      EditText etBusinessLicenseDetailAddress, EditText etCompanyName, EditText etInvitationCode,
      EditText etLegalPerson, EditText etLegalPersonId, EditText etUscc,
      AppCompatImageView ivBusinessLicense, AppCompatImageView ivIdcardBack,
      AppCompatImageView ivIdcardFront, AppCompatImageView ivOpeningPermit,
      CommonTitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etBusinessLicenseAddress = etBusinessLicenseAddress;
    this.etBusinessLicenseDetailAddress = etBusinessLicenseDetailAddress;
    this.etCompanyName = etCompanyName;
    this.etInvitationCode = etInvitationCode;
    this.etLegalPerson = etLegalPerson;
    this.etLegalPersonId = etLegalPersonId;
    this.etUscc = etUscc;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.ivOpeningPermit = ivOpeningPermit;
    this.titleLayout = titleLayout;
    // Must follow the assignment above, since it registers that field's value; it lets changes and
    // rebinds of the title bar flow through this binding.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityOpenShopStep4CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep4CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_open_shop_step4_company into root, attaching it only when attachToRoot is
    // true, and returns the binding made for the new view tree.
    return ViewDataBinding.<ActivityOpenShopStep4CompanyBinding>inflateInternal(inflater, R.layout.activity_open_shop_step4_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep4CompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep4CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from one, and nothing is attached.
    return ViewDataBinding.<ActivityOpenShopStep4CompanyBinding>inflateInternal(inflater, R.layout.activity_open_shop_step4_company, null, false, component);
  }

  public static ActivityOpenShopStep4CompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep4CompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from this layout and casts it to this type.
    return (ActivityOpenShopStep4CompanyBinding)bind(component, view, R.layout.activity_open_shop_step4_company);
  }
}
