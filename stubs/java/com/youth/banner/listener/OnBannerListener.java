/* Stand-in for youth banner 1.x's click listener (see Banner). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
