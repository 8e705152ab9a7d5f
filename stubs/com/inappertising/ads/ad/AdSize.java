/*
 * Stand-in for the ad SDK (com.inappertising.ads), which is not served: a plain replacement with
 * only the members this app calls. Ad sizes.
 */
package com.inappertising.ads.ad;

public enum AdSize {
    SMART_BANNER
}
