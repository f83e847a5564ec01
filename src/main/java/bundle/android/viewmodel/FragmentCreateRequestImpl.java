package bundle.android.viewmodel;

import bundle.android.model.vo.RequestDraftVO;

/**
 * What FragmentCreateRequestViewModel asks of the hosting fragment once a request type is chosen.
 */
public interface FragmentCreateRequestImpl {

    /**
     * Hands over the draft being built so the fragment can move to the map.
     */
    void gotoMap(RequestDraftVO requestDraft);

    /**
     * Hands over the draft being built so the fragment can move to the confirmation.
     */
    void gotoConfirmation(RequestDraftVO requestDraft);
}
