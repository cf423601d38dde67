package agent;

/** The app's user agent, a dependency of the instance id. */
public final class UserAgent {
}
