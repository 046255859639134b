// Stand-in for the legacy AdMob SDK's ad request, see AdView.
package com.google.ads;

public final class AdRequest {
}
