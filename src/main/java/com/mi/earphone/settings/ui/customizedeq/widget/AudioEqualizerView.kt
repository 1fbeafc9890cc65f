/*
 * Declares an equalizer view class with no body.
 */
package com.mi.earphone.settings.ui.customizedeq.widget

class AudioEqualizerView
