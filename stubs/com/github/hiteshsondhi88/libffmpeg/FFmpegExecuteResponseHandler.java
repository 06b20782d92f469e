// Replacement for FFmpegAndroid (com.writingminds:FFmpegAndroid), whose ffmpeg binary is built for Android and cannot
// run on this host. This one hands the command on to the host ffmpeg found on the PATH (Debian package ffmpeg),
// with the handler callbacks on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler extends ResponseHandler {
    /** Called with the whole output of ffmpeg when it exits with 0. */
    void onSuccess(String message);

    /** Called with each line ffmpeg prints. */
    void onProgress(String message);

    /** Called with the whole output of ffmpeg when it cannot start or exits with another code. */
    void onFailure(String message);
}
