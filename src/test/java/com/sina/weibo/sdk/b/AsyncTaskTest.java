/*
 * Tests a task subclass, Sum, whose work yields 2 + 3. The first test runs the task's S on a plain
 * thread and joins it, expecting Q to read c.b.Z; it then idles the main looper and expects
 * onPostExecute to have got 5 on the main thread, with Q now c.b.ab. The second test cancels S
 * without running it and expects one onPostExecute call with null.
 */
package com.sina.weibo.sdk.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {
    static class Sum extends c<Void, Void, Integer> {
        final List<Integer> posted = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Override
        protected Integer o() {
            return 2 + 3;
        }

        @Override
        protected void onPostExecute(Integer result) {
            posted.add(result);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void resultOfTheWorkReachesTheMainThread() throws Exception {
        Sum task = new Sum();
        Thread worker = new Thread(task.S);
        worker.start();
        worker.join();
        assertEquals(c.b.Z, task.Q);

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(5), task.posted);
        assertEquals(Looper.getMainLooper().getThread(), task.threads.get(0));
        assertEquals(c.b.ab, task.Q);
    }

    @Test
    public void cancelledWorkPostsNull() {
        Sum task = new Sum();
        task.S.cancel(true);

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, task.posted.size());
        assertNull(task.posted.get(0));
    }
}
