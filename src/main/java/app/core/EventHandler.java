/*
 * Holds the Session it was built with; each Receiver keeps one.
 */
package app.core;

public final class EventHandler {
    public final Session session;

    public EventHandler(Session session) {
        this.session = session;
    }
}
