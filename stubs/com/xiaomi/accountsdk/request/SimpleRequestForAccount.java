// Stand-in for the vendor account SDK's account request helper: a form POST carrying the account cookies.
package com.xiaomi.accountsdk.request;

import java.io.IOException;
import java.util.Map;

public class SimpleRequestForAccount {
    public static SimpleRequest.StringContent postAsString(String url, Map<String, String> params,
            Map<String, String> cookies, boolean readBody)
            throws IOException, AccessDeniedException, AuthenticationFailureException {
        return SimpleRequest.postAsString(url, params, cookies, null, null, true, null, null);
    }
}
