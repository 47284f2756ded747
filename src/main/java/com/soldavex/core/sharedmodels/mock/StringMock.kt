package com.soldavex.core.sharedmodels.mock

import com.soldavex.core.extensions.MockValueParameters

/** The sample text previews and mocks use for a String field. */
fun String.Companion.mock(): String = MockValueParameters().stringMockVal

/** The sample number, as text, for a String field that holds a number. */
fun String.Companion.mockIntAsString(): String = MockValueParameters().intMockVal.toString()
