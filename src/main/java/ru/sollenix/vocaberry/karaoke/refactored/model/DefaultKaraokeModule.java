/*
 * Groups the four Realm object classes Song, Artist, Category and CategoryName into one Realm
 * module. A Realm configuration built with this module is limited to these schemas.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

import io.realm.annotations.RealmModule;

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;

@RealmModule(classes = {Song.class, Artist.class, Category.class, CategoryName.class})
public class DefaultKaraokeModule {
}
