// Stand-in for SimpleCropView's CropMode: the frame's width to height.
package cropview;

public enum CropMode {
    /**
     * The square mode is the only one here, while SimpleCropView's CropMode offers several more.
     */
    SQUARE(1f);

    public final float ratio;

    CropMode(float ratio) {
        this.ratio = ratio;
    }
}
