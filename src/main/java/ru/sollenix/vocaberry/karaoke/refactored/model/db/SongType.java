/*
 * Song formats, matched by exact name against Song's stored type string.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.db;

public enum  SongType {
    mp3, midi, kar
}
