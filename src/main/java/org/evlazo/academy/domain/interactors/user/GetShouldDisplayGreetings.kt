package org.evlazo.academy.domain.interactors.user

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.UserRepository

class GetShouldDisplayGreetings @Inject constructor(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<Boolean> {
        return flow {
            val lastDateDisplayed: Date? = userRepository.getLastTimeDisplayGreetings()
            if (lastDateDisplayed != null) {
                val now = Date()
                // Emits true once now is at least 24 hours (86,400,000 ms) past the stored
                // date, and then stores now as the new date.
                val isOneDayAfterLastDisplayed = !Date(lastDateDisplayed.time + 24 * 60 * 60 * 1000).after(now)
                if (isOneDayAfterLastDisplayed) userRepository.setLastTimeDisplayGreetings(now)
                emit(isOneDayAfterLastDisplayed)
            } else {
                // The first call stores now, so later calls count from it.
                userRepository.setLastTimeDisplayGreetings(Date())
                emit(true)
            }
        }
    }
}
