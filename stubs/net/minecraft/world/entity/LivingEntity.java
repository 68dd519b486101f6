// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;
import java.util.*;
import javax.annotation.Nullable;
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
// Health, hurting and death, effects that tick down, attributes and equipment; no movement or AI.
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private boolean dead;
	public int invulnerableTime;
	public int deathTime;
	private float lastHurt;
	@Nullable
	private LivingEntity lastHurtByMob;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = getMaxHealth();
	}
	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder()
				.add(Attributes.MAX_HEALTH)
				.add(Attributes.KNOCKBACK_RESISTANCE)
				.add(Attributes.MOVEMENT_SPEED)
				.add(Attributes.ARMOR)
				.add(Attributes.ARMOR_TOUGHNESS)
				.add(Attributes.SAFE_FALL_DISTANCE)
				.add(Attributes.FALL_DAMAGE_MULTIPLIER)
				.add(Attributes.JUMP_STRENGTH)
				.add(Attributes.STEP_HEIGHT)
				.add(Attributes.OXYGEN_BONUS)
				.add(Attributes.WATER_MOVEMENT_EFFICIENCY);
	}
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		setHealth(tag.getFloat("Health"));
	}
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
	}
	public AttributeMap getAttributes() {
		return attributes;
	}
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}
	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}
	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		return getAttribute(attribute).getBaseValue();
	}
	public float getHealth() {
		return health;
	}
	public void setHealth(float health) {
		this.health = Math.clamp(health, 0, getMaxHealth());
	}
	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}
	public void heal(float amount) {
		if (health > 0) {
			setHealth(health + amount);
		}
	}
	public boolean isDeadOrDying() {
		return health <= 0;
	}
	@Override
	public boolean isAlive() {
		return !isRemoved() && !isDeadOrDying();
	}
	public int getArmorValue() {
		return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
	}
	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}
	// Incoming damage event, health loss and death at zero. For half a second after a hit only the part
	// of a stronger hit above the last one gets through.
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide() || isDeadOrDying()) {
			return false;
		}
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled()) {
			return false;
		}
		amount = event.getAmount();
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) {
				return false;
			}
			actuallyHurt(source, amount - lastHurt);
		} else {
			invulnerableTime = 20;
			actuallyHurt(source, amount);
		}
		lastHurt = amount;
		if (source.getEntity() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
		}
		if (isDeadOrDying()) {
			die(source);
		}
		return true;
	}
	protected void actuallyHurt(DamageSource source, float amount) {
		if (amount > 0) {
			setHealth(health - amount);
		}
	}
	// Posts the fall event; the damage is the distance past the safe fall distance, scaled by the multipliers.
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, fallDistance, multiplier));
		if (event.isCanceled()) {
			return false;
		}
		int damage = (int) Math.ceil((event.getDistance() - getAttributeValue(Attributes.SAFE_FALL_DISTANCE))
				* event.getDamageMultiplier() * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER));
		return damage > 0 && hurt(source, damage);
	}
	public void die(DamageSource source) {
		if (dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			if (!dead) {
				setHealth(Math.max(health, 1));
			}
			return;
		}
		dead = true;
		if (level() instanceof ServerLevel serverLevel) {
			dropCustomDeathLoot(serverLevel, source, lastHurtByMob instanceof Player);
			dropEquipment();
		}
	}
	protected void dropEquipment() {
	}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
	}
	public boolean addEffect(MobEffectInstance instance) {
		return addEffect(instance, null);
	}
	public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
		MobEffect effect = instance.getEffect().value();
		MobEffectInstance existing = activeEffects.get(effect);
		if (existing == null) {
			activeEffects.put(effect, instance);
			effect.onEffectStarted(this, instance.getAmplifier());
			effect.addAttributeModifiers(attributes, instance.getAmplifier());
			return true;
		}
		if (existing.update(instance)) {
			effect.addAttributeModifiers(attributes, existing.getAmplifier());
			return true;
		}
		return false;
	}
	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect.value());
	}
	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect.value());
	}
	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}
	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance removed = activeEffects.remove(effect.value());
		if (removed == null) {
			return false;
		}
		effect.value().removeAttributeModifiers(attributes);
		return true;
	}
	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (!instance.tick(this)) {
				removeEffect(instance.getEffect());
			}
		}
	}
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}
	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}
	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}
	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}
	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}
	public void swing(InteractionHand hand) {
	}
	// Air runs out while the eyes are under water; at -20 the entity takes drowning damage.
	// A dead entity other than a player is taken away after 20 ticks.
	@Override
	public void baseTick() {
		super.baseTick();
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
		if (isDeadOrDying() && ++deathTime >= 20 && !(this instanceof Player) && !level().isClientSide()) {
			remove(RemovalReason.KILLED);
		}
		if (level().isClientSide() || !isAlive()) {
			return;
		}
		if (isEyeInFluid(FluidTags.WATER)) {
			setAirSupply(getAirSupply() - 1);
			if (getAirSupply() <= -20) {
				setAirSupply(0);
				hurt(damageSources().drown(), 2.0F);
			}
		} else if (getAirSupply() < getMaxAirSupply()) {
			setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
		}
		tickEffects();
	}
}
