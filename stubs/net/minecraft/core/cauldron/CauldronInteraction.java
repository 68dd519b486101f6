// Stand-in for Minecraft, not its code.
package net.minecraft.core.cauldron;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public interface CauldronInteraction {
	/**
	 * Empty here; Minecraft prefills it with vanilla water-cauldron interactions.
	 */
	InteractionMap WATER = new InteractionMap(new HashMap<>());
	ItemInteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);
	record InteractionMap(Map<Item, CauldronInteraction> map) {}
}
