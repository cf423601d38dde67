package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import inject.Source;

/**
 * Each get() gives a new single-thread executor; its thread starts with the first task.
 */
public final class ExecutorFactory implements Source<Executor> {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    @Override
    public final Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
