/*
 * Builds and wires the app's object graph from one LocalTestingDirReader: every public Source
 * field wraps a factory, and later factories take earlier fields as inputs. Most fields pass
 * through Sources.cache. Two DelegateSource placeholders let factories that depend on each other
 * in a loop be built. Each placeholder is handed out empty and is given its target only after the
 * sources that use it exist. All fields except contextModule are public and non-final, so callers
 * can replace them after construction.
 */
package app.core;

import java.util.concurrent.Executor;

import clock.Clock;
import clock.ClockFactory;
import concurrent.ExecutorFactory;
import factory.BindingFactory;
import inject.DelegateSource;
import inject.Source;
import inject.Sources;

public final class AppComponent {
    public Source<Banner> bannerProvider;
    public Source<Channel> channelProvider;
    public Source<Clock> clockProvider;
    public Source<Config> configProvider;
    public ContextProvider contextProvider;

    /**
     * The same module instance also backs contextProvider, so both read one Context.
     */
    public final LocalTestingDirReader contextModule;

    public Source<Dispatch> dispatchProvider;

    /**
     * Created empty and passed to the storage, task, dispatch, report, receiver, worker and
     * extractor factories before the dispatcher it stands for exists.
     */
    public DelegateSource dispatcherDelegate;

    public Source<Executor> executorProvider;

    public Source<Extractor> extractorProvider;

    public Source<EventHandler> handlerProvider;

    public Source<Launcher> launcherProvider;

    public Source<String> packageNameProvider;

    public Source<Policy> policyProvider;

    public Source<Receiver> receiverProvider;

    public Source<Report> reportProvider;

    public Source<Request> requestProvider;

    public Source<Session> sessionProvider;

    public Source<Storage> storageProvider;

    public Source<Task> taskProvider;

    /**
     * Placeholder for the worker source, which needs dispatcherDelegate and receiverProvider
     * before it can be built.
     */
    public DelegateSource workerDelegate;

    /**
     * Order matters: each step reads fields assigned earlier in this constructor. Moving a step
     * above the one that sets its input would pass null.
     */
    public AppComponent(LocalTestingDirReader module) {

        this.contextModule = module;

        this.contextProvider = new ContextProvider(module);
        // The typed null array only picks a BindingFactory constructor overload; it carries no
        // data.
        this.configProvider = Sources.cache(new BindingFactory(this.contextProvider, (char[]) null));

        // The short[] marker gives SwitchingProvider state 3, which builds a Session from the
        // context and the config.
        this.sessionProvider = Sources.cache(new SwitchingProvider(this.contextProvider, this.configProvider, (short[]) null));

        this.requestProvider = Sources.cache(RequestFactory.INSTANCE);

        // The char[] marker gives state 2, which builds a Banner from the context and a Request.
        this.bannerProvider = Sources.cache(new SwitchingProvider(this.contextProvider, this.requestProvider, (char[]) null));

        // Yields the local_testing_dir manifest string, or null when it is absent.
        this.packageNameProvider = Sources.cache(new MetadataProvider(this.contextProvider));

        this.dispatcherDelegate = new DelegateSource();

        this.executorProvider = Sources.cache(ExecutorFactory.INSTANCE);

        this.storageProvider = Sources.cache(new StorageFactory(this.sessionProvider, this.dispatcherDelegate, this.requestProvider, this.executorProvider));

        this.workerDelegate = new DelegateSource();

        // Uses the same StorageFactory class as storageProvider, but through its five-argument
        // overload, which also takes workerDelegate.
        this.taskProvider = Sources.cache(new StorageFactory(this.sessionProvider, this.dispatcherDelegate, this.workerDelegate, this.requestProvider, null));

        this.policyProvider = Sources.cache(new BindingFactory(this.sessionProvider, 1));

        this.handlerProvider = Sources.cache(new BindingFactory(this.sessionProvider));

        this.clockProvider = Sources.cache(ClockFactory.INSTANCE);

        this.dispatchProvider = Sources.cache(new DispatchFactory(this.sessionProvider, this.dispatcherDelegate, this.storageProvider, this.executorProvider, this.requestProvider, this.clockProvider));

        // The int[] marker gives state 4, which takes the session as secondary and passes
        // dispatcherDelegate as primary through Sources.lazy.
        this.reportProvider = Sources.cache(new SwitchingProvider(this.sessionProvider, this.dispatcherDelegate, (int[]) null));

        Source dispatcherSource = Sources.cache(new BindingFactory(this.dispatcherDelegate, (byte[]) null));

        Source receiverInput = Sources.cache(new DispatcherFactory(this.storageProvider, this.sessionProvider, dispatcherSource));

        this.receiverProvider = Sources.cache(new ReceiverFactory(this.storageProvider, this.dispatcherDelegate, this.taskProvider, this.policyProvider, this.handlerProvider, this.dispatchProvider, this.reportProvider, receiverInput));
        this.channelProvider = Sources.cache(BannerAdListener.factory);

        Source provider = Sources.cache(com.onesignal.j1_2.a);

        Source workerProvider = Sources.cache(new ReceiverFactory(this.contextProvider, this.storageProvider, this.receiverProvider, this.dispatcherDelegate, this.requestProvider, this.channelProvider, this.executorProvider, provider, null));

        // Throws if the placeholder was already filled, so each delegate is assigned once.
        if (this.workerDelegate.delegate != null)
            throw new IllegalStateException();

        // The worker source still holds dispatcherDelegate unfilled at this point; that loop is
        // closed when the dispatcher is assigned below.
        this.workerDelegate.delegate = workerProvider;

        Source dispatcherInput = Sources.cache(new DispatchFactory(this.packageNameProvider, this.workerDelegate, this.requestProvider, this.contextProvider, this.configProvider, this.executorProvider, null));

        Source dispatcher = Sources.cache(new DispatcherFactory(this.contextProvider, this.bannerProvider, dispatcherInput, null));
        if (this.dispatcherDelegate.delegate != null)
            throw new IllegalStateException();

        // dispatcherInput takes workerDelegate, so the worker delegate must be filled before this
        // dispatcher is built and assigned.
        this.dispatcherDelegate.delegate = dispatcher;

        Source contextBinding = Sources.cache(new BindingFactory(this.contextProvider, 0));


        this.extractorProvider = Sources.cache(new ExtractorFactory(this.sessionProvider, this.dispatcherDelegate, this.workerDelegate, contextBinding, this.storageProvider, this.requestProvider, this.channelProvider, this.executorProvider, this.clockProvider));

        Sources.cache(new SwitchingProvider(this.extractorProvider, this.contextProvider));

        // The byte[] marker gives state 1, which builds a Launcher from the context and the
        // session.
        this.launcherProvider = Sources.cache(new SwitchingProvider(this.contextProvider, this.sessionProvider, (byte[]) null));
    }

}
