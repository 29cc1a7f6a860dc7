// Stand-in for Branch 2.x's BranchUniversalObject. With no Branch key and no Branch server, the link is built
// here: the link address (setting dalnolin.host.links) with the canonical identifier as its path and the custom
// metadata as its query, which Branch.initSession reads back. Title, description and image only make the
// preview of a served link and are not kept.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import com.dalnolin.util.Hosts;

import java.util.Map;

import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    private String canonicalIdentifier = "";
    private final ContentMetadata metadata = new ContentMetadata();

    /** The address that starts every link. */
    public static String linkAddress() {
        return Hosts.url("links", "https://link.dalnolin.example/");
    }

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        return this;
    }

    public ContentMetadata getContentMetadata() {
        return metadata;
    }

    public String getShortUrl(Context context, LinkProperties linkProperties) {
        Uri.Builder link = Uri.parse(linkAddress() + canonicalIdentifier).buildUpon();
        for (Map.Entry<String, String> entry : metadata.getCustomMetadata().entrySet()) {
            link.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return link.build().toString();
    }
}
