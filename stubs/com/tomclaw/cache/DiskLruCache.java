// Replacement for DiskLruCache (com.tomclaw.cache:cache), not served. Keeps files under keys in a folder, with a journal
// (cache.journal) so entries outlive the process; when the total size passes the limit the least recently used
// entries are deleted. Failures to create, read or write the cache throw IOException.
package com.tomclaw.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class DiskLruCache {
    private static final String JOURNAL = "cache.journal";
    private static final String PREFIX = "lru-";

    private final File dir;
    private final long maxSize;
    /** key → file name, least recently used first. */
    private final LinkedHashMap<String, String> entries = new LinkedHashMap<>(16, 0.75f, true);

    private DiskLruCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    public static DiskLruCache create(File dir, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't create cache folder " + dir);
        DiskLruCache cache = new DiskLruCache(dir, maxSize);
        cache.readJournal();
        return cache;
    }

    public synchronized Set<String> keySet() {
        return Collections.unmodifiableSet(new LinkedHashMap<>(entries).keySet());
    }

    /** The file kept under key, or null; a hit makes the entry the most recently used (the journal keeps that order from the next write on). */
    public synchronized File get(String key) {
        String name = entries.get(key);
        if (name == null) return null;
        File file = new File(dir, name);
        if (!file.isFile()) {
            entries.remove(key);
            return null;
        }
        return file;
    }

    /** Moves file into the cache under key (replacing what was there) and returns where it now is. */
    public synchronized File put(String key, File file) throws IOException {
        if (!file.isFile()) throw new IOException("No file to put: " + file);
        File target = new File(dir, PREFIX + UUID.randomUUID());
        try {
            Files.move(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.delete(file.toPath());
        }
        String old = entries.put(key, target.getName());
        if (old != null) Files.deleteIfExists(new File(dir, old).toPath());
        trim();
        writeJournal();
        return target;
    }

    public synchronized void clearCache() throws IOException {
        for (String name : entries.values()) Files.deleteIfExists(new File(dir, name).toPath());
        entries.clear();
        writeJournal();
    }

    private void trim() throws IOException {
        long total = 0;
        for (String name : entries.values()) total += new File(dir, name).length();
        Iterator<Map.Entry<String, String>> it = entries.entrySet().iterator();
        while (total > maxSize && entries.size() > 1 && it.hasNext()) {
            File f = new File(dir, it.next().getValue());
            total -= f.length();
            Files.deleteIfExists(f.toPath());
            it.remove();
        }
    }

    private void readJournal() throws IOException {
        File journal = new File(dir, JOURNAL);
        if (!journal.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(journal))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                String name = in.readUTF();
                if (new File(dir, name).isFile()) entries.put(key, name);
            }
        } catch (EOFException e) {
            throw new IOException("Broken cache journal " + journal, e);
        }
    }

    private void writeJournal() throws IOException {
        File tmp = new File(dir, JOURNAL + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            Map<String, String> snapshot = new LinkedHashMap<>(entries);
            out.writeInt(snapshot.size());
            for (Map.Entry<String, String> e : snapshot.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeUTF(e.getValue());
            }
        }
        Files.move(tmp.toPath(), new File(dir, JOURNAL).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
