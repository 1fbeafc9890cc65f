/*
 * Qualifier that selects the injected main container Fragment binding.
 */
package com.mi.earphone.main.export

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExportMarker
