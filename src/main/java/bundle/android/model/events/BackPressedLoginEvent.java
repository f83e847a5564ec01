package bundle.android.model.events;

/**
 * Posted when back is pressed while the login form is swapped in, so the form swaps back.
 */
public class BackPressedLoginEvent {
}
