/*
 * Generates a 30 by 20 PNG and serves it from a local HTTP server on a free loopback port, which
 * is restarted for each test. It exercises ImageSaver's synchronous bitmap download, saving JPEGs
 * into the camera folder, refusal of names that escape that folder, and background download into
 * the gallery. Results are read back through Robolectric's toast, broadcast, media-scanner and log
 * shadows. The background download is polled with a ten-second deadline rather than awaited.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {
    private HttpServer server;
    private byte[] png;
    private ImageSaver saver;

    @Before
    public void setUp() throws IOException {
        // Before BridgeMethodNames is first loaded: its paths are fixed then.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 30 by 20 RGB image encoded as PNG; its size is what the bitmap download test
        // checks.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Port 0 lets the system pick a free port, and backlog 0 uses the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only /pic.png has a handler; any other path, such as /missing.png, gets the server's 404
        // response.
        server.createContext("/pic.png", exchange -> {
            // The response length is the exact byte count, so the client reads a complete body.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        // A new saver for each test, built on Robolectric's application.
        saver = new ImageSaver(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        // Built from the bound address, so it follows whatever port the system chose.
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadsABitmapOfItsSize() throws IOException {
        // Called directly and checked right away, so downloadBitmap must return only after the
        // download finishes.
        Bitmap bitmap = saver.downloadBitmap(url("/pic.png"));
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }

    @Test
    public void savesABitmapIntoTheCameraFolderOnce() throws IOException {
        String root = BridgeMethodNames.EXTERNAL_STORAGE_ROOT;
        // Confirms the root was taken from the mounted storage state set in setUp, not the fixed
        // path.
        assertFalse(root.equals("/mnt/sdcard"));
        assertEquals(root + "/DCIM/Camera", BridgeMethodNames.DCIM_CAMERA_PATH);

        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The folder begins with a slash and is appended to the camera path; the name is given a
        // .jpg extension.
        saver.saveBitmap(bitmap, "photo", "/shop");
        File file = new File(BridgeMethodNames.DCIM_CAMERA_PATH + "/shop/photo.jpg");
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the bitmap was saved as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first broadcast must be a media scan request for the same path that was written.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(file.getPath(), scan.getData().getPath());

        // Saving the same name and folder again shows a different toast, making two toasts in all.
        saver.saveBitmap(bitmap, "photo", "/shop");
        assertEquals("已经保存", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void refusesNamesThatLeaveTheCameraFolder() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Three refused cases: a name climbing out with .., a folder climbing out with .., and a
        // folder without a leading slash.
        for (String[] nameAndFolder : new String[][]{{"../../photo", "/shop"}, {"photo", "/../../shop"}, {"photo", "X"}}) {
            try {
                saver.saveBitmap(bitmap, nameAndFolder[0], nameAndFolder[1]);
                fail(nameAndFolder[0] + " in " + nameAndFolder[1]);
            } catch (IOException expected) {
            }
        }
        // A refused save shows no toast; it only throws IOException.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadsAnImageIntoTheGallery() throws Exception {
        // The gallery download lands in the public DCIM directory itself, not in its camera
        // subfolder.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "pic.png");
        // Returns before the file is written, so the test polls until the media scanner has
        // recorded the path.
        saver.downloadImageToGallery(url("/pic.png"), "pic.png");
        waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(target.getAbsolutePath()));
        // The bytes must match the served PNG exactly, so the file is saved as received, not
        // re-encoded.
        assertArrayEquals(png, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void logsAFailedDownloadAndRefusesABadName() throws Exception {
        // The 404 path fails on the worker thread, and its message is logged there.
        saver.downloadImageToGallery(url("/missing.png"), "missing.png");
        waitFor(() -> logged("保存失败,请确保手机存储权限打开"));
        // Checked without waiting, so a bad file name must be refused and logged before the call
        // returns.
        saver.downloadImageToGallery(url("/pic.png"), "../x.png");
        assertTrue(logged("保存失败,文件名无效"));
        // Neither the failed nor the refused download may reach the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    private static boolean logged(String msg) {
        // Searches every tag, so this finds the message whichever tag it was logged under.
        return ShadowLog.getLogs().stream().anyMatch(item -> msg.equals(item.msg));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms and fails with timed out once 10 seconds have passed.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
