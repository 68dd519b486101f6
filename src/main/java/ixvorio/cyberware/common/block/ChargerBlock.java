/*
 * Creates the charger block, which makes a ChargerBlockEntity for each placed block and attaches
 * ChargerBlockEntity::tick as its ticker on the server side only.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.MapCodec;

import ixvorio.cyberware.common.block.entity.ChargerBlockEntity;
import ixvorio.cyberware.common.registry.CyberwareBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ChargerBlock extends HorizontalMachineBlock {
	public static final MapCodec<ChargerBlock> CODEC = simpleCodec(ChargerBlock::new);

	public ChargerBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ChargerBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Clients get no ticker, so tick runs only on the server; createTickerHelper also gives no
		// ticker when the type asked for is not the charger's.
		return level.isClientSide() ? null : createTickerHelper(type, CyberwareBlockEntities.CHARGER.get(), ChargerBlockEntity::tick);
	}
}
