/*
 * Checks power networks of generators, cables, machines, transformers and breaker boxes. Each test
 * places blocks and ticks so that networks form. It then teleports above a block and runs
 * /infratech power debug, or opens a machine with useon and prints its screen.
 */
package com.tallanor.infratech;

import static com.tallanor.infratech.Game.play;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PowerTest {
    @Test
    void generatorCablesAndConsumersFormOneNetworkWithSupplyAndDemandTotals() throws Exception {
        String out = play("place 0 0 0 infratech:gas_generator", "place 1 0 0 infratech:lv_cable", "place 2 0 0 infratech:electric_furnace",
                "place 1 0 1 infratech:crusher", "tick", "tp 1 1 0", "/infratech power debug");
        // 120 is the furnace's 40 plus the crusher's 80; the crusher at 1 0 1 touches the cable.
        assertTrue(out.contains("demand=120 supply=256 capacity=512 overloaded=false"), out);
    }

    @Test
    void machineScreenShowsStoredEnergyAndNetworkThroughItsMenu() throws Exception {
        // each tick the furnace gets the network's surplus (256 - 40) and burns 40
        String out = play("place 0 0 0 infratech:gas_generator", "place 1 0 0 infratech:lv_cable", "place 2 0 0 infratech:electric_furnace",
                "useon 2 0 0", "tick 2", "screen");
        // useon opened the menu before the ticks, and each tick copies its data slots to the
        // client: 2 × (216 − 40) = 352 stored.
        assertTrue(out.contains("Electric Furnace\n  Stored: 352 / 20000 IF\n  Network supply / demand: 256 / 40 IF/t"), out);
    }

    @Test
    void cablesOfAnotherTierStartAnotherNetwork() throws Exception {
        String out = play("place 0 0 0 infratech:gas_generator", "place 1 0 0 infratech:lv_cable", "place 2 0 0 infratech:mv_cable",
                "place 3 0 0 infratech:transformer_mv_hv", "tick", "tp 1 1 0", "/infratech power debug", "tp 2 1 0", "/infratech power debug");
        // The LV cable's network holds the generator; the MV cable's network is separate, with no
        // supply and a capacity of 4096.
        assertTrue(out.contains("demand=0 supply=256 capacity=512"), out);
        assertTrue(out.contains("demand=0 supply=0 capacity=4096"), out);
    }

    @Test
    void overloadTripsTheBreakerBoxAndUsingItResetsIt() throws Exception {
        StringBuilder crushers = new StringBuilder();
        // Seven crushers, x = 2 to 8, go into one string; the reader splits it into lines and
        // skips the trailing blank one.
        for (int x = 2; x <= 8; x++) crushers.append("place ").append(x).append(" 0 0 infratech:crusher\n");
        String out = play("place 0 0 0 infratech:gas_generator", "place 1 0 0 infratech:breaker_box", crushers.toString(), "tick",
                "tp 1 1 0", "/infratech power debug", "useon 1 0 0", "screen", "useon 1 0 0", "screen");
        // 560 = 7 crushers × 80, above the capacity of 512.
        assertTrue(out.contains("demand=560 supply=256 capacity=512 overloaded=true"), out);
        // the first use resets the tripped breaker and opens nothing; the second opens its menu
        assertTrue(out.contains("[error] No screen is open\n[screen]\n  Breaker Box"), out);
    }

    @Test
    void wrenchRebuildsANetworkChangedSinceTheLastBuild() throws Exception {
        String out = play("place 0 0 0 infratech:gas_generator", "place 2 0 0 infratech:electric_furnace", "tick",
                "place 1 0 0 infratech:lv_cable", "tp 1 1 0", "/infratech power debug",
                "hold infratech:wrench", "useon 1 0 0", "/infratech power debug");
        // The cable came after the tick that built the network, so the debug at the cable finds
        // none until the wrench rebuilds it.
        assertTrue(out.contains("id=-1 demand=0 supply=0"), out);
        assertTrue(out.contains("[action bar] Power network rebuilt\n[chat] Power network: id=0 demand=40 supply=256"), out);
        assertFalse(out.contains("[error]"), out);
    }
}
