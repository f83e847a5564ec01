package bundle.android.network.legacy.services;

/**
 * Base of the legacy API services: each holds its Retrofit interface and runs its calls on io
 * threads, reporting through EventBus.
 */
public abstract class AbstractService {
}
