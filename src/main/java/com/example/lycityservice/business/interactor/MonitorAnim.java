/*
 * Declares one callback, Moitor, taking no arguments and returning nothing.
 */
package com.example.lycityservice.business.interactor;

public interface MonitorAnim {
    void Moitor();
}
