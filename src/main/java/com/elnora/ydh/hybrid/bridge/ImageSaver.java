/*
 * Writes images to device storage in two ways. saveBitmap compresses an already decoded Bitmap,
 * for example one from downloadBitmap, to a JPEG under the camera folder. downloadImageToGallery
 * streams a URL straight to a file in the public DCIM folder through HttpClient. Both use isInside
 * to reject target names that resolve outside their base folder before writing, then have the new
 * file indexed for the gallery.
 */
package com.elnora.ydh.hybrid.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.http.HttpClient;
import com.elnora.ydh.agents.utils.simple.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 用来保存图片
 */
public class ImageSaver {

    /**
     * Created by the first getInstance call and kept afterwards; later calls return it and ignore
     * the context they pass.
     */
    private static ImageSaver instance = null;
    Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public static ImageSaver getInstance(Context context) {
        if (instance == null) {
            instance = new ImageSaver(context);
        }
        return instance;
    }

    /**
     * 下载图片，返回bitmap
     *
     * @param imageUrl 图片url
     * @return bitmap
     * @throws IOException
     */
    public Bitmap downloadBitmap(String imageUrl) throws IOException {
        URL url = new URL(imageUrl);
        // The connect and read block, so this belongs off the main thread. A stream that
        // BitmapFactory cannot decode yields null rather than an exception.
        URLConnection conn = url.openConnection();
        conn.connect();
        try (InputStream is = conn.getInputStream()) {
            return BitmapFactory.decodeStream(is);
        }
    }



    /**
     * 将bitmap以jpg保存到相机目录下的指定文件夹，已存在则不覆盖
     */
    public void saveBitmap(Bitmap photoBitmap, String photoName, String dataFolder) throws IOException {
        // dataFolder is appended without a separator, so it must start with one. "/shop" gives
        // .../DCIM/Camera/shop, while "shop" gives .../DCIM/Camerashop, which fails the check
        // below and throws. An empty dataFolder resolves to the camera folder itself and passes.
        String path = BridgeMethodNames.DCIM_CAMERA_PATH + dataFolder;
        File folderFile = new File(path);
        if (!isInside(new File(BridgeMethodNames.DCIM_CAMERA_PATH), folderFile)) {
            throw new IOException("Invalid folder: " + dataFolder);
        }
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        File file = new File(path, photoName + ".jpg");
        if (!isInside(folderFile, file)) {
            throw new IOException("Invalid file name: " + photoName);
        }
        // An existing file is never overwritten; in that case the caller only gets the "already
        // saved" toast.
        if (!file.exists()) {
            file.createNewFile();
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            }
            notifyMediaScanner(file.getPath(), context.getApplicationContext());
            Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "已经保存", Toast.LENGTH_LONG).show();
        }
    }

    public void downloadImageToGallery(String pic_url, String fileName) {
        //文件路径
        String filePath;
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        } else {

            filePath = "/mnt/sdcard";
        }
        Log.d("saveImage", "saveImageFile: fileName:" + fileName + ",SAVE_PATH:" + filePath);
        File dirs = new File(filePath);
        if (!dirs.exists()) dirs.mkdir();
        // target is checked before anything is written: a fileName such as "../x.jpg" resolves
        // outside dirs, so the method logs and returns.
        File target = new File(dirs, fileName);
        try {
            if (!isInside(dirs, target)) {
                LogUtils.error("保存失败,文件名无效");
                return;
            }
        } catch (IOException e) {
            LogUtils.error("保存失败,文件名无效");
            return;
        }
        String savePath = target.getAbsolutePath();
        // The download goes through HttpClient with the callback below, and this method returns
        // without waiting. Failures are reported only to the log.
        HttpClient.getInstance().downloadFile(pic_url, savePath, 0x1a1, new HttpClient.DownloadCallback() {
            @Override
            public void onProgress(long progress, boolean done, int code) {

            }

            @Override
            public void onSuccess(File file, int code) {
                //通知图库更新
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{savePath}, new String[]{"image/jpeg"}, null);
                LogUtils.error("图片保存到:" + file.getParent() + "文件夹");
            }

            @Override
            public void onResponse(MResponse body, int code) {

            }

            @Override
            public void onError(int code) {

                LogUtils.error("保存失败,请确保手机存储权限打开");
            }
        });
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. The separator suffix
     * stops a sibling such as /a/bc from passing as inside /a/b. A path equal to the base counts
     * as inside.
     */
    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }

    /**
     * 通知系统图库更新图片
     *
     * @param filePath 图片路径
     * @param context  上下文
     */
    public void notifyMediaScanner(String filePath, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


}
