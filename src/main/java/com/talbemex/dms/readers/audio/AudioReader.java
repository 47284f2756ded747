package com.talbemex.dms.readers.audio;

import android.util.Log;

import com.talbemex.MetricsReporter;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.readers.audioreader.AudioNative;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SessionDependenciesAccessor;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The AudioReader is responsible for processing incoming chunks of audio data
 * that are provided manually by the client. Each call to processAudioSamples
 * returns the result for the given data.
 */
public class AudioReader extends BaseReader {

   private AudioNative nativeReader;

   /**
    * These come from the builder and default to 0, so a build that never sets them fails the check
    * in createDetectors.
    */
   private int sampleRate; //only 16khz is supported
   private int channelCount; //monaural input

   /**
    * Constructor for the internal builder to create the reader
    */
   private AudioReader(final int symbologyMask, final ReaderOptions readerOptions, final int sampleRate, int channelCount) throws ReaderException {
      super(symbologyMask, readerOptions);

      this.sampleRate = sampleRate;
      this.channelCount = channelCount;

      // Create the detectors
      createDetectors();
   }

   /**
    * Used to start a new AudioReaderBuilder
    * @param session The current session used to retrieve session-specific dependencies.
    * @return builder Builder for creating the new reader
    */
   public static Builder Builder (final SdkSession session) {
      return new Builder(session);
   }

   /**
    * Given an audio segment, calculate the result
    * @param segment the 16 bit PCM audio
    * @param sampleCount the length passed to the native reader
    * @return the reader result, or null
    */
   private ReaderResult decodeSamples(byte[] segment, int sampleCount) {
      // processAudio returns a result at once for this segment. Payloads reported as new are
      // queued for metrics before the result is returned.
      ReaderResult res = nativeReader.processAudio(segment, sampleCount);

      if (res != null) {
         // Enqueue new payloads for metrics reporting
         List<Payload> payloads = res.getNewPayloads();
         if (payloads != null) {
            MetricsReporter.getInstance().enqueuePayloads(payloads);
         }
      }

      return res;
   }

   /**
    * Reset reader state
    */
   @Override
   public void clearCache() {
      // Flushing clears buffered native audio so the next segment is decoded without earlier
      // context.
      super.clearCache();

      if (nativeReader != null) {
         nativeReader.flush();
      }
   }

   /**
    * Create the low level detector objects
    * @throws ReaderException
    */
   protected void createDetectors() throws ReaderException {
      super.createDetectors();

      // Validate symbology mask only includes audio detectors
      if (!validateSymbologies(mSymbologyMask, BaseReader.ReaderType.AudioReader)) {
         throw new ReaderException(R.string.error_dms_reader_no_valid_symbology);
      }
      if (validateSymbologies(mSymbologyMask, BaseReader.ReaderType.ImageReader)) {
         throw new ReaderException(R.string.error_dms_reader_invalid_symbology);
      }

      //only 16khz, monaural input is supported
      if ((sampleRate != 16000) || (channelCount != 1)) {
         throw new ReaderException(R.string.error_dms_reader_audio_unsupported_audio_config);
      }

      try {
         // Unlike the capture reader, no listener is passed, so results come back from
         // processAudio.
         nativeReader = new AudioNative(true, 0);
         nativeReader.start();
      }
      catch(UnsatisfiedLinkError | SecurityException e) {
         Log.e("AudioReader", "Unable to load audio watermark module", e);
         throw new ReaderException(R.string.error_dms_reader_missing_module_audio);
      }
   }

   /**
    * Gets the number of channels. Only monaural input is supported.
    */
   public int getNumChannels() {
      return channelCount;
   }

   /**
    * Gets the required sample rate. Only 16khz audio is supported.
    */
   public int getSampleRate() {
      return sampleRate;
   }

   /**
    * Directly process audio samples; it is the caller's responsibility
    * to ensure the data is at the proper sample rate (16k), the proper
    * format (mono, 16bit signed pcm), and that there are enough
    * samples available to be processed based on requirements established by the user
    *
    * @param segment the byte[] of 16 bit PCM audio
    * @param numSamples the number of samples in the segment
    * @throws ReaderException
    */
   public ReaderResult processAudioSamples(byte[] segment, int numSamples) throws ReaderException {
      // The lock serialises decoding with release; after release null is returned instead of
      // throwing.
      mActionLock.lock();
      try {
         if (nativeReader == null) {
            return null;
         }
         // The native call takes a byte length. For example, 1600 samples at 2 bytes each give
         // 3200 bytes.
         return decodeSamples(segment, numSamples * 2); //numSamples * sizeof(int16)
      } finally {
         mActionLock.unlock();
      }
   }

   /**
    * Releases a reader and its resources. Once released, a reader may not be reused.
    */
   public void release() {
      mActionLock.lock();
      try {
         // Stopping under the lock ensures no decode is in progress while the native reader is
         // torn down.
         if (nativeReader != null) {
            nativeReader.stop();
         }
         nativeReader = null;

         super.release();
      } finally {
         mActionLock.unlock();
      }
   }

   /**
    * Helper method to simplify integration with the AudioHelper utility.
    *
    * @param data ByteBuffer of the 16 bit PCM audio
    * @throws Exception
    */
   public ReaderResult processAudioSamples(final ByteBuffer data) throws Exception {
      mActionLock.lock();
      try {
         if (nativeReader == null) {
            return null;
         }
         // Here the byte length is data.position(), so the buffer must be positioned at the end of
         // its audio data. It must also have a backing array.
         return decodeSamples(data.array(), data.position());
      } finally {
         mActionLock.unlock();
      }
   }

   /**
    * AudioReader Builder Class
    */
   public static class Builder {
      private int symbologyMask;
      private SdkSession session;
      private ReaderOptions readerOptions;
      private int sampleRate;
      private int channelCount;

      protected Builder (final SdkSession session) {
         this.session = session;
      }

      /**
       * Defines the exact symbologies that will be detected
       * @param symbologyMask Bitmask describing which symbologies should be detected by the reader.
       * @return builder Builder for creating the new reader
       */
      public Builder setSymbologies (final int symbologyMask) {
         this.symbologyMask  = symbologyMask;
         return this;
      }

      /**
       * Sets the reader options for configuring the reader
       *
       * @param readerOptions Options specified are per-reader (rather than per symbology).
       * @return builder Builder for creating the new reader
       */
      public Builder setReaderOptions (final ReaderOptions readerOptions) {
         this.readerOptions  = readerOptions;
         return this;
      }

      /**
       * Must be 16000 or build fails.
       */
      public Builder setSampleRate (final int sampleRate) {
         this.sampleRate  = sampleRate;
         return this;
      }

      /**
       * Must be 1 or build fails.
       */
      public Builder setChannelCount (final int channelCount) {
         this.channelCount  = channelCount;
         return this;
      }

      /**
       * Builds a new audio reader using the parameters
       * set in the {@link AudioReader.Builder} class
       *
       * @throws ReaderException error creating reader. See exception
       * message for details.
       *
       * @return reader a properly initialized AudioReader
       */
      public AudioReader build() throws ReaderException {
         if (session == null) {
            throw new ReaderException(R.string.error_dms_reader_invalid_session);
         }

         // Add required global options
         final SessionDependenciesAccessor helper = new SessionDependenciesAccessor(session);
         // Required session options override or add to the client options before construction.
         readerOptions = helper.getDependencies().applyRequiredOptions(readerOptions);
         return new AudioReader(symbologyMask, readerOptions, sampleRate, channelCount);
      }
   }
}
