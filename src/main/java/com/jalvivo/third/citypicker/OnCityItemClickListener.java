/*
 * Callback for the city picker: receives the chosen province, city and district, or a cancel.
 */
package com.jalvivo.third.citypicker;

import com.jalvivo.third.citypicker.bean.CityBean;
import com.jalvivo.third.citypicker.bean.DistrictBean;
import com.jalvivo.third.citypicker.bean.ProvinceBean;

public interface OnCityItemClickListener {

  void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

  void onCancel();
}
