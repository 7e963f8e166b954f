/*
 * Robolectric tests for IOUtils (stream copying, whole reads, file truncation, gzip detection),
 * for HandlerExecutor's ordering on a looper, and for the names and priorities the thread
 * factories give. One shared 3000-byte buffer lets each copy be compared byte for byte against the
 * source.
 */
package com.google.android.gms.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.common.util.concurrent.HandlerExecutor;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.common.util.concurrent.NumberedThreadFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private static final byte[] DATA = new byte[3000];

    static {
        for (int i = 0; i < DATA.length; i++) {
            // The cast wraps past 127, so the pattern repeats every 256 bytes and a chunk written
            // out of place would break the comparison.
            DATA[i] = (byte) i;
        }
    }

    /**
     * close() only records the call instead of releasing anything, so a test can see whether a
     * helper closed its input.
     */
    private static class ClosingStream extends ByteArrayInputStream {
        boolean closed;

        ClosingStream(byte[] data) {
            super(data);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void streamsAreCopiedAndReadWhole() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ClosingStream open = new ClosingStream(DATA);
        // A 7-byte buffer does not divide 3000 (428 full reads, then 4 bytes), so the last short
        // read is covered too; the return value is the byte count, and false keeps the input open.
        assertEquals(3000, IOUtils.copyStream(open, out, false, 7));
        assertArrayEquals(DATA, out.toByteArray());
        assertFalse(open.closed);

        ClosingStream closing = new ClosingStream(DATA);
        assertArrayEquals(DATA, IOUtils.readInputStreamFully(closing));
        // readInputStreamFully closes its input, while toByteArray below leaves it open, as the
        // two flags show.
        assertTrue(closing.closed);
        ClosingStream kept = new ClosingStream(DATA);
        assertArrayEquals(DATA, IOUtils.toByteArray(kept));
        assertFalse(kept.closed);
    }

    @Test
    public void filesAreReadWholeAndTruncated() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "data");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the full pattern first, so the truncation below starts from a non-empty file.
            out.write(DATA);
        }
        assertArrayEquals(DATA, IOUtils.toByteArray(file));
        IOUtils.lockAndTruncateFile(file);
        // Truncation keeps the file but empties it, and reading it afterwards gives an empty array
        // instead of failing.
        assertEquals(0, file.length());
        assertArrayEquals(new byte[0], IOUtils.toByteArray(file));
        try {
            // A file that does not exist must raise FileNotFoundException and must not be created
            // along the way.
            IOUtils.lockAndTruncateFile(new File(file.getParent(), "missing"));
            throw new AssertionError("a missing file was truncated");
        } catch (FileNotFoundException expected) {
            assertFalse(new File(file.getParent(), "missing").exists());
        }
    }

    @Test
    public void gzipIsToldByItsMagicNumber() {
        // Only the first two bytes decide: 0x1f then 0x8b is the gzip magic number, so the
        // reversed pair and a lone byte are both rejected.
        assertTrue(IOUtils.isGzipByteBuffer(new byte[]{0x1f, (byte) 0x8b, 8}));
        assertFalse(IOUtils.isGzipByteBuffer(new byte[]{(byte) 0x8b, 0x1f}));
        assertFalse(IOUtils.isGzipByteBuffer(new byte[]{0x1f}));
    }

    @Test
    public void executorRunsPostedWorkInOrderOnItsLooper() {
        List<Integer> ran = new ArrayList<>();
        HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        executor.execute(() -> ran.add(1));
        executor.execute(() -> ran.add(2));
        // execute only posts to the handler, so nothing has run until the main looper is idled.
        assertTrue(ran.isEmpty());
        // Idling the looper drains its queue, which runs both tasks in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), ran);
    }

    @Test
    public void threadFactoriesNameThreadsAndRunAtTheirPriority() throws Exception {
        // A one-element array lets the lambda pass the priority it sees inside the thread back to
        // the test.
        int[] priority = new int[1];
        Thread named = new NamedThreadFactory("worker", Process.THREAD_PRIORITY_BACKGROUND).newThread(
                () -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("worker", named.getName());
        named.start();
        // join waits for the thread to finish, so the priority has been written before it is read.
        named.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);

        NumberedThreadFactory numbered = new NumberedThreadFactory("pool");
        // Each newThread takes the next number into the name, starting at 0.
        assertEquals("pool[0]", numbered.newThread(() -> { }).getName());
        assertEquals("pool[1]", numbered.newThread(() -> { }).getName());
    }
}
