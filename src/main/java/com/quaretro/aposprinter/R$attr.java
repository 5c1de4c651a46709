package com.quaretro.aposprinter;

/**
 * Holds attribute resource IDs; it is empty because none are defined.
 */
public final class R$attr {
}
