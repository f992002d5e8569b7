package com.nordano.carwashmaster.extra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in service provider, kept in SharedPreferences across screens and restarts.
 */
public class UserSessionManager {
  private static final String PREF_NAME = "carwash_master_session";
  private static final String KEY_LOGGED_IN = "is_logged_in";
  private static final String KEY_SVP_ID = "svp_id";
  private static final String KEY_ADDRESS = "address";
  private static final String KEY_SVP_NO = "svp_no";
  private static final String KEY_SVP_MOB = "svp_mob";
  private static final String KEY_NAME = "name";
  private static final String KEY_EMAIL = "email";
  private static final String KEY_PIN = "pin";
  private static final String KEY_LAT = "lat";
  private static final String KEY_LNG = "lng";
  private static final String KEY_DOCUMENT = "document";

  private final SharedPreferences pref;

  public UserSessionManager(Context context) {
    pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }

  public void loginUser(String svpId, String address, String svpNo, String svpMob, String name,
      String email, String pin, String lat, String lng, String document) {
    pref.edit()
        .putBoolean(KEY_LOGGED_IN, true)
        .putString(KEY_SVP_ID, svpId)
        .putString(KEY_ADDRESS, address)
        .putString(KEY_SVP_NO, svpNo)
        .putString(KEY_SVP_MOB, svpMob)
        .putString(KEY_NAME, name)
        .putString(KEY_EMAIL, email)
        .putString(KEY_PIN, pin)
        .putString(KEY_LAT, lat)
        .putString(KEY_LNG, lng)
        .putString(KEY_DOCUMENT, document)
        .apply();
  }

  public boolean isUserLoggedIn() {
    return pref.getBoolean(KEY_LOGGED_IN, false);
  }

  public void logoutUser() {
    pref.edit().clear().apply();
  }

  public String getSvpId() {
    return pref.getString(KEY_SVP_ID, null);
  }

  public String getSvpIdNo() {
    return pref.getString(KEY_SVP_NO, null);
  }

  public String getSvpContact() {
    return pref.getString(KEY_SVP_MOB, null);
  }

  public String getSvpName() {
    return pref.getString(KEY_NAME, null);
  }

  public String getSvpAddress() {
    return pref.getString(KEY_ADDRESS, null);
  }

  public String getSvpEmail() {
    return pref.getString(KEY_EMAIL, null);
  }

  public String getSvpPin() {
    return pref.getString(KEY_PIN, null);
  }
}
