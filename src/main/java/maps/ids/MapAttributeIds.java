/*
 * Holds fixed integer constants: two scalars, 0 and 1, and two arrays of three values each,
 * exposed as public statics.
 */
package maps.ids;

public final class MapAttributeIds {
    public static final int zeroValue = 0;
    public static final int oneValue = 1;

    public static final int[] attributeIdsPrimary = {
            2130903205,
            2130903390,
            2130903391};

    public static final int[] attributeIdsSecondary = {
            2130903154,
            2130903236,
            2130903556};
}
