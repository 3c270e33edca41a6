/*
 * Declares no fields, so deserializing any body into it keeps no data.
 */
package io.ulu.ulu.network

class DriverIdResponse
