/* Stand-in for PhotoView, which no registry here serves. */
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * Only a plain image view, without PhotoView's zoom.
     */
    public PhotoView(Context context) {
        super(context);
    }
}
