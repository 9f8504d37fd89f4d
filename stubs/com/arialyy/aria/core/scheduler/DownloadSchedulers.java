// Stand-in for the Aria download library: keeps the registered listeners and hands them task events on
// the main looper.
package com.arialyy.aria.core.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.task.DownloadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadSchedulers {
    private static final String TAG = "Aria";
    private static final DownloadSchedulers INSTANCE = new DownloadSchedulers();

    public static final int PRE = 1;
    public static final int RESUME = 2;
    public static final int RUNNING = 3;
    public static final int STOP = 4;
    public static final int CANCEL = 5;
    public static final int FAIL = 6;
    public static final int COMPLETE = 7;

    private final Map<Object, AptNormalTaskListener<DownloadTask>> listeners = new LinkedHashMap<>();

    public static DownloadSchedulers getInstance() {
        return INSTANCE;
    }

    /** Finds the generated proxy `<class>$$DownloadListenerProxy` of the object, as Aria does. */
    @SuppressWarnings("unchecked")
    public synchronized void register(Object obj) {
        if (listeners.containsKey(obj)) {
            return;
        }
        String proxyName = obj.getClass().getName() + "$$DownloadListenerProxy";
        try {
            Class<?> proxyClass = Class.forName(proxyName, true, obj.getClass().getClassLoader());
            AptNormalTaskListener<DownloadTask> proxy = (AptNormalTaskListener<DownloadTask>) proxyClass.getDeclaredConstructor().newInstance();
            proxy.setListener(obj);
            listeners.put(obj, proxy);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no " + proxyName + ", " + obj.getClass().getName() + " gets no download events", e);
        }
    }

    public synchronized void unRegister(Object obj) {
        listeners.remove(obj);
    }

    /** Posts the event to every registered listener on the main looper. */
    public void post(final int event, final DownloadTask task, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<AptNormalTaskListener<DownloadTask>> targets;
                synchronized (DownloadSchedulers.this) {
                    targets = new ArrayList<>(listeners.values());
                }
                for (AptNormalTaskListener<DownloadTask> listener : targets) {
                    switch (event) {
                        case PRE:
                            listener.onPre(task);
                            break;
                        case RESUME:
                            listener.onTaskResume(task);
                            break;
                        case RUNNING:
                            listener.onTaskRunning(task);
                            break;
                        case STOP:
                            listener.onTaskStop(task);
                            break;
                        case CANCEL:
                            listener.onTaskCancel(task);
                            break;
                        case FAIL:
                            listener.onTaskFail(task, e);
                            break;
                        case COMPLETE:
                            listener.onTaskComplete(task);
                            break;
                    }
                }
            }
        });
    }
}
