package org.evlazo.academy.data.auth

private const val PREF_APP_AUTH_PREFERENCE = "appAuthPreference"
private const val PREF_APP_AUTHS_TATE = "appAuthState"
private const val ISSUER_URI = "https://sso-staging.lms.example/auth/realms/learning/"
private const val CLIENT_ID = "android-app"
private const val REDIRECT_URI = "org.evlazo.academy:/oauth2redirect"
/**
 * Space-separated OAuth scopes; offline_access asks the server for a refresh token.
 */
private const val SCOPE = "openid offline_access"
