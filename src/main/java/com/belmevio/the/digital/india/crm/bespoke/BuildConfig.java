package com.belmevio.the.digital.india.crm.bespoke;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.belmevio.the.digital.india.crm.bespoke";
}
