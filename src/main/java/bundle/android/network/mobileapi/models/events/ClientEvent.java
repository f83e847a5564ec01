/*
 * Event class whose payload is a list of Client; EventBus delivers it by class.
 */
package bundle.android.network.mobileapi.models.events;

import bundle.android.network.mobileapi.models.Client;

import java.util.List;

public class ClientEvent extends AbstractEvent<List<Client>> {
}
