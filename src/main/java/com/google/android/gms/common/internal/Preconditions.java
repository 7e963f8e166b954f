package com.google.android.gms.common.internal;

/**
 * Null checks that hand the checked value back, so a check and an assignment fit in one line.
 */
public final class Preconditions {
    private Preconditions() {
    }

    // Throws NullPointerException when the value is null.
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    // Same check, with the message given as the exception's text.
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
