/*
 * Holds a Session and the dispatcher as an unresolved Source, both fixed at construction.
 */
package app.core;

import inject.Source;

public final class Report {
    public final Session session;
    public final Source<Dispatcher> dispatcher;

    public Report(Session session, Source<Dispatcher> dispatcher) {
        this.session = session;
        this.dispatcher = dispatcher;
    }
}
