// Stand-in for android.support.animation.SpringForce (support-dynamic-animation, not served):
// hands on to the served androidx.dynamicanimation.
package android.support.animation;

public final class SpringForce {
    final androidx.dynamicanimation.animation.SpringForce force;

    public SpringForce(float finalPosition) {
        force = new androidx.dynamicanimation.animation.SpringForce(finalPosition);
    }

    public SpringForce setStiffness(float stiffness) {
        force.setStiffness(stiffness);
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        force.setDampingRatio(dampingRatio);
        return this;
    }
}
