/*
 * Maps this module's layouts to their binding classes in two directions. getDataBinder turns a
 * layout resource id plus the inflated root view into a binding, after checking the root's tag,
 * and getLayoutId turns a tag string back into the resource id. INTERNAL_LAYOUT_ID_LOOKUP gives
 * each layout a small local number for the switch, and the two nested lookup classes hold the
 * reverse tables. Each layout must appear in both tables with the same tag and resource id, or one
 * direction finds it and the other does not.
 */
package com.obreno.belbeto.openshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep1BindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep2BindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep3CompanyBindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep3PersonalBindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep4CompanyBindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep4PersonalBindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep5PersonalBindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep6PersonalBindingImpl;
import com.obreno.belbeto.openshop.databinding.ActivitySetShopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the open-shop layouts to binding classes; layouts of other modules are left to the
 * mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an absent key, which
   * getDataBinder reads as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP1 = 1;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP2 = 2;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP3COMPANY = 3;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP3PERSONAL = 4;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP4COMPANY = 5;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP4PERSONAL = 6;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP5PERSONAL = 7;

  private static final int LAYOUT_ACTIVITYOPENSHOPSTEP6PERSONAL = 8;

  private static final int LAYOUT_ACTIVITYSETSHOP = 9;

  /**
   * Capacity 9, one slot per layout; the keys are R.layout ids and the values are the local
   * numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Nine entries, one per layout, matching the nine switch cases and the nine tags in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step1, LAYOUT_ACTIVITYOPENSHOPSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step2, LAYOUT_ACTIVITYOPENSHOPSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step3_company, LAYOUT_ACTIVITYOPENSHOPSTEP3COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step3_personal, LAYOUT_ACTIVITYOPENSHOPSTEP3PERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step4_company, LAYOUT_ACTIVITYOPENSHOPSTEP4COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step4_personal, LAYOUT_ACTIVITYOPENSHOPSTEP4PERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step5_personal, LAYOUT_ACTIVITYOPENSHOPSTEP5PERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_open_shop_step6_personal, LAYOUT_ACTIVITYOPENSHOPSTEP6PERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obreno.belbeto.openshop.R.layout.activity_set_shop, LAYOUT_ACTIVITYSETSHOP);
  }

  /**
   * Called with the root view of an inflated or bound layout, and it builds a new binding object
   * on each call rather than returning a cached one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in the static block reads as 0, skips the tag checks and ends at the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a binding layout carries a tag such as layout/activity_set_shop_0. A view
      // without one cannot be matched, so it is rejected with an exception rather than a null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its layout, so a view from a different layout
      // passed with this id throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOPENSHOPSTEP1: {
          if("layout/activity_open_shop_step1_0".equals(tag)) {
            return new ActivityOpenShopStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP2: {
          if("layout/activity_open_shop_step2_0".equals(tag)) {
            return new ActivityOpenShopStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP3COMPANY: {
          if("layout/activity_open_shop_step3_company_0".equals(tag)) {
            return new ActivityOpenShopStep3CompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step3_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP3PERSONAL: {
          if("layout/activity_open_shop_step3_personal_0".equals(tag)) {
            return new ActivityOpenShopStep3PersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step3_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP4COMPANY: {
          if("layout/activity_open_shop_step4_company_0".equals(tag)) {
            return new ActivityOpenShopStep4CompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step4_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP4PERSONAL: {
          if("layout/activity_open_shop_step4_personal_0".equals(tag)) {
            return new ActivityOpenShopStep4PersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step4_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP5PERSONAL: {
          if("layout/activity_open_shop_step5_personal_0".equals(tag)) {
            return new ActivityOpenShopStep5PersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step5_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPSTEP6PERSONAL: {
          if("layout/activity_open_shop_step6_personal_0".equals(tag)) {
            return new ActivityOpenShopStep6PersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_step6_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSHOP: {
          if("layout/activity_set_shop_0".equals(tag)) {
            return new ActivitySetShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_shop is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read, so the result is null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view reaches the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/activity_open_shop_step2_0 yields R.layout.activity_open_shop_step2,
    // while a tag from another module is absent and comes back as 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, giving _all; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency mapper covers its own module's layouts, and the list is rebuilt on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    result.add(new com.obreno.baselib.DataBinderMapperImpl());
    result.add(new com.obreno.common_res.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tables are held in nested classes so that each is filled by its static block only when
   * first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR._all is 0, so this maps the only bindable id to its name.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the root-view tags tested in getDataBinder, and the values are the same
     * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_open_shop_step1_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step1);
      sKeys.put("layout/activity_open_shop_step2_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step2);
      sKeys.put("layout/activity_open_shop_step3_company_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step3_company);
      sKeys.put("layout/activity_open_shop_step3_personal_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step3_personal);
      sKeys.put("layout/activity_open_shop_step4_company_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step4_company);
      sKeys.put("layout/activity_open_shop_step4_personal_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step4_personal);
      sKeys.put("layout/activity_open_shop_step5_personal_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step5_personal);
      sKeys.put("layout/activity_open_shop_step6_personal_0", com.obreno.belbeto.openshop.R.layout.activity_open_shop_step6_personal);
      sKeys.put("layout/activity_set_shop_0", com.obreno.belbeto.openshop.R.layout.activity_set_shop);
    }
  }
}
