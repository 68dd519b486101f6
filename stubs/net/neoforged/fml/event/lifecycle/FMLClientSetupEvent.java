// Stand-in for FML, not its code.
package net.neoforged.fml.event.lifecycle;
import net.neoforged.bus.api.Event;
public class FMLClientSetupEvent extends Event {
	public void enqueueWork(Runnable work) { work.run(); }
}
