// Stand-in for the Talbemex SDK's recording-thread buffer callback, written from its callers.
package com.talbemex.capture.audio;

import java.nio.ByteBuffer;

interface AudioDataListener2 {
    void onAudioBuffer(ByteBuffer buffer);
}
