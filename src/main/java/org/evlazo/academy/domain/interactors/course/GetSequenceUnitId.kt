/*
 * Works out where a learner resumes a course. It loads the course detail, hands its sections to
 * SectionManager, then picks the first incomplete sequence across all sections and the first
 * incomplete unit inside it. The flow emits Loading, then Success with the sequence and unit ids,
 * or Failure.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.SectionManager
import timber.log.Timber

class GetSequenceUnitId @Inject constructor(
    private val repo: CourseRepository,
    private val sectionManager: SectionManager
) {

  fun execute(id: String): Flow<Result<Pair<String, String>>> =
      flow {
        emit(Result.Loading)

        val model = repo.getCourseDetail(id)
        sectionManager.setSections(model.sections)
        // First incomplete sequence and unit, falling back to the first one
        val sequences = model.sections.flatMap { it.sequences }
        // With no sequences at all, first() throws, and the catch below turns that into Failure.
        val sequence = sequences.firstOrNull { !it.complete } ?: sequences.first()
        val unit = sequence.units.firstOrNull { !it.complete } ?: sequence.units.first()

        emit(Result.Success(Pair(sequence.id, unit.id)))
      }.catch {
        Timber.e(it)
        emit(Result.Failure(it.message, it))
      }
}
