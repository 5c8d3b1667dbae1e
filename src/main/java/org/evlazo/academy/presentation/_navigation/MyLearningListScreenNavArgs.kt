/*
 * Pairs a free-form type string with an integer count in one immutable data-class value.
 */
package org.evlazo.academy.presentation._navigation

data class MyLearningListScreenNavArgs(
    val type: String,
    val count : Int
)
