package dev.plugin.gamemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.*;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class GameModePluginTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        StandInServer.start("Admin:gamemode.others", "Steve:gamemode.creative,gamemode.spectator");
    }

    private String run(String line) {
        out.reset();
        StandInServer.handle(line);
        return out.toString();
    }

    @Test
    public void logsEnabledAndDisabled() throws Exception {
        Handler log = new StreamHandler(out, new SimpleFormatter());
        Logger.getLogger("").addHandler(log);
        // Enables a second plug-in instance, because the one from the @Before start ran before
        // this handler was attached.
        start();
        StandInServer.stop();
        // StreamHandler buffers its output, so it is flushed before the buffer is read.
        log.flush();
        assertTrue(out.toString().matches("(?s).*enabled!.*disabled.*"));
    }

    @Test
    public void setsOwnModeOnlyWithItsPermission() {
        assertEquals("Steve> Your gamemode has been set to Creative.\n", run("Steve gmc"));
        run("Steve gmsp");
        assertTrue(run("Steve gms").contains("don't have permission"));
        assertEquals(GameMode.SPECTATOR, Bukkit.getPlayerExact("Steve").getGameMode());
        assertTrue(run("console gmc").contains("Only players"));
    }

    @Test
    public void setsAnotherPlayersModeWithOthersPermission() {
        run("Steve gmc");
        // The mixed-case name still finds Steve and the extra word is ignored; Steve's notice
        // prints before Admin's confirmation.
        assertTrue(run("Admin gms sTEVE extra").matches("Steve> .* Survival by Admin.\nAdmin> Set Steve's .*\n"));
        assertEquals(GameMode.SURVIVAL, Bukkit.getPlayerExact("Steve").getGameMode());
        assertTrue(run("Steve gmc Admin").contains("don't have permission"));
        assertTrue(run("Admin gmc Herobrine").contains("not online"));
    }

    @Test
    public void completesOnlinePlayerNamesWithOthersPermission() {
        assertEquals("[Steve]\n", run("Admin gms st\t"));
        assertEquals("[]\n", run("Steve gms st\t"));
        assertEquals("[]\n", run("Admin gms Steve st\t"));
    }
}
