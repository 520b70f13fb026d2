package com.jalvivo.third.citypicker.bean;

import java.util.List;

/**
 * A province of the city data with its cities, read from the "cityList" key.
 */
public class ProvinceBean {

  private String id;

  private String name;

  private List<CityBean> cityList;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<CityBean> getCityList() {
    return cityList;
  }
}
