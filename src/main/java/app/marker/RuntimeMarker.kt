package app.marker

import app.meta.AnnotationMarker

@AnnotationMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
