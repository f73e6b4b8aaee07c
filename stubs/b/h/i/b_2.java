/* Replacement for the channel SDK layer (outside code that no registry serves): the ad listener. */
package b.h.i;

import b.h.h.c_2;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** An ad at posId failed or ended without reward. */
    public void a(String posId) {
    }

    /** An ad at posId succeeded. */
    public void b(String posId, String rewardMsg) {
    }

    /** An SDK event: reported to every statistics plugin. */
    public void c(String key, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        for (h plugin : c_2.b_4.values()) {
            plugin.doOnEventObject(key, map);
        }
    }
}
