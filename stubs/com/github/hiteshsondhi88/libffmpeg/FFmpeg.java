// Replacement for FFmpegAndroid (com.writingminds:FFmpegAndroid), whose ffmpeg binary is built for Android and cannot
// run on this host. This one hands the command on to the host ffmpeg found on the PATH (Debian package ffmpeg),
// with the handler callbacks on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Thread running;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) instance = new FFmpeg();
        return instance;
    }

    /** Finds ffmpeg on the PATH ("ffmpeg.path" system property overrides); without one the device is "not supported". */
    public void loadBinary(FFmpegLoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        if (binary() == null) throw new FFmpegNotSupportedException("ffmpeg not found on the PATH");
        main.post(() -> {
            handler.onStart();
            handler.onSuccess();
            handler.onFinish();
        });
    }

    /** Runs ffmpeg with cmd on a worker thread; each output line goes to onProgress, then onSuccess or onFailure, then onFinish. */
    public synchronized void execute(String[] cmd, FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (isFFmpegCommandRunning()) throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        List<String> command = new ArrayList<>();
        command.add(binary() == null ? "ffmpeg" : binary());
        for (String arg : cmd) command.add(arg);
        main.post(handler::onStart);
        running = new Thread(() -> run(command, handler), "ffmpeg");
        running.start();
    }

    public synchronized boolean isFFmpegCommandRunning() {
        return running != null && running.isAlive();
    }

    private void run(List<String> command, FFmpegExecuteResponseHandler handler) {
        StringBuilder output = new StringBuilder();
        boolean ok;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    main.post(() -> handler.onProgress(progress));
                }
            }
            ok = process.waitFor() == 0;
        } catch (IOException e) {
            output.append(e.getMessage());
            ok = false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            output.append("interrupted");
            ok = false;
        }
        final boolean success = ok;
        final String message = output.toString();
        main.post(() -> {
            if (success) handler.onSuccess(message);
            else handler.onFailure(message);
            handler.onFinish();
        });
    }

    private static String binary() {
        String configured = System.getProperty("ffmpeg.path");
        if (configured != null) return new File(configured).canExecute() ? configured : null;
        String path = System.getenv("PATH");
        if (path == null) return null;
        for (String dir : path.split(File.pathSeparator)) {
            File f = new File(dir, "ffmpeg");
            if (f.isFile() && f.canExecute()) return f.getPath();
        }
        return null;
    }
}
