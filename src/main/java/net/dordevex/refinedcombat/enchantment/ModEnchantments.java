/*
 * Declares one registry key per enchantment and builds their definitions during datagen. Each key
 * is a static field that of creates when the class loads, so other code can use the keys whether
 * or not bootstrap runs. bootstrap looks up the item registry once and resolves the two effect
 * component types by id. For each key it then makes a definition through builder from supported
 * items, max level and slot, attaches one or two effects, and passes it to register, which builds
 * it and records it under the key. registerEnchants does nothing but log.
 */
package net.dordevex.refinedcombat.enchantment;

import java.util.List;

import net.dordevex.refinedcombat.Refinedcombat;
import net.dordevex.refinedcombat.enchantment.custom.AerodynamicEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.AwarenessEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.Charged2EnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.ChargedEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.ClawEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.CleavingEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.ComboEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.DeepwoundEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.ExtendedEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.FireworkJumpEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.FrenzyEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.GambitEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.GluttonyEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.HoldEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.KapowEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.LiftEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.LockedInEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.MomentoEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.OverwhelmedEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.ParryEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.PurifyEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.ReloadEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SlipstreamEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SniperEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SnowEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SturdyEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.TippedEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.TractionEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.WeaveEnchantmentEffect;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6885;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9331;
import net.minecraft.class_9698;
import net.minecraft.class_9703;
import net.minecraft.class_9710;
import net.minecraft.class_9721;

/**
 * Keys of the mod's data-driven enchantments, all "refinedcombat:" plus the id given. The key
 * names and the ids differ for DEEPWOUND_EFFECT ("serrated") and HOLD_EFFECT ("hold_your_fire").
 */
public class ModEnchantments {
    /**
     * Each of the 28 keys here gets exactly one register call in bootstrap. A new key with no
     * matching call there has no generated entry.
     */
    public static final class_5321<class_1887> AERODYNAMIC_EFFECT = of("aerodynamic");
    public static final class_5321<class_1887> AWARENESS_EFFECT = of("awareness");
    public static final class_5321<class_1887> CHARGED = of("charged");
    public static final class_5321<class_1887> CLEAVING_EFFECT = of("cleaving");
    public static final class_5321<class_1887> COMBO_EFFECT = of("combo");
    public static final class_5321<class_1887> DEEPWOUND_EFFECT = of("serrated");
    public static final class_5321<class_1887> EXTENDED_EFFECT = of("extended");
    public static final class_5321<class_1887> FIREWORK_JUMP_EFFECT = of("firework_jump");
    public static final class_5321<class_1887> FRENZY_EFFECT = of("frenzy");
    public static final class_5321<class_1887> GAMBIT_EFFECT = of("gambit");
    public static final class_5321<class_1887> GLUTTONY_EFFECT = of("gluttony");
    public static final class_5321<class_1887> HOLD_EFFECT = of("hold_your_fire");
    public static final class_5321<class_1887> MOMENTO_EFFECT = of("momento");
    public static final class_5321<class_1887> OVERWHELMED_EFFECT = of("overwhelmed");
    public static final class_5321<class_1887> PARRY_EFFECT = of("parry");
    public static final class_5321<class_1887> PURIFY_EFFECT = of("purify");
    public static final class_5321<class_1887> RELOAD_EFFECT = of("reload");
    public static final class_5321<class_1887> SNIPER_EFFECT = of("sniper");
    public static final class_5321<class_1887> SNOW_EFFECT = of("snow");
    public static final class_5321<class_1887> STURDY_EFFECT = of("sturdy");
    public static final class_5321<class_1887> TIPPED_EFFECT = of("tipped");
    public static final class_5321<class_1887> TRACTION_EFFECT = of("traction");
    public static final class_5321<class_1887> WEAVE_EFFECT = of("weave");
    public static final class_5321<class_1887> CLAW_EFFECT = of("claw");
    public static final class_5321<class_1887> KAPOW_EFFECT = of("kapow");
    public static final class_5321<class_1887> LIFT_EFFECT = of("lift");
    public static final class_5321<class_1887> SLIPSTREAM_EFFECT = of("slipstream");
    public static final class_5321<class_1887> LOCKED_IN_EFFECT = of("locked_in");

    /**
     * Runs for the enchantment registry during datagen. Effects that act on the hit go under
     * post_attack (attacker's item, applied to the victim); every other effect, the empty marker
     * ones included, goes under tick. Only serrated and cleaving go past level 1.
     */
    public static void bootstrap(class_7891<class_1887> registerable) {
        // A single lookup of the item registry, shared by every tag and item call below.
        class_7871<class_1792> items = registerable.method_46799(class_7924.field_41197);
        // The type argument of effectType is inferred from this declaration. The cast inside it is
        // unchecked, so these declared list types must match what the post_attack and tick
        // components actually hold.
        class_9331<List<class_9710<class_9721>>> postAttack = effectType("post_attack");
        class_9331<List<class_9698<class_9721>>> tick = effectType("tick");
        // Short local names for the slot groups passed to builder. Hold, Sniper and Parry use
        // hand, while every other hand-held entry, Reload included, uses mainhand.
        class_9274 mainhand = class_9274.field_49217, hand = class_9274.field_49219, feet = class_9274.field_49220,
                legs = class_9274.field_49221, chest = class_9274.field_49222, head = class_9274.field_49223;
        // Only the four mace entries with post_attack effects use these, each passing attacker
        // before victim.
        class_9703 attacker = class_9703.field_51683, victim = class_9703.field_51685;

        // builder fixes items, max level and slot; method_60066 then attaches a tick effect. The
        // effect instance is created once here, as part of the definition.
        register(registerable, AERODYNAMIC_EFFECT, builder(tag(items, "enchantable/leg_armor"), 1, legs).method_60066(tick, new AerodynamicEnchantmentEffect()));
        register(registerable, AWARENESS_EFFECT, builder(tag(items, "enchantable/head_armor"), 1, head).method_60066(tick, new AwarenessEnchantmentEffect()));
        // CHARGED is the only entry with two effects. ChargedEnchantmentEffect goes under
        // post_attack and Charged2EnchantmentEffect under tick, on the same mace definition.
        register(registerable, CHARGED, builder(tag(items, "enchantable/mace"), 1, mainhand)
                .method_60063(postAttack, attacker, victim, new ChargedEnchantmentEffect())
                .method_60066(tick, new Charged2EnchantmentEffect()));
        // Cleaving targets the plain tag axes instead of an enchantable/ tag, and it is one of the
        // two entries with max level 3.
        register(registerable, CLEAVING_EFFECT, builder(tag(items, "axes"), 3, mainhand).method_60066(tick, new CleavingEnchantmentEffect()));
        register(registerable, COMBO_EFFECT, builder(tag(items, "enchantable/sharp_weapon"), 1, mainhand).method_60066(tick, new ComboEnchantmentEffect()));
        register(registerable, DEEPWOUND_EFFECT, builder(tag(items, "enchantable/sword"), 3, mainhand).method_60066(tick, new DeepwoundEnchantmentEffect()));
        register(registerable, EXTENDED_EFFECT, builder(tag(items, "enchantable/chest_armor"), 1, chest).method_60066(tick, new ExtendedEnchantmentEffect()));
        register(registerable, FIREWORK_JUMP_EFFECT, builder(tag(items, "enchantable/foot_armor"), 1, feet).method_60066(tick, new FireworkJumpEnchantmentEffect()));
        register(registerable, FRENZY_EFFECT, builder(tag(items, "enchantable/sharp_weapon"), 1, mainhand).method_60066(tick, new FrenzyEnchantmentEffect()));
        register(registerable, GAMBIT_EFFECT, builder(tag(items, "enchantable/chest_armor"), 1, chest).method_60066(tick, new GambitEnchantmentEffect()));
        register(registerable, GLUTTONY_EFFECT, builder(tag(items, "enchantable/head_armor"), 1, head).method_60066(tick, new GluttonyEnchantmentEffect()));
        // Hold and Sniper both cover crossbows in the hand group. Reload covers the same tag in
        // mainhand.
        register(registerable, HOLD_EFFECT, builder(tag(items, "enchantable/crossbow"), 1, hand).method_60066(tick, new HoldEnchantmentEffect()));
        register(registerable, MOMENTO_EFFECT, builder(tag(items, "enchantable/sword"), 1, mainhand).method_60066(tick, new MomentoEnchantmentEffect()));
        register(registerable, OVERWHELMED_EFFECT, builder(tag(items, "enchantable/chest_armor"), 1, chest).method_60066(tick, new OverwhelmedEnchantmentEffect()));
        // item gives a one-item set built from minecraft:shield instead of a tag. Sturdy and Lift
        // do the same with minecraft:elytra.
        register(registerable, PARRY_EFFECT, builder(item(items, "shield"), 1, hand).method_60066(tick, new ParryEnchantmentEffect()));
        register(registerable, PURIFY_EFFECT, builder(tag(items, "enchantable/head_armor"), 1, head).method_60066(tick, new PurifyEnchantmentEffect()));
        register(registerable, RELOAD_EFFECT, builder(tag(items, "enchantable/crossbow"), 1, mainhand).method_60066(tick, new ReloadEnchantmentEffect()));
        register(registerable, SNIPER_EFFECT, builder(tag(items, "enchantable/crossbow"), 1, hand).method_60066(tick, new SniperEnchantmentEffect()));
        // Snow, Claw and Kapow have a post_attack effect and no tick effect.
        register(registerable, SNOW_EFFECT, builder(tag(items, "enchantable/mace"), 1, mainhand)
                .method_60063(postAttack, attacker, victim, new SnowEnchantmentEffect()));
        register(registerable, STURDY_EFFECT, builder(item(items, "elytra"), 1, chest).method_60066(tick, new SturdyEnchantmentEffect()));
        register(registerable, TIPPED_EFFECT, builder(tag(items, "enchantable/bow"), 1, mainhand).method_60066(tick, new TippedEnchantmentEffect()));
        register(registerable, TRACTION_EFFECT, builder(tag(items, "enchantable/foot_armor"), 1, feet).method_60066(tick, new TractionEnchantmentEffect()));
        register(registerable, WEAVE_EFFECT, builder(tag(items, "enchantable/sword"), 1, mainhand).method_60066(tick, new WeaveEnchantmentEffect()));
        register(registerable, CLAW_EFFECT, builder(tag(items, "enchantable/mace"), 1, mainhand)
                .method_60063(postAttack, attacker, victim, new ClawEnchantmentEffect()));
        register(registerable, KAPOW_EFFECT, builder(tag(items, "enchantable/mace"), 1, mainhand)
                .method_60063(postAttack, attacker, victim, new KapowEnchantmentEffect()));
        register(registerable, LIFT_EFFECT, builder(item(items, "elytra"), 1, chest).method_60066(tick, new LiftEnchantmentEffect()));
        register(registerable, SLIPSTREAM_EFFECT, builder(tag(items, "enchantable/foot_armor"), 1, feet).method_60066(tick, new SlipstreamEnchantmentEffect()));
        register(registerable, LOCKED_IN_EFFECT, builder(tag(items, "enchantable/head_armor"), 1, head).method_60066(tick, new LockedInEnchantmentEffect()));
    }

    /**
     * Runs during class initialisation for each static key, so it must not depend on bootstrap or
     * anything registered later.
     */
    private static class_5321<class_1887> of(String id) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("refinedcombat", id));
    }

    /**
     * The game's effect component type with this id, such as minecraft:post_attack.
     */
    @SuppressWarnings("unchecked")
    private static <T> class_9331<T> effectType(String id) {
        // The single-argument method_60656 puts the id in the minecraft namespace, whereas of
        // passes refinedcombat explicitly. The cast to T is unchecked, so a mismatch only shows up
        // where the value is used.
        return (class_9331<T>) class_7923.field_51832.method_10223(class_2960.method_60656(id));
    }

    private static class_6885<class_1792> tag(class_7871<class_1792> items, String id) {
        // Turns the id into an item tag key in the minecraft namespace and asks the lookup for its
        // named set, so "axes" becomes the tag minecraft:axes.
        return items.method_46735(class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id)));
    }

    private static class_6885<class_1792> item(class_7871<class_1792> items, String id) {
        // Resolves one item key through the lookup and wraps that single entry in a set with
        // method_40246, so an enchantment can target one item without any tag.
        return class_6885.method_40246(items.method_46747(class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id))));
    }

    /**
     * Weight 2, anvil cost 4 and the same cost curve for every enchantment here.
     */
    private static class_1887.class_9700 builder(class_6885<class_1792> supportedItems, int maxLevel, class_9274 slot) {
        // Only supportedItems, maxLevel and slot vary. Weight, both method_58441 pairs and the
        // anvil cost are fixed, so editing a number here changes every enchantment in the file at
        // once.
        return class_1887.method_60030(class_1887.method_58442(supportedItems, 2, maxLevel,
                class_1887.method_58441(10, 10), class_1887.method_58441(60, 10), 4, slot));
    }

    /**
     * build(id) gives the enchantment the description enchantment.refinedcombat.<id>.
     */
    private static void register(class_7891<class_1887> registerable, class_5321<class_1887> key, class_1887.class_9700 builder) {
        // The key's own id is the build argument, so the description always follows the registry
        // id; DEEPWOUND_EFFECT, for example, gets the id serrated.
        registerable.method_46838(key, builder.method_60060(key.method_29177()));
    }

    /**
     * Registers nothing. The keys already exist once the class loads, and the definitions come
     * from bootstrap during datagen.
     */
    public static void registerEnchants() {
        Refinedcombat.LOGGER.info("Registering Mod Enchantments for refinedcombat");
    }
}
