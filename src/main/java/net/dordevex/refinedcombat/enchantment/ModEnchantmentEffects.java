/*
 * Registers the codec of each custom enchantment effect type in the registry
 * class_7923.field_51834 under the refinedcombat namespace, and keeps each returned codec in a
 * public static final field. The registrations run as the class initializes, in the order the
 * fields are declared. Each effect class supplies its own static CODEC, and the id string passed
 * beside it, not the field name, is what the effect type is registered under.
 */
package net.dordevex.refinedcombat.enchantment;

import com.mojang.serialization.MapCodec;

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
import net.dordevex.refinedcombat.enchantment.custom.SearingEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SlipstreamEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SniperEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SnowEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.SturdyEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.TippedEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.TractionEnchantmentEffect;
import net.dordevex.refinedcombat.enchantment.custom.WeaveEnchantmentEffect;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9721;
import net.minecraft.class_9723;

/**
 * Every field is typed MapCodec<? extends class_9721>, matching what registerEntityEffect takes
 * and returns, so a codec of any class_9721 subtype can be stored. A CODEC of any other type would
 * not compile here.
 */
public class ModEnchantmentEffects {
    /**
     * Only the first three ids keep an _effect suffix, giving refinedcombat:frenzy_effect,
     * refinedcombat:claw_effect and refinedcombat:cleaving_effect; every id below uses a bare
     * name.
     */
    public static final MapCodec<? extends class_9721> FRENZY_EFFECT = registerEntityEffect("frenzy_effect", FrenzyEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> CLAW_EFFECT = registerEntityEffect("claw_effect", ClawEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> CLEAVING_EFFECT = registerEntityEffect("cleaving_effect", CleavingEnchantmentEffect.CODEC);
    /**
     * The id and the field name diverge here and on the next line: DEEPWOUND_EFFECT is registered
     * as refinedcombat:deep_wound and HOLD_EFFECT as refinedcombat:hold_your_fire, so a lookup by
     * id must use those strings.
     */
    public static final MapCodec<? extends class_9721> DEEPWOUND_EFFECT = registerEntityEffect("deep_wound", DeepwoundEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> HOLD_EFFECT = registerEntityEffect("hold_your_fire", HoldEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> PARRY_EFFECT = registerEntityEffect("parry", ParryEnchantmentEffect.CODEC);

    /**
     * From here on, field names equal the id upper-cased, for example SNIPER under
     * refinedcombat:sniper. FIREWORKJUMP_EFFECT is the exception, registered as
     * refinedcombat:firework_jump.
     */
    public static final MapCodec<? extends class_9721> FIREWORKJUMP_EFFECT = registerEntityEffect("firework_jump", FireworkJumpEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> SNIPER = registerEntityEffect("sniper", SniperEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> KAPOW = registerEntityEffect("kapow", KapowEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> LIFT = registerEntityEffect("lift", LiftEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> MOMENTO = registerEntityEffect("momento", MomentoEnchantmentEffect.CODEC);

    /**
     * Each field in this class reads a different class's CODEC, and every id string is distinct,
     * so no two fields share a registry entry.
     */
    public static final MapCodec<? extends class_9721> TIPPED = registerEntityEffect("tipped", TippedEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> EXTENDED = registerEntityEffect("extended", ExtendedEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> AERODYNAMIC = registerEntityEffect("aerodynamic", AerodynamicEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> AWARENESS = registerEntityEffect("awareness", AwarenessEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> RELOAD = registerEntityEffect("reload", ReloadEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> SNOW = registerEntityEffect("snow", SnowEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> LOCKED_IN = registerEntityEffect("locked_in", LockedInEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> OVERWHELMED = registerEntityEffect("overwhelmed", OverwhelmedEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> GAMBIT = registerEntityEffect("gambit", GambitEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> SLIPSTREAM = registerEntityEffect("slipstream", SlipstreamEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> STURDY = registerEntityEffect("sturdy", SturdyEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> GLUTTONY = registerEntityEffect("gluttony", GluttonyEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> PURIFY = registerEntityEffect("purify", PurifyEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> SEARING = registerEntityEffect("searing", SearingEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> CHARGED = registerEntityEffect("charged", ChargedEnchantmentEffect.CODEC);
    /**
     * Charged2EnchantmentEffect is a separate class from ChargedEnchantmentEffect and gets its own
     * id, refinedcombat:charged2, next to refinedcombat:charged.
     */
    public static final MapCodec<? extends class_9721> CHARGED2 = registerEntityEffect("charged2", Charged2EnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> WEAVE = registerEntityEffect("weave", WeaveEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> TRACTION = registerEntityEffect("traction", TractionEnchantmentEffect.CODEC);
    public static final MapCodec<? extends class_9721> COMBO = registerEntityEffect("combo", ComboEnchantmentEffect.CODEC);

    /**
     * Builds the id refinedcombat:name with class_2960.method_60655 and passes it, together with
     * the codec, to class_2378.method_10230 for registry class_7923.field_51834. It returns what
     * that call gives back, so each field can be initialized in one expression.
     */
    private static MapCodec<? extends class_9721> registerEntityEffect(String name, MapCodec<? extends class_9721> codec){
        return class_2378.method_10230(class_7923.field_51834, class_2960.method_60655("refinedcombat", name), codec);
    }

    /**
     * Follows the same steps as registerEntityEffect, but it takes codecs of class_9723 subtypes
     * and registers them in class_7923.field_51836 instead.
     */
    private static MapCodec<? extends class_9723> registerValueEffect(String name, MapCodec<? extends class_9723> codec){
        return class_2378.method_10230(class_7923.field_51836, class_2960.method_60655("refinedcombat", name), codec);
    }

    /**
     * Has no body. Calling it makes the JVM initialize this class if it has not been initialized
     * yet, which runs all the field registrations above once; later calls do nothing more.
     */
    public static void registerEnchantmentEffects(){}
}
