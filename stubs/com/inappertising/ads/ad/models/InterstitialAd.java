/*
 * Stand-in for the ad SDK (com.inappertising.ads), which is not served: a plain replacement with
 * only the members this app calls. A fullscreen ad; the stand-in's ads are blank.
 */
package com.inappertising.ads.ad.models;

public class InterstitialAd {
}
