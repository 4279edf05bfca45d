/*
 * Robolectric tests of the gallery grid. Pictures are written into PHOTO_PATH under
 * StorageHelper's file names with OpenCV's imwrite, and each test starts from an emptied folder.
 * The pictures differ only in width, which is how the tests tell them apart, since the grid and
 * the detail screen both decode the files.
 */
package com.jalbeza.app.allscanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.jalbeza.app.allscanner.Const;
import com.jalbeza.app.allscanner.R;
import com.jalbeza.app.allscanner.helpers.StorageHelper;

import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.global.opencv_imgcodecs;
import org.bytedeco.opencv.opencv_core.Mat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void emptyThePhotoFolder() {
        // listFiles gives null when the folder is missing, and the loop condition covers that
        // case.
        File[] files = new File(Const.PHOTO_PATH).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    /**
     * Writes a picture 30 rows high with the given width; the pixel values are never set because
     * only the width is checked. getImageFile doesn't create the file, imwrite does, so a second
     * call in the same second sees the first file and adds a counter. IMG_<time>.jpg then sorts
     * before IMG_<time>_1.jpg because '.' comes before '_'.
     */
    private static void savePicture(int width) {
        File file = StorageHelper.getImageFile(RuntimeEnvironment.getApplication());
        opencv_imgcodecs.imwrite(file.getPath(), new Mat(30, width, opencv_core.CV_8UC3));
    }

    /**
     * Reads the width of the bitmap the view shows, which must be held in a BitmapDrawable.
     */
    private static int shownWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void theGridShowsEachPictureAndATapOpensIt() {
        savePicture(40);
        savePicture(60);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(2, gallery.gridView.getAdapter().getCount());
        // The cell is cast to ImageView, so the cell layout's root is the image view itself. Cell
        // 0 is the 40-wide picture, the first by name.
        assertEquals(40, shownWidth((ImageView) gallery.gridView.getAdapter().getView(0, null, gallery.gridView)));

        // A tap on cell 1 starts the detail screen, which is then built from that intent and must
        // show the 60-wide picture.
        shadowOf(gallery.gridView).performItemClick(1);
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryDetailActivity.class.getName(), detail.getComponent().getClassName());
        GalleryDetailActivity shown = Robolectric.buildActivity(GalleryDetailActivity.class, detail).setup().get();
        assertEquals(60, shownWidth(shown.findViewById(R.id.imageView)));
    }

    @Test
    public void withNoPictureTheEmptyTextShows() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.textViewEmpty.getVisibility());
        // With no pictures, the grid gets no adapter at all rather than an empty one.
        assertNull(gallery.gridView.getAdapter());
    }
}
