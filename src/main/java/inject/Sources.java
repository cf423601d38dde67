package inject;

public final class Sources {
    /**
     * Marks a cache that has not called its source yet; null is a value a source may give.
     */
    private static final Object UNSET = new Object();

    /**
     * Calls the source on the first get() only, under a lock so concurrent first calls cannot call
     * it twice, and gives that result ever after.
     */
    @SuppressWarnings("unchecked")
    public static <T> Source<T> cache(Source<?> source) {
        return new Source<T>() {
            private volatile Object value = UNSET;

            @Override
            public T get() {
                Object result = value;
                if (result == UNSET) {
                    synchronized (this) {
                        result = value;
                        if (result == UNSET) {
                            value = result = source.get();
                        }
                    }
                }
                return (T) result;
            }
        };
    }

    /**
     * Defers the source to the first get() and keeps what it gives, as cache does.
     */
    public static <T> Source<T> lazy(Source<?> source) {
        return cache(source);
    }
}
