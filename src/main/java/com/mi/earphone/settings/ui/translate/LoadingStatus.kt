/*
 * Pairs a loading flag with an optional file path, null by default.
 */
package com.mi.earphone.settings.ui.translate

data class LoadingStatus(val isLoading: Boolean, val filePath: String? = null);
