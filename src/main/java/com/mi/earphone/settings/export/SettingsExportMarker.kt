package com.mi.earphone.settings.export

import app.meta.AnnotationMarker

/**
 * Kept at runtime, so the annotation can be read through reflection.
 */
@AnnotationMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsExportMarker
