package com.jalvivo.third.citypicker.bean;

import java.util.List;

/**
 * A city of the city data with its districts, read from the "cityList" key.
 */
public class CityBean {

  private String id;

  private String name;

  private List<DistrictBean> cityList;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<DistrictBean> getCityList() {
    return cityList;
  }
}
