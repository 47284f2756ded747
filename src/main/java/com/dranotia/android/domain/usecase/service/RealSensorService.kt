package com.dranotia.android.domain.usecase.service

import android.hardware.Sensor
import com.dranotia.android.data.repositories.RealCacheRepository
import com.dranotia.android.domain.model.sensor.Accelerometer
import com.dranotia.android.domain.model.sensor.Altimeter
import com.dranotia.android.domain.model.sensor.Gyroscope
import com.dranotia.android.domain.model.sensor.Magnetometer
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.sensor.SensorDataCollector
import com.dranotia.android.domain.usecase.sensor.SensorListener
import com.dranotia.android.external.config.MistConfiguration

/**
 * Direct implementation of SensorService for sensor data collection and caching.
 *
 * Collects and caches accelerometer, gyroscope, magnetometer, and altimeter
 * sensor readings.
 *
 * @property config Mist configuration passed to the sensor data collector.
 * @property accelerometerCache Cache for accelerometer sensor data.
 * @property altimeterCache Cache for altimeter sensor data.
 * @property gyroscopeCache Cache for gyroscope sensor data.
 * @property magnetometerCache Cache for magnetometer sensor data.
 * @see SensorService
 * @see SensorDataCollector
 */
class RealSensorService(
    val config: MistConfiguration,
    private val accelerometerCache: RealCacheRepository<Accelerometer>,
    private val altimeterCache: RealCacheRepository<Altimeter>,
    private val gyroscopeCache: RealCacheRepository<Gyroscope>,
    private val magnetometerCache: RealCacheRepository<Magnetometer>
) : SensorService, SensorListener {

    private var sensorDataCollector: SensorDataCollector? = null
    private var isStarted = false

    /** {@inheritDoc} */
    override fun start() {
        // Restarting stops the previous collector first so two collectors never feed the caches at
        // once.
        if (isStarted) stop()
        MistLogger.debug("Sensor Service Started.")
        // A new collector is created on every start; the old one is only stopped, not reused.
        sensorDataCollector = SensorDataCollector(config, this)
        sensorDataCollector?.start()
        isStarted = true
    }

    /** {@inheritDoc} */
    override fun stop() {
        // The collector reference is kept after stopping, so a later stop calls stop on it again.
        isStarted = false
        sensorDataCollector?.also {
            it.stop()
            MistLogger.debug("Sensor Service Stopped.")
        }
    }

    /** {@inheritDoc} */
    override fun isSensorServiceRunning(): Boolean = isStarted

    /**
     * {@inheritDoc}
     *
     * Routes sensor events to the appropriate cache based on [type].
     */
    override fun onSensorEvent(type: Int, data: Any) {
        // Events of any other sensor type are dropped; each cast assumes the collector pairs the
        // type with the matching model class and throws otherwise.
        when (type) {
            Sensor.TYPE_ACCELEROMETER -> accelerometerCache.insert(data as Accelerometer)
            Sensor.TYPE_MAGNETIC_FIELD -> magnetometerCache.insert(data as Magnetometer)
            Sensor.TYPE_GYROSCOPE -> gyroscopeCache.insert(data as Gyroscope)
            Sensor.TYPE_PRESSURE -> altimeterCache.insert(data as Altimeter)
        }
    }

    /** {@inheritDoc} */
    override fun getAccelerometerData(): ArrayList<Accelerometer> = accelerometerCache.getAllAndClear()

    /** {@inheritDoc} */
    override fun getAltimeterData(): ArrayList<Altimeter> = altimeterCache.getAllAndClear()

    /** {@inheritDoc} */
    override fun getGyroscopeData(): ArrayList<Gyroscope> = gyroscopeCache.getAllAndClear()

    /** {@inheritDoc} */
    override fun getMagnetometerData(): ArrayList<Magnetometer> = magnetometerCache.getAllAndClear()
}
