/*
 * Registers both command trees on the same dispatcher when Forge fires the command registration
 * event: first the title command from IkanorAddonsCommand, then the zones command from Zone.
 */
package me.pixel.ikanoraddons.commands;

import me.pixel.ikanoraddons.commands.settings.IkanorAddonsCommand;
import me.pixel.ikanoraddons.commands.zones.Zone;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModCommands {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        IkanorAddonsCommand.register(event.getDispatcher());
        Zone.register(event.getDispatcher());
    }

}
