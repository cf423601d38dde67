/*
 * Empty type; ClockFactory creates a fresh one on every get.
 */
package clock;

public final class Clock {
}
