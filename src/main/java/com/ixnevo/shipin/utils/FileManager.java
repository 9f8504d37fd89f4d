/*
 * Builds and manages file paths for downloaded videos, images, app files and comic text under an
 * external-storage root, and reads, writes, copies, measures and deletes files there. Most path
 * getters start from getSDCardRoot, which gives an empty string when external storage is not
 * mounted, so those paths then become relative. The chapter path methods take a file extension
 * from the chapter's resource URL and write it back into chapter.mime_type, and getVideosFile also
 * saves the resulting local path through ObjectBoxUtils. I/O failures are mostly caught here, so
 * callers get null, false, zero or an empty result instead of an exception.
 */
package com.ixnevo.shipin.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.ui.utils.LoginUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;

public class FileManager {
    private static final String TAG = "FileManager";
    /**
     * Internal files directory with a trailing slash; it stays null until initialize runs and is
     * separate from the external root.
     */
    public static String FILEROOT;

    public static final void initialize(Context context) {
        // The trailing "/" lets callers append file names directly, e.g. a files dir of
        // /data/x/files gives /data/x/files/.
        FILEROOT = context.getFilesDir().getPath().concat("/");
    }

    public static boolean isExist(String path) {
        return new File(path).exists();
    }

    /**
     * Returns null when the file is missing or cannot be opened; otherwise the buffer is sized
     * from available() on the new stream and filled by a single read.
     */
    public static final byte[] readFile(String filename) {
        FileInputStream inputStream = null;
        byte[] buffer = null;
        try {
            File file = new File(filename);
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
            }
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return buffer;
    }

    /**
     * A trailing slash marks a directory request, so only the directories are made and bytes are
     * ignored. A null or empty path, or null bytes, does nothing.
     */
    public static final void saveFile(String path, byte[] bytes) {
        if (path == null || path.equals(""))
            return;
        if (bytes == null)
            return;
        if (path.endsWith("/"))
            createPath(path);
        else {
            createFile(path, bytes);
        }
    }

    public static final void createPath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * An existing file is returned untouched, without writing bytes. Otherwise the parent folders
     * are made, then the file is created and filled. IOExceptions are only logged, so the returned
     * File may not exist.
     */
    public static final File createFile(String path, byte[] bytes) {
        File file = new File(path);
        if (file.exists())
            return file;

        // mkdirs also returns false when the parents already exist, so success is false in that
        // case too; the value is only logged.
        boolean success = file.getParentFile().mkdirs();


        FileOutputStream fos = null;
        try {
            LoginUtils.log(LoginUtils.LOG.LOGI, "HTTP1-", file.getAbsolutePath() + "    " + file.exists() + "  " + success);
            file.createNewFile();
            LoginUtils.log(LoginUtils.LOG.LOGI, "HTTP1", file.exists() + "");
            fos = new FileOutputStream(file);
            fos.write(bytes);
            LoginUtils.log(LoginUtils.LOG.LOGI, "HTTP1", "222");
        } catch (IOException e) {
            LoginUtils.log(LoginUtils.LOG.LOGI, "HTTP1", "11111");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
            }
        }
        return file;
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory.
     * An empty or missing path returns false. For a directory the result reflects only the final
     * delete of the directory itself, and a path that is neither a file nor a directory returns
     * true.
     */
    public static final boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return file.delete();
            } else {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        for (File subFile : files) {
                            deleteFile(subFile.getPath());
                        }
                    }
                    return file.delete();
                } else {
                    return true;
                }
            }
        }
    }

    public static final String getAPP() {
        String path = FileManager.getSDCardRoot() + "app/";
        return path;
    }

    /**
     * The path is <root>videos/<video_id>/<chapter_id>/m3u8temp, and with create true it is made
     * as a directory.
     */
    public static final String getM3u8TempFile(boolean create, VideoChapter chapter) {
        String path = FileManager.getSDCardRoot() + "videos/" + (chapter.video_id) + "/" + chapter.chapter_id + "/m3u8temp";
        if (create) {
            File appFile = new File(path);
            if (!appFile.exists()) {
                appFile.mkdirs();
            }
        }
        return path;
    }

    public static final String getVideos() {
        return FileManager.getSDCardRoot() + "videos/";
    }

    /**
     * Returns the video's folder only when it already exists, otherwise null; nothing is created.
     */
    public static final String getVideos(BaseVideo baseVideo) {
        String path;
        path = FileManager.getSDCardRoot() + "videos/" + (baseVideo.video_id);

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        return path;
    }

    /**
     * This normalizes chapter.mime_type in place to a dot-prefixed extension. For example, "mp4"
     * becomes ".mp4", or the extension is taken from resource_url as in "a/b.mp4" giving ".mp4".
     * Playlists map to ".ts", which is the file stored locally. If the URL path has no extension,
     * mime_type stays null and null is returned.
     */
    public static final String getVideos(VideoChapter chapter) {
        // A null resource_url returns null and leaves mime_type as it was.
        if (chapter.resource_url != null) {
            if (chapter.mime_type == null) {
                chapter.mime_type = getUrlExtension(chapter.resource_url);
            } else if (!chapter.mime_type.contains(".")) {
                chapter.mime_type = "." + chapter.mime_type;
            }
            if (null != chapter.mime_type) {
                if (chapter.mime_type.equals(".m3u8") || chapter.mime_type.equals(".m3u")) {
                    chapter.mime_type = ".ts";
                }
                final String path = FileManager.getSDCardRoot() + "videos/" + (chapter.video_id) + "/" + chapter.chapter_id + chapter.mime_type;
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "path:" + path);
                File file = new File(path);
                // This is a lookup only: a path is returned only for a file that is already on
                // disk.
                if (!file.exists()) {
                    return null;
                }
                return path;
            }
        }
        return null;
    }

    /**
     * Unlike getVideos(VideoChapter), mime_type is always recomputed from resource_url with no
     * playlist mapping, so an .m3u8 URL gives <chapter_id>.m3u8 here. The parent folder is created
     * but the file is not. The chapter is saved only when resource_local changes, so repeated
     * calls with the same URL do not write again.
     */
    public static final String getVideosFile(VideoChapter chapter) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "getVideosFile,resource_url:" + chapter.resource_url);
        if (chapter.resource_url != null) {
            chapter.mime_type = getUrlExtension(chapter.resource_url);
            if (null != chapter.mime_type) {
                final String path = FileManager.getSDCardRoot() + "videos/" + (chapter.video_id) + "/" + chapter.chapter_id + chapter.mime_type;
                final String oldPath = chapter.resource_local;
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "resource_local:" + path);
                File file = new File(path);
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }
                if (oldPath == null || (!oldPath.equals(path))) {
                    chapter.resource_local = path;
                    ObjectBoxUtils.addData(chapter, VideoChapter.class);
                }
                return chapter.resource_local;
            }
        }
        return null;
    }

    private static String getUrlExtension(String url) {
        // The last path segment leaves out the host, the query and the fragment.
        String name = Uri.parse(url).getLastPathSegment();
        // lastIndexOf keeps only the final extension, e.g. "clip.v2.mp4" gives ".mp4". A segment
        // with no dot, or no segment, gives null.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : null;
    }

    public static final String getImgs(boolean create) {
        String path = FileManager.getSDCardRoot() + "Imgs/";
        if (create) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return path;
    }

    /**
     * Names the image after str, or after the current time in milliseconds when str is null, e.g.
     * str "42" gives Imgs/42.jpg. The folder is created but the file is not.
     */
    public final static File getSquareBigImgs(String str) {
        File file = new File(getImgs(true));
        if (str == null) {
            file = new File(file, System.currentTimeMillis() + ".jpg");
        } else {
            file = new File(file, str + ".jpg");
        }
        return file;
    }

    public static final boolean isSDCardExists() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static final String getSDCardRoot() {
        // Empty when storage is not mounted, so every path built on it becomes relative.
        return isSDCardExists() ? Environment.getExternalStorageDirectory().toString() + "/mbkjkey/" : "";
    }

    /**
     * Adds file lengths recursively. A path that is not a file and cannot be listed counts as 0,
     * because listFiles then returns null.
     */
    public static long getTotalSizeOfFilesInDir(final File file) {
        if (file.isFile())
            return file.length();
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null)
            for (final File child : children)
                total += getTotalSizeOfFilesInDir(child);
        return total;
    }

    /**
     * 读取 comic/down 目录下的txt文件
     */
    public static String readFromXML(String comicId) {
        // Lines are joined with no separator, so lines "<a>" and "<b>" give "<a><b>". A missing
        // file gives an empty string, while a read error gives null.
        String path = FileManager.getSDCardRoot() + "comic/down/" + comicId + ".txt";
        StringBuilder result = new StringBuilder();
        File file = new File(path);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return result.toString();
    }

    /**
     * 将内容保存在txt中
     */
    public static boolean writeToXML(String comicId, String xml) {
        String path = FileManager.getSDCardRoot() + "comic/down";
        // Making comic/down first keeps createNewFile from failing on a missing folder.
        createDirectory(path);
        File file = new File(path + "/" + comicId + ".txt");
        FileOutputStream fos;
        try {
            file.createNewFile();
            // FileOutputStream truncates an existing file, so the text replaces the old content
            // rather than appending to it.
            fos = new FileOutputStream(file);

            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(xml);
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 创建文件夹
     */
    public static void createDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Copies in 1024-byte chunks and overwrites newPath. Errors are only printed, and the method
     * returns normally either way.
     */
    public static void GlideCopy(File oldPath, File newPath) {
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        try {
            inStream = new FileInputStream(oldPath); //读入原文件
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 for a missing file, a directory, or any error.
     */
    public static long getFileSize(File file) {
        FileChannel fc = null;
        long size = 0;
        try {
            if (file.exists() && file.isFile()) {
                String fileName = file.getName();
                FileInputStream fis = new FileInputStream(file);
                fc = fis.getChannel();
                // read the size while the channel is still open
                size = fc.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fc) {
                    fc.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Each line is prefixed, not followed, by the line separator, so lines "a" and "b" give
     * "\na\nb". On an error, whatever was read so far is returned.
     */
    public static String txt2String(File file) {
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String s = null;
            while ((s = br.readLine()) != null) {
                result.append(System.lineSeparator() + s);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 获取数据目录可用容量
     */
    public static long getSize() {
        // Free bytes on the data partition are block size times available blocks, e.g. 4096 × 1000
        // = 4,096,000; the long getters keep large volumes from overflowing int.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blocSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();

        return blocSize * availableBlocks;
    }
}
