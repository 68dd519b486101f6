/*
 * Block that carries an integer range, creates a RadioPostBlockEntity at its position and renders
 * its normal model. Its codec serializes the range as the "range" field alongside the block
 * properties.
 */
package ixvorio.cyberware.common.block;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import ixvorio.cyberware.common.block.entity.RadioPostBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RadioBlock extends BaseEntityBlock {
	/**
	 * The codec rebuilds a RadioBlock from its properties plus the range, so getRange must return
	 * the constructor value for a round trip to match.
	 */
	public static final MapCodec<RadioBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			propertiesCodec(),
			Codec.INT.fieldOf("range").forGetter(RadioBlock::getRange)
	).apply(instance, RadioBlock::new));

	private final int range;

	public RadioBlock(Properties properties, int range) {
		super(properties);
		this.range = range;
	}

	public int getRange() {
		return range;
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Uses the same RadioPostBlockEntity type as RadioPostBlock.
		return new RadioPostBlockEntity(pos, state);
	}
}
