/*
 * Downloads an ONLINE ImageResource from a local HttpServer and checks what is saved on disk. The
 * server is started before each test and stopped after it. It answers /missing.png with 404 and no
 * body, and answers every other path with the five bytes of BODY. The test class is also the
 * DownloadCallback: each callback writes result and prefixes "off main: " when it runs off the
 * main looper, so the string assertions also check the delivery thread. The download helper starts
 * the download and pumps the main looper until result is set.
 */
package com.brilavo.squarelite.lib.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageResourceTest implements DownloadCallback {
    private static final byte[] BODY = {1, 2, 3, 4, 5};
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String result;

    @Before
    public void startServer() throws Exception {
        // Binds to loopback on port 0 so the system picks a free port; the port is read back when
        // the source URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean found = !path.equals("/missing.png");
            // A response length of -1 tells HttpServer that no body follows, which suits the 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(BODY);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Override
    public void onSuccess(String url) {
        result = onMain() + "ok " + url;
    }

    @Override
    public void onFailure() {
        result = onMain() + "failed";
    }

    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ";
    }

    /** Downloads path into an ONLINE resource and waits for the callback on the main looper. */
    private ImageResource download(String path) throws Exception {
        ImageResource resource = new ImageResource();
        resource.setName("sky");
        resource.setSourceType(ResourceType.ONLINE);
        resource.setSource("http://127.0.0.1:" + server.getAddress().getPort() + path);
        // The resource must not be available before its download, or the later availability check
        // would prove nothing.
        assertFalse(resource.isAvailable(context));
        resource.download(context, this);
        // Waits up to about five seconds, running posted work on the main looper so that the
        // callback can arrive.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return resource;
    }

    @Test
    public void anOnlineImageIsDownloadedIntoTheMaterialFolder() throws Exception {
        ImageResource resource = download("/sky.png");
        assertEquals("ok " + resource.getSource(), result);
        assertTrue(resource.isAvailable(context));
        File saved = new File(context.getFilesDir(), "material/sky/sky");
        assertArrayEquals(BODY, Files.readAllBytes(saved.toPath()));
        // Exactly one entry in the folder, so nothing is left beside the saved file.
        assertEquals(1, saved.getParentFile().list().length);
    }

    @Test
    public void aFailedDownloadLeavesNoFile() throws Exception {
        ImageResource resource = download("/missing.png");
        assertEquals("failed", result);
        assertFalse(resource.isAvailable(context));
        // list() returns null for a directory that does not exist, so this passes only if the
        // folder exists and is empty.
        assertEquals(0, new File(context.getFilesDir(), "material/sky").list().length);
    }
}
