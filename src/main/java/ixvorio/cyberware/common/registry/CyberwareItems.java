/*
 * Declares every item in the cyberware namespace as a static DeferredItem field. A small family of
 * helpers builds each entry's registry name, tooltip key and settings, then hands a construction
 * supplier to the shared ITEMS register. Every implant entry goes through cyberware(), which
 * registers it and also appends it to the CYBERWARE list, so getCyberware() later yields exactly
 * those entries in declaration order. Components, consumables, the weapon, armor and block items
 * skip that list. Field initializers run top to bottom when the class loads, while the item
 * objects themselves are built only when NeoForge fires the item registry event for ITEMS.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.api.item.BodyRegion;
import ixvorio.cyberware.api.item.SidedLimb;
import ixvorio.cyberware.common.item.ArmUpgradeItem;
import ixvorio.cyberware.common.item.BlueprintItem;
import ixvorio.cyberware.common.item.BodyPartItem;
import ixvorio.cyberware.common.item.BoneUpgradeItem;
import ixvorio.cyberware.common.item.BrainUpgradeItem;
import ixvorio.cyberware.common.item.ComponentBoxItem;
import ixvorio.cyberware.common.item.CreativeBatteryItem;
import ixvorio.cyberware.common.item.CybereyeUpgradeItem;
import ixvorio.cyberware.common.item.CybereyesItem;
import ixvorio.cyberware.common.item.CyberheartItem;
import ixvorio.cyberware.common.item.CyberlimbItem;
import ixvorio.cyberware.common.item.CyberwareArmorItem;
import ixvorio.cyberware.common.item.CyberwareItem;
import ixvorio.cyberware.common.item.DenseBatteryItem;
import ixvorio.cyberware.common.item.DescribedBlockItem;
import ixvorio.cyberware.common.item.ExperienceCapsuleItem;
import ixvorio.cyberware.common.item.FootUpgradeItem;
import ixvorio.cyberware.common.item.HandUpgradeItem;
import ixvorio.cyberware.common.item.HeartUpgradeItem;
import ixvorio.cyberware.common.item.HudlensItem;
import ixvorio.cyberware.common.item.KatanaItem;
import ixvorio.cyberware.common.item.LegUpgradeItem;
import ixvorio.cyberware.common.item.LowerOrgansUpgradeItem;
import ixvorio.cyberware.common.item.LungsUpgradeItem;
import ixvorio.cyberware.common.item.MuscleUpgradeItem;
import ixvorio.cyberware.common.item.NeuropozyneItem;
import ixvorio.cyberware.common.item.SkinUpgradeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Static holder only: every field is filled during class initialization, in the order written, and
 * no instance is ever created.
 */
public final class CyberwareItems {
    private CyberwareItems() {}

    /**
     * Single register shared by every field below, so each name given to it becomes the id
     * cyberware:<name>. It must stay declared above those fields, because a static field read
     * before its initializer has run is still null, and the first register call would throw a
     * NullPointerException.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("cyberware");

    /**
     * Collects only the handles passed through cyberware(), in registration order. Like ITEMS, it
     * must precede BODY_PART_EYES, the first field that reaches cyberware(), or class
     * initialization would add to a null list. Callers see it only through getCyberware().
     */
    private static final List<DeferredItem<? extends Item>> CYBERWARE = new ArrayList<>();

    /**
     * Crafting components are plain items built with default properties by registerSimpleItem;
     * they carry no cyberware settings and never enter CYBERWARE.
     */
    public static final DeferredItem<Item> ACTUATOR = ITEMS.registerSimpleItem("component_actuator");
    public static final DeferredItem<Item> REACTOR = ITEMS.registerSimpleItem("component_reactor");
    public static final DeferredItem<Item> TITANIUM = ITEMS.registerSimpleItem("component_titanium");
    public static final DeferredItem<Item> SSC = ITEMS.registerSimpleItem("component_ssc");
    public static final DeferredItem<Item> PLATING = ITEMS.registerSimpleItem("component_plating");
    public static final DeferredItem<Item> FIBER_OPTICS = ITEMS.registerSimpleItem("component_fiberoptics");
    public static final DeferredItem<Item> FULLERENE = ITEMS.registerSimpleItem("component_fullerene");
    public static final DeferredItem<Item> SYNTH_NERVES = ITEMS.registerSimpleItem("component_synthnerves");
    public static final DeferredItem<Item> STORAGE = ITEMS.registerSimpleItem("component_storage");
    public static final DeferredItem<Item> MICROELECTRIC = ITEMS.registerSimpleItem("component_microelectric");

    /**
     * bodyPart prefixes the name with body_part_ and turns the index into the tooltip key, so eyes
     * with index 0 becomes id body_part_eyes and key cyberware.tooltip.body_part.0. The indexes 0
     * to 11 are written by hand, and two entries sharing one would show the same tooltip text. The
     * side is null for unsided organs and is set only for arms and legs.
     */
    public static final DeferredItem<BodyPartItem> BODY_PART_EYES = bodyPart("eyes", 0, BodyRegion.EYES, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_BRAIN = bodyPart("brain", 1, BodyRegion.CRANIUM, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_HEART = bodyPart("heart", 2, BodyRegion.HEART, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_LUNGS = bodyPart("lungs", 3, BodyRegion.LUNGS, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_STOMACH = bodyPart("stomach", 4, BodyRegion.LOWER_ORGANS, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_SKIN = bodyPart("skin", 5, BodyRegion.SKIN, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_MUSCLES = bodyPart("muscles", 6, BodyRegion.MUSCLE, null);
    public static final DeferredItem<BodyPartItem> BODY_PART_BONES = bodyPart("bones", 7, BodyRegion.BONE, null);
    /**
     * Both arms share BodyRegion.ARM and differ only by side and tooltip index; the two legs below
     * follow the same rule.
     */
    public static final DeferredItem<BodyPartItem> BODY_PART_ARM_LEFT = bodyPart("arm_left", 8, BodyRegion.ARM, SidedLimb.Side.LEFT);
    public static final DeferredItem<BodyPartItem> BODY_PART_ARM_RIGHT = bodyPart("arm_right", 9, BodyRegion.ARM, SidedLimb.Side.RIGHT);
    public static final DeferredItem<BodyPartItem> BODY_PART_LEG_LEFT = bodyPart("leg_left", 10, BodyRegion.LEG, SidedLimb.Side.LEFT);
    public static final DeferredItem<BodyPartItem> BODY_PART_LEG_RIGHT = bodyPart("leg_right", 11, BodyRegion.LEG, SidedLimb.Side.RIGHT);

    /**
     * The constructor reference must accept Item.Properties and CyberwareItem.Settings to fit the
     * factory type of cyberware(). The settings chain fixes the region, the tooltip key, essence 8
     * and weight 25; the item classes decide what those values mean.
     */
    public static final DeferredItem<CybereyesItem> CYBEREYES = cyberware("cybereyes", CybereyesItem::new,
            CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.cybereyes").essence(8).weight(25));

    /**
     * Eye upgrades share one class and are told apart by Kind. cybereyeUpgrade adds the prefix, so
     * night_vision registers as cybereye_upgrades_night_vision. The digits ending the tooltip keys
     * run 0 to 4 in field order, so inserting an entry means renumbering the keys and their
     * translations together.
     */
    public static final DeferredItem<CybereyeUpgradeItem> NIGHT_VISION = cybereyeUpgrade("night_vision",
            CybereyeUpgradeItem.Kind.NIGHT_VISION, CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.cybereye_upgrades.0").essence(2).weight(25));
    public static final DeferredItem<CybereyeUpgradeItem> UNDERWATER_VISION = cybereyeUpgrade("underwater_vision",
            CybereyeUpgradeItem.Kind.UNDERWATER_VISION, CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.cybereye_upgrades.1").essence(2).weight(25));
    public static final DeferredItem<CybereyeUpgradeItem> HUDJACK = cybereyeUpgrade("hudjack",
            CybereyeUpgradeItem.Kind.HUDJACK, CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.cybereye_upgrades.2").essence(1).weight(25));
    public static final DeferredItem<CybereyeUpgradeItem> TARGETING = cybereyeUpgrade("targeting",
            CybereyeUpgradeItem.Kind.TARGETING, CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.cybereye_upgrades.3").essence(1).weight(25));
    public static final DeferredItem<CybereyeUpgradeItem> ZOOM = cybereyeUpgrade("zoom",
            CybereyeUpgradeItem.Kind.ZOOM, CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.cybereye_upgrades.4").essence(1).weight(25));

    /**
     * Calls cyberware() directly with the full name, so no prefix is added and the id is
     * eye_upgrades_hudlens.
     */
    public static final DeferredItem<HudlensItem> HUDLENS = cyberware("eye_upgrades_hudlens", HudlensItem::new,
            CyberwareItem.settings(BodyRegion.EYES, "cyberware.tooltip.eye_upgrades.0").essence(1).weight(100));

    /**
     * Brain upgrades use the same Kind pattern with the brain_upgrades_ prefix, giving
     * brain_upgrades_cortical_stack here.
     */
    public static final DeferredItem<BrainUpgradeItem> CORTICAL_STACK = brainUpgrade("cortical_stack",
            BrainUpgradeItem.Kind.CORTICAL_STACK, CyberwareItem.settings(BodyRegion.CRANIUM, "cyberware.tooltip.brain_upgrades.0").essence(3).weight(10));
    public static final DeferredItem<BrainUpgradeItem> ENDER_JAMMER = brainUpgrade("ender_jammer",
            BrainUpgradeItem.Kind.ENDER_JAMMER, CyberwareItem.settings(BodyRegion.CRANIUM, "cyberware.tooltip.brain_upgrades.1").essence(10).weight(25));
    public static final DeferredItem<BrainUpgradeItem> CONSCIOUSNESS_TRANSMITTER = brainUpgrade("consciousness_transmitter",
            BrainUpgradeItem.Kind.CONSCIOUSNESS_TRANSMITTER, CyberwareItem.settings(BodyRegion.CRANIUM, "cyberware.tooltip.brain_upgrades.2").essence(2).weight(25));
    public static final DeferredItem<BrainUpgradeItem> NEURAL_CONTEXTUALIZER = brainUpgrade("neural_contextualizer",
            BrainUpgradeItem.Kind.NEURAL_CONTEXTUALIZER, CyberwareItem.settings(BodyRegion.CRANIUM, "cyberware.tooltip.brain_upgrades.3").essence(2).weight(50));
    /**
     * Field name and registry name differ here: this entry is brain_upgrades_matrix, and the next
     * is brain_upgrades_radio with Kind RADIO. Stored stacks refer to items by registry id, so the
     * id string, not the Java field, is what must stay fixed when renaming.
     */
    public static final DeferredItem<BrainUpgradeItem> THREAT_MATRIX = brainUpgrade("matrix",
            BrainUpgradeItem.Kind.THREAT_MATRIX, CyberwareItem.settings(BodyRegion.CRANIUM, "cyberware.tooltip.brain_upgrades.4").essence(8).weight(25));
    public static final DeferredItem<BrainUpgradeItem> CRANIAL_BROADCASTER = brainUpgrade("radio",
            BrainUpgradeItem.Kind.RADIO, CyberwareItem.settings(BodyRegion.CRANIUM, "cyberware.tooltip.brain_upgrades.5").essence(2).weight(25));

    /**
     * Replacement heart with its own class and no Kind, registered the same way as the cybereyes.
     */
    public static final DeferredItem<CyberheartItem> CYBERHEART = cyberware("cyberheart", CyberheartItem::new,
            CyberwareItem.settings(BodyRegion.HEART, "cyberware.tooltip.cyberheart").essence(5).weight(50));

    /**
     * Heart upgrades register as heart_upgrades_<name>. The short ids such as medkit and coupler
     * are the persistent names, not the longer field names.
     */
    public static final DeferredItem<HeartUpgradeItem> INTERNAL_DEFIBRILLATOR = heartUpgrade("defibrillator",
            HeartUpgradeItem.Kind.INTERNAL_DEFIBRILLATOR, CyberwareItem.settings(BodyRegion.HEART, "cyberware.tooltip.heart_upgrades.0").essence(10).weight(50));
    public static final DeferredItem<HeartUpgradeItem> PLATELET_DISPATCHER = heartUpgrade("platelets",
            HeartUpgradeItem.Kind.PLATELET_DISPATCHER, CyberwareItem.settings(BodyRegion.HEART, "cyberware.tooltip.heart_upgrades.1").essence(5).weight(25));
    public static final DeferredItem<HeartUpgradeItem> STEM_CELL_SYNTHESIZER = heartUpgrade("medkit",
            HeartUpgradeItem.Kind.STEM_CELL_SYNTHESIZER, CyberwareItem.settings(BodyRegion.HEART, "cyberware.tooltip.heart_upgrades.2").essence(15).weight(25));
    public static final DeferredItem<HeartUpgradeItem> CARDIOVASCULAR_COUPLER = heartUpgrade("coupler",
            HeartUpgradeItem.Kind.CARDIOVASCULAR_COUPLER, CyberwareItem.settings(BodyRegion.HEART, "cyberware.tooltip.heart_upgrades.3").essence(10).weight(100));

    public static final DeferredItem<LungsUpgradeItem> COMPRESSED_OXYGEN = lungsUpgrade("oxygen",
            LungsUpgradeItem.Kind.COMPRESSED_OXYGEN, CyberwareItem.settings(BodyRegion.LUNGS, "cyberware.tooltip.lungs_upgrades.0").essence(15).weight(25));
    /**
     * Passes three essence values where most entries pass one, since the settings builder accepts
     * one or several; how they are chosen between is up to CyberwareItem.Settings. BATTERY,
     * WIRED_REFLEXES, BONE_LACING and BONE_BATTERY below pass four, three, five and four values.
     */
    public static final DeferredItem<LungsUpgradeItem> HYPEROXYGENATION_BOOST = lungsUpgrade("hyperoxygenation",
            LungsUpgradeItem.Kind.HYPEROXYGENATION_BOOST, CyberwareItem.settings(BodyRegion.LUNGS, "cyberware.tooltip.lungs_upgrades.1").essence(2, 4, 5).weight(50));

    /**
     * Lower-organ upgrades register as lower_organs_upgrades_<name>, for example
     * lower_organs_upgrades_liver_filter.
     */
    public static final DeferredItem<LowerOrgansUpgradeItem> LIVER_FILTER = lowerOrgansUpgrade("liver_filter",
            LowerOrgansUpgradeItem.Kind.LIVER_FILTER, CyberwareItem.settings(BodyRegion.LOWER_ORGANS, "cyberware.tooltip.lower_organs_upgrades.0").essence(5).weight(25));
    public static final DeferredItem<LowerOrgansUpgradeItem> METABOLIC_GENERATOR = lowerOrgansUpgrade("metabolic",
            LowerOrgansUpgradeItem.Kind.METABOLIC_GENERATOR, CyberwareItem.settings(BodyRegion.LOWER_ORGANS, "cyberware.tooltip.lower_organs_upgrades.1").essence(5).weight(50));
    public static final DeferredItem<LowerOrgansUpgradeItem> BATTERY = lowerOrgansUpgrade("battery",
            LowerOrgansUpgradeItem.Kind.BATTERY, CyberwareItem.settings(BodyRegion.LOWER_ORGANS, "cyberware.tooltip.lower_organs_upgrades.2").essence(5, 7, 9, 11).weight(100));
    public static final DeferredItem<LowerOrgansUpgradeItem> ADRENALINE_PUMP = lowerOrgansUpgrade("adrenaline",
            LowerOrgansUpgradeItem.Kind.ADRENALINE_PUMP, CyberwareItem.settings(BodyRegion.LOWER_ORGANS, "cyberware.tooltip.lower_organs_upgrades.3").essence(5).weight(25));

    /**
     * Both batteries below are standalone classes in the LOWER_ORGANS region. They are registered
     * through cyberware(), so they still land in CYBERWARE.
     */
    public static final DeferredItem<DenseBatteryItem> DENSE_BATTERY = cyberware("dense_battery", DenseBatteryItem::new,
            CyberwareItem.settings(BodyRegion.LOWER_ORGANS, "cyberware.tooltip.dense_battery").essence(15).weight(10));
    /**
     * Unlike the other batteries, its settings set no weight, so whatever default
     * CyberwareItem.Settings holds applies; its essence is 0.
     */
    public static final DeferredItem<CreativeBatteryItem> CREATIVE_BATTERY = cyberware("creative_battery", CreativeBatteryItem::new,
            CyberwareItem.settings(BodyRegion.LOWER_ORGANS, "cyberware.tooltip.creative_battery").essence(0));

    /**
     * Skin upgrades register as skin_upgrades_<name>, so synthetic skin becomes
     * skin_upgrades_fake_skin and the immunosuppressant becomes skin_upgrades_immuno.
     */
    public static final DeferredItem<SkinUpgradeItem> SOLARSKIN = skinUpgrade("solar_skin",
            SkinUpgradeItem.Kind.SOLARSKIN, CyberwareItem.settings(BodyRegion.SKIN, "cyberware.tooltip.skin_upgrades.0").essence(12).weight(100));
    public static final DeferredItem<SkinUpgradeItem> SUBDERMAL_SPIKES = skinUpgrade("subdermal_spikes",
            SkinUpgradeItem.Kind.SUBDERMAL_SPIKES, CyberwareItem.settings(BodyRegion.SKIN, "cyberware.tooltip.skin_upgrades.1").essence(12).weight(25));
    public static final DeferredItem<SkinUpgradeItem> SYNTHETIC_SKIN = skinUpgrade("fake_skin",
            SkinUpgradeItem.Kind.SYNTHETIC_SKIN, CyberwareItem.settings(BodyRegion.SKIN, "cyberware.tooltip.skin_upgrades.2").essence(0).weight(25));
    /**
     * Essence -25 is the only negative value in this class, and it is passed as given to the
     * settings builder.
     */
    public static final DeferredItem<SkinUpgradeItem> IMMUNOSUPPRESSANT = skinUpgrade("immuno",
            SkinUpgradeItem.Kind.IMMUNOSUPPRESSANT, CyberwareItem.settings(BodyRegion.SKIN, "cyberware.tooltip.skin_upgrades.3").essence(-25).weight(10));

    /**
     * Muscle upgrades register as muscle_upgrades_<name> in the MUSCLE region.
     */
    public static final DeferredItem<MuscleUpgradeItem> WIRED_REFLEXES = muscleUpgrade("wired_reflexes",
            MuscleUpgradeItem.Kind.WIRED_REFLEXES, CyberwareItem.settings(BodyRegion.MUSCLE, "cyberware.tooltip.muscle_upgrades.0").essence(9, 10, 11).weight(25));
    public static final DeferredItem<MuscleUpgradeItem> MUSCLE_REPLACEMENTS = muscleUpgrade("muscle_replacements",
            MuscleUpgradeItem.Kind.MUSCLE_REPLACEMENTS, CyberwareItem.settings(BodyRegion.MUSCLE, "cyberware.tooltip.muscle_upgrades.1").essence(15).weight(10));

    /**
     * Bone upgrades register as bone_upgrades_<name>, for example bone_upgrades_bonelacing. Lacing
     * carries five essence values, the longest list here.
     */
    public static final DeferredItem<BoneUpgradeItem> BONE_LACING = boneUpgrade("bonelacing",
            BoneUpgradeItem.Kind.LACING, CyberwareItem.settings(BodyRegion.BONE, "cyberware.tooltip.bone_upgrades.0").essence(3, 6, 9, 12, 15).weight(25));
    public static final DeferredItem<BoneUpgradeItem> BONE_FLEX = boneUpgrade("boneflex",
            BoneUpgradeItem.Kind.FLEX, CyberwareItem.settings(BodyRegion.BONE, "cyberware.tooltip.bone_upgrades.1").essence(5).weight(10));
    public static final DeferredItem<BoneUpgradeItem> BONE_BATTERY = boneUpgrade("bonebattery",
            BoneUpgradeItem.Kind.BATTERY, CyberwareItem.settings(BodyRegion.BONE, "cyberware.tooltip.bone_upgrades.2").essence(2, 3, 4, 5).weight(25));

    /**
     * cyberlimb prefixes cyberlimbs_, so this id is cyberlimbs_cyberarm_left, and it sets essence
     * 15 itself, so all four limbs share that value. Indexes 0 to 3 select
     * cyberware.tooltip.cyberlimbs.<index> and are separate from the body part indexes 8 to 11.
     */
    public static final DeferredItem<CyberlimbItem> CYBERARM_LEFT = cyberlimb("cyberarm_left", 0, BodyRegion.ARM, SidedLimb.Side.LEFT);
    public static final DeferredItem<CyberlimbItem> CYBERARM_RIGHT = cyberlimb("cyberarm_right", 1, BodyRegion.ARM, SidedLimb.Side.RIGHT);
    public static final DeferredItem<CyberlimbItem> CYBERLEG_LEFT = cyberlimb("cyberleg_left", 2, BodyRegion.LEG, SidedLimb.Side.LEFT);
    public static final DeferredItem<CyberlimbItem> CYBERLEG_RIGHT = cyberlimb("cyberleg_right", 3, BodyRegion.LEG, SidedLimb.Side.RIGHT);

    /**
     * Arm upgrade with its own class, registered directly under the full name arm_upgrades_bow
     * rather than through a Kind helper.
     */
    public static final DeferredItem<ArmUpgradeItem> BOW_STRING_RETRACTOR = cyberware("arm_upgrades_bow", ArmUpgradeItem::new,
            CyberwareItem.settings(BodyRegion.ARM, "cyberware.tooltip.arm_upgrades.0").essence(3).weight(10));

    /**
     * Hand upgrades register as hand_upgrades_<name> in the HAND region; the mining fist is
     * hand_upgrades_mining.
     */
    public static final DeferredItem<HandUpgradeItem> CRAFT_HANDS = handUpgrade("craft_hands",
            HandUpgradeItem.Kind.CRAFT_HANDS, CyberwareItem.settings(BodyRegion.HAND, "cyberware.tooltip.hand_upgrades.0").essence(2).weight(10));
    public static final DeferredItem<HandUpgradeItem> CLAWS = handUpgrade("claws",
            HandUpgradeItem.Kind.CLAWS, CyberwareItem.settings(BodyRegion.HAND, "cyberware.tooltip.hand_upgrades.1").essence(2).weight(10));
    public static final DeferredItem<HandUpgradeItem> MINING_FIST = handUpgrade("mining",
            HandUpgradeItem.Kind.MINING, CyberwareItem.settings(BodyRegion.HAND, "cyberware.tooltip.hand_upgrades.2").essence(1).weight(10));

    /**
     * Leg upgrades register as leg_upgrades_<name> in the LEG region.
     */
    public static final DeferredItem<LegUpgradeItem> JUMP_BOOST = legUpgrade("jump_boost",
            LegUpgradeItem.Kind.JUMP_BOOST, CyberwareItem.settings(BodyRegion.LEG, "cyberware.tooltip.leg_upgrades.0").essence(3).weight(10));
    public static final DeferredItem<LegUpgradeItem> FALL_DAMAGE_UPGRADE = legUpgrade("fall_damage",
            LegUpgradeItem.Kind.FALL_DAMAGE, CyberwareItem.settings(BodyRegion.LEG, "cyberware.tooltip.leg_upgrades.1").essence(2).weight(10));

    /**
     * Foot upgrades register as foot_upgrades_<name>. WHEELS is the last call to cyberware(), so
     * these close the list that getCyberware() exposes.
     */
    public static final DeferredItem<FootUpgradeItem> SPURS = footUpgrade("spurs",
            FootUpgradeItem.Kind.SPURS, CyberwareItem.settings(BodyRegion.FOOT, "cyberware.tooltip.foot_upgrades.0").essence(1).weight(25));
    public static final DeferredItem<FootUpgradeItem> AQUA = footUpgrade("aqua",
            FootUpgradeItem.Kind.AQUA, CyberwareItem.settings(BodyRegion.FOOT, "cyberware.tooltip.foot_upgrades.1").essence(2).weight(10));
    public static final DeferredItem<FootUpgradeItem> WHEELS = footUpgrade("wheels",
            FootUpgradeItem.Kind.WHEELS, CyberwareItem.settings(BodyRegion.FOOT, "cyberware.tooltip.foot_upgrades.2").essence(3).weight(25));

    /**
     * From here on, items bypass cyberware() and stay out of CYBERWARE. registerItem hands default
     * properties to the neuropozyne constructor, while the blueprint and capsule receive
     * properties capped at a stack size of 1.
     */
    public static final DeferredItem<NeuropozyneItem> NEUROPOZYNE = ITEMS.registerItem("neuropozyne", NeuropozyneItem::new);
    public static final DeferredItem<BlueprintItem> BLUEPRINT = ITEMS.registerItem("blueprint", BlueprintItem::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<ExperienceCapsuleItem> EXP_CAPSULE = ITEMS.registerItem("exp_capsule", ExperienceCapsuleItem::new, new Item.Properties().stacksTo(1));

    /**
     * SwordItem.createAttributes adds 3 plus the tier's attack damage bonus to the player's base
     * damage of 1. It also adds -2.4 to the base attack speed of 4, giving 1.6 swings per second.
     * The same tier is passed to the KatanaItem constructor as well.
     */
    public static final DeferredItem<KatanaItem> KATANA = ITEMS.register("katana", () -> new KatanaItem(CyberwareTiers.KATANA,
            new Item.Properties().attributes(SwordItem.createAttributes(CyberwareTiers.KATANA, 3, -2.4f))));

    /**
     * Durability is the slot multiplier times 5: HELMET.getDurability(5) gives 11 × 5 = 55 for
     * both shades, while the chestplate entries below get 16 × 5 = 80.
     */
    public static final DeferredItem<CyberwareArmorItem> SHADES = ITEMS.register("shades", () -> new CyberwareArmorItem(
            CyberwareArmorMaterials.SHADES, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(5))));
    public static final DeferredItem<CyberwareArmorItem> SHADES2 = ITEMS.register("shades2", () -> new CyberwareArmorItem(
            CyberwareArmorMaterials.SHADES2, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(5))));
    public static final DeferredItem<CyberwareArmorItem> JACKET = ITEMS.register("jacket", () -> new CyberwareArmorItem(
            CyberwareArmorMaterials.JACKET, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(5))));
    /**
     * Same 80 durability as the jacket, plus a default DYED_COLOR component of 0x333333 with its
     * tooltip line shown, so a freshly made stack already carries that color.
     */
    public static final DeferredItem<CyberwareArmorItem> TRENCH_COAT = ITEMS.register("trenchcoat", () -> new CyberwareArmorItem(
            CyberwareArmorMaterials.TRENCH_COAT, ArmorItem.Type.CHESTPLATE,
            new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(5))
                    .component(DataComponents.DYED_COLOR, new DyedItemColor(0x333333, true))));

    /**
     * blockItem pairs a block supplier with one or more tooltip keys; the surgery item gets the
     * two keys ending .0 and .1.
     */
    public static final DeferredItem<DescribedBlockItem> SURGERY = blockItem("surgery",
            CyberwareBlocks.SURGERY, "cyberware.tooltip.surgery.0", "cyberware.tooltip.surgery.1");
    public static final DeferredItem<DescribedBlockItem> SURGERY_CHAMBER = blockItem("surgery_chamber",
            CyberwareBlocks.SURGERY_CHAMBER, "cyberware.tooltip.surgery_chamber.0", "cyberware.tooltip.surgery_chamber.1");
    public static final DeferredItem<DescribedBlockItem> CHARGER = blockItem("charger",
            CyberwareBlocks.CHARGER, "cyberware.tooltip.charger.0", "cyberware.tooltip.charger.1");
    /**
     * Only one tooltip key is passed here, which the varargs parameter takes as a one-element
     * array.
     */
    public static final DeferredItem<DescribedBlockItem> ENGINEERING_TABLE = blockItem("engineering_table",
            CyberwareBlocks.ENGINEERING_TABLE, "cyberware.tooltip.engineering_table");
    public static final DeferredItem<DescribedBlockItem> SCANNER = blockItem("scanner",
            CyberwareBlocks.SCANNER, "cyberware.tooltip.scanner");
    public static final DeferredItem<DescribedBlockItem> BLUEPRINT_ARCHIVE = blockItem("blueprint_archive",
            CyberwareBlocks.BLUEPRINT_ARCHIVE, "cyberware.tooltip.blueprint_archive.0", "cyberware.tooltip.blueprint_archive.1");
    /**
     * Registered inline rather than through blockItem, which offers neither a stack limit nor this
     * item class. COMPONENT_BOX.get() still runs inside the supplier, so the block is resolved
     * only at item registration.
     */
    public static final DeferredItem<ComponentBoxItem> COMPONENT_BOX = ITEMS.register("component_box",
            () -> new ComponentBoxItem(CyberwareBlocks.COMPONENT_BOX.get(), new Item.Properties().stacksTo(1)));

    /**
     * Field and registry names differ again: RADIO is beacon, RADIO_BEACON is beacon_large, and
     * RADIO_POST carries three tooltip keys under beacon_post.
     */
    public static final DeferredItem<DescribedBlockItem> RADIO = blockItem("beacon", CyberwareBlocks.RADIO,
            "cyberware.tooltip.beacon");
    public static final DeferredItem<DescribedBlockItem> RADIO_BEACON = blockItem("beacon_large", CyberwareBlocks.RADIO_BEACON,
            "cyberware.tooltip.beacon_large");
    public static final DeferredItem<DescribedBlockItem> RADIO_POST = blockItem("radio_post", CyberwareBlocks.RADIO_POST,
            "cyberware.tooltip.beacon_post.0", "cyberware.tooltip.beacon_post.1", "cyberware.tooltip.beacon_post.2");

    /**
     * Returns a read-only view of CYBERWARE rather than a copy, so add or remove calls on it throw
     * UnsupportedOperationException. Calling this method initializes the class first, and every
     * add happens during that initialization. The view therefore already holds all implant
     * handles, from body parts through to the foot upgrades.
     */
    public static List<DeferredItem<? extends Item>> getCyberware() {
        return Collections.unmodifiableList(CYBERWARE);
    }

    /**
     * Central path for every implant entry. The supplier captures the factory and the one settings
     * object built at the field, and creates a fresh Item.Properties whenever it runs. NeoForge
     * runs it when the item registry fires, not during this call.
     */
    private static <T extends CyberwareItem> DeferredItem<T> cyberware(String name, BiFunction<Item.Properties, CyberwareItem.Settings, T> factory, CyberwareItem.Settings settings) {
        DeferredItem<T> item = ITEMS.register(name, () -> factory.apply(new Item.Properties(), settings));
        // The list stores the handle, not an item: the handle exists at once, while the item
        // behind it stays unresolved until registration.
        CYBERWARE.add(item);
        return item;
    }

    /**
     * Adapts BodyPartItem's three-argument constructor to the two-argument factory of cyberware()
     * by capturing side in the lambda. Its settings carry only region and tooltip key, with no
     * essence or weight.
     */
    private static DeferredItem<BodyPartItem> bodyPart(String name, int index, BodyRegion region, SidedLimb.Side side) {
        return cyberware("body_part_" + name, (properties, settings) -> new BodyPartItem(properties, settings, side),
                CyberwareItem.settings(region, "cyberware.tooltip.body_part." + index));
    }

    /**
     * Same shape as bodyPart with a cyberlimbs_ prefix and a fixed essence of 15. For example,
     * name cyberleg_right with index 3 gives cyberlimbs_cyberleg_right and key
     * cyberware.tooltip.cyberlimbs.3.
     */
    private static DeferredItem<CyberlimbItem> cyberlimb(String name, int index, BodyRegion region, SidedLimb.Side side) {
        return cyberware("cyberlimbs_" + name, (properties, settings) -> new CyberlimbItem(properties, settings, side),
                CyberwareItem.settings(region, "cyberware.tooltip.cyberlimbs." + index).essence(15));
    }

    /**
     * Each Kind helper captures kind in the lambda so a three-argument constructor fits the
     * two-argument factory, and it prepends its category prefix. The caller supplies the complete
     * settings, so only the name and Kind pass through here, and the parameter type ties each
     * helper to its own Kind enum.
     */
    private static DeferredItem<CybereyeUpgradeItem> cybereyeUpgrade(String name, CybereyeUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("cybereye_upgrades_" + name, (properties, s) -> new CybereyeUpgradeItem(properties, s, kind),
                settings);
    }

    /**
     * Same capture pattern as cybereyeUpgrade, with the brain_upgrades_ prefix.
     */
    private static DeferredItem<BrainUpgradeItem> brainUpgrade(String name, BrainUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("brain_upgrades_" + name, (properties, s) -> new BrainUpgradeItem(properties, s, kind),
                settings);
    }

    private static DeferredItem<HeartUpgradeItem> heartUpgrade(String name, HeartUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("heart_upgrades_" + name, (properties, s) -> new HeartUpgradeItem(properties, s, kind),
                settings);
    }

    private static DeferredItem<LungsUpgradeItem> lungsUpgrade(String name, LungsUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("lungs_upgrades_" + name, (properties, s) -> new LungsUpgradeItem(properties, s, kind),
                settings);
    }

    /**
     * Same pattern with the lower_organs_upgrades_ prefix, giving for example
     * lower_organs_upgrades_battery.
     */
    private static DeferredItem<LowerOrgansUpgradeItem> lowerOrgansUpgrade(String name, LowerOrgansUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("lower_organs_upgrades_" + name, (properties, s) -> new LowerOrgansUpgradeItem(properties, s, kind),
                settings);
    }

    private static DeferredItem<SkinUpgradeItem> skinUpgrade(String name, SkinUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("skin_upgrades_" + name, (properties, s) -> new SkinUpgradeItem(properties, s, kind),
                settings);
    }

    private static DeferredItem<MuscleUpgradeItem> muscleUpgrade(String name, MuscleUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("muscle_upgrades_" + name, (properties, s) -> new MuscleUpgradeItem(properties, s, kind),
                settings);
    }

    private static DeferredItem<BoneUpgradeItem> boneUpgrade(String name, BoneUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("bone_upgrades_" + name, (properties, s) -> new BoneUpgradeItem(properties, s, kind),
                settings);
    }

    /**
     * Same pattern with the hand_upgrades_ prefix; the region comes from the caller's settings,
     * not from this helper.
     */
    private static DeferredItem<HandUpgradeItem> handUpgrade(String name, HandUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("hand_upgrades_" + name, (properties, s) -> new HandUpgradeItem(properties, s, kind),
                settings);
    }

    private static DeferredItem<LegUpgradeItem> legUpgrade(String name, LegUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("leg_upgrades_" + name, (properties, s) -> new LegUpgradeItem(properties, s, kind),
                settings);
    }

    /**
     * Last of the Kind helpers, with the foot_upgrades_ prefix.
     */
    private static DeferredItem<FootUpgradeItem> footUpgrade(String name, FootUpgradeItem.Kind kind, CyberwareItem.Settings settings) {
        return cyberware("foot_upgrades_" + name, (properties, s) -> new FootUpgradeItem(properties, s, kind),
                settings);
    }

    /**
     * Registers a block item with default properties and never adds it to CYBERWARE. block.get()
     * is deferred into the supplier because resolving a block handle before its registration would
     * fail. Tooltip keys are kept as the varargs array, so callers may pass one key or several.
     */
    private static DeferredItem<DescribedBlockItem> blockItem(String name, Supplier<? extends Block> block, String... tooltipKeys) {
        return ITEMS.register(name, () -> new DescribedBlockItem(block.get(), new Item.Properties(), tooltipKeys));
    }
}
