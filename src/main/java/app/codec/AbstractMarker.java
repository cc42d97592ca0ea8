/*
 * Abstract base class with no members; it adds no state or behaviour.
 */
package app.codec;

public abstract class AbstractMarker {
}
