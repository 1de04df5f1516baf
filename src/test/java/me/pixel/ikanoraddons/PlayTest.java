/*
 * Plays whole game scenes through the console host and checks what the mod printed. The scenes
 * cover zone titles, action bars, death lines and respawns, smithing stone and whet blade upgrades
 * at the anvil, and the damage that follows. They also cover the magnifying glass, the pipe and
 * the fancy smoke particle. Several tests search for steps in order by moving an index forward, so
 * reordering the mod's messages breaks them even if every message still appears. The zone tests
 * share the ZONES setup, which play puts ahead of their own lines in one fresh Game.play.
 */
package me.pixel.ikanoraddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.pixel.ikanoraddons.items.pipe.Pipe;

import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 9, 10 and 12 to 19: what the mod does while a player plays. */
class PlayTest {
    /**
     * Dorf (id 0) has a gold title, an action bar whose two flags are true, and a respawn point at
     * 5 65 5 that is switched on. Feld (id 1) has a respawn point that is switched off and an
     * action bar whose last flag is false.
     */
    private static final String[] ZONES = {"/zones add 0 60 0 10 70 10 Dorf", "/zones tag 0 title Dorf gold true",
            "/zones tag 0 actionbar Markt dark_green green true true", "/zones tag 0 respawn 5 65 5 true",
            "/zones add 20 60 20 30 70 30 Feld", "/zones tag 1 respawn 7 65 7 false", "/zones tag 1 actionbar Acker gray white true false"};

    private static String play(String[] setup, String... lines) {
        List<String> all = new ArrayList<>(List.of(setup));
        all.addAll(List.of(lines));
        return Game.play(all.toArray(String[]::new));
    }

    @Test
    void enteringAZoneShowsItsTitleOnceItsActionBarWhileInsideAndWildnissOnLeaving() {
        // Trace: three ticks in Dorf give one title and 3 action bars. Leaving and coming back for
        // one tick gives a 4th action bar but no title, since Dev is now a visitor. Two ticks in
        // Feld show Acker only once.
        String out = play(ZONES, "tp 50 64 50", "tick", "tp 3 64 3", "tick 3", "tp 50 64 50", "tick", "tp 3 64 3", "tick",
                "tp 25 64 25", "tick 2");
        assertEquals(1, Game.count(out, "[Dev] packet title: [gold]Dorf"));
        assertEquals(4, Game.count(out, "[Dev] action bar: [dark_green]✦ [green]Markt"), "resent on each tick inside");
        assertEquals(1, Game.count(out, "[Dev] action bar: [gray]✦ [white]Acker"), "a plain action bar only on entering");
        // There are two sounds: the first entry into Dorf and the first entry into Feld. The
        // return to Dorf plays none.
        assertEquals(2, Game.count(out, "sound f_12496_"), "the discovery sound on the first visit of each zone");
        // left is where Dev is first sent out of Dorf, and the Wildniss bar must come after it.
        int left = out.indexOf("teleported to 50.0", out.indexOf("Markt"));
        assertTrue(out.indexOf("action bar: [dark_green]✦ [green]Wildniss", left) > left);
    }

    @Test
    void dyingInAZoneGivesItsLineAndUsesItsRespawnPointOnlyWhenSet() {
        String out = play(ZONES, "tp 3 64 3", "tick", "die", "tp 25 64 25", "tick", "die");
        int first = out.indexOf("[Dev] respawned");
        assertTrue(out.indexOf("system: [dark_gray]Dorf", first) > first);
        // The respawn point 5 65 5 is reached at x and z 5.5, the block's center.
        assertTrue(out.indexOf("teleported to 5.5 65.0 5.5", first) > first);
        assertTrue(out.contains("system: [dark_gray]Feld"));
        // Feld's respawn flag is false, so its point 7 65 7 is never used.
        assertFalse(out.contains("teleported to 7.5"));
    }

    @Test
    void smithingStonesUpgradeASwordOneLevelAtATimeWithTheirCostsAndParticles() {
        // The first anvil pairs the sword with tab 2 entry 4, a level 2 stone, before any level 1
        // stone, and gets no output. Each later pairing goes up one level.
        String out = Game.play("pick 1 1 main", "pick 2 4 off", "anvil", "pick 2 2 off", "anvil", "tooltip main", "pick 2 3 off", "anvil",
                "pick 2 6 off", "anvil", "pick 2 8 off", "anvil", "pick 2 10 off", "anvil", "tooltip main");
        assertEquals(1, Game.count(out, "anvil: no output"), "a level 2 stone on a plain sword is out of order");
        int at = 0;
        // Each stone level is followed by its cost: 2, 3, 4 and 5, then 7 for level 5.
        for (String step : new String[] {"smithing_stone:1", "cost 2", "smithing_stone:2", "cost 3", "smithing_stone:3", "cost 4",
                "smithing_stone:4", "cost 5", "smithing_stone:5", "cost 7"}) {
            at = out.indexOf(step, at);
            assertTrue(at > 0, step);
        }
        // One burst of 10 particles per accepted upgrade, five in all.
        assertEquals(5, Game.count(out, "particles f_123767_ x10"));
        assertTrue(out.contains("tooltip: [blue]+0.5 Attack Damage") && out.contains("tooltip: [blue]+3.0 Attack Damage"));
    }

    @Test
    void aWhetBladeGivesOneAffinityOnly() {
        // Tab 2 entry 13 gives affinity level 2 at cost 3 and leaves durability full. The second
        // blade, entry 12, gets no output.
        String out = Game.play("pick 1 2 main", "pick 2 13 off", "anvil", "tooltip main", "pick 2 12 off", "anvil");
        assertTrue(out.contains("affinity_level:2} durability 1561/1561, cost 3"));
        assertTrue(out.contains("tooltip: [dark_green,bold]Giftig"));
        assertTrue(out.contains("anvil: no output"));
        assertFalse(out.contains("particles"), "a sword without smithing stones gets no particles");
    }

    @Test
    void damageGetsTheStoneBonusAndTheAffinityEffects() {
        // Trace on a base hit of 5: no stones gives 5.0, three stones give 6.5 (+1.5), and five
        // stones give 8.0 (+3).
        String out = Game.play("pick 1 1 main", "attack undead 5", "pick 2 2 off", "anvil", "pick 2 4 off", "anvil", "pick 2 6 off", "anvil",
                "attack undead 5", "pick 2 8 off", "anvil", "pick 2 10 off", "anvil", "attack undead 5");
        assertTrue(out.contains("hit undead mob for 5.0 damage"));
        assertTrue(out.contains("hit undead mob for 6.5 damage"));
        assertTrue(out.contains("hit undead mob for 8.0 damage"), "above four stones a flat +3");
        // There are three attacks but two log lines; the first attack has no stones behind it.
        assertEquals(2, Game.count(out, "Adjusted damage"), "the damage handler runs once a hit");

        // Blades 12, 13 and 14 of tab 2 give affinities 1 to 3. Each hit on an arthropod does 4.0
        // and shows the matching effect.
        String[] affinities = {"fire 2 s, frozen 0 ticks", "effects [poison level 1 for 60 ticks]", "frozen 80 ticks"};
        for (int affinity = 1; affinity <= 3; affinity++) {
            String hit = Game.play("pick 1 1 main", "pick 2 " + (11 + affinity) + " off", "anvil", "attack arthropod 5");
            assertTrue(hit.contains("for 4.0 damage; ") && hit.contains(affinities[affinity - 1]), hit);
        }
        // With entry 15's blade an undead hit of 5 reaches 8.0, as with five stones, while an
        // arthropod hit stays at 4.0.
        String holy = Game.play("pick 1 1 main", "pick 2 15 off", "anvil", "attack undead 5", "attack arthropod 5");
        assertTrue(holy.contains("hit undead mob for 8.0 damage") && holy.contains("hit arthropod mob for 4.0 damage"));
    }

    @Test
    void theMagnifyingGlassRefinesAStoneOnce() {
        // The glass is used twice on a raw level 5 stone. Only the first use refines it, so the
        // sound and the particles appear once.
        String out = Game.play("pick 2 11 main", "pick 2 9 off", "use", "use", "tooltip off");
        assertEquals(1, Game.count(out, "sound f_12556_"));
        assertEquals(1, Game.count(out, "particles f_123784_"));
        assertTrue(out.contains("tooltip: [gold]Schmiedstein V"));
    }

    @Test
    void thePipeIsFilledLitAndSmokedUntilItIsUsedUp() {
        List<String> lines = new ArrayList<>(List.of("pick 1 10 off", "pick 1 1 main", "use", "pick 1 11 main", "use", "pick 1 14 main",
                "use", "pick 1 1 main", "use", "pick 1 11 main", "use", "use", "tick 100"));
        // After lighting, each use is a puff followed by 100 ticks, the length of the cooldown,
        // giving six puffs in all.
        for (int puff = 2; puff <= 6; puff++) lines.addAll(List.of("use", "tick 100"));
        lines.addAll(List.of("pick 1 13 main", "use", "pick 1 11 main", "use"));
        String out = Game.play(lines.toArray(String[]::new));
        int at = 0;
        // Durability goes from 10/12 after the first puff to 2/12 after the fifth. The sixth uses
        // the weed up, and the pipe is back to empty at 12/12.
        for (String step : new String[] {"action bar: [gray]Deine Pfeife ist leer!", "action bar: [dark_red]Pfeife hat kein Kraut zum Rauchen!",
                "main hand: (empty); off hand: [dark_gray]Alte Holzpfeife x1 {filled:1,lit:0,weed:3}", "action bar: [gray]Zünde die Pfeife erst an!",
                "sound f_11942_", "effect speed level 1 for 140 ticks", "cooldown ikanoraddons:smoking_pipe 100 ticks",
                "{filled:1,lit:1,weed:3} durability 10/12", "particles f_123777_ x0", "durability 2/12",
                "action bar: [gray]Das Kraut ist verbraucht!", "off hand: [dark_gray]Alte Holzpfeife x1 {filled:0,lit:0,weed:0} durability 12/12",
                "{filled:1,lit:0,weed:2}", "food 20 saturation 5.6"}) {
            at = out.indexOf(step, at);
            assertTrue(at > 0, step);
        }
        // Six puffs with weed 3 and one with weed 2 make seven bursts of 10.
        assertEquals(7, Game.count(out, "particles f_123777_ x10"), "six puffs of weed 3, one of weed 2; none while cooling down");
        Pipe pipe = (Pipe) Ikanoraddons.SMOKING_PIPE.get();
        assertFalse(pipe.isLit(new ItemStack(pipe)), "a pipe without a tag is unlit");
    }

    @Test
    void fancySmokeComesFromItsProviderAndFadesOutOverItsLifetime() {
        String out = Game.play("particle ikanoraddons:fancy_smoke 0 65 0");
        Matcher lifetime = Pattern.compile("lifetime (\\d+) ticks, alpha 1.0").matcher(out);
        assertTrue(lifetime.find(), out);
        int ticks = Integer.parseInt(lifetime.group(1));
        // The lifetime is random, so only its range, 100 to 500, is checked.
        assertTrue(ticks >= 100 && ticks <= 500, "lifetime " + ticks);
        Matcher alpha = Pattern.compile("particle age (\\d+) alpha ([0-9.]+)").matcher(out);
        // Starting at 1 means every reported alpha must be below the 1.0 shown at spawn, and each
        // one below the one before.
        float last = 1;
        while (alpha.find()) {
            float value = Float.parseFloat(alpha.group(2));
            assertTrue(value < last);
            last = value;
        }
        // At the final age alpha reaches 0, and then the particle is removed.
        assertTrue(out.contains("particle age " + ticks + " alpha 0.000") && out.contains("particle removed"));
    }
}
