/*
 * Holds an Order annotation that tags classes with an integer, readable by reflection at runtime.
 */
package org.evlazo.academy.core.designsystem.customAnnotations

object OrderAnnotation {
    @Target(AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Order(val value: Int)
}
