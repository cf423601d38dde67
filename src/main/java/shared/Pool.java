package shared;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A fixed pool of worker threads, started as work arrives. */
public final class Pool extends ThreadPoolExecutor {
  public Pool(int threads) {
    super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
  }
}
