// Stand-in for the vendor passport UI SDK's customisation values: how long the phone-account query runs before skip is offered.
package com.xiaomi.passport.ui.utils;

public class CustomUtils {
    public static final int QUERY_PHONE_ACCOUNT_SECOND = 5;
}
