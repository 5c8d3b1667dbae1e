/*
 * Lists every bottom sheet kind for the vle package as a closed sealed tree, so the compiler can
 * check that a when over it covers every case.
 */
package org.evlazo.academy.presentation.course.vle

sealed class VleBottomSheetDialogTypes {
    /**
     * Eleven fixed dialogs, all data objects, so each is a single instance that compares by
     * identity and prints its own name. EmptyStateSheetDialog is a value too and is matched like
     * the others.
     */
    sealed class VleDialogTypes : VleBottomSheetDialogTypes() {
        data object ShowExitSheetDialog : VleDialogTypes()
        data object ShowUnEnrollSheetDialog : VleDialogTypes()
        data object ShowUnEnrollSuccessSheetDialog : VleDialogTypes()
        data object ShowFinishSheetDialog : VleDialogTypes()
        data object ShowSubmitAssessmentSheetDialog : VleDialogTypes()
        data object ShowZoomSheetDialog : VleDialogTypes()
        data object ShowCompleteAssessmentSheetDialog : VleDialogTypes()
        data object ShowInCompleteAssessmentSheetDialog : VleDialogTypes()
        data object ShowFailAssessmentSheetDialog : VleDialogTypes()
        data object ShowExitAssessmentSheetDialog : VleDialogTypes()
        data object EmptyStateSheetDialog : VleDialogTypes()
    }

    /**
     * A second branch, so a when can handle these two together by matching
     * VleDynamicContentDialogTypes alone.
     */
    sealed class VleDynamicContentDialogTypes : VleBottomSheetDialogTypes() {
        data object ShowContentBlocked : VleDynamicContentDialogTypes()
        data object ShowHamBurgerMenuSheetDialog : VleDynamicContentDialogTypes()
    }
}
