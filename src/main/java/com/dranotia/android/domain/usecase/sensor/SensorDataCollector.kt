package com.dranotia.android.domain.usecase.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import com.dranotia.android.domain.model.sensor.Accelerometer
import com.dranotia.android.domain.model.sensor.Altimeter
import com.dranotia.android.domain.model.sensor.Gyroscope
import com.dranotia.android.domain.model.sensor.Magnetometer
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.external.config.MistConfiguration

class SensorDataCollector(val config: MistConfiguration,
                          private val sensorListener: SensorListener) : SensorEventListener {
    /**
     * The UI delay constant is passed as the sampling period to every registerListener call below.
     */
    private val SCAN_DURATION = SensorManager.SENSOR_DELAY_UI

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var altimeter: Sensor? = null
    private var gyroscope: Sensor? = null
    private var magnetometer: Sensor? = null

    private var sensorHandlerThread: HandlerThread? = null
    private var sensorHandler: Handler? = null

    private var isStarted = false

    /**
     * Retrieves the [SensorManager] system service from the [config] context and
     * looks up the default accelerometer, pressure, gyroscope and magnetic field sensors.
     */
    private fun initialize() {
        val context = config.context.get()
        // If the weak context reference has been cleared, the safe cast leaves
        // sensorManager null.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensorManager?.run {
            accelerometer = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // The pressure sensor is stored as the altimeter; any sensor type the device lacks
            // stays null and is reported when listeners are registered.
            altimeter = getDefaultSensor(Sensor.TYPE_PRESSURE)
            gyroscope = getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            magnetometer = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }
    }

    /**
     * Starts collecting sensor data, stopping a previous run first if already started.
     *
     * Initializes the sensors, starts a dedicated handler thread and registers
     * the sensor listeners on it.
     */
    fun start() {
        // Restarting stops first so listeners and the old handler thread are not left registered
        // or running twice.
        if (isStarted) {
            stop()
        }

        initialize()

        sensorHandlerThread = HandlerThread("Sensor Thread").apply {
            start()
        }

        sensorHandlerThread?.let {
            // The looper is read after start(), so it is available; on success the early return
            // skips the failure log below.
            it.looper?.let { looper ->
                sensorHandler = Handler(looper)
                registerListener()
                isStarted = true
                // isStarted is set only on this path, so a failed start leaves the collector
                // marked stopped.
                return
            }
        }
        MistLogger.error("Failed to initialize HandlerThread")
    }

    /**
     * Stops collecting sensor data.
     *
     * Unregisters the sensor listeners, quits the handler thread and clears
     * [sensorHandlerThread] and [sensorHandler].
     */
    fun stop() {
        unregisterListener()
        // quitSafely lets already queued sensor callbacks finish before the thread ends; listeners
        // are unregistered first so no new events are queued.
        sensorHandlerThread?.quitSafely()
        sensorHandlerThread = null
        sensorHandler = null
        isStarted = false
    }
    /**
     * Registers this listener for each available sensor.
     *
     * The listeners are registered on the [sensorManager] using [sensorHandler]
     * to receive sensor updates on the sensor thread.
     */
    private fun registerListener() {
        // Registering without a live looper would deliver events on the wrong thread, so
        // registration is abandoned entirely.
        if (sensorHandler == null || sensorHandler?.looper == null) {
            MistLogger.error("Handler or Looper is not initialized")
            return
        }
        // Check if the sensor is available on the device

        accelerometer?.let {
            // registerListener returns a Boolean, so the null check only trips when sensorManager
            // is null; a false return is not logged.
            if (sensorManager?.registerListener(this, it, SCAN_DURATION, sensorHandler) == null) {
                MistLogger.error(message = "Sensor: Accelerometer is not available")
            }
        } ?: MistLogger.error(message = "Sensor: Accelerometer is not available")

        altimeter?.let {
            if (sensorManager?.registerListener(this, it, SCAN_DURATION, sensorHandler) == null) {
                MistLogger.error(message = "Sensor: Altimeter is not available")
            }
        } ?: MistLogger.error(message = "Sensor: Altimeter is not available")

        gyroscope?.let {
            if (sensorManager?.registerListener(this, it, SCAN_DURATION, sensorHandler) == null) {
                MistLogger.error(message = "Sensor: Gyro is not available")
            }
        } ?: MistLogger.error(message = "Sensor: Gyro is not available")

        magnetometer?.let {
            if (sensorManager?.registerListener(this, it, SCAN_DURATION, sensorHandler) == null) {
                MistLogger.error(message = "Sensor: Magnetometer is not available")
            }
        } ?: MistLogger.error(message = "Sensor: Magnetometer is not available")
    }

    /**
     * Unregisters this listener from each sensor.
     *
     * This function unregisters the sensor listener from the [sensorManager]
     * to stop receiving sensor updates.
     */
    private fun unregisterListener(){
        sensorManager?.unregisterListener(this, accelerometer)
        sensorManager?.unregisterListener(this, altimeter)
        sensorManager?.unregisterListener(this, gyroscope)
        sensorManager?.unregisterListener(this, magnetometer)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Events arrive on the sensor handler thread, so onSensorEvent runs off the main thread;
        // events from other sensor types are ignored.
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Retrieve accelerometer data
                val accelerometer = Accelerometer(
                    accelX = event.values[0],
                    accelY = event.values[1],
                    accelZ = event.values[2],
                    timeStamp = event.timestamp
                )

                sensorListener.onSensorEvent(Sensor.TYPE_ACCELEROMETER, accelerometer)
            }

            // Pressure sensors report a single value, so only values[0] is read.
            Sensor.TYPE_PRESSURE -> {
                // Retrieve altimeter data
                val altimeter = Altimeter(
                    pressure = event.values[0],
                    timeStamp = event.timestamp
                )

                sensorListener.onSensorEvent(Sensor.TYPE_PRESSURE, altimeter)
            }

            Sensor.TYPE_GYROSCOPE -> {
                // Retrieve gyroscope data
                val gyroscope = Gyroscope(
                    angularVeloX = event.values[0],
                    angularVeloY = event.values[1],
                    angularVeloZ = event.values[2],
                    timeStamp = event.timestamp
                )
                sensorListener.onSensorEvent(Sensor.TYPE_GYROSCOPE, gyroscope)
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                // Retrieve magnetometer data
                val magnetometer = Magnetometer(
                    magnetoX = event.values[0],
                    magnetoY = event.values[1],
                    magnetoZ = event.values[2],
                    timeStamp = event.timestamp
                )
                sensorListener.onSensorEvent(Sensor.TYPE_MAGNETIC_FIELD, magnetometer)
            }
        }
    }
    /**
     * Accuracy changes are ignored; no state depends on sensor accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
