/*
 * Handles the photos attached to one movement, kept as files named id_millis in the app's files
 * dir. The constructor shows a dialog: for id 0 only a no-photos message. For any other id it
 * shows a PhotoView with the first photo, an option that deletes it and a button that opens a
 * picker-or-camera chooser with request code 1. save writes the Intent that comes back into a new
 * file. getPhotos lists a movement's files in name order.
 */
package mic.app.gastosdiarios.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.delegates.MultiClickListener;
import mic.app.gastosdiarios.R;
import mic.app.gastosdiarios.activities.DialogClickListener;
import mic.app.gastosdiarios.utils.Functions;

/** A movement's photos, files named by its _id in the app's files dir: taken or picked, shown and deleted. */
public class CapturePhotos {
    private final Activity activity;
    private final long id;

    public CapturePhotos(Activity activity, long id) {
        this.activity = activity;
        this.id = id;
        Functions f = new Functions(activity);
        Dialog dialog = f.getDialog(id == 0 ? activity.getString(R.string.no_photos) : "");
        if (id > 0) {
            ArrayList<File> list = getPhotos(activity, id);
            PhotoView photo = new PhotoView(activity);
            ((ViewGroup) dialog.findViewById(R.id.listView).getParent()).addView(photo, 1);
            // Only the first file in name order is shown; deleting it moves on to the next.
            if (!list.isEmpty()) photo.setImageDrawable(Drawable.createFromPath(list.get(0).getPath()));
            f.setClick(dialog.findViewById(R.id.textOption), new DialogClickListener(this, photo, list, 5))
                    .setText(activity.getResources().getStringArray(R.array.record_menu)[1]);
            f.setClick(dialog.findViewById(R.id.buttonOk), new MultiClickListener(13, this, dialog)).setText(R.string.add_photo);
        }
        f.show(dialog, null, id == 0 ? 20 : 21);
    }

    public static ArrayList<File> getPhotos(Context context, long id) {
        // The prefix id_ keeps movement 1 from matching files of movement 12, whose names start
        // with 12_.
        File[] files = context.getFilesDir().listFiles((dir, name) -> name.startsWith(id + "_"));
        // File sorts by path name, so photos come out in timestamp order as long as the timestamps
        // have the same number of digits.
        Arrays.sort(files);
        return new ArrayList<>(Arrays.asList(files));
    }

    public void save(Intent data) {
        // The millisecond suffix keeps several photos of one movement apart.
        File file = new File(activity.getFilesDir(), id + "_" + System.currentTimeMillis());
        try {
            // A picked image arrives as a content URI and is copied byte for byte. Without one,
            // the camera's Bitmap in the data extra is saved as JPEG at quality 90. Any exception,
            // including a missing extra, shows a retry toast.
            if (data.getData() != null) Files.copy(activity.getContentResolver().openInputStream(data.getData()), file.toPath());
            else try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            new Functions(activity).toast(R.string.message_error_try_again);
        }
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPhotoButtonClick(CapturePhotos capturePhotos, PhotoView photoView, ArrayList list, View view) {
        // Deletes the photo on show, which is the head of the list, then shows the next or clears
        // the view; on an empty list it only clears.
        if (!list.isEmpty()) ((File) list.remove(0)).delete();
        photoView.setImageDrawable(list.isEmpty() ? null : Drawable.createFromPath(((File) list.get(0)).getPath()));
    }

    public static void onPhotoDialogClick(CapturePhotos capturePhotos, Dialog dialog, View view) {
        capturePhotos.activity.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)}), 1);
        dialog.dismiss();
    }
}
