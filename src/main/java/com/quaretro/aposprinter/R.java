package com.quaretro.aposprinter;

/**
 * Resource ID constants.
 */
public final class R {
}
