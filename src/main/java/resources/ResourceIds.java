package resources;

// Attribute ids of a styleable and the index of each attribute in it.
public final class ResourceIds {
    public static final int firstIndex;
    public static final int secondIndex;
    public static final int thirdIndex;
    public static final int fourthIndex;
    /**
     * Each index value is that attribute's position in attrs, so reordering attrs means updating
     * the matching index constants.
     */
    public static final int[] attrs;

    static {
        firstIndex = 0;
        secondIndex = 1;
        thirdIndex = 2;
        fourthIndex = 3;
        // Attribute ids go in index order, 0 through 3, matching firstIndex to fourthIndex.
        attrs = new int[]{2130968807, 2130968808, 2130968809, 2130968810};
    }
}
