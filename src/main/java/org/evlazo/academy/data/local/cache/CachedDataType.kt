/*
 * Gives each cached endpoint a freshness window in milliseconds and defines the minute, hour and
 * day constants used to build those windows. CacheManager reports an entry as expired once the
 * time since its last save exceeds cacheDuration.
 */
package org.evlazo.academy.data.local.cache

/**
 * Enum to save different cache durations for different
 * endpoints
 */
enum class CachedDataType (val cacheDuration: Long) {
    LEARNER_SUMMARY(2 * MINUTE_IN_MILLIS),
    COURSE_DETAIL(DAY_IN_MILLIS),
    USER_PROFILE(15 * MINUTE_IN_MILLIS),
    AWARDS_SUMMARY(2 * MINUTE_IN_MILLIS),
    LEARNING_SPACES(DAY_IN_MILLIS),
    LEARNING_SPACE_COURSE_SUMMARY(DAY_IN_MILLIS),
    COURSE_OVERVIEW(DAY_IN_MILLIS),
    COURSES_IN_PROGRESS(10 * MINUTE_IN_MILLIS),
    COURSES_STARTING_SOON(10 * MINUTE_IN_MILLIS),
    COURSES_COMPLETED(10 * MINUTE_IN_MILLIS),
    COURSES_ARCHIVED(10 * MINUTE_IN_MILLIS),
    COURSES_DEFAULT(10 * MINUTE_IN_MILLIS),
    COURSES_RANDOM(10 * MINUTE_IN_MILLIS),
    COURSES_RECOMMENDED(10 * MINUTE_IN_MILLIS),
    COURSES_DISCOVERY(10 * MINUTE_IN_MILLIS)
}

/**
 * HOUR_IN_MILLIS works out to 60 * 60000 = 3,600,000, and DAY_IN_MILLIS to 24 of those,
 * 86,400,000.
 */
const val MINUTE_IN_MILLIS : Long = 60000
const val HOUR_IN_MILLIS : Long = 60 * MINUTE_IN_MILLIS
const val DAY_IN_MILLIS : Long = 24 * HOUR_IN_MILLIS
