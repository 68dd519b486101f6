/*
 * Portable crafting grid opened from the player rather than from a block. It is available only
 * while the player has a primary cyberarm and the fine manipulators upgrade installed. That same
 * check gates opening and keeps the menu open.
 */
package ixvorio.cyberware.common.menu;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.common.item.HandUpgradeItem;
import ixvorio.cyberware.common.registry.CyberwareItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;

public class FineManipulatorsMenu extends CraftingMenu {
	public FineManipulatorsMenu(int id, Inventory inventory, ContainerLevelAccess access) {
		super(id, inventory, access);
	}

	/**
	 * Null user data counts as not qualifying.
	 */
	public static boolean canUse(Player player) {
		CyberwareUserData data = CyberwareAPI.getUserData(player);
		return data != null && HandUpgradeItem.hasPrimaryCyberarm(player, data) && data.isCyberwareInstalled(CyberwareItems.CRAFT_HANDS.get());
	}

	public static void open(Player player) {
		if (!canUse(player)) {
			return;
		}
		player.openMenu(new SimpleMenuProvider(
			(id, inventory, menuPlayer) -> new FineManipulatorsMenu(id, inventory, ContainerLevelAccess.create(menuPlayer.level(), menuPlayer.blockPosition())),
			Component.translatable("cyberware.gui.fine_manipulators")));
	}

	/**
	 * Replaces the base crafting check, which needs a crafting table block at the access position.
	 * The menu closes once the upgrades are gone instead.
	 */
	@Override
	public boolean stillValid(Player player) {
		return canUse(player);
	}
}
