// Stand-in for a Minecraft server: enables the plugin that plugin.yml names and hands it what players type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Command> commands = new TreeMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server() {
        Bukkit.server = this;
    }

    public void enable() throws ReflectiveOperationException {
        YamlConfiguration plugin = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        for (String name : plugin.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new Command());
        }
        ((JavaPlugin) Class.forName(plugin.getString("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public void join(String name, int minutes, String... permissions) {
        players.put(name, new Player(name, minutes, permissions));
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void type(Player player, String line) throws ReflectiveOperationException {
        boolean command = line.startsWith("/");
        String[] words = line.substring(command ? 1 : 0).split(" ", -1);
        AsyncPlayerChatEvent event = command ? new PlayerCommandPreprocessEvent(player, line) : new AsyncPlayerChatEvent(player, line);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        } else if (!command) {
            // Sends "<name> line" to every joined player, whereas Bukkit uses the event's format
            // and recipients.
            players.values().forEach(other -> other.sendMessage("<" + player.getDisplayName() + "> " + line));
        } else if (commands.containsKey(words[0])) {
            // Commands that plugin.yml does not name are dropped silently, and the result of
            // execute is ignored. Bukkit answers unknown commands and sends usage when an executor
            // returns false.
            commands.get(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String arg : args) {
            String[] parts = arg.split(":");
            server.join(parts[0], Integer.parseInt(parts[1]), Arrays.copyOfRange(parts, 2, parts.length));
        }
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.split(" ", 2);
            if (parts.length == 2 && server.players.containsKey(parts[0])) {
                server.type(server.players.get(parts[0]), parts[1]);
            }
        }
    }
}
