/*
 * Holds the Session it was built with; each Receiver keeps one.
 */
package app.core;

public final class Policy {
    public final Session session;

    public Policy(Session session) {
        this.session = session;
    }
}
