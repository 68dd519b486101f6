// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private boolean dead;
	public int invulnerableTime;
	private int deathTime;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
	}
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) { setHealth(tag.getFloat("Health")); }
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
	public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.clamp(health, 0, getMaxHealth()); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public void heal(float amount) { if (health > 0) setHealth(health + amount); }
	public boolean isDeadOrDying() { return health <= 0; }
	@Override
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// During the damage cooldown every hit is refused here; the game still applies the part of
		// a stronger hit that exceeds the previous one.
		if (level().isClientSide() || isDeadOrDying() || invulnerableTime > 10) return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled()) return false;
		invulnerableTime = 20;
		// Takes the amount straight off health, without the armor, enchantment and absorption
		// reductions the game applies.
		setHealth(health - event.getAmount());
		if (isDeadOrDying()) die(source);
		return true;
	}
	public void die(DamageSource source) {
		if (dead) return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			// Cancelling the death raises health to at least 1 here, whereas in the game a
			// cancelled death leaves health unchanged.
			setHealth(Math.max(health, 1));
			return;
		}
		dead = true;
		if (level() instanceof ServerLevel serverLevel) dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof Player);
	}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}
	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance existing = activeEffects.putIfAbsent(instance.getEffect().value(), instance);
		return existing == null || existing.update(instance);
	}
	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
	public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect.value()) != null; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	/**
	 * Always the right arm here, whereas in the game each entity type decides and a player reads
	 * its own setting.
	 */
	public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
	@Override
	public void tick() {
		super.tick();
		if (invulnerableTime > 0) invulnerableTime--;
		if (level().isClientSide()) return;
		if (isDeadOrDying()) {
			if (++deathTime >= 20 && !(this instanceof Player)) discard();
			return;
		}
		if (isEyeInFluid(FluidTags.WATER)) {
			setAirSupply(getAirSupply() - 1);
			if (getAirSupply() <= -20) {
				setAirSupply(0);
				hurt(damageSources().drown(), 2);
			}
		} else {
			setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
		}
		for (MobEffectInstance instance : List.copyOf(activeEffects.values())) if (!instance.tick(this)) activeEffects.remove(instance.getEffect().value());
	}
}
