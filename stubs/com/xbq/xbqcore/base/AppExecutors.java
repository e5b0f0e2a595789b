package com.xbq.xbqcore.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the base library's executors: network work runs off the main thread. */
public class AppExecutors {

    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
