/*
 * Robolectric tests for the photo gadget: a grid of three photos opens a pager at the tapped
 * photo, the position survives a recreate, descriptions change with the page, a long press offers
 * to save a loaded image to MediaStore after the storage permission is granted, and share starts a
 * chooser with a cached PNG. setUp opens the gadget and waits for the grid, and tearDown destroys
 * the controller so that image loads are cancelled. The helpers look everything up through the
 * fragment currently in the container, so they follow the screen as it switches from grid to
 * pager.
 */
package com.lannoren.appmakerstorenative.gadgets.photo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo gadget of the sample app (id 102): "The terrace" (an HTML description), "Breakfast"
 * and "The bay" (no description).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoGadgetTest {

    private static final long GADGET = 102;

    /**
     * Kept so that tests can recreate the activity and tearDown can destroy it.
     */
    private ActivityController<GadgetActivity> mController;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        TestHost.loadContent();
        mController = TestHost.openGadget("photo", GADGET);
        // The gadget is ready once the main fragment shows all three photos in the grid.
        TestHost.waitFor(() -> shown() instanceof PhotoMainFragment && grid().getChildCount() == 3);
    }

    @After
    public void tearDown() {
        // Destroyed, the screen cancels its image loads: one left running would hold the next
        // test's load of the same photo, whose answer never comes.
        mController.pause().stop().destroy();
    }

    @Test
    public void aTapOnTheGridOpensThePagerAtThatPhotoWithItsNameAndDescription() throws Exception {
        assertEquals(3, grid().getAdapter().getItemCount());

        // Position 1 is Breakfast.
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestHost.waitFor(() -> shown() instanceof PhotoContentFragment && "Breakfast".equals(text(R.id.textView_title)));
        // The pager opens at the same index as the tapped grid cell.
        assertEquals(1, pager().getCurrentItem());
        assertEquals("Fresh bread every morning.", text(R.id.text_view_description));

        mController.recreate();
        // pager() may be null while the recreated fragment has no view yet, so the wait checks
        // that first.
        TestHost.waitFor(() -> shown() instanceof PhotoContentFragment && pager() != null && pager().getCurrentItem() == 1);
        assertEquals("Breakfast", text(R.id.textView_title));

        // false jumps to the page without animation.
        pager().setCurrentItem(0, false);
        TestHost.waitFor(() -> "The terrace".equals(text(R.id.textView_title)));
        // The HTML description is compared as rendered text, spacing included.
        assertEquals("Our terrace at  sunset .", text(R.id.text_view_description));
    }

    @Test
    public void aPhotoWithoutADescriptionShowsNoneAfterOneWithIt() throws Exception {
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestHost.waitFor(() -> shown() instanceof PhotoContentFragment && "Breakfast".equals(text(R.id.textView_title)));

        pager().setCurrentItem(2, false);
        TestHost.waitFor(() -> "The bay".equals(text(R.id.textView_title)));
        // A photo without a description shows an empty text rather than the previous page's
        // description.
        assertEquals("", text(R.id.text_view_description));
    }

    @Test
    public void aPhotoNotLoadedYetOffersNoSaveUntilItHasLoaded() throws Exception {
        // a slow network: the photo is asked for but does not arrive yet
        RequestManager glide = Glide.with((Activity) mController.get());
        // idle() runs first, so pausing does not hold up loads that were already pending.
        TestHost.idle();
        // Paused requests keep the photo from arriving, as on a slow network.
        glide.pauseRequests();
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestHost.waitFor(() -> shown() instanceof PhotoContentFragment && currentImage() != null);
        // The page is shown, but no image has been set on it yet.
        assertNull(currentImage().getDrawable());

        currentImage().performLongClick();
        // With no image loaded, a long press opens no save dialog.
        assertNull(ShadowAlertDialog.getLatestDialog());

        glide.resumeRequests();
        // Once resumed, the wait ends when Glide has set its bitmap drawable.
        TestHost.waitFor(() -> currentImage().getDrawable() instanceof GlideBitmapDrawable);
        saveCurrentImage();
        // The save path now goes as far as asking for write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(mController.get()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void savingAnImageAsksForThePermissionThenSavesItToTheGallery() throws Exception {
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestHost.waitFor(() -> shown() instanceof PhotoContentFragment && currentImage() != null
                && currentImage().getDrawable() instanceof GlideBitmapDrawable);
        ShadowContentResolver resolver = shadowOf(mController.get().getContentResolver());

        // Without the permission, saving only asks for it and inserts nothing into the resolver.
        saveCurrentImage();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(mController.get()).getLastRequestedPermission().requestedPermissions);
        assertTrue(resolver.getInsertStatements().isEmpty());

        shadowOf(mController.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host's resolver numbers inserted rows from 1.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes written to the row URI the insert is expected to return are captured in the
        // stream.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        saveCurrentImage();
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        // One insert into the external images table, titled and described from the shown photo.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("Breakfast", values.getAsString(MediaStore.Images.Media.TITLE));
        assertEquals("Fresh bread every morning.", values.getAsString(MediaStore.Images.Media.DESCRIPTION));
        byte[] jpeg = written.toByteArray();
        // The written bytes begin with the JPEG start-of-image marker 0xFF 0xD8.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
    }

    @Test
    public void shareOffersTheShownPhotoToOtherAppsAsAnImage() throws Exception {
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        TestHost.waitFor(() -> shown() instanceof PhotoContentFragment);
        GadgetActivity activity = mController.get();

        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        // Skips what else was started before the chooser.
        final Intent[] chooser = new Intent[1];
        // Started intents are drained one by one until the chooser is found.
        TestHost.waitFor(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                chooser[0] = started;
            }
            return chooser[0] != null;
        });
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is offered through a content URI whose authority is the package name followed
        // by ".fileprovider".
        assertEquals(activity.getPackageName() + ".fileprovider", stream.getAuthority());
        File picture = new File(activity.getCacheDir(), "shared/image.png");
        // The shared picture is written into the cache directory under shared/image.png and is not
        // empty.
        assertTrue(picture.length() > 0);
        // After sharing, the fragment reports loading as disabled.
        assertFalse(((PhotoContentFragment) shown()).isLoadingEnabled());
    }

    private void saveCurrentImage() throws Exception {
        currentImage().performLongClick();
        // The long press must have opened the save dialog, or the cast and the message check fail.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Save this image to the gallery?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close after its positive button is pressed.
        TestHost.waitFor(() -> !dialog.isShowing());
    }

    private Fragment shown() {
        return mController.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView grid() {
        return (RecyclerView) shown().getView().findViewById(R.id.recyclerView);
    }

    private ViewPager pager() {
        View view = shown().getView();
        // Returns null while the fragment has no view, which happens just after a recreate.
        return view == null ? null : (ViewPager) view.findViewById(R.id.viewPager);
    }

    /** The page the pager shows. */
    private ImageView currentImage() {
        ViewPager pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The visible page is the laid-out child whose left edge equals the pager's scroll
            // offset.
            if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return (ImageView) page;
            }
        }
        // Null when no page is laid out at that offset yet; callers wait until this is non-null.
        return null;
    }

    private String text(int id) {
        // The view with that id must be a TextView in the shown fragment.
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }
}
