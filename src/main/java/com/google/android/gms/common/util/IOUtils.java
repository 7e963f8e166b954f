/*
 * Stream and file helpers. They copy between streams, read whole streams or files into byte
 * arrays, close resources while swallowing close errors, lock and truncate a file, and test for a
 * gzip header. readInputStreamFully builds on the copyStream loop. toByteArray(File) goes through
 * FileByteSource, which passes the file's channel size as a length hint to the private sized
 * toByteArray. That path reads exactly the hinted count, then probes one more byte and appends any
 * overflow, so content that is shorter or longer than the hint still comes back whole.
 */
package com.google.android.gms.common.util;

import android.os.ParcelFileDescriptor;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;

import javax.annotation.Nullable;

public final class IOUtils {
    /**
     * Private constructor: every member is static, so instances are never needed.
     */
    private IOUtils() {
    }

    // Copies the input stream into the output stream without closing either of them.
    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        return copyStream(inputStream, outputStream, false);
    }

    /**
     * Uses a 1024-byte buffer; closeBoolean decides whether both streams are closed when the copy
     * ends, whether it ends normally or by an exception.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeBoolean) throws IOException {
        return copyStream(inputStream, outputStream, closeBoolean, 1024);
    }

    // Copies with the given buffer size, returns the number of bytes copied.
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeBoolean, int bufferSize) throws IOException {
        // bufferSize must be at least 1. A negative size throws here, and with 0 every read asks
        // for zero bytes and gets 0, never -1, so the loop would not end.
        byte[] bufferByteArray = new byte[bufferSize];
        long flow = 0L;
        try {
            while (true) {
                // A read may return fewer bytes than asked, so only len bytes are written and
                // counted. For example, a 2500-byte stream reads 1024, 1024 and 452, then gets -1
                // and returns 2500.
                int len = inputStream.read(bufferByteArray, 0, bufferSize);
                if (len == -1) {
                    return flow;
                }
                flow += len;
                outputStream.write(bufferByteArray, 0, len);
            }
        } finally {
            // Closing sits in finally so both streams are closed even when a read or write throws;
            // close errors are swallowed so they cannot hide that exception.
            if (closeBoolean) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }

        }
    }

    // Closes the descriptor, ignoring errors.
    public static void closeQuietly(@Nullable ParcelFileDescriptor closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                ;
            }
        }

    }

    // Closes the resource, ignoring errors.
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                ;
            }
        }

    }

    // Closes the resource and logs a failure with the given tag and message.
    public static void closeQuietly(@Nullable Closeable closeable, String tag, String log) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exception) {
                // The close failure is logged at debug level with its exception and is not
                // rethrown.
                Log.d(tag, log, exception);
            }
        }

    }

    // Locks the file and truncates it to zero length.
    @WorkerThread
    public static void lockAndTruncateFile(File file) throws IOException, OverlappingFileLockException {
        // Checked first because opening with mode "rw" would otherwise create the missing file.
        if (!file.exists()) {
            throw new FileNotFoundException();
        } else {
            RandomAccessFile randomAccessFile = null;
            FileLock fileLock = null;

            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                FileChannel channel = randomAccessFile.getChannel();
                // lock() blocks until an exclusive lock on the whole file is held, hence the
                // worker-thread annotation. It throws OverlappingFileLockException if this JVM
                // already holds an overlapping lock.
                fileLock = channel.lock();
                // Truncation to zero length happens only while the lock is held.
                channel.truncate(0L);
            } finally {
                // The lock is released only if it was obtained and is still valid, and release
                // errors are ignored; the file is then closed.
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException ignored) {
                        ;
                    }
                }

                if (randomAccessFile != null) {
                    closeQuietly(randomAccessFile);
                }

            }

        }
    }

    public static void closeQuietly(@Nullable ServerSocket closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                ;
            }
        }

    }

    public static void closeQuietly(@Nullable Socket closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                ;
            }
        }

    }

    // Checks the data for the gzip magic number.
    public static boolean isGzipByteBuffer(byte[] byteArray) {
        // Fewer than two bytes cannot hold the two-byte header. A null array throws on the length
        // read.
        if (byteArray.length <= 1) {
            return false;
        } else {
            // The first two bytes are combined little-endian, and & 255 drops sign extension.
            // 35615 is 0x8B1F, so the test holds only when byte 0 is 0x1F and byte 1 is 0x8B.
            int magic = (byteArray[0] & 255) | ((byteArray[1] & 255) << 8);
            return 35615 == magic;
        }
    }

    // Reads the whole stream and closes it.
    public static byte[] readInputStreamFully(InputStream inputStream) throws IOException {
        return readInputStreamFully(inputStream, true);
    }

    /**
     * With closeBoolean true the input is closed after the copy, and so is the in-memory output,
     * which has no effect on toByteArray.
     */
    public static byte[] readInputStreamFully(InputStream inputStream, boolean closeBoolean) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copyStream(inputStream, byteArrayOutputStream, closeBoolean);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Same loop as copyStream, but with a 4096-byte buffer and null checks, and it never closes
     * either stream.
     */
    private static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(outputStream);
        byte[] buf = new byte[4096];
        long total = 0L;

        while (true) {
            int r = inputStream.read(buf);
            if (r == -1) {
                return total;
            }

            outputStream.write(buf, 0, r);
            total += (long)r;
        }
    }

    // Reads the whole file.
    public static byte[] toByteArray(File file) throws IOException {
        return new FileByteSource(file).read();
    }

    // Reads the whole stream without closing it.
    public static byte[] toByteArray(InputStream stream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        copy(stream, outputStream);
        return outputStream.toByteArray();
    }

    // Reads a stream whose expected length is known, tolerating shorter or longer content.
    private static byte[] toByteArray(InputStream inputStream, long length) throws IOException {
        // A length above Integer.MAX_VALUE cannot be an array size, so it fails here instead of
        // overflowing the int cast below.
        if (length > 2147483647L) {
            throw new OutOfMemoryError("file is too large to fit in a byte array: " + length + " bytes");
        } else if (length == 0L) {
            // Zero gives no usable size, so the stream is read with a growing buffer instead of
            // returning an empty array at once.
            return toByteArray(inputStream);
        } else {
            int expectedLength = (int)length;
            byte[] out = new byte[expectedLength];

            int readLength;
            // Each pass fills the unread tail, and off is the count read so far. For an expected
            // 10, reading 6 leaves remaining 4 at off 6, and reading 4 more ends the loop.
            for (int remaining = expectedLength; remaining > 0; remaining -= readLength) {
                int off = expectedLength - remaining;
                readLength = inputStream.read(out, off, remaining);
                if (readLength == -1) {
                    // The stream ended before the hint was reached, so the array is cut to the
                    // bytes actually read, for example 6 of 10.
                    return Arrays.copyOf(out, off);
                }
            }

            byte[] filled = out;
            // One extra byte is read to find out whether content runs past the hinted length.
            int b = inputStream.read();
            if (b == -1) {
                return filled;
            } else {
                FastByteArrayOutputStream dest = new FastByteArrayOutputStream();
                dest.write(b);
                copy(inputStream, dest);
                // The hinted bytes come first, then the overflow. For example, 10 hinted bytes
                // plus 3 extra give a 13-byte array, with the extra bytes copied in at offset 10.
                byte[] ret = Arrays.copyOf(filled, filled.length + dest.size());
                dest.writeTo(ret, filled.length);
                return ret;
            }
        }
    }

    // Output stream that can copy its internal buffer directly.
    private static final class FastByteArrayOutputStream extends ByteArrayOutputStream {

        /**
         * Copies the internal buffer straight into dest, skipping the copy that toByteArray would
         * make; dest must have room for count bytes from offset.
         */
        final void writeTo(byte[] dest, int offset) {
            System.arraycopy(this.buf, 0, dest, offset, this.count);
        }
    }

    // Reads a file's content.
    private static final class FileByteSource {
        private final File file;

        private FileByteSource(File file) {
            Preconditions.checkNotNull(file);
            this.file = file;
        }

        public final byte[] read() throws IOException {
            FileInputStream fileInputStream = null;

            byte[] fileBytes;
            try {
                fileInputStream = new FileInputStream(this.file);
                // The channel size, read after opening the file, serves as the length hint.
                fileBytes = IOUtils.toByteArray(fileInputStream, fileInputStream.getChannel().size());
            } finally {
                // Runs on success and on failure; if the constructor threw, the stream is still
                // null, which closeQuietly ignores.
                IOUtils.closeQuietly(fileInputStream);
            }

            return fileBytes;
        }
    }
}
