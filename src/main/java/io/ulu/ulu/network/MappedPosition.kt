package io.ulu.ulu.network

/**
 * HERE-style position; no field of it is read yet, so Gson skips its keys.
 */
class MappedPosition
