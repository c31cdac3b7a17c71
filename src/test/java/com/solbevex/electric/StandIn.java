package com.solbevex.electric;

import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.login.entity.Cfs119Class;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** Test helper: one stand-in server per JVM, loaded with a seed and set as every server address the app reads. */
public class StandIn {
    private static StubServer server;

    public static synchronized StubServer start(String seed) throws Exception {
        if (server == null) server = StubServer.start(0, Paths.get(seed));
        else server.load(Paths.get(seed));
        String ip = "127.0.0.1:" + server.port();
        for (String k : new String[]{"electric.ip", "electric.master", "electric.register", "electric.download"})
            System.setProperty(k, ip);
        LoginIP.IP = ip;
        Constants.BASE_URL_ELECTRIC = "http://" + ip + "/Interface/";
        Cfs119Class.getInstance().setComm_ip(ip);
        return server;
    }

    /** Runs the main looper until the app's background work makes the condition true (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
        }
    }
}
