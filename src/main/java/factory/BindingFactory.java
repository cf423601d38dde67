package factory;

import android.content.Context;

import app.core.Config;
import app.core.ContextProvider;
import app.core.EventHandler;
import app.core.Policy;
import app.core.Session;
import inject.Source;

/**
 * What get() builds depends only on the constructor used: 0 hands on what the source gives, 1 a
 * Policy, 2 an EventHandler, 3 a Config.
 */
public final class BindingFactory implements Source<Object> {
    public final Source source;
    public final int state;

    @Override
    public final Object get() {
        Object value = source.get();
        switch (state) {
            case 1:
                return new Policy((Session) value);
            case 2:
                return new EventHandler((Session) value);
            case 3:
                return new Config((Context) value);
            default:
                return value;
        }
    }

    public BindingFactory(ContextProvider context, char[] marker) {
        this.source = context;
        this.state = 3;
    }

    /**
     * 1 builds a Policy from the session; 0 hands on what the source gives.
     */
    public BindingFactory(Source source, int state) {
        this.source = source;
        this.state = state;
    }

    public BindingFactory(Source<Session> session) {
        this.source = session;
        this.state = 2;
    }

    public BindingFactory(Source source, byte[] marker) {
        this.source = source;
        this.state = 0;
    }
}
