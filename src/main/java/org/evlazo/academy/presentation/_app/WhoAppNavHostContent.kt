/*
 * Hosts the root navigation graph in a DestinationsNavHost sized to the scaffold's content area,
 * and hands MainActivityViewModel to destinations through WhoAppNavHostDependencies.
 */
package org.evlazo.academy.presentation._app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController

import com.ramcosta.composedestinations.DestinationsNavHost

import org.evlazo.academy.presentation.NavGraphs
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

/**
 * The navigation controller and view model are captured at construction and reused on every
 * composition of the host.
 */
internal class WhoAppNavHostContent(
    private val navController: NavHostController,
    private val mainActivityViewModel: MainActivityViewModel
) {
    @Composable
    operator fun invoke(innerPaddingValues: PaddingValues) {
        // Padding comes before background, so the white fill covers only the area inside
        // innerPaddingValues, and fillMaxSize then fills that inset area. The dependencies lambda
        // builds a fresh WhoAppNavHostDependencies each time it runs and applies it to the builder
        // it receives as this.
        DestinationsNavHost(
            navGraph = NavGraphs.root,
            modifier = Modifier
                .padding(innerPaddingValues)
                .background(Color.White)
                .fillMaxSize(),
            navController = navController,
            dependenciesContainerBuilder = { WhoAppNavHostDependencies(mainActivityViewModel)(this) }
        )
    }
}
