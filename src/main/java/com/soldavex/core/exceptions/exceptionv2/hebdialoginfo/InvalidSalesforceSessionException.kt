/*
 * Defines an unchecked exception that carries no message or cause.
 */
package com.soldavex.core.exceptions.exceptionv2.hebdialoginfo

class InvalidSalesforceSessionException : RuntimeException()
