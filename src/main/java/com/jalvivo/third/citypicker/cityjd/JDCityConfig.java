package com.jalvivo.third.citypicker.cityjd;

/**
 * Settings for JDCityPicker, made through Builder.
 */
public class JDCityConfig {

  /**
   * Which levels are picked; PRO_CITY_DIS picks province, then city, then district.
   */
  public enum ShowType {
    PRO_CITY_DIS
  }

  private JDCityConfig() {
  }

  /** The picker always shows all three levels, PRO_CITY_DIS. */
  public void setShowType(ShowType showType) {
  }

  public static class Builder {

    public JDCityConfig build() {
      return new JDCityConfig();
    }
  }
}
