package app.defaults;

/**
 * The kinds of task whose default app is shown.
 */
public enum ShortcutType {
    HOME_LAUNCHER,
    VOICE_ASSISTANT,
    CONTACT,
    CALL_DIALER,
    MESSAGE,
    EMAIL_CLIENT,
    WEB_BROWSER,
    CLOCK,
    CALENDAR,
    OTHER,
    PHOTO_CAMERA,
    VIDEO_CAMERA,
    GALLERY,
    MUSIC_PLAYER,
    AUDIO_RECORD,
    MAP_VIEW,
    APP_MARKET,
    CAR_DOCK,
    FILE_EXPLORER,
    INPUT_METHOD
}
