/*
 * Shared by all tests. start launches one ShopServer per JVM and installs an RxJava schedule
 * handler that counts each task as waiting or running. settle then alternates between the main
 * looper and short sleeps until those counts show the app's calls are done. start must run before
 * the app schedules work, or that work goes uncounted.
 */
package com.renrato.gosell;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once, on the port of the app's base_url setting, and waits for the
 * app's calls to it.
 */
public class TestServer {

    private static ShopServer server;
    /** Rx tasks scheduled and not yet started, with the time they were scheduled. */
    private static final Map<Object, Long> waiting = new ConcurrentHashMap<>();
    /** Rx tasks running: the calls on io threads and their answers on the main thread. */
    private static final AtomicInteger running = new AtomicInteger();

    public static synchronized ShopServer start() throws Exception {
        if (server == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            // The port is taken from base_url, so the app's requests reach this server without any
            // change to the app.
            server = ShopServer.start(Uri.parse(baseUrl).getPort());
            RxJavaPlugins.setScheduleHandler(run -> {
                Object task = new Object();
                waiting.put(task, System.currentTimeMillis());
                return () -> {
                    waiting.remove(task);
                    running.incrementAndGet();
                    try {
                        run.run();
                    } finally {
                        // The finally block lowers the count even when the task throws, so a
                        // failing task does not keep settle busy.
                        running.decrementAndGet();
                    }
                };
            });
        }
        // Runs on every call, not just the first, so each test that starts the server gets its
        // reset.
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until every call the app made has been answered and its answer handled.
     */
    public static void settle() throws InterruptedException {
        // A ten-second cap: after it the loop stops even if work is still pending, and no error is
        // raised.
        long end = System.currentTimeMillis() + 10000;
        do {
            // idle runs what has been posted to the main thread, and the sleep gives io threads
            // time to work; the do-while makes at least one pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end && (isBusy() || !shadowOf(Looper.getMainLooper()).isIdle()));
    }

    /**
     * A task is running, or was scheduled just now: one scheduled a second ago that has not
     * started was disposed before it could.
     */
    private static boolean isBusy() {
        long now = System.currentTimeMillis();
        waiting.values().removeIf(time -> now - time >= 1000);
        return running.get() > 0 || !waiting.isEmpty();
    }
}
