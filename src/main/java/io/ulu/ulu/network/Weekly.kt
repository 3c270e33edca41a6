/*
 * A PeriodScores subtype that adds no fields or behavior.
 */
package io.ulu.ulu.network

class Weekly : PeriodScores() {}
