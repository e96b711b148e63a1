/*
 * Answers the playtime command for players only; console senders get nothing. With exactly one
 * argument it looks up that player and reports their minutes or a not-found line. Any other
 * argument count reports the sender's own minutes. All texts come from main's shared message
 * config, with & turned into §.
 */
package de.dorsatia.pt;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_PlayTime implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player){
            Player p = (Player) sender;
            if (args.length == 1){
                // /playtime <Player>
                Player target = Bukkit.getPlayer(args[0]);
                // Bukkit.getPlayer only finds players who are currently online.
                if (target != null){
                    // PLAY_ONE_TICK counts ticks, so dividing by 60 and then 20 (1200 ticks per
                    // minute) gives whole minutes, truncated: 73000 ticks gives 60.
                    p.sendMessage(main.msgcfg.getString("Messages.Prefix").replace("&", "§") + " " + main.msgcfg.getString("Messages.PlayTimeOther").replace("&", "§").replace("%online%", (target.getStatistic(Statistic.PLAY_ONE_TICK) / 60 / 20) + "").replace("%target%", target.getDisplayName()));
                } else {
                    p.sendMessage(main.msgcfg.getString("Messages.Prefix").replace("&", "§") + " " + main.msgcfg.getString("Messages.PlayerNotFound").replace("&", "§").replace("%player%", args[0]));
                }
            } else {
                // /playtime
                p.sendMessage(main.msgcfg.getString("Messages.Prefix").replace("&", "§") + " " + main.msgcfg.getString("Messages.PlayTime").replace("&", "§").replace("%online%", (p.getStatistic(Statistic.PLAY_ONE_TICK) / 60 / 20) + ""));
            }
        }

        return false;
    }
}
