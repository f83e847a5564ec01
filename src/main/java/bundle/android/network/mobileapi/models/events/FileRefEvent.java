/*
 * Event class whose payload is a FileRef; EventBus delivers it by class.
 */
package bundle.android.network.mobileapi.models.events;

import bundle.android.network.mobileapi.models.FileRef;

public class FileRefEvent extends AbstractEvent<FileRef> {
}
