package mic.app.gastosdiarios.files;

import android.app.Dialog;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class CapturePhotos {
    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPhotoButtonClick(CapturePhotos capturePhotos, PhotoView photoView, ArrayList list, View view) {
        throw new UnsupportedOperationException("J22");
    }

    public static void onPhotoDialogClick(CapturePhotos capturePhotos, Dialog dialog, View view) {
        throw new UnsupportedOperationException("J22");
    }
}
