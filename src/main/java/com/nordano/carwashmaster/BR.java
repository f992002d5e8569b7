/*
 * Bindable variable ids; each value is an index into DataBinderMapperImpl's BR_NAMES.
 */
package com.nordano.carwashmaster;

public class BR {
  public static final int _all = 0;

  public static final int dashboardData = 1;

  public static final int orderDetails = 2;

  public static final int orderHist = 3;
}
