package app.core;

import java.util.concurrent.Executor;

import clock.Clock;
import clock.ClockFactory;
import concurrent.ExecutorFactory;
import factory.BindingFactory;
import inject.DelegateSource;
import inject.Source;
import inject.Sources;

/**
 * Builds the whole object graph once, inside the constructor, with each binding wrapped by
 * Sources.cache.
 */
public final class AppComponent {
    public Source<Banner> bannerProvider;
    public Source<Channel> channelProvider;
    public Source<Clock> clockProvider;
    public Source<Config> configProvider;
    public ContextProvider contextProvider;

    /**
     * The one Context holder; every ContextProvider made here reads the context it carries.
     */
    public final LocalTestingDirReader contextModule;

    public Source<Dispatch> dispatchProvider;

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

    public DelegateSource workerDelegate;

    /**
     * Order matters: each local copy reads a field assigned earlier in this constructor. Moving a
     * step above the one that sets its input would pass null.
     */
    public AppComponent(LocalTestingDirReader module) {

        this.contextModule = module;

        // Every Context-dependent binding below reuses this single ContextProvider.
        ContextProvider contextProv = this.contextProvider = new ContextProvider(module);
        this.configProvider = Sources.cache(new BindingFactory(contextProv, (char[]) null));

        ContextProvider sessionContext = this.contextProvider;
        Source configDep = this.configProvider;
        this.sessionProvider = Sources.cache(new SwitchingProvider(sessionContext, configDep, (short[]) null));

        Source requestDep = this.requestProvider = Sources.cache(RequestFactory.INSTANCE);

        ContextProvider bannerContext = this.contextProvider;
        this.bannerProvider = Sources.cache(new SwitchingProvider(bannerContext, requestDep, (char[]) null));

        ContextProvider metadataContext = this.contextProvider;
        this.packageNameProvider = Sources.cache(new MetadataProvider(metadataContext));

        // Created empty so that storage, task, dispatch, report and worker bindings can be handed
        // the dispatcher before it exists. Its target is set near the end of this constructor.
        this.dispatcherDelegate = new DelegateSource();

        Source execProv = this.executorProvider = Sources.cache(ExecutorFactory.INSTANCE);

        Source sessionProv = this.sessionProvider;
        DelegateSource dispDelegate = this.dispatcherDelegate;
        Source reqProv = this.requestProvider;
        this.storageProvider = Sources.cache(new StorageFactory(sessionProv, dispDelegate, reqProv, execProv));

        // Created empty for the same reason: the task binding needs the worker before the worker
        // binding is built.
        DelegateSource workerDeleg = this.workerDelegate = new DelegateSource();

        Source taskSession = this.sessionProvider;
        DelegateSource taskDispatcher = this.dispatcherDelegate;
        Source taskRequest = this.requestProvider;
        this.taskProvider = Sources.cache(new StorageFactory(taskSession, taskDispatcher, workerDeleg, taskRequest, null));

        Source policySession = this.sessionProvider;
        this.policyProvider = Sources.cache(new BindingFactory(policySession, 1));

        Source handlerSession = this.sessionProvider;
        this.handlerProvider = Sources.cache(new BindingFactory(handlerSession));

        Source clockProv = this.clockProvider = Sources.cache(ClockFactory.INSTANCE);

        Source ssess = this.sessionProvider;
        DelegateSource dDispDeleg = this.dispatcherDelegate;
        Source stor = this.storageProvider;
        Source exProv = this.executorProvider;
        Source reqProviderr = this.requestProvider;
        this.dispatchProvider = Sources.cache(new DispatchFactory(ssess, dDispDeleg, stor, exProv, reqProviderr, clockProv));

        Source session = this.sessionProvider;
        DelegateSource dispDelegate2 = this.dispatcherDelegate;
        this.reportProvider = Sources.cache(new SwitchingProvider(session, dispDelegate2, (int[]) null));

        // This wraps the same dispatcher delegate object, whose target is still unset at this
        // point.
        DelegateSource lazyDispatcher = this.dispatcherDelegate;

        BindingFactory dispatcherBinding = new BindingFactory(lazyDispatcher, (byte[]) null);
        Source dispatcherSource = Sources.cache(dispatcherBinding);

        Source receiverStorage = this.storageProvider;
        Source receiverSession = this.sessionProvider;
        DispatcherFactory receiverInputFactory = new DispatcherFactory(receiverStorage, receiverSession, dispatcherSource);
        Source receiverInput = Sources.cache(receiverInputFactory);

        Source receiverStorageDep = this.storageProvider;
        DelegateSource receiverDispatcher = this.dispatcherDelegate;
        Source receiverTask = this.taskProvider;
        Source receiverPolicy = this.policyProvider;
        Source receiverHandler = this.handlerProvider;
        Source receiverDispatch = this.dispatchProvider;
        Source receiverReport = this.reportProvider;

        ReceiverFactory receiverFactory = new ReceiverFactory(receiverStorageDep, receiverDispatcher, receiverTask, receiverPolicy, receiverHandler, receiverDispatch, receiverReport, receiverInput);
        this.receiverProvider = Sources.cache(receiverFactory);
        this.channelProvider = Sources.cache(BannerAdListener.factory);

        Source provider = Sources.cache(com.onesignal.j1_2.a);

        DelegateSource channelDelegate = this.workerDelegate;
        ContextProvider context = this.contextProvider;
        Source storage = this.storageProvider;
        Source channelProv = this.channelProvider;
        Source receiverProv = this.receiverProvider;
        DelegateSource dispatchDelegate = this.dispatcherDelegate;
        Source requestProv = this.requestProvider;
        Source executorProv = this.executorProvider;

        Source workerProvider = Sources.cache(new ReceiverFactory(context, storage, receiverProv, dispatchDelegate, requestProv, channelProv, executorProv, provider, null));

        // A delegate may be assigned once only; finding one already set throws
        // IllegalStateException.
        if (channelDelegate.delegate != null)
            throw new IllegalStateException();

        // Closes the worker cycle. The task binding and the dispatcher input hold this delegate
        // object, not the worker itself.
        channelDelegate.delegate = workerProvider;

        Source packageNameDep = this.packageNameProvider;
        DelegateSource workerDep = this.workerDelegate;
        Source requestDep2 = this.requestProvider;
        Source configDep2 = this.configProvider;
        Source executorDep = this.executorProvider;

        DispatchFactory dispatcherInputFactory = new DispatchFactory(packageNameDep, workerDep, requestDep2, context, configDep2, executorDep, null);
        Source dispatcherInput = Sources.cache(dispatcherInputFactory);

        DelegateSource dispatcherTarget = this.dispatcherDelegate;

        Source bannerDep = this.bannerProvider;

        DispatcherFactory dispatcherFactory = new DispatcherFactory(context, bannerDep, dispatcherInput, null);
        Source dispatcher = Sources.cache(dispatcherFactory);
        if (dispatcherTarget.delegate != null)
            throw new IllegalStateException();

        // Closes the dispatcher cycle for every binding that was given dispatcherDelegate above.
        dispatcherTarget.delegate = dispatcher;

        Source contextBinding = Sources.cache(new BindingFactory(context, 0));


        Source extractorSession = this.sessionProvider;
        DelegateSource extractorDispatcher = this.dispatcherDelegate;
        DelegateSource extractorWorker = this.workerDelegate;
        Source extractorStorage = this.storageProvider;
        Source extractorRequest = this.requestProvider;
        Source extractorChannel = this.channelProvider;
        Source extractorExecutor = this.executorProvider;
        Source extractorClock = this.clockProvider;

        ExtractorFactory extractor = new ExtractorFactory(extractorSession, extractorDispatcher, extractorWorker, contextBinding, extractorStorage, extractorRequest, extractorChannel, extractorExecutor, extractorClock);
        Source extractorProv = this.extractorProvider = Sources.cache(extractor);

        Source extractorContext = this.contextProvider;

        SwitchingProvider extractorRegistration = new SwitchingProvider(extractorProv, extractorContext);
        Sources.cache(extractorRegistration);

        Source context2 = this.contextProvider;
        Source launcherSession = this.sessionProvider;

        SwitchingProvider launcherFactory = new SwitchingProvider(context2, launcherSession, (byte[]) null);
        this.launcherProvider = Sources.cache(launcherFactory);
    }

}
