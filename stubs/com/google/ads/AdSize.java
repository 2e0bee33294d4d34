/*
 * Stand-in for the ad library's banner size (stubs/, not the real library): BANNER is the
 * standard banner.
 */
package com.google.ads;

/**
 * BANNER has no width or height, unlike the library's sizes.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
