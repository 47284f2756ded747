/*
 * Size options for DlsCard: SMALL wraps its content, while LARGE fills the width.
 */
package com.soldavex.core.compose.dlscard

enum class DlsCardType {

    SMALL,
    LARGE
}
