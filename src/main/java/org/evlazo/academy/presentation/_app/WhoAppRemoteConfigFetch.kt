/*
 * Fetches remote config, or returns null without fetching when no manager is given.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.presentation.remote_config.RemoteConfigManager

internal suspend fun fetchWhoAppRemoteConfig(
    remoteConfigManager: RemoteConfigManager?
) = remoteConfigManager?.fetchRemoteConfig()
