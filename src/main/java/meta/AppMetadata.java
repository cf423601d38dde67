package meta;

/** The app's metadata, a dependency of the instance id. */
public final class AppMetadata {
}
