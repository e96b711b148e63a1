/*
 * Cancels chat from players whose play time is at or below the configured minute threshold, unless
 * they hold TimeChat.Bypass, and then sends them a five-line notice built from the message config.
 */
package de.dorsatia.pt;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EVENT_Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {

        Player p = e.getPlayer();

        // Config.Time is in minutes; times 20 ticks and 60 seconds it becomes ticks, so 30 gives
        // 36000, and a player at exactly that count is still blocked.
        if (p.getStatistic(Statistic.PLAY_ONE_TICK) <= main.cfgcfg.getInt("Config.Time") * 20 * 60){
            if (!p.hasPermission("TimeChat.Bypass")){
                e.setCancelled(true);
                p.sendMessage(main.msgcfg.getString("Messages.Line1").replace("&", "§"));
                p.sendMessage(main.msgcfg.getString("Messages.Line2").replace("&", "§"));
                p.sendMessage(main.msgcfg.getString("Messages.Prefix").replace("&", "§") + " " + main.msgcfg.getString("Messages.Line3").replace("&", "§").replace("%time%", main.cfgcfg.getString("Config.Time")).replace("%online%", p.getStatistic(Statistic.PLAY_ONE_TICK) / 60 / 20 + ""));
                p.sendMessage(main.msgcfg.getString("Messages.Line4").replace("&", "§"));
                p.sendMessage(main.msgcfg.getString("Messages.Line5").replace("&", "§"));
            }
        }
    }
}
