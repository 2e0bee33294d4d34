/*
 * Stand-in for the ad library's ad request (stubs/, not the real library): it carries nothing.
 */
package com.google.ads;

/**
 * An empty request, unlike the library's, which carries targeting settings.
 */
public final class AdRequest {
}
