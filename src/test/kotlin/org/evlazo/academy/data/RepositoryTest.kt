/*
 * Exercises the app's repositories directly, taking them out of the app's own Hilt component by
 * reflection instead of building them by hand. A sign-in runs before every test. Each test calls
 * suspend methods through runBlocking and checks the result against what the harness's API
 * recorded, the Room database or shared preferences. Offline cases flip the shadow connectivity
 * manager, so the repositories must answer from Room without adding requests. Token tests change
 * the API's token check or the sign-on side's refresh behaviour to drive the auth chain's
 * failures.
 */
package org.evlazo.academy.data

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.onNodeWithText
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.evlazo.academy.R
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.MINUTE_IN_MILLIS
import org.evlazo.academy.data.local.database.AppDatabase
import org.evlazo.academy.data.network.body.CoursePostBody
import org.evlazo.academy.data.network.body.ProfileBody
import org.evlazo.academy.data.network.body.SearchHistoryBody
import org.evlazo.academy.data.paging.CredentialPagingSource
import org.evlazo.academy.domain.interactors.GetFilteredCourses
import org.evlazo.academy.domain.interactors.common.Failure
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.waitForMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The repositories as the app's Hilt graph holds them (real Retrofit client, Room database, auth chain), called after
 * a real sign-in against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val app = AppHarness()

    /**
     * Resolved on first use, which comes after signIn() has run, so it is read from a signed-in
     * app.
     */
    private val course by lazy { graph<CourseRepository>() }

    /**
     * Runs before each test, so every repository call carries a signed-in learner's token.
     */
    @Before
    fun signIn() = app.signIn()

    /** The app's singleton of type T, from the provider field Dagger generated for it in the app's component. */
    private inline fun <reified T> graph(): T {
        // The application context is Hilt's holder, and its generated component keeps provider
        // fields typed by the binding they provide.
        val component = (app.context as GeneratedComponentManagerHolder).componentManager().generatedComponent()
        // Takes the first declared field whose single type argument is exactly T, such as a
        // provider of CourseRepository. It throws NoSuchElementException when none matches, and it
        // takes the first field if several match.
        val field = component.javaClass.declaredFields
            .first { (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull() == T::class.java }
        // Allows the read whatever the field's declared visibility.
        field.isAccessible = true
        return (field.get(component) as javax.inject.Provider<*>).get() as T
    }

    /**
     * Blocks the test thread until the suspend block ends and rethrows what the block throws,
     * which assertThrows relies on.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Marks the default network inactive, so the app's connectivity check reports offline.
     */
    private fun goOffline() = shadowOf(app.context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

    @Test
    fun `an enrolment shows in the active list until unenrolled`() {
        // Enrolment returns true and lands in the API's map; the continue_learning list then
        // includes the course until it is unenrolled.
        assertTrue(call { course.postCourseEnrollment(EPI) })
        assertTrue(EPI in app.api.enrollments)
        assertTrue(EPI in call { course.getFilterCourses("continue_learning") }.data.map { it.id })
        call { course.postCourseUnEnrollment(EPI) }
        assertFalse(EPI in call { course.getFilterCourses("continue_learning") }.data.map { it.id })
    }

    @Test
    fun `a new forum post is listed in its topic and read back`() {
        val discussions = graph<DiscussionsRepository>()
        // addPost returns true on success. The new post must then be first on page 1 of its topic,
        // since that entry is the one read back.
        assertTrue(call { discussions.addPost(CoursePostBody(EPI, "dt-general", "Case definitions", "How strict?", false)) })
        val listed = call { discussions.getAllPostsFromCategory(EPI, "dt-general", 1) }.data.first()
        val post = call { discussions.getPost(EPI, listed.id) }
        assertEquals("Case definitions" to "How strict?", post.title to post.body)
        // The post the API saved last carries the id the list gave, which ties the listed entry to
        // this new post.
        assertEquals(listed.id, app.api.savedPosts.last()["id"])
    }

    @Test
    fun `a profile edit is read back and kept in Room for offline use`() {
        val users = graph<UserRepository>()
        // Only the city slot of the body is set; every other argument is null.
        val edit = ProfileBody(null, null, null, null, null, null, null, null, null, null, null, null, null, "Geneva", null, null)
        assertEquals("Geneva", call { users.patchUserProfile(edit) }.cityName)
        assertEquals("Geneva", call { users.getUserProfile(forceRefresh = true) }.cityName)
        // The patched profile is also the row Room holds.
        assertEquals("Geneva", call { graph<AppDatabase>().userProfileDao().getUserProfile() }?.cityName)
        goOffline()
        // With the device offline, a forced refresh still returns the edited city and the request
        // count does not change, so the answer came from Room.
        val served = app.api.requests.size
        assertEquals("Geneva", call { users.getUserProfile(forceRefresh = true) }.cityName)
        assertEquals(served, app.api.requests.size)
    }

    @Test
    fun `Room gives the profile of the learner who signed in last`() {
        val users = graph<UserRepository>()
        call { users.getUserProfile(forceRefresh = true) }
        // The API now answers with a different learner id, and a forced refresh stores it.
        app.api.profile["id"] = 1002
        call { users.getUserProfile(forceRefresh = true) }
        // A non-forced read must give the newer id 1002, so the second profile replaced the first
        // in storage.
        assertEquals(1002, call { users.getUserProfile(forceRefresh = false) }.id)
    }

    @Test
    fun `a search is saved to the history and deleted from it`() {
        call { course.postSearchHistory(SearchHistoryBody("malaria")) }
        // single fails if the text is missing or saved twice.
        val saved = call { course.getSearchHistory() }.single { it.searchText == "malaria" }
        assertTrue("malaria" in app.api.searchTexts)
        call { course.deleteSearchHistory(saved.id) }
        assertTrue(call { course.getSearchHistory() }.none { it.searchText == "malaria" })
        // Deleting by the saved id also removes the text from the API.
        assertFalse("malaria" in app.api.searchTexts)
    }

    @Test
    fun `a call without a valid token fails as unauthorized and the app says the session expired`() {
        // Every token is now refused.
        app.api.tokenCheck = { false }
        // The repository turns the refusal into UnauthorizedError, and call rethrows it.
        assertThrows(Failure.UnauthorizedError::class.java) { call { course.getSearchHistory() } }
        // Settling lets the app react and show the session-expired message.
        app.settle()
        app.compose.onNodeWithText(app.context.getString(R.string.error_current_session_has_expired_title)).assertExists()
    }

    @Test
    fun `a refreshed token is kept for the next start and a refused refresh fails the call`() {
        val auth = graph<AuthManagerImpl>()
        // AppAuth hands the refresh's answer to the main looper, so the call runs on another thread.
        fun searchAfterRefresh(): kotlin.Result<Any> {
            // Forces the next call to refresh its access token first.
            auth.authState.needsTokenRefresh = true
            // Runs the call off this thread and keeps success or failure as a Result instead of
            // throwing.
            val history = CompletableFuture.supplyAsync { runCatching { call { course.getSearchHistory() } } }
            // get() is reached only once the future is done; blocking on it earlier would hold up
            // the main looper that the refresh answer needs.
            waitForMain { history.isDone }
            return history.get()
        }
        assertTrue(searchAfterRefresh().isSuccess)
        // A second manager, built from the context and two graph dependencies as a fresh app start
        // would build it, reads the stored auth state. Its refresh token must equal the refreshed
        // one.
        val restarted = AuthManagerImpl(app.context, graph(), graph())
        assertEquals(auth.authState.refreshToken, restarted.authState.refreshToken)
        // With the refresh now refused, the call fails with AccessTokenInvalid.
        app.sso.refuseTokens = true
        assertTrue(searchAfterRefresh().exceptionOrNull() is Failure.AccessTokenInvalid)
    }

    @Test
    fun `a profile given to the cache is read back from it`() {
        // Takes a real profile and changes its city, so reading Lyon back proves the cache returns
        // the saved copy.
        val profile = call { graph<UserRepository>().getUserProfile(forceRefresh = true) }.copy(cityName = "Lyon")
        call { graph<CacheRepository>().saveUserProfile(profile) }
        assertEquals("Lyon", call { graph<CacheRepository>().getUserProfile() }.cityName)
    }

    @Test
    fun `the learner summary falls back to Room when its call fails or the device is offline`() {
        // The first call succeeds online and leaves the summary stored for both fallbacks to read.
        val summary = call { course.getLearnerSummary(USER_ID) }
        // A refused token makes the call fail, yet the same summary must come back.
        app.api.tokenCheck = { false }
        assertEquals(summary, call { course.getLearnerSummary(USER_ID) })
        goOffline()
        assertEquals(summary, call { course.getLearnerSummary(USER_ID) })
    }

    @Test
    fun `each course list is cached apart and fetched again once its cache has expired`() {
        // The interactor is built by hand from the graph's course repository, cache manager and
        // cache repository.
        val lists = GetFilteredCourses(course, graph<CacheManager>(), graph<CacheRepository>())
        // Reads the flow's last emission, which must be Success, as the ids of the listed courses.
        fun ids(filter: String, force: Boolean = false) =
            call { (lists(filter, force).last() as Result.Success).value.data.map { it.id } }
        // A forced fetch fills this list's cache before the enrolment.
        ids("continue_learning", force = true)
        call { course.postCourseEnrollment(EPI) }
        // Without force, the cached list is served, so the new enrolment is not in it yet.
        assertFalse(EPI in ids("continue_learning"))
        // Back-dating this list's update stamp by 11 minutes expires its cache, and commit writes
        // the stamp before the next read.
        app.context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putLong("last_updated_COURSES_IN_PROGRESS", System.currentTimeMillis() - 11 * MINUTE_IN_MILLIS).commit()
        // Now the in-progress list is fetched again and holds the course, while the archived list,
        // cached apart, still lacks it.
        assertTrue(EPI in ids("continue_learning"))
        assertFalse(EPI in ids("archived"))
    }

    @Test
    fun `credential pages follow one another without repeats`() {
        // 45 awards alternate between completion and other types, starting with completion, which
        // gives 23 and 22.
        repeat(45) { app.api.award(EPI, completion = it % 2 == 0) }
        // The source takes a dependency from the graph and the auth manager held by the auth
        // service; its last two arguments are null.
        val source = CredentialPagingSource(graph(), graph<AuthServiceImpl>().authManager, null, null)
        // Paging asks for three pages' worth first (PagingConfig's initialLoadSize), then one page at a time.
        val first = call { source.load(LoadParams.Refresh(null, 60, false)) } as LoadResult.Page
        // Appends page key 2 with a load size of 20.
        val second = call { source.load(LoadParams.Append(2, 20, false)) } as LoadResult.Page
        val uuids = (first.data + second.data).map { it.uuid }
        // The two loads must give 40 distinct uuids out of the 45 awards; a repeat between pages
        // would shrink the set.
        assertEquals(40, uuids.toSet().size)
    }

    private companion object {
        const val EPI = "course-v1:WHO+EPI101+2025_T1"
        /**
         * This is the learner whose summary is read.
         */
        const val USER_ID = 1001
    }
}
