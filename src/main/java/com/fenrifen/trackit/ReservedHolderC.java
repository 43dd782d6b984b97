package com.fenrifen.trackit;

// Intentionally empty.
public final class ReservedHolderC {
}
