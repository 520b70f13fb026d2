package com.jalvivo.third.citypicker.bean;

/**
 * A district (区/县) of the city data; the last level the picker offers.
 */
public class DistrictBean {

  private String id;

  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
