// Stand-in for Branch 2.x's LinkProperties: the app sets none, so a link has no channel, feature or tags.
package io.branch.referral.util;

public class LinkProperties {
}
