/*
 * Runs CategoryRealmInserter inside asynchronous Realm transactions, the way the app seeds
 * categories, and checks both a failed and a successful seed. runAsync starts the transaction with
 * executeTransactionAsync, records which callback fired and waits for it through FromStart.await.
 * A seed with a duplicate id must leave the Realm empty. A correct seed is then read back from a
 * separately opened instance.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;

/** The category part of seeding the catalogue (KaraokeDatabase.createDb), run as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryRealmInserterTest {

    @Test
    public void seededCategoriesAreReadFromANewInstance_andAFailedSeedLeavesTheRealmEmpty() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        // A default configuration lets getDefaultInstance work here and in the read-back below.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        Realm realm = Realm.getDefaultInstance();
        // The rock category has type S, only an SVG photo, and songs 12 and 5 in that order.
        CategoryDto rock = new CategoryDto(7L, "{\"en\":\"Rock\",\"ru\":\"Рок\"}", "S", null, "rock.svg", Arrays.asList(12L, 5L));
        CategoryDto pop = new CategoryDto(3L, "{\"en\":\"Pop\"}", "XL", "pop.png", null, Arrays.asList(1L));

        // A duplicate id fails createObject; the whole seed is rolled back, so createDb's isEmpty gate seeds again.
        Throwable error = runAsync(realm, r -> new CategoryRealmInserter(r, Arrays.asList(rock, pop, rock), new Gson()).insert());
        assertTrue(error instanceof RealmPrimaryKeyConstraintException);
        // Neither of the first two categories remains, because the failed transaction is discarded
        // as a whole.
        assertTrue(realm.isEmpty());

        // runAsync returns null only when the success callback ran.
        assertNull(runAsync(realm, r -> new CategoryRealmInserter(r, Arrays.asList(rock, pop), new Gson()).insert()));
        // Closing this instance makes the read below come from a newly opened one.
        realm.close();

        try (Realm other = Realm.getDefaultInstance()) {
            Category category = other.where(Category.class).equalTo("id", 7L).findFirst();
            // The name JSON is split into one entry per language code; rock has en and ru, hence
            // the size of 2.
            assertEquals("Рок", category.getCategoryNames().where().equalTo("langCode", "ru").findFirst().getValue());
            assertEquals(2, category.getCategoryNames().size());
            // The songs keep the DTO's order, 12 before 5.
            assertEquals(Arrays.asList(12L, 5L), new ArrayList<>(category.getSongsIds()));
            assertEquals("rock.svg", category.getsPhotoStorageSVG());
            // Two rows in total, so the failed attempt left nothing behind.
            assertEquals(2, other.where(Category.class).count());
        }
    }

    /** Runs a transaction as KaraokeDatabase does and waits on the main Looper for its callback. */
    private static Throwable runAsync(Realm realm, Realm.Transaction transaction) throws InterruptedException {
        AtomicReference<Throwable> error = new AtomicReference<>();
        List<Boolean> done = new ArrayList<>();
        // Both callbacks are delivered through the main looper, which await lets run.
        realm.executeTransactionAsync(transaction, () -> done.add(true), e -> {
            error.set(e);
            done.add(false);
        });
        FromStart.await(() -> !done.isEmpty());
        // Exactly one callback per transaction; success and error never both fire.
        assertEquals(1, done.size());
        return error.get();
    }
}
