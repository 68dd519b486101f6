package ixvorio.cyberware.api.item;

/// The body regions cyberware is installed into. The order fixes the surgery slot index
/// (`region = slot / 10`).
public enum BodyRegion {
    EYES,
    CRANIUM,
    HEART,
    LUNGS,
    LOWER_ORGANS,
    SKIN,
    MUSCLE,
    BONE,
    ARM,
    HAND,
    LEG,
    FOOT
}
