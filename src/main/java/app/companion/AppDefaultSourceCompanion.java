package app.companion;

/**
 * Companion of AppDefaultSource; LoginViewModel locks on it while it creates the shared source.
 */
public final class AppDefaultSourceCompanion {
}
