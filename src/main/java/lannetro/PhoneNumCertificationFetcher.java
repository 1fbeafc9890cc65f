/*
 * Gets a certification for a fixed user and service token, both set once in the constructor. It
 * forwards the caller's context and timeout to the CertificationObtainer for that context.
 */
package lannetro;

import android.content.Context;

import com.xiaomi.phonenum.data.AccountCertification;
import com.xiaomi.phonenum.obtain.PhoneException;
import com.xiaomi.phonenum.procedure.cert.AccountCertificationFetchException;

import java.io.IOException;

import certobtain.CertificationObtainer;

public class PhoneNumCertificationFetcher implements AccountCertificationFetcher {

    public final String userId;
    public final String serviceToken;

    public PhoneNumCertificationFetcher(String userId, String serviceToken) {
        this.userId = userId;
        this.serviceToken = serviceToken;
    }

    @Override
    public AccountCertification fetchCertification(Context context, int timeoutInMS) throws AccountCertificationFetchException {
        // PhoneException and IOException are both wrapped in AccountCertificationFetchException,
        // so callers handle one checked type. Runtime exceptions pass through unchanged.
        try {
            return CertificationObtainer.get(context).obtainAccountCertification(timeoutInMS, userId, serviceToken);
        } catch (PhoneException e) {
            throw new AccountCertificationFetchException(e);
        } catch (IOException e) {
            throw new AccountCertificationFetchException(e);
        }
    }
}
