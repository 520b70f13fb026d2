/*
 * Loads a province, city and district tree from a JSON asset with Gson and drives three chained
 * list dialogs over it. init must run before showCityPicker, because it sets the context the
 * dialogs are built with. Each pick passes the chosen bean to the next level's dialog through an
 * OnPick callback, and the last pick reports all three beans to the listener.
 */
package com.jalvivo.third.citypicker.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.jalvivo.third.citypicker.Constant;
import com.jalvivo.third.citypicker.OnCityItemClickListener;
import com.jalvivo.third.citypicker.bean.CityBean;
import com.jalvivo.third.citypicker.bean.DistrictBean;
import com.jalvivo.third.citypicker.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of that city's districts, each from a list
 * dialog, and hands the three to the listener. Cancelling any of the dialogs calls onCancel.
 */
public class JDCityPicker {

  private Context context;

  private OnCityItemClickListener listener;

  /**
   * Stays empty when reading the asset throws, so the province dialog then lists nothing.
   */
  private List<ProvinceBean> provinces = new ArrayList<>();

  /**
   * Reads the city data from the asset named by Constant.CITY_DATA.
   */
  public void init(Context context) {
    this.context = context;
    try (Reader reader = new InputStreamReader(context.getAssets().open(Constant.CITY_DATA), "UTF-8")) {
      // Gson fills each ProvinceBean with its nested cityList; list order later matches the
      // dialog's row order.
      provinces = Arrays.asList(new Gson().fromJson(reader, ProvinceBean[].class));
    } catch (IOException e) {
      // An IOException is only printed, and provinces keeps its earlier value.
      e.printStackTrace();
    }
  }

  /** The one way to show needs no settings. */
  public void setConfig(JDCityConfig config) {
  }

  public void setOnCityItemClickListener(OnCityItemClickListener listener) {
    this.listener = listener;
  }

  public void showCityPicker() {
    String[] names = new String[provinces.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = provinces.get(i).getName();
    }
    // which is the tapped row; names were built in list order, so provinces.get(which) is that
    // row's province.
    show("选择省份", names, which -> showCities(provinces.get(which)));
  }

  private void showCities(ProvinceBean province) {
    List<CityBean> cities = province.getCityList();
    String[] names = new String[cities.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = cities.get(i).getName();
    }
    // The province is carried along, so the final callback can report it.
    show("选择城市", names, which -> showDistricts(province, cities.get(which)));
  }

  private void showDistricts(ProvinceBean province, CityBean city) {
    List<DistrictBean> districts = city.getCityList();
    String[] names = new String[districts.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = districts.get(i).getName();
    }
    // Picking a district ends the chain; the listener gets the province and city captured by the
    // earlier lambdas.
    show("选择区县", names, which -> listener.onSelected(province, city, districts.get(which)));
  }

  private void show(String title, String[] names, final OnPick onPick) {
    // A tap on an item dismisses the dialog without cancelling it, so only the negative button or
    // a back press reaches onCancel.
    new AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(names, (dialog, which) -> onPick.onPick(which))
        .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
        .setOnCancelListener(dialog -> listener.onCancel())
        .show();
  }

  private interface OnPick {
    void onPick(int which);
  }
}
