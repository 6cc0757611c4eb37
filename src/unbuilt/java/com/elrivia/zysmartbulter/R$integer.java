/*
 * Holds four integer resource identifiers, assigned once in a static initializer when the class
 * loads. The private constructor prevents instances.
 */
package com.elrivia.zysmartbulter;

public final class R$integer {
  public static int family_name_length;
  
  public static int password_length;
  
  public static int phone_length;
  
  public static int ver_code_length;
  
  static {
    family_name_length = 2131361801;
    ver_code_length = 2131361843;
    password_length = 2131361838;
    phone_length = 2131361839;
  }
  
  private R$integer() {}
}
