package bundle.android;

/**
 * Shared app-wide types.
 */
public final class PublicStuff {

    /**
     * Only a namespace for the nested types; it is never instantiated.
     */
    private PublicStuff() {
    }

    /**
     * The kind of outcome a message reports; Utils.showSnackBar picks its icon by it.
     */
    public interface Delegate {

        final class Success implements Delegate {
        }
    }
}
