/*
 * Answers, from the fetched ads configuration, whether a given network name is the one it selects.
 */
package adnetwork;

import com.prisanex.christianquotes.models.AdsModelMain;

/**
 * Tells whether the ads configuration names a network ("admob" or "facebook") in its add_status.
 */
public final class AdNetworkCheck {

    /**
     * True only when add_status equals network exactly; a missing add_status names no network.
     */
    public static boolean isNetwork(AdsModelMain adsModel, String network) {
        // Calling equals on network keeps a null add_status from throwing; it simply yields false.
        return network.equals(adsModel.getDataModel().getAdd_status());
    }
}
