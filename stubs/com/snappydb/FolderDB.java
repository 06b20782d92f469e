// Replacement for SnappyDB (com.snappydb:snappydb-lib), a key-value store whose engine is a native Android library
// (LevelDB via JNI) that cannot load on the JVM. This one keeps the same data in a folder, one file per key
// (files/snappydb), values written with Java serialization; keys are kept in sorted order as LevelDB keeps them.
package com.snappydb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FolderDB implements DB {
    private static final String SUFFIX = ".val";
    private final File dir;
    private boolean open = true;

    FolderDB(File dir) throws SnappydbException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new SnappydbException("Can't create database folder " + dir);
        this.dir = dir;
    }

    @Override
    public void put(String key, Object value) throws SnappydbException {
        checkOpen(key);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization needs the value and everything it references to implement
        // Serializable; otherwise the IOException thrown here becomes a SnappydbException. The
        // library stores objects with Kryo, which does not require that.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new SnappydbException("Can't serialize the value of " + key, e);
        }
        synchronized (FolderDB.class) {
            try {
                File tmp = File.createTempFile("put", ".tmp", dir);
                Files.write(tmp.toPath(), bytes.toByteArray());
                Files.move(tmp.toPath(), file(key).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                throw new SnappydbException("Can't write " + key, e);
            }
        }
    }

    @Override
    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        checkOpen(key);
        byte[] bytes;
        synchronized (FolderDB.class) {
            File f = file(key);
            if (!f.isFile()) throw new SnappydbException("Key not found: " + key);
            try {
                bytes = Files.readAllBytes(f.toPath());
            } catch (IOException e) {
                throw new SnappydbException("Can't read " + key, e);
            }
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return className.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new SnappydbException("Can't read the value of " + key + " as " + className.getName(), e);
        }
    }

    @Override
    public int countKeys(String prefix) throws SnappydbException {
        return findKeys(prefix).length;
    }

    @Override
    public String[] findKeys(String prefix) throws SnappydbException {
        checkOpen(prefix);
        List<String> keys = new ArrayList<>();
        String[] names;
        synchronized (FolderDB.class) {
            names = dir.list();
        }
        if (names != null) {
            for (String name : names) {
                if (!name.endsWith(SUFFIX)) continue;
                String key = decode(name.substring(0, name.length() - SUFFIX.length()));
                if (key.startsWith(prefix)) keys.add(key);
            }
        }
        Collections.sort(keys);
        return keys.toArray(new String[0]);
    }

    @Override
    public void close() throws SnappydbException {
        if (!open) throw new SnappydbException("Database already closed");
        open = false;
    }

    private void checkOpen(String key) throws SnappydbException {
        if (!open) throw new SnappydbException("Database is closed");
        if (key == null) throw new SnappydbException("Key must not be null");
    }

    private File file(String key) {
        return new File(dir, encode(key) + SUFFIX);
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8").replace("*", "%2A");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
