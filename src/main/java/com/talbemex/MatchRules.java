/*
 * Turns a JSON object into three string lists taken from its "matches", "contains" and
 * "startsWith" arrays, and exposes each list through a getter. The lists are built once in the
 * constructor and the getters return those same instances, so every caller shares them.
 */
package com.talbemex;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchRules {

    private List matches;
    private List contains;
    private List startsWith;

    MatchRules(JSONObject matchRulesJson) {
        JSONArray matchesArray = JsonUtils.getJsonArray("matches", matchRulesJson);
        JSONArray containsArray = JsonUtils.getJsonArray("contains", matchRulesJson);
        JSONArray startsWithArray = JsonUtils.getJsonArray("startsWith", matchRulesJson);

        matches = JsonUtils.toStringList(matchesArray);
        contains = JsonUtils.toStringList(containsArray);
        startsWith = JsonUtils.toStringList(startsWithArray);
    }

    public List getMatches() {
        return matches;
    }

    public List getContains() {
        return contains;
    }

    public List getStartsWith() {
        return startsWith;
    }

}
