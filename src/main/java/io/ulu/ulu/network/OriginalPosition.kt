package io.ulu.ulu.network

/** The HERE "OriginalPosition" object has the same shape as "MappedPosition". */
typealias OriginalPosition = MappedPosition
