// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.ChatFormatting;
// Translatable text shows its key as it is; arguments and styles only take part in equality.
public class MutableComponent implements Component {
	private final String text;
	private final List<Object> args;
	private final List<ChatFormatting> style = new ArrayList<>();
	private final List<Component> siblings = new ArrayList<>();
	MutableComponent(String text, Object... args) {
		this.text = text;
		this.args = Arrays.asList(args);
	}
	public MutableComponent withStyle(ChatFormatting... formats) {
		style.addAll(Arrays.asList(formats));
		return this;
	}
	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}
	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(text);
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}
	@Override
	public boolean equals(Object other) {
		return other instanceof MutableComponent component && text.equals(component.text) && args.equals(component.args)
				&& style.equals(component.style) && siblings.equals(component.siblings);
	}
	@Override
	public int hashCode() {
		return text.hashCode();
	}
	@Override
	public String toString() {
		return getString();
	}
}
