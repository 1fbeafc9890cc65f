/*
 * Runtime-retained Hilt qualifier for telling bindings of one type apart.
 */
package com.mi.earphone.settings.export

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsExportMarker
