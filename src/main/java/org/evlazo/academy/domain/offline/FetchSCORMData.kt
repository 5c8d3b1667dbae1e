/*
 * Finds an unpacked SCORM package under parentFolder/courseId/unitId, reads its manifest with
 * Jsoup to get the launch page and schema version, and makes sure the launch page's head carries
 * the injection script for that unit type and version. The result is wrapped in SCORMData, and the
 * whole flow runs on the IO dispatcher through flowOn.
 */
package org.evlazo.academy.domain.offline

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation.course.vle.composable.appendScormScript
import org.evlazo.academy.presentation.course.vle.composable.fetchOnPageLoadInjectScript
import org.evlazo.academy.presentation.course.vle.composable.overwriteFile

import timber.log.Timber

class FetchSCORMData @Inject constructor() {
    /**
     * Always emits exactly one SCORMData for parentFolder/courseId/unitId. Every failure,
     * including exceptions, emits isFound = false instead of ending the flow with an error.
     */
    operator fun invoke(courseId: String, unitId: String, unitType: CourseUnitType, parentFolder: File?): Flow<SCORMData> =
        flow {
            // With a null parentFolder the path is resolved as the relative "courseId/unitId".
            val courseFolder = File(parentFolder, "$courseId/$unitId")
            if (courseFolder.exists() && courseFolder.isDirectory) {
                // listFiles returns null on an I/O error; the match is a case-insensitive
                // substring, so "imsmanifest.xml" and any other name containing "manifest"
                // qualify.
                val xmlFiles: Array<File>? = courseFolder.listFiles { _, name ->
                    name.lowercase(Locale.getDefault()).contains("manifest")
                }
                if (!xmlFiles.isNullOrEmpty()) {
                    // listFiles gives no guaranteed order, so with several matches the chosen
                    // manifest is not fixed.
                    val manifestFile = xmlFiles[0]
                    Timber.d("Manifest file found: %s", manifestFile.name)

                    val doc: Document = Jsoup.parse(manifestFile, "UTF-8")
                    // A missing schemaversion falls back to "1.2", which maps to SCORM_12 below.
                    val schemaVersion = doc.selectFirst("metadata > schemaversion")?.text()
                        .also {
                            if (it == null) Timber.d("Schema Version not found.")
                        } ?: "1.2"
                    // Only the first resource's href becomes the launch page; a missing one yields
                    // "" and later isFound = false.
                    val initPage = doc.selectFirst("resources > resource")?.attr("href")
                        .also {
                            if (it == null) Timber.d("Resource element not found.")
                        } ?: ""

                    // Example: "2004 3rd Edition" contains "2004" and gives SCORM_2004, "1.2"
                    // gives SCORM_12, and an empty element gives "".
                    val version = if(schemaVersion.isEmpty()) {
                        ""
                    } else {
                        if (schemaVersion.contains("2004")) "SCORM_2004" else "SCORM_12"
                    }

                    val targetFile = File(courseFolder, initPage)
                    if(targetFile.exists()) {
                        // A null script means nothing is injected for this unit type and version.
                        val script = fetchOnPageLoadInjectScript(unitType, version)
                        val document = Jsoup.parse(targetFile, "UTF-8", targetFile.path)
                        // Compares the exact data of the existing head scripts, so repeated calls
                        // rewrite the file only when the script is not yet present.
                        if(script != null && !document.head().select("script").map { it.data() }.contains(script)) {
                            overwriteFile(targetFile, appendScormScript(document, script))
                        }
                    }
                    // isFound depends only on initPage being non-empty, not on whether the launch
                    // file exists.
                    emit(
                        SCORMData(
                            courseId = courseId,
                            unitId = unitId,
                            isFound = initPage.isNotEmpty(),
                            initPage = initPage,
                            schemaVersion = version
                        )
                    )
                } else {
                    Timber.e("No manifest file found.")
                    emit(
                        SCORMData(
                            courseId = courseId,
                            unitId = unitId,
                            isFound = false
                        )
                    )
                }
            } else {
                Timber.e("Directory does not exist or is not a directory.")
                emit(
                    SCORMData(
                        courseId = courseId,
                        unitId = unitId,
                        isFound = false
                    )
                )
            }
        }.catch {
            Timber.e(it)
            emit(
                SCORMData(
                    courseId = courseId,
                    unitId = unitId,
                    isFound = false
                )
            )
        }.flowOn(Dispatchers.IO)
}
