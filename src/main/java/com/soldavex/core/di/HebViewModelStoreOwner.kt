/*
 * Declares an empty class with no members or behavior of its own.
 */
package com.soldavex.core.di

class HebViewModelStoreOwner
