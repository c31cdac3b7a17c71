// Stand-in server's device web methods: a unit's devices and their channels, channel history, commands, device binding, places.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: devices (monitorid, monitorname, monitortype, monitortypename, userautoid, state, jd, wd), nodes (Node columns
 * per monitorid + node_id), hisdata (MonitorID, ChannelID, rq, val), alarms (alarm_sn, monitorid, userautoid, node_num,
 * state = tmp/true/false/fault_tmp/fault, AlarmInfo columns), polling (the commands sent), notify (userautoid, tel, date),
 * units (UserBaseInfo columns), places (UserPlaceInfo columns), placemonitors (place_id, monitorid, monitorAddress),
 * points (the bound points of insertNode).
 */
final class NodeMethods {
    private static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.add("getHomeUnitAlarmInfo", (p, t) -> list(page(alarms(t, a -> a.get("userautoid").equals(p.get("userautoid"))), p)));
        // Unhandled alarms of one device.
        s.add("getMonitorAlarm", (p, t) -> list(page(alarms(t, a -> a.get("monitorid").equals(p.get("monitorid"))
                && a.get("state").endsWith("tmp")), p)));
        s.add("getMonitorNodeList", (p, t) -> list(t.find("nodes", "monitorid", p.get("monitorid"))));
        s.add("getMonitorNodeInfo", (p, t) -> list(t.find("nodes", "monitorid", p.get("monitorid"))));
        // The time of the device's last command, as "yyyy/M/d HH:mm:ss".
        s.add("getMonitorTop1Alarm", (p, t) -> t.find("polling", "monitorid", p.get("monitorid")).stream()
                .map(r -> r.get("create_time")).max(Comparator.naturalOrder())
                .map(c -> LocalDateTime.parse(c, SEC).format(DateTimeFormatter.ofPattern("yyyy/M/d HH:mm:ss"))).orElse("no_alarm"));
        s.add("updateMonitorTude", (p, t) -> {
            Map<String, String> d = t.first("devices", "monitorid", p.get("monitorid"));
            if (d == null) return "false";
            d.put("jd", p.get("jd"));
            d.put("wd", p.get("wd"));
            return "success";
        });
        s.add("getMonitorInfo", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> d : t.find("devices", "userautoid", p.get("userautoid"))) {
                Map<String, Object> r = new LinkedHashMap<>(d);
                List<Map<String, String>> nl = new ArrayList<>(), sl = new ArrayList<>();
                for (Map<String, String> n : t.find("nodes", "monitorid", d.get("monitorid"))) {
                    nl.add(pair("node_num", n.get("node_id"), "num", String.valueOf(alarms(t, a -> a.get("monitorid").equals(d.get("monitorid"))
                            && n.get("node_id").equals(a.get("node_num"))).size())));
                    sl.add(pair("num", n.get("node_id"), "state", n.get("currentState")));
                }
                r.put("nlist", nl);
                r.put("slist", sl);
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("deleteMonitor", (p, t) -> t.rows("devices").removeAll(t.find("devices", "monitorid", p.get("monitorid"))) ? "true" : "false");
        s.add("operateUnitBusinessHours", (p, t) -> {
            Map<String, String> u = t.first("units", "userautoid", p.get("userautoid"));
            if (u == null) return "false";
            u.put("signdate", p.get("s_date") == null ? "" : p.get("s_date"));
            u.put("enddate", p.get("e_date") == null ? "" : p.get("e_date"));
            return "true";
        });
        s.add("getUnitNotificationInfo", (p, t) -> {
            Map<String, String> n = t.first("notify", "userautoid", p.get("userautoid"));
            return n == null ? "empty" : StubServer.json(pair("date", n.get("date"), "tel", n.get("tel")));
        });
        s.add("operateUnitNotificationPerson", (p, t) -> {
            if (t.first("units", "userautoid", p.get("userautoid")) == null || !p.get("phone").matches("\\d{5,}")) return "false";
            t.rows("notify").removeAll(t.find("notify", "userautoid", p.get("userautoid")));
            Map<String, String> n = pair("userautoid", p.get("userautoid"), "tel", p.get("phone"));
            n.put("date", p.get("date"));
            n.put("userAccount", p.get("userAccount"));
            t.rows("notify").add(n);
            return "true";
        });
        s.add("getCFS_mnl_qx", (p, t) -> {
            StringBuilder b = new StringBuilder("<NewDataSet>");
            for (Map<String, String> r : t.find("hisdata", "MonitorID", p.get("MonitorID"), "ChannelID", p.get("ChannelID")))
                b.append(StubServer.rec("cfsfatdaily", r));
            return b.append("</NewDataSet>").toString();
        });
        s.add("resettingNode", (p, t) -> {
            Map<String, String> n = t.first("nodes", "monitorid", p.get("monitorid"), "node_id", p.get("node_id"));
            if (n == null) return "false";
            n.put("currentState", "正常");
            return "true";
        });
        // "un_exist" while no unit has bound the device number.
        s.add("getMonitorIDCount", (p, t) -> t.first("devices", "monitorid", p.get("monitorid")) == null ? "un_exist" : "exist");
        // A scanned "number imei ..." binds the number.
        s.add("insertMonitor", (p, t) -> {
            if (t.first("units", "userautoid", p.get("userautoid")) == null) return "false";
            String id = p.get("monitorid").split(" ")[0];
            Map<String, String> d = t.first("devices", "monitorid", id);
            if (d != null && !d.get("userautoid").equals(p.get("userautoid"))) return "exist";
            // the type's name as the devices of that type carry it
            Map<String, String> k = t.first("devices", "monitortype", p.get("monitortype"));
            if (d == null) t.rows("devices").add(d = pair("monitorid", id, "state", "测试"));
            d.put("monitortype", p.get("monitortype"));
            d.put("monitortypename", k == null ? "" : k.getOrDefault("monitortypename", ""));
            d.put("monitorname", p.get("moitorname"));
            d.put("userautoid", p.get("userautoid"));
            d.put("jd", p.get("jd"));
            d.put("wd", p.get("wd"));
            return "true";
        });
        s.add("insertNode", (p, t) -> {
            if (t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd")) == null) return "false";
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) t.rows("points").add(StubServer.obj(e.toString()));
            return "true";
        });
        s.add("getUserPlaceInfo", (p, t) -> list(t.find("places", "userAutoId", p.get("userautoid"))));
        s.add("insertUserPlaceInfo", (p, t) -> {
            Map<String, String> r = StubServer.obj(p.get("json"));
            r.put("placeId", String.valueOf(t.rows("places").stream().mapToInt(x -> Integer.parseInt(x.get("placeId"))).max().orElse(0) + 1));
            r.put("placeCreatePerson", p.get("userAccount"));
            r.put("placeCreateTime", LocalDateTime.now().format(SEC));
            t.rows("places").add(r);
            return "true";
        });
        s.add("updatePlaceInfo", (p, t) -> {
            Map<String, String> in = StubServer.obj(p.get("json")), r = t.first("places", "placeId", in.get("placeId"));
            if (r == null) return "false";
            r.putAll(in);
            return "true";
        });
        s.add("deletePlaceInfo", (p, t) -> t.rows("places").removeAll(t.find("places", "placeId", p.get("place_id"))) ? "true" : "false");
        s.add("getPlaceMonitorInfo", (p, t) -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Map<String, String> m : t.find("placemonitors", "place_id", p.get("place_id"))) {
                Map<String, String> d = t.first("devices", "monitorid", m.get("monitorid"));
                Map<String, String> r = pair("monitorid", m.get("monitorid"), "monitorAddress", m.get("monitorAddress"));
                r.put("monitorName", d == null ? "" : d.get("monitorname"));
                r.put("monitorState", d == null ? "" : d.get("state"));
                l.add(r);
            }
            return list(l);
        });
    }

    private static Map<String, String> pair(String k1, String v1, String k2, String v2) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    /** "empty" for no rows, else the rows as a JSON array without their empty cells. */
    private static String list(List<Map<String, String>> rows) {
        if (rows.isEmpty()) return "empty";
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Map<String, String> m = new LinkedHashMap<>(r);
            m.values().removeIf(String::isEmpty);
            l.add(m);
        }
        return StubServer.json(l);
    }

    /** The page curPage (from 1) of pageSize rows. */
    private static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> p) {
        int cur = Integer.parseInt(p.get("curPage")), size = Integer.parseInt(p.get("pageSize"));
        return rows.subList(Math.min(rows.size(), (cur - 1) * size), Math.min(rows.size(), cur * size));
    }

    /** Alarms passing the filter, newest first, each with the action its state stands for and its times worked out. */
    private static List<Map<String, String>> alarms(Tables t, java.util.function.Predicate<Map<String, String>> filter) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> a : t.rows("alarms")) {
            if (!filter.test(a)) continue;
            Map<String, String> r = AlarmMethods.days(new LinkedHashMap<>(a));
            String st = r.remove("state");
            r.put("action", st.equals("true") ? "fire" : st.startsWith("fault") ? "fault" : st);
            l.add(r);
        }
        l.sort((x, y) -> y.getOrDefault("receive_time", "").compareTo(x.getOrDefault("receive_time", "")));
        return l;
    }
}
