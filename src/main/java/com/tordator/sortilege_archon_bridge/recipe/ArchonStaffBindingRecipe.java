/*
 * Special crafting recipe that binds Archon tomes to a Sortilege staff by recording string entries
 * in the staff's "ArchonCombinedList" NBT list. matches accepts exactly one staff plus exactly one
 * extra stack: a soul tome, a spell tome or the unbind item. craft then returns a copy of the
 * staff with an entry appended or the newest entry removed. getRemainder reads the original staff,
 * so when unbinding it can return the tome for the entry being dropped.
 */
package com.tordator.sortilege_archon_bridge.recipe;

import com.tordator.sortilege_archon_bridge.Sortilege_archon_bridge;

import net.lyof.sortilege.item.custom.StaffItem;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8566;

import safro.archon.api.summon.Summon;
import safro.archon.api.summon.SummonHandler;
import safro.archon.item.SoulTomeItem;
import safro.archon.item.SpellTomeItem;

public class ArchonStaffBindingRecipe extends class_1852 {
    public ArchonStaffBindingRecipe(class_2960 id, class_7710 category) {
        super(id, category);
    }

    /**
     * Any other non-empty stack, or a second staff or a second extra, rejects the grid.
     */
    public boolean matches(class_8566 inventory, class_1937 world) {
        class_1799 staff = class_1799.field_8037;
        class_1799 extra = class_1799.field_8037;

        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            if (stack.method_7909() instanceof StaffItem) {
                if (!staff.method_7960()) return false;
                staff = stack;
            } else if (stack.method_7909() instanceof SoulTomeItem || stack.method_7909() instanceof SpellTomeItem || stack.method_31574(class_1802.field_8705)) {
                if (!extra.method_7960()) return false;
                extra = stack;
            } else return false;
        }
        // A lone staff or a lone tome does not match; both slots must be filled.
        return !staff.method_7960() && !extra.method_7960();
    }

    /**
     * Relies on matches having passed: every non-empty non-staff stack is taken as the extra, with
     * no further type check here.
     */
    public class_1799 craft(class_8566 inventory, class_5455 registryManager) {
        class_1799 result = class_1799.field_8037;
        class_1799 extra = class_1799.field_8037;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            // The staff is copied, so editing its NBT leaves the stack in the grid unchanged until
            // the craft is taken.
            if (stack.method_7909() instanceof StaffItem) result = stack.method_7972();
            else if (!stack.method_7960()) extra = stack;
        }
        if (result.method_7960() || extra.method_7960()) return class_1799.field_8037;

        class_2487 nbt = result.method_7948();
        // Type 8 asks for string tags; a missing key yields an empty list, which is why a first
        // binding still works.
        class_2499 list = nbt.method_10554("ArchonCombinedList", 8);
        String id;

        if (extra.method_7909() instanceof SoulTomeItem tome) {
            id = "soul:" + SummonHandler.getId(tome.getSummon());
            // A tome already bound gives no result, so it is not consumed for nothing.
            if (containsId(list, id)) return class_1799.field_8037;
            list.add(class_2519.method_23256(id));
        } else if (extra.method_7909() instanceof SpellTomeItem tome) {
            id = "spell:" + class_7923.field_41178.method_10221(tome);
            // Spell entries use the tome's item registry id, for example "spell:ns:tome" for an
            // item registered as ns:tome.
            if (containsId(list, id)) return class_1799.field_8037;
            list.add(class_2519.method_23256(id));
        } else if (extra.method_31574(class_1802.field_8705)) {
            // Unbinding removes the most recently bound entry
            if (!list.isEmpty()) list.method_10536(list.size() - 1);
        }

        // The key is removed once the list empties, so fully unbound staffs carry no leftover tag.
        if (list.isEmpty()) nbt.method_10551("ArchonCombinedList");
        else nbt.method_10566("ArchonCombinedList", list);
        return result;
    }

    /**
     * Runs against the unmodified input staff, so its last entry is still the one craft removed.
     */
    public class_2371<class_1799> getRemainder(class_8566 inventory) {
        class_2371<class_1799> remainders = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        class_1799 staff = class_1799.field_8037;
        int unbindSlot = -1;

        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() instanceof StaffItem) staff = stack;
            if (stack.method_31574(class_1802.field_8705)) unbindSlot = i;
        }

        if (!staff.method_7960() && unbindSlot != -1) {
            class_2487 nbt = staff.method_7969();
            // Type 9 checks that the key exists and holds a list, since the staff may have no NBT
            // at all.
            if (nbt != null && nbt.method_10573("ArchonCombinedList", 9)) {
                class_2499 list = nbt.method_10554("ArchonCombinedList", 8);
                if (!list.isEmpty()) {
                    String lastEntry = list.method_10608(list.size() - 1);
                    // For example, with the list ["soul:a", "spell:b:c"], unbinding returns the
                    // item registered as b:c here.
                    remainders.set(unbindSlot, findTomeFromEntry(lastEntry));
                }
            }
            // If nothing was bound or the entry cannot be resolved, a class_1802.field_8550 stack
            // is returned instead.
            if (remainders.get(unbindSlot).method_7960()) {
                remainders.set(unbindSlot, new class_1799(class_1802.field_8550));
            }
        }
        return remainders;
    }

    /**
     * The prefix lengths drive the substrings: "soul:" has 5 characters and "spell:" has 6. Soul
     * entries are resolved by scanning the whole item registry for a SoulTomeItem whose summon
     * equals the parsed one.
     */
    private class_1799 findTomeFromEntry(String entry) {
        if (entry.startsWith("soul:")) {
            Summon s = SummonHandler.fromString(entry.substring(5));
            for (class_1792 item : class_7923.field_41178) {
                if (item instanceof SoulTomeItem t && t.getSummon().equals(s)) return new class_1799(t);
            }
        } else if (entry.startsWith("spell:")) {
            class_2960 id = new class_2960(entry.substring(6));
            return new class_1799(class_7923.field_41178.method_10223(id));
        }
        return class_1799.field_8037;
    }


    /**
     * Exact string comparison, so each tome can be bound once per staff.
     */
    private boolean containsId(class_2499 list, String id) {
        for (int i = 0; i < list.size(); i++) if (list.method_10608(i).equals(id)) return true;
        return false;
    }

    /**
     * Returning true lets the recipe fit any crafting grid size.
     */
    @Override public boolean method_8113(int width, int height) { return true; }
    @Override public class_1865<?> method_8119() { return Sortilege_archon_bridge.BINDING_SERIALIZER; }

    /**
     * The overridden recipe methods delegate to the named helpers above.
     */
    @Override public class_2371<class_1799> method_8111(class_8566 inventory) { return getRemainder(inventory); }
    @Override public class_1799 method_8116(class_8566 inventory, class_5455 registryManager) { return craft(inventory, registryManager); }
    @Override public boolean method_8115(class_8566 inventory, class_1937 world) { return matches(inventory, world); }
}
