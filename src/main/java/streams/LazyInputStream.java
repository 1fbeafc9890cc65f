/*
 * Wraps one of four sources (a file path, a content Uri, an application asset or a byte array) as
 * an InputStream that stays unopened until available, read, skip, mark or markSupported needs it.
 * Each constructor sets sourceType and only the fields that source uses, leaving the rest null.
 * open() switches on sourceType to build the real stream, using a lock so that only one thread
 * opens it. close() drops the stream and clears its state, so a later operation opens the source
 * again from the start.
 */
package streams;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A lazy {@code InputStream} that opens its underlying {@code InputStream}
 * only on the first operation that needs it.
 */
@SuppressWarnings("FieldCanBeLocal")
public class LazyInputStream extends InputStream {

    /**
     * context and uri are set only for non-file Uris; a "file" scheme Uri is kept as filePath
     * instead.
     */
    public final Context context;
    public final Uri uri;
    public final String filePath;
    public final AssetManager assetManager;
    public final String assetName;
    public final byte[] byteArray;
    public final SourceType sourceType;
    /**
     * Monitor shared by open() and close(). Its finalizer calls the enclosing stream's close(), so
     * a stream still open when this object is collected gets released.
     */
    public final Object lock = new Object() {
        @Override
        public void finalize() throws Throwable {
            try {
                if (getOpenTrace(LazyInputStream.this) != null) {
                    //noinspection ThrowableResultOfMethodCallIgnored
                    getOpenTrace(LazyInputStream.this);
                }
                close();
            } finally {
                // Runs in finally so Object's finalization still happens when close() throws.
                super.finalize();
            }
        }
    };

    /**
     * Volatile so the unlocked null checks in open() and close() see a stream that another thread
     * published under the lock.
     */
    public volatile InputStream stream;
    /**
     * Holds a failure caught by mark() or markSupported(), which cannot throw IOException; open()
     * rethrows it before doing anything else.
     */
    public IOException exception;
    /**
     * Captured when the stream is opened, recording the call stack of that open; cleared by
     * close().
     */
    public Throwable openTrace;

    public LazyInputStream(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            this.sourceType = SourceType.File;
            this.filePath = uri.getPath();
            this.context = null;
            this.uri = null;
        } else {
            this.sourceType = SourceType.Uri;
            this.context = context;
            this.uri = uri;
            this.filePath = null;
        }
        this.assetManager = null;
        this.assetName = null;
        this.byteArray = null;
    }

    public LazyInputStream(AssetManager assetManager, String assetName) {
        this.sourceType = SourceType.Asset;
        this.assetManager = assetManager;
        this.assetName = assetName;

        this.filePath = null;
        this.context = null;
        this.uri = null;
        this.byteArray = null;
    }

    public LazyInputStream(String filePath) {
        this.sourceType = SourceType.File;
        this.filePath = filePath;

        this.context = null;
        this.uri = null;
        this.assetManager = null;
        this.assetName = null;
        this.byteArray = null;
    }

    public LazyInputStream(byte[] byteArray) {
        this.sourceType = SourceType.ByteArray;
        this.byteArray = byteArray;

        this.filePath = null;
        this.context = null;
        this.uri = null;
        this.assetManager = null;
        this.assetName = null;
    }

    public static Throwable getOpenTrace(LazyInputStream lazyStream) {
        return lazyStream.openTrace;
    }

    @Override
    public int available() throws IOException {
        open();
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        // Quick exit without locking when nothing is open. The check is repeated under the lock
        // because another thread may close the stream between the two checks.
        if (stream == null) {
            return;
        }

        synchronized (lock) {
            if (stream == null) {
                return;
            }

            try {
                if (stream != null) {
                    stream.close();
                }
            } finally {
                // Cleared in finally even if the inner close() throws, so the next operation
                // reopens the source.
                openTrace = null;
                stream = null;
                exception = null;
            }
        }
    }

    public final void open() throws IOException {
        // Once mark() or markSupported() has stored a failure, every later call that goes through
        // open() fails with it.
        if (exception != null) {
            throw exception;
        }
        if (stream != null) {
            return;
        }
        // The second check under the lock stops two threads that both saw null from each opening
        // the source.
        synchronized (lock) {
            if (stream != null) {
                return;
            }

            final InputStream nextStream;

            // Each case reads only the fields set by the matching constructor.
            switch (sourceType) {
                case File:
                    nextStream = new FileInputStream(filePath);
                    break;
                case Uri:
                    //noinspection ConstantConditions
                    nextStream = context.getContentResolver()
                        .openInputStream(uri);
                    break;
                case Asset:
                    //noinspection ConstantConditions
                    nextStream = assetManager.open(assetName);
                    break;
                case ByteArray:
                    //noinspection ConstantConditions
                    nextStream = new ByteArrayInputStream(byteArray);
                    break;
                default:
                    // All four enum values are handled above. This branch keeps nextStream
                    // definitely assigned.
                    throw new IllegalStateException("Unkown type " + sourceType);
            }

            // Assigned only after the source opened without error. If opening throws, stream stays
            // null and the next call tries again.
            stream = nextStream;
            openTrace = new Throwable();
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        open();
        return stream.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        open();
        return stream.read(buffer, offset, length);
    }

    @Override
    public int read() throws IOException {
        open();
        return stream.read();
    }

    @Override
    public void mark(int readLimit) {
        // mark() cannot throw IOException, so an open failure is stored and then surfaces at the
        // next open().
        try {
            open();
            stream.mark(readLimit);
        } catch (IOException e) {
            exception = e;
        }
    }

    @Override
    public boolean markSupported() {
        try {
            open();
            return stream.markSupported();
        } catch (IOException e) {
            exception = e;
            // Falls back to InputStream's default answer, which is false.
            return super.markSupported();
        }
    }


    /** {@inheritDoc} */
    @Override
    public synchronized void reset() throws IOException {
        // Nothing has been read yet, so the next open starts at the beginning anyway.
        if (stream == null) {
            // not opened
            return;
        }

        // Moves the file position back to byte 0, so any mark is ignored.
        if (stream instanceof FileInputStream) {
            // rewind the file channel to the start
            ((FileInputStream) stream).getChannel().position(0L);
            return;
        }

        // These streams are reset through their own reset(), which returns to the last mark set
        // through mark().
        if (((stream instanceof AssetManager.AssetInputStream)) ||
            ((stream instanceof ByteArrayInputStream))) {
            stream.reset();
            return;
        }

        // otherwise close, so the next operation reopens the source
        LazyInputStream.this.close();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        open();
        return stream.skip(byteCount);
    }


    /**
     * Kind of source the stream is opened from.
     */
    public enum SourceType {
        /**
         * file path
         */
        File,
        /**
         * {@code android.net.Uri}
         */
        Uri,
        /**
         * application asset
         */
        Asset,
        /**
         * byte array
         */
        ByteArray
    }
}
