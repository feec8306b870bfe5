package com.renrato.gosell;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once, on the port of the app's base_url setting, and waits for the
 * app's calls to it.
 */
public class TestServer {

    private static ShopServer server;

    public static synchronized ShopServer start() throws Exception {
        if (server == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            server = ShopServer.start(Uri.parse(baseUrl).getPort());
        }
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until the server has been quiet for a while: the io threads' answers
     * have then been posted and handled.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end && !(server.isQuiet(200) && shadowOf(Looper.getMainLooper()).isIdle()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
