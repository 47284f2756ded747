// Stand-in for the Talbemex SDK's audio buffer callback given to AudioHelper, written from its callers.
package com.talbemex.capture.audio;

import java.nio.ByteBuffer;

public interface AudioDataListener {
    void onAudioBuffer(ByteBuffer data);
}
