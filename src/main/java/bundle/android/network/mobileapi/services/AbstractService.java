package bundle.android.network.mobileapi.services;

/**
 * Base of the mobileapi API services: each holds its Retrofit interface and runs its calls on io
 * threads, reporting through EventBus.
 */
public abstract class AbstractService {
}
