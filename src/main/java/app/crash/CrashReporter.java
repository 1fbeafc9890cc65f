/*
 * Installs itself as the process-wide handler for uncaught exceptions, writes a plain-text crash
 * trace to app storage, then passes the crash on. init must run first: it records the context used
 * for the app-info header and keeps the previous default handler. On a crash, uncaughtException
 * writes the log through saveCrashLog, which creates the log directories, prunes old traces and
 * writes the time, device details and stack trace. handleFatal then either delegates to the saved
 * handler or kills the process itself.
 */
package app.crash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.DeadSystemException;

import com.xiaomi.fitness.common.extensions.ApplicationExtKt;
import com.xiaomi.fitness.common.utils.AppUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Volatile so that other threads passing the unsynchronized null check in getInstance see a
     * fully constructed object.
     */
    public static volatile CrashReporter instance;
    public Context context;
    /**
     * Handler that was installed before init; crashes are forwarded to it so the platform's normal
     * crash handling still runs.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * The same count appears as the literal threshold inside trimOldFiles.
     */
    public static final int MAX_LOG_COUNT = 3;
    /**
     * Subfolder under <storage>/log that holds the .trace files.
     */
    public String crashDirName = "crash";

    /**
     * Prefers the app-specific external files directory and falls back to the internal files
     * directory when the external one comes back null.
     */
    public static String getStorageDir() {
        String str;
        File externalFilesDir = AppUtil.getApp().getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = AppUtil.getApp().getFilesDir();
        }
        str = externalFilesDir.getAbsolutePath();
        return str;
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public final boolean isDeadSystemException(Throwable e) {
        // DeadSystemException exists only from API 24, so older releases report false. Only the
        // exact nesting RuntimeException, with a RuntimeException cause, whose own cause is a
        // DeadSystemException, returns true; any other depth returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Throwable mLastThrowable = e;
            if (mLastThrowable instanceof RuntimeException) {
                Throwable exception = mLastThrowable.getCause();
                if (exception instanceof RuntimeException) {
                    return exception.getCause() instanceof DeadSystemException;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Does nothing unless there are more than three files; otherwise it keeps only the two newest.
     * Example: with five existing traces the three oldest are deleted, and the trace written
     * afterwards brings the count to three.
     */
    public final void trimOldFiles(File[] files) {
        if (files != null && files.length > 3) {
            // Arrays.asList is backed by the array, so sorting the list reorders the array itself.
            List<File> fileList = Arrays.asList(files);
            Collections.sort(fileList, new Comparator<File>() {
                public int compare(final File o1, final File o2) {
                    long diff = o1.lastModified() - o2.lastModified();
                    // A positive difference means o1 is newer, so newer files sort first and the
                    // oldest end up in the deleted tail.
                    if (diff > 0) {
                        return -1;
                    }
                    if (diff == 0) {
                        return 0;
                    }
                    return 1;
                }
            });
            for (File file : fileList.subList(2, fileList.size())) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public final void handleFatal(Thread thread, Throwable e) {
        // Crashes caused by a dead system server, and any crash when no previous handler was
        // saved, end the process directly with exit status 1 instead of being forwarded.
        if (this.defaultHandler != null && !isDeadSystemException(e)) {
            this.defaultHandler.uncaughtException(thread, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    public final String getAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty header is returned when the package cannot be looked up, so the trace is
            // still written.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("APP Version:").append(pi.versionName).append("_")
                .append(pi.versionCode).append("\n");

        sb.append("OS Version:").append(Build.VERSION.RELEASE)
                .append("_").append(Build.VERSION.SDK_INT).append("\n");
        sb.append("Vendor:").append(Build.MANUFACTURER).append("\n");
        sb.append("Model:").append(Build.MODEL).append("\n");
        sb.append("CUP ABI:").append(Build.CPU_ABI).append("\n");
        sb.append("Process:").append(ApplicationExtKt.getProcessName(AppUtil.getApp()))
                .append("\n");
        return sb.toString();
    }

    /**
     * Must be called before any crash is handled: it sets the context that getAppInfo and
     * sendReport use, and captures the handler that handleFatal forwards to.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Writes to <storage>/log/crash/yyyy-MM-dd-HH:mm:ss.trace. Every exception is caught and
     * printed, so uncaughtException still reaches handleFatal. Two crashes within the same second
     * map to the same name, and FileWriter truncates, so the later trace replaces the earlier one.
     */
    public final void saveCrashLog(Throwable e) {
        try {
            final long timestamp = System.currentTimeMillis();
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            final String time = format.format(new Date(timestamp));
            final String fileName = time + ".trace";
            final StringBuilder sb = new StringBuilder();
            sb.append(getStorageDir()).append(File.separator);
            sb.append("log");
            final String root = sb.toString();
            File f1 = new File(root);
            if (!f1.exists()) {
                boolean successed = f1.mkdirs();
                // If a directory cannot be created, the crash is not logged at all.
                if (!successed) {
                    return;
                }
            }
            f1 = new File(f1, crashDirName);
            if (!f1.exists()) {
                boolean successed = f1.mkdirs();
                if (!successed) {
                    return;
                }
            } else {
                // Pruning runs only when the crash directory already existed, and it happens
                // before the new file is added.
                File[] files = f1.listFiles();
                trimOldFiles(files);
            }
            final File logFile = new File(f1, fileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            final PrintWriter pw = new PrintWriter(
                    new BufferedWriter(new FileWriter(logFile)));
            pw.println(time);
            pw.println(getAppInfo(context));
            e.printStackTrace(pw);
            pw.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a mail composer through ACTION_SENDTO with the given file name as body text; the file
     * itself is not attached.
     */
    public final void sendReport(String logFileName) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:crash-reports@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "mi watch crash report");
        intent.putExtra(Intent.EXTRA_TEXT, logFileName);
        context.startActivity(intent);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Logging is skipped for null arguments, but handleFatal runs in every case.
        if (thread != null && e != null) {
            saveCrashLog(e);
        }
        handleFatal(thread, e);
    }
}
