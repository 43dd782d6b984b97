/*
 * Three int constants, each assigned exactly once in the static initializer when the class loads.
 */
package maps.ids;

public final class MapLayoutIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131034180;
        secondId = 2131034185;
        thirdId = 2131034190;
    }
}
