/*
 * Pairs a language code string, such as one from LanguageCode, with its description; equality
 * compares both fields.
 */
package com.mi.earphone.superaivs.data

data class LanguageInfo(val code: String, val desc: String)
