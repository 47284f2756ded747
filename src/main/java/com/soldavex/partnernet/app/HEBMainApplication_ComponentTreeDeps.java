/*
 * Declares an empty final class with no fields, methods or behaviour of its own.
 */
package com.soldavex.partnernet.app;

public final class HEBMainApplication_ComponentTreeDeps {
}
