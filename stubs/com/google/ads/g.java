/*
 * Stand-in for the ad library's banner size (stubs/, not the real library): b is the standard
 * banner.
 */
package com.google.ads;

public final class g {
	public static final g b = new g();
}
