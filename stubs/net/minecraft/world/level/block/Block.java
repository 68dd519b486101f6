// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_ALL = 3;
	public static final int UPDATE_SUPPRESS_DROPS = 32;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;
	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		stateDefinition = builder.create(BlockState::new);
		defaultBlockState = stateDefinition.any();
	}
	protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return map -> factory.apply(Properties.of()); }
	/**
	 * The coordinates are ignored here and every box is the full block, unlike Minecraft, which
	 * builds a shape from them measured in sixteenths of a block.
	 */
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.block(); }
	/**
	 * The drop always spawns at the exact block centre, with no random offset and no check of the
	 * block-drops game rule, both of which Minecraft applies.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		if (!level.isClientSide() && !stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
	public final BlockState defaultBlockState() { return defaultBlockState; }
	public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState; }
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
	@Override
	public Item asItem() {
		for (Item item : BuiltInRegistries.ITEM) if (item instanceof BlockItem blockItem && blockItem.getBlock() == this) return item;
		return Items.AIR;
	}
	public String getDescriptionId() {
		ResourceLocation key = BuiltInRegistries.BLOCK.getKey(this);
		return "block." + key.getNamespace() + "." + key.getPath();
	}
	public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
}
