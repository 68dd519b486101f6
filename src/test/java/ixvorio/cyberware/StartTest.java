/*
 * Smoke test that boots the mod in the test host and counts what it registered. It checks that
 * cybereyes exist, that there are ten blocks and five menus in the "cyberware" namespace, and
 * seventeen payload handlers across both directions. It also checks for five menu screens and
 * three JEI recipe categories, each given a non-empty recipe list.
 */
package ixvorio.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theModStartsInTheHost() {
        ExampleHost host = ExampleHost.get();
        assertTrue(BuiltInRegistries.ITEM.containsKey(ixvorio.cyberware.api.CyberwareAPI.id("cybereyes")));
        assertEquals(10, BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("cyberware")).count());
        assertEquals(5, BuiltInRegistries.MENU.keySet().stream().filter(id -> id.getNamespace().equals("cyberware")).count());
        // Handlers in both directions are summed, so moving a payload from one direction to the
        // other leaves the total unchanged.
        assertEquals(17, NetworkRegistry.TO_CLIENT.size() + NetworkRegistry.TO_SERVER.size());
        assertEquals(5, ((RegisterMenuScreensEvent) host.clientEvents.get(RegisterMenuScreensEvent.class)).screens.size());
        // The host records JEI calls by method name. The first argument of the first
        // addRecipeCategories call is the category array.
        assertEquals(3, ((Object[]) host.jei.get("addRecipeCategories").get(0)[0]).length);
        List<Object[]> recipes = host.jei.get("addRecipes");
        assertEquals(3, recipes.size());
        // call[1] is the recipe list passed in each addRecipes call.
        recipes.forEach(call -> assertTrue(((List<?>) call[1]).size() > 0));
    }
}
