// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and runs typed commands.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    static final Map<String, Player> PLAYERS = new LinkedHashMap<>();
    public static final Map<String, Command> COMMANDS = new HashMap<>();
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        start(args);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(StandInServer::handle);
        stop();
    }

    public static void start(String... players) throws Exception {
        for (String player : players) {
            String[] parts = (player + ":").split(":", -1);
            PLAYERS.put(parts[0].toLowerCase(), new OnlinePlayer(parts[0], parts[1]));
        }
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> COMMANDS.put(name, new Command()));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void handle(String line) {
        String[] words = line.replace("\t", "").split(" ", -1);
        CommandSender sender = words[0].equalsIgnoreCase("console") ? new Sender("CONSOLE", "*") : PLAYERS.get(words[0].toLowerCase());
        Command command = COMMANDS.get(words[1]);
        String[] args = Arrays.copyOfRange(words, 2, words.length);
        if (line.endsWith("\t")) {
            System.out.println(command.tabComplete(sender, words[1], args));
        } else {
            command.execute(sender, words[1], args);
        }
    }

    public static void stop() {
        plugin.onDisable();
        PLAYERS.values().forEach(player -> System.out.println(player.getName() + ": " + player.getGameMode()));
    }

    private static class Sender implements CommandSender {
        final String name;
        final List<String> permissions;

        Sender(String name, String permissions) {
            this.name = name;
            this.permissions = List.of(permissions.split(","));
        }

        public String getName() {
            return name;
        }

        public boolean hasPermission(String permission) {
            // A "*" entry grants every permission here, which Bukkit's own permission check does
            // not do.
            return permissions.contains("*") || permissions.contains(permission);
        }

        public void sendMessage(String message) {
            // Colour codes are stripped before printing, whereas Bukkit passes them on to the
            // client.
            System.out.println(name + "> " + message.replaceAll("\u00a7.", ""));
        }
    }

    private static class OnlinePlayer extends Sender implements Player {
        /**
         * Every player starts in Survival here, whatever the server's default game mode.
         */
        private GameMode mode = GameMode.SURVIVAL;

        OnlinePlayer(String name, String permissions) {
            super(name, permissions);
        }

        public GameMode getGameMode() {
            return mode;
        }

        public void setGameMode(GameMode mode) {
            this.mode = mode;
        }
    }
}
