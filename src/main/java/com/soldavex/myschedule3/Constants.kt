package com.soldavex.myschedule3

/**
 * First item in the list of the punches for any given shift card
 */
const val FIRST_ITEM_IN_PUNCH_ORDER = 0

/**
 * Second item in the list of the punches for any given shift card
 */
const val SECOND_ITEM_IN_PUNCH_ORDER = 1

/**
 * Third item in the list of the punches for any given shift card
 */
const val THIRD_ITEM_IN_PUNCH_ORDER = 2

/**
 * Fourth item in the list of the punches for any given shift card
 */
const val FOURTH_ITEM_IN_PUNCH_ORDER = 3

/**
 * The ID of the lunch start punch
 */
const val LUNCH_START_PUNCH_ID = 5

/**
 * The ID of the lunch end punch
 */
const val LUNCH_END_PUNCH_ID = 6

/**
 * The ID of the shift start punch
 */
const val SHIFT_START_PUNCH_ID = 1

/**
 * The ID of the shift end punch
 */
const val SHIFT_END_PUNCH_ID = 2

/**
 * The ID of the transition punch
 */
const val TRANSITION_PUNCH_ID = 9
