package com.talbemex.dms.readers;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Common base class for Talbemex decoding engines.
 */
public class BaseReader {
  /**
   * Applies to {@link ReaderType#ImageReader}.
   */
  public static final int All_Barcode_Readers =
      ImageSymbology.Image_1D_UPCA.getBitmaskValue()
          + ImageSymbology.Image_1D_UPCE.getBitmaskValue()
          + ImageSymbology.Image_1D_EAN13.getBitmaskValue()
          + ImageSymbology.Image_1D_EAN8.getBitmaskValue()
          + ImageSymbology.Image_1D_Code39.getBitmaskValue()
          + ImageSymbology.Image_1D_Code128.getBitmaskValue()
          + ImageSymbology.Image_1D_DataBar.getBitmaskValue()
          + ImageSymbology.Image_1D_DataBar_Expanded.getBitmaskValue()
          + ImageSymbology.Image_QRCode.getBitmaskValue()
          + ImageSymbology.Image_1D_ITF_GTIN_14.getBitmaskValue()
          + ImageSymbology.Image_1D_ITF_Variable.getBitmaskValue();
  /**
   * Applies to {@link ReaderType#ImageReader}.
   */
  public static final int All_Barcode_1D_Readers =
      ImageSymbology.Image_1D_UPCA.getBitmaskValue()
          + ImageSymbology.Image_1D_UPCE.getBitmaskValue()
          + ImageSymbology.Image_1D_EAN13.getBitmaskValue()
          + ImageSymbology.Image_1D_EAN8.getBitmaskValue()
          + ImageSymbology.Image_1D_Code39.getBitmaskValue()
          + ImageSymbology.Image_1D_Code128.getBitmaskValue()
          + ImageSymbology.Image_1D_DataBar.getBitmaskValue()
          + ImageSymbology.Image_1D_DataBar_Expanded.getBitmaskValue()
          + ImageSymbology.Image_1D_ITF_GTIN_14.getBitmaskValue()
          + ImageSymbology.Image_1D_ITF_Variable.getBitmaskValue();
  /**
   * Applies to {@link ReaderType#ImageReader}.
   */
  public static final int All_Image_Readers =
      All_Barcode_Readers + ImageSymbology.Image_Talbemex.getBitmaskValue();
  /**
   * Applies to {@link ReaderType#AudioReader}.
   */
  public static final int All_Audio_Readers = AudioSymbology.Audio_Talbemex.getBitmaskValue();
  /**
   * Specifies {@link ReaderOptions} for the {@link BaseReader}
   */
  protected ReaderOptions mOptions = new ReaderOptions();
  /**
   * Use to hold symbology bitmask assigned to engine
   */
  protected int mSymbologyMask;
  /**
   * Fair lock: threads waiting to change symbologies acquire it in arrival order.
   */
  protected final ReentrantLock mActionLock;
  /**
   * Specifies if performance scheduling can be automatically applied to engine. Specific engines
   * may use this flag to apply scheduling adjustments as necessary.
   */
  protected boolean mAllowScheduling = true;

  ///////////////////////////////////////////////////////////////////////////
  // Protected

  /**
   * Reader constructor
   *
   * @param symbologyMask {@link Symbology} used to assign symbologies to engine.
   * @param options       {@link ReaderOptions} used to apply options for specific engine; when
   *                      null, default options are used.
   * @throws ReaderException thrown when the reader fails to be set up
   */
  protected BaseReader(
      int symbologyMask,
      ReaderOptions options)
      throws ReaderException {
    mSymbologyMask = symbologyMask;
    applyOptions(options);

    // Created after options are applied, so nothing in construction can take the lock.
    mActionLock = new ReentrantLock(true);
  }

  private void applyOptions(final ReaderOptions overrides) {
    if (overrides != null) {
      // Stores the caller's object, not a copy; later changes to it show through getReaderOptions.
      mOptions = overrides;
    } else {
      mOptions = new ReaderOptions();
    }
  }

  /**
   * Adds and returns the symbology bitmask value of a single or multiple {@link Symbology}.
   *
   * @param readTypes {@link Symbology} array of read types that a set into a single symbology
   *                  bitmask value.
   * @return int - resulting symbology bitmask value.
   */
  public static int buildSymbologyMask(Symbology... readTypes) {
    // Starts empty; with no arguments the result is 0, which matches no symbology in
    // validateSymbologies.
    int symbologyMask = 0;

    for (Symbology readType : readTypes) {
      // Adds rather than ORs, so passing the same symbology twice carries into another bit: UPC-A
      // 0x10 twice gives 0x20, which is UPC-E.
      symbologyMask = readType.addSymbology(symbologyMask);
    }

    return symbologyMask;
  }

  /**
   * Creates internal detection engine(s). Should be called after symbology bitmask values are
   * already set. Internal implementation override is up to caller.
   *
   * @throws ReaderException thrown when internal fails to create or detection engine
   */
  protected void createDetectors() throws ReaderException {
    // Old detectors are released first, so overrides that build new ones start from a clean state.
    releaseDetectors();
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public

  /**
   * Returns current {@link ReaderOptions} specified for the reader.
   *
   * @return options that the reader is currently configured with
   */
  public ReaderOptions getReaderOptions() {
    return mOptions;
  }

  /**
   * Returns bitmask value representing all the symbologies that are currently are enabled for
   * symbology filtering.
   *
   * @return int - bitmask value of all symbologies filters that are currently enabled.
   */
  public int getSymbologies() {
    return mSymbologyMask;
  }

  /**
   * Initialization routine that applies the current {@link ReaderOptions} to the
   * {@link Manager}.
   *
   * @throws ReaderException thrown when initialization fails
   */
  protected void initialize() throws ReaderException {
    Manager.getInstance().applyOptions(mOptions);
  }

  /**
   * Specifies if reader can apply performance scheduling.
   *
   * @param allowScheduling boolean value specifying if reader can apply performance scheduling.
   */
  public void setAllowPerformanceScheduling(boolean allowScheduling) {
    mAllowScheduling = allowScheduling;
  }

  /**
   * Specifies the {@link ReaderOptions} to be set for the reader.
   *
   * @param options reader options to be applied to component.
   * @throws ReaderException thrown when internal engine fails to properly initialize
   */
  public void setReaderOptions(final ReaderOptions options) throws ReaderException {
    // A null argument resets to default options before they are pushed to the Manager.
    applyOptions(options);

    // apply the new options
    initialize();
  }

  /**
   * Sets the symbologies explicitly to be read for reader.
   *
   * @param symbologies bitmask of symbologies to be accepted by DMSDK for reading
   * @throws ReaderException thrown when internal engine(s) fail to change and resume detectors.
   */
  public void setSymbologies(int symbologies) throws ReaderException {
    // The mask is written before the lock is taken, so a concurrent createDetectors may already
    // see it.
    mSymbologyMask = symbologies;

    mActionLock.lock();

    try {
      createDetectors();
    } finally {
      mActionLock.unlock();
    }
  }

  /**
   * True when at least one bit of the mask belongs to a symbology of the given reader type; other
   * bits are ignored. A mask of 0 or one holding only audio bits fails for ImageReader.
   */
  protected boolean validateSymbologies(int symbologies, ReaderType readerType) {
    switch (readerType) {
      case ImageReader:
        for (ImageSymbology each : ImageSymbology.values()) {
          if (each.withinMask(symbologies)) {
            return true;
          }
        }
        break;
      case AudioReader:
        for (AudioSymbology each : AudioSymbology.values()) {
          if (each.withinMask(symbologies)) {
            return true;
          }
        }
        break;
      default:
        break;
    }
    return false;
  }

  /**
   * Releases any internal engine(s) allocated by frameworks. May be implemented by extending
   * classes that can override behavior dependent on existence of detection engines.
   */
  protected void releaseDetectors() {
  }

  /**
   * Clears any cached state. Does nothing by default.
   */
  public void clearCache() {
  }

  /**
   * Releases all internal engine(s) allocated by frameworks.
   */
  public void release() {
  }

  /**
   * A symbology identified by a bitmask value and a name.
   */
  public interface Symbology {
    int addSymbology(int mask);

    int getBitmaskValue();

    String getName();

    boolean withinMask(int mask);
  }

  /**
   * Undefined has id 0, so withinMask is always false and addSymbology leaves the mask unchanged.
   */
  public enum UndefinedSymbology implements Symbology {
    // Undefined
    Undefined("Undefined", 0x0),;
    protected final String mName;
    protected final int mId;

    UndefinedSymbology(String name, int id) {
      mName = name;
      mId = id;
    }

    @Override
    public int addSymbology(int mask) {
      mask += getBitmaskValue();
      return mask;
    }

    @Override
    public int getBitmaskValue() {
      return mId;
    }

    @Override
    public String getName() {
      return mName;
    }

    @Override
    public boolean withinMask(int mask) {
      return ((mask & mId) != 0);
    }
  }

  public enum ImageSymbology implements Symbology {
    Image_Talbemex("Talbemex Barcode", 0x01),
    Image_1D_UPCA("UPC-A", 0x10),
    Image_1D_UPCE("UPC-E", 0x20),
    Image_1D_EAN13("EAN-13", 0x40),
    Image_1D_EAN8("EAN-8", 0x80),
    Image_1D_Code39("Code 39", 0x100),
    Image_1D_Code128("Code 128", 0x200),
    Image_1D_DataBar("DataBar", 0x400),
    @Deprecated
    Image_1D_DataBar_Expanded("DataBar Expanded", 0x800),
    /**
     * QR Code sits at 0x10000, above the ITF bits 0x1000 and 0x2000; each symbology has its own
     * bit, which addition relies on.
     */
    Image_QRCode("QR Code", 0x10000),
    Image_1D_ITF_GTIN_14("ITF-14", 0x1000),
    Image_1D_ITF_Variable("ITF Variable", 0x2000),
    /**
     * PDF417 is not in All_Barcode_Readers.
     */
    Image_PDF417("PDF417", 0x20000),;
    protected final String mName;
    protected final int mId;

    ImageSymbology(String name, int id) {
      mName = name;
      mId = id;
    }

    @Override
    public int addSymbology(int mask) {
      mask += getBitmaskValue();
      return mask;
    }

    @Override
    public int getBitmaskValue() {
      return mId;
    }

    @Override
    public String getName() {
      return mName;
    }

    @Override
    public boolean withinMask(int mask) {
      return ((mask & mId) != 0);
    }
  }

  public enum AudioSymbology implements Symbology {
    /**
     * Audio uses 0x1000000, clear of every image bit, so image and audio masks do not overlap.
     */
    Audio_Talbemex("Talbemex Barcode", 0x1000000),;
    protected final String mName;
    protected final int mId;

    AudioSymbology(String name, int id) {
      mName = name;
      mId = id;
    }

    @Override
    public int addSymbology(int mask) {
      mask += getBitmaskValue();
      return mask;
    }

    @Override
    public int getBitmaskValue() {
      return mId;
    }

    @Override
    public String getName() {
      return mName;
    }

    @Override
    public boolean withinMask(int mask) {
      return ((mask & mId) != 0);
    }
  }

  public enum ImageDetectionType {
    Quick, Intensive;

    /**
     * Alias of Quick, not a third value; it does not appear in values().
     */
    public static final ImageDetectionType Default = Quick;
  }

  public enum ReaderError {
    None,
    Error_Invalid_License_Key, Error_No_Valid_Symbology, Error_Invalid_Symbology,
    Error_Unsupported_Audio_Format, Error_Unsupported_Bitmap_Format,
    Error_Unsupported_Read_Type, Error_Invalid_Reader_Option,
    Error_Allocation_Failed, Error_Missing_Module, Error_Invalid_Image_Region,
    Error_Not_Initialized, Error_Internal
  }

  public enum ResultType {
    Image, Audio
  }

  public enum ReaderType {
    ImageReader, AudioReader
  }
}
