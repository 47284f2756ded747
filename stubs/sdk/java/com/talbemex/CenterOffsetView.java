// Stand-in for the Talbemex SDK's interface of overlays that move with the view's vertical center offset.
package com.talbemex;

public interface CenterOffsetView {
    /** @param percent offset of the center as a percentage of the view height, -25..25 */
    void setCenterOffset(int percent);
}
