/*
 * Callbacks the request summary logic uses to submit, move to another screen or to registration,
 * confirm deleting a draft, report an error as text or as a string resource, and close.
 */
package bundle.android.viewmodel;

import android.os.Bundle;

import bundle.android.model.vo.RequestDraftVO;

/**
 * What FragmentRequestDetailViewModel asks of the request summary screen.
 */
public interface FragmentRequestNewCaseImpl {

    void submitRequest(Bundle bundle);

    void redirectTo(Bundle bundle, Class<?> targetClass);

    void launchRegistrationActivity(RequestDraftVO requestDraftVO, Class<?> targetClass);

    void showDeleteConfirmationDialog(RequestDraftVO requestDraftVO);

    void showError(String message);

    void showError(int messageResource);

    void quit();
}
