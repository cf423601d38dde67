package inject;

/**
 * Handed out before its binding exists; AppComponent sets delegate once, and get() hands on to it.
 */
public final class DelegateSource implements Source {
    public Source delegate;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
