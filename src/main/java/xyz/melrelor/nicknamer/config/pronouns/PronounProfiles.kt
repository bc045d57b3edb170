package xyz.melrelor.nicknamer.config.pronouns

/**
 * A player's named pronouns profiles and the name of the selected one.
 */
data class PronounProfiles(val profiles: MutableMap<String, ArrayList<String>>, var currentProfile: String)
