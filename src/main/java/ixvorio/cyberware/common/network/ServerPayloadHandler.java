/*
 * Runs the server side of client requests once each payload has queued the work on the main
 * thread. Every handler starts from the sending player. Surgery and engineering requests act only
 * while that player's open container is the matching menu, and most others fetch the player's
 * CyberwareUserData and do nothing when it is null. A request carrying a block position is dropped
 * unless it names the block behind the open menu.
 */
package ixvorio.cyberware.common.network;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.HotkeyHelper;
import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.block.entity.SurgeryBlockEntity;
import ixvorio.cyberware.common.menu.EngineeringTableMenu;
import ixvorio.cyberware.common.menu.FineManipulatorsMenu;
import ixvorio.cyberware.common.menu.SurgeryMenu;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Holds the logic for the server-bound payloads.
 */
final class ServerPayloadHandler
{
    private ServerPayloadHandler() {}

    static void handleSurgeryRemove(SurgeryRemovePayload payload, IPayloadContext context)
    {
        Player player = context.player();

        // The range check keeps the flat index inside the arrays and item handler used below.
        if (player.containerMenu instanceof SurgeryMenu menu && payload.slot() >= 0 && payload.slot() < SurgeryBlockEntity.SLOT_COUNT)
        {
            SurgeryBlockEntity surgery = menu.getSurgery();

            if (!surgery.getBlockPos().equals(payload.pos()))
            {
                return;
            }

            // locate the slot within its body region
            int slot = payload.slot();
            // Each region owns SLOTS_PER_REGION consecutive flat slots, so with n slots per
            // region, flat slot n + 2 is index 2 of the second region. This indexing holds only
            // while SLOT_COUNT does not exceed the region count times n.
            BodyRegion region = BodyRegion.values()[slot / CyberwareUserData.SLOTS_PER_REGION];
            int slotInRegion = slot % CyberwareUserData.SLOTS_PER_REGION;

            // update discard slots, dependants and essentials
            ItemStack installed = surgery.slotsPlayer.getStackInSlot(slot);
            // The flag is stored before the matching dependency call runs: disableDependants when
            // discarding and enableDependsOn when keeping, each given the installed stack and its
            // region position.
            surgery.discardSlots[slot] = payload.discard();

            if (payload.discard())
            {
                surgery.disableDependants(installed, region, slotInRegion);
            }
            else
            {
                surgery.enableDependsOn(installed, region, slotInRegion);
            }

            // These values are recomputed after the slot changes, first for the touched region and
            // then essence as a whole. setChanged then marks the block entity dirty so the new
            // state is saved.
            surgery.updateEssential(region);
            surgery.updateEssence();
            surgery.setChanged();
        }
    }

    static void handleEngineeringDestroy(EngineeringDestroyPayload payload, IPayloadContext context)
    {
        if (context.player().containerMenu instanceof EngineeringTableMenu menu)
        {
            EngineeringTableBlockEntity table = menu.getTable();

            if (table.getBlockPos().equals(payload.pos()))
            {
                table.smash();
            }
        }
    }

    static void handleEngineeringSwitch(EngineeringSwitchPayload payload, IPayloadContext context)
    {
        if (context.player().containerMenu instanceof EngineeringTableMenu menu)
        {
            // There is no position check here: the switch applies to whichever engineering table
            // menu is open, in the direction given by forward.
            if (payload.isComponentBox())
            {
                menu.switchBox(payload.forward());
            }
            else
            {
                menu.switchArchive(payload.forward());
            }
        }
    }

    static void handleSyncHotkey(SyncHotkeyPayload payload, IPayloadContext context)
    {
        CyberwareUserData data = CyberwareAPI.getUserData(context.player());

        if (data == null)
        {
            return;
        }

        List<ItemStack> activeItems = data.getActiveItems();

        if (payload.selectedPart() >= 0 && payload.selectedPart() < activeItems.size())
        {
            ItemStack stack = activeItems.get(payload.selectedPart());

            // selectedPart indexes getActiveItems, so it must follow the list order the client
            // saw. REMOVE clears this part's binding, while any other key is assigned only after
            // its earlier binding is dropped.
            if (payload.key() == SyncHotkeyPayload.REMOVE)
            {
                HotkeyHelper.removeHotkey(data, stack);
            }
            else
            {
                HotkeyHelper.removeHotkey(data, payload.key()); // remove previous binding
                HotkeyHelper.assignHotkey(data, stack, payload.key());
            }
        }
    }

    static void handleTriggerActiveAbility(TriggerActiveAbilityPayload payload, IPayloadContext context)
    {
        Player player = context.player();
        CyberwareUserData data = CyberwareAPI.getUserData(player);

        if (data != null)
        {
            // The sent stack serves only as a lookup key; the cyberware returned by getCyberware
            // from the player's own data is what gets used.
            CyberwareAPI.useActiveItem(player, data.getCyberware(payload.stack()));
        }
    }

    static void handleSyncHudData(SyncHudDataPayload payload, IPayloadContext context)
    {
        CyberwareUserData data = CyberwareAPI.getUserData(context.player());

        if (data != null)
        {
            data.setHudData(payload.data());
        }
    }

    static void handleOpenRadialMenu(IPayloadContext context)
    {
        CyberwareUserData data = CyberwareAPI.getUserData(context.player());

        if (data != null)
        {
            data.setOpenedRadialMenu(true);
        }
    }

    static void handleHudColor(HudColorPayload payload, IPayloadContext context)
    {
        CyberwareUserData data = CyberwareAPI.getUserData(context.player());

        if (data != null)
        {
            data.setHudColor(payload.color());
        }
    }

    static void handleOpenFineManipulators(IPayloadContext context)
    {
        FineManipulatorsMenu.open(context.player());
    }
}
