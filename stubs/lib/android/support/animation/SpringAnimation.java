// Stand-in for android.support.animation.SpringAnimation (support-dynamic-animation, not served):
// hands the spring on to the served androidx.dynamicanimation.
package android.support.animation;

import android.view.View;

public final class SpringAnimation extends DynamicAnimation {
    private final androidx.dynamicanimation.animation.SpringAnimation animation;

    public SpringAnimation(View view, ViewProperty property) {
        animation = new androidx.dynamicanimation.animation.SpringAnimation(view, property.property);
    }

    public SpringAnimation setSpring(SpringForce force) {
        animation.setSpring(force.force);
        return this;
    }

    public void start() {
        animation.start();
    }

    public void cancel() {
        animation.cancel();
    }
}
