/*
 * A process-wide singleton that forwards A, q and s to a replaceable delegate, which starts as a
 * DefaultDelegate.
 */
package app.task;

import androidx.fragment.app.y_2;

import java.util.concurrent.Executor;

public class TaskExecutor extends y_2 {
    public static volatile TaskExecutor instance;

    public y_2 delegate;

    public TaskExecutor() {
        delegate = new DefaultDelegate();
    }

    /**
     * Double-checked locking. The volatile field lets the fast path skip the lock, and the second
     * check stops two threads from each creating an instance.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void A(Runnable runnable) {
        delegate.A(runnable);
    }

    @Override
    public void q(Runnable runnable) {
        delegate.q(runnable);
    }

    @Override
    public boolean s() {
        return delegate.s();
    }

    /**
     * Reads the delegate on every execute, so replacing the delegate redirects all later tasks to
     * its q.
     */
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            getInstance().delegate.q(runnable);
        }
    };
}
