/*
 * Adds no members; every field comes from PeriodScores.
 */
package io.ulu.ulu.network

class Total : PeriodScores()
