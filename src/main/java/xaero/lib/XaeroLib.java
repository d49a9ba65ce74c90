/*
 * Library singleton; isLoaded stays false until a subclass marks the library loaded.
 */
package xaero.lib;

public abstract class XaeroLib {
	public static XaeroLib INSTANCE;
	protected boolean loaded;

	protected XaeroLib() {
		INSTANCE = this;
	}

	public static boolean isLoaded() {
		return INSTANCE != null && INSTANCE.loaded;
	}
}
