/*
 * Answers exposure and flash queries from whichever metadata it was built with: legacy
 * Camera.Parameters, or a camera2 TotalCaptureResult optionally paired with a CameraController for
 * static characteristics. Each getter checks the camera2 flag first, then falls back to
 * parameters, and returns a neutral default (0, 0.0f or FlashMode.None) when the needed source is
 * absent or the value has an unexpected type.
 */
package com.talbemex.capture.camera;

import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Rational;

public class Metadata {
    /**
     * Held as Object but only ever set to a CameraController, which getCharacteristicValue casts
     * back.
     */
    private Object characteristics;

    private Object captureResult;
    private Camera.Parameters parameters;
    private boolean isCaptureResult = false;

    /**
     * Any other object type leaves both sources null, so every getter returns its default; this
     * form never sets characteristics.
     */
    Metadata(Object meta) {
        if (meta instanceof Camera.Parameters) {
            this.parameters = (Camera.Parameters)meta;
        } else if (meta instanceof TotalCaptureResult) {
            this.captureResult = meta;
            isCaptureResult = true;
        }
    }

    /**
     * Parameters win and return early, so the controller is ignored for legacy metadata; otherwise
     * the controller is kept only if it is a CameraController.
     */
    Metadata(Object meta, Object cameraController) {
        if (meta instanceof Camera.Parameters) {
            this.parameters = (Camera.Parameters)meta;
            return;
        } else if (meta instanceof TotalCaptureResult) {
            this.captureResult = meta;
            isCaptureResult = true;
        }
        if (cameraController instanceof CameraController) {
            this.characteristics = cameraController;
        }
    }

    public int getExposureCompensation() {
        if (isCaptureResult) {
            Object value = getCaptureResultValue(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
            if (value instanceof Integer) {
                return (Integer) value;
            }
        } else if (parameters != null) {
            return parameters.getExposureCompensation();

        }
        return 0;
    }
    private Object getCaptureResultValue(CaptureResult.Key key) {
        if (captureResult != null) {
            TotalCaptureResult captureMeta = (TotalCaptureResult)captureResult;
            return captureMeta.get(key);
        }
        return null;
    }

    /**
     * In camera2 mode the step comes from characteristics, e.g. a Rational of 1/3 gives about
     * 0.333; without a controller it is 0.0f even though a capture result is present.
     */
    public float getExposureCompensationStep() {
        if (isCaptureResult) {
            Object value = getCharacteristicValue(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            if (value instanceof Rational) {
                return ((Rational) value).floatValue();
            }
        } else if (parameters != null) {
            return parameters.getExposureCompensationStep();

        }
        return 0.0f;
    }

    private Object getCharacteristicValue(CameraCharacteristics.Key key) {
        if (characteristics != null) {
            CameraController cameraController = (CameraController)characteristics;
            return cameraController.getCharacteristic(key);
        }
        return null;
    }

    public enum FlashMode {
        None,
        Off,
        Auto,
        On,
        RedEye,
        Torch;
    }

    /**
     * Camera2 results map only OFF, SINGLE and TORCH, so other values stay None and Auto or RedEye
     * never come from this branch; legacy strings outside the five listed also yield None.
     */
    public FlashMode getFlashMode() {
        FlashMode retVal = FlashMode.None;
        if (isCaptureResult) {
            Object value = getCaptureResultValue(CaptureResult.FLASH_MODE);
            if (value != null) {
                // Unboxes the Integer that the FLASH_MODE key holds.
                int flashMode = (int) value;
                if (flashMode == CaptureResult.FLASH_MODE_OFF) {
                    retVal = FlashMode.Off;
                } else if (flashMode == CaptureResult.FLASH_MODE_SINGLE) {
                    retVal = FlashMode.On;
                } else if (flashMode == CaptureResult.FLASH_MODE_TORCH) {
                    retVal = FlashMode.Torch;
                }
            }
        } else if (parameters != null) {
            String param = parameters.getFlashMode();
            if (param != null) {
                switch(param) {
                    case Camera.Parameters.FLASH_MODE_AUTO:
                        retVal = FlashMode.Auto;
                        break;
                    case Camera.Parameters.FLASH_MODE_OFF:
                        retVal = FlashMode.Off;
                        break;
                    case Camera.Parameters.FLASH_MODE_ON:
                        retVal = FlashMode.On;
                        break;
                    case Camera.Parameters.FLASH_MODE_RED_EYE:
                        retVal = FlashMode.RedEye;
                        break;
                    case Camera.Parameters.FLASH_MODE_TORCH:
                        retVal = FlashMode.Torch;
                        break;
                }
            }
        }
        return retVal;
    }
}
