// Stand-in for android.support.animation.DynamicAnimation (support-dynamic-animation, not served):
// hands on to the served androidx.dynamicanimation.
package android.support.animation;

/**
 * Declares only X and Y; the library has ALPHA, SCALE_X and more.
 */
public abstract class DynamicAnimation {
    public static final ViewProperty X = new ViewProperty(androidx.dynamicanimation.animation.DynamicAnimation.X);
    public static final ViewProperty Y = new ViewProperty(androidx.dynamicanimation.animation.DynamicAnimation.Y);

    public static class ViewProperty {
        final androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty property;

        ViewProperty(androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty property) {
            this.property = property;
        }
    }
}
