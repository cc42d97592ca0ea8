/*
 * Declares an abstract class containing no fields or methods.
 */
package app.codec;

public abstract class PlaceholderModelL {
}
