/*
 * Pairs an int title with an untyped item list.
 */
package org.evlazo.academy.domain.model.learningspace

data class PartnerCourseFilterTitle(val title: Int, val items: List<Any>)
