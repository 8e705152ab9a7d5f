/*
 * Stand-in for the ad SDK (com.inappertising.ads), which is not served: a plain replacement with
 * only the members this app calls. The parameters of one ad request.
 */
package com.inappertising.ads.ad;

import java.util.Map;

public class AdParameters {

    private final Map<String, Object> values;

    AdParameters(Map<String, Object> values) {
        this.values = values;
    }

    public String getPlacementKey() {
        return (String) values.get("placement");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
