// Replacement for FFmpegAndroid (com.writingminds:FFmpegAndroid), whose ffmpeg binary is built for Android and cannot
// run on this host. This one hands the command on to the host ffmpeg found on the PATH (Debian package ffmpeg),
// with the handler callbacks on the main looper.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
