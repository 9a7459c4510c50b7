// Stand-in for the youth banner library: callback for a tap on the banner, given the shown image's position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
