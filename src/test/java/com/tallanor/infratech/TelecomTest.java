/*
 * Checks phone and laptop signal, and the /infratech telecom debug state, as routers, towers and a
 * fiber node are placed, approached and broken.
 */
package com.tallanor.infratech;

import static com.tallanor.infratech.Game.play;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TelecomTest {
    @Test
    void routerCoverageShowsInDebugPhoneAndLaptop() throws Exception {
        // Dev stays at the spawn point 0.5 0 0.5, near the router at 3 0 0.
        String out = play("place 3 0 0 infratech:wifi_router", "tick", "/infratech telecom debug",
                "hold infratech:phone", "use", "click Refresh", "screen",
                "hold infratech:laptop", "use", "type terminal telecom_status", "click Run", "screen");
        assertTrue(out.contains("[chat] Telecom: state=LOCAL bars=5 backhaul=false routers=1 towers=0 fiber=0"), out);
        assertTrue(out.contains("Signal: LOCAL 5/5"), out);
        assertTrue(out.contains("Network Map: LOCAL routers/towers active\n  Terminal: Executed: telecom_status"), out);
    }

    @Test
    void offlineOutOfRangeLocalWithBarsByDistanceOnlineOnceAFiberNodeRuns() throws Exception {
        // At x = 200 the tower gives no coverage, and at x = 50 it gives 3 bars. The fiber node
        // adds backhaul after a tick.
        String out = play("place 0 0 0 infratech:cell_tower", "tick", "tp 200 0 0", "/infratech telecom debug",
                "tp 50 0 0", "/infratech telecom debug", "place 5 0 5 infratech:fiber_node", "tick", "/infratech telecom debug",
                "break 0 0 0", "/infratech telecom debug");
        assertTrue(out.contains("state=OFFLINE bars=0 backhaul=false"), out);
        assertTrue(out.contains("state=LOCAL bars=3 backhaul=false"), out);
        assertTrue(out.contains("state=ONLINE bars=3 backhaul=true"), out);
        // a broken tower gives no more coverage
        assertTrue(out.contains("state=OFFLINE bars=0 backhaul=true routers=0 towers=0 fiber=1"), out);
    }
}
