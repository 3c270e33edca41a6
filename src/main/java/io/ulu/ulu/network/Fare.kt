package io.ulu.ulu.network

/**
 * No field of it is read yet, so Gson skips the object's keys.
 */
class Fare
