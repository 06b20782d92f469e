/*
 * Writes each parsed category into Realm as a Category keyed by its id, decoding the name JSON
 * into CategoryName entries and copying the song ids in order.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmList
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Category
import ru.sollenix.vocaberry.karaoke.refactored.model.db.CategoryName

class CategoryRealmInserter (
        private val realm: Realm,
        private val categories: List<CategoryDto>,
        private val gson: Gson
        ) {

    /**
     * Generic Map<String, String> type so Gson can decode the name JSON.
     */
    private val type = object : TypeToken<Map<String, String>>(){}.type

    fun insert() {
        categories.forEach { dto ->
            val category = realm.createObject(Category::class.java, dto.id)
            val names = RealmList<CategoryName>()
            val map = gson.fromJson<Any>(dto.nameJson, type) as Map<String, String>
            map.entries.forEach { it -> names.add(CategoryName(it.key, it.value)) }
            // Keeps the order from SongToCategoryDtoFilter, highest position first.
            val ids = RealmList<Long>().apply { addAll(dto.songsIds) }
            category.songsIds = ids
            category.categoryNames.addAll(names)
            category.type = dto.type
            category.xlPhotoStorageUrl = dto.xlPhotoStorageUrl
            category.setsPhotoStorageSVG(dto.sPhotoStorageSVG)
        }
    }
}
