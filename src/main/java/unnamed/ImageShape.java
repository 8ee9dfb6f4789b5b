package unnamed;

/**
 * All types of images shape available
 */
public enum ImageShape {
    /**
     * show image circle
     */
    CIRCLE,
    /**
     * show image with rounded corner
     */
    ROUNDED_RECTANGLE;


}
