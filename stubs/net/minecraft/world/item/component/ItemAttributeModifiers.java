// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.component;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;
public record ItemAttributeModifiers(List<Entry> modifiers) {
	public record Entry(Holder<Attribute> attribute, AttributeModifier modifier) {
	}
}
