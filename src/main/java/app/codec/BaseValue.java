package app.codec;

/**
 * ValueNode under the name its placeholder extends.
 */
public abstract class BaseValue extends ValueNode {
}
