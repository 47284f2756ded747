package com.soldavex.core.exceptions.exceptionv2

/**
 * A representation of a business logic error.
 * This is useful when attempting to display user error in a consistent UX fashion.
 *
 * For example, if a hypothetical GraphQL API were to return two 'errors' in the body of its response,
 * it may be useful to map that into an exception so that the application can handel that as a business logic exception,
 * rather than an exception that might be more representative of a fallback or generic error case.
 */
open class BusinessLogicError(message: String = "") : Exception(message)
