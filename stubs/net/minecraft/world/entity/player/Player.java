// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
// A player is known by name; its id is the offline-mode one, so client and server copies share it.
public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	public final InventoryMenu inventoryMenu;
	public int experienceLevel;
	public float experienceProgress;
	public int totalExperience;
	public AbstractContainerMenu containerMenu;
	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
	}
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes()
				.add(Attributes.ATTACK_DAMAGE, 1)
				.add(Attributes.MOVEMENT_SPEED, 0.1)
				.add(Attributes.ATTACK_SPEED)
				.add(Attributes.LUCK)
				.add(Attributes.BLOCK_INTERACTION_RANGE)
				.add(Attributes.ENTITY_INTERACTION_RANGE)
				.add(Attributes.BLOCK_BREAK_SPEED);
	}
	@Override
	public Component getName() {
		return Component.literal(name);
	}
	public String getScoreboardName() {
		return name;
	}
	public Inventory getInventory() {
		return inventory;
	}
	public Abilities getAbilities() {
		return abilities;
	}
	public FoodData getFoodData() {
		return foodData;
	}
	public boolean isLocalPlayer() {
		return false;
	}
	public boolean isCreative() {
		return abilities.instabuild;
	}
	public boolean hasPermissions(int level) {
		return false;
	}
	public boolean canUseGameMasterBlocks() {
		return abilities.instabuild && hasPermissions(2);
	}
	public void giveExperiencePoints(int amount) {
		totalExperience += amount;
	}
	public void causeFoodExhaustion(float exhaustion) {
		if (!abilities.invulnerable && !level().isClientSide()) {
			foodData.addExhaustion(exhaustion);
		}
	}
	public void awardStat(ResourceLocation stat) {
	}
	public void displayClientMessage(Component message, boolean actionBar) {
	}
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return OptionalInt.empty();
	}
	public void closeContainer() {
		containerMenu = inventoryMenu;
	}
	public boolean addItem(ItemStack stack) {
		return inventory.add(stack);
	}
	@Nullable
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty()) {
			return null;
		}
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		if (!level().isClientSide()) {
			level().addFreshEntity(item);
		}
		return item;
	}
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.getIndex());
		};
	}
	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.setItem(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}
	@Override
	protected void dropEquipment() {
		if (!level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
			inventory.dropAll();
		}
	}
	// Posts the tick events around the living tick; the server closes a menu that is no longer valid.
	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		if (!level().isClientSide()) {
			foodData.tick(this);
			if (!containerMenu.stillValid(this)) {
				closeContainer();
			}
		}
		inventory.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
