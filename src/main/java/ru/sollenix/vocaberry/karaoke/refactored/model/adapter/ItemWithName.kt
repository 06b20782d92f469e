package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

/**
 * A list row with a name; rows sort by name, ignoring case.
 */
abstract class ItemWithName(val name: String) : Comparable<ItemWithName> {

    override fun compareTo(other: ItemWithName): Int = name.compareTo(other.name, ignoreCase = true)
}
