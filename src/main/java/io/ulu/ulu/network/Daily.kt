/*
 * Adds no members, so Gson fills only the fields that PeriodScores itself declares.
 */
package io.ulu.ulu.network

class Daily : PeriodScores() {

}
