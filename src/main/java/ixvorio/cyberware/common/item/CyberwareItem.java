package ixvorio.cyberware.common.item;

import ixvorio.cyberware.api.CyberwareAPI;
import ixvorio.cyberware.api.CyberwareUserData;
import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.Cyberware;
import ixvorio.cyberware.api.item.SidedLimb;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;

/** An item that can be installed into a body region; its costs and drop weight come from its {@link Settings}. */
public class CyberwareItem extends Item implements Cyberware {
    private final Settings settings;

    public CyberwareItem(Properties properties, Settings settings) {
        super(properties);
        this.settings = settings;
    }

    public static Settings settings(BodyRegion region, String tooltipKey) {
        return new Settings(region, tooltipKey);
    }

    public Settings getSettings() {
        return settings;
    }

    @Override
    public BodyRegion getBodyRegion(ItemStack stack) {
        return settings.getRegion();
    }

    @Override
    public int installedStackSize(ItemStack stack) {
        return settings.getMaxCount();
    }

    @Override
    public int getEssenceCost(ItemStack stack) {
        return settings.getEssence(stack.getCount());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable(settings.getTooltipKey()).withStyle(ChatFormatting.GRAY));
    }

    /** Two essential parts for the same region and side replace each other, so they cannot both be installed. */
    @Override
    public boolean isIncompatible(ItemStack stack, ItemStack other) {
        Cyberware cyberware = CyberwareAPI.getCyberware(other);
        return cyberware != null && !other.is(this) && isEssential(stack) && cyberware.isEssential(other)
                && cyberware.getBodyRegion(other) == getBodyRegion(stack) && side(stack) == side(other);
    }

    public static SidedLimb.Side side(ItemStack stack) {
        return CyberwareAPI.getCyberware(stack) instanceof SidedLimb limb ? limb.getSide(stack) : null;
    }

    /** Sets the entity's modifier for an item to perItem times its installed count, or takes it off at 0. */
    protected static void updateModifier(LivingEntity entity, Holder<Attribute> attribute, ItemLike item, double perItem,
            AttributeModifier.Operation operation) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item.asItem());
        double amount = perItem * CyberwareAPI.getUserData(entity).getCyberware(item).getCount();
        AttributeInstance instance = entity.getAttribute(attribute);
        AttributeModifier current = instance.getModifier(id);
        if (amount == 0) {
            instance.removeModifier(id);
        } else if (current == null || current.amount() != amount) {
            instance.addOrUpdateTransientModifier(new AttributeModifier(id, amount, operation));
        }
    }

    protected static boolean isInstalled(LivingEntity entity, ItemLike item) {
        CyberwareUserData data = CyberwareAPI.getUserData(entity);
        return data != null && data.isCyberwareInstalled(item);
    }

    /** Stores the power an installed generator makes on the server; returns what was taken. */
    protected static int generate(Player player, ItemLike item, int amount) {
        return !player.level().isClientSide() && isInstalled(player, item) ? CyberwareAPI.getUserData(player).addPower(amount) : 0;
    }

    /** Draws an installed item's power on the server each tick; true once a second while it fails (never in creative). */
    protected static boolean unpowered(Player player, ItemLike item, int amount) {
        CyberwareUserData data = CyberwareAPI.getUserData(player);
        ItemStack stack = data.getCyberware(item);
        return !player.level().isClientSide() && !stack.isEmpty() && !data.usePower(stack, amount) && !player.isCreative()
                && player.tickCount % 20 == 0;
    }

    /** What a cyberware item is: its region, tooltip, essence cost per installed count and drop weight. */
    public static final class Settings {
        private final BodyRegion region;
        private final String tooltipKey;
        private int[] essence = new int[0];
        private int weight;

        private Settings(BodyRegion region, String tooltipKey) {
            this.region = region;
            this.tooltipKey = tooltipKey;
        }

        /** One cost per installed count: the n-th value is the cost of n installed; the count is capped by their number. */
        public Settings essence(int... essence) {
            this.essence = essence.clone();
            return this;
        }

        /** Relative chance of dropping from a cyberzombie; 0 never drops. */
        public Settings weight(int weight) {
            this.weight = weight;
            return this;
        }

        public BodyRegion getRegion() {
            return region;
        }

        public String getTooltipKey() {
            return tooltipKey;
        }

        public int getMaxCount() {
            return Math.max(1, essence.length);
        }

        public int getEssence(int count) {
            return essence.length == 0 || count <= 0 ? 0 : essence[Math.min(count, essence.length) - 1];
        }

        public int getWeight() {
            return weight;
        }
    }
}
