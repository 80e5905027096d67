// Stand-in for Material's ShapeAppearanceModel and its builder: a shape's four corners.
package shape;

/** build() gives the model to keep, toBuilder() a copy to change. Corners start square. */
public final class AppearanceBuilder {
    public RelativeCorner topLeftCorner = new RelativeCorner(0f);
    public RelativeCorner topRightCorner = topLeftCorner;
    public RelativeCorner bottomRightCorner = topLeftCorner;
    public RelativeCorner bottomLeftCorner = topLeftCorner;

    public AppearanceBuilder toBuilder() {
        AppearanceBuilder copy = new AppearanceBuilder();
        copy.topLeftCorner = topLeftCorner;
        copy.topRightCorner = topRightCorner;
        copy.bottomRightCorner = bottomRightCorner;
        copy.bottomLeftCorner = bottomLeftCorner;
        return copy;
    }

    public AppearanceBuilder build() {
        return toBuilder();
    }
}
