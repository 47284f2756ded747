/*
 * Builds an HTML page that shows a store map SVG and, once loaded, marks where a product sits on
 * it. annotateSvg turns null location values into empty strings and escapes each with escapeJs
 * into a JavaScript string variable. It places the SVG markup as given inside the body's div, or
 * an empty div when svg is null. The page's onload script tries an exact pin on a matching 'psa'
 * element, a red highlight of the matching 'ckb-fixture' aisle, and a translucent circle at a
 * named landmark. It calls Android.notifyCannotFindProductLocation, which the page expects a host
 * object named Android to provide, only when the highlight and the landmark search both fail.
 */
package com.soldavex.myproducts.models

import java.util.Locale

/**
 * Holds no state; each annotateSvg call builds its page only from its arguments.
 */
object UseCaseSvg {

    //  Wraps the map SVG in an HTML page whose JavaScript marks the product's location on the map,
    //  calling back into the app when the product cannot be found.
    fun annotateSvg(
        svg: String?,
        mapAisle: String?,
        mapArea: String?,
        mapSide: String?,
        mapSection: String?,
        mapLandmarkName: String?
    ): String {
        // Null values become empty strings so the script always defines every variable. An empty
        // value still goes into the XPath filters: aisle '' yields [@aisle=''], which matches only
        // elements carrying an empty aisle attribute. That search step therefore finds nothing
        // unless such elements exist, and the script moves on to its next fallback.
        val aisle = mapAisle ?: ""
        val area = mapArea ?: ""
        val side = mapSide ?: ""
        // Section narrows only pinExactLocation. highlightAisle matches on aisle, area and side
        // alone, so it can still succeed when no 'psa' element has the given section.
        val section = mapSection ?: ""
        // Only the landmark name is lowercased, using Locale.US so the result does not change with
        // the device locale. For example, "Checkout" becomes "checkout". pinApproximateLocation
        // compares it exactly against landmark-name, so it only matches attributes written in
        // lowercase.
        val landmarkName = mapLandmarkName?.lowercase(Locale.US) ?: ""

        // The page is a raw triple-quoted string without trimIndent, so it keeps its leading
        // newline and indentation, and only the ${} expressions are substituted. In onload, a
        // successful exact pin is followed by highlightAisle. Otherwise highlightAisle runs first,
        // and because && short-circuits, pinApproximateLocation runs only if that highlight fails.
        // The pin image is offset so its bottom centre sits on the fixture's x,y: with x=1000,
        // y=500 and a 184 by 220 pin, it is placed at 908, 280. A landmark match draws a red
        // circle of radius 700 at 0.25 opacity.
        return """
    <!DOCTYPE html>
    <html>
        <head>

        <!-- INJECT NATIVE CODE -->
        <script type="text/javascript">
            var aisle = '${escapeJs(aisle)}';
            var area = '${escapeJs(area)}';
            var side = '${escapeJs(side)}';
            var section = '${escapeJs(section)}';
            var landmarkName = '${escapeJs(landmarkName)}';

            function cannotFindProduct() {
                Android.notifyCannotFindProductLocation();
            }
        </script>
        <!-- INJECT NATIVE CODE -->


        <meta name="viewport" content="width=device-width, maximum-scale=10, shrink-to-fit=YES">
        <style type="text/css" >
            svg {
                overflow:visible;
            }
            body > div > svg {
                display: inline;
                height: auto;
                max-width: 120%;
            }
            text {
                font-family: system-ui, -apple-system, BlinkMacSystemFont, "Helvetica Neue", sans-serif;
            }
            polygon.ckb-fixture {
                stroke: dimgray;
                fill: white;
            }
            polygon.combined-fixture {
               stroke: gray;
               fill: white;
            }
            polygon {
               stroke-width: 5pt;
            }
            polygon.transparent {
                stroke-opacity: 0.0;
                fill-opacity: 0.0;
            }
            circle.aisle-label-circle {
                fill: gray;
                stroke: gray;
                stroke-width: 32px;
            }
            text.aisle-label {
                fill: white;
                font-weight: 800;
                font-size: 40px;
                baseline-shift: -8px;
            }
            text.area-label {
                fill: red;
                font-variant: small-caps;
                font-weight: 800;
                font-size: xx-large;
            }
            text.frontdoor-label {
                fill: blue;
                font-variant: small-caps;
                font-weight: 800;
                font-size: xx-large;
            }
            text.landmark-legend {
                visibility: hidden;
            }
            polygon.landmarker {
                visibility: hidden;
            }
            circle.approx-landmark-pin {
                fill: red;
                opacity: 0.25;
            }
        </style>
        <script type="text/javascript">
            window.onload = function() {

                function pinExactLocation() {
                    //  Look for this product on the map based on its xpath (we use the first one found)
                    var xpath = "//*[contains(@class, 'psa')][@aisle='" + aisle + "'][@area='" + area + "'][@side='" + side + "'][@section='" + section + "']";
                    var matchingElement = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

                    if (matchingElement) {
                        var locationPinHeight = 220;
                        var locationPinWidth = 184;
                        // Insert the location pin SVG
                        const svgElement = document.querySelector('body > div > svg > g')

                        // Place the pin on the product fixture, adjusting x,y based on the size of the pin SVG
                        var newX = matchingElement.getAttribute("x") - (locationPinWidth/2);
                        var newY = matchingElement.getAttribute("y") - (locationPinHeight);

                        var svgLocationPin = '<svg><image x="' + newX + '" y="' + newY + '" height="' + locationPinHeight + '" xlink:href="data:image/svg+xml;base64,PHN2ZyB3aWR0aD0iMjAiIGhlaWdodD0iMjQiIHZpZXdCb3g9IjAgMCAyMCAyNCIgZmlsbD0ibm9uZSIgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIj4KPG1hc2sgaWQ9InBhdGgtMS1vdXRzaWRlLTEiIG1hc2tVbml0cz0idXNlclNwYWNlT25Vc2UiIHg9IjAiIHk9IjAiIHdpZHRoPSIyMCIgaGVpZ2h0PSIyNCIgZmlsbD0iYmxhY2siPgo8cmVjdCBmaWxsPSJ3aGl0ZSIgd2lkdGg9IjIwIiBoZWlnaHQ9IjI0Ii8+CjxwYXRoIGZpbGwtcnVsZT0iZXZlbm9kZCIgY2xpcC1ydWxlPSJldmVub2RkIiBkPSJNMTggOS43Nzc3OEMxOCAxNC4zODMxIDEyLjUwMjcgMTkuNzUxOSAxMC42MjIxIDIxLjQ1MzhDMTAuMjY0MiAyMS43Nzc3IDkuNzM1ODUgMjEuNzc3NyA5LjM3NzkyIDIxLjQ1MzhDNy40OTczNSAxOS43NTE5IDIgMTQuMzgzMSAyIDkuNzc3NzhDMiA1LjMzMzMzIDUuNTgxNzIgMiAxMCAyQzE0LjQxODMgMiAxOCA1LjMzMzMzIDE4IDkuNzc3NzhaTTEzIDEwQzEzIDExLjY1NjkgMTEuNjU2OSAxMyAxMCAxM0M4LjM0MzE1IDEzIDcgMTEuNjU2OSA3IDEwQzcgOC4zNDMxNSA4LjM0MzE1IDcgMTAgN0MxMS42NTY5IDcgMTMgOC4zNDMxNSAxMyAxMFoiLz4KPC9tYXNrPgo8cGF0aCBmaWxsLXJ1bGU9ImV2ZW5vZGQiIGNsaXAtcnVsZT0iZXZlbm9kZCIgZD0iTTE4IDkuNzc3NzhDMTggMTQuMzgzMSAxMi41MDI3IDE5Ljc1MTkgMTAuNjIyMSAyMS40NTM4QzEwLjI2NDIgMjEuNzc3NyA5LjczNTg1IDIxLjc3NzcgOS4zNzc5MiAyMS40NTM4QzcuNDk3MzUgMTkuNzUxOSAyIDE0LjM4MzEgMiA5Ljc3Nzc4QzIgNS4zMzMzMyA1LjU4MTcyIDIgMTAgMkMxNC40MTgzIDIgMTggNS4zMzMzMyAxOCA5Ljc3Nzc4Wk0xMyAxMEMxMyAxMS42NTY5IDExLjY1NjkgMTMgMTAgMTNDOC4zNDMxNSAxMyA3IDExLjY1NjkgNyAxMEM3IDguMzQzMTUgOC4zNDMxNSA3IDEwIDdDMTEuNjU2OSA3IDEzIDguMzQzMTUgMTMgMTBaIiBmaWxsPSIjREMyOTFFIi8+CjxwYXRoIGQ9Ik0xMC42MjIxIDIxLjQ1MzhMOS4yODAwOCAxOS45NzA5TDkuMjgwMDcgMTkuOTcwOUwxMC42MjIxIDIxLjQ1MzhaTTkuMzc3OTIgMjEuNDUzOEwxMC43MTk5IDE5Ljk3MDlIMTAuNzE5OUw5LjM3NzkyIDIxLjQ1MzhaTTExLjk2NDEgMjIuOTM2N0MxMi45NDc1IDIyLjA0NjcgMTQuODk1IDIwLjE4MzMgMTYuNjEyMSAxNy45MTAxQzE4LjI2NzUgMTUuNzE4NiAyMCAxMi43NzMzIDIwIDkuNzc3NzhIMTZDMTYgMTEuMzg3NiAxNC45ODM4IDEzLjQyOTMgMTMuNDIwNCAxNS40OTkxQzExLjkxODcgMTcuNDg3MSAxMC4xNzcyIDE5LjE1OSA5LjI4MDA4IDE5Ljk3MDlMMTEuOTY0MSAyMi45MzY3Wk04LjAzNTkyIDIyLjkzNjdDOS4xNTU2OSAyMy45NTAxIDEwLjg0NDMgMjMuOTUwMSAxMS45NjQxIDIyLjkzNjdMOS4yODAwNyAxOS45NzA5QzkuNjgzOTkgMTkuNjA1NCAxMC4zMTYgMTkuNjA1NCAxMC43MTk5IDE5Ljk3MDlMOC4wMzU5MiAyMi45MzY3Wk0wIDkuNzc3NzhDMCAxMi43NzMzIDEuNzMyNTEgMTUuNzE4NiAzLjM4Nzg3IDE3LjkxMDFDNS4xMDUgMjAuMTgzMyA3LjA1MjUgMjIuMDQ2NyA4LjAzNTkyIDIyLjkzNjdMMTAuNzE5OSAxOS45NzA5QzkuODIyNzggMTkuMTU5IDguMDgxMzEgMTcuNDg3MSA2LjU3OTYyIDE1LjQ5OTFDNS4wMTYxNiAxMy40MjkzIDQgMTEuMzg3NiA0IDkuNzc3NzhIMFpNMTAgMEM0LjU1NjE2IDAgMCA0LjE1MTM4IDAgOS43Nzc3OEg0QzQgNi41MTUyOCA2LjYwNzI5IDQgMTAgNFYwWk0yMCA5Ljc3Nzc4QzIwIDQuMTUxMzggMTUuNDQzOCAwIDEwIDBWNEMxMy4zOTI3IDQgMTYgNi41MTUyOCAxNiA5Ljc3Nzc4SDIwWk0xMCAxNUMxMi43NjE0IDE1IDE1IDEyLjc2MTQgMTUgMTBIMTFDMTEgMTAuNTUyMyAxMC41NTIzIDExIDEwIDExVjE1Wk01IDEwQzUgMTIuNzYxNCA3LjIzODU4IDE1IDEwIDE1VjExQzkuNDQ3NzIgMTEgOSAxMC41NTIzIDkgMTBINVpNMTAgNUM3LjIzODU4IDUgNSA3LjIzODU4IDUgMTBIOUM5IDkuNDQ3NzIgOS40NDc3MiA5IDEwIDlWNVpNMTUgMTBDMTUgNy4yMzg1OCAxMi43NjE0IDUgMTAgNVY5QzEwLjU1MjMgOSAxMSA5LjQ0NzcyIDExIDEwSDE1WiIgZmlsbD0id2hpdGUiIG1hc2s9InVybCgjcGF0aC0xLW91dHNpZGUtMSkiLz4KPC9zdmc+Cg=="/></svg>'

                        svgElement.insertAdjacentHTML("beforeend", svgLocationPin);
                        return true;
                    } else {
                        return false;
                    }
                }

                function highlightAisle() {
                    var xpath = "//*[contains(@class, 'ckb-fixture')][@aisle='" + aisle + "'][@area='" + area + "'][@side='" + side + "']";
                    var matchingElement = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

                    var styles = `
                        polygon.ckb-fixture[aisle='` + aisle + `'][area='` + area + `'][side='` + side + `'] {
                            fill: red;
                            fill-opacity: 1.0;
                        }
                    `
                    if (matchingElement) {
                        var styleSheet = document.createElement("style");
                        styleSheet.type = "text/css";
                        styleSheet.innerText = styles;
                        document.head.appendChild(styleSheet);
                        return true;
                    } else {
                        return false;
                    }
                }

                function pinApproximateLocation() {
                    //  Look for this product on the map based on its xpath (we use the first one found)
                    var xpath = "//*[contains(@class, 'landmarker')][@landmark-name='" + landmarkName + "']";
                    var matchingElement = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

                    if (matchingElement) {

                        const svgElement = document.querySelector('body > div > svg > g')

                        // Place the pin on the landmark approx center x,y
                        var newX = matchingElement.getAttribute("approx-center-x");
                        var newY = matchingElement.getAttribute("approx-center-y");

                        var approximateLocationCircle = '<circle class="approx-landmark-pin" cx="' + newX + '" cy="' +  newY + '" r="700"/>'

                        svgElement.insertAdjacentHTML("beforeend", approximateLocationCircle);
                        return true;
                    } else {
                        return false;
                    }
                }

                if (pinExactLocation()) {
                    highlightAisle()
                } else if (highlightAisle() == false && pinApproximateLocation() == false) {
                    cannotFindProduct()
                }
            };
        </script>
    </head>
    <body>
        <div>
            ${svg ?: ""}
        </div>
    </body>
</html>
      """
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal within a <script> block
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("<", "\\x3C")
}
