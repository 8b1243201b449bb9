// Stand-in for the Bukkit API: the stand-in server's players.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public final class Bukkit {

    public static Player getPlayerExact(String name) {
        return StandInServer.PLAYERS.get(name.toLowerCase());
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StandInServer.PLAYERS.values();
    }
}
