/*
 * Wraps a callback for clicks on credential criteria as a function object, passing each criteria
 * model unchanged to the supplied lambda.
 */
package org.evlazo.academy.presentation.course.credentials

import org.evlazo.academy.domain.model.achievements.CredentialDetailModel

class CriteriaClickHandler(
    private val onCriteriaClick: (CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel) -> Unit
) : (CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel) -> Unit {

    override fun invoke(criteria: CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel) {
        onCriteriaClick(criteria)
    }
}
