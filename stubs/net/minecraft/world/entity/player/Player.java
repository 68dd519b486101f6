// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final FoodData foodData = new FoodData();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	public boolean creative;
	public int experienceLevel;
	public float experienceProgress;
	public int totalExperience;
	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		containerMenu = inventoryMenu;
	}
	public static AttributeSupplier.Builder createAttributes() {
		// Only two attributes here; the game's player builder starts from the living base set and
		// adds more.
		return AttributeSupplier.builder().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1);
	}
	public Component getDisplayName() { return Component.literal(name); }
	public String getScoreboardName() { return name; }
	public Inventory getInventory() { return inventory; }
	public FoodData getFoodData() { return foodData; }
	public boolean isLocalPlayer() { return false; }
	public boolean isCreative() { return creative; }
	public boolean canUseGameMasterBlocks() { return false; }
	/**
	 * Only adds to the total here; the game also advances experienceProgress and experienceLevel
	 * as points build up.
	 */
	public void giveExperiencePoints(int amount) { totalExperience += amount; }
	public void causeFoodExhaustion(float exhaustion) { foodData.addExhaustion(exhaustion); }
	public void awardStat(ResourceLocation stat) {}
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
	public void closeContainer() { containerMenu = inventoryMenu; }
	public boolean addItem(ItemStack stack) { return inventory.add(stack); }
	public void drop(ItemStack stack, boolean includeThrowerName) {
		if (!stack.isEmpty()) level().addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack));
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
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		if (!level().isClientSide()) {
			foodData.tick(this);
			if (!containerMenu.stillValid(this)) closeContainer();
			Player client = Minecraft.getInstance().player;
			// Copies the data slots straight into the client player's matching open menu, where
			// the game sends them over the network.
			if (client != null && client.uuid.equals(uuid) && client.containerMenu.containerId == containerMenu.containerId) containerMenu.broadcastChanges(client.containerMenu);
		}
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
