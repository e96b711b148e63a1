/*
 * Runs the plugin against the stub server and checks what players see. enable() writes a config
 * with a 10-minute limit before enabling, so the plugin starts from that value. It then joins
 * three players with fixed play times and sends standard output into a buffer. typed() clears the
 * buffer, types one line as a player and returns every message the stub printed.
 */
package de.dorsatia.pt;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class TimeChatTest {

    static Server server = new Server();
    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void enable() throws Exception {
        Files.createDirectories(Path.of("plugins/TimeChat"));
        Files.writeString(Path.of("plugins/TimeChat/Config.yml"), "Config:\n  Time: 10\n");
        // Play times are in minutes. Mod has only 1 minute but holds the bypass permission, so any
        // chat that passes for Mod must come from the bypass.
        server.join("Newbie", 5);
        server.join("Veteran", 45);
        server.join("Mod", 1, "TimeChat.Bypass");
        server.enable();
        // Output is redirected only after enabling, so nothing printed during enable reaches the
        // buffer.
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    static String typed(String player, String line) throws Exception {
        out.reset();
        server.type(Bukkit.getPlayer(player), line);
        return out.toString("UTF-8");
    }

    @Test
    public void enableWritesDefaultsAndKeepsTheAdminsTime() throws Exception {
        // Enabling must add the /msg and /tell defaults and still keep the Time of 10 written
        // above.
        assertTrue(Files.readString(Path.of("plugins/TimeChat/Config.yml")).matches("(?s).*- /msg\n  - /tell\n.*Time: 10\n"));
        assertTrue(Files.readString(Path.of("plugins/TimeChat/Messages.yml")).contains("PlayerNotFound"));
    }

    @Test
    public void playTime() throws Exception {
        assertTrue(typed("Veteran", "/playtime").startsWith("[Veteran] §6TimeChat §7> §7You have already played 45 minutes"));
        // The lowercase name must still find Newbie.
        assertTrue(typed("Veteran", "/playtime newbie").contains("Newbie have already played 5"));
        assertTrue(typed("Veteran", "/playtime Nobody").contains("find the Player Nobody"));
    }

    @Test
    public void chatNeedsTheTimeOrTheBypass() throws Exception {
        // [^<]* allows no chat line in the output, so the refused message was broadcast to nobody.
        assertTrue(typed("Newbie", "hi").matches("(?s)[^<]*be 10 minutes online to be able to write[^<]*"));
        // Each copy is prefixed with the receiver's name, so this shows that Newbie received
        // Veteran's line.
        assertTrue(typed("Veteran", "hi").contains("[Newbie] <Veteran> hi"));
        assertTrue(typed("Mod", "hi").contains("[Newbie] <Mod> hi"));
    }

    @Test
    public void blockedCommandsNeedTheTime() throws Exception {
        assertTrue(typed("Newbie", "/msg Mod hi").contains("be 10 minutes online to be able to do /msg Mod hi"));
        assertTrue(typed("Newbie", "/playtime").contains("played 5"));
        // An empty result shows that no refusal was sent to Veteran.
        assertTrue(typed("Veteran", "/msg Mod hi").isEmpty());
        // Calls the handler directly on an already cancelled /me, which is not in the blocked
        // list, and checks that the cancel is not cleared.
        var e = new PlayerCommandPreprocessEvent(Bukkit.getPlayer("Newbie"), "/me");
        e.setCancelled(true);
        new EVENT_MSG().onChat(e);
        assertTrue(e.isCancelled());
    }
}
