/*
 * Robolectric tests of the favourite tab's own songs and of the purchase dialogs, each starting
 * from FromStart.mainScreen. Payment goes through StandInStore; some tests set its paid flag and
 * the billingclient.price system property, and unpaid resets both after every test. Song files are
 * placed in external storage or in the app's song directory before launch so the app finds them,
 * and are deleted afterwards. The unpaid purchase tests tap Buy and check that the dialog stays
 * open, that App reports no purchase, and that a locked song does not start the game.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.assertShown;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.click;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.settle;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.texts;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.root;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.tab;

/** My songs (ordered and uploaded) under FAVORITE, and the purchase dialogs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MySongsAndPurchaseTest {

    /**
     * Runs after every test, whether it passed or failed. StandInStore state and the system
     * property are shared by the whole process, so without this a test that sets them would change
     * the ones after it.
     */
    @After
    public void unpaid() {
        StandInStore.reset();
        System.clearProperty("billingclient.price");
    }

    @Test
    public void orderedSongAppearsUnderMySongs() throws Exception {
        // the store stand-in offers its products at this price
        System.setProperty("billingclient.price", "1.00 EUR");
        Activity main = FromStart.mainScreen();
        tab(main, R.id.favorite);
        // With no ordered or uploaded songs, the tab shows its empty text.
        assertShown(root(main), "No songs yet");
        click(main.findViewById(R.id.btn_order));
        // a blank form: the code's own answer names the missing song
        click(main.findViewById(R.id.to_pay));
        // The expected error is read from resources, so the check holds in any locale.
        assertShown(root(main), main.getString(R.string.error_name_song));

        ((EditText) main.findViewById(R.id.txt_song_name)).setText("Moon River");
        ((EditText) main.findViewById(R.id.artist_name)).setText("Andy");
        ((EditText) main.findViewById(R.id.contact_value)).setText("me@mail.example");
        // Paid is set only after the form is filled: the first to_pay tap above stops at
        // validation, and this one completes the order.
        StandInStore.setPaid(true);
        click(main.findViewById(R.id.to_pay));
        // Going back from the order form to the tab shows the new entry with the waiting status.
        main.onBackPressed();
        settle();
        assertShown(root(main), "Moon River", "Andy", main.getString(R.string.waiting));
    }

    @Test
    public void uploadedMidiAppearsUnderMySongs() throws Exception {
        // The .kar asset is copied into external storage, where the upload flow will browse for
        // it.
        File song = new File(Environment.getExternalStorageDirectory(), "Music/sunny_road.kar");
        song.getParentFile().mkdirs();
        try (InputStream in = App.getInstance().getAssets().open("firebase-storage/example-bucket.example/karaoke/songs/sunny_road.kar");
             OutputStream out = new FileOutputStream(song)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the asset.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        Activity main = FromStart.mainScreen();
        // Adds a mounted primary storage volume so the storage dialog has an entry to choose.
        shadowOf((android.os.storage.StorageManager) main.getSystemService(android.content.Context.STORAGE_SERVICE))
                .addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary",
                        Environment.getExternalStorageDirectory(), "Storage", android.os.Process.myUserHandle(),
                        Environment.MEDIA_MOUNTED).build());
        tab(main, R.id.favorite);
        click(main.findViewById(R.id.btn_upload));
        click(main.findViewById(R.id.enter_file));
        Dialog storages = ShadowDialog.getLatestDialog();
        RecyclerView paths = storages.findViewById(R.id.list_path);
        // The dialog's list is laid out tall so that its first row exists before it is clicked.
        FromStart.laidOut(paths);
        click(paths.getChildAt(0));
        // The file picker is not run. Its request is taken from the shadow and answered with the
        // copied file's path under result_file_path.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_file_path", song.getPath()));
        settle();
        // file, vocal track, words on notes, then Finish saves it among my songs
        for (int step = 0; step < 3; step++) {
            click(main.findViewById(R.id.btn_stay));
        }
        // The saved song is listed under its file name without .kar, together with the my_song
        // label.
        assertShown(root(main), "sunny_road", main.getString(R.string.my_song));
        File saved = new File(ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager.PATH_DIRECTORY,
                "sunny_road.kar");
        // The upload leaves a copy in FilesManager.PATH_DIRECTORY; it is deleted so later tests do
        // not list it.
        assertTrue(saved.isFile());
        saved.delete();
    }

    @Test
    public void orderAndUploadStayOfferedBesideMySongs() throws Exception {
        File song = new File(ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager.PATH_DIRECTORY, "my_tune.kar");
        song.getParentFile().mkdirs();
        // Closing the stream at once leaves an empty .kar file, which is enough for the tab to
        // list it by name.
        new FileOutputStream(song).close();
        try {
            Activity main = FromStart.mainScreen();
            tab(main, R.id.favorite);
            assertShown(root(main), "my_tune");
            // isShown needs the view and all its ancestors to be visible, so the order and upload
            // buttons must stay reachable once the list has entries.
            assertTrue(main.findViewById(R.id.btn_order).isShown());
            assertTrue(main.findViewById(R.id.btn_upload).isShown());
        } finally {
            // The file is removed even if an assertion fails, so other tests start with no songs
            // of their own.
            song.delete();
        }
    }

    /**
     * Without paid set, tapping Buy in the dialog opened by the Pro button leaves the dialog open,
     * App without a purchase and the Pro button still visible.
     */
    @Test
    public void proButtonAndLockedSongEndUnpaid() throws Exception {
        Activity main = FromStart.mainScreen();
        View pro = main.findViewById(R.id.btnPro);
        assertEquals(View.VISIBLE, pro.getVisibility());
        click(pro);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertNotNull(waiting);
        click(waiting.findViewById(R.id.btnBuy));
        assertTrue(waiting.isShowing());
        assertFalse(App.getInstance().isHasPurchase());
        assertEquals(View.VISIBLE, pro.getVisibility());
    }

    /**
     * The song must be locked behind the subscription: the dialog stays open after Buy, and no
     * intent started so far may name GameActivity.
     */
    @Test
    public void lockedSongLeadsToSubscriptionDialogThatEndsUnpaid() throws Exception {
        System.setProperty("billingclient.price", "1.00 EUR");
        java.lang.reflect.Field cached = ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic.class.getDeclaredField("instance");
        cached.setAccessible(true);
        // Setting the static instance field to null drops the cached KaraokePricesLogic, so it is
        // built again from the rule stored below. It is cleared again in finally, so the rule does
        // not reach other tests.
        cached.set(null, null);
        // The stored rule names a subscription product with type ALL_SONGS, under which tapping
        // Harbour Lights opens the subscription dialog instead of the song.
        App.getInstance().getSharedPreferences("SHARED_SETTINGS", 0).edit().putString("karaoke_prices_logic_key",
                "{\"inapp_id\":\"karaoke_subscription_year_3days_free_01\",\"type\":\"ALL_SONGS\"}").commit();
        try {
            Activity main = FromStart.mainScreen();
            click(FromStart.row(root(main), "Evening songs"));
            click(FromStart.row(root(main), "Harbour Lights"));
            Dialog subscription = ShadowDialog.getLatestDialog();
            assertTrue(subscription.isShowing());
            click(subscription.findViewById(R.id.btnBuy));
            assertTrue(subscription.isShowing());
            assertFalse(App.getInstance().isHasPurchase());
            // the locked song does not start
            for (Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // The loop drains every started-activity intent recorded so far and checks each
                // one.
                assertFalse(String.valueOf(started.getComponent()).contains("GameActivity"));
            }
        } finally {
            cached.set(null, null);
        }
    }
}
