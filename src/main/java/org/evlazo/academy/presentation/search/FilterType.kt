/*
 * Search filter choices: no filter, or filter by language.
 */
package org.evlazo.academy.presentation.search

enum class FilterType {
    None,
    Language
}
