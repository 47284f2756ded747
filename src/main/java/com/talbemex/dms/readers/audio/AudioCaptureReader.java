package com.talbemex.dms.readers.audio;

import android.util.Log;

import com.talbemex.capture.audio.AudioDataListener;
import com.talbemex.capture.audio.AudioHelper;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.readers.audioreader.AudioNative;
import com.talbemex.dms.readers.BaseCaptureReader;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ResultListener;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SessionDependenciesAccessor;

import java.nio.ByteBuffer;

/**
 * The AudioCaptureReader is responsible for processing automatically captured audio data.
 * The reader captures audio through an {@link AudioHelper} once started, and results are
 * delivered to the {@link ResultListener} provided to the builder.
 */
public class AudioCaptureReader extends BaseCaptureReader {

   private AudioNative nativeReader;
   private AudioHelper audioHelper;

   /**
    * Fixed here rather than set by the builder; createDetectors rejects any other value.
    */
   private int sampleRate = 16000; //only 16khz is supported
   private int channelCount = 1; //monaural input

   /**
    * Constructor for the internal builder to create the reader
    */
   private AudioCaptureReader(final int symbologyMask, final ReaderOptions readerOptions, final ResultListener listener) throws ReaderException {
      // The base constructor runs before this body, so audioHelper and nativeReader are still
      // unset while it runs.
      super(symbologyMask, listener, readerOptions);

      // Each captured buffer goes straight to processAudioSamples, so capture results reach the
      // listener without the client calling in.
      audioHelper = AudioHelper.Builder().setAudioDataListener(new AudioDataListener() {
         @Override
         public void onAudioBuffer(final ByteBuffer data) {
            // A ReaderException from one buffer is dropped so that a bad buffer does not stop the
            // capture callback; later buffers are still processed.
            try {
               processAudioSamples(data);
            } catch (ReaderException e) {
               // processing errors of single buffers are ignored
            }
         }
      }).build();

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
    * Reset capture reader state
    */
   @Override
   public void clearCache() {
      super.clearCache();

      if (nativeReader != null) {
         // Flushing drops any audio held by the native reader so that later results do not mix
         // with audio from before the reset.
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
         // A threshold of 0 is passed to the native reader here.
         int powerLevelThreshold = 0;
         // Results go to the listener held by the base class rather than being returned, which
         // differs from AudioReader.
         nativeReader = new AudioNative(mResultListener.get(), powerLevelThreshold);
         nativeReader.start();
      }
      catch(UnsatisfiedLinkError | SecurityException e) {
         Log.e("AudioCaptureReader", "Unable to load audio watermark module", e);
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
    * @param data ByteBuffer of the 16 bit PCM audio
    * @throws ReaderException
    */
   public void processAudioSamples(final ByteBuffer data) throws ReaderException {
      // The lock keeps writes from running at the same time as release, so nativeReader cannot be
      // stopped during a write.
      mActionLock.lock();
      try {
         if (data.getInt(0) == 0) {
            long id = data.getLong(0);
         }
         // Call native with ByteBuffer data
         if (nativeReader != null) {
            // The length passed is data.position(), so the producer must leave the position at the
            // end of the written bytes. array() requires a heap buffer that has a backing array.
            nativeReader.writeAudio(data.array(), data.position());
         }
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
         // The helper is released first so that no new buffers arrive while the native reader is
         // being stopped.
         if (audioHelper != null) {
            audioHelper.release();
         }
         audioHelper = null;

         if (nativeReader != null) {
            nativeReader.stop();
         }
         // Clearing the field makes later processAudioSamples calls do nothing, so the reader
         // cannot be reused.
         nativeReader = null;

         super.release();
      } finally {
         mActionLock.unlock();
      }
   }

   /**
    * Only starts capture; the native reader was already started in createDetectors.
    */
   public void start() {
      if (audioHelper != null) {
         audioHelper.start();
      }
   }

   public void stop() {
      if (audioHelper != null) {
         audioHelper.stop();
      }
   }

   /**
    * AudioCaptureReader Builder Class
    */
   public static class Builder {
      private int symbologyMask;
      private SdkSession session;
      private ResultListener resultListener;
      private ReaderOptions readerOptions;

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
       * Provides a result listener to the reader. The listener is required;
       * results are delivered to it.
       *
       * @param resultListener listener provided by the client
       * @return builder Builder for creating the new reader
       */
      public Builder setResultListener (final ResultListener resultListener) {
         this.resultListener = resultListener;
         return this;
      }

      /**
       * Builds a new audio capture reader using the parameters
       * set in the {@link AudioCaptureReader.Builder} class
       *
       * @throws ReaderException error creating reader. See exception
       * message for details.
       *
       * @return reader a properly initialized AudioCaptureReader
       */
      public AudioCaptureReader build() throws ReaderException {
         if (session == null) {
            throw new ReaderException(R.string.error_dms_reader_invalid_session);
         }

         // A listener is required because this reader has no other way to return results.
         if (resultListener == null) {
            throw new ReaderException(R.string.error_dms_reader_missing_listener);
         }

         // Add required global options
         final SessionDependenciesAccessor helper = new SessionDependenciesAccessor(session);
         // Session-wide required options are merged into the client options before the reader is
         // built.
         readerOptions = helper.getDependencies().applyRequiredOptions(readerOptions);
         return new AudioCaptureReader(symbologyMask, readerOptions, resultListener);
      }
   }
}
