/*
 * A file-private enum naming three navigation targets.
 */
package com.soldavex.returntool.view

private enum class Destination {
	FOCUSED_VIEW,
	START_SCANNING,
	SCAN_ITEMS
}
