/*
 * Stand-in for com.google.firebase:firebase-common-ktx (the Firebase AARs are not on the class path):
 * only the Firebase object that com.google.firebase.remoteconfig.ktx.remoteConfig extends.
 */
package com.google.firebase.ktx

object Firebase
