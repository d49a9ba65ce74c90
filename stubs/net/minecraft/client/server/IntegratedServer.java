// Stand-in for the singleplayer server: its levels by dimension.
package net.minecraft.client.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;

public class IntegratedServer {
	private final List<ServerLevel> levels;

	public IntegratedServer(ServerLevel... levels) {
		this.levels = List.of(levels);
	}

	public ServerLevel getLevel(String dimension) {
		return levels.stream().filter(level -> level.dimension().equals(dimension)).findFirst().orElse(null);
	}
}
