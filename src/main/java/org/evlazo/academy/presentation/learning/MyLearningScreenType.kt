/*
 * Names the two screen variants that the learning feature can show.
 */
package org.evlazo.academy.presentation.learning

enum class MyLearningScreenType {
    MY_LEARNING_SCREEN,
    MY_LEARNING_LIST_SCREEN,
}
