package com.evlenor.propertybi;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evlenor.propertybi";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 302;

  public static final String VERSION_NAME = "3.0.2";

  public static final String BUILD_TIME = "20211208_184532";

  public static final boolean HTTP_LOG = false;

  public static final Integer HTTP_ENV = 2;

  public static final String GIO_PROJECT_ID_TEST = "YOUR_GIO_PROJECT_ID_TEST";

  public static final String GIO_DATA_SOURCE_ID_TEST = "YOUR_GIO_DATA_SOURCE_ID_TEST";

  public static final String GIO_URL_SCHEME_TEST = "growing.YOUR_GIO_URL_SCHEME_TEST";

  public static final String GIO_DATA_COLLECTION_SERVER_HOST_TEST = "https://collect-test.analytics.example";

  public static final String GIO_PROJECT_ID = "YOUR_GIO_PROJECT_ID";

  public static final String GIO_DATA_SOURCE_ID = "YOUR_GIO_DATA_SOURCE_ID";

  public static final String GIO_URL_SCHEME = "growing.YOUR_GIO_URL_SCHEME";

  public static final String GIO_DATA_COLLECTION_SERVER_HOST = "https://collector.analytics.example";
}
