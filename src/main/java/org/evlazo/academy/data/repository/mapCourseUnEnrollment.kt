/*
 * Takes a Unit value and returns Unit, with no conversion.
 */
package org.evlazo.academy.data.repository

fun mapCourseUnEnrollment(it: Unit) {

}
