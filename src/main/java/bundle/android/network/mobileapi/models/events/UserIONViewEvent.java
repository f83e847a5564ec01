/*
 * Event class whose payload is a UserIONView; EventBus delivers it by class.
 */
package bundle.android.network.mobileapi.models.events;

import bundle.android.network.mobileapi.models.ion.UserIONView;

public class UserIONViewEvent extends AbstractEvent<UserIONView> {
}
