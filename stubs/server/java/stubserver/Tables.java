// Data of the stand-in server: named tables of rows (column -> text) read from a plain-text seed, changed in memory.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Seed format: "[table]", then a line of column names, then one line per row; cells are split by '|' and trimmed.
 * Blank lines and lines starting with '#' are skipped; "{self}" stands for the server's own "127.0.0.1:port".
 */
public class Tables {
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** This server's own address, "127.0.0.1:port". */
    public final String self;

    Tables(Path seed, String self) throws IOException {
        this.self = self;
        List<Map<String, String>> rows = null;
        String[] cols = null;
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                rows = rows(line.substring(1, line.length() - 1).trim());
                cols = null;
            } else if (cols == null) {
                cols = split(line);
            } else {
                String[] v = split(line.replace("{self}", self));
                Map<String, String> r = new LinkedHashMap<>();
                for (int i = 0; i < cols.length; i++) r.put(cols[i], i < v.length ? v[i] : "");
                rows.add(r);
            }
        }
    }

    private static String[] split(String line) {
        String[] a = line.split("\\|", -1);
        for (int i = 0; i < a.length; i++) a[i] = a[i].trim();
        return a;
    }

    /** The rows of a table (a new, empty table if the seed has none); write methods change this list. */
    public List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows whose columns equal the given column, value pairs. */
    public List<Map<String, String>> find(String table, String... colVal) {
        List<Map<String, String>> l = new ArrayList<>();
        next:
        for (Map<String, String> r : rows(table)) {
            for (int i = 0; i < colVal.length; i += 2) if (!Objects.equals(r.get(colVal[i]), colVal[i + 1])) continue next;
            l.add(r);
        }
        return l;
    }

    /** The first row found, or null. */
    public Map<String, String> first(String table, String... colVal) {
        List<Map<String, String>> l = find(table, colVal);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The value of a key in table "settings" (columns key, value), "" if unset. */
    public String setting(String key) {
        Map<String, String> r = first("settings", "key", key);
        return r == null ? "" : r.get("value");
    }
}
