/*
 * Holds the page address that opens a new asset record form.
 */
package com.soldavex.assettransfer

const val ASSET_TRANSFER_ADD_ASSET_URL = "https://org.lightning.example/lightning/o/FMAC_Asset__c/new"
