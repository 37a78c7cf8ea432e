/*
 * Pairs a rule set with a list of history entries.
 */
package com.melnefen.torvitix.attendance.bean

data class rulesMounth(var rules : clockRules, val mhitsory:ArrayList<clockHistory>)
