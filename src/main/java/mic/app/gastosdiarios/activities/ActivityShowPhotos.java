/*
 * Loads the photo files for the movement id and shows them in a zoomable view. Each tap moves to
 * the next photo and puts the position in the title. The index field is shared between onCreate
 * and the tap handler.
 */
package mic.app.gastosdiarios.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

import app.delegates.ViewClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.files.CapturePhotos;
import mic.app.gastosdiarios.utils.Functions;

/** Shows the photos of a movement (extra id) one at a time; a tap moves to the next. */
public class ActivityShowPhotos extends AppCompatActivity {
    private ArrayList<File> photos;
    /**
     * Starts at -1 so the first advance shows index 0.
     */
    private int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = CapturePhotos.getPhotos(this, getIntent().getLongExtra("id", 0));
        // Leaving here when there are no photos also keeps the modulo in onViewClick from dividing
        // by zero.
        if (photos.isEmpty()) {
            new Functions(this).toast(R.string.no_photos);
            finish();
            return;
        }
        PhotoView photo = new PhotoView(this);
        photo.setOnClickListener(new ViewClickListener(this, 7));
        setContentView(photo);
        // Shows the first photo, since the index goes from -1 to 0.
        onViewClick(this, photo);
    }

    public static void onViewClick(ActivityShowPhotos activity, View view) {
        // Wraps around: with 3 photos the index goes 0, 1, 2, 0.
        activity.index = (activity.index + 1) % activity.photos.size();
        ((PhotoView) view).setImageDrawable(Drawable.createFromPath(activity.photos.get(activity.index).getPath()));
        // The title is one-based, so index 2 of 3 reads "3 / 3".
        activity.setTitle(activity.index + 1 + " / " + activity.photos.size());
    }
}
