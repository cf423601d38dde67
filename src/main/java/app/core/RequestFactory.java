/*
 * A stateless Source shared through INSTANCE; each get returns a new Request, never a cached one.
 */
package app.core;

import inject.Source;

public final class RequestFactory implements Source<Request> {
    public static final RequestFactory INSTANCE = new RequestFactory();

    @Override
    public final Request get() {
        return new Request();
    }
}
