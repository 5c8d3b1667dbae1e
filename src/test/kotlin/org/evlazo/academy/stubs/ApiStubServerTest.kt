package org.evlazo.academy.stubs

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.evlazo.academy.stubs.server.ApiStubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiStubServerTest {

    private val client = OkHttpClient()

    private fun call(method: String, path: String, token: String? = "t0ken"): Pair<Int, String> {
        val body = if (method == "GET") null else "".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.apiUrl + path).method(method, body)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun enrollmentIsKeptAndTokenIsRequired() {
        val course = "course-v1:WHO+EPI101+2025_T1"
        assertEquals(401, call("GET", "enrollments/v2/active/", token = null).first)
        assertEquals(200 to """{"success":true}""", call("POST", "courses/$course/enroll"))
        val (code, active) = call("GET", "enrollments/v2/active/?page=1&page_size=10")
        assertEquals(200, code)
        assertTrue(active, active.contains(""""count":1""") && active.contains(""""id":"$course""""))
    }

    companion object {
        private val server = ApiStubServer().start()

        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }
}
