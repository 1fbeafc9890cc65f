// Stand-in for the vendor phone-number SDK's certification obtainer: certifies the SIM's own number for the signed-in account (no carrier server).
package certobtain;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xiaomi.passport.encrypt.SHA256;
import com.xiaomi.phonenum.data.AccountCertification;
import com.xiaomi.phonenum.obtain.PhoneException;

import java.io.IOException;

public class CertificationObtainer {
    private final Context context;

    private CertificationObtainer(Context context) {
        this.context = context;
    }

    public static CertificationObtainer get(Context context) {
        return new CertificationObtainer(context.getApplicationContext());
    }

    @SuppressWarnings("MissingPermission")
    public AccountCertification obtainAccountCertification(int timeoutInMS, String userId, String serviceToken)
            throws PhoneException, IOException {
        if (TextUtils.isEmpty(serviceToken)) throw new IOException("no service token");
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone = tm == null ? null : tm.getLine1Number();
        if (TextUtils.isEmpty(phone)) throw new PhoneException("no phone number on the SIM");
        return new AccountCertification(phone, SHA256.getAsHexString(userId + ":" + phone + ":" + serviceToken));
    }
}
