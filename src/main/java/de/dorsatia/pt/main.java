/*
 * Plugin entry point that holds the shared configuration every other class reads. The two YAML
 * files under plugins/TimeChat are loaded into static fields when the class is initialised, before
 * onEnable runs. onEnable then adds default values and writes both files back. Only after that
 * does it register the playtime command and the chat and command listeners, so their first events
 * already see the defaults.
 */
package de.dorsatia.pt;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    public static File msg = new File("plugins/TimeChat", "Messages.yml");
    public static FileConfiguration msgcfg = YamlConfiguration.loadConfiguration(msg);
    public static File cfg = new File("plugins/TimeChat", "Config.yml");
    public static FileConfiguration cfgcfg = YamlConfiguration.loadConfiguration(cfg);
    /**
     * Read once when the class is initialised; EVENT_MSG iterates this same list object rather
     * than re-reading the config key.
     */
    public static List<String> bcmds = cfgcfg.getStringList("Config.Blocked Commands");
    public void onEnable() {


        try {
            // addDefault does not overwrite a value already in the file, and with
            // copyDefaults(true) the save below fills in only missing keys, so an edited
            // Config.Time survives restarts.
            cfgcfg.addDefault("Config.Time", 30);

            bcmds.add("/msg");
            bcmds.add("/tell");
            cfgcfg.addDefault("Config.Blocked Commands", bcmds);

            cfgcfg.options().copyDefaults(true);
            cfgcfg.save(cfg);
        } catch (IOException e){
            // A failed save only prints the stack trace, and enabling continues with the values
            // held in memory.
            e.printStackTrace();
        }

        try {

            msgcfg.addDefault("Messages.Prefix", "&6TimeChat &7>");
            msgcfg.addDefault("Messages.Line1", "&8&m------------------------------------------------------");
            msgcfg.addDefault("Messages.Line2", "&8");
            msgcfg.addDefault("Messages.Line3", "&cYou must be %time% minutes online to be able to write in the chat");
            msgcfg.addDefault("Messages.Line4", "&8");
            msgcfg.addDefault("Messages.Line5", "&8&m------------------------------------------------------");

            msgcfg.addDefault("Messages.CMDLine1", "&8&m------------------------------------------------------");
            msgcfg.addDefault("Messages.CMDLine2", "&8");
            msgcfg.addDefault("Messages.CMDLine3", "&cYou must be %time% minutes online to be able to do %cmd%");
            msgcfg.addDefault("Messages.CMDLine4", "&8");
            msgcfg.addDefault("Messages.CMDLine5", "&8&m------------------------------------------------------");

            msgcfg.addDefault("Messages.PlayTime", "&7You have already played %online% minutes on this server");
            msgcfg.addDefault("Messages.PlayTimeOther", "&7%target% have already played %online% minutes on this server");
            msgcfg.addDefault("Messages.PlayerNotFound", "&7We cant find the Player %player%");

            msgcfg.options().copyDefaults(true);
            msgcfg.save(msg);

        } catch (IOException e) {
            e.printStackTrace();
        }

        this.getCommand("playtime").setExecutor(new CMD_PlayTime());
        this.getServer().getPluginManager().registerEvents(this, this);
        this.getServer().getPluginManager().registerEvents(new EVENT_Chat(), this);
        this.getServer().getPluginManager().registerEvents(new EVENT_MSG(), this);
    }
}
