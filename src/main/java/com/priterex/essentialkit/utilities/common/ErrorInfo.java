/*
 * Immutable error value; code is typed Object so that each feature can store its own enum there,
 * as the update feature does with AppUpdaterErrorCode.
 */
package com.priterex.essentialkit.utilities.common;

/**
 * Error handed to a feature's callback: a feature's error code and its description.
 */
public class ErrorInfo {

    public final Object code;

    public final String description;

    public ErrorInfo(Object code, String description) {
        this.code = code;
        this.description = description;
    }
}
