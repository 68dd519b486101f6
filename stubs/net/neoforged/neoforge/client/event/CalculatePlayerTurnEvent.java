// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;
public class CalculatePlayerTurnEvent extends Event {
	private double value;
	public CalculatePlayerTurnEvent(double a) { value = a; }
	public double getMouseSensitivity() { return value; }
	public void setMouseSensitivity(double a) { value = a; }
}
