/*
 * Checks that learner summary JSON parses into its domain model with each count in its own field.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.evlazo.academy.domain.model.LearnerSummaryModel
import org.junit.Assert.assertEquals
import org.junit.Test

class LearnerSummaryResponseTest {
    /**
     * Uses a plain Moshi instance without the Kotlin reflection factory the app's shared instance
     * adds.
     */
    private val adapter = Moshi.Builder().build().adapter(LearnerSummaryResponse::class.java)

    @Test
    fun `parses the summary and maps each count to its own field`() {
        val json = """{"time_spent_hours":12,"total_contributions":3,"completed_assessments":7}"""
        assertEquals(LearnerSummaryModel(12, 3, 7), adapter.fromJson(json)!!.toDomainModel())
    }

    /**
     * A missing count is rejected at parse time rather than defaulted.
     */
    @Test(expected = JsonDataException::class)
    fun `a summary lacking a count fails to parse`() {
        adapter.fromJson("""{"time_spent_hours":12,"total_contributions":3}""")
    }
}
