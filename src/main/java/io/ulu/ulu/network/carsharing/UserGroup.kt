package io.ulu.ulu.network.carsharing

/**
 * No field of it is read yet, so Gson skips the object's keys.
 */
class UserGroup
