/*
 * Gathers stateless one-line static helpers, each forwarding to a single Android media API call:
 * reading from a MediaParser input, querying an audio route, building a video performance point,
 * and creating playback and track metrics builders. Callers supply the receiver or arguments, no
 * call order is needed, and the Object casts throw ClassCastException when the object has another
 * type.
 */
package androidx.preference;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioRouting.OnRoutingChangedListener;
import android.media.MediaCodecInfo;
import android.media.MediaParser;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public final /* synthetic */ class PreferenceCategory$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m_4() {
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ int m(MediaParser.InputReader inputReader, byte[] buffer, int offset, int readLength) throws java.io.IOException {
        // Returns the count actually read, which may be less than readLength, or -1 at end of input.
        return inputReader.read(buffer, offset, readLength);
    }

    /**
     * The platform reports -1 here when the input length is unknown, so callers must check before
     * using it as a byte count.
     */
    public static /* synthetic */ long m(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static /* synthetic */ AudioDeviceInfo m(AudioRouting audioRouting) {
        return audioRouting.getRoutedDevice();
    }

    public static /* synthetic */ AudioRouting.OnRoutingChangedListener m(Object obj) {
        return (AudioRouting.OnRoutingChangedListener) obj;
    }

    /**
     * Arguments keep their width, height, frame-rate order, so (1920, 1080, 30) describes 1080p at
     * 30 frames per second.
     */
    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint m(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static /* synthetic */ MediaParser.InputReader m_3(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static /* synthetic */ PlaybackStateEvent.Builder m() {
        return new PlaybackStateEvent.Builder();
    }

    public static /* synthetic */ TrackChangeEvent.Builder m(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
