// Stand-in for the component-registration annotation of an unserved injection library (marker only).
package inject

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Component
