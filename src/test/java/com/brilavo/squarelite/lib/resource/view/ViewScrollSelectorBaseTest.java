/*
 * Runs one end-to-end flow through ViewScrollSelectorBase, backed by a local HttpServer. A
 * material query answers with the item's source address, and every other request answers with the
 * bytes of a 3 × 2 blue PNG. The selector sits in a real Activity with its listView assigned
 * directly, a material-URL supplier, a change listener that records the resource, and a one-item
 * provider. Tapping the item resolves the source address, downloads it and then reports the
 * resource. The test then loads the stored bitmap and checks its pixels. Last, it runs
 * AsyncHttpFetcher without arguments to check that it fetches the address given to its
 * constructor.
 */
package com.brilavo.squarelite.lib.resource.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.brilavo.squarelite.lib.resource.BitmapLoadCallback;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewScrollSelectorBaseTest {
    /**
     * Written by the change listener; the polling loop waits for it.
     */
    private Resource selected;

    @Test
    public void onlineItemIsFetchedFromTheProvidedAddressAndDownloaded() throws Exception {
        Bitmap blue = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, encoded);
        byte[] png = encoded.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is known as soon as the server is bound, before start, so base can be built
        // here and captured by the handler.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The material address answers with the item's source address, which answers with its bytes.
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Only the exact query kind=bg&name=sky gets the address back. The source check later
            // passes only if the selector appends &name=sky to the supplied URL.
            byte[] body = "kind=bg&name=sky".equals(query)
                    ? (base + "/files/sky.png").getBytes(StandardCharsets.UTF_8) : png;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImageResource sky = new ImageResource();
            sky.setName("sky");
            sky.setSourceType(ResourceType.ONLINE);
            ViewScrollSelectorBase selector = new ViewScrollSelectorBase(activity, null);
            // The list view is assigned and added by hand so that onItemClick has a list to act
            // on.
            selector.listView = new BrilaVoHorizontalListView(activity, null);
            selector.addView(selector.listView);
            activity.setContentView(selector);
            selector.setWBMaterialUrlInterface(() -> base + "/material?kind=bg");
            selector.setWBOnResourceChangedListener((resource, typeId, count, index) -> selected = resource);
            selector.setDataAdapter(new ResourceProvider() {
                public Resource getResource(int i) {
                    return sky;
                }

                public int getCount() {
                    return 1;
                }
            });
            // The item starts undownloaded, so the tap has to go through the fetch-and-download
            // path.
            assertFalse(sky.isAvailable(activity));

            // Position 0 is the only item the provider returns.
            selector.onItemClick(selector.listView, null, 0, 0);
            // Waits up to about five seconds, running main-looper work, until the listener has
            // recorded a resource.
            for (int i = 0; i < 500 && selected == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertSame(sky, selected);
            assertTrue(sky.isAvailable(activity));
            // The source now holds the address that the material query returned.
            assertTrue(sky.getSource().endsWith("/files/sky.png"));
            Bitmap[] loaded = new Bitmap[1];
            // loaded[0] is read right after load returns, with no waiting, so the callback must
            // run during the call for a downloaded resource.
            sky.load(activity, new BitmapLoadCallback() {
                public void onBitmapLoaded(Bitmap bitmap) {
                    loaded[0] = bitmap;
                }

                public void onFailure() {
                }
            });
            assertEquals(3, loaded[0].getWidth());
            // (2, 1) is the bottom-right pixel of the 3 × 2 image, so the whole decoded picture
            // came through.
            assertEquals(Color.BLUE, loaded[0].getPixel(2, 1));

            // A fetcher executed without arguments fetches its address too.
            String[] answer = new String[1];
            AsyncHttpFetcher fetcher = new AsyncHttpFetcher(base + "/material?kind=bg&name=sky");
            fetcher.setCallback(new FetchCallback() {
                public void onSuccess(String response) {
                    answer[0] = response;
                }

                public void onError(Exception e) {
                    answer[0] = "error";
                }
            });
            fetcher.execute();
            for (int i = 0; i < 500 && answer[0] == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The server answers this exact query with the file address, which the callback passes
            // through as the response string.
            assertEquals(base + "/files/sky.png", answer[0]);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
