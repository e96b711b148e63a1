/*
 * Stops commands typed by players who are under the configured play time and lack the bypass
 * permission, when the command line begins with an entry of main's blocked-commands list. The
 * player then gets a five-line notice that names the typed line.
 */
package de.dorsatia.pt;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class EVENT_MSG implements Listener {

    @EventHandler
    public void onChat(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        // Unlike the chat check, this comparison is strict, so a player with exactly Config.Time
        // minutes of ticks may already use blocked commands.
        if (p.getStatistic(Statistic.PLAY_ONE_TICK) < main.cfgcfg.getInt("Config.Time") * 20 * 60 && !p.hasPermission("TimeChat.Bypass")){
            for (String cmd : main.bcmds){

                // Matching is a plain prefix test on the whole message including the slash, so the
                // entry /msg matches /msg someone hi and also any command whose name begins with
                // msg.
                if (!e.getMessage().startsWith(cmd)){
                    continue;
                } else {
                    e.setCancelled(true);

                    if (e.getMessage().contains(cmd)){
                        p.sendMessage(main.msgcfg.getString("Messages.CMDLine1").replace("&", "§"));
                        p.sendMessage(main.msgcfg.getString("Messages.CMDLine2").replace("&", "§"));
                        p.sendMessage(main.msgcfg.getString("Messages.Prefix").replace("&", "§") + " " + main.msgcfg.getString("Messages.CMDLine3").replace("&", "§").replace("%time%", main.cfgcfg.getString("Config.Time")).replace("%online%", p.getStatistic(Statistic.PLAY_ONE_TICK) / 60 / 20 + "").replace("%cmd%", e.getMessage()));
                        p.sendMessage(main.msgcfg.getString("Messages.CMDLine4").replace("&", "§"));
                        p.sendMessage(main.msgcfg.getString("Messages.CMDLine5").replace("&", "§"));
                    }
                    // stop here so later entries don't send the message again
                    break;
                }
            }
        }
    }
}
