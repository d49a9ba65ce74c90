// Stand-in for the game's GUI draw target: each draw call becomes one readable line, at its position after the pose.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector2ic;
import org.joml.Vector3f;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public Matrix3x2fStack pose() {
		return pose;
	}

	/**
	 * Records a text line instead of drawing. The position goes through the current pose and is
	 * rounded, so with the pose translated by 10,5, text at 2,3 is written as at 12,8.
	 */
	private void record(String kind, Object what, float x, float y, int color) {
		Vector2f at = pose.transformPosition(x, y, new Vector2f());
		lines.add(kind + " " + what + " at " + Math.round(at.x) + "," + Math.round(at.y) + " colour " + Integer.toHexString(color));
	}

	public void text(Font font, String text, int x, int y, int color) {
		record("text", "\"" + text + "\"", x, y, color);
	}

	public void text(Font font, Component text, int x, int y, int color) {
		text(font, text.getString(), x, y, color);
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
		record("blit", texture + " uv " + u + "," + v + " " + width + "x" + height, x, y, color);
	}

	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
		record("sprite", sprite + " " + width + "x" + height, x, y, color);
	}

	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		blitSprite(pipeline, sprite, x, y, width, height, -1);
	}

	public void submitBlit(RenderPipeline pipeline, GpuTextureView texture, GpuSampler sampler, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1, int color) {
		record("blit", texture + " u " + u0 + "-" + u1 + " v " + v0 + "-" + v1 + " " + (x1 - x0) + "x" + (y1 - y0), x0, y0, color);
	}

	public void entity(EntityRenderState state, float scale, Vector3f translation, Quaternionf rotation, Quaternionf cameraOrientation, int x0, int y0, int x1, int y1) {
		record("entity", state + " scale " + scale + " " + (x1 - x0) + "x" + (y1 - y0), x0, y0, -1);
	}

	/**
	 * Writes one line per component, stacked by each height from the positioner's corner. No
	 * background is drawn, though the game draws one with the given sprite.
	 */
	public void tooltip(Font font, List<ClientTooltipComponent> components, int x, int y, ClientTooltipPositioner positioner, Identifier background) {
		Window window = Minecraft.getInstance().getWindow();
		int width = components.stream().mapToInt(component -> component.getWidth(font)).max().orElse(0);
		int height = components.stream().mapToInt(component -> component.getHeight(font)).sum();
		Vector2ic at = positioner.positionTooltip(window.getGuiScaledWidth(), window.getGuiScaledHeight(), x, y, width, height);
		int lineY = at.y();
		for (ClientTooltipComponent component : components) {
			record("tooltip", "\"" + component + "\"", at.x(), lineY, -1);
			lineY += component.getHeight(font);
		}
	}
}
