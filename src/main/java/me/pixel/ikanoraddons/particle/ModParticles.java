/*
 * Collects the mod's particle types in a deferred register under the "ikanoraddons" namespace.
 * register must be given an event bus before registration runs, or FANCY_SMOKE is never created.
 */
package me.pixel.ikanoraddons.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
  public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
    DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "ikanoraddons");

  /**
   * Its value can only be read once the register has run on the bus.
   */
  public static final RegistryObject<SimpleParticleType> FANCY_SMOKE =
    PARTICLE_TYPES.register("fancy_smoke", () -> new SimpleParticleType(true));


  public static void register(IEventBus eventBus) {
    PARTICLE_TYPES.register(eventBus);
  }
}
