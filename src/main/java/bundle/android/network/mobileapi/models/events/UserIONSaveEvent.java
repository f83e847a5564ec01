/*
 * Event class whose payload is a BasicResponse; EventBus delivers it by class.
 */
package bundle.android.network.mobileapi.models.events;

import bundle.android.network.mobileapi.models.BasicResponse;

public class UserIONSaveEvent extends AbstractEvent<BasicResponse> {
}
