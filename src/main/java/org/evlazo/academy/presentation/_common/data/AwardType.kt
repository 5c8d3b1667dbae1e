/*
 * Maps award names to AwardType by uppercasing them first, so matching ignores case; null or
 * unknown names give OTHER.
 */
package org.evlazo.academy.presentation._common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AwardType {
	COMPLETE_SECTION,
	PASS_ASSESSMENT,
	OTHER;

	companion object {
		fun getAward(name: String?) = values().firstOrNull { it.name == name?.uppercase() } ?: OTHER
	}
}
