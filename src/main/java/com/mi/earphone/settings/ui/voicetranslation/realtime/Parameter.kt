/*
 * Declares Parameter, an empty class with no fields or behavior.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

class Parameter
