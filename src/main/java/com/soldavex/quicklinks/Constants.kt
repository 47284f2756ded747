/*
 * Package names of the apps that the quick link entries point to.
 */
package com.soldavex.quicklinks

const val PACKAGE_HEB_GO = "com.soldavex.go"

const val PACKAGE_TRUE_TEXAS_BBQ = "com.soldavex.fos.texasbbq"

const val PACKAGE_MY_HEB = "com.soldavex.myheb"
