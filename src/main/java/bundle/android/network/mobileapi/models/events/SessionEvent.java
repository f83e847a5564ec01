/*
 * Event class whose payload is a Session; EventBus delivers it by class.
 */
package bundle.android.network.mobileapi.models.events;

import bundle.android.network.mobileapi.models.Session;

public class SessionEvent extends AbstractEvent<Session> {
}
