// Stand-in for the game's GPU sampler.
package com.mojang.blaze3d.textures;

public class GpuSampler {
}
