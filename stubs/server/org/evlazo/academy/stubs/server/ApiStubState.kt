/*
 * Stand-in for the app's REST API: the endpoints ApiStubServer serves and the learner's state behind them (profile,
 * enrollments, unit completion, search history, credentials, teams, discussions, feedback, VLE sessions, timed
 * assessments, weekly goals, session cookie). Paths, query names, bodies and JSON names follow the app's WhoApiClient,
 * GatewayApiClient and response/body classes; the course catalogue comes from stubs/server/catalogue.json.
 */
package org.evlazo.academy.stubs.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.evlazo.academy.stubs.server.ApiStubServer.Call
import org.evlazo.academy.stubs.server.ApiStubServer.Companion.error
import org.evlazo.academy.stubs.server.ApiStubServer.Companion.noContent
import org.evlazo.academy.stubs.server.ApiStubServer.Companion.notFound
import org.evlazo.academy.stubs.server.ApiStubServer.Companion.ok

@Suppress("UNCHECKED_CAST")
internal class ApiStubState(catalogue: Map<String, Any?>, private val base: () -> String) {

    class UnitInfo(
        val id: String, val title: String, val type: String, val effortTime: String?,
        val courseId: String, val courseTitle: String, val sectionId: String, val sequenceId: String, val sequenceTitle: String,
    ) {
        val xblockId: String get() = id.replace("type@vertical", "type@" + blockType)
        val blockType: String get() = if (type in SCORM_TYPES) "scorm" else type
    }

    private val courses = (catalogue["courses"] as List<Map<String, Any?>>).associateBy { it["id"] as String }
    private val spaces = (catalogue["spaces"] as List<Map<String, Any?>>).associateBy { it["org"] as String }
    private val constants = catalogue["constants"] as Map<String, Any?>
    private val takenNames = catalogue["taken_public_names"] as List<String>
    private val otherLearners = catalogue["other_learners"] as List<String>
    private val units: Map<String, UnitInfo> = courses.values.flatMap { course ->
        course.sections().flatMap { section ->
            section.list("sequences").flatMap { sequence ->
                sequence.list("units").map {
                    UnitInfo(
                        it.s("id")!!, it.s("title")!!, it.s("type")!!, it.s("effort_time"), course.s("id")!!,
                        course.s("title")!!, section.s("id")!!, sequence.s("id")!!, sequence.s("title")!!,
                    )
                }
            }
        }
    }.associateBy { it.id }

    val profile: MutableMap<String, Any?> = LinkedHashMap(catalogue["profile"] as Map<String, Any?>)
    private var stage: String? = null
    val enrollments = LinkedHashMap<String, String>()
    val completedUnits = mutableSetOf<String>()
    val scormValues = mutableMapOf<String, MutableMap<String, Any?>>()
    private val courseCompletedAt = mutableMapOf<String, String>()
    val searchHistory = mutableListOf<Pair<Int, String>>()
    private val credentials = mutableListOf<Map<String, Any?>>()
    private val badges = mutableSetOf<String>()
    val teams = mutableListOf<MutableMap<String, Any?>>()
    val posts = mutableListOf<MutableMap<String, Any?>>()
    val responses = mutableListOf<MutableMap<String, Any?>>()
    val votes = mutableSetOf<String>()
    val feedback = mutableListOf<Map<String, Any?>>()
    private val sessions = LinkedHashMap<String, LongArray>()
    private val timedAssessments = mutableMapOf<String, MutableMap<String, Any?>>()
    val weeklyGoals = mutableMapOf<String, Map<String, Any?>>()
    private var sessionCookie: String? = null
    private var mfaRedirect: String? = null
    val uploads = mutableMapOf<String, ByteArray>()
    private var ids = 100

    init {
        courses.values.forEach { course ->
            course.list("team_topics").forEach { topic ->
                topic.list("teams").forEach { team ->
                    teams += newTeam(course.s("id")!!, topic.s("id")!!, team.s("id")!!, team, team["members"] as List<String>)
                }
            }
            course.list("discussion_posts").forEach { post ->
                posts += (post + mapOf("course_id" to course.s("id"), "updated_at" to post["created_at"])).toMutableMap()
            }
        }
    }

    fun courseTitle(id: String) = courses[id]?.s("title")

    fun award(courseId: String, completion: Boolean) {
        credentials += mapOf("uuid" to UUID.randomUUID().toString(), "course_id" to courseId,
            "slug" to if (completion) COMPLETION else PARTICIPATION, "status" to "awarded", "created" to now())
    }

    fun credential(uuid: String) = credentials.firstOrNull { it["uuid"] == uuid }

    fun unit(id: String): UnitInfo? = units[id] ?: units.values.firstOrNull { it.xblockId == id }

    fun register(server: ApiStubServer) = with(server) {
        // Courses and catalogue
        on("GET", "recommendations") { call ->
            ok(listData(catalogueCourses(call.query["language"]).filter { it.s("id") !in enrollments && !ended(it) }
                .sortedByDescending { it.num("popularity") }.take(call.int("num_courses", 10)).map(::course)))
        }
        on("GET", "courses/random") { call ->
            ok(listData(catalogueCourses(call.query["language"]).filter { !ended(it) }.shuffled()
                .take(call.int("num_courses", 3)).map(::course)))
        }
        on("GET", "courses/discovery-paginated") { call -> ok(discovery(call)) }
        on("GET", "enrollments/v2/active") { call -> ok(paging(call, enrolledCourses().filter { !archived(it) }.map(::course))) }
        on("GET", "enrollments/v2/archived") { call -> ok(paging(call, enrolledCourses().filter(::archived).map(::course))) }
        on("GET", "courses/completed") { call -> ok(paging(call, enrolledCourses().filter(::completed).map(::course))) }
        on("POST", "courses/{course_id}/enroll") { call ->
            val course = courses[call.path["course_id"]] ?: return@on notFound()
            if (!canEnroll(course)) return@on ok(mapOf("success" to false), 400)
            enrollments[course.s("id")!!] = now()
            ok(mapOf("success" to true))
        }
        on("POST", "enrollments/v2/courses/{course_id}/unenroll") { call ->
            if (enrollments.remove(call.path["course_id"]) == null) notFound() else noContent()
        }
        on("GET", "courses/v2/{course_id}") { call ->
            courses[call.path["course_id"]]?.let { ok(mapOf("data" to courseDetail(it))) } ?: notFound()
        }
        on("GET", "courses/sequence/{sequence_id}") { call ->
            val list = units.values.filter { it.sequenceId == call.path["sequence_id"] }
            if (list.isEmpty()) notFound() else ok(listData(list.map {
                mapOf("complete" to (it.id in completedUnits), "id" to it.id, "path" to unitPath(it), "title" to it.title, "type" to it.type)
            }))
        }
        on("GET", "courses/overview/{course_id}/live", auth = false) { call ->
            val page = courses[call.path["course_id"]]?.map("overview_page") ?: return@on notFound()
            ok(page + mapOf("info" to page.list("info").map(::absImages), "about" to page.list("about").map(::absImages)))
        }
        on("GET", "courses/overview/{course_id}/status", auth = false) { call ->
            courses[call.path["course_id"]]?.let { ok(mapOf("has_overview" to (it["overview_page"] != null))) } ?: notFound()
        }
        on("GET", "gateway/partner-courses/{course_id}/open") { call ->
            val course = courses[call.path["course_id"]]?.takeIf { it.s("source") == "gateway" } ?: return@on notFound()
            val space = spaces[course.s("org")]
            ok(mapOf(
                "course_id" to course.s("id"), "name" to course.s("title"), "short_description" to course.s("short_description"),
                "about" to course.s("overview"), "course_url" to abs(course.s("course_url")), "course_image_url" to abs(course.s("image_url")),
                "language" to course.s("language"), "pacing" to course.s("pacing"), "start" to course.s("start"), "end" to course.s("end"),
                "enrollment_starts_at" to course.s("enrollment_start"), "enrollment_ends_at" to course.s("enrollment_end"),
                "timezone" to course.s("timezone"), "created_at" to course.s("start"), "updated_at" to course.s("start"),
                "partner" to mapOf("name" to space?.s("name"), "short_description" to space?.s("short_description"),
                    "org_short_name" to course.s("org"), "logo" to abs(space?.s("logo"))),
            ))
        }
        on("GET", "vle-new-user") { ok(mapOf("is_vle_new_user" to sessions.isEmpty())) }

        // Learning spaces
        on("GET", "spaces/live") {
            ok(spaces.values.filter { it.bool("is_learning_space_enabled") }.map {
                mapOf("name" to it.s("name"), "org_short_name" to it.s("org"), "logo" to abs(it.s("logo")))
            })
        }
        on("GET", "spaces/{type}/live") { call ->
            val space = spaces[call.path["type"]] ?: return@on notFound()
            ok(mapOf(
                "name" to space.s("name"), "org_short_name" to space.s("org"),
                "about" to space.map("about")?.let { it + mapOf("image" to abs(it.s("image"))) },
                "social_networks" to space.list("social_networks"), "logo" to abs(space.s("logo")),
                "cover_image" to abs(space.s("cover_image")), "is_learning_space_enabled" to space.bool("is_learning_space_enabled"),
            ))
        }
        on("GET", "spaces/{type}/summary", auth = false) { call ->
            val space = spaces[call.path["type"]] ?: return@on notFound()
            ok(mapOf(
                "name" to space.s("name"), "org_short_name" to space.s("org"), "logo" to abs(space.s("logo")),
                "short_headline" to space.map("about")?.s("short_headline"),
                "terms_and_conditions" to space.map("about")?.s("terms_and_conditions"),
            ))
        }
        on("GET", "tags/live") { call ->
            val tags = spaces[call.query["org"]]?.list("tags").orEmpty()
            ok(mapOf("results" to tags, "count" to tags.size))
        }
        on("GET", "courses/tags/filter-paginated") { call ->
            val wanted = Regex("\\d+").findAll(call.query["tags"].orEmpty()).map { it.value.toInt() }.toSet()
            val found = catalogueCourses(call.query["language"]).filter { course ->
                (course["tags"] as List<Number>).any { it.toInt() in wanted }
            }
            ok(listData(page(call, found, 20).map(::course), found.size))
        }
        on("GET", "spaces/{org}/courses/featured/live") { call ->
            val space = spaces[call.path["org"]] ?: return@on notFound()
            val featured = (space["featured"] as List<String>).mapNotNull { courses[it] }
                .filter { it.s("org") == (call.query["org"] ?: it.s("org")) && languageMatches(it, call.query["language"]) }
            ok(page(call, featured, 20).map(::course))
        }
        on("GET", "spaces/{type}/sections/live") { call ->
            spaces[call.path["type"]]?.let { ok(it.list("sections")) } ?: notFound()
        }
        on("GET", "spaces/{type}/initiatives/summary/live") { call ->
            spaces[call.path["type"]]?.let { space -> ok(space.list("initiatives").map { mapOf("id" to it["id"], "name" to it["name"]) }) }
                ?: notFound()
        }
        on("GET", "spaces/{type}/initiatives/{id}/live") { call ->
            val initiative = initiative(call.path["id"], spaces[call.path["type"]]) ?: return@on notFound()
            ok(initiative.filterKeys { it != "courses" } + mapOf("cover_image" to abs(initiative.s("cover_image"))))
        }
        on("GET", "spaces/v2/initiatives/{initiative_id}/featured-resources") { call ->
            val initiative = initiative(call.path["initiative_id"], null) ?: return@on notFound()
            ok(mapOf("status" to "success", "metadata" to (initiative["courses"] as List<String>).mapNotNull { courses[it] }.map(::course)))
        }

        // User and profile
        on("GET", "profile") { ok(mapOf("data" to profileJson())) }
        on("PATCH", "profile") { call -> patchProfile(call.json); ok(mapOf("data" to profileJson())) }
        on("POST", "onboarding") { call ->
            patchProfile(call.json)
            profile["onboarding"] = true
            ok(mapOf("data" to profileJson()))
        }
        on("PUT", "profile/picture") { call ->
            val image = call.parts["profile_image"] ?: return@on error(400, "profile_image is required.")
            val name = "profile-${++ids}.jpg"
            uploads[name] = image
            profile["profile_image_url"] = base() + "files/upload/" + name
            ok(mapOf("profile_image_url" to profile["profile_image_url"]))
        }
        on("DELETE", "profile/picture") {
            val had = profile["profile_image_url"] != null
            profile["profile_image_url"] = null
            ok(mapOf("success" to had))
        }
        on("GET", "auth/profile") { call ->
            val all = mapOf(
                "interests" to profile["interests"], "is_enrolled" to enrollments.isNotEmpty(), "name" to profile["name"],
                "profile_image_url" to profile["profile_image_url"], "is_award_name_verified" to profile["is_award_name_verified"],
            )
            val asked = call.query["query"]?.split(',')?.map { it.trim() }?.toSet() ?: all.keys
            ok(mapOf("data" to all.filterKeys { it in asked }))
        }
        on("GET", "my-status") { ok(mapOf("data" to mapOf("new_user" to (profile["onboarding"] != true)))) }
        on("GET", "constants", auth = false) { call ->
            val list = call.query["list"] ?: "all"
            ok(mapOf("data" to if (list == "all") constants else constants.filterKeys { it in list.split(',') }))
        }
        on("GET", "check-public-name") { call ->
            val name = call.query["public_name"]?.trim() ?: return@on error(400, "public_name is required.")
            val exists = takenNames.any { it.equals(name, ignoreCase = true) }
            ok(mapOf("data" to mapOf("exists" to exists, "public_name" to name)))
        }
        on("PUT", "auth/configure-mfa") { call ->
            mfaRedirect = call.query["redirect_uri"] ?: return@on error(400, "redirect_uri is required.")
            noContent()
        }
        on("GET", "auth/exchange_session_cookie") {
            val session = UUID.randomUUID().toString().replace("-", "")
            sessionCookie = session
            val expires = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(System.currentTimeMillis() + 3_600_000))
            ok(mapOf("cookies" to listOf(
                "csrftoken=${session.take(16)}; Path=/",
                "openedx-language-preference=${profile["language"] ?: "en"}; Path=/",
                "sessionid=$session; expires=$expires GMT; HttpOnly; Path=/",
            )))
        }
        on("GET", "learner/summary") {
            val seconds = sessions.values.sumOf { (it[1].takeIf { end -> end > 0 } ?: System.currentTimeMillis()) - it[0] } / 1000
            ok(mapOf("data" to mapOf(
                "time_spent_hours" to seconds / 3600,
                "total_contributions" to (posts.count { it["author"] == username() } + responses.count { it["author"] == username() }),
                "completed_assessments" to enrolledCourses().sumOf { course -> gradedSequences(course).count { sequenceComplete(it) } },
            )))
        }
        on("GET", "search-history") { ok(listData(this@ApiStubState.searchHistory.reversed().map { mapOf("id" to it.first, "search_text" to it.second) })) }
        on("POST", "search-history") { call ->
            val text = (call.json["search_text"] as? String)?.trim().orEmpty()
            if (text.isEmpty()) return@on error(400, "search_text is required.")
            this@ApiStubState.searchHistory.removeAll { it.second.equals(text, ignoreCase = true) }
            this@ApiStubState.searchHistory += ++ids to text
            ok(mapOf("search_text" to text), 201)
        }
        on("DELETE", "search-history/{id}") { call ->
            if (this@ApiStubState.searchHistory.removeAll { it.first.toString() == call.path["id"] }) noContent() else notFound()
        }

        // Achievements and credentials
        on("GET", "credentials/v1/user-credentials/count") {
            ok(listOf(PARTICIPATION, COMPLETION).map { slug -> mapOf("type" to slug, "count" to credentials.count { it["slug"] == slug }) })
        }
        on("GET", "credentials/v1/user-credentials") { call ->
            val found = credentials.filter { credential ->
                (call.query["status"] ?: credential["status"]) == credential["status"] &&
                    (call.query["content_type"]?.let { CONTENT_TYPES[it] ?: it } ?: credential["slug"]) == credential["slug"]
            }.reversed().map { credentialJson(it) - "user" }
            ok(paging(call, found, 20))
        }
        on("GET", "credentials/v1/user-credentials/{uuid}") { call ->
            val credential = credentials.firstOrNull { it["uuid"] == call.path["uuid"] } ?: return@on notFound()
            val json = credentialJson(credential)
            val course = courses[credential["course_id"]]!!
            ok(json + mapOf("course" to (json["course"] as Map<String, Any?>) + mapOf("credential" to mapOf(
                "admission_criteria" to "Enrolled in the course", "course_activity" to course.s("effort_time"),
                "course_assessments" to gradedSequences(course).joinToString { it.s("title")!! },
                "course_description" to course.s("short_description"), "course_outcome" to course.s("title"),
                "expiration_date" to null, "issuer_logos" to listOf(mapOf("id" to 1, "logo" to abs(spaces[course.s("org")]?.s("logo")),
                    "width" to 64, "height" to 64)),
                "issuers" to spaces[course.s("org")]?.s("name"), "other_information" to null,
            ))))
        }
        on("POST", "credentials/v1/courses/{course_id}/generate") { call ->
            val course = courses[call.path["course_id"]] ?: return@on notFound()
            if (course.s("id") !in enrollments) return@on error(403, "Not enrolled in this course.")
            val slug = if (completed(course)) COMPLETION else PARTICIPATION
            val credential = credentials.firstOrNull { it["course_id"] == course.s("id") && it["slug"] == slug }
                ?: mapOf("uuid" to UUID.randomUUID().toString(), "course_id" to course.s("id"), "slug" to slug,
                    "status" to "awarded", "created" to now()).also { credentials += it }
            ok(credentialJson(credential) - "course" + mapOf("content_type" to contentType(slug)), 201)
        }
        on("GET", "credentials/v1/courses/{course_id}/course-milestones") { call ->
            val course = courses[call.path["course_id"]] ?: return@on notFound()
            val earned = credentials.map { it["course_id"] }.toSet()
            ok(mapOf("course_milestones" to courses.values.filter { it.s("org") == course.s("org") && it.s("id") in earned }.map {
                mapOf("course_image_url" to abs(it.s("image_url")), "course_key_string" to it.s("id"), "display_name" to it.s("title"),
                    "org" to mapOf("name" to (spaces[it.s("org")]?.s("name") ?: it.s("org")), "slug" to it.s("org")))
            }))
        }
        on("POST", "digital-credentials/generate-badge/{course_key}/{section_id}") { call ->
            val sectionUnits = units.values.filter { it.courseId == call.path["course_key"] && it.sectionId == call.path["section_id"] }
            if (sectionUnits.isEmpty()) return@on notFound()
            val earned = call.path["course_key"] in enrollments && sectionUnits.all { it.id in completedUnits }
            if (earned) badges += call.path["section_id"]!!
            ok(mapOf("success" to earned))
        }

        // Course player (VLE) and offline
        on("POST", "learner/session") {
            val id = UUID.randomUUID().toString()
            sessions[id] = longArrayOf(System.currentTimeMillis(), 0)
            ok(mapOf("data" to mapOf("session_id" to id)), 201)
        }
        on("PATCH", "learner/session/{session_id}") { call ->
            val session = sessions[call.path["session_id"]] ?: return@on notFound()
            if (session[1] > 0) return@on error(400, "Session already stopped.")
            session[1] = System.currentTimeMillis()
            ok(mapOf("data" to mapOf("message" to "Session stopped after ${(session[1] - session[0]) / 1000} s")))
        }
        on("GET", "courses/{course_id}/{sequence_id}/{unit_id}/completion") { call ->
            val unit = unit(call.path["unit_id"]!!)?.takeIf { it.courseId == call.path["course_id"] && it.sequenceId == call.path["sequence_id"] }
                ?: return@on notFound()
            ok(mapOf("complete" to (unit.id in completedUnits)))
        }
        on("GET", "courses/{course_id}/sequences/{sequence_id}/timed_assessment") { call ->
            timedAssessment(call)?.let { ok(mapOf("data" to it)) } ?: notFound()
        }
        on("PATCH", "courses/{course_id}/sequences/{sequence_id}/timed_assessment") { call ->
            val attempt = timedAssessment(call) ?: return@on notFound()
            val state = call.json["state"] as? String
            val allowed = when (state) {
                "started" -> attempt["state"] == "not_started"
                "submitted", "cancelled" -> attempt["state"] == "started"
                else -> false
            }
            if (!allowed) return@on error(400, "Cannot change state from ${attempt["state"]} to $state.")
            attempt["state"] = state
            if (state == "started") attempt["ends_at"] = format(Date(System.currentTimeMillis() + (attempt["duration"] as Int) * 1000L))
            if (state == "submitted") units.values.filter { it.sequenceId == call.path["sequence_id"] }.forEach { complete(it) }
            ok(mapOf("data" to attempt))
        }
        on("GET", "courses/{course_id}/scorm-blocks/list") { call ->
            if (call.path["course_id"] !in courses) return@on notFound()
            ok(mapOf("data" to units.values.filter { it.courseId == call.path["course_id"] && it.type in SCORM_TYPES }.map {
                mapOf("id" to it.id, "path" to base() + "files/scorm/${it.courseId}/${it.id}.zip")
            }))
        }
        on("GET", "offline-learning/verticals/{block_id}/blocks") { call ->
            val unit = units[call.path["block_id"]] ?: return@on notFound()
            // Block types as the app reads them (its reader records SCORM values for "SCORM" blocks).
            ok(listData(listOf(mapOf("id" to unit.xblockId, "display_name" to unit.title, "type" to unit.blockType.uppercase()))))
        }
        on("POST", "gw/courses/{course_id}/xblock/{block_id}/handler/publish_completion") { call ->
            val unit = unit(call.path["block_id"]!!)?.takeIf { it.courseId == call.path["course_id"] } ?: return@on notFound()
            if ((call.json["completion"] as? Number)?.toDouble() == 1.0) complete(unit)
            ok(mapOf("result" to "ok"))
        }
        on("POST", "gw/courses/{course_id}/xblock/{block_id}/handler/scorm_set_values") { call ->
            val unit = unit(call.path["block_id"]!!)?.takeIf { it.courseId == call.path["course_id"] } ?: return@on notFound()
            val values = Json.parse(String(call.body)) as? List<Any?> ?: return@on error(400, "A JSON array is expected.")
            ok(values.map { item ->
                val entry = item as? Map<String, Any?>
                val name = entry?.get("name") as? String
                if (name != null) scormValues.getOrPut(unit.id) { LinkedHashMap() }[name] = entry["value"]
                val done = name in listOf("cmi.completion_status", "cmi.core.lesson_status") &&
                    entry?.get("value") in listOf("completed", "passed")
                if (done) complete(unit)
                mapOf("result" to if (name != null) "ok" else "error")
            })
        }

        // Progress (course_home)
        on("GET", "course_home/v1/progress/{course_id}") { call -> enrolledCourse(call)?.let { ok(progress(it)) } ?: notFound() }
        on("GET", "course_home/v1/dates/{course_id}") { call -> enrolledCourse(call)?.let { ok(dates(it)) } ?: notFound() }
        on("GET", "course_home/v1/duedate/{course_id}") { call ->
            val course = enrolledCourse(call) ?: return@on notFound()
            ok(mapOf("data" to mapOf("blocks" to gradedSequences(course).map {
                mapOf("description" to it.s("graded"), "complete" to sequenceComplete(it), "display_name" to it.s("title"),
                    "due" to it.s("due"), "id" to it.s("id"), "type" to "sequential", "weight" to it.num("weight"), "prerequisite" to null)
            })))
        }
        on("GET", "course_home/v1/handout/{course_id}") { call ->
            val course = courses[call.path["course_id"]] ?: return@on notFound()
            ok(mapOf("course_name" to course.s("title"), "welcome_message_html" to course.s("welcome_message_html")))
        }
        on("GET", "course_home/v1/handout/{course_id}/material") { call ->
            courses[call.path["course_id"]]?.let { ok(mapOf("handouts_html" to it.s("handouts_html"))) } ?: notFound()
        }
        on("GET", "course_home/v1/progress/{course_id}/ranking") { call ->
            val course = enrolledCourse(call) ?: return@on notFound()
            val ahead = otherLearners.size * (100 - percent(course)) / 100
            val country = (profile["country"] as? Map<String, Any?>)?.get("name")
            ok(mapOf("country_wise_ranking" to country?.let { 1 + ahead / 2 }, "continent_wise_ranking" to country?.let { 1 + ahead },
                "worldwide_ranking" to 1 + ahead, "country" to country, "continent" to null))
        }
        on("POST", "course_home/v1/save_course_goal") { call ->
            val courseId = call.json["course_id"] as? String
            val days = (call.json["days_per_week"] as? Number)?.toInt()
            if (courseId !in enrollments || days == null || days !in 1..7) return@on error(400, "Invalid weekly goal.")
            weeklyGoals[courseId!!] = call.json
            ok(mapOf("header" to "Goal set", "message" to "You will learn $days days a week" +
                if (call.json["subscribed_to_reminders"] == true) " and get reminders." else "."))
        }

        // Teams
        on("GET", "courses/{course_id}/topics") { call ->
            val course = courses[call.path["course_id"]] ?: return@on notFound()
            ok(mapOf("data" to paginated(call, course.list("team_topics").map { topic ->
                mapOf("description" to topic["description"], "id" to topic["id"], "max_team_size" to topic["max_team_size"],
                    "name" to topic["name"], "team_count" to teams.count { it["topic_id"] == topic["id"] && it["course_id"] == course["id"] },
                    "is_restricted" to topic["is_restricted"])
            })))
        }
        on("GET", "courses/{course_id}/teams") { call ->
            ok(mapOf("data" to paginated(call, teams.filter { it["course_id"] == call.path["course_id"] && username() in members(it) }
                .map(::teamJson))))
        }
        on("GET", "courses/{course_id}/topics/{topic_id}/teams") { call ->
            topic(call) ?: return@on notFound()
            ok(mapOf("data" to paginated(call, teams.filter { it["course_id"] == call.path["course_id"] && it["topic_id"] == call.path["topic_id"] }
                .map(::teamJson))))
        }
        on("POST", "courses/{course_id}/topics/{topic_id}/teams") { call ->
            topic(call) ?: return@on notFound()
            if (call.path["course_id"] !in enrollments) return@on error(403, "Not enrolled in this course.")
            val name = (call.json["name"] as? String)?.trim().orEmpty()
            if (name.isEmpty()) return@on error(400, "name is required.")
            if (teams.any { it["topic_id"] == call.path["topic_id"] && username() in members(it) }) {
                return@on error(400, "You are already in a team in this topic.")
            }
            val team = newTeam(call.path["course_id"]!!, call.path["topic_id"]!!, "team-${++ids}", call.json, listOf(username()))
            this@ApiStubState.teams += team
            ok(mapOf("data" to teamJson(team)), 201)
        }
        on("GET", "courses/{course_id}/topics/{topic_id}/teams/{team_id}") { call ->
            team(call)?.let { ok(mapOf("data" to teamJson(it))) } ?: notFound()
        }
        on("PATCH", "courses/{course_id}/topics/{topic_id}/teams/{team_id}") { call ->
            val team = team(call) ?: return@on notFound()
            if (username() !in members(team)) return@on error(403, "Only members can edit the team.")
            listOf("name", "description", "language").forEach { key -> (call.json[key] as? String)?.let { team[key] = it } }
            team["last_activity_at"] = now()
            ok(mapOf("data" to teamJson(team)))
        }
        on("DELETE", "courses/{course_id}/topics/{topic_id}/teams/{team_id}") { call ->
            val team = team(call) ?: return@on notFound()
            if (members(team) != listOf(username())) return@on error(403, "Only the team's sole member can delete it.")
            this@ApiStubState.teams -= team
            ok(true)
        }
        on("POST", "courses/{course_id}/topics/{topic_id}/teams/{team_id}/membership") { call ->
            val team = team(call) ?: return@on notFound()
            if (call.path["course_id"] !in enrollments) return@on error(403, "Not enrolled in this course.")
            if (teams.any { it["topic_id"] == team["topic_id"] && username() in members(it) }) {
                return@on error(400, "You are already in a team in this topic.")
            }
            if (members(team).size >= (topic(call)!!["max_team_size"] as Number).toInt()) return@on error(400, "The team is full.")
            members(team) += username()
            team["last_activity_at"] = now()
            noContent()
        }
        on("DELETE", "courses/{course_id}/topics/{topic_id}/teams/{team_id}/membership") { call ->
            val team = team(call) ?: return@on notFound()
            if (!members(team).remove(username())) return@on notFound()
            noContent()
        }
        on("GET", "courses/{course_id}/teams/{team_id}/membership") { call ->
            val team = teams.firstOrNull { it["course_id"] == call.path["course_id"] && it["id"] == call.path["team_id"] }
                ?: return@on notFound()
            ok(mapOf("data" to paginated(call, members(team).map { name ->
                mapOf("last_activity_at" to team["last_activity_at"], "username" to name,
                    "profile_image_url" to if (name == username()) profile["profile_image_url"] else null)
            })))
        }

        // Discussions
        on("GET", "discussions/{course_id}/topics") { call ->
            courses[call.path["course_id"]]?.let { ok(listData(it.list("discussion_topics"))) } ?: notFound()
        }
        on("GET", "discussions/{course_id}/topics/{topic_id}/posts") { call ->
            val course = courses[call.path["course_id"]] ?: return@on notFound()
            val topicIds = course.list("discussion_topics").firstOrNull { it["id"] == call.path["topic_id"] }
                ?.list("categories")?.map { it["id"] }.orEmpty() + call.path["topic_id"]
            ok(mapOf("data" to paginated(call, posts.filter { it["course_id"] == course["id"] && it["topic_id"] in topicIds }.reversed().map {
                mapOf("id" to it["id"], "title" to it["title"], "body" to it["body"], "response_count" to replies(it["id"]).size,
                    "last_activity_at" to (replies(it["id"]).maxOfOrNull { reply -> reply["created_at"] as String } ?: it["updated_at"]))
            })))
        }
        on("GET", "discussions/posts/{post_id}") { call ->
            posts.firstOrNull { it["id"] == call.path["post_id"] }?.let { ok(mapOf("data" to postJson(it))) } ?: notFound()
        }
        on("GET", "discussions/posts/{post_id}/responses") { call ->
            if (posts.none { it["id"] == call.path["post_id"] }) return@on notFound()
            ok(mapOf("data" to paginated(call, replies(call.path["post_id"]).map(::responseJson))))
        }
        on("GET", "discussions/responses/{response_id}/comments") { call ->
            if (responses.none { it["id"] == call.path["response_id"] }) return@on notFound()
            ok(mapOf("data" to paginated(call, replies(call.path["response_id"]).map(::responseJson))))
        }
        on("POST", "discussions/posts") { call ->
            val body = call.json
            val course = courses[body["course_id"]] ?: return@on error(400, "Unknown course_id.")
            val topics = course.list("discussion_topics").flatMap { listOf(it["id"]) + it.list("categories").map { c -> c["id"] } }
            val team = teams.firstOrNull { it["course_id"] == course["id"] && it["discussion_topic_id"] == body["topic_id"] }
            if (body["topic_id"] !in topics && team == null) return@on error(400, "Unknown topic_id.")
            if (team != null && username() !in members(team)) return@on error(403, "Only members can post in a team's discussion.")
            if ((body["title"] as? String).isNullOrBlank() || (body["body"] as? String).isNullOrBlank()) {
                return@on error(400, "title and body are required.")
            }
            val post = mutableMapOf<String, Any?>("id" to "post-${++ids}", "course_id" to course["id"], "topic_id" to body["topic_id"],
                "title" to body["title"], "body" to body["body"], "author" to if (body["anonymous"] == true) null else username(),
                "anonymous" to (body["anonymous"] == true), "author_role" to "", "created_at" to now(), "updated_at" to now())
            this@ApiStubState.posts += post
            ok(mapOf("data" to postJson(post).filterKeys { it in listOf("body", "created_at", "id", "response_count", "title", "updated_at") }), 201)
        }
        on("POST", "discussions/responses") { call -> reply(call.json, "post_id", posts) }
        on("POST", "discussions/comments") { call -> reply(call.json, "response_id", responses) }
        on("POST", "discussions/{course_id}/posts/{post_id}/vote") { call -> vote(call, posts, "post_id", true) }
        on("DELETE", "discussions/{course_id}/posts/{post_id}/vote") { call -> vote(call, posts, "post_id", false) }
        on("POST", "discussions/{course_id}/responses/{response_id}/vote") { call -> vote(call, responses, "response_id", true) }
        on("DELETE", "discussions/{course_id}/responses/{response_id}/vote") { call -> vote(call, responses, "response_id", false) }
        on("DELETE", "discussions/response/{course_id}/{post_id}/{response_id}") { call ->
            val response = responses.firstOrNull {
                it["id"] == call.path["response_id"] && it["parent_id"] == call.path["post_id"] && it["course_id"] == call.path["course_id"]
            } ?: return@on notFound()
            if (response["author"] != username()) return@on error(403, "Only the author can delete a response.")
            this@ApiStubState.responses.removeAll { it == response || it["parent_id"] == response["id"] }
            ok("Response deleted")
        }

        // Feedback
        on("POST", "feedback") { call ->
            val body = call.json
            if (listOf("subject", "from_email", "description").any { (body[it] as? String).isNullOrBlank() }) {
                return@on error(400, "subject, from_email and description are required.")
            }
            ok(mapOf("id" to saveFeedback(body)), 201)
        }
        on("POST", "support/api/support", auth = false) { call ->
            val fields = call.parts.filterKeys { it != "attachment" }.mapValues { String(it.value, Charsets.UTF_8) }
            if (listOf("title", "from_email", "description").any { fields[it].isNullOrBlank() }) {
                return@on error(400, "title, from_email and description are required.")
            }
            ok(mapOf("id" to saveFeedback(fields + mapOf("attachment_bytes" to call.parts["attachment"]?.size))), 201)
        }
    }

    private fun ApiStubServer.on(method: String, path: String, auth: Boolean = true, handler: (Call) -> ApiStubServer.Reply) =
        route(method, if (path.startsWith("gw/") || path.startsWith("support/")) path else "api/$path", auth, handler)

    // Catalogue

    private fun catalogueCourses(language: String?) = courses.values.filter { languageMatches(it, language) }

    private fun languageMatches(course: Map<String, Any?>, language: String?) =
        language == null || language == "all" || language.split(',').contains(course.s("language"))

    private fun discovery(call: Call): Map<String, Any?> {
        val q = call.query["q"]?.trim()?.lowercase().orEmpty()
        fun values(name: String) = call.query[name]?.split(',')?.filter { it.isNotBlank() }
        val found = catalogueCourses(call.query["language"]).filter { course ->
            (q.isEmpty() || listOf("title", "short_description", "org").any { course.s(it)?.lowercase()?.contains(q) == true }) &&
                values("pacing")?.contains(course.s("pacing")) != false &&
                values("org")?.contains(course.s("org")) != false &&
                values("availability")?.contains(if (started(course)) "ongoing" else "upcoming") != false &&
                !ended(course) &&
                !(call.query["remove_enrolled_courses"] == "true" && course.s("id") in enrollments)
        }.let { list ->
            if (call.query["sort_by"] == "mp") list.sortedByDescending { it.num("popularity") }
            else list.sortedByDescending { course -> if (q.isNotEmpty() && course.s("title")!!.lowercase().contains(q)) 1 else 0 }
        }
        return mapOf("results" to page(call, found, 20).map { course ->
            mapOf("id" to course.s("id"), "image_url" to abs(course.s("image_url")), "language" to course.s("language"),
                "org" to course.s("org"), "org_display_name" to spaces[course.s("org")]?.s("name"), "pacing" to course.s("pacing"),
                "source" to course.s("source"), "start" to course.s("start"), "title" to course.s("title"),
                "is_learning_space_enabled" to (spaces[course.s("org")]?.bool("is_learning_space_enabled") ?: false))
        }, "count" to found.size)
    }

    private fun course(course: Map<String, Any?>): Map<String, Any?> {
        val id = course.s("id")
        val courseUnits = units.values.filter { it.courseId == id }
        val sections = course.sections()
        val graded = gradedSequences(course)
        return mapOf(
            "id" to id, "title" to course.s("title"), "image_url" to abs(course.s("image_url")), "org" to course.s("org"),
            "org_display_name" to spaces[course.s("org")]?.s("name"), "pacing" to course.s("pacing"), "language" to course.s("language"),
            "start_date" to course.s("start"), "end_date" to course.s("end"), "user_added" to (id in enrollments),
            "is_learning_space_enabled" to (spaces[course.s("org")]?.bool("is_learning_space_enabled") ?: false),
            "source" to course.s("source"),
            "metrics" to if (id !in enrollments) null else mapOf(
                "assessments" to mapOf("all" to graded.size, "completed" to graded.count { sequenceComplete(it) }),
                "progress_percentage" to if (courseUnits.isEmpty()) 0.0 else courseUnits.count { it.id in completedUnits } * 1.0 / courseUnits.size,
                "sections" to mapOf("all" to sections.size, "completed" to sections.count { sectionComplete(it) }),
            ),
        )
    }

    private fun courseDetail(course: Map<String, Any?>): Map<String, Any?> {
        val id = course.s("id")!!
        val resume = units.values.firstOrNull { it.courseId == id && it.id !in completedUnits }?.id
        val prerequisites = (course["prerequisites"] as? List<String>).orEmpty()
        return mapOf(
            "id" to id, "title" to course.s("title"), "language" to course.s("language"), "overview" to course.s("overview"),
            "short_description" to course.s("short_description"), "org" to course.s("org"),
            "org_display_name" to spaces[course.s("org")]?.s("name"), "intro_video_url" to course.s("intro_video_url"),
            "pacing" to course.s("pacing"), "image_url" to abs(course.s("image_url")), "course_starts_at" to course.s("start"),
            "course_ends_at" to course.s("end"), "enrolled_at" to enrollments[id], "enrollment_starts_at" to course.s("enrollment_start"),
            "enrollment_ends_at" to course.s("enrollment_end"), "effort_time" to course.s("effort_time"),
            "course_completed" to completed(course), "is_enrolled" to (id in enrollments), "completed_at" to courseCompletedAt[id],
            "course_visibility" to "both", "can_enroll" to canEnroll(course),
            "has_met_prerequisites" to prerequisites.all { courses[it]?.let(::completed) == true },
            "pre_requisite_courses" to prerequisites.map { mapOf("course_id" to it, "display_name" to courses[it]?.s("title")) },
            "sections" to course.sections().map { section ->
                val visible = started(course)
                mapOf("complete" to sectionComplete(section), "id" to section.s("id"), "title" to section.s("title"),
                    "resume_block" to section.list("sequences").any { seq -> seq.list("units").any { it["id"] == resume } },
                    "is_visible" to visible, "non_visibility_cause" to if (visible) null else "not_started",
                    "start" to course.s("start"), "due" to null,
                    "sequences" to section.list("sequences").map { seq ->
                        mapOf("complete" to sequenceComplete(seq), "id" to seq.s("id"), "title" to seq.s("title"),
                            "resume_block" to seq.list("units").any { it["id"] == resume }, "is_graded" to (seq["graded"] != null),
                            "is_prerequisite_fulfilled" to (prereq(course, seq)?.let(::sequenceComplete) ?: true),
                            "prereq_meta_info" to prereq(course, seq)?.let { mapOf("block_id" to it.s("id"), "display_name" to it.s("title"),
                                "min_score" to "100", "min_completion" to "100") }, "is_visible" to visible,
                            "non_visibility_cause" to if (visible) null else "not_started", "start" to course.s("start"),
                            "due" to seq.s("due"), "is_timed_assessment" to (seq["timed_minutes"] != null),
                            "units" to seq.list("units").map { unit -> unitJson(units[unit.s("id")]!!, resume) })
                    })
            },
        )
    }

    private fun unitJson(unit: UnitInfo, resume: String?) = mapOf(
        "id" to unit.id, "title" to unit.title, "complete" to (unit.id in completedUnits), "effort_time" to unit.effortTime,
        "resume_block" to (unit.id == resume), "type" to unit.type, "path" to unitPath(unit),
    )

    private fun unitPath(unit: UnitInfo) = base() + "lms/xblock/${unit.id}?mobile=true"

    private fun initiative(id: String?, space: Map<String, Any?>?) = (space?.let { listOf(it) } ?: spaces.values)
        .flatMap { it.list("initiatives") }.firstOrNull { (it["id"] as Number).toInt().toString() == id }

    private fun enrolledCourses() = enrollments.keys.reversed().mapNotNull { courses[it] }

    private fun enrolledCourse(call: Call) = courses[call.path["course_id"]]?.takeIf { it.s("id") in enrollments }

    private fun started(course: Map<String, Any?>) = course.s("start")?.let { it <= now() } ?: true

    private fun ended(course: Map<String, Any?>) = course.s("end")?.let { it < now() } ?: false

    private fun archived(course: Map<String, Any?>) = completed(course) || ended(course)

    private fun canEnroll(course: Map<String, Any?>) = course.s("id") !in enrollments && !ended(course) &&
        course.s("enrollment_start")?.let { it <= now() } != false && course.s("enrollment_end")?.let { it >= now() } != false

    private fun completed(course: Map<String, Any?>): Boolean {
        val courseUnits = units.values.filter { it.courseId == course.s("id") }
        return courseUnits.isNotEmpty() && courseUnits.all { it.id in completedUnits }
    }

    private fun complete(unit: UnitInfo) {
        completedUnits += unit.id
        if (completed(courses[unit.courseId]!!)) courseCompletedAt.putIfAbsent(unit.courseId, now())
    }

    /** The sequence that must be complete before this one opens (catalogue "prereq"), if any. */
    private fun prereq(course: Map<String, Any?>, sequence: Map<String, Any?>) =
        sequence.s("prereq")?.let { id -> course.sections().flatMap { it.list("sequences") }.firstOrNull { it["id"] == id } }

    private fun sequenceComplete(sequence: Map<String, Any?>) = sequence.list("units").all { it["id"] in completedUnits }

    private fun sectionComplete(section: Map<String, Any?>) = section.list("sequences").all(::sequenceComplete)

    private fun gradedSequences(course: Map<String, Any?>) =
        course.sections().flatMap { it.list("sequences") }.filter { it["graded"] != null }

    private fun percent(course: Map<String, Any?>): Int {
        val graded = gradedSequences(course)
        val total = graded.sumOf { it.num("weight") }
        return if (total == 0.0) 0 else (graded.filter(::sequenceComplete).sumOf { it.num("weight") } * 100 / total).toInt()
    }

    private fun progress(course: Map<String, Any?>): Map<String, Any?> {
        val courseUnits = units.values.filter { it.courseId == course.s("id") }
        val graded = gradedSequences(course)
        val grade = percent(course) / 100.0
        fun points(seq: Map<String, Any?>) = seq.list("units").size.toDouble()
        fun earned(seq: Map<String, Any?>) = seq.list("units").count { it["id"] in completedUnits }.toDouble()
        return mapOf(
            "completion_summary" to mapOf("complete_count" to courseUnits.count { it.id in completedUnits },
                "incomplete_count" to courseUnits.count { it.id !in completedUnits }, "locked_count" to 0),
            "course_grade" to mapOf("percent" to grade, "is_passing" to (grade >= PASS)),
            "section_scores" to course.sections().map { section ->
                val sequences = section.list("sequences")
                mapOf("display_name" to section.s("title"),
                    "num_points_earned" to sequences.filter { it["graded"] != null }.sumOf(::earned),
                    "num_points_possible" to sequences.filter { it["graded"] != null }.sumOf(::points),
                    "subsections" to sequences.map { seq ->
                        mapOf("display_name" to seq.s("title"), "assignment_type" to seq.s("graded"), "block_key" to seq.s("id"),
                            "has_graded_assignment" to (seq["graded"] != null), "learner_has_access" to true,
                            "num_points_earned" to earned(seq), "num_points_possible" to points(seq),
                            "problem_scores" to seq.list("units").map {
                                mapOf("earned" to if (it["id"] in completedUnits) 1.0 else 0.0, "possible" to 1.0)
                            })
                    })
            },
            "grading_policy" to mapOf(
                "assignment_policies" to graded.groupBy { it.s("graded")!! }.map { (type, list) ->
                    val weight = list.sumOf { it.num("weight") }
                    val average = list.count(::sequenceComplete).toDouble() / list.size
                    mapOf("num_droppable" to 0, "num_total" to list.size, "short_label" to type.take(2), "type" to type,
                        "weight" to weight, "average_grade" to average, "weighted_grade" to average * weight)
                },
                "grade_range" to mapOf("Pass" to PASS), "total_weighted_grade" to grade,
            ),
            "course_goals" to mapOf("weekly_learning_goal_enabled" to (course.s("pacing") == "self")),
        )
    }

    private fun dates(course: Map<String, Any?>): Map<String, Any?> {
        val graded = gradedSequences(course)
        val blocks = listOfNotNull(
            course.s("start")?.let { dateBlock(it, "course-start-date", "Course starts", null, null) },
            *graded.filter { it["due"] != null }.map {
                dateBlock(it.s("due")!!, "exam-due-date", it.s("title")!!, it.s("graded"), sequenceComplete(it))
            }.toTypedArray(),
            course.s("end")?.let { dateBlock(it, "course-end-date", "Course ends", null, null) },
        ).sortedBy { it["date"] as String }
        return mapOf(
            "dates_banner_info" to mapOf("missed_deadlines" to graded.any { it.s("due")?.let { due -> due < now() } == true && !sequenceComplete(it) },
                "content_type_gating_enabled" to false, "missed_gated_content" to false, "verified_upgrade_link" to null),
            "course_date_blocks" to blocks, "has_ended" to ended(course), "learner_is_full_access" to true, "user_timezone" to null,
        )
    }

    private fun dateBlock(date: String, type: String, title: String, assignment: String?, complete: Boolean?) = mapOf(
        "assignment_type" to assignment, "complete" to complete, "date" to date, "date_type" to type, "description" to null,
        "learner_has_access" to true, "link" to null, "link_text" to null, "title" to title, "extra_info" to null,
        "first_component_block_id" to null,
    )

    private fun timedAssessment(call: Call): MutableMap<String, Any?>? {
        val course = enrolledCourse(call) ?: return null
        val sequence = course.sections().flatMap { it.list("sequences") }
            .firstOrNull { it["id"] == call.path["sequence_id"] && it["timed_minutes"] != null } ?: return null
        val attempt = timedAssessments.getOrPut(sequence.s("id")!!) {
            mutableMapOf("duration" to (sequence["timed_minutes"] as Number).toInt() * 60, "ends_at" to null, "state" to "not_started")
        }
        if (attempt["state"] == "started" && (attempt["ends_at"] as String) < now()) attempt["state"] = "submitted"
        return attempt
    }

    // Profile

    private fun username() = profile["preferred_username"] as String

    private fun profileJson(): Map<String, Any?> = profile + mapOf("is_vle_new_user" to sessions.isEmpty())

    private fun patchProfile(body: Map<String, Any?>) {
        val constantKeys = mapOf("gender" to "genders", "role" to "roles", "role_tenure" to "role_tenures", "education" to "education",
            "experience" to "experience", "affiliation" to "affiliation", "country" to "countries", "age" to "ages")
        body.forEach { (key, value) ->
            when {
                key == "stage" -> stage = value as? String
                key in constantKeys -> profile[key] = (constants[constantKeys[key]] as List<Map<String, Any?>>)
                    .firstOrNull { (it["id"] as Number).toInt() == (value as? Number)?.toInt() }
                key in profile -> profile[key] = value
            }
        }
        (body["given_name"] ?: body["family_name"])?.let { profile["name"] = "${profile["given_name"]} ${profile["family_name"]}" }
        profile["modified"] = now()
    }

    private fun saveFeedback(fields: Map<String, Any?>): String {
        val id = UUID.randomUUID().toString()
        feedback += fields + mapOf("id" to id, "created" to now())
        return id
    }

    // Credentials

    private fun contentType(slug: String) = mapOf(
        "name" to if (slug == COMPLETION) "Award of completion" else "Confirmation of participation", "slug" to slug,
    )

    private fun credentialJson(credential: Map<String, Any?>): Map<String, Any?> {
        val course = courses[credential["course_id"]]!!
        val uuid = credential["uuid"]
        return mapOf(
            "uuid" to uuid, "status" to credential["status"], "created" to credential["created"],
            "download_url" to base() + "files/credentials/$uuid.pdf", "share_url" to base() + "files/credentials/$uuid.html",
            "user" to mapOf("username" to username(), "email" to profile["email"], "first_name" to profile["given_name"],
                "last_name" to profile["family_name"]),
            "course" to mapOf("content_type" to contentType(credential["slug"] as String), "display_name" to course.s("title"),
                "org" to course.s("org"), "key" to course.s("id")),
        )
    }

    // Teams

    private fun newTeam(courseId: String, topicId: String, id: String, fields: Map<String, Any?>, members: List<String>) =
        mutableMapOf<String, Any?>("id" to id, "course_id" to courseId, "topic_id" to topicId, "name" to fields["name"],
            "description" to (fields["description"] ?: ""), "language" to (fields["language"] ?: ""),
            "discussion_topic_id" to "dt-$id", "last_activity_at" to now(), "members" to members.toMutableList())

    private fun members(team: Map<String, Any?>) = team["members"] as MutableList<String>

    private fun teamJson(team: Map<String, Any?>) = team.filterKeys { it != "members" && it != "course_id" } +
        mapOf("member_count" to members(team).size)

    private fun topic(call: Call) = courses[call.path["course_id"]]?.list("team_topics")?.firstOrNull { it["id"] == call.path["topic_id"] }

    private fun team(call: Call) = teams.firstOrNull {
        it["course_id"] == call.path["course_id"] && it["topic_id"] == call.path["topic_id"] && it["id"] == call.path["team_id"]
    }

    // Discussions

    private fun replies(parentId: Any?) = responses.filter { it["parent_id"] == parentId }

    private fun postJson(post: Map<String, Any?>) = mapOf(
        "author" to post["author"], "author_role" to post["author_role"],
        "author_profile_image_url" to if (post["author"] == username()) profile["profile_image_url"] else null,
        "body" to post["body"], "created_at" to post["created_at"], "id" to post["id"], "response_count" to replies(post["id"]).size,
        "vote_count" to votes.count { it.startsWith("${post["id"]}|") }, "user_voted" to ("${post["id"]}|${username()}" in votes),
        "title" to post["title"], "updated_at" to post["updated_at"],
    )

    private fun responseJson(response: Map<String, Any?>) = mapOf(
        "id" to response["id"], "author" to response["author"], "author_role" to "",
        "author_profile_image_url" to if (response["author"] == username()) profile["profile_image_url"] else null,
        "body" to response["body"], "comment_count" to replies(response["id"]).size,
        "vote_count" to votes.count { it.startsWith("${response["id"]}|") }, "user_voted" to ("${response["id"]}|${username()}" in votes),
        "created_at" to response["created_at"], "updated_at" to response["updated_at"],
    )

    private fun reply(body: Map<String, Any?>, parentKey: String, parents: List<Map<String, Any?>>): ApiStubServer.Reply {
        val parent = parents.firstOrNull { it["id"] == body[parentKey] && it["course_id"] == body["course_id"] }
            ?: return error(400, "Unknown $parentKey.")
        if ((body["body"] as? String).isNullOrBlank()) return error(400, "body is required.")
        val response = mutableMapOf<String, Any?>("id" to "response-${++ids}", "course_id" to body["course_id"], "parent_id" to parent["id"],
            "author" to username(), "body" to body["body"], "created_at" to now(), "updated_at" to now())
        responses += response
        return ok(mapOf("data" to responseJson(response)), 201)
    }

    private fun vote(call: Call, items: List<Map<String, Any?>>, key: String, add: Boolean): ApiStubServer.Reply {
        val item = items.firstOrNull { it["id"] == call.path[key] && it["course_id"] == call.path["course_id"] } ?: return notFound()
        val vote = "${item["id"]}|${username()}"
        if (add) votes += vote else votes -= vote
        return ok(mapOf("data" to mapOf("user_voted" to (vote in votes), "vote_count" to votes.count { it.startsWith("${item["id"]}|") })))
    }

    // Envelopes

    private fun listData(list: List<Any?>, count: Int = list.size) = mapOf("data" to list, "count" to count)

    private fun <T> page(call: Call, list: List<T>, defaultSize: Int): List<T> {
        val size = call.int("page_size", defaultSize).coerceAtLeast(1)
        return list.drop((call.int("page", 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    private fun paging(call: Call, list: List<Any?>, defaultSize: Int = 10): Map<String, Any?> {
        val size = call.int("page_size", defaultSize).coerceAtLeast(1)
        val page = call.int("page", 1)
        val pages = (list.size + size - 1) / size
        fun link(n: Int) = base() + call.rawPath + "?" + (call.query + mapOf("page" to n.toString())).entries.joinToString("&") { "${it.key}=${it.value}" }
        return mapOf("count" to list.size, "next" to if (page < pages) link(page + 1) else null,
            "previous" to if (page > 1) link(page - 1) else null, "total_pages" to pages, "results" to page(call, list, defaultSize))
    }

    private fun paginated(call: Call, list: List<Any?>): Map<String, Any?> {
        val size = call.int("page_size", 10).coerceAtLeast(1)
        val page = call.int("page", 1)
        return mapOf("count" to list.size, "next_page" to if (page * size < list.size) page + 1 else null,
            "previous_page" to if (page > 1) page - 1 else null, "results" to page(call, list, 10))
    }

    private fun abs(path: String?) = path?.let { if (it.startsWith("files/")) base() + it else it }

    private fun absImages(item: Map<String, Any?>) = item + mapOf("image_url" to abs(item.s("image_url")))

    private fun now() = format(Date())

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    private fun Map<String, Any?>.s(key: String) = this[key] as? String
    private fun Map<String, Any?>.num(key: String) = (this[key] as? Number)?.toDouble() ?: 0.0
    private fun Map<String, Any?>.bool(key: String) = this[key] == true
    private fun Map<String, Any?>.map(key: String) = this[key] as? Map<String, Any?>
    private fun Map<String, Any?>.list(key: String) = (this[key] as? List<Map<String, Any?>>).orEmpty()
    private fun Map<String, Any?>.sections() = list("sections")

    private companion object {
        val SCORM_TYPES = setOf("scorm", "cmi5", "scorm_v2")
        const val PARTICIPATION = "course_participation_confirmation"
        const val COMPLETION = "course_completion_award"
        /** The app queries by its own content_type values (AchievementAwardType.queryConstants), answered with slugs. */
        val CONTENT_TYPES = mapOf("participationconfirmation" to PARTICIPATION, "completionaward" to COMPLETION)
        const val PASS = 0.5
    }
}
