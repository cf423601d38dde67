package continuations;

/** A named symbol, compared by identity; toString gives its name. */
public final class Marker {
  private final String name;

  public Marker(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
