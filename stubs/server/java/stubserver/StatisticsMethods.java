// Stand-in server's statistics web methods: alarm counts by period, online and networked devices, installs, BJ100/NB drill-downs.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables: st_units (units), st_monitors (their monitors: type bj100/nb03/nb02/dq300/ye, state "0" connected, "1"
 * disconnected, 未到营业时间 or 未开业), st_alarms (a monitor's alarms: node = BJ100 zone or NB channel, code/name = alarm
 * type, kind gy/rq/ld/wd/dl/yy/yw/fault, cause = false-alarm cause), st_values (channel readings), st_unreg.
 * Times may be written "{today-N} HH:mm:ss".
 */
final class StatisticsMethods {
    private static final String[] ZONES = {"感烟", "97", "98", "99"};
    private static final String[][] CHANNELS = {{"00000006", "箱温"}, {"00000007", "缆温"}, {"00000008", "电流"}};
    private static final String[] DEVICES = {"bj100", "nb03", "dq300", "nb02", "ye"};
    private static final String[] RATES = {"p_bj", "p_nb", "p_dq", "p_nb02", "p_ye"};

    static void register(StubServer s) {
        s.add("getLocationAlarmCount", StatisticsMethods::locationAlarmCount);
        s.add("getGatherData", (p, t) -> {
            List<Map<String, String>> a = alarms(t, units(t, company(t, user(t, p))), p.get("start_date"), p.get("end_date"));
            a.sort(Comparator.comparing((Map<String, String> x) -> x.get("time")));
            boolean byDay = day(p.get("end_date")).toEpochDay() - day(p.get("start_date")).toEpochDay() < 31;
            List<Map<String, Object>> l = new ArrayList<>();
            group(a, r -> r.get("time").substring(0, byDay ? 10 : 7)).forEach((time, g) -> {
                Map<String, Object> r = row("time", time);
                r.put("yg", count(g, "kind", "gy"));
                r.put("nb", (int) g.stream().filter(x -> monitor(t, x).get("type").startsWith("nb")).count());
                r.put("rq", count(g, "kind", "rq"));
                r.put("sb", group(g, x -> x.get("monitorid")).size());
                r.put("zxzj", g.size());
                l.add(r);
            });
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getMonitorStateData", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            List<Map<String, String>> all = monitors(t, units(t, "location", p.get("location")));
            group(all, m -> unit(t, m).get("street")).forEach((street, g) -> l.add(state(street, g)));
            l.add(state("合计", all));
            return StubServer.json(l);
        });
        s.add("getNetWorkingStatisicsData", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            group(units(t, company(t, user(t, p))), u -> u.get("street")).forEach((street, us) -> {
                List<Map<String, String>> ms = monitors(t, us);
                Map<String, Object> r = row("userstreet", street);
                r.put("monitornum", ms.size());
                r.put("sbnum", us.size());
                r.put("nodenum", sum(ms, "nodes"));
                r.put("diannum", count(ms, "category", "电"));
                r.put("ranqinum", count(ms, "category", "燃气"));
                r.put("shuinum", count(ms, "category", "水"));
                r.put("yangannum", count(ms, "category", "烟感"));
                r.put("eq_num", ms.size());
                for (String k : new String[]{"ld", "dl", "wd"}) r.put(k + "_num", sum(ms, k));
                l.add(r);
            });
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getDateInstallData", (p, t) -> {
            List<Map<String, String>> us = units(t, "location", p.get("location"));
            if (!p.getOrDefault("street", "").isEmpty()) us.removeIf(u -> !u.get("street").equals(p.get("street")));
            List<Map<String, Object>> l = new ArrayList<>();
            group(monitors(t, us), m -> time(m.get("regdate")).substring(0, 10)).forEach((date, g) -> {
                Map<String, Object> r = row("name", date);
                r.put("num", g.size());
                l.add(r);
            });
            l.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("name")).reversed());
            return StubServer.json(l);
        });
        s.add("getDateInstallStatistics", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            group(units(t, "location", p.get("location")), u -> u.get("street")).forEach((street, us) -> {
                List<Map<String, String>> ms = monitors(t, us);
                Map<String, Object> r = row("userstreet", street);
                r.put("num", us.size() + "");
                r.put("dev_num", ms.size() + "");
                r.put("node_num", sum(ms, "nodes") + "");
                l.add(r);
            });
            l.sort(Comparator.comparing((Map<String, Object> r) -> Integer.parseInt((String) r.get("num"))).reversed());
            return StubServer.json(l);
        });
        s.add("getMonitorStatus", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> m : monitors(t, units(t, "location", p.get("location")))) {
                if (!m.get("type").startsWith(p.get("type"))) continue;
                if (!p.get("state").isEmpty() && !p.get("state").equals(m.get("state"))) continue;
                Map<String, String> u = unit(t, m);
                Map<String, Object> r = row("monitorid", m.get("monitorid"));
                r.put("monitorname", m.get("monitorname"));
                r.put("state", m.get("state"));
                r.put("companySname", u.get("shortname"));
                for (String k : new String[]{"userautoid", "address", "contact", "contact_tel", "signdate", "enddate"}) r.put(k, u.get(k));
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getUnRegEquipData", (p, t) -> t.rows("st_unreg").isEmpty() ? "empty" : StubServer.json(t.rows("st_unreg")));
        s.add("getAlarmAnalysis", (p, t) -> {
            List<Map<String, String>> a = alarms(t, units(t, company(t, user(t, p))), p.get("s_date"), p.get("e_date"));
            if (a.isEmpty()) return "empty";
            List<Map<String, Object>> l = new ArrayList<>();
            LocalDate end = day(p.get("e_date")).isAfter(LocalDate.now()) ? LocalDate.now() : day(p.get("e_date"));
            for (LocalDate d = day(p.get("s_date")); !d.isAfter(end); d = d.plusDays(1)) {
                String date = d.toString();
                List<Map<String, String>> g = new ArrayList<>(a);
                g.removeIf(x -> !x.get("time").startsWith(date));
                Map<String, Object> r = row("date", date.substring(5));
                for (String k : new String[]{"gy", "rq", "yy", "yw", "ld", "wd", "dl"}) r.put(k + "_num", count(g, "kind", k));
                r.put("dian_num", count(g, "kind", "ld") + count(g, "kind", "wd") + count(g, "kind", "dl"));
                r.put("fault_num", count(g, "kind", "fault"));
                r.put("alarm_num", g.size() - count(g, "kind", "fault"));
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getBJ100AlarmStatistics", (p, t) -> counts(t, "bj100", p.get("monitorid"), ZONES, z -> row("defence_no", z), "alarm_num"));
        s.add("getNBAlarmStatistics", (p, t) -> counts(t, "nb", p.get("monitorid"),
                new String[]{CHANNELS[0][0], CHANNELS[1][0], CHANNELS[2][0]}, c -> {
                    Map<String, Object> r = row("Node_Id", c);
                    for (String[] ch : CHANNELS) if (ch[0].equals(c)) r.put("Node_Name", ch[1]);
                    return r;
                }, "all_alarm_num"));
        s.add("getBJ100AlarmUnit", (p, t) -> alarmUnits(t, p, "bj100", "num", "cur_num", "yes_num"));
        s.add("getNbAlarmUnit", (p, t) -> alarmUnits(t, p, "nb", "alarm_num", "cur_alarm_num", "yes_alarm_num"));
        // the app names the smoke zone 感烟 by an empty defence number
        s.add("getBJ100Defence_NoAlarmUnit", (p, t) -> nodeUnits(t, "bj100", zone(p.get("node_id")), p.get("date_type")));
        s.add("getNBNodeAlarmUnit", (p, t) -> nodeUnits(t, "nb", p.get("node_id"), p.get("date_type")));
        s.add("getBJ100AlarmSummary", (p, t) -> summary(t, p.get("monitorid"), zone(p.get("defence_no")), p));
        s.add("getNbAlarmSummary", (p, t) -> summary(t, p.get("monitorid"), p.get("node_id"), p));
        s.add("getNBCurrentValue", (p, t) -> {
            Map<String, Map<String, String>> last = new LinkedHashMap<>();
            for (Map<String, String> v : t.find("st_values", "monitorid", p.get("monitorid")))
                if (!last.containsKey(v.get("channelname")) || time(v.get("time")).compareTo(time(last.get(v.get("channelname")).get("time"))) > 0)
                    last.put(v.get("channelname"), v);
            List<Map<String, Object>> l = new ArrayList<>();
            last.forEach((name, v) -> {
                Map<String, Object> r = row("ChannelName", name);
                r.put("CurrentValue", v.get("val"));
                l.add(r);
            });
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
    }

    /** Sections by company type: 小微 or 大队 "types;units (nodes for 私营企业);causes", 智慧用电 per street, 独立烟感 per street. */
    private static String locationAlarmCount(Map<String, String> p, Tables t) {
        Map<String, String> c = t.first("companies", "companyCode", p.get("companyCode"));
        if (c == null) return "empty";
        List<Map<String, String>> us = units(t, c);
        List<Map<String, String>> a = alarms(t, us, p.get("s_date"), p.get("e_date"));
        if (!p.getOrDefault("alarm_code", "").isEmpty()) a.removeIf(x -> !x.get("code").equals(p.get("alarm_code")));
        if (a.isEmpty()) return "empty";
        if (c.get("companyType").equals("小微") || c.get("companyTypeLevel").equals("大队")) {
            List<Map<String, Object>> types = new ArrayList<>(), units = new ArrayList<>(), causes = new ArrayList<>();
            group(a, x -> x.get("code")).forEach((code, g) -> {
                Map<String, Object> r = row("alarm_code", code);
                r.put("name", g.get(0).get("name"));
                r.put("num", g.size());
                r.put("value", g.size());
                types.add(r);
            });
            if (c.get("companyTypeLevel").equals("私营企业")) {
                group(a, x -> x.get("monitorid") + "|" + x.get("node")).forEach((k, g) -> {
                    Map<String, Object> r = row("node_num", g.get(0).get("node"));
                    r.put("node_info", monitor(t, g.get(0)).get("monitorname") + " " + g.get(0).get("node"));
                    r.put("num", g.size());
                    units.add(r);
                });
            } else {
                group(a, x -> monitor(t, x).get("userautoid")).forEach((id, g) -> {
                    Map<String, String> u = t.first("st_units", "userautoid", id);
                    Map<String, Object> r = row("userautoid", id);
                    for (String k : new String[]{"shortname", "address", "contact", "contact_tel"}) r.put(k, u.get(k));
                    r.put("devicecount", monitors(t, List.of(u)).size() + "");
                    r.put("num", g.size());
                    units.add(r);
                });
            }
            group(a, x -> x.get("cause")).forEach((cause, g) -> {
                if (cause.isEmpty()) return;
                Map<String, Object> r = row("name", cause);
                r.put("num", g.size());
                causes.add(r);
            });
            for (List<Map<String, Object>> l : List.of(units, causes)) {
                l.sort(Comparator.comparing((Map<String, Object> r) -> (Integer) r.get("num")).reversed());
                if (l.size() > 10) l.subList(10, l.size()).clear();
            }
            return StubServer.json(types) + ";" + StubServer.json(units) + ";" + StubServer.json(causes);
        }
        List<Map<String, Object>> l = new ArrayList<>();
        boolean electric = c.get("companyType").equals("智慧用电");
        group(a, x -> unit(t, x).get("street")).forEach((street, g) -> {
            Map<String, Object> r = row(electric ? "userStreet" : "name", street);
            if (electric) {
                r.put("eq_num", group(g, x -> x.get("monitorid")).size());
                for (String k : new String[]{"ld", "wd", "dl"}) r.put(k + "_num", count(g, "kind", k));
            } else {
                r.put("fault_num", count(g, "kind", "fault"));
                r.put("alarm_num", g.size() - count(g, "kind", "fault"));
            }
            l.add(r);
        });
        return StubServer.json(l);
    }

    /** One row of the online table: per device type the connected and the other monitors and the connected percent. */
    private static Map<String, Object> state(String name, List<Map<String, String>> ms) {
        Map<String, Object> r = row("name", name);
        r.put("num", ms.size());
        for (int i = 0; i < DEVICES.length; i++) {
            String d = DEVICES[i];
            int zx = 0, lx = 0;
            for (Map<String, String> m : ms)
                if (m.get("type").equals(d)) {
                    if (m.get("state").equals("0")) zx++;
                    else lx++;
                }
            r.put(d + "_zx_num", zx);
            r.put(d + "_lx_num", lx);
            r.put(RATES[i], percent(zx, zx + lx));
        }
        r.put("p", percent(count(ms, "state", "0"), ms.size()));
        return r;
    }

    private static double percent(int part, int all) {
        return all == 0 ? 0 : Math.round(part * 10000.0 / all) / 100.0;
    }

    /** Today's, yesterday's and all alarms of the given nodes of a device type (one monitor, or all for ""). */
    private static String counts(Tables t, String type, String monitorid, String[] nodes,
                                 Function<String, Map<String, Object>> head, String allKey) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<Map<String, String>> a = typed(t, type, monitorid);
        for (String n : nodes) {
            List<Map<String, String>> g = new ArrayList<>(a);
            g.removeIf(x -> !x.get("node").equals(n));
            Map<String, Object> r = head.apply(n);
            r.put("cur_alarm_num", dated(g, "今日", "", "").size() + "");
            r.put("yes_alarm_num", dated(g, "昨日", "", "").size() + "");
            r.put(allKey, g.size() + "");
            l.add(r);
        }
        return StubServer.json(l);
    }

    /** Page curPage (from 1; 0 = all) of the monitors of a type that have alarms, with their alarm counts. */
    private static String alarmUnits(Tables t, Map<String, String> p, String type, String all, String cur, String yes) {
        List<Map<String, Object>> l = new ArrayList<>();
        group(typed(t, type, ""), x -> x.get("monitorid")).forEach((id, g) -> {
            Map<String, String> m = monitor(t, g.get(0)), u = unit(t, g.get(0));
            Map<String, Object> r = row("MonitorID", id);
            r.put("ShortName", u.get("shortname"));
            r.put("UserAutoID", u.get("userautoid"));
            r.put("state", m.get("state"));
            r.put(all, g.size() + "");
            r.put(cur, dated(g, "今日", "", "").size() + "");
            r.put(yes, dated(g, "昨日", "", "").size() + "");
            l.add(r);
        });
        int page = Integer.parseInt(p.get("curPage")), size = Integer.parseInt(p.get("pageSize"));
        List<Map<String, Object>> out = page <= 0 ? l
                : l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size));
        return out.isEmpty() ? "empty" : StubServer.json(out);
    }

    /** The monitors with alarms on one zone/channel in the period (date_type), with alarm and device counts. */
    private static String nodeUnits(Tables t, String type, String node, String dateType) {
        List<Map<String, String>> a = dated(typed(t, type, ""), dateType, "", "");
        if (!node.isEmpty()) a.removeIf(x -> !x.get("node").equals(node));
        List<Map<String, Object>> l = new ArrayList<>();
        group(a, x -> x.get("monitorid")).forEach((id, g) -> {
            Map<String, String> u = unit(t, g.get(0));
            Map<String, Object> r = row("MonitorID", id);
            r.put("ShortName", u.get("shortname"));
            r.put("address", u.get("address"));
            r.put("state", monitor(t, g.get(0)).get("state"));
            r.put("num", g.size() + "");
            r.put("dev_num", monitor(t, g.get(0)).get("nodes"));
            l.add(r);
        });
        return l.isEmpty() ? "empty" : StubServer.json(l);
    }

    /** A monitor's alarms on one zone/channel ("" = all) in the period, newest first. */
    private static String summary(Tables t, String monitorid, String node, Map<String, String> p) {
        List<Map<String, String>> a = dated(alarms(t, monitorid), p.get("date_type"), p.get("startDate"), p.get("endDate"));
        if (!node.isEmpty()) a.removeIf(x -> !x.get("node").equals(node));
        a.sort(Comparator.comparing((Map<String, String> x) -> x.get("time")).reversed());
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, String> x : a) {
            Map<String, Object> r = row("MonitorID", x.get("monitorid"));
            r.put("Node_Num", x.get("node"));
            r.put("Alarm_Summary", x.get("summary"));
            r.put("Receive_time", x.get("time"));
            l.add(r);
        }
        return l.isEmpty() ? "empty" : StubServer.json(l);
    }

    /** Alarms in a period: 今日, 昨日, 历史 (between start and end, each open when ""), anything else = all. */
    private static List<Map<String, String>> dated(List<Map<String, String>> a, String dateType, String start, String end) {
        List<Map<String, String>> l = new ArrayList<>(a);
        if (dateType.equals("今日") || dateType.equals("昨日")) {
            String d = LocalDate.now().minusDays(dateType.equals("今日") ? 0 : 1).toString();
            l.removeIf(x -> !x.get("time").startsWith(d));
        } else if (dateType.equals("历史")) {
            l.removeIf(x -> !start.isEmpty() && x.get("time").compareTo(start) < 0
                    || !end.isEmpty() && x.get("time").compareTo(end) > 0);
        }
        return l;
    }

    private static String zone(String defenceNo) {
        return defenceNo.isEmpty() ? ZONES[0] : defenceNo;
    }

    private static Map<String, String> user(Tables t, Map<String, String> p) {
        return t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd"));
    }

    private static Map<String, String> company(Tables t, Map<String, String> user) {
        return user == null ? null : t.first("companies", "companyCode", user.get("companyCode"));
    }

    /** A company's units: its own unit for 私营企业, else the units of its location. */
    private static List<Map<String, String>> units(Tables t, Map<String, String> c) {
        if (c == null) return new ArrayList<>();
        return c.get("companyTypeLevel").equals("私营企业") ? units(t, "userautoid", c.get("userautoid"))
                : units(t, "location", c.get("location"));
    }

    private static List<Map<String, String>> units(Tables t, String col, String val) {
        return new ArrayList<>(t.find("st_units", col, val));
    }

    private static List<Map<String, String>> monitors(Tables t, List<Map<String, String>> units) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> u : units) l.addAll(t.find("st_monitors", "userautoid", u.get("userautoid")));
        return l;
    }

    private static Map<String, String> monitor(Tables t, Map<String, String> alarm) {
        return t.first("st_monitors", "monitorid", alarm.get("monitorid"));
    }

    private static Map<String, String> unit(Tables t, Map<String, String> monitorOrAlarm) {
        return t.first("st_units", "userautoid", monitor(t, monitorOrAlarm).get("userautoid"));
    }

    /** The alarms of the units' monitors between two times (as copies, with their times worked out). */
    private static List<Map<String, String>> alarms(Tables t, List<Map<String, String>> units, String from, String to) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> m : monitors(t, units)) l.addAll(alarms(t, m.get("monitorid")));
        l.removeIf(x -> x.get("time").compareTo(from) < 0 || x.get("time").compareTo(to) > 0);
        return l;
    }

    private static List<Map<String, String>> alarms(Tables t, String monitorid) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> a : t.find("st_alarms", "monitorid", monitorid)) {
            Map<String, String> c = new LinkedHashMap<>(a);
            c.put("time", time(a.get("time")));
            l.add(c);
        }
        return l;
    }

    /** The alarms of the monitors of a type (prefix), of one monitor or of all for "". */
    private static List<Map<String, String>> typed(Tables t, String type, String monitorid) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> m : t.rows("st_monitors"))
            if (m.get("type").startsWith(type) && (monitorid.isEmpty() || monitorid.equals(m.get("monitorid"))))
                l.addAll(alarms(t, m.get("monitorid")));
        return l;
    }

    private static String time(String v) {
        Matcher m = Pattern.compile("\\{today(-\\d+)?}").matcher(v);
        return m.find() ? m.replaceFirst(LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString()) : v;
    }

    private static LocalDate day(String time) {
        return LocalDate.parse(time.substring(0, 10));
    }

    private static Map<String, List<Map<String, String>>> group(List<Map<String, String>> rows, Function<Map<String, String>, String> key) {
        Map<String, List<Map<String, String>>> g = new LinkedHashMap<>();
        for (Map<String, String> r : rows) g.computeIfAbsent(key.apply(r), k -> new ArrayList<>()).add(r);
        return g;
    }

    private static int count(List<Map<String, String>> rows, String col, String val) {
        return (int) rows.stream().filter(r -> val.equals(r.get(col))).count();
    }

    private static int sum(List<Map<String, String>> rows, String col) {
        int s = 0;
        for (Map<String, String> r : rows) s += Integer.parseInt(r.getOrDefault(col, "0").isEmpty() ? "0" : r.get(col));
        return s;
    }

    private static Map<String, Object> row(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }
}
