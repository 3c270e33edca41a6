/*
 * Mutable holder of a latitude, a longitude and a Long timestamp.
 */
package io.ulu.ulu.network

class LatLngTs(
    var lat: Double,
    var lng: Double,
    var ts: Long
)
