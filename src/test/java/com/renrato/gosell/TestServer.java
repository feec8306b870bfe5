package com.renrato.gosell;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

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
    /** Rx tasks scheduled and not yet run: the calls on io threads and their answers to the main thread. */
    private static final AtomicInteger pending = new AtomicInteger();

    public static synchronized ShopServer start() throws Exception {
        if (server == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            server = ShopServer.start(Uri.parse(baseUrl).getPort());
            RxJavaPlugins.setScheduleHandler(run -> {
                pending.incrementAndGet();
                return () -> {
                    try {
                        run.run();
                    } finally {
                        pending.decrementAndGet();
                    }
                };
            });
        }
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until every call the app made has been answered and its answer handled.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end && !(pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()));
    }
}
