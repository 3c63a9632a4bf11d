/*
 * Starts InspectionServer before each test and stops it afterwards. It resets BASE_URL and
 * SEARCH_URL every time, so a URL changed by one test does not carry over. await lets tests poll
 * for Volley's asynchronous answer.
 */
package id.lanmevel.dkiqrcode;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import app.inspection.ApiConfig;
import stubs.InspectionServer;

/** Runs the inspection service stand-in on 127.0.0.1 for each test and points ApiConfig at it. */
final class Service extends ExternalResource {
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system choose a free port, which is read back from the bound address.
        // stubs/data is resolved against the working directory.
        server = InspectionServer.start(new File("stubs/data"), 0);
        ApiConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/service/index.php/";
        ApiConfig.SEARCH_URL = ApiConfig.BASE_URL + "emisi/pencarian";
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Runs the main looper until Volley's answer has landed. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Robolectric runs the main looper only when it is idled, so every 20 ms pause is followed
        // by idle(). After 10 s without the condition, the test fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("no answer from the service");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
