/*
 * Keeps a process-wide singleton around a disk LRU cache in the app's cache directory. Entries are
 * keyed by a web URL or a GUID, and each one holds a file. Both put methods first write the data
 * to a new temp file and then hand that file to the cache, and getInputStream opens the cached
 * file for reading. Some failures throw RuntimeException and others only go to AnalyticEvents.
 */
package ru.sollenix.vocaberry.repository;

import com.leff.midi.MidiFile;
import com.tomclaw.cache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.sound.MidiToFile;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class MidiCache {

    private static volatile MidiCache instance;

    private DiskLruCache cache;

    public MidiCache() {
        try {
            // The size limit is 5 * 1024 * 1024 = 5,242,880 bytes. Past it, the least recently
            // used entries are dropped.
            cache = DiskLruCache.create(LibApp.context().getCacheDir(), 5 * 1024 * 1024);
        } catch (IOException e) {
            //ничего не должно пойти не так, если что-то пошло не так - это критическая ошибка
            throw new RuntimeException(e);
        }

    }

    /**
     * Double-checked locking; the volatile field makes the constructed cache visible to all
     * threads.
     */
    public static MidiCache getInstance() {
        if (instance == null)
            synchronized (MidiCache.class) {
                if (instance == null) {
                    instance = new MidiCache();
                }
            }
        return instance;
    }

    public boolean containsMidiWebUrlKey(String midiWebUrl) {
        try {
            // Any exception is reported to analytics and treated as the key being absent.
            return cache.keySet().contains(midiWebUrl);
        } catch (Exception e) {
            AnalyticEvents.getInstance().report(e);
            return false;
        }
    }

    public InputStream getInputStream(String midiWebUrl) {
        try {
            // The key should be checked with containsMidiWebUrlKey first. The caller owns the
            // returned stream and must close it.
            return new FileInputStream(cache.get(midiWebUrl));
        } catch (FileNotFoundException e) {
            //ничего не должно пойти не так, если что-то пошло не так - это критическая ошибка
            throw new RuntimeException(e);
        }
    }

    public void clear() {
        try {
            cache.clearCache();
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(e);
        }
    }

    public void putInputStreamWithMidiWebUrlKey(String midiWebUrl, InputStream inputStream) {
        try {
            // Creates an empty file in the default temp directory, named with the prefix "random"
            // and the suffix ".dat".
            File randomFile = File.createTempFile("random", ".dat");
            FileUtils.copyInputStreamToFile(inputStream, randomFile);
            cache.put(midiWebUrl, randomFile);
        } catch (IOException e) {
            //при работе с файлами не должно быть ошибок, если увидите - то пофикс
            throw new RuntimeException(e);
        }
    }

    /**
     * The MidiFile is serialised with MidiToFile. Unlike the URL variant, I/O errors here are
     * reported to analytics and not thrown, so the entry may simply be missing.
     */
    public void putMidiFileWithGuidKey(String guid, MidiFile midiFormat) {
        try {
            File randomFile = File.createTempFile("random", ".dat");
            final MidiToFile midiToFile = new MidiToFile(midiFormat);
            midiToFile.writeToFile(randomFile);
            cache.put(guid, randomFile);
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(e);
        }
    }
}
