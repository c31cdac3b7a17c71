// Stand-in server's web methods of the small-venue home screen: the devices of the logged-in user's unit.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tables: users, companies (userautoid of the unit), devices, alarms (unhandled: state ending in "tmp"). */
final class StartMethods {
    static void register(StubServer s) {
        // The unit's devices with their unhandled alarm count; "no_unit" without a unit, "empty" without devices.
        s.add("getHomeUserData", (p, t) -> {
            Map<String, String> c = SettingMethods.company(p, t);
            if (c == null || c.getOrDefault("userautoid", "").isEmpty()) return "no_unit";
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> d : t.find("devices", "userautoid", c.get("userautoid"))) {
                Map<String, Object> r = new LinkedHashMap<>(d);
                r.put("shortname", c.get("companySName"));
                r.put("alarm_num", t.find("alarms", "monitorid", d.get("monitorid")).stream()
                        .filter(a -> a.getOrDefault("state", "").endsWith("tmp")).count());
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
    }
}
