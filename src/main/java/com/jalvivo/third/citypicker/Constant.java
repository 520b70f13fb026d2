/*
 * Names the asset file holding the city picker's China city data.
 */
package com.jalvivo.third.citypicker;

public class Constant {

  public static final String CITY_DATA = "china_city_data.json";

}
