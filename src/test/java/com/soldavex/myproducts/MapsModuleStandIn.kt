package com.soldavex.myproducts

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy

/**
 * Stands in for the maps module of Google Play services (the renderer a device's Play services app lends
 * play-services-maps; the host has none, so the map fragment only shows "Get Google Play services"). The served
 * play-services-maps runs (SupportMapFragment, GoogleMap, BitmapDescriptorFactory, CameraUpdateFactory) and hands its
 * calls to this module through the module's interfaces: it draws nothing, hands getMapAsync's callback a map, and
 * keeps the markers the app adds (each answers its position). Installed where play-services-maps 19.2.0 keeps the module
 * once loaded.
 */
object MapsModuleStandIn {
    /** The markers on the map, as the app added them (clear() empties it). */
    val markers = mutableListOf<MarkerOptions>()

    fun install() = zzcc::class.java.getDeclaredField("zzc").run {
        isAccessible = true
        set(null, proxy(zzf::class.java))
    }

    private fun <T> proxy(type: Class<T>, marker: MarkerOptions? = null): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        when (method.name) {
            "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as com.google.android.gms.dynamic.IObjectWrapper) as LayoutInflater).context))
            "getMapAsync" -> (args[0] as zzat).zzb(proxy(IGoogleMapDelegate::class.java))
            "addMarker" -> proxy(method.returnType, args[0] as MarkerOptions).also { markers += args[0] as MarkerOptions }
            "clear" -> markers.clear()
            "equals" -> self === args[0]
            "hashCode" -> System.identityHashCode(self)
            "toString" -> type.name
            else -> when {
                marker != null && method.returnType == LatLng::class.java -> marker.position
                method.returnType.isInterface -> proxy(method.returnType)
                method.returnType.isPrimitive && method.returnType != Void.TYPE ->
                    java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0) // the type's zero
                else -> null
            }
        }.takeUnless { method.returnType == Void.TYPE }
    })
}
