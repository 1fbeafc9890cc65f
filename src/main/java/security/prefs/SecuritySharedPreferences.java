/*
 * Wraps a preferences file so each value is kept as an encrypted Base64 string in a companion
 * file. Construction opens both files and starts a thread that copies every plain entry,
 * encrypted, into the companion file and then deletes or empties the plain one. Every read, edit
 * and listener call first blocks in waitForReady until that thread sets ready under the shared
 * lock. SecureEditor turns each typed value into text, encrypts it with a cipher salted per key
 * and stores it as a string; the typed getters reverse this and fall back to the default on a
 * missing, undecryptable or unparsable value.
 */
package security.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.common.crypt.security.keystore.CipherException;
import com.xiaomi.fitness.common.log.Logger;
import com.xiaomi.fitness.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import crypto.CryptoCipher;
import factory.CipherFactory;

public class SecuritySharedPreferences implements SharedPreferences {

    public static final String TAG = "SecuritySharedPreferences";

    /**
     * Monitor that guards migration and that waitForReady waits on; migrate notifies it when done.
     */
    public final Object lock = new Object();

    @NonNull
    public final String prefsName;
    public String secFileName;

    /**
     * The companion file; it holds only encrypted strings, whatever type was written.
     */
    public final SharedPreferences delegate;

    /**
     * Chooses createStrong over create in getCipher for every key.
     */
    public final boolean strong;

    /**
     * Becomes true only at the end of migrate; being volatile lets waitForReady skip the lock once
     * it is set.
     */
    public volatile boolean ready;

    /**
     * Every put stores a string, so the original type is not recorded and a value must be read
     * with the matching getter; putInt(k, 7) stores encrypted "7", which getInt parses but
     * getBoolean turns into false.
     */
    public class SecureEditor implements Editor {

        public final Editor delegate;

        public SecureEditor(Editor delegate) {
            this.delegate = delegate;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            // A null value or a failed encryption yields null, and the platform editor treats
            // putString with null as removing the key.
            String s = serializeAndEncrypt(key, value);
            delegate.putString(key, s);
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            delegate.putString(key, serializeAndEncrypt(key, values));
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            delegate.putString(key, serializeAndEncrypt(key, value));
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegate.putString(key, serializeAndEncrypt(key, value));
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegate.putString(key, serializeAndEncrypt(key, value));
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            delegate.putString(key, serializeAndEncrypt(key, value));
            return this;
        }

        @Override
        public Editor remove(String key) {
            delegate.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            delegate.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return delegate.commit();
        }

        @Override
        public void apply() {
            delegate.apply();
        }
    }

    /**
     * @see #SecuritySharedPreferences(Context, String, boolean)
     * @param context 上下文情况
     * @param prefsName 文件名
     */
    public SecuritySharedPreferences(@NonNull Context context, @NonNull String prefsName) {
        this(context, prefsName, false);
    }

    /**
     * 从 {@link SharedPreferences} 文件中读取并加密其 K/V 对, 并提供动态解密读取.
     * @param context 上下文情况
     * @param prefsName 文件名
     * @param strong True 使用强加密模式
     */
    public SecuritySharedPreferences(@NonNull Context context, @NonNull String prefsName, boolean strong) {
        // strong is assigned before the secure file is opened, so migration encrypts with it.
        this.prefsName = Objects.requireNonNull(prefsName);
        this.strong = strong;
        SharedPreferences prefsSec = this.openSecurePrefs(context, prefsName);
        this.delegate = prefsSec;
    }

    @NonNull
    public final SharedPreferences openSecurePrefs(@NonNull Context context, @NonNull String prefsName) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The assignment records the companion name; prefsName settings gives .settings.sec.
        SharedPreferences prefsSec = context.getSharedPreferences(secFileName = secFileNameFor(prefsName),
                Context.MODE_PRIVATE);
        // 尝试异步迁移
        migrateInBackground(context, prefsName, prefs, prefsSec);
        return prefsSec;
    }
    public final void migrateInBackground(@NonNull Context context, @NonNull String prefsName,
                                     @NonNull SharedPreferences prefs, @NonNull SharedPreferences prefsSec) {
        Context safeContext = UIUtils.getSafeContext(context);
        WeakReference<Context> contextRef = new WeakReference<>(safeContext);
        // The weak reference lets the Context be collected while migration runs; migrate then
        // clears the plain file instead of deleting it.
        Thread thread = new Thread(() -> migrate(prefs, prefsSec, contextRef, prefsName));
        thread.setName("sec:" + prefsName);
        thread.start();
    }

    public static String secFileNameFor(String prefsName) {
        return "." + prefsName + ".sec";
    }

    public final void migrate(@NonNull SharedPreferences prefs, @NonNull SharedPreferences prefsSec,
                         @NonNull WeakReference<Context> contextRef, @NonNull String prefsName) {

        synchronized (lock) {
            Map<String, ?> all = prefs.getAll();
            if (!all.isEmpty()) {
                Editor edit = prefsSec.edit();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    Object v = entry.getValue();
                    String k = entry.getKey();
                    // Each plain value of any type is stringified and encrypted under its own key,
                    // so ints or booleans become encrypted text that the typed getters parse back.
                    edit.putString(k, serializeAndEncrypt(k, v));
                }
                // apply updates the in-memory copy at once, so readers released below see the
                // migrated values before the disk write ends.
                edit.apply();
            }

            Context ctx;
            // deleteSharedPreferences exists from API 24; older devices, or a collected Context,
            // empty the plain file instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (ctx = contextRef.get()) != null) {
                ctx.deleteSharedPreferences(prefsName);
            } else {
                prefs.edit().clear().apply();
            }

            ready = true;
            lock.notifyAll();
        }

    }

    public final void waitForReady() {
        if (ready) return;
        synchronized (lock) {
            // Loops to tolerate spurious wakeups; an interrupt is swallowed and the thread keeps
            // waiting.
            while (!this.ready) {
                try {
                    // 读取时会阻塞到数据迁移完成
                    lock.wait();
                } catch (InterruptedException ignore) {
                }
            }
            lock.notifyAll();
        }

    }

    /**
     * @return 加密后文件的文件名.
     */
    public String getSecFileName() {
        return secFileName;
    }

    @Nullable
    public final String serializeAndEncrypt(String k, Object v) {
        if (v == null) {
            return null;
        } else if (v instanceof Set) {
            // A set is stored as a JSON array of its strings in iteration order, so {a, b} may
            // become ["a","b"]; getStringSet parses it back.
            String[] strings = ((Set<String>) v).toArray(new String[0]);
            JSONArray jsonArray = new JSONArray();
            for (String string : strings) {
                jsonArray.put(string);
            }
            v = jsonArray.toString();
        }

        // 加密
        return encryptValue(k, v);
    }

    @Override
    public Map<String, ?> getAll() {
        // Values exist only as per-key ciphertext, so no typed map is built; callers read each key
        // by name.
        throw new UnsupportedOperationException("getAll is not support.");
    }

    @Nullable
    @Override
    public String getString(String k, @Nullable String defValue) {
        waitForReady();
        // 读取加密值
        String value = delegate.getString(k, null);
        if (value == null) {
            return defValue;
        }

        // 解密
        String decrypted = decryptValue(k, value.getBytes());
        if (decrypted == null) {
            return defValue;
        }

        return decrypted;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String k, @Nullable Set<String> defValues) {
        waitForReady();
        // 读取加密值
        String value = delegate.getString(k, null);
        if (value == null) {
            return defValues;
        }

        // 解密

        Set<String> set = null;
        String decrypted = decryptValue(k, value.getBytes());
        if (decrypted == null) {
            return defValues;
        }
        try {
            Set<String> stringSet = new HashSet<>();
            JSONArray jsonArray = new JSONArray(decrypted);
            for (int i = 0; i < jsonArray.length(); i++) {
                stringSet.add(jsonArray.getString(i));
            }
            // A stored empty set therefore reads back as defValues, not as an empty set.
            if (!stringSet.isEmpty()) {
                set = stringSet;
            }
        } catch (JSONException ignore) {
        }

        return set != null ? set : defValues;
    }

    @Override
    public int getInt(String k, int defValue) {
        waitForReady();
        // 读取加密值
        String value = delegate.getString(k, null);
        if (value == null) {
            return defValue;
        }

        // 解密
        String decrypted = decryptValue(k, value.getBytes());
        if (decrypted == null) {
            return defValue;
        }

        try {
            // Decrypted "42" gives 42, while "4.2" or "abc" throws and falls through to defValue.
            return Integer.valueOf(decrypted);
        } catch (NumberFormatException ignore) {
        }

        return defValue;
    }

    @Override
    public long getLong(String k, long defValue) {
        waitForReady();
        // 读取加密值
        String value = delegate.getString(k, null);
        if (value == null) {
            return defValue;
        }

        // 解密
        String decrypted = decryptValue(k, value.getBytes());
        if (decrypted == null) {
            return defValue;
        }

        try {
            return Long.valueOf(decrypted);
        } catch (NumberFormatException ignore) {
        }

        return defValue;
    }

    @Override
    public float getFloat(String k, float defValue) {
        waitForReady();
        // 读取加密值
        String value = delegate.getString(k, null);
        if (value == null) {
            return defValue;
        }

        // 解密
        String decrypted = decryptValue(k, value.getBytes());
        if (decrypted == null) {
            return defValue;
        }

        try {
            return Float.valueOf(decrypted);
        } catch (NumberFormatException ignore) {
        }

        return defValue;
    }

    @Override
    public boolean getBoolean(String k, boolean defValue) {
        waitForReady();
        // 读取加密值
        String value = delegate.getString(k, null);
        if (value == null) {
            return defValue;
        }

        // 解密
        String decrypted = decryptValue(k, value.getBytes());
        if (decrypted == null) {
            return defValue;
        }

        try {
            // Boolean.valueOf never throws: any text other than true, ignoring case, gives false
            // rather than defValue.
            return Boolean.valueOf(decrypted);
        } catch (Exception ignore) {
        }

        return defValue;
    }

    @Override
    public boolean contains(String k) {
        waitForReady();
        // Keys are stored unencrypted, so presence is checked without decrypting.
        return delegate.contains(k);
    }

    @Override
    public Editor edit() {
        waitForReady();
        // Waiting first keeps a new edit from racing the entries the migration is still copying.
        return new SecureEditor(delegate.edit());
    }

    @Nullable
    public final String encryptValue(String k, Object v) {
        byte[] encrypt = null;
        if (v == null) {
            return null;
        }
        try {
            // The value is stringified before encryption, with bytes in the platform default
            // charset, the same charset decryptValue uses to rebuild the String.
            encrypt = getCipher(k).encrypt(String.valueOf(v).getBytes());
        } catch (CipherException e) {
            Logger.INSTANCE.e(TAG, "Encrypt fail for " + k, e);
            return null;
        }
        return Base64.encodeToString(encrypt, Base64.URL_SAFE);
    }

    public final String decryptValue(String k, byte[] v) {
        byte[] decrypt = null;

        if (v == null) {
            return null;
        }

        try {
            byte[] decode = Base64.decode(v, Base64.URL_SAFE);
            decrypt = getCipher(k).decrypt(decode);
        } catch (CipherException e) {
            Logger.INSTANCE.e(TAG, "Decrypt fail for " + k, e);
            return null;
        }
        return new String(decrypt);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        waitForReady();
        // Listeners receive plain keys, but the changed value must be read through this class's
        // getters to come back decrypted.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        waitForReady();
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public final CryptoCipher getCipher(String k) {
        // The salt is the decimal text of Objects.hash over the tag, file name and key, so each
        // key in each file gets its own salt, and the same three inputs always give the same salt
        // for decryption.
        byte[] salt = String.valueOf(Objects.hash(TAG, prefsName, k)).getBytes();
        CipherFactory instance = CipherFactory.getInstance(TAG);
        return strong ? instance.createStrong(salt) : instance.create(salt);
    }
}
