/*
 * Holds one permission name as a string constant for code to reference.
 */
package com.igaworks.liveops;

@SuppressWarnings("unused")
public final class Manifest {
    public static final class permission {
        /**
         * Compile-time constant, so callers inline the value and need recompiling if it changes.
         */
        public static final java.lang.String C2D_MESSAGE = "com.beldavan.namsterlife.permission.C2D_MESSAGE";
    }

}
