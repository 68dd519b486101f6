/*
 * Horizontal machine block backed by a SurgeryBlockEntity. It records whoever opens it as the
 * patient before opening a SurgeryMenu, and it ticks that entity through createTickerHelper.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.SurgeryBlockEntity;
import ixvorio.cyberware.common.menu.SurgeryMenu;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuConstructor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SurgeryBlock extends HorizontalMachineBlock {
	public static final MapCodec<SurgeryBlock> CODEC = simpleCodec(SurgeryBlock::new);

	public SurgeryBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected MenuConstructor getMenu(BlockEntity blockEntity, Player player) {
		if (blockEntity instanceof SurgeryBlockEntity surgery) {
			// The patient is set whenever the menu is requested, which useWithoutItem does on both
			// client and server, so each side's entity sees the opening player. The last player to
			// use the block replaces any earlier patient.
			surgery.setPatient(player);
			return (id, inventory, menuPlayer) -> new SurgeryMenu(id, inventory, surgery);
		}
		return null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SurgeryBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Returns null for any type other than SURGERY; there is no side check, so both sides
		// tick.
		return createTickerHelper(type, CyberwareBlockEntities.SURGERY.get(), SurgeryBlockEntity::tick);
	}
}
