package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

/** Stand-in for the banner-slider library's slide holder: the image view a slide is bound into. */
public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
