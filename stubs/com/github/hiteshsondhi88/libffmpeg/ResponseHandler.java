// Replacement for FFmpegAndroid (com.writingminds:FFmpegAndroid), whose ffmpeg binary is built for Android and cannot
// run on this host. This one hands the command on to the host ffmpeg found on the PATH (Debian package ffmpeg),
// with the handler callbacks on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

public interface ResponseHandler {
    void onStart();

    void onFinish();
}
