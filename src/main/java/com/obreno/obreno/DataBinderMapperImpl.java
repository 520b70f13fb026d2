/*
 * Maps this module's data-binding layouts to their binding classes and answers the other lookups
 * the data-binding runtime asks for. A layout resource ID first becomes a small internal number
 * through a sparse table. That number picks the binding class, but only after the view's tag
 * matches the string expected for that layout. Tag strings map back to layout IDs through a
 * separate hash table, and binding-variable IDs map to names through a one-entry table. Both are
 * held in nested classes whose static blocks run on first use.
 */
package com.obreno.obreno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obreno.obreno.databinding.ActivityAppointmentBindingImpl;
import com.obreno.obreno.databinding.ActivityAppointmentItemBindingImpl;
import com.obreno.obreno.databinding.ActivityIpBindingImpl;
import com.obreno.obreno.databinding.ActivityLoginBindingImpl;
import com.obreno.obreno.databinding.ActivityLoginCodeBindingImpl;
import com.obreno.obreno.databinding.ActivityMainBindingImpl;
import com.obreno.obreno.databinding.ActivityOpenShopFourthLegalBindingImpl;
import com.obreno.obreno.databinding.ActivityOpenShopFourthPersonBindingImpl;
import com.obreno.obreno.databinding.ActivityOpenShopThreeLegalBindingImpl;
import com.obreno.obreno.databinding.ActivitySendCodeBindingImpl;
import com.obreno.obreno.databinding.FragmentInformationBindingImpl;
import com.obreno.obreno.databinding.FragmentMineBindingImpl;
import com.obreno.obreno.databinding.FragmentWorkBindingImpl;
import com.obreno.obreno.databinding.ItemMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 14 with no gaps. Zero is left unused because a miss in the
   * sparse table returns zero, so a new layout must take the next unused positive number.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENT = 1;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTITEM = 2;

  private static final int LAYOUT_ACTIVITYIP = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYOPENSHOPFOURTHLEGAL = 7;

  private static final int LAYOUT_ACTIVITYOPENSHOPFOURTHPERSON = 8;

  private static final int LAYOUT_ACTIVITYOPENSHOPTHREELEGAL = 9;

  private static final int LAYOUT_ACTIVITYSENDCODE = 10;

  private static final int LAYOUT_FRAGMENTINFORMATION = 11;

  private static final int LAYOUT_FRAGMENTMINE = 12;

  private static final int LAYOUT_FRAGMENTWORK = 13;

  private static final int LAYOUT_ITEMMAIN = 14;

  /**
   * Maps a layout resource ID from R to its internal number; the capacity of 14 matches the
   * fourteen layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each put pairs one layout resource with one internal number, and the switch in getDataBinder
    // relies on every number here having a matching case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment, LAYOUT_ACTIVITYAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_item, LAYOUT_ACTIVITYAPPOINTMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_shop_fourth_legal, LAYOUT_ACTIVITYOPENSHOPFOURTHLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_shop_fourth_person, LAYOUT_ACTIVITYOPENSHOPFOURTHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_shop_three_legal, LAYOUT_ACTIVITYOPENSHOPTHREELEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_code, LAYOUT_ACTIVITYSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main, LAYOUT_ITEMMAIN);
  }

  /**
   * Builds the binding for a single root view. An unknown layout ID yields null; a known one
   * requires the view's tag to equal that layout's expected tag, otherwise it throws. For example,
   * R.layout.item_main looks up 14, and a view tagged "layout/item_main_0" gets an
   * ItemMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, which the check below treats as a layout this
    // mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is rejected with a RuntimeException rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by string equality, and only the tag ending in _0 is accepted.
      // Any other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPOINTMENT: {
          if("layout/activity_appointment_0".equals(tag)) {
            return new ActivityAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTMENTITEM: {
          if("layout/activity_appointment_item_0".equals(tag)) {
            return new ActivityAppointmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIP: {
          if("layout/activity_ip_0".equals(tag)) {
            return new ActivityIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPFOURTHLEGAL: {
          if("layout/activity_open_shop_fourth_legal_0".equals(tag)) {
            return new ActivityOpenShopFourthLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_fourth_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPFOURTHPERSON: {
          if("layout/activity_open_shop_fourth_person_0".equals(tag)) {
            return new ActivityOpenShopFourthPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_fourth_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSHOPTHREELEGAL: {
          if("layout/activity_open_shop_three_legal_0".equals(tag)) {
            return new ActivityOpenShopThreeLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_shop_three_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDCODE: {
          if("layout/activity_send_code_0".equals(tag)) {
            return new ActivitySendCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORK: {
          if("layout/fragment_work_0".equals(tag)) {
            return new FragmentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAIN: {
          if("layout/item_main_0".equals(tag)) {
            return new ItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs missing from the lookup table, since every known case either
    // returns or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for unknown layouts. For a
   * known layout it only requires a tag on the first view and then also returns null, so no
   * binding is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/fragment_mine_0" to R.layout.fragment_mine. A null
   * or unregistered tag returns 0, and the null check before the ternary keeps a missing entry
   * from being unboxed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ID 0 is registered, giving "_all"; any other ID returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call with five new mappers, one per dependent module, so the
   * runtime can also resolve layouts and IDs that those modules define. The initial capacity
   * equals that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    result.add(new com.obreno.baselib.DataBinderMapperImpl());
    result.add(new com.obreno.common_res.DataBinderMapperImpl());
    result.add(new com.obreno.belbeto.openshop.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table; its static block runs the first time
   * convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, filled on first access from getLayoutId. Its fourteen keys
   * are the same tag strings the getDataBinder switch accepts, so adding a layout means updating
   * this table, the switch and the sparse table above together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_appointment_0", com.obreno.obreno.R.layout.activity_appointment);
      sKeys.put("layout/activity_appointment_item_0", com.obreno.obreno.R.layout.activity_appointment_item);
      sKeys.put("layout/activity_ip_0", com.obreno.obreno.R.layout.activity_ip);
      sKeys.put("layout/activity_login_0", com.obreno.obreno.R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", com.obreno.obreno.R.layout.activity_login_code);
      sKeys.put("layout/activity_main_0", com.obreno.obreno.R.layout.activity_main);
      sKeys.put("layout/activity_open_shop_fourth_legal_0", com.obreno.obreno.R.layout.activity_open_shop_fourth_legal);
      sKeys.put("layout/activity_open_shop_fourth_person_0", com.obreno.obreno.R.layout.activity_open_shop_fourth_person);
      sKeys.put("layout/activity_open_shop_three_legal_0", com.obreno.obreno.R.layout.activity_open_shop_three_legal);
      sKeys.put("layout/activity_send_code_0", com.obreno.obreno.R.layout.activity_send_code);
      sKeys.put("layout/fragment_information_0", com.obreno.obreno.R.layout.fragment_information);
      sKeys.put("layout/fragment_mine_0", com.obreno.obreno.R.layout.fragment_mine);
      sKeys.put("layout/fragment_work_0", com.obreno.obreno.R.layout.fragment_work);
      sKeys.put("layout/item_main_0", com.obreno.obreno.R.layout.item_main);
    }
  }
}
