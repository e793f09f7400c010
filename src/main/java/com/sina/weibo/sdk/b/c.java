/*
 * A background-task base: subclasses put the work in o() and may override onPostExecute. The
 * constructor builds a Callable that sets the thread priority from T and calls o(), then wraps it
 * in the public FutureTask S, which the caller must run. When S finishes, done posts the result,
 * or null after cancellation or interruption, to a main-looper Handler. That Handler calls
 * onPostExecute and moves Q to the third state.
 */
package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {
    /**
     * Carries the finished task and its result to the Handler inside Message.obj.
     */
    private static final class a_2<Data> {
        final Data[] Y;
        final c X;

        a_2(c task, Data... data) {
            this.X = task;
            this.Y = data;
        }
    }

    // Task states
    public static final class b {
        private static final int[] ac;
        public static final int ab;
        public static final int Z;
        public static final int aa;

        /**
         * Returns a copy, so callers cannot change the shared array of states.
         */
        public static int[] p() {
            return (int[]) ac.clone();
        }

        static {
            Z = 1;
            aa = 2;
            ab = 3;
            ac = new int[]{Z, aa, ab};
        }

        protected b() {
        }
    }

    private abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        public c_2(d callable) {
            super(callable);
            this.priority = callable.priority;
        }
    }

    /**
     * New callables start at priority 10 unless a subclass changes it.
     */
    private static abstract class d<Params, Result> implements Callable<Result> {
        Params[] ad;
        int priority;

        private d() {
            this.priority = 10;
        }
    }

    Params[] U;
    int T;
    /**
     * Volatile because done and the Handler may update it on threads other than the one that reads
     * it.
     */
    volatile int Q;
    Handler x;
    public final FutureTask<Result> S;
    final d<Params, Result> R;

    protected abstract Result o();

    protected void onPostExecute(Result result) {
    }


    public c() {
        this.Q = b.Z;
        this.T = 5;
        // Bound to the main looper, so onPostExecute runs on the main thread whatever thread built
        // the task.
        this.x = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                a_2 resultMessage = (a_2) message.obj;
                if (message.what == 1) {
                    resultMessage.X.onPostExecute(resultMessage.Y[0]);
                    resultMessage.X.Q = b.ab;
                    // Clears the payload so the message no longer refers to the task.
                    message.obj = null;
                }
            }
        };
        this.R = new d<Params, Result>() {
            @Override
            public final Result call() {
                // Runs on the worker thread before the work itself, applying T as that thread's
                // priority.
                android.os.Process.setThreadPriority(c.this.T);
                return c.this.o();
            }
        };
        this.S = new FutureTask<Result>(this.R) {
            // Hands the outcome to the main-thread handler
            @Override
            protected final void done() {
                Object obj = null;
                boolean hasResult = false;
                boolean cancelled = false;
                try {
                    obj = get();
                    hasResult = true;
                } catch (InterruptedException e) {
                    cancelled = true;
                } catch (ExecutionException e2) {
                    Throwable cause = e2.getCause();
                    // Runtime exceptions from o() are rethrown as they are, and checked ones are
                    // wrapped; both are thrown from done on the worker thread, and onPostExecute
                    // is not called.
                    if (!(cause instanceof RuntimeException)) {
                        throw new RuntimeException("An error occured while executing doInBackground()", cause);
                    }
                    throw (RuntimeException) cause;
                } catch (CancellationException e3) {
                    cancelled = true;
                } catch (Throwable th) {
                    throw new RuntimeException("An error occured while executing doInBackground()", th);
                }
                if (hasResult) {
                    c.this.x.obtainMessage(1, new a_2(c.this, new Object[]{obj})).sendToTarget();
                } else if (cancelled) {
                    // Cancellation still triggers onPostExecute, with a null result, and still
                    // moves the task to the final state.
                    c.this.x.obtainMessage(1, new a_2(c.this, new Object[]{null})).sendToTarget();
                }
            }
        };
    }
}
