/*
 * Scales a value by a factor, e.g. 4 with 0.5 gives 2.
 */
package xaero.common.anim;

public class MultiplyAnimationHelper {
	public static double animate(double value, double factor) {
		return value * factor;
	}
}
