// Part of the backend stand-in (Salesforce REST): evaluates the SOQL the app sends over the in-memory
// records: SELECT fields (with relationship paths such as Owner.Name or Notification__r.Title__c) FROM
// type [WHERE =, !=, <, >, <=, >=, [NOT] IN, LIKE, INCLUDES, EXCLUDES with AND / OR / NOT / parentheses;
// strings, numbers, true, false, null, TODAY, YESTERDAY, LAST_N_DAYS:n] [ORDER BY ...] [LIMIT n] [OFFSET n].
// Also the SOSL form FIND {text} [IN NAME|ALL FIELDS] RETURNING Type (fields), ... [LIMIT n].
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Items must be plain field or relationship paths: COUNT(), a parenthesized subquery or TYPEOF,
 * which Salesforce accepts, fail here as MALFORMED_QUERY.
 */
final class Soql {
    private static final Pattern TOKEN = Pattern.compile(
        "\\s*(?:'(?:\\\\.|[^'\\\\])*'|-?\\d+(?:\\.\\d+)?(?![\\w.])|[\\w.:]+|!=|<>|<=|>=|[=<>(),])");
    private static final Pattern NAME = Pattern.compile("[A-Za-z][\\w.]*");
    private static final Pattern SOSL = Pattern.compile(
        "(?is)\\s*FIND\\s*\\{(.*)}\\s*(?:IN\\s+(\\w+)\\s+FIELDS\\s*)?RETURNING\\s+(.*?)(?:\\s+LIMIT\\s+(\\d+))?\\s*");

    static final class Error extends RuntimeException {
        final String code;

        Error(String code, String message) { super(message); this.code = code; }
    }

    private final Records db;
    private final List<String> tokens = new ArrayList<>();
    private int pos;

    private Soql(Records db, String text) {
        this.db = db;
        Matcher m = TOKEN.matcher(text);
        int at = 0;
        while (m.find(at) && m.start() == at) {
            tokens.add(m.group().trim());
            at = m.end();
        }
        if (!text.substring(at).isBlank()) throw malformed("unexpected text: " + text.substring(at).trim());
    }

    static JsonObject query(Records db, String soql) {
        Soql p = new Soql(db, soql);
        p.expect("SELECT");
        List<String> fields = new ArrayList<>();
        do fields.add(p.name()); while (p.accept(","));
        p.expect("FROM");
        String type = p.name();
        Predicate<JsonObject> where = p.accept("WHERE") ? p.or() : r -> true;
        Comparator<JsonObject> order = null;
        if (p.accept("ORDER")) {
            p.expect("BY");
            order = p.orderBy();
        }
        long limit = p.accept("LIMIT") ? p.count() : Long.MAX_VALUE;
        // OFFSET has no upper bound here, while Salesforce rejects offsets above 2,000.
        long offset = p.accept("OFFSET") ? p.count() : 0;
        // GROUP BY, FOR UPDATE and other trailing clauses that Salesforce allows stop here as
        // MALFORMED_QUERY.
        if (p.pos < p.tokens.size()) throw malformed("unexpected token: " + p.tokens.get(p.pos));
        Stream<JsonObject> found = db.of(type).stream().filter(where);
        if (order != null) found = found.sorted(order);
        JsonArray records = new JsonArray();
        found.skip(offset).limit(limit).forEach(r -> records.add(p.select(r, fields)));
        JsonObject result = new JsonObject();
        result.addProperty("totalSize", records.size());
        // Always true, with every match in this one response; Salesforce splits large results into
        // batches, sets done to false and gives a nextRecordsUrl for the rest.
        result.addProperty("done", true);
        result.add("records", records);
        return result;
    }

    static JsonObject search(Records db, String sosl) {
        Matcher m = SOSL.matcher(sosl);
        if (!m.matches()) throw new Error("MALFORMED_SEARCH", "not a FIND ... RETURNING search");
        String text = m.group(1).trim();
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) text = text.substring(1, text.length() - 1);
        String term = text.replaceAll("\\\\(.)", "$1").toLowerCase();
        // Only IN NAME FIELDS narrows the search; IN EMAIL, PHONE or SIDEBAR FIELDS searches every
        // field here, while Salesforce keeps to the named group.
        boolean nameOnly = "NAME".equalsIgnoreCase(m.group(2));
        long limit = m.group(4) == null ? Long.MAX_VALUE : Long.parseLong(m.group(4));
        Soql p = new Soql(db, "");
        JsonArray found = new JsonArray();
        Matcher returning = Pattern.compile("(\\w+)\\s*(?:\\(([^)]*)\\))?").matcher(m.group(3));
        while (returning.find()) {
            List<String> fields = returning.group(2) == null ? List.of("Id")
                : Arrays.stream(returning.group(2).split(",")).map(String::trim).collect(Collectors.toList());
            for (JsonObject record : db.of(returning.group(1))) {
                if (found.size() >= limit) break;
                // Any case-insensitive substring of any primitive field is a hit, so ana matches
                // Banana; Salesforce matches whole terms and reads * and ? as wildcards, which are
                // literal characters here.
                boolean hit = record.entrySet().stream().anyMatch(e -> (!nameOnly || e.getKey().equalsIgnoreCase("Name"))
                    && e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase().contains(term));
                if (hit) found.add(p.select(record, fields));
            }
        }
        JsonObject result = new JsonObject();
        result.add("searchRecords", found);
        return result;
    }

    // ---- WHERE
    private Predicate<JsonObject> or() {
        Predicate<JsonObject> p = and();
        while (accept("OR")) p = p.or(and());
        return p;
    }

    private Predicate<JsonObject> and() {
        Predicate<JsonObject> p = not();
        while (accept("AND")) p = p.and(not());
        return p;
    }

    private Predicate<JsonObject> not() {
        if (accept("NOT")) return not().negate();
        if (accept("(")) {
            Predicate<JsonObject> p = or();
            expect(")");
            return p;
        }
        String field = name();
        if (accept("NOT")) {
            expect("IN");
            return in(field).negate();
        }
        if (accept("IN")) return in(field);
        if (accept("LIKE")) {
            Pattern like = like(((JsonElement) literal()).getAsString());
            return r -> {
                JsonPrimitive v = primitive(get(r, field));
                return v != null && like.matcher(v.getAsString()).matches();
            };
        }
        boolean includes = accept("INCLUDES");
        if (includes || accept("EXCLUDES")) {
            List<JsonElement> values = list();
            Predicate<JsonObject> p = r -> {
                JsonPrimitive v = primitive(get(r, field));
                Set<String> chosen = v == null ? Set.of() : parts(v.getAsString());
                return values.stream().anyMatch(x -> chosen.containsAll(parts(x.getAsString())));
            };
            return includes ? p : p.negate();
        }
        String op = next();
        Object value = literal();
        switch (op) {
            // A quoted number against a number field, as in Order__c = '2', compares numerically
            // here; Salesforce rejects a quoted value for a number field.
            case "=": return r -> value == JsonNull.INSTANCE ? get(r, field) == null : Objects.equals(compare(get(r, field), value), 0);
            case "!=": case "<>": return r -> value == JsonNull.INSTANCE ? get(r, field) != null : !Objects.equals(compare(get(r, field), value), 0);
            case "<": return r -> test(compare(get(r, field), value), c -> c < 0);
            case ">": return r -> test(compare(get(r, field), value), c -> c > 0);
            case "<=": return r -> test(compare(get(r, field), value), c -> c <= 0);
            case ">=": return r -> test(compare(get(r, field), value), c -> c >= 0);
            default: throw malformed("unknown operator " + op);
        }
    }

    private Predicate<JsonObject> in(String field) {
        List<JsonElement> values = list();
        return r -> values.stream().anyMatch(v -> Objects.equals(compare(get(r, field), v), 0));
    }

    private List<JsonElement> list() {
        expect("(");
        List<JsonElement> values = new ArrayList<>();
        do values.add((JsonElement) literal()); while (accept(","));
        expect(")");
        return values;
    }

    /** A JsonElement, or for a date literal the LocalDate[]{first, last} range it stands for. */
    private Object literal() {
        String t = next();
        // A backslash is dropped before any character but % or _, which are kept for LIKE, so
        // backslash-n gives the letter n; Salesforce reads it as a newline.
        if (t.startsWith("'")) return new JsonPrimitive(t.substring(1, t.length() - 1).replaceAll("\\\\([^%_])", "$1"));
        if (t.matches("-?\\d.*")) return new JsonPrimitive(new BigDecimal(t));
        if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) return new JsonPrimitive(Boolean.parseBoolean(t));
        if (t.equalsIgnoreCase("null")) return JsonNull.INSTANCE;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (t.equalsIgnoreCase("TODAY")) return new LocalDate[] {today, today};
        if (t.equalsIgnoreCase("YESTERDAY")) return new LocalDate[] {today.minusDays(1), today.minusDays(1)};
        if (t.toUpperCase().startsWith("LAST_N_DAYS:")) return new LocalDate[] {today.minusDays(Long.parseLong(t.substring(12))), today};
        throw malformed("unexpected value " + t);
    }

    private static Pattern like(String pattern) {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\\' && i + 1 < pattern.length()) re.append(Pattern.quote(String.valueOf(pattern.charAt(++i))));
            else re.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    private static Set<String> parts(String multiPicklist) {
        Set<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (String s : multiPicklist.split(";")) set.add(s.trim());
        return set;
    }

    private static boolean test(Integer c, Predicate<Integer> p) { return c != null && p.test(c); }

    /** Compares a field value with a literal as SOQL does (text case-insensitively); null when either is empty. */
    private static Integer compare(JsonElement field, Object value) {
        JsonPrimitive a = primitive(field);
        if (a == null) return null;
        if (value instanceof LocalDate[]) {
            LocalDate[] range = (LocalDate[]) value;
            LocalDate d;
            try {
                d = LocalDate.parse(a.getAsString().substring(0, 10));
            } catch (RuntimeException e) {
                return null;
            }
            return d.isBefore(range[0]) ? -1 : d.isAfter(range[1]) ? 1 : 0;
        }
        JsonPrimitive b = primitive((JsonElement) value);
        return b == null ? null : compare(a, b);
    }

    private static int compare(JsonPrimitive a, JsonPrimitive b) {
        BigDecimal x = number(a), y = number(b);
        if (x != null && y != null && (a.isNumber() || b.isNumber())) return x.compareTo(y);
        return a.getAsString().compareToIgnoreCase(b.getAsString());
    }

    private static BigDecimal number(JsonPrimitive p) {
        try {
            return new BigDecimal(p.getAsString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonPrimitive primitive(JsonElement e) { return e != null && e.isJsonPrimitive() ? e.getAsJsonPrimitive() : null; }

    // ---- ORDER BY: nulls first ascending, last descending, unless NULLS FIRST / LAST says otherwise
    private Comparator<JsonObject> orderBy() {
        Comparator<JsonObject> order = null;
        do {
            String field = name();
            boolean desc = accept("DESC");
            if (!desc) accept("ASC");
            boolean nullsLast = accept("NULLS") ? next().equalsIgnoreCase("LAST") : desc;
            Comparator<JsonObject> c = (r1, r2) -> {
                JsonPrimitive a = primitive(get(r1, field)), b = primitive(get(r2, field));
                if (a == null || b == null) return a == b ? 0 : (a == null) == nullsLast ? 1 : -1;
                return desc ? compare(b, a) : compare(a, b);
            };
            order = order == null ? c : order.thenComparing(c);
        } while (accept(","));
        return order;
    }

    // ---- fields and relationships
    private JsonElement get(JsonObject record, String path) {
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length - 1 && record != null; i++) record = related(record, names[i]);
        return record == null ? null : Records.field(record, names[names.length - 1]);
    }

    /** The record a relationship names: a nested object, else the record whose Id is in X__c (for X__r) or XId. */
    private JsonObject related(JsonObject record, String relationship) {
        JsonElement nested = Records.field(record, relationship);
        if (nested != null && nested.isJsonObject()) return nested.getAsJsonObject();
        String lookup = relationship.toLowerCase().endsWith("__r")
            ? relationship.substring(0, relationship.length() - 1) + "c" : relationship + "Id";
        String id = Records.string(record, lookup);
        return id == null ? null : db.byId(id);
    }

    private JsonObject select(JsonObject record, List<String> fields) {
        JsonObject out = new JsonObject();
        if (record.has("attributes")) out.add("attributes", record.get("attributes"));
        for (String f : fields) put(out, record, f.split("\\."), 0);
        return out;
    }

    private void put(JsonObject out, JsonObject record, String[] names, int i) {
        String key = Records.key(record, names[i]);
        if (i == names.length - 1) {
            JsonElement value = Records.field(record, names[i]);
            out.add(key, value == null ? JsonNull.INSTANCE : value.deepCopy());
            return;
        }
        JsonObject related = related(record, names[i]);
        if (related == null) {
            out.add(key, JsonNull.INSTANCE);
            return;
        }
        if (!(out.get(key) instanceof JsonObject)) {
            JsonObject sub = new JsonObject();
            if (related.has("attributes")) sub.add("attributes", related.get("attributes"));
            out.add(key, sub);
        }
        put(out.getAsJsonObject(key), related, names, i + 1);
    }

    // ---- tokens
    private String next() {
        if (pos >= tokens.size()) throw malformed("unexpected end of query");
        return tokens.get(pos++);
    }

    private boolean accept(String keyword) {
        if (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(keyword)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String keyword) {
        if (!accept(keyword)) throw malformed("expected " + keyword + (pos < tokens.size() ? " at " + tokens.get(pos) : ""));
    }

    private String name() {
        String t = next();
        if (!NAME.matcher(t).matches()) throw malformed("expected a name at " + t);
        return t;
    }

    private long count() {
        String t = next();
        if (!t.matches("\\d+")) throw malformed("expected a number at " + t);
        return Long.parseLong(t);
    }

    private static Error malformed(String message) { return new Error("MALFORMED_QUERY", message); }
}
