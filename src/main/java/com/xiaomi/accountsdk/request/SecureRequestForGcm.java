/*
 * Sends GET and POST requests whose parameters are encrypted and signed, then decrypts the reply
 * body. Every public overload narrows to the eight-argument getAsString or postAsString, passing
 * null for any missing coder, tag or header argument; the map variants parse the decrypted string
 * with SimpleRequest.convertStringToMap. Those two build a GCM coder from callSecurity when none
 * is given. They pass the parameters through encryptParams and hand the result to SimpleRequest.
 * They finish in processStringResponse, which decrypts the body with the same coder, so one coder
 * both encrypts the request and decrypts its reply. callSecurity serves as the Base64 AES key of
 * that default coder and as the signing key.
 */
package com.xiaomi.accountsdk.request;

import com.xiaomi.accountsdk.utils.AESCoderForGcm;
import com.xiaomi.accountsdk.utils.CryptCoder;
import com.xiaomi.accountsdk.utils.SignatureCoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SecureRequestForGcm {

    /**
     * Builds a GCM coder from callSecurity on every call, so callSecurity must be a Base64 key
     * here; a null callSecurity ends in a SecurityException from the coder constructor.
     */
    public static Map<String, String> encryptParams(String method, String url, Map<String, String> parameters, String callSecurity) throws CipherException{
        return encryptParams(method, url, parameters, callSecurity, new AESCoderForGcm(AESCoderForGcm.AES_GCM_ALGORITHM, AESCoderForGcm.AES_PROVIDER_BC, callSecurity));
    }

    /**
     * Uses the default GCM coder, no global request tag and no appended headers; like the three
     * overloads below, it only fills in nulls and delegates.
     */
    public static SimpleRequest.MapContent getAsMap(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity)
            throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException {
        return getAsMap(url, params, extraHeaders, skipDefaultParams, callSecurity, null, null, null);
    }

    public static SimpleRequest.StringContent getAsString(String uri, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity)
            throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException {
        return getAsString(uri, params, extraHeaders, skipDefaultParams, callSecurity, null, null, null);
    }

    public static SimpleRequest.MapContent postAsMap(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity)
            throws IOException, AccessDeniedException, InvalidResponseException, CipherException, AuthenticationFailureException {
        return postAsMap(url, params, extraHeaders, skipDefaultParams, callSecurity, null, null, null);
    }

    public static SimpleRequest.StringContent postAsString(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity)
            throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException {
        return postAsString(url, params, extraHeaders, skipDefaultParams, callSecurity, null, null, null);
    }

    /**
     * Encrypts each value whose key does not start with an underscore, then signs the encrypted
     * map with safeKey. For example, {"_ts":"123","name":"x"} gives
     * {"_ts":"123","name":<ciphertext of "x">,"signature":<signature>}. Because the signature is
     * computed over the encrypted values, the server must check it before decrypting. A null or
     * empty source still yields a map holding only the signature.
     */
    public static Map<String, String> encryptParams(String method, String url,
            Map<String, String> source, String safeKey, CryptCoder coder)
            throws CipherException {
        // The check comes before any entry is copied, so nothing is encrypted when it throws.
        if (coder == null) {
            throw new CipherException("no invalid cypt coder");
        }
        // A new map is filled, so the caller's map is left unchanged. A source entry named
        // "signature" is encrypted like any other value and then overwritten by the generated
        // signature.
        Map<String, String> dest = new HashMap<String, String>();
        if (source != null && !source.isEmpty()) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with a null key or a null value are dropped without error, so they are
                // neither sent nor signed.
                if (key != null && value != null) {
                    // Underscore-prefixed values travel in plain text but are still covered by the
                    // signature.
                    if (!key.startsWith("_")) {
                        value = coder.encrypt(value);
                    }
                    dest.put(key, value);
                }
            }
        }

        // sign the encrypted params
        dest.put("signature", SignatureCoder.generateSignature(method, url, dest, safeKey));
        return dest;
    }

    /**
     * Same as the default overloads but with a caller-supplied coder; a null coder still falls
     * back to the GCM coder in the eight-argument methods.
     */
    public static SimpleRequest.MapContent getAsMap(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        return getAsMap(url, params, extraHeaders, skipDefaultParams, callSecurity, coder, null, null);
    }

    public static SimpleRequest.StringContent getAsString(String uri, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        return getAsString(uri, params, extraHeaders, skipDefaultParams, callSecurity, coder, null, null);
    }

    public static SimpleRequest.MapContent postAsMap(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder) throws IOException, AccessDeniedException, InvalidResponseException, CipherException, AuthenticationFailureException  {
        return postAsMap(url, params, extraHeaders, skipDefaultParams, callSecurity, coder, null, null);
    }

    public static SimpleRequest.StringContent postAsString(String uri, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        return postAsString(uri, params, extraHeaders, skipDefaultParams, callSecurity, coder, null, null);
    }

    /**
     * Adds a global request tag, which is passed through to SimpleRequest unchanged; no appended
     * headers are sent.
     */
    public static SimpleRequest.MapContent getAsMap(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder, Integer globalRequestTag) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
            return  getAsMap(url, params, extraHeaders, skipDefaultParams, callSecurity,coder,globalRequestTag,null);
    }

    public static SimpleRequest.StringContent getAsString(String uri, Map<String, String> params,
                                                          Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
                                                          CryptCoder coder, Integer globalRequestTag) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        return  getAsString(uri, params, extraHeaders, skipDefaultParams, callSecurity,coder,globalRequestTag,null);
    }

    public static SimpleRequest.MapContent postAsMap(String url, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder, Integer globalRequestTag) throws IOException, AccessDeniedException, InvalidResponseException, CipherException, AuthenticationFailureException  {
        return postAsMap(url, params, extraHeaders, skipDefaultParams, callSecurity, coder, globalRequestTag,null);
    }

    public static SimpleRequest.StringContent postAsString(String uri, Map<String, String> params,
            Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
            CryptCoder coder, Integer globalRequestTag) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        return postAsString(uri, params, extraHeaders, skipDefaultParams, callSecurity, coder, globalRequestTag, null);
    }


    public static SimpleRequest.MapContent getAsMap(String url, Map<String, String> params,
                                                    Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
                                                    CryptCoder coder, Integer globalRequestTag, Map<String, String> appendedHeader) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        // The decrypted string content is parsed into a map; failures in the request or in
        // decryption surface before parsing.
        return SimpleRequest.convertStringToMap(getAsString(url, params, extraHeaders, skipDefaultParams, callSecurity, coder,globalRequestTag, appendedHeader));
    }

    public static SimpleRequest.StringContent getAsString(String uri, Map<String, String> params,
                                                          Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
                                                          CryptCoder coder, Integer globalRequestTag, Map<String, String> appendedHeader) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        // Only a missing coder is replaced, so a caller's coder with a different key or algorithm
        // is used as given for both encrypting and decrypting.
        if (coder == null) {
            coder = new AESCoderForGcm(AESCoderForGcm.AES_GCM_ALGORITHM, AESCoderForGcm.AES_PROVIDER_BC, callSecurity);
        }
        // The method name is part of the signed data, so the same parameters signed for GET and
        // for POST give different signatures.
        String method = "GET";
        Map<String, String> encryptRequestParams = encryptParams(method, uri, params, callSecurity, coder);

        // GET sends no EVer header. The security value also travels inside the version tag info
        // built for SimpleRequest.
        SimpleRequest.StringContent content = SimpleRequest.getAsString(uri, encryptRequestParams, appendedHeader, extraHeaders, skipDefaultParams, globalRequestTag,
                new RequestWithVersionCodeControl.VersionTagInfo.Builder().setSecurity(callSecurity).build());
        return processStringResponse(content, callSecurity, coder);
    }

    public static SimpleRequest.MapContent postAsMap(String url, Map<String, String> params,
                                                     Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
                                                     CryptCoder coder, Integer globalRequestTag, Map<String, String> appendedHeader) throws IOException, AccessDeniedException, InvalidResponseException, CipherException, AuthenticationFailureException  {
        return SimpleRequest.convertStringToMap(postAsString(url, params, extraHeaders, skipDefaultParams, callSecurity, coder, globalRequestTag, appendedHeader));
    }

    public static SimpleRequest.StringContent postAsString(String uri, Map<String, String> params,
                                                           Map<String, String> extraHeaders, boolean skipDefaultParams, String callSecurity,
                                                           CryptCoder coder, Integer globalRequestTag, Map<String, String> appendedHeader) throws IOException, CipherException, AccessDeniedException, InvalidResponseException, AuthenticationFailureException  {
        if (coder == null) {
            coder = new AESCoderForGcm(AESCoderForGcm.AES_GCM_ALGORITHM, AESCoderForGcm.AES_PROVIDER_BC, callSecurity);
        }
        String method = "POST";
        // params is reassigned to the encrypted and signed copy, so only ciphertext and
        // underscore-prefixed values are posted.
        params = encryptParams(method, uri, params, callSecurity, coder);

        // A missing header map is created here. A caller's map is written to directly, so it keeps
        // the EVer entry after the call.
        if (appendedHeader == null) {
            appendedHeader = new HashMap<>();
        }
        //设置加密算法版本
        appendedHeader.put("EVer", "V2");
        // The header maps are passed in a different order from the GET path, and the extra null
        // argument is forwarded as given.
        SimpleRequest.StringContent content = SimpleRequest.postAsString(uri, params, extraHeaders, appendedHeader, null, skipDefaultParams, globalRequestTag,
                new RequestWithVersionCodeControl.VersionTagInfo.Builder().setSecurity(callSecurity).build());

        return processStringResponse(content, callSecurity, coder);
    }




    /**
     * Decrypts a reply body with the coder that encrypted the request, so both sides must share
     * the key.
     */
    private static String decryptResponse(String body, CryptCoder coder)
            throws CipherException, InvalidResponseException {
        if (coder == null) {
            throw new CipherException("no invalid coder");
        }
        try {
            return coder.decrypt(body);
        } catch (CipherException e) {
            // A decryption failure is reported as a bad response rather than a cipher error, so
            // callers cannot tell a wrong key from corrupted data through the exception type.
            throw new InvalidResponseException("failed to decrypt response", e);
        }
    }

    /**
     * Fails with IOException when no content arrived and with InvalidResponseException when the
     * body is null. Otherwise it returns a new content holding the decrypted body.
     */
    private static SimpleRequest.StringContent processStringResponse(SimpleRequest.StringContent content,
                                                                     String securityKey, CryptCoder coder)
            throws IOException, InvalidResponseException, CipherException{
        if (content != null) {
            String body = content.getBody();
            if (body == null) {
                throw new InvalidResponseException("invalid response from server");
            }

            body = decryptResponse(body, coder);
            // The decrypted body goes into a fresh StringContent, so headers and HTTP code must be
            // copied across or they would be lost.
            SimpleRequest.StringContent resultContent = new SimpleRequest.StringContent(body);
            resultContent.putHeaders(content.getHeaders());
            resultContent.setHttpCode(content.getHttpCode());
            return resultContent;
        } else {
            throw new IOException("no response from server");
        }
    }
}
