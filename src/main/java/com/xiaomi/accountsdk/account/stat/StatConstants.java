/*
 * Collects the string keys used for account statistics reporting. Event holds event names, and
 * Param holds the names of the fields attached to an event.
 */
package com.xiaomi.accountsdk.account.stat;

public class StatConstants {

    public static class Event {
        public static final String REQUEST = "request";
        public static final String CLICK = "click";
        public static final String VIEW = "view";

        public static final String LOGIN_OUT = "LoginOut";
    }

    public static class Param {
        public static final String STRING_STATE = "state";

        public static final String LONG_TIME_COST = "time_cost";

        public static final String STRING_REF = "ref";

        /**
         * STRING_TYPE is reported under the key "category", not "type".
         */
        public static final String STRING_TYPE = "category";

        public static final String INT_RESULT = "login_result";

        public static final String STRING_LOGIN_FAIL_REASON = "login_fail_reason";

        public static final String BOOLEAN_EXTRA = "extra_bool";

        public static final String STRING_REF_TIP = "ref_tip";
    }
}
