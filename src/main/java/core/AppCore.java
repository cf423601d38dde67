package core;

/** The app's core instance, a dependency of the instance id. */
public final class AppCore {
}
