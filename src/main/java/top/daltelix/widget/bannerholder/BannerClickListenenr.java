/*
 * Callback contract for reacting when a banner is clicked.
 */
package top.daltelix.widget.bannerholder;

public interface BannerClickListenenr {
    /**
     * Receives the clicked banner's position.
     */
    void onBannerClick(int position);
}
