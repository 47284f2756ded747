/*
 * Checks that annotateSvg embeds the SVG in the page and writes shelf values as escaped JavaScript
 * string literals.
 */
package com.soldavex.myproducts

import com.soldavex.myproducts.models.UseCaseSvg
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UseCaseSvgTest {
    @Test
    fun mapIsEmbeddedAndShelfValuesCannotLeaveTheirScriptStrings() {
        val page = UseCaseSvg.annotateSvg("<svg><g/></svg>", "12", "GROCERY", "L'</script><b>", null, null)

        assertTrue(page.contains("<div>\n            <svg><g/></svg>\n        </div>"))
        assertTrue(page.contains("var aisle = '12';"))
        // The quote gets a backslash and each '<' becomes \x3C, so the value can close neither its
        // string nor the script block. The null section becomes ''.
        assertTrue(page.contains("var side = 'L\\'\\x3C/script>\\x3Cb>';"))
        assertTrue(page.contains("var section = '';"))
        assertFalse(page.contains("L'</script>"))
    }
}
