/*
 * A stateless Source shared through INSTANCE; each get returns a new Clock.
 */
package clock;

import inject.Source;

public final class ClockFactory implements Source<Clock> {
    public static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public final Clock get() {
        return new Clock();
    }
}
