/*
 * Adds no members; all fields and behaviour come from PeriodScores.
 */
package io.ulu.ulu.network

class Monthly : PeriodScores()
