package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Stand-in for the banner-slider library's Slider (not served by Maven Central): shows the
 * adapter's image slides one after another, moving on at the set interval, while it is attached to
 * its window: detached, it binds no slide and its timer stops.
 */
public class Slider extends FrameLayout {
    private final ImageSlideViewHolder holder;
    private SliderAdapter adapter;
    private int position, interval;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getItemCount() > 0) {
                show((position + 1) % adapter.getItemCount());
            }
            if (interval > 0) {
                postDelayed(this, interval);
            }
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = new ImageSlideViewHolder(new ImageView(context));
        addView(holder.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        if (adapter.getItemCount() > 0) {
            show(0);
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && adapter.getItemCount() > 0) {
            show(position);
        }
        if (interval > 0) {
            setInterval(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void show(int position) {
        this.position = position;
        if (isAttachedToWindow()) {
            adapter.onBindImageSlide(position, holder);
        }
    }
}
