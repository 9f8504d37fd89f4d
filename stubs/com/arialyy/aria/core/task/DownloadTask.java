// Stand-in for the Aria download library: one download, fetched with OkHttp on its own thread. A plain
// file is streamed to its path; an m3u8 video has its playlist read and its segments fetched and joined.
// Events go to the registered listeners through DownloadSchedulers.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.scheduler.DownloadSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    /** Tasks by id; also the lock for every task's state. */
    private static final Map<Long, DownloadTask> TASKS = new HashMap<>();
    private static long lastId;
    private static OkHttpClient client;
    /** Time between two running events, as Aria's default. */
    private static final long RUNNING_INTERVAL = 1000;

    private final long id;
    private final String url;
    private final String filePath;
    private M3U8VodOption m3u8VodOption;
    /** The kind is fixed when the task is made, as Aria's task entity keeps it. */
    private final boolean m3u8;
    private volatile int percent;
    private volatile String convertSpeed;
    private volatile long fileSize;
    private boolean complete;
    /** The download in progress, null when the task is not running. */
    private Run run;

    private DownloadTask(long id, String url, String filePath, M3U8VodOption option) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
        this.m3u8VodOption = option;
        String path = HttpUrl.parse(url).encodedPath();
        this.m3u8 = option != null || path.endsWith(".m3u8") || path.endsWith(".m3u");
    }

    /** Makes and starts a task; -1 when the url or path is unusable or the path is taken. */
    public static long create(String url, String filePath, M3U8VodOption option, boolean ignoreFilePathOccupy) {
        if (url == null || HttpUrl.parse(url) == null || filePath == null || filePath.isEmpty()) {
            return -1;
        }
        synchronized (TASKS) {
            if (!ignoreFilePathOccupy) {
                for (DownloadTask other : TASKS.values()) {
                    if (other.filePath.equals(filePath) && !other.url.equals(url)) {
                        return -1;
                    }
                }
            }
            DownloadTask task = new DownloadTask(++lastId, url, filePath, option);
            TASKS.put(task.id, task);
            task.start(false);
            return task.id;
        }
    }

    public static DownloadTask find(long taskId) {
        synchronized (TASKS) {
            return TASKS.get(taskId);
        }
    }

    public void setM3u8VodOption(M3U8VodOption option) {
        synchronized (TASKS) {
            this.m3u8VodOption = option;
        }
    }

    /** Goes on from where a stopped or failed run ended; a finished task whose file is gone starts again. */
    public void resume() {
        synchronized (TASKS) {
            if (run != null || !TASKS.containsKey(id)) {
                return;
            }
            if (!complete) {
                start(true);
            } else if (new File(filePath).exists()) {
                DownloadSchedulers.getInstance().post(DownloadSchedulers.COMPLETE, this, null);
            } else {
                complete = false;
                percent = 0;
                start(false);
            }
        }
    }

    public void stop() {
        synchronized (TASKS) {
            if (run != null) {
                run.stopped = true;
                run.cancelCalls();
            }
        }
    }

    public void cancel() {
        synchronized (TASKS) {
            TASKS.remove(id);
            if (run != null) {
                // The thread deletes the partial file and reports the cancel when it ends.
                run.cancelled = true;
                run.cancelCalls();
            } else {
                if (!complete) {
                    deletePartial();
                }
                DownloadSchedulers.getInstance().post(DownloadSchedulers.CANCEL, this, null);
            }
        }
    }

    /** The task's url. */
    public String getKey() {
        return url;
    }

    public int getPercent() {
        return percent;
    }

    /** Speed over the last interval, e.g. "512.00kb/s". */
    public String getConvertSpeed() {
        return convertSpeed;
    }

    /** Bytes of the whole file; 0 while an m3u8 video's size is not known. */
    public long getFileSize() {
        return fileSize;
    }

    private void start(boolean resumed) {
        run = new Run(resumed, m3u8VodOption);
        Thread thread = new Thread(run, "Aria-" + id);
        thread.setDaemon(true);
        thread.start();
    }

    private boolean isM3u8() {
        return m3u8;
    }

    private File tsDir() {
        File file = new File(filePath);
        return new File(file.getParentFile(), "." + file.getName() + "_ts");
    }

    private void deletePartial() {
        new File(filePath).delete();
        deleteDir(tsDir());
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Aria's size text: b, kb, mb, gb. */
    private static String formatFileSize(double size) {
        if (size < 1024) {
            return size + "b";
        }
        String[] units = {"kb", "mb", "gb", "tb"};
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /** One run of the download, from a start or resume to its end. */
    private final class Run implements Runnable {
        final boolean resumed;
        final M3U8VodOption option;
        volatile boolean stopped;
        volatile boolean cancelled;
        final Set<Call> calls = Collections.synchronizedSet(new HashSet<Call>());
        long lastReport;
        long bytesSinceReport;

        Run(boolean resumed, M3U8VodOption option) {
            this.resumed = resumed;
            this.option = option != null ? option : new M3U8VodOption();
        }

        @Override
        public void run() {
            DownloadSchedulers schedulers = DownloadSchedulers.getInstance();
            schedulers.post(DownloadSchedulers.PRE, DownloadTask.this, null);
            if (resumed) {
                schedulers.post(DownloadSchedulers.RESUME, DownloadTask.this, null);
            }
            lastReport = System.currentTimeMillis();
            Exception error = null;
            try {
                if (!resumed) {
                    deletePartial();
                }
                if (isM3u8()) {
                    downloadM3u8();
                } else {
                    downloadFile();
                }
            } catch (Exception e) {
                error = e;
            }
            synchronized (TASKS) {
                run = null;
                if (cancelled) {
                    deletePartial();
                    schedulers.post(DownloadSchedulers.CANCEL, DownloadTask.this, null);
                } else if (stopped) {
                    schedulers.post(DownloadSchedulers.STOP, DownloadTask.this, null);
                } else if (error != null) {
                    schedulers.post(DownloadSchedulers.FAIL, DownloadTask.this, error);
                } else {
                    complete = true;
                    percent = 100;
                    schedulers.post(DownloadSchedulers.COMPLETE, DownloadTask.this, null);
                }
            }
        }

        boolean ended() {
            return stopped || cancelled;
        }

        void cancelCalls() {
            synchronized (calls) {
                for (Call call : calls) {
                    call.cancel();
                }
            }
        }

        /** Counts bytes and sends a running event once an interval has passed. */
        synchronized void progress(long bytes) {
            bytesSinceReport += bytes;
            long now = System.currentTimeMillis();
            if (now - lastReport >= RUNNING_INTERVAL && !ended()) {
                convertSpeed = formatFileSize(bytesSinceReport * 1000.0 / (now - lastReport)) + "/s";
                bytesSinceReport = 0;
                lastReport = now;
                DownloadSchedulers.getInstance().post(DownloadSchedulers.RUNNING, DownloadTask.this, null);
            }
        }

        private Response get(String address, long from) throws IOException {
            Request.Builder builder = new Request.Builder().url(address);
            if (from > 0) {
                builder.header("Range", "bytes=" + from + "-");
            }
            Call call = client().newCall(builder.build());
            calls.add(call);
            if (ended()) {
                call.cancel();
            }
            Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            return response;
        }

        /** Streams the file; a resume asks for the rest of a partial file. */
        private void downloadFile() throws IOException {
            File file = new File(filePath);
            file.getParentFile().mkdirs();
            long have = file.exists() ? file.length() : 0;
            Response response = get(url, have);
            try {
                boolean append = have > 0 && response.code() == 206;
                if (!append) {
                    have = 0;
                }
                long length = response.body().contentLength();
                fileSize = length >= 0 ? have + length : 0;
                long done = have;
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (ended()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (fileSize > 0) {
                            percent = (int) (done * 100 / fileSize);
                        }
                        progress(n);
                    }
                } finally {
                    out.close();
                }
                if (fileSize == 0) {
                    fileSize = done;
                }
            } finally {
                response.close();
            }
        }

        private List<String> readLines(String address) throws IOException {
            Response response = get(address, 0);
            try {
                List<String> lines = new ArrayList<>();
                for (String line : response.body().string().split("\r?\n")) {
                    lines.add(line.trim());
                }
                return lines;
            } finally {
                response.close();
            }
        }

        private String resolve(String base, String entry) throws IOException {
            return new URL(new URL(base), entry).toString();
        }

        /** Reads the playlist (following a master playlist's widest variant), fetches the segments, then joins them. */
        private void downloadM3u8() throws Exception {
            String playlistUrl = url;
            List<String> lines = readLines(playlistUrl);
            String variant = null;
            long bandWidth = -1;
            for (int i = 0; i < lines.size() - 1; i++) {
                String line = lines.get(i);
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    long bw = 0;
                    int at = line.indexOf("BANDWIDTH=");
                    if (at != -1) {
                        String value = line.substring(at + 10).split(",")[0].trim();
                        try {
                            bw = Long.parseLong(value);
                        } catch (NumberFormatException e) {
                            bw = 0;
                        }
                    }
                    String next = lines.get(i + 1);
                    if (!next.isEmpty() && !next.startsWith("#") && bw > bandWidth) {
                        bandWidth = bw;
                        variant = next;
                    }
                }
            }
            if (variant != null) {
                if (option.getBandWidthUrlConverter() != null) {
                    playlistUrl = option.getBandWidthUrlConverter().convert(url, variant);
                } else if (option.isUseDefConvert()) {
                    playlistUrl = resolve(url, variant);
                } else {
                    playlistUrl = variant;
                }
                lines = readLines(playlistUrl);
            }
            List<String> entries = new ArrayList<>();
            for (String line : lines) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    entries.add(line);
                }
            }
            final List<String> tsUrls;
            if (option.getVodTsUrlConverter() != null) {
                tsUrls = option.getVodTsUrlConverter().convert(playlistUrl, entries);
            } else if (option.isUseDefConvert()) {
                tsUrls = new ArrayList<>();
                for (String entry : entries) {
                    tsUrls.add(resolve(playlistUrl, entry));
                }
            } else {
                tsUrls = entries;
            }
            if (tsUrls.isEmpty()) {
                throw new IOException("no segments in " + playlistUrl);
            }

            final File dir = tsDir();
            dir.mkdirs();
            final int total = tsUrls.size();
            final AtomicInteger done = new AtomicInteger();
            final List<Exception> failures = Collections.synchronizedList(new ArrayList<Exception>());
            ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, option.getMaxTsQueueNum()));
            for (int i = 0; i < total; i++) {
                final int index = i;
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        File ts = new File(dir, index + ".ts");
                        try {
                            if (!ts.exists() && !ended()) {
                                downloadSegment(tsUrls.get(index), ts);
                            }
                            percent = done.incrementAndGet() * 100 / total;
                        } catch (Exception e) {
                            failures.add(e);
                        }
                    }
                });
            }
            pool.shutdown();
            while (!pool.awaitTermination(200, TimeUnit.MILLISECONDS)) {
                if (ended()) {
                    pool.shutdownNow();
                }
                progress(0);
            }
            if (ended()) {
                return;
            }
            if (!failures.isEmpty() && (!option.isIgnoreFailureTs() || done.get() == 0)) {
                throw failures.get(0);
            }

            File file = new File(filePath);
            file.getParentFile().mkdirs();
            if (option.isMerge()) {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int i = 0; i < total; i++) {
                        File ts = new File(dir, i + ".ts");
                        if (!ts.exists()) {
                            continue;
                        }
                        InputStream in = new FileInputStream(ts);
                        try {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            in.close();
                        }
                    }
                } finally {
                    out.close();
                }
                deleteDir(dir);
            } else {
                // The file becomes the playlist with each segment pointing at its local copy.
                Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                try {
                    int index = 0;
                    String pending = null;
                    for (String line : lines) {
                        if (line.startsWith("#EXTINF")) {
                            pending = line;
                        } else if (!line.isEmpty() && !line.startsWith("#")) {
                            File ts = new File(dir, (index++) + ".ts");
                            if (ts.exists()) {
                                if (pending != null) {
                                    writer.write(pending + "\n");
                                }
                                writer.write(ts.getAbsolutePath() + "\n");
                            }
                            pending = null;
                        } else if (!line.isEmpty()) {
                            writer.write(line + "\n");
                        }
                    }
                } finally {
                    writer.close();
                }
            }
            fileSize = file.length();
        }

        /** Fetches into a temporary file first, so a segment on disk is always whole. */
        private void downloadSegment(String address, File ts) throws IOException {
            File part = new File(ts.getPath() + ".tmp");
            Response response = get(address, 0);
            try {
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (ended()) {
                            throw new IOException("stopped");
                        }
                        out.write(buffer, 0, n);
                        progress(n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            if (!part.renameTo(ts)) {
                throw new IOException("cannot keep " + ts);
            }
        }
    }
}
