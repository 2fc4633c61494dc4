/*
 * Shows a local image file in an ImageView through Picasso, scaled to fill the view and cropped
 * around its centre.
 */
package com.jalnolin.common.app.imageselector;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Picasso.with(context).load(new File(path)).centerCrop().fit().into(imageView);
    }
}
