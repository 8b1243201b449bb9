/*
 * Bukkit plugin entry point that, on enable, binds three commands to separate command executors,
 * each fixed to one game mode, and logs when the plugin is enabled and disabled.
 */
package dev.plugin.gamemode;

import dev.plugin.gamemode.commands.GameModeCommand;

import org.bukkit.GameMode;
import org.bukkit.plugin.java.JavaPlugin;

public class GameModePlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        registerCommands();
        getLogger().info("GameModePlugin enabled! Commands: /gmc /gms /gmsp");
    }

    @Override
    public void onDisable() {
        getLogger().info("GameModePlugin disabled.");
    }

    private void registerCommands() {
        // Each command gets its own executor instance, so each one keeps its own target mode.
        getCommand("gmc").setExecutor(new GameModeCommand(this, GameMode.CREATIVE));
        getCommand("gms").setExecutor(new GameModeCommand(this, GameMode.SURVIVAL));
        getCommand("gmsp").setExecutor(new GameModeCommand(this, GameMode.SPECTATOR));
    }
}
