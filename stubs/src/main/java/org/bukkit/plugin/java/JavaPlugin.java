// Stand-in for the Bukkit API: a plug-in's base class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.StandInServer;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    public abstract void onEnable();

    public abstract void onDisable();

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public Command getCommand(String name) {
        return StandInServer.COMMANDS.get(name);
    }
}
