/*
 * Declares an unchecked exception that carries only a message.
 */
package com.soldavex.core.exceptions.exceptionv2

class ProductNotFoundException(message: String) : RuntimeException(message)
