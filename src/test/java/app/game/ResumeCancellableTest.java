/*
 * Tests InterstitialAdListener2.resumeCancellable on four paths. A plain Resumable is resumed
 * directly. A continuation whose dispatcher wants dispatch is deferred. A continuation is resumed
 * inline on the thread's event queue. A job cancelled in the context turns the resume into a
 * failure. Delegates append their results to log, and dispatched collects tasks without running
 * them.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import continuations.Dispatcher;
import continuations.ResumableContinuation;
import continuations.ThreadContexts;
import coroutines.ExecutionContext;
import coroutines.Resumable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jobs.EventQueues;
import jobs.Task;
import org.junit.Test;
import shared.ResultFactory;

public class ResumeCancellableTest {
  /**
   * Delegates and cancellation callbacks write here in call order, which the tests compare.
   */
  private final List<Object> log = new ArrayList<>();
  private final List<Runnable> dispatched = new ArrayList<>();
  private final ExecutionContext context = new ExecutionContext();

  private Resumable delegate(Runnable onResume) {
    return new Resumable() {
      @Override public void resumeWith(Object result) { log.add(result); onResume.run(); }
      @Override public ExecutionContext getContext() { return context; }
    };
  }

  /**
   * Builds a continuation whose dispatcher answers isDispatchNeeded with the fixed flag and
   * captures tasks instead of running them.
   */
  private ResumableContinuation continuation(boolean dispatch, Resumable delegate, Object element) {
    return new ResumableContinuation(new Dispatcher() {
      @Override public boolean isDispatchNeeded(ExecutionContext c) { return dispatch; }
      @Override public void dispatch(ExecutionContext c, Runnable task) { dispatched.add(task); }
    }, delegate, element);
  }

  @Test
  public void plainResumableIsResumedDirectly() {
    InterstitialAdListener2.resumeCancellable(delegate(() -> {}), "r", null);
    assertEquals(Arrays.asList("r"), log);
  }

  @Test
  public void dispatchStoresTheStateWithMode1AndTheDispatcherResumesLater() {
    ResumableContinuation cont = continuation(true, delegate(() -> {}), null);
    InterstitialAdListener2.resumeCancellable(cont, "r", null);
    // With dispatch needed, the result waits in pendingState with resumeMode 1, and the
    // continuation itself is the task handed to the dispatcher.
    assertEquals(Arrays.asList("r", 1, Arrays.asList(cont)), Arrays.asList(cont.pendingState, cont.resumeMode, dispatched));
    // The delegate stays untouched until the captured task runs.
    assertEquals(0, log.size());
    dispatched.get(0).run();
    assertEquals(Arrays.asList("r"), log);
  }

  @Test
  public void resumesOnTheEventQueueAndQueuesResumesMadeMeanwhile() {
    ResumableContinuation inner = continuation(false, delegate(() -> {}), null);
    // While the outer delegate runs, it records the current thread context and resumes inner. The
    // inner resume is only queued, so its mode is already 1 while "i" is not yet logged.
    ResumableContinuation outer = continuation(false, delegate(() -> {
      log.add(ThreadContexts.current());
      InterstitialAdListener2.resumeCancellable(inner, "i", null);
      log.add(inner.resumeMode);
    }), "element");
    InterstitialAdListener2.resumeCancellable(outer, "o", null);
    // "element" shows that the continuation's element is the thread context during its resume. "i"
    // comes last because the queued inner resume runs after the outer one returns.
    assertEquals(Arrays.asList("o", "element", 1, "i"), log);
    assertFalse(EventQueues.current().isLoopActive());
    // After the resumes, the loop is idle and the thread context is back to null.
    assertNull(ThreadContexts.current());
  }

  @Test
  public void inactiveJobRunsOnCancellationAndResumesWithTheCause() {
    Task job = new Task();
    job.cancel("gone");
    // The cancelled job is put into the delegate's context, where resumeCancellable looks it up by
    // Task.Key.INSTANCE.
    context.with(Task.Key.INSTANCE, job);
    InterstitialAdListener2.resumeCancellable(continuation(false, delegate(() -> {}), null), "r", log::add);
    // The third argument, log::add, receives the job's cancellation exception first. The delegate
    // then gets a Failure wrapping that same exception instead of "r".
    assertSame(job.cancellationException(), log.get(0));
    assertSame(job.cancellationException(), ((ResultFactory.Failure) log.get(1)).exception);
  }
}
