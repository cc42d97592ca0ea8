package app.codec;

/**
 * A value of a parsed document.
 */
public abstract class ValueNode {
}
