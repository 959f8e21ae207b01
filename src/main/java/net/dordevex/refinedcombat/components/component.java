/*
 * Per-entity state components for the Cardinal Components API: counters (combo, last hit, hot
 * shot, slipstream charge), a mace-cooldown flag, a timestamped map of attacking entities and a
 * combat end tick. Each interface is paired with an Impl that holds one field and persists it
 * through readFromNbt/writeToNbt under its own NBT key, except the attack list, which lives only
 * in memory. The factories in myComponents create one instance per class_1657, so every value here
 * belongs to a single entity and is shared by whatever code fetches it through the matching key.
 * Only the combat timer defines its own sync packet; slipstream charge is marked
 * AutoSyncedComponent but keeps the interface's default sync methods.
 */
package net.dordevex.refinedcombat.components;

import java.util.HashMap;
import java.util.Map;

import net.dordevex.refinedcombat.RefinedCombatClient;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class component {

    public interface LastHitComponent extends Component {

        int getLastHit();
        void setLastHit(int lasthit);
        void incrementLastHit();
        void resetLastHit();

    }

    public static class LastHitComponentImpl implements LastHitComponent {

        /**
         * Stored under NBT key "lasthit"; callers set, increment and reset it with no bounds, so
         * it may hold any int.
         */
        private int LastHit = 0;

        @Override
        public int getLastHit() {
            return LastHit;
        }
        @Override
        public void setLastHit(int lasthit) {
            this.LastHit = lasthit;
        }
        @Override
        public void incrementLastHit() {
            this.LastHit++;
        }
        @Override
        public void resetLastHit() {
            this.LastHit = 0;
        }

        @Override
        public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            // Reads back the same "lasthit" key that writeToNbt writes, so a saved and reloaded
            // entity keeps its value.
            LastHit = tag.method_10550("lasthit");
        }

        @Override
        public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            tag.method_10569("lasthit", LastHit);
        }
    }
    
    public interface ComboComponent extends Component {

        int getCombo();
        void setCombo(int combo);
        void incrementCombo();
        void resetCombo();

    }

    public static class ComboComponentImpl implements ComboComponent {

        private int combo = 0;

        @Override
        public int getCombo() {
            return combo;
        }
        @Override
        public void setCombo(int combo) {
            this.combo = combo;
        }
        @Override
        public void incrementCombo() {
            // No upper bound; the combo only goes back down through resetCombo or setCombo.
            this.combo++;
        }
        @Override
        public void resetCombo() {
            this.combo = 0;
        }

        @Override
        public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            combo = tag.method_10550("combo");
        }

        @Override
        public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            tag.method_10569("combo", combo);
        }
    }

    public interface SlipStreamChargeComponent extends Component {

        int getCharge();
        void setCharge(int Charge);
        void incrementCharge();
        void decrementCharge();
        void resetCharge();

    }

    /**
     * Also an AutoSyncedComponent, but no sync methods are overridden here, so clients receive
     * whatever the interface's default sync sends.
     */
    public static class SlipStreamChargeComponentImpl implements SlipStreamChargeComponent, AutoSyncedComponent {

        private int charge = 0;

        @Override
        public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            charge = tag.method_10550("charge");
        }

        @Override
        public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            tag.method_10569("charge", charge);
        }

        @Override
        public int getCharge() {
            return charge;
        }

        @Override
        public void setCharge(int value) {
            charge = value;
        }

        @Override
        public void incrementCharge() {
            charge++;
        }

        @Override
        public void decrementCharge() {
            // No floor: calling this at 0 gives -1, so callers must check getCharge first if the
            // charge is meant to stay non-negative.
            charge--;
        }

        @Override
        public void resetCharge() {
            charge = 0;
        }
    }

    public interface MacedCooldownComponent extends Component {
        boolean getMacedCooldown();
        void setMacedCooldown(boolean status);

    }

    public static class MacedCooldownComponentImpl implements MacedCooldownComponent {

        /**
         * Persisted under NBT key "maced"; false until setMacedCooldown(true) is called.
         */
        private boolean maced = false;

        @Override
        public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            maced = tag.method_10577("maced");
        }

        @Override
        public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            tag.method_10556("maced", maced);
        }

        @Override
        public boolean getMacedCooldown() {
            return maced;
        }

        @Override
        public void setMacedCooldown(boolean status) {
            maced = status;
        }
    }

    public interface HotShotComponent extends Component {

        int getHotShot();
        void setHotShot(int number);
        void incrementHotShot();
        void resetHotShot();

    }

    public static class HotShotComponentImpl implements HotShotComponent {

        private int HotShot = 0;

        @Override
        public int getHotShot() {
            return HotShot;
        }

        @Override
        public void setHotShot(int number) {
            HotShot = number;
        }

        @Override
        public void incrementHotShot() {
            // Unbounded like the other counters; only resetHotShot or setHotShot lowers it.
            HotShot++;

        }

        @Override
        public void resetHotShot() {
            HotShot = 0;
        }

        @Override
        public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            HotShot = tag.method_10550("hotshot");
        }

        @Override
        public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
            tag.method_10569("hotshot", HotShot);
        }
    }

    public interface AttackListComponent extends Component {

        int getAttacking();
        void addAttacking(class_1309 entity, long currentTick);
        void checkAttackingList(long currentTick);
        void clearAttackingList();

    }

    /**
     * Tracks distinct class_1309 entities with the tick each was last added; the entity itself is
     * the map key, so adding the same one again only refreshes its tick.
     */
    public static class AttackListComponentImpl implements AttackListComponent {

        // 使用 HashMap 来存储攻击者及其时间戳
        private final Map<class_1309, Long> attackers = new HashMap<>();
        /**
         * Age limit in ticks; an entry survives while currentTick minus its stored tick is at most
         * this value.
         */
        private static final long  EXPIRE_TICKS = 100L;

        @Override
        public int getAttacking() {
            // Counts every entry still in the map, stale ones included, so checkAttackingList
            // should run with the current tick before this is read.
            return attackers.size();
        }

        @Override
        public void addAttacking(class_1309 entity, long currentTick) {
            attackers.put(entity, currentTick); // 添加攻击者及其时间戳
        }

        /**
         * Drops an entry when it is older than EXPIRE_TICKS or its entity's method_5805 returns
         * false; for example an entity added at tick 1000 is kept at 1100 (age 100, not over 100)
         * and removed at 1101.
         */
        @Override
        public void checkAttackingList(long currentTick) {
            // 移除已死亡或不在世界中的实体或超过 100 ticks 的实体
            attackers.entrySet().removeIf(entry ->
                    currentTick - entry.getValue() > EXPIRE_TICKS || !entry.getKey().method_5805()
            );
        }

        @Override
        public void clearAttackingList() {
            attackers.clear();
        }

        /**
         * Both NBT methods are empty, so the list is never saved and starts empty again after a
         * reload.
         */
        @Override
        public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {

        }

        @Override
        public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {

        }
    }

    /**
     * Extends AutoSyncedComponent directly, so every implementation of this interface takes part
     * in syncing.
     */
    public interface combatComponent extends AutoSyncedComponent {
        boolean isincombat(long tick);
        long getCombatTimer();
        void SetCombatTimer(long time);
    }

    public static class combatComponentImpl implements combatComponent {

        /**
         * Absolute world tick at which combat ends; it starts at 0, so isincombat is false for any
         * tick of 0 or more until a timer is set.
         */
        private long end_Tick = 0;
        /**
         * The entity this component belongs to, passed in by the factory; applySyncPacket compares
         * its method_5628 with that of the local client's entity.
         */
        private final class_1657 provider;

        public combatComponentImpl(class_1657 provider) {
            this.provider = provider;
        }

        @Override
        public void readFromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
            end_Tick = nbt.method_10537("end_tick");
        }

        @Override
        public void writeToNbt(class_2487 nbt, class_7225.class_7874 lookup) {
            nbt.method_10544("end_tick", end_Tick);
        }

        @Override
        public long getCombatTimer() {
            return end_Tick;
        }

        @Override
        public void SetCombatTimer(long time) {
            this.end_Tick = time;
        }

        @Override
        public boolean isincombat(long tick) {
            // Strict comparison: with end_Tick 500, tick 499 counts as in combat and tick 500 does
            // not.
            return tick < end_Tick;
        }

        // 服务端发送同步包
        @Override
        public void writeSyncPacket(class_9129 buf, class_3222 recipient) {
            // Uses the recipient's world time to turn the absolute end tick into a remaining
            // count, so the client never needs the server's clock; for example end 1200 at now
            // 1000 sends 200, and at now 1300 the max clamps it to 0.
            long now = recipient.method_51469().method_8510();
            int remaining = (int) Math.max(0, end_Tick - now);
            buf.method_10804(remaining);  // 只发送剩余时间
        }

        // 客户端应用同步包
        @Override
        public void applySyncPacket(class_9129 buf) {
            class_310 client = class_310.method_1551();

            // Only the entity whose method_5628 matches the client's own field_1724 updates the
            // shared RefinedCombatClient.remainingTicks; for any other entity the buffer is left
            // unread and the field keeps its old value.
            if (client.field_1724 != null && provider.method_5628() == client.field_1724.method_5628()) {
                int remaining = buf.method_10816();
                RefinedCombatClient.remainingTicks = remaining;
            }
        }
    }

}
