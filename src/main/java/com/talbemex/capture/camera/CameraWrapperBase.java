package com.talbemex.capture.camera;

import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Class {@code CameraWrapperBase} is a helper class to manage the camera and communicate with the
 * {@link CameraHelper} class.
 */
public class CameraWrapperBase
{
   /**
    * Set through setCameraHelper; may be null, so callers like reportError check it first.
    */
   CameraHelper cameraHelper;

   /** the cached pointer to this camera object */
   static CameraWrapperBase instance;

   /** UI Handler - used when callbacks need to occur on the UI thread */
   Handler uiHandler;

   /** tracks the last camera ID to know if configuration needs to occur */
   static int lastCameraId;

   /** The size of the current preview window */
   static Point previewSize;

   /** Weak pointer to the current SurfaceTexture being used for preview */
   WeakReference previewTexture;

   /** The focus state of the camera */
   FocusState2 focusState;

   /** Weak set of listeners to be notified of camera callbacks */
   final WeakHashMap listeners;

   public CameraWrapperBase()
   {
      uiHandler = null;
      // A WeakReference to null lets matchesPreviewTexture call get() before any texture is set;
      // it then matches only a null texture.
      previewTexture = new WeakReference(null);
      // Listeners are keys of a WeakHashMap, so a listener nobody else holds drops out on its own;
      // values are always null.
      listeners = new WeakHashMap();
   }

   void setCameraHelper(CameraHelper helper)
   {
      cameraHelper = helper;
   }

   /**
    * Adds a listener entry into the notification system.
    *
    * @param listener
    *       Reference to the listener object to add.
    */
   public void addCameraListener(CameraNotifyListener listener)
   {
      // Every access to the map locks it, since WeakHashMap is not thread safe and listeners may
      // be added from other threads.
      synchronized(listeners)
      {
         listeners.put(listener, null);
      }
   }

   /**
    * Called as the SurfaceTexture is defined/released to cache the preview texture.
    *
    * @param previewTexture
    *       Reference to the {@code SurfaceTexture} being used by the {@code CameraWrapper} to
    *       render camera frames.
    */
   void setPreviewTexture(SurfaceTexture previewTexture)
   {
      // Held weakly so a released texture is not kept alive by this wrapper; null clears the
      // match.
      CameraWrapperBase.this.previewTexture = new WeakReference(previewTexture);
   }

   /**
    * Returns the cached instance, which may be null until it is set.
    */
   public static CameraWrapperBase get()
   {
      return instance;
   }

   /**
    * Gets an reference to the camera helper class object.
    *
    * @return an instance of {@code CameraHelper} class
    */
   public CameraHelper getCameraObject()
   {
      return cameraHelper;
   }

   /**
    * Forwards a camera error to the camera helper, if one is set.
    *
    * @param error
    *       the error to report
    */
   void reportError(CameraHelper.CameraError error)
   {
      // Read into a local once so the null check and the call see the same helper even if the
      // field changes.
      CameraHelper helper = this.cameraHelper;
      if (helper != null)
      {
         helper.notifyError(error);
      }
   }

   /**
    * Used to determine how many degrees the camera image has been rotated
    * @return  orientation offset in degrees
    */
   public int getOrientation()
   {
      // Base value of 0 degrees; getCameraOrientation only falls back to 90 when no instance
      // exists.
      return 0;
   }

   /**
    * Gets the size of the current preview window expressed as a {@code Point}
    *
    * @return size of the current preview window
    */
   public Point getPreviewSizeAsPoint()
   {
      // Shared by all wrappers because the field is static; null until setPreviewSize is called.
      return previewSize;
   }

   /**
    * Gets an indication of whether or not the camera is currently involved in an AF operation.
    *
    * @return {@code true} if AF is finding focus; {@code false} otherwise
    */
   public boolean isFocusing()
   {
      // Only the Focusing state counts; Inactive, Focused, Unfocused and a null state all give
      // false.
      return focusState == FocusState2.Focusing;
   }

   /**
    * Determines whether the camera support region-based AE operations.
    *
    * @return {@code true} if AE settings can be made to a specific region; {@code false} otherwise.
    */
   public boolean isRegionAESupported()
   {
      return false;
   }

   /**
    * Determines whether the camera support region-based AF operations.
    *
    * @return {@code true} if AF settings can be made to a specific region; {@code false}
    *       otherwise.
    */
   public boolean isRegionAFSupported()
   {
      return false;
   }

   /**
    * Determines whether the camera support region-based AWB operations.
    *
    * @return {@code true} if AWB settings can be made to a specific region; {@code false}
    *       otherwise.
    */
   public boolean isRegionAWBSupported()
   {
      return false;
   }

   /**
    * Called to determine if the torch is currently in an on state.
    *
    * @return a boolean indicating if the torch is currently on
    */
   public boolean isTorchOn()
   {
      return false;
   }

   /**
    * Used to determine if the default camera supports the use of a torch as the flash mode
    * @return a boolean indicating if the camera has the capability to enable the torch
    */
   public boolean isTorchSupported()
   {
      return false;
   }

   /**
    * Called in the middle of the camera closed handling to allow subclasses to clean up any extra
    * resources it may allocate.
    */
   protected void onCameraClosed()
   {
   }

   /**
    * Called on all inheriting classes to react to camera errors.
    *
    * @param cameraFailure
    *       Reference to the exception object that was thrown.
    */
   protected void onError(Throwable cameraFailure, CameraHelper.CameraError lastGoodMessage)
   {
   }

   /**
    * Allows someone to remove a given callback
    * function
    *
    * @param listener
    *       the listener to be removed from the notification system.
    */
   public void removeCameraListener(CameraNotifyListener listener)
   {
      synchronized(listeners)
      {
         listeners.remove(listener);
      }
   }

   /**
    * Writes the static field, so the new size is seen by every instance.
    */
   void setPreviewSize(Point previewSize)
   {
      CameraWrapperBase.previewSize = previewSize;
   }

   /**
    * Sets the torch state of the camera to either on or off.
    *
    * @param torchOn
    *       {@code true} if the torch should be on; {@code false} otherwise
    */
   public void setTorch(boolean torchOn)
   {
   }

   /**
    * Sets the UI {@code Handler} to use when Camera Listeners need their callbacks to occur on the
    * UI thread instead of the camera thread.
    *
    * @param uiHandler
    *       A handler which has been run on the UI thread
    */
   public void setUIHandler(Handler uiHandler)
   {
      this.uiHandler = uiHandler;
   }

   /**
    * Called to start the camera capture flow.
    */
   boolean startPreview()
   {
      // The base wrapper cannot preview and always reports failure.
      return false;
   }

   /**
    * Called to terminate the camera capture flow.
    */
   void stopPreview()
   {
   }

   /**
    * Called to determine if the passed in {@link SurfaceTexture} object is set on the current
    * preview window or not.
    *
    * @param textureToFind
    *       Reference to the {@link SurfaceTexture} object which needs to be found
    * @return {@code true} if the passed in texture is associated with the current preview
    *       texture; {@code false} otherwise.
    */
   boolean matchesPreviewTexture(SurfaceTexture textureToFind)
   {
      // Compares by identity, not equals; a texture that has been collected reads as null.
      return previewTexture.get() == textureToFind;
   }

   /**
    * Call to initiate an auto-focus operation.
    */
   public void triggerAutoFocus()
   {
   }

   /**
    * Attempts to focus on the center of the target area.
    */
   public void triggerCenterFocus()
   {
   }

   /**
    * Attempts to focus on a subset of the target area represented by a {@code Rect}
    *
    * @param focusTarget
    *       a rectangular area within {@code (0, 0) - (previewSize.x, previewSize.y)} that needs to
    *       be focused on.
    * @param maxRegions
    *       the number of individual focus regions that are to be assigned with the resulting focus
    *       regions having the roughly the same area as the passed in focus target.
    */
   public void triggerRegionFocus(RectF focusTarget, int maxRegions)
   {
   }

   /**
    * Gets the orientation of the device relative to the sensor */
   public int getSensorToDeviceRotation(int cwRotationFromNaturalToDisplay) {
      return 0;
   }

   /**
    * Adds the current display rotation to the sensor rotation to get the rotation angle.
    * @return the rotation angle
    */
   public int getAdjustedRotation()
   {
      return 0;
   }

   /**
    * Obtains the preview format.
    *
    * @return  the preview format.
    */
   public int getPreviewFormat() {
      // -1 means no preview format is known in the base wrapper.
      return -1;
   }

   public static int getCameraOrientation()
   {
      final CameraWrapperBase cameraObj = get();
      // With no cached wrapper, 90 degrees is assumed.
      return (cameraObj != null) ? cameraObj.getOrientation() : 90;
   }

   public Metadata getMetadata() {
      // The base wrapper has no metadata; callers must handle null.
      return null;
   }

   public static boolean isUsingCamera2() {
      // True only when the cached wrapper is a Camera2Wrapper and Camera2Wrapper reports support;
      // a null instance gives false.
      return  ((get() instanceof Camera2Wrapper) && Camera2Wrapper.isSupported());
   }

   enum FocusState2
   {
      Inactive, // AF has not been currently called to restart focusing
      Focusing, // AF is currently in the process of focusing
      Focused, // The last AF operation resulted in the image being in focus
      Unfocused // The last AF operation resulted in the image being out of focus
   }
}
