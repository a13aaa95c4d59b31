/*
 * Stand-in for the legacy AdMob SDK (ad service, not rebuilt).
 */
package com.google.ads;

public interface Ad {
}
