// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	/**
	 * Unlike Minecraft, this gives the item no random starting motion.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}
	public ItemStack getItem() { return item; }
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {}
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {}
}
