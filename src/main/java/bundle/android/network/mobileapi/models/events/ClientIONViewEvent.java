/*
 * Event class whose payload is a ClientIONView; EventBus delivers it by class.
 */
package bundle.android.network.mobileapi.models.events;

import bundle.android.network.mobileapi.models.ion.ClientIONView;

public class ClientIONViewEvent extends AbstractEvent<ClientIONView> {
}
