/*
 * Declares a single query for a horizontal pixel offset as a float.
 */
package net.ixtera.infinitezoom;

public interface Resolver {
	public float getxPixelOffset();
}
