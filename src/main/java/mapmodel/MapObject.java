package mapmodel;

/**
 * An object placed on the map, as handed to GoogleMapDelegate.removeObject.
 */
public interface MapObject {
}
