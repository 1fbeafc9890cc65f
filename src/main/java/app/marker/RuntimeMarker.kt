package app.marker

import meta.AnnotationMarker

@AnnotationMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
