/*
 * Contract for getting an AccountCertification within a timeout in milliseconds; checked failures
 * come out as AccountCertificationFetchException.
 */
package lannetro;

import android.content.Context;

import com.xiaomi.phonenum.data.AccountCertification;
import com.xiaomi.phonenum.procedure.cert.AccountCertificationFetchException;

public interface AccountCertificationFetcher {
    AccountCertification fetchCertification(Context context, int timeoutInMS) throws AccountCertificationFetchException;
}
