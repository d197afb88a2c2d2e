// Stand-in for the play-services precondition helper: the null check that g makes.
package com.google.android.gms.common.internal;

public final class u {
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
