/*
 * Declares one no-argument, no-result update method for classes to implement.
 */
package io.ulu.ulu.fragments;

public interface Updateable {
    void update();
}
