/*
 * Hooks the end of class_1706's updateResult and compares the number of enchantment entries on the
 * stack in slot 2 with the number on the stack in slot 0. When the counts are equal, slot 0 does
 * not hold a class_1772 item and slot 1 does, slot 2 is set to the empty stack
 * class_1799.field_8037. The handler's method_7623 is then called.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3915;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public class anvilmixin {

    @Unique
    private boolean shouldShow = true;

    @Shadow @Final private class_3915 field_7770;

    @Inject(method = "updateResult", at = @At("TAIL"))
    private void denyTooManyNonDefaults(CallbackInfo ci) {
        // Casting through Object lets the mixin call class_1706 methods on itself, since at
        // runtime this code is merged into that class.
        var self = (class_1706)(Object)this;
        class_1799 result = self.method_7611(2).method_7677();
        class_1799 item = self.method_7611(0).method_7677();

        var resultEnchants = result.method_58657();
        var itemEnchants = item.method_58657();

        // The key sets from method_57534 are copied into lists, but only their sizes are used
        // below.
        List<class_6880<class_1887>> newEnchantments = new ArrayList<>(resultEnchants.method_57534());
        List<class_6880<class_1887>> oldEnchantments = new ArrayList<>(itemEnchants.method_57534());
        shouldShow = true;
        // Only counts are compared, so a result that swaps one enchantment for another also gives
        // 0 here; for example, 2 entries on slot 0 and 2 on slot 2 gives 0, while 2 and 3 gives 1.
        int addedCount = newEnchantments.size() - oldEnchantments.size();
        // an enchanted book that adds no new enchantment to a non-book item yields no result
        if (addedCount == 0 && !(item.method_7909() instanceof class_1772) && self.method_7611(1).method_7677().method_7909() instanceof class_1772){
            // Overwrites slot 2 after the normal result has already been computed, which is why
            // this injection runs at TAIL.
            self.method_7619(2, 1, class_1799.field_8037);
            self.method_7623();
        }
    }



}
