package preferences

/** The passenger's preferences; the home map holds them and reads none yet. */
class UserPreferences
