/*
 * Package-private subclass of BaseValue that adds no members of its own.
 */
package app.codec;

final class PlaceholderValue extends BaseValue {
}
