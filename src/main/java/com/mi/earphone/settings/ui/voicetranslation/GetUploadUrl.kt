/*
 * Gson-parsed upload target with URL, HTTP method, object name, expiry and secret key; every field
 * is nullable, so missing JSON keys stay null.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class GetUploadUrl(val url: String?, @SerializedName("obj_name")val name: String?, val method: String?, @SerializedName("expires_time")val expiresTime: Long?, @SerializedName("secret_key")val secretKey: String?)
