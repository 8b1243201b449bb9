/*
 * Switches a player's game mode to the mode fixed in each executor. With no argument, it changes
 * the sending player's mode after checking the permission node for that mode. With a name, it
 * changes that online player's mode after checking gamemode.others. Tab completion suggests online
 * player names. Messages use ampersand colour codes, which are converted before sending.
 */
package dev.plugin.gamemode.commands;

import dev.plugin.gamemode.GameModePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class GameModeCommand implements CommandExecutor, TabCompleter {

    private final GameModePlugin plugin;
    private final GameMode targetMode;

    public GameModeCommand(GameModePlugin plugin, GameMode targetMode) {
        this.plugin = plugin;
        this.targetMode = targetMode;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every branch returns true, so Bukkit never prints the command's usage text, and any
        // arguments after the first are ignored.
        if (args.length == 0) {
            if (sender instanceof Player self) {
                String perm = getPermission(targetMode);
                if (!self.hasPermission(perm)) {
                    self.sendMessage(color("&cYou don't have permission to use this command."));
                    return true;
                }
                self.setGameMode(targetMode);
                self.sendMessage(color("&aYour gamemode has been set to &e" + friendlyName(targetMode) + "&a."));
            } else {
                sender.sendMessage(color("&cOnly players can run this without specifying a target."));
            }
            return true;
        }

        // /gm<mode> <player>
        if (!sender.hasPermission("gamemode.others")) {
            sender.sendMessage(color("&cYou don't have permission to change another player's gamemode."));
            return true;
        }

        // Targeting another player checks only gamemode.others, not the per-mode node, and the
        // console can also take this path.
        Player target = Bukkit.getPlayerExact(args[0]);
        if (target == null) {
            sender.sendMessage(color("&cPlayer &e" + args[0] + " &cis not online."));
            return true;
        }

        target.setGameMode(targetMode);
        // The target is told the sender's name, and the sender gets a separate confirmation.
        target.sendMessage(color("&aYour gamemode has been set to &e" + friendlyName(targetMode)
                + " &aby &e" + sender.getName() + "&a."));
        sender.sendMessage(color("&aSet &e" + target.getName() + "&a's gamemode to &e" + friendlyName(targetMode) + "&a."));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1 && sender.hasPermission("gamemode.others")) {
            // Matching is a case-insensitive prefix match, so typing "st" suggests both "Steve"
            // and "stan". Without the permission, or past the first argument, the list is empty.
            String typed = args[0].toLowerCase();
            return Bukkit.getOnlinePlayers().stream()
                    .map(Player::getName)
                    .filter(name -> name.toLowerCase().startsWith(typed))
                    .collect(Collectors.toCollection(ArrayList::new));
        }
        return new ArrayList<>();
    }

    private String getPermission(GameMode mode) {
        return switch (mode) {
            case CREATIVE  -> "gamemode.creative";
            case SURVIVAL  -> "gamemode.survival";
            case SPECTATOR -> "gamemode.spectator";
            case ADVENTURE -> "gamemode.adventure";
        };
    }

    private String friendlyName(GameMode mode) {
        return switch (mode) {
            case CREATIVE  -> "Creative";
            case SURVIVAL  -> "Survival";
            case SPECTATOR -> "Spectator";
            case ADVENTURE -> "Adventure";
        };
    }

    /**
     * Turns '&' codes such as &a or &e into Minecraft colour codes.
     */
    private String color(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
