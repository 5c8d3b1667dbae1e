/*
 * The page number both paging sources request when a load has no key.
 */
package org.evlazo.academy.data.paging

const val RESOURCES_STARTING_PAGE_INDEX = 1
