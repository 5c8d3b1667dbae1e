/*
 * Marks functions; binary retention records it in bytecode without exposing it to reflection.
 */
package org.evlazo.academy.core.designsystem.customAnnotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class RedmiNote10Portrait
